/*
 * View contract that receives toast text and live status updates and is handed a LiveAction.
 */
package com.zenroro.club.sv.live.ui.live.view;

import com.zenroro.club.sv.bean.http.LiveStatusResponse;

public interface LiveStatusView {

    void showToast(String msg);

    void updateLiveStatus(LiveStatusResponse.LiveStatus status);

    void setILiveAction(LiveAction action);

}
