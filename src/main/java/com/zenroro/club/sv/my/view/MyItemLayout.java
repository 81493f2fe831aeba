/*
 * Horizontal row that builds its own four children in this order: a title, a tip, a value and an
 * image. The title takes all spare width, which pushes the other three to the end. The constructor
 * reads android:src and android:text from the XML attributes. The setters then change single
 * children.
 */
package com.zenroro.club.sv.my.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One settings row: title (android:text) at the start, then a tip, a value and an image (android:src) at the end.
 */
public class MyItemLayout extends LinearLayout {
    private final TextView titleView, tipsView, contentView;
    private final ImageView rightImg;

    public MyItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        tipsView = new TextView(context);
        contentView = new TextView(context);
        rightImg = new ImageView(context);
        // A width of 0 with weight 1 makes the title fill the remaining space, so the other three
        // views sit at the end edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tipsView);
        addView(contentView);
        addView(rightImg);
        // Each index below follows the position in this array: 0 is android:src and 1 is
        // android:text. If an attribute is missing, the image is null and the title is empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        rightImg.setImageDrawable(a.getDrawable(0));
        titleView.setText(a.getText(1));
        a.recycle();
    }

    public void setTextTitle(String title) {
        titleView.setText(title);
    }

    public void setTextRightContent(String content) {
        contentView.setText(content);
    }

    /** visibility: the arrow image's visibility (View.VISIBLE, INVISIBLE, GONE) beside the tip. */
    public void setRightTips(int visibility, String tips) {
        tipsView.setText(tips);
        // Only INVISIBLE and GONE are applied as given. Any other value, such as 0 or 5, shows the
        // image.
        rightImg.setVisibility(visibility == View.INVISIBLE || visibility == View.GONE ? visibility : View.VISIBLE);
    }

    public void setRightImg(Drawable drawable) {
        rightImg.setImageDrawable(drawable);
    }

    public void setRightImgClick(OnClickListener listener) {
        // The listener is set on the image alone, so taps elsewhere on the row do not trigger it.
        rightImg.setOnClickListener(listener);
    }
}
