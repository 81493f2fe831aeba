/*
 * Joins a list of rich-message segments into one styled string and colours each kept segment with
 * a foreground span. Segments typed "giftid" are dropped.
 */
package com.zenroro.club.sv.bean;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.List;

public class RichTextParse {

    /**
     * A null list throws NullPointerException. So does null content in a kept segment, because
     * content.length() is called. An unparseable colour makes Color.parseColor throw
     * IllegalArgumentException.
     */
    public static SpannableStringBuilder parse(Context context, List<RichMessage> messages) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (RichMessage message : messages) {
            // start marks where this segment begins, so its span covers exactly that segment. For
            // example, after "ab", a segment "cd" is spanned from 2 to 4.
            int start = builder.length();
            ForegroundColorSpan mColorSpan;
            if ("text".equals(message.getType())) {
                String content = message.getContent();
                builder.append(content);
                String colorStr = message.getColor();
                if (TextUtils.isEmpty(colorStr)) {
                    colorStr = "#FFFFFF";
                }
                mColorSpan = new ForegroundColorSpan(Color.parseColor(colorStr));
                builder.setSpan(mColorSpan, start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!"giftid".equals(message.getType())) {
                String content = message.getContent();
                builder.append(content);
                mColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                builder.setSpan(mColorSpan, start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
