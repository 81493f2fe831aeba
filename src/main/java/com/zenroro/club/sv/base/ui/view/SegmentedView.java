/*
 * setTexts rebuilds the row as one equal-width TextView per text and clears the selection to -1. A
 * tap on a segment marks it selected through setCurrentIndex and then tells the listener its index
 * and text. setCurrentIndex on its own changes only the selected state and never calls the
 * listener.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal segments, one per text; exactly one is selected, and a tap selects it and tells
 * the listener its index and text.
 */
public class SegmentedView extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String value);
    }

    private OnItemSelectedListener listener;
    private int currentIndex = -1;

    public SegmentedView(Context context) {
        this(context, null);
    }

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTexts(List<String> texts) {
        removeAllViews();
        // No segment is selected after a rebuild until a tap or a call to setCurrentIndex.
        currentIndex = -1;
        for (int i = 0; i < texts.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(texts.get(i));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                setCurrentIndex(index);
                if (listener != null) {
                    // Reads texts at tap time, so it reports the list's current entry at that
                    // index.
                    listener.onItemSelected(index, texts.get(index));
                }
            });
            // Zero width with weight 1 gives every segment the same share of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setCurrentIndex(int index) {
        // An index outside 0..childCount-1 is stored but selects no segment.
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
