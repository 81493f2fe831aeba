package com.zenroro.club.sv.live.activity.actionsheets;

import android.content.Context;
import android.widget.FrameLayout;

/** A view shown as the content of the live room's bottom sheet (LiveBaseActivity keeps a stack). */
public abstract class AbstractActionSheet extends FrameLayout {

    public AbstractActionSheet(Context context) {
        super(context);
    }
}
