/*
 * Picks one of two row layouts for a list of room users. A user with a non-zero head honor id gets
 * view type 1 and is drawn by LiveTopPreUserProvider, which adds a frame image. Any other user
 * gets type 0 and is drawn by LiveTopUserProvider.
 */
package com.zenroro.club.sv.live.view.seat.adapter.top;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

public class LiveTopListAdapter extends MultipleItemRvAdapter<RoomUserInfo, BaseViewHolder> {

    @Override
    protected int getViewType(RoomUserInfo roomUserInfo) {
        // The values 1 and 0 match the viewType() of the two providers registered below. A value
        // with no matching provider would have no layout to bind.
        if (roomUserInfo.getHead_honor_id()!=0){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            // The avatar image is cleared when a row is recycled. Any failure while clearing is
            // printed and swallowed, so it cannot break recycling.
            ImageView appface = holder.getView(R.id.iv_user_appface);
            if (appface != null) {
                ImageLoader.clearImage(appface);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LiveTopPreUserProvider());
        mProviderDelegate.registerProvider(new LiveTopUserProvider());


    }

    protected LiveTopListAdapter() {
        super(null);
    }

}
