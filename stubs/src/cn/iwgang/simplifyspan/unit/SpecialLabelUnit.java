// Stands in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialLabelUnit): short text drawn over
// a background bitmap, as one piece of the line.
package cn.iwgang.simplifyspan.unit;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpecialLabelUnit extends BaseSpecialUnit {
    private final UnitImageSpan mSpan = new UnitImageSpan();

    public SpecialLabelUnit(String text, int textColor, float textSize, Bitmap background) {
        mSpan.text = text;
        mSpan.textColor = textColor;
        mSpan.textSize = textSize;
        mSpan.drawable = background == null ? null : new BitmapDrawable(Resources.getSystem(), background);
        if (background != null) {
            mSpan.width = background.getWidth();
            mSpan.height = background.getHeight();
        }
    }

    public SpecialLabelUnit useTextBold() {
        mSpan.bold = true;
        return this;
    }

    public SpecialLabelUnit setGravity(int gravity) {
        mSpan.gravity = gravity;
        return this;
    }

    public SpecialLabelUnit setLabelBgSize(int width, int height) {
        mSpan.width = width;
        mSpan.height = height;
        return this;
    }

    /** Where the text starts, from the label's left edge. */
    public SpecialLabelUnit setPaddingLeft(int padding) {
        mSpan.textPaddingLeft = padding;
        return this;
    }

    /** Space kept after the label. */
    public SpecialLabelUnit setPaddingRight(int padding) {
        mSpan.paddingRight = padding;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append("\uFFFC");
        builder.setSpan(mSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
