/*
 * Builds a styled tag in code: sizes given in dp are turned into pixels with the screen density,
 * and the view carries its own margin.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltetix.hila.R;

/**
 * A small rounded tag with one line of text, for rows of skills; leftMargin (dp) spaces it from
 * the tag before it.
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Used when inflated from XML; it applies none of the styling done by the other constructor.
     */
    public TagTextView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, String text, int leftMargin) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The padding is 6 dp at the sides and 2 dp at top and bottom, which is 12 and 4 px at
        // density 2.
        setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
        setBackgroundResource(R.drawable.shape_rect_corners_5_eeeeee);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These are LinearLayout params, so the margin only counts inside a LinearLayout. The cast
        // truncates: 5 dp at density 1.5 gives 7 px.
        lp.leftMargin = (int) (leftMargin * density);
        setLayoutParams(lp);
    }
}
