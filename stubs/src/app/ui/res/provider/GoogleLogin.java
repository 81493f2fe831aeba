package app.ui.res.provider;

import android.app.Activity;

import app.ui.res.auth.LoginCallback;

/** Stand-in for the Google sign-in SDK (see SignInStandIn). */
public class GoogleLogin extends SignInStandIn {

    public GoogleLogin(Activity activity, LoginCallback callback) {
        super(activity, callback, "google");
    }
}
