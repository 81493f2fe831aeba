package app.ui.res.provider;

import android.app.Activity;

import app.ui.res.auth.LoginCallback;

/** Stand-in for the LINE sign-in SDK (see SignInStandIn). */
public class LineLogin extends SignInStandIn {

    public LineLogin(Activity activity, LoginCallback callback) {
        super(activity, callback, "line");
    }
}
