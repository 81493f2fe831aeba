/*
 * Helpers for user level badges. getLevelRes maps a sex code and level to a badge drawable in
 * bands, and setLevel shows that drawable with the level number in white. Two small utilities
 * check elapsed time against a span and resolve colors.
 */
package app.ui.helper;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import game.core.R;

public class LevelViews {

    /**
     * Expired only when strictly more than timeLength ms have passed; at exactly timeLength it is
     * still valid, and a future createTime gives a negative gap and false.
     */
    public static boolean isExpired(long createTime, long timeLength) {
        long now = System.currentTimeMillis();
        if(now - createTime > timeLength) {
            return true;
        }
        return false;
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Sex 2 uses four bands of 20 levels: level 45 gives 45/20 = 2 and user_level_girl_2. Any
     * other sex uses ten bands of 10: level 45 gives user_level_boy_4. Levels past the last band
     * share the top image, and negative levels take the first.
     */
    public static int getLevelRes(int sex, int level) {
        int resId;
        if(sex == 2) {
            if(level / 20 <= 0) {
                resId = R.drawable.user_level_girl_0;
            }
            else if(level / 20 <= 1) {
                resId = R.drawable.user_level_girl_1;
            }
            else if(level / 20 <= 2) {
                resId = R.drawable.user_level_girl_2;
            }
            else {
                resId = R.drawable.user_level_girl_3;
            }
        }
        else {
            if(level / 10 <= 0) {
                resId = R.drawable.user_level_boy_0;
            }
            else if(level / 10 <= 1) {
                resId = R.drawable.user_level_boy_1;
            }
            else if(level / 10 <= 2) {
                resId = R.drawable.user_level_boy_2;
            }
            else if(level / 10 <= 3) {
                resId = R.drawable.user_level_boy_3;
            }
            else if(level / 10 <= 4) {
                resId = R.drawable.user_level_boy_4;
            }
            else if(level / 10 <= 5) {
                resId = R.drawable.user_level_boy_5;
            }
            else if(level / 10 <= 6) {
                resId = R.drawable.user_level_boy_6;
            }
            else if(level / 10 <= 7) {
                resId = R.drawable.user_level_boy_7;
            }
            else if(level / 10 <= 8) {
                resId = R.drawable.user_level_boy_8;
            }
            else {
                resId = R.drawable.user_level_boy_9;
            }
        }
        return resId;
    }

    public static void setLevel(TextView textView, int sex, int level) {
        int resId = getLevelRes(sex, level);
        if (resId <= 0) {
            resId = R.drawable.icon_level;
        }
        // If setting the background throws, icon_level is used instead.
        try {
            textView.setBackgroundResource(resId);
        }
        catch (Throwable t) {
            textView.setBackgroundResource(R.drawable.icon_level);
        }
        textView.setTextColor(getColor(textView.getContext(), R.color.luck_white));
        textView.setText(String.valueOf(level));
    }

}
