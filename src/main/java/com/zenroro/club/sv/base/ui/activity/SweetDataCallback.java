/*
 * Callback for a SecretSpaceActivity data request. On success with result 1 and non-null data, it
 * stores the data on the activity and calls updateView; on failure it may schedule a delayed
 * RetryRunnable for the same url.
 */
package com.zenroro.club.sv.base.ui.activity;

import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.SweetDataResponse;

import net.config.HttpResponseCallback;

class SweetDataCallback extends HttpResponseCallback {
    final SecretSpaceActivity activity;
    final String url;

    SweetDataCallback(SecretSpaceActivity activity, Class responseType, String url) {
        super(responseType);
        this.activity = activity;
        this.url = url;
    }

    public void onFailure(Throwable error) {
        // A retry is posted 2000 ms later only while retryCount is below 3 and the handler exists.
        // Counts of 0, 1 and 2 retry while 3 does not, so without a reset a load gets at most
        // three retries.
        if (this.activity.retryCount < 3 && this.activity.handler != null) {
            this.activity.handler.postDelayed(new RetryRunnable(this), 2000);
        }

    }

    public void onSuccess(HttpBaseResponse baseResponse) {
        if (baseResponse.getResult() == 1) {
            SweetDataResponse sweetDataResponse = (SweetDataResponse) baseResponse;
            if (sweetDataResponse.getData() != null) {
                this.activity.sweetData = sweetDataResponse.getData();
                this.activity.updateView();
            }
        }

    }
}
