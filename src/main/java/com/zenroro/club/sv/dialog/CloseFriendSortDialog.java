/*
 * Shows a bottom sheet for choosing how the close-friend list is sorted, by level or by time. The
 * current choice is drawn in dark text and the other in grey. Tapping the other option recolours
 * both, flips levelSorted, passes the new value to the listener and dismisses. Tapping the option
 * already in use does nothing.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltetix.hila.R;

public class CloseFriendSortDialog extends Dialog {

    /**
     * Current sort choice. The constructor overwrites this default, and the click handlers read it
     * to ignore taps on the active option.
     */
    private boolean levelSorted = true;

    public CloseFriendSortDialog(Context context, boolean levelSorted, SortListener listener) {
        super(context);
        Window window = getWindow();
        this.levelSorted = levelSorted;
        if(window != null ){
            // Looks up the platform title divider by resource name and clears its colour; the null
            // check covers the case where no such view is found.
            View v = findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
            if (v != null) {
                v.setBackgroundColor(0);
            }
            window.setContentView(R.layout.dialog_close_friend_sort);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            // A transparent window background lets the layout's own shape show at the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(lp);

            TextView levelSortTv = findViewById(R.id.dialog_close_friend_sort_level);
            TextView timeSortTv = findViewById(R.id.dialog_close_friend_sort_time);

            levelSortTv.setOnClickListener(view -> {
                if(!this.levelSorted){
                    levelSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_333333));
                    timeSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_ff999999));
                    this.levelSorted = true;
                    listener.onSortChanged(true);
                    dismiss();
                }
            });
            timeSortTv.setOnClickListener(view -> {
                if(this.levelSorted){
                    timeSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_333333));
                    levelSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_ff999999));
                    this.levelSorted = false;
                    listener.onSortChanged(false);
                    dismiss();
                }
            });

            // Sets the starting colours from the caller's choice, before any tap.
            if(levelSorted){
                levelSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_333333));
                timeSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_ff999999));
            }else{
                timeSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_333333));
                levelSortTv.setTextColor(ContextCompat.getColor(context,R.color.color_black_ff999999));
            }
        }
    }

    /**
     * Receives true when level sorting is chosen and false for time sorting; it is called only
     * when the choice actually changes.
     */
    public interface SortListener {
        void onSortChanged(boolean levelSorted);
    }
}
