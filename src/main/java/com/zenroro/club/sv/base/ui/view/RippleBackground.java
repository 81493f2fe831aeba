package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container behind the live-audio avatar, where the speaking ripples are drawn.
 */
public class RippleBackground extends RelativeLayout {
    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
