/*
 * Checks a set of runtime permissions in one pass and reports the outcome through a single
 * listener, tagged with the caller's request code; the overlay check asks instead whether the app
 * may draw over other apps.
 */
package com.netease.nim.uikit.support.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks runtime permissions: all granted reaches onSucceed, otherwise the missing ones are
 * requested from the system and onFailed gets them.
 */
public class AndPermissionCheck {
    public interface AndPermissionCheckListener {
        void onSucceed(int requestCode, List<String> grantPermissions);

        void onFailed(int requestCode, List<String> deniedPermissions);
    }

    private final AndPermissionCheckListener listener;

    public AndPermissionCheck(AndPermissionCheckListener listener) {
        this.listener = listener;
    }

    public void checkPermission(Context context, int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        // Collects only the permissions not yet granted; an empty argument list leaves nothing
        // denied and so succeeds.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            // On success the listener receives every requested permission, not a filtered copy.
            listener.onSucceed(requestCode, Arrays.asList(permissions));
            return;
        }
        // A context that is not an Activity cannot show the system request, so then only onFailed
        // runs.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
        }
        // Called at once, before the user answers any system dialog, with only the missing
        // permissions; asking for camera and microphone with camera already granted reports the
        // microphone alone.
        listener.onFailed(requestCode, denied);
    }

    /** The floating-window permission: only the system settings screen grants it. */
    public void checkSystemAlertWindowPermission(Context context, int requestCode) {
        List<String> permission = Arrays.asList(Manifest.permission.SYSTEM_ALERT_WINDOW);
        if (Settings.canDrawOverlays(context)) {
            listener.onSucceed(requestCode, permission);
        } else {
            listener.onFailed(requestCode, permission);
        }
    }
}
