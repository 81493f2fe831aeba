package app.ui.res.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.res.auth.LoginCallback;
import app.ui.res.auth.LoginHandler;

/**
 * Stand-in for a provider's sign-in SDK, which is not available here: the user signs in with the
 * provider's account set in the data folder (-Dhila.data, default stubs/server/data): the first
 * account in accounts.json whose "auth" list holds "provider:token" is signed in, and the SDK
 * answers with that token. With none set, it answers as the SDK does when the user backs out,
 * with a cancel.
 */
public abstract class SignInStandIn extends LoginHandler {

    private final String provider;

    protected SignInStandIn(Activity activity, LoginCallback callback, String provider) {
        super(activity, callback);
        this.provider = provider;
    }

    @Override
    public void start() {
        String token = null;
        try {
            File accounts = new File(System.getProperty("hila.data", "stubs/server/data"), "accounts.json");
            JSONArray list = new JSONArray(new String(Files.readAllBytes(accounts.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < list.length() && token == null; i++) {
                JSONArray auth = list.getJSONObject(i).optJSONArray("auth");
                for (int j = 0; auth != null && j < auth.length() && token == null; j++) {
                    if (auth.getString(j).startsWith(provider + ":")) token = auth.getString(j).substring(provider.length() + 1);
                }
            }
        } catch (Exception e) {
            // no account to sign in with
        }
        String signedIn = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn == null) callback.onCancel();
            else callback.onSuccess(true, signedIn);
        });
    }
}
