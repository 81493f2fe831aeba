package app.ui.res.provider;

import android.app.Activity;

import app.ui.res.auth.LoginCallback;

/** Stand-in for the Facebook sign-in SDK (see SignInStandIn). */
public class FacebookLogin extends SignInStandIn {

    public FacebookLogin(Activity activity, LoginCallback callback) {
        super(activity, callback, "facebook");
    }
}
