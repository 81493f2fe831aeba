/*
 * Contract the link-mic dialogs share; their Dialog superclass already supplies show() and
 * isShowing().
 */
package com.zenroro.club.sv.live.ui.dialogs.linkmic;

import com.zenroro.club.sv.live.view.seatstate.listener.SeatStateListener;

/**
 * 连麦Dialog
 */

public interface LinkMicDialog {

    void show();

    boolean isShowing();

    void setListener(SeatStateListener listener);

}
