// Stands in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialClickableUnit): makes a text unit
// clickable; taps and long presses go to the listener with this unit's tag.
package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.CustomLinkMovementMethod;
import cn.iwgang.simplifyspan.other.SpanClickListener;

public class SpecialClickableUnit {
    private final TextView mTextView;
    private final SpanClickListener mListener;
    private Object mTag;
    private int mNormalTextColor;

    public SpecialClickableUnit(TextView textView, SpanClickListener listener) {
        mTextView = textView;
        mListener = listener;
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
    }

    public SpecialClickableUnit setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public SpecialClickableUnit setNormalTextColor(int color) {
        mNormalTextColor = color;
        return this;
    }

    CustomClickableSpan createSpan(int textColor) {
        return new CustomClickableSpan(mTextView, mListener, mTag, mNormalTextColor != 0 ? mNormalTextColor : textColor);
    }
}
