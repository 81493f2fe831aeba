/*
 * Handles a tap on a dynamic row's options button. It builds a jump link from the API host's
 * /event/jump/dynamic path, the login trace parameters, the dynamic id and the author uid. It then
 * opens DynamicShareDialog with a ShareOptionListener, which reads adapter, dynamic and
 * itemViewType back from this object.
 */
package com.zenroro.club.sv.dynamic.adapter;

import android.view.View;

import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.share.dialog.DynamicShareDialog;

class ShareClickListener implements View.OnClickListener {

    final DynamicListAdapter adapter;
    final Dynamic dynamic;
    final int itemViewType;

    ShareClickListener(DynamicListAdapter adapterRef, Dynamic dynamicRef, int itemViewTypeRef) {
        adapter = adapterRef;
        dynamic = dynamicRef;
        itemViewType = itemViewTypeRef;
    }

    @Override
    public void onClick(View v) {
        String url = DomainConfig.withApiHost("/event/jump/dynamic") + "?"
                + LoginManager.getInstance().getTraceParams() + "&dynamic_id="
                + dynamic.getDynamic_id() + "&touid="
                + dynamic.getUid();

        final DynamicShareDialog dialog = new DynamicShareDialog(adapter.context, dynamic.getUid(), url);
        dialog.setListener(new ShareOptionListener(this, dialog, url));
        dialog.show();
    }
}
