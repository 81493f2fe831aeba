// Stands in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialImageUnit): a bitmap drawn in the
// text at a given size.
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

public class SpecialImageUnit extends BaseSpecialUnit {
    private final UnitImageSpan mSpan = new UnitImageSpan();
    private boolean mClickable;

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height) {
        mSpan.drawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        mSpan.width = width;
        mSpan.height = height;
    }

    public SpecialImageUnit setGravity(int gravity) {
        mSpan.gravity = gravity;
        return this;
    }

    public SpecialImageUnit setPaddingLeft(int padding) {
        mSpan.paddingLeft = padding;
        return this;
    }

    /** A tap on the image clicks the text view that shows it. */
    public SpecialImageUnit setClickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append("\uFFFC");
        builder.setSpan(mSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mClickable) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    widget.performClick();
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
