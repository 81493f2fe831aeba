package app.ui.res.auth;

/**
 * Result of a third-party sign-in: the platform's token on success, or an error or cancel.
 */
public interface LoginCallback<T> {

    void onSuccess(boolean success, T token);

    void onError(Throwable t, String from);

    void onCancel();
}
