/*
 * Text view that thickens its glyphs with fake bold on the paint, while its typeface keeps the
 * normal style.
 */
package com.zenroro.club.sv.my.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in a medium-bold face. */
public class MediumTextView extends AppCompatTextView {
    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
        // Re-creating the typeface with NORMAL drops a bold style set in XML, so only the fake
        // bold thickens the text.
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
    }
}
