/*
 * Callback run on dismissal. LivePkPresenter gives one to the PK view and finishes starting the PK
 * in onDismiss.
 */
package com.zenroro.club.sv.live.contract;

/**
 * 消失时的回调
 */
public interface DismissListener {
    public void onDismiss();
}
