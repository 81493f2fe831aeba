// Stands in for the record button library's button (named com.opensource.svgaplayer.record by the
// app): each tap flips it between recording (1) and stopped (0) and tells the listener.
package com.opensource.svgaplayer.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordButton extends View {
    private OnRecordStateChangedListener listener;
    private int state;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(v -> {
            state = state == 1 ? 0 : 1;
            setSelected(state == 1);
            if (listener != null) listener.onRecordStateChanged(state);
        });
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        this.listener = listener;
    }
}
