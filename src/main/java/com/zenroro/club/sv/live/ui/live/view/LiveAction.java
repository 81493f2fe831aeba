/*
 * Callback contract for live controls: start and stop, text input and sending, camera and
 * media-type switching.
 */
package com.zenroro.club.sv.live.ui.live.view;

import android.widget.EditText;

public interface LiveAction {

    void onStartLive();

    void onStopLive();

    void setInputField(EditText inputField);

    void onOpenInput();

    void sendMessage(String msg);

    void onSwitchCamera();

    void onSwitchMediaType(LiveMediaType type);

}
