/*
 * Click handler for a task row's button: it takes the context from the row view at click time and
 * passes the task's uri_type and uri_param to Navigator.dispatchJump, or nulls when the task is
 * null.
 */
package com.zenroro.club.sv.mission.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.sv.bean.http.LiveRequestNewResponse;
import com.zenroro.club.sv.ui.Navigator;

import java.lang.ref.WeakReference;

final class TaskClickListener implements View.OnClickListener {
    final BaseViewHolder holder;
    final LiveRequestNewResponse.DataBean.TaskListBean bean;

    TaskClickListener(BaseViewHolder helper, LiveRequestNewResponse.DataBean.TaskListBean bean) {
        this.holder = helper;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // Reading the context at click time ties navigation to the view's current context rather
        // than one stored at bind time.
        View itemView = this.holder.itemView;
        Context context = itemView.getContext();
        Navigator.dispatchJump(new WeakReference(context), this.bean != null ? this.bean.getUri_type() : null, this.bean != null ? this.bean.getUri_param() : null);
    }
}
