/*
 * Draws a white bubble with rounded corners behind the text.
 */
package com.zenroro.club.sv.base.ui.view.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A short text shown in a rounded speech bubble.
 */
public class BubbleTextView extends AppCompatTextView {

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bubble is added only when the XML attributes gave no background, so a layout can set
        // its own. The corners are 12 dp, which is 36 px at density 3.
        if (getBackground() == null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.WHITE);
            bubble.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
            setBackground(bubble);
        }
    }
}
