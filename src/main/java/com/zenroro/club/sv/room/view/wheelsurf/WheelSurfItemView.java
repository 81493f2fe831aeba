/*
 * One cell of the wheel, holding an icon, a label, a type badge and an overlay. setInfo binds a
 * gift to the cell and keeps its id for the panel to compare against the result. setFocus shows or
 * hides the overlay as the highlight moves, and setSelect flashes that overlay and reports back
 * when the flash ends.
 */
package com.zenroro.club.sv.room.view.wheelsurf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;

public class WheelSurfItemView extends FrameLayout {
    private SimpleDraweeView iconView;
    private TextView textView;
    private ImageView typeView;
    private View overlayView;
    /**
     * Id of the gift shown here; the panel matches it against the result to decide where the spin
     * stops.
     */
    private int giftId;

    public WheelSurfItemView(Context context) {
        this(context, null);
    }

    public WheelSurfItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.wheel_surf_item_layout, this);

        iconView = (SimpleDraweeView)findViewById(R.id.wheel_surf_item_icon);
        textView = (TextView)findViewById(R.id.wheel_surf_item_text);
        typeView = (ImageView)findViewById(R.id.wheel_surf_item_type);
        overlayView = findViewById(R.id.wheel_surf_item_overlay);
    }

    public int getGiftId() {
        return giftId;
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's space, so moving the highlight does not
     * change the layout.
     */
    public void setFocus(boolean isFocused) {
        if (overlayView != null) {
            overlayView.setVisibility(isFocused ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setInfo(int giftId, String url, String text, int type) {
        this.giftId = giftId;

        // A null url leaves the previous image in place.
        if (url != null) {
            ImageLoader.loadDefaultImage(iconView, url);
        }
        textView.setText(text);

        // Type 1 shows the type2 image and type 2 the type1 image, each in the locale's variant. A
        // type above 3 makes the badge visible without setting an image, so it shows whatever it
        // held before. Zero or below removes it from layout.
        if (type > 0) {
            typeView.setVisibility(View.VISIBLE);
            if (LocaleManager.getInstance().isChinese()) {
                if (type == 1) {
                    typeView.setImageResource(R.drawable.wheel_surf_item_type2_cn);
                } else if (type == 2) {
                    typeView.setImageResource(R.drawable.wheel_surf_item_type1_cn);
                } else if (type == 3) {
                    typeView.setImageResource(R.drawable.wheel_surf_item_type3_cn);
                }
            } else {
                if (type == 1) {
                    typeView.setImageResource(R.drawable.wheel_surf_item_type2_en);
                } else if (type == 2) {
                    typeView.setImageResource(R.drawable.wheel_surf_item_type1_en);
                } else if (type == 3) {
                    typeView.setImageResource(R.drawable.wheel_surf_item_type3_en);
                }
            }
        } else {
            typeView.setVisibility(View.GONE);
        }
    }

    public void setSelect(final WheelSurfCallback callback) {
        Animation anim = new AlphaAnimation(1, 0.2f);
        anim.setDuration(100);
        anim.setInterpolator(new LinearInterpolator());
        // Seven repeats in REVERSE mode give eight 100 ms passes, 1 to 0.2 and back four times, so
        // the flash lasts about 800 ms and ends at full alpha before onDone runs.
        anim.setRepeatCount(7);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
        overlayView.startAnimation(anim);
    }
}
