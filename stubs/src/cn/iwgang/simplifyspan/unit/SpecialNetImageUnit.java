// Stands in for the web-image unit of this app's SimplifySpan copy (cn.iwgang.simplifyspan.unit):
// an image loaded from a URL, drawn in the text at a given size once it arrives.
package cn.iwgang.simplifyspan.unit;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class SpecialNetImageUnit extends BaseSpecialUnit {
    private final UnitImageSpan mSpan = new UnitImageSpan();
    private final TextView mTextView;
    private final String mUrl;

    public SpecialNetImageUnit(TextView textView, String url, int width, int height) {
        mTextView = textView;
        mUrl = url;
        mSpan.width = width;
        mSpan.height = height;
    }

    public SpecialNetImageUnit setGravity(int gravity) {
        mSpan.gravity = gravity;
        return this;
    }

    public SpecialNetImageUnit setPaddingLeft(int padding) {
        mSpan.paddingLeft = padding;
        return this;
    }

    public SpecialNetImageUnit setPaddingRight(int padding) {
        mSpan.paddingRight = padding;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append("\uFFFC");
        builder.setSpan(mSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mUrl == null || mUrl.isEmpty()) return;
        try {
            Glide.with(mTextView).load(mUrl).into(new CustomTarget<Drawable>(mSpan.width, mSpan.height) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mSpan.drawable = resource;
                    mTextView.invalidate();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    mSpan.drawable = placeholder;
                }
            });
        } catch (RuntimeException e) {
            // No image when the view can no longer load one (its activity is gone).
        }
    }
}
