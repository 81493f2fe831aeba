// Stands in for AndPermission (com.yanzhenjie.permission.AndPermission), only the members this app
// calls: the prompt that sends the user to this app's system settings page to grant a permission
// by hand. (The app checks and requests permissions itself, through AndPermissionCheck.)
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AndPermission {

    private AndPermission() {
    }

    public static SettingDialog defaultSettingDialog(Context context) {
        return new SettingDialog(context, -1);
    }

    /** The settings page is opened for a result with this request code when context is an Activity. */
    public static SettingDialog defaultSettingDialog(Context context, int requestCode) {
        return new SettingDialog(context, requestCode);
    }

    public static SettingService permissionSetting(final Context context) {
        return new SettingService() {
            @Override
            public void execute() {
                openSettings(context, -1);
            }

            @Override
            public void cancel() {
            }
        };
    }

    /** Opens the system's details page of this app, where its permissions are switched on. */
    static void openSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
