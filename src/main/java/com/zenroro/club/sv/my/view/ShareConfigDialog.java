package com.zenroro.club.sv.my.view;

import android.content.Context;

import com.zenroro.club.sv.bean.http.InvitationShareResponse;
import com.zenroro.club.sv.share.dialog.ShareDialog;

/**
 * The share dialog for an invitation's share config, "content@url" (the form Navigator's shareApp
 * takes); a config without '@' is both.
 */
public class ShareConfigDialog extends ShareDialog {

    public ShareConfigDialog(Context context, InvitationShareResponse.Data data) {
        super(context, part(data.getShareCfg(), 0), part(data.getShareCfg(), 1));
    }

    private static String part(String cfg, int i) {
        String[] parts = cfg.split("@", 2);
        return parts.length > i ? parts[i] : parts[0];
    }
}
