/*
 * Binds ActivityGuide entries to banner pages. Each page's root view is an ImageView into which
 * Glide loads the icon. A tap picks one of three outcomes by type: "game" and "event" go to the
 * host's callback, and other entries open their link in a web view.
 */
package com.netease.nim.uikit.business.session.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.beltetix.hila.R;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.bean.ActivityGuide;
import com.zenroro.club.sv.ui.Navigator;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Pages of the guide banner: a tap starts the lucky-number game, the event, or the page's link.
 */
public class ChatBannerAdapter extends BaseBannerAdapter<ActivityGuide, ChatBannerAdapter.Holder> {
    /**
     * Implemented by the screen hosting the banner. It receives the game and event taps.
     */
    public interface BannerEventCallBack {
        void showLuckNumGame();

        void onEvent();
    }

    private final BannerEventCallBack callBack;

    public ChatBannerAdapter(BannerEventCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Holder createViewHolder(View itemView, int viewType) {
        return new Holder(itemView);
    }

    @Override
    protected void onBind(Holder holder, ActivityGuide data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.nim_chat_banner_item;
    }

    class Holder extends BaseViewHolder<ActivityGuide> {
        Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ActivityGuide data, int position, int pageSize) {
            // The cast requires nim_chat_banner_item's root to be an ImageView. Any other root
            // throws a ClassCastException when a page binds.
            Glide.with(itemView).load(data.getIcon()).into((ImageView) itemView);
            itemView.setOnClickListener(v -> {
                // The type is checked before the link, so a "game" or "event" entry ignores any
                // link it has. Comparing from the literal keeps a null type safe, and an entry of
                // another type with a null or empty link does nothing on tap.
                if ("game".equals(data.getType())) {
                    callBack.showLuckNumGame();
                } else if ("event".equals(data.getType())) {
                    callBack.onEvent();
                } else if (!TextUtils.isEmpty(data.getLink())) {
                    Navigator.openH5WebView(v.getContext(), data.getTitle(), data.getLink(), true, true);
                }
            });
        }
    }
}
