/*
 * Positive-button handler for the confirmation dialog built in DynamicListAdapter.deleteDynamic. A
 * click sends the dynamic's id to the delete endpoint and passes the reply to
 * DeleteResponseCallback, which reads the adapter, item, dialog and position back from this
 * object.
 */
package com.zenroro.club.sv.dynamic.adapter;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;
import com.mt.http.bean.HttpBaseResponse;

import java.util.HashMap;

class DeleteClickListener implements View.OnClickListener {

    /**
     * All four fields are read by DeleteResponseCallback through its owner reference; position is
     * the list index captured when the dialog was built.
     */
    final DynamicListAdapter adapter;
    final Dynamic dynamic;
    final CommonDialog dialog;
    final int position;

    DeleteClickListener(DynamicListAdapter adapterRef, Dynamic dynamicRef, CommonDialog commonDialogRef, int positionRef) {
        adapter = adapterRef;
        dynamic = dynamicRef;
        dialog = commonDialogRef;
        position = positionRef;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("dynamic_id", dynamic.getDynamic_id());
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/dynamic/delete"), new RequestParams(params),
                new DeleteResponseCallback(this, HttpBaseResponse.class));
    }
}
