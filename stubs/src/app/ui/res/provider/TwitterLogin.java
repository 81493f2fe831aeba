package app.ui.res.provider;

import android.app.Activity;

import app.ui.res.auth.LoginCallback;

/** Stand-in for the Twitter sign-in SDK (see SignInStandIn). */
public class TwitterLogin extends SignInStandIn {

    public TwitterLogin(Activity activity, LoginCallback callback) {
        super(activity, callback, "twitter");
    }
}
