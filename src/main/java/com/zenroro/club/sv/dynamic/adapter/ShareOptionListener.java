/*
 * Receives the choices made in DynamicShareDialog for one dynamic. Ignoring opens the adapter's
 * block confirmation, and reporting opens the report dialog; both then dismiss the share dialog.
 * Sharing passes a title, a picture, the link and the content to ShareManager and logs an
 * analytics value, without calling dismiss here.
 */
package com.zenroro.club.sv.dynamic.adapter;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.share.dialog.DynamicShareDialog;
import com.zenroro.club.sv.share.dialog.ShareManager;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

class ShareOptionListener implements DynamicShareDialog.DynamicShareListener {

    final ShareClickListener owner;
    final DynamicShareDialog dialog;
    final String shareUrl;

    ShareOptionListener(ShareClickListener ownerRef, DynamicShareDialog dialogRef, String shareUrlRef) {
        owner = ownerRef;
        dialog = dialogRef;
        shareUrl = shareUrlRef;
    }

    @Override
    public void onIgnore() {
        owner.adapter.blockUser(owner.dynamic);
        dialog.dismiss();
    }

    @Override
    public void onReport() {
        owner.adapter.showReportDialog(owner.dynamic.getDynamic_id());
        dialog.dismiss();
    }

    @Override
    public void onShare(String platform) {
        String pic_url;
        // The picture follows the bound view type: 2 uses the video poster, 5 the author's avatar,
        // and every other type the first image, which must therefore exist.
        if (owner.itemViewType == 2) {
            pic_url = owner.dynamic.getVideo().getPost();
        } else if (owner.itemViewType == 5) {
            pic_url = owner.dynamic.getAppface();
        } else {
            pic_url = owner.dynamic.getImgs().get(0).getUrl();
        }
        ShareManager.getInstance().shareDynamic(platform,
                UserViewUtils.getString4(R.string.share_dynamic_title)
                , pic_url, shareUrl, owner.dynamic.getContent());
        Analytics.trackValue("analy_app_dynamic_share_times", ""+ UserLoginInfo.getInstance().getSex());
    }
}
