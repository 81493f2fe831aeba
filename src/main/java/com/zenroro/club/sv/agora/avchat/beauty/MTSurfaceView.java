package com.zenroro.club.sv.agora.avchat.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The local camera preview surface of calls and live seats. */
public class MTSurfaceView extends SurfaceView {
    public MTSurfaceView(Context context) {
        super(context);
    }

    public MTSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the preview's surface still exists (it goes when the view leaves the window). */
    public boolean isValid() {
        return getHolder().getSurface().isValid();
    }
}
