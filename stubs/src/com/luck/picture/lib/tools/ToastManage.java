// Stands in for the picture selector's ToastManage (com.luck.picture.lib): a short toast.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastManage {
    public static void s(Context context, String msg) {
        if (context != null) Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
