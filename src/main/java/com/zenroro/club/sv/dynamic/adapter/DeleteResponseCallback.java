/*
 * Handles the reply to a delete request sent by DeleteClickListener. A network failure toasts
 * fail_to_net, and a result other than 1 toasts the server message. On result 1 the confirmation
 * dialog closes, and the removal is shown either by finishing the detail screen with a result or
 * by dropping the row from the owner's adapter.
 */
package com.zenroro.club.sv.dynamic.adapter;

import android.app.Activity;
import android.content.Intent;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.dynamic.activity.DynamicDetailActivity;
import com.zenroro.club.sv.my.activity.UserInfoActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

class DeleteResponseCallback extends HttpResponseCallback {

    final DeleteClickListener owner;

    DeleteResponseCallback(DeleteClickListener insRef, Class valueType) {
        super(valueType);
        owner = insRef;
    }

    @Override
    public void onFailure(Throwable error) {
        UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
    }

    @Override
    public void onSuccess(HttpBaseResponse response) {
        if (response.getResult() == 1) {
            owner.dialog.dismiss();
            Activity activity = LoveClubApplication.currentActivity;
            // In the detail screen the list is not touched here; the caller gets type 1 and the
            // deleted dynamic through the activity result, and the screen finishes.
            if (activity.getClass().equals(DynamicDetailActivity.class)) {
                Intent mIntent = new Intent();
                mIntent.putExtra("type", 1);
                mIntent.putExtra("dynamic", owner.dynamic);
                activity.setResult(Activity.RESULT_OK, mIntent);
                activity.finish();
            } else {
                // The removal notice is followed by a range change over every later row so their
                // positions rebind. For example, removing index 2 of 6 leaves 5 items and
                // refreshes 5 - 2 = 3 rows, indices 2 to 4.
                owner.adapter.getData().remove(owner.position);
                owner.adapter.notifyItemRemoved(owner.position);
                owner.adapter.notifyItemRangeChanged(owner.position, owner.adapter.getData().size() - owner.position);
                // Once the list is empty on the user info screen, that screen reloads its moment
                // list.
                if (owner.adapter.getData().size() == 0) {
                    if (activity.getClass().equals(UserInfoActivity.class)) {
                        ((UserInfoActivity) activity).refreshMomentList();
                    }
                }
            }
        } else {
            UserViewUtils.showToast(response.getMsg());
        }
    }
}
