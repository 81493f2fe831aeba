// Stands in for SimplifySpan (cn.iwgang.simplifyspan.customspan.CustomClickableSpan): the span of a
// SpecialClickableUnit; passes taps and long presses to the unit's listener with the unit's tag.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.SpanClickListener;

public class CustomClickableSpan extends ClickableSpan {
    private final TextView mTextView;
    private final SpanClickListener mListener;
    private final Object mTag;
    private final int mTextColor;

    public CustomClickableSpan(TextView textView, SpanClickListener listener, Object tag, int textColor) {
        mTextView = textView;
        mListener = listener;
        mTag = tag;
        mTextColor = textColor;
    }

    public Object getTag() {
        return mTag;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) mListener.onMessageClick(mTextView, this);
    }

    public void onLongClick(View widget) {
        if (mListener != null) mListener.onMessageLongClick(mTextView, this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (mTextColor != 0) ds.setColor(mTextColor);
        ds.setUnderlineText(false);
    }
}
