/*
 * Loads the gift-score ranking for the current PK from the server and fills three fixed slots with
 * avatar, name, level badge and score. Until the response arrives, each slot shows a score of 0.
 * The request sends the user's base params along with this room, the opponent room and the cached
 * PK id. Only a response with result 1 and non-null data is used, and only its list returned under
 * my is shown. Tapping a filled slot reports that user to the live view and closes the popup.
 */
package com.zenroro.club.sv.live.pk.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.http.LiveUserPkHttpResponse;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import app.ui.binding.PkRankBinding;
import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 收礼物排行榜弹窗
 */
public class PkRankPopup extends PopupWindow {
    private PkRankBinding binding;
    private LivePkView listener;
    private List<LiveUserPkBean> rankList;

    /**
     * The request starts as soon as the popup is built, before it is shown.
     */
    public PkRankPopup(Context context, int liveUid, String mineRoomId, String oppRoomId, String oppName, LivePkView listener) {
        super(context);
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_pk_contribution_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.FlowerAnimBottom);

        binding = PkRankBinding.bind(contentView);

        binding.coins.setText("0 " + UserViewUtils.getString4(R.string.pk_rank_empty_coins));
        binding.coins2.setText("0 " + UserViewUtils.getString4(R.string.pk_rank_empty_coins));
        binding.coin3.setText("0 " + UserViewUtils.getString4(R.string.pk_rank_empty_coins));

        loadRank(mineRoomId, oppRoomId);
    }

    private void loadRank(String mineRoom, String oppRoom) {
        HashMap<String, String> parames = UserViewUtils.buildUserParams();
        parames.put("my_roomid", mineRoom);
        parames.put("to_roomid", oppRoom);
        // The PK id is read from RoomInfoCache at request time and does not come from a
        // constructor argument.
        parames.put("pk_id", "" + RoomInfoCache.getInstance().getPkId());
        RequestParams requestParams = new RequestParams(parames);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/pk/getPkScoreRank"),
                requestParams, new HttpResponseCallback(LiveUserPkHttpResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse httpResponse) {
                        if (httpResponse.getResult() == 1) {
                            LiveUserPkHttpResponse hr = (LiveUserPkHttpResponse) httpResponse;
                            if(hr.getData() != null){
                                LiveUserPkHttpResponse.LiveUserData data = hr.getData();
                                // The list is kept in the rankList field, and showRank receives
                                // the same list.
                                rankList = data.getMy();
                                showRank(rankList);
                            }
                        }
                    }
                });
    }

    private void showRank(List<LiveUserPkBean> rankList) {
        // Returns early after dismiss, when binding is null, and on a null or empty list. The zero
        // placeholders then stay in place.
        if (binding == null || rankList == null || rankList.size() == 0) {
            return;
        }
        int size = rankList.size();
        // Every index is passed on, but bindRankItem fills only indexes 0 to 2, so entries past
        // the third are ignored.
        for (int i = 0; i < size; i++) {
            final LiveUserPkBean rc = rankList.get(i);
            bindRankItem(i, rc);
        }
    }

    /**
     * Indexes 0 to 2 map to the first, second and third slot, and the three branches differ only
     * in which views they write. The level shown is the wealth level when sex is 1 and the charm
     * level otherwise, and the same number picks the badge background. Example: sex 1 with wealth
     * 12 and charm 3 shows 12.
     */
    private void bindRankItem(int i, LiveUserPkBean rc) {
        if (i == 0) {
            ImageLoader.loadDefaultImage(binding.avatar1, rc.getAppface());
            binding.rankName1.setText(rc.getNickname());
            binding.rankLevel1.setVisibility(View.VISIBLE);
            binding.rankLevel1.setBackgroundResource(UserViewUtils.getLevelIconRes(rc.getSex(), rc.getSex() == 1 ? rc.getWealth_level() : rc.getCharm_level()));
            binding.rankLevel1.setText((rc.getSex() ==  1 ?  rc.getWealth_level() : rc.getCharm_level()) +"");
            binding.coins.setText(rc.getScore() + " " + UserViewUtils.getString4(R.string.pk_rank_empty_coins));
            // The listener is read at click time. After dismiss it is null, so a tap neither
            // reports the user nor dismisses again.
            binding.rankLayout1.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onUserClick(false, rc.getUid(), rc.getNickname(), rc.getMystery());
                    dismiss();
                }
            });
        } else if (i == 1) {
            ImageLoader.loadDefaultImage(binding.avatar2, rc.getAppface());
            binding.rankName2.setText(rc.getNickname());
            binding.rankLevel2.setVisibility(View.VISIBLE);
            binding.rankLevel2.setBackgroundResource(UserViewUtils.getLevelIconRes(rc.getSex(), rc.getSex() == 1 ? rc.getWealth_level() : rc.getCharm_level()));
            binding.rankLevel2.setText((rc.getSex() ==  1 ?  rc.getWealth_level() : rc.getCharm_level()) +"");
            binding.coins2.setText(rc.getScore() + " " + UserViewUtils.getString4(R.string.pk_rank_empty_coins));
            binding.rankLayout2.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onUserClick(false, rc.getUid(), rc.getNickname(), rc.getMystery());
                    dismiss();
                }
            });
        } else if (i == 2) {
            ImageLoader.loadDefaultImage(binding.avatar3, rc.getAppface());
            binding.rankName3.setText(rc.getNickname());
            binding.rankLevel3.setVisibility(View.VISIBLE);
            binding.rankLevel3.setBackgroundResource(UserViewUtils.getLevelIconRes(rc.getSex(), rc.getSex() == 1 ? rc.getWealth_level() : rc.getCharm_level()));
            binding.rankLevel3.setText((rc.getSex() ==  1 ?  rc.getWealth_level() : rc.getCharm_level()) +"");
            binding.coin3.setText(rc.getScore() + " " + UserViewUtils.getString4(R.string.pk_rank_empty_coins));
            binding.rankLayout3.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onUserClick(false, rc.getUid(), rc.getNickname(), rc.getMystery());
                    dismiss();
                }
            });
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Nulling these makes a response that arrives after close stop at showRank's check.
        binding = null;
        listener = null;
    }
}
