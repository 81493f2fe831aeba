// Stands in for the picture selector's ToastDialog (com.luck.picture.lib): shows a message as a
// toast, on the main thread.
package com.luck.picture.lib.widget.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastDialog {
    private static final ToastDialog INSTANCE = new ToastDialog();

    public static ToastDialog createToastConfig() {
        return INSTANCE;
    }

    public void ToastShow(String msg, int millis) {
        Application app = currentApp();
        if (app == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg,
                millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    private static Application currentApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
