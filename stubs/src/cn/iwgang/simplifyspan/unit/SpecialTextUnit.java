// Stands in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialTextUnit): coloured text,
// optionally clickable.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpecialTextUnit extends BaseSpecialUnit {
    private final String mText;
    private int mTextColor;
    private SpecialClickableUnit mClickable;

    public SpecialTextUnit(String text) {
        mText = text == null ? "" : text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this(text);
        mTextColor = textColor;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickable) {
        mClickable = clickable;
        return this;
    }

    /** Text already shares the line with its images, which are centred on it; kept for callers. */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(mText);
        if (mTextColor != 0) {
            builder.setSpan(new ForegroundColorSpan(mTextColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mClickable != null) {
            builder.setSpan(mClickable.createSpan(mTextColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
