/*
 * A text view that reads a font asset path from the luck_font_path XML attribute once, at
 * construction, and applies it as the typeface. Without the attribute, the inherited typeface
 * stays.
 */
package com.mz.luckygame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import game.core.R;

public final class LuckCustomFontTextView extends AppCompatTextView {

    private String fontPath = "";

    public LuckCustomFontTextView(Context context) {
        this(context, null);
    }

    public LuckCustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckCustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadCustomFont(context, attrs);
    }

    private void loadCustomFont(Context context, AttributeSet attrs){
        // A missing attribute gives null, which becomes an empty string. The TypedArray is
        // recycled as soon as the value is read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LuckCustomFontTextView);
        String path = ta.getString(R.styleable.LuckCustomFontTextView_luck_font_path);
        fontPath = path != null ? path : "";
        ta.recycle();

        // An empty path skips loading, so no asset lookup is made for views without the attribute.
        if(fontPath.length() > 0){
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            setTypeface(typeface);
        }
    }
}
