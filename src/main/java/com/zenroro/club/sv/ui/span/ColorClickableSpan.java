/*
 * Clickable text span that draws its text in one fixed color with no underline or shadow;
 * subclasses supply the click handling.
 */
package com.zenroro.club.sv.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;

public abstract class ColorClickableSpan extends ClickableSpan implements View.OnClickListener {
    private int colorResId = R.color.color_8290AF;

    /**
     * Resolved once per span from the app context's resources.
     */
    private int color = AppContext.getInstance().getResources().getColor(colorResId);

    public ColorClickableSpan() {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);// 设置颜色
        ds.setUnderlineText(false);// 设置没有下划线
        ds.clearShadowLayer();
    }
}
