// Stands in for AndPermission (com.yanzhenjie.permission.SettingDialog): asks the user to grant a
// permission in this app's system settings; the positive button opens that page.
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SettingDialog {

    private final Context mContext;
    private final int mRequestCode;
    private final AlertDialog.Builder mBuilder;
    private String mPositiveText = "Settings";

    SettingDialog(Context context, int requestCode) {
        mContext = context;
        mRequestCode = requestCode;
        mBuilder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("Permission needed")
                .setMessage("A permission this feature needs was denied. Please allow it in the app's settings.")
                .setNegativeButton("Cancel", null);
    }

    public SettingDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public SettingDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public SettingDialog setPositiveButton(String text) {
        mPositiveText = text;
        return this;
    }

    public SettingDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        mBuilder.setPositiveButton(mPositiveText, (dialog, which) -> AndPermission.openSettings(mContext, mRequestCode));
        mBuilder.show();
    }
}
