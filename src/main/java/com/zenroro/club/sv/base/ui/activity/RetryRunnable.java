/*
 * Counts one more retry on the owner's activity, then reloads the owner's url through that
 * activity.
 */
package com.zenroro.club.sv.base.ui.activity;

class RetryRunnable implements Runnable {
    final SweetDataCallback owner;

    RetryRunnable(SweetDataCallback owner) {
        this.owner = owner;
    }

    public void run() {
        ++this.owner.activity.retryCount;
        this.owner.activity.loadData(this.owner.url);
    }
}
