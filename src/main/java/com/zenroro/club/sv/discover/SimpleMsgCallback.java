/*
 * Turns a simple message reply into a toast. A successful reply shows the server's message, and a
 * network failure shows a fixed resource string.
 */
package com.zenroro.club.sv.discover;

import com.zenroro.club.sv.protocols.SimpleMsgResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

public final class SimpleMsgCallback extends HttpResponseCallback<SimpleMsgResponse> {

    /**
     * Package-private, so only code in this package can create it, and the caller passes the
     * response class to parse into.
     */
    SimpleMsgCallback(Class cls) {
        super(cls);
    }

    @Override
    public void onTSuccess(SimpleMsgResponse t) {
        super.onTSuccess(t);
        // A null parsed response shows no toast, after the superclass has handled it.
        if (t == null) {
            return;
        }
        UserViewUtils.showToast(t.getMsg());
    }

    @Override
    public void onFailure(Throwable throwable) {
      // The superclass is not called here. The toast is the only reaction to a failure.
      UserViewUtils.showToastRes(R.string.fail_to_net);
    }

    /**
     * Does nothing; the message is shown from onTSuccess.
     */
    @Override
    public void onSuccess(HttpBaseResponse response) {
    }
}
