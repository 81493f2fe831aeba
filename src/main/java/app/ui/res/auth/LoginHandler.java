package app.ui.res.auth;

import android.app.Activity;
import android.content.Intent;

/**
 * One third-party sign-in attempt: start() opens the platform's sign-in, and the result that
 * comes back to the activity is handed to handleResult().
 */
public abstract class LoginHandler {

    protected final Activity activity;
    protected final LoginCallback callback;

    protected LoginHandler(Activity activity, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public abstract void start();

    public void handleResult(int requestCode, int resultCode, Intent data) {
    }
}
