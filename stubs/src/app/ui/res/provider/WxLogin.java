package app.ui.res.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ui.res.auth.LoginCallback;
import app.ui.res.auth.LoginHandler;

/**
 * Stand-in for the WeChat sign-in SDK, which is not available here: the sign-in answers as the SDK
 * does when the user backs out of it, with a cancel.
 */
public class WxLogin extends LoginHandler {

    public WxLogin(Activity activity, LoginCallback callback) {
        super(activity, callback);
    }

    @Override
    public void start() {
        new Handler(Looper.getMainLooper()).post(callback::onCancel);
    }
}
