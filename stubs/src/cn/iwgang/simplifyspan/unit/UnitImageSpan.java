// Part of the SimplifySpan stand-in (cn.iwgang.simplifyspan.unit): draws an image unit (and a
// label's text over it) at a fixed size with space before and after it.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

class UnitImageSpan extends ReplacementSpan {
    Drawable drawable;
    int width, height, gravity, paddingLeft, paddingRight;
    String text;
    int textColor, textPaddingLeft;
    float textSize;
    boolean bold;

    @Override
    public int getSize(Paint paint, CharSequence s, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int extra = height - (pfm.descent - pfm.ascent);
            fm.ascent = pfm.ascent - Math.max(0, extra / 2);
            fm.descent = pfm.descent + Math.max(0, extra - extra / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return paddingLeft + width + paddingRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence s, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int imgTop = gravity == BaseSpecialUnit.GRAVITY_CENTER ? y + (fm.descent + fm.ascent) / 2 - height / 2 : y - height;
        int left = (int) x + paddingLeft;
        if (drawable != null) {
            drawable.setBounds(left, imgTop, left + width, imgTop + height);
            drawable.draw(canvas);
        }
        if (text != null) {
            Paint p = new Paint(paint);
            p.setColor(textColor);
            if (textSize > 0) p.setTextSize(textSize);
            p.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            Paint.FontMetrics tfm = p.getFontMetrics();
            canvas.drawText(text, left + textPaddingLeft, imgTop + height / 2f - (tfm.ascent + tfm.descent) / 2, p);
        }
    }
}
