/*
 * Shows a realtime-translation dialog at most once per logged-in uid and key, and only while the
 * switch in the "version_sp" preferences is on; disableRealtimeTrans turns that switch off, so
 * later calls return early.
 */
package com.zenroro.club.sv.core.ui.realtime;

import android.content.Context;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.msg.view.RealtimeTransDialog;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.SpUtils;

public class RealtimeTransTip {
    public static void disableRealtimeTrans() {
        SpUtils.getInstance(AppContext.getContext(), "version_sp")
                .put("setting_im_realtime_trans", false);
    }

    public static void showRealtimeTransTip(Context context, String key) {
        SpUtils sp = SpUtils.getInstance(AppContext.getContext(), "version_sp");
        boolean enable = (boolean) sp.get("setting_im_realtime_trans", true);
        if (!enable) {
            return;
        }
        // The shown flag defaults to true, so the dialog appears on the first call for a uid and
        // key; writing false afterwards keeps it from showing again.
        boolean show = (boolean) sp.get("realtime_trans" + UserLoginInfo.getInstance().getUid() + "_" + key, true);
        if (show) {
            new RealtimeTransDialog(context, key).show();
            sp.put("realtime_trans" + UserLoginInfo.getInstance().getUid() + "_" + key, false);
        }
    }
}
