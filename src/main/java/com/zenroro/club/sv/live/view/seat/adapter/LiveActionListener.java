/*
 * Receives the entry a user taps in LiveActionAdapter, or a cancel.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

public interface LiveActionListener {
    void onActionSelected(LiveActionAdapter.ActionItem action);

    void onCancel();
}
