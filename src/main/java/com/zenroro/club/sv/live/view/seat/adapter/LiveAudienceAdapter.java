/*
 * Binds room members into an audience list, showing avatar, honor frame, nickname, area flag,
 * level and seat number, plus one action button whose text and handler depend on the member's
 * SeatState. In mode 0 a row offers invite, accept application or remove from seat, and then a
 * chain of checks on the viewer's role, admin status, own row and live-house rooms decides which
 * controls stay visible. In mode 1 a NORMAL member's row offers to hold selectedSeat. Actions go
 * out through AudienceActionListener, and invite replies come back through InviteCallback or
 * HoldWheatCallback, which update the member's status and redraw the list.
 */
package com.zenroro.club.sv.live.view.seat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.products.ProductCache;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.room.state.SeatState;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

public class LiveAudienceAdapter extends BaseQuickAdapter<RoomUserInfo, BaseViewHolder> {
    /**
     * Supplies the viewer's role and receives row actions; while it is null no role flag is set
     * and taps do nothing.
     */
    private AudienceActionListener listener;
    /**
     * 0 selects the invite and moderation buttons, 1 the hold-the-wheat buttons; any other value
     * binds only the member details.
     */
    private int mode = 0;
    /**
     * Seat sent with a hold request; it stays -1 until setSelectedSeat is called.
     */
    private int selectedSeat = -1;

    public LiveAudienceAdapter(int layoutResId, List<RoomUserInfo> data) {
        super(R.layout.item_live_audience_drawer_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RoomUserInfo item) {
        boolean isBroadcaster = false;
        boolean isMaster = false;
        if (listener != null) {
            // 1 marks the viewer as master and 2 as broadcaster; other values set neither.
            switch (listener.getRole()) {
                case 1:
                    isMaster = true;
                    break;
                case 2:
                    isBroadcaster = true;
                    break;
            }
        }

        CircleImageView sdv_appface = helper.getView(R.id.iv_appface);
        com.facebook.drawee.view.SimpleDraweeView iv_webp_pre = (SimpleDraweeView) helper.getView(R.id.webp_pre);
        TextView tv_seat_num = (TextView) helper.getView(R.id.seat_num);
        View live_seat_layout = helper.getView(R.id.live_seat_layout);
        com.facebook.drawee.view.SimpleDraweeView iv_area = (SimpleDraweeView) helper.getView(R.id.iv_area);

        TextView tv_level = helper.getView(R.id.live_audience_level);
        final TextView tv_remove_user = helper.getView(R.id.tv_remove_user);

        TextView tv_loading_join = helper.getView(R.id.tv_loading_join);

        View ll_apply_layout = helper.getView(R.id.ll_apply_layout);
        final TextView tv_event_btn = helper.getView(R.id.tv_event_btn);

        sdv_appface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showUserInfo(item);
                }
            }
        });

        // Sex 1 gets the cyan border and boy background; every other value, including 0, gets the
        // pink ones.
        if (item.getSex() == 1) {
            sdv_appface.setBorderColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.cyan_aqua));
            live_seat_layout.setBackground(UserViewUtils.getDrawableRes(helper.itemView.getContext(), R.drawable.shape_live_adience_boy));
        } else {
            sdv_appface.setBorderColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.pink_300));
            live_seat_layout.setBackground(UserViewUtils.getDrawableRes(helper.itemView.getContext(), R.drawable.shape_live_adience_girll));
        }

        // An empty avatar URL skips loading; onViewRecycled clears the image when the holder is
        // recycled.
        if (!TextUtils.isEmpty(item.getAppface())) {
            ImageLoader.loadDefaultImage(sdv_appface, item.getAppface());
        }

        // 0 means no head honor. If no image URL is found, the frame is cleared.
        if (item.getHead_honor_id() != 0) {
            String imgUrl = ProductCache.getInstance().getProductImage(item.getHead_honor_id(), -1);
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadPlaceholderImage(iv_webp_pre, imgUrl, R.drawable.transparent_img);
            } else {
                iv_webp_pre.setImageURI((String) null);
            }
        } else {
            iv_webp_pre.setImageURI((String) null);
        }

        helper.setText(R.id.tv_nickname, item.getNickname());

        // An empty flag hides the area icon instead of leaving a reused one visible.
        if (TextUtils.isEmpty(item.getFlag())) {
            iv_area.setVisibility(View.GONE);
        } else {
            iv_area.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(iv_area, item.getFlag());
        }

        // 设置用户等级
        UserViewUtils.setLevelBadge(tv_level, item.getSex(), item.getLevel());

        // Seat 0 hides the badge; seat 5 shows "5".
        if (item.getSetter() != 0) {
            live_seat_layout.setVisibility(View.VISIBLE);
            tv_seat_num.setText("" + item.getSetter());
        } else {
            live_seat_layout.setVisibility(View.GONE);
        }

        SeatState state = SeatState.getState(item.getStatus());

        // Hidden at the start of each bind; only the APPLYED case shows it again, and the checks
        // after the switch may hide it once more.
        ll_apply_layout.setVisibility(View.GONE);
        LogUtil.getInstance().debug("audiadapte", "userid:" + item.getUid() + " : " + item.getStatus());

        if (mode == 0) {
            // Holders are reused, so each button property a case may change is reset before the
            // switch.
            tv_event_btn.setAlpha(1);
            tv_event_btn.setClickable(true);
            tv_event_btn.setOnClickListener(null);
            tv_event_btn.setText("");
            tv_event_btn.setTextSize(10);
            switch (state) {
                case NORMAL:
                    tv_event_btn.setVisibility(View.VISIBLE);
                    tv_event_btn.setTextColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.white));
                    tv_event_btn.setBackgroundResource(R.drawable.shape_live_remove_user_bg);
                    tv_event_btn.setText(UserViewUtils.getString4(R.string.live_invitation));
                    tv_event_btn.setOnClickListener(v -> {
                        if (listener != null) {
                            // Position "-1" is sent for a plain invite; InviteCallback marks the
                            // row INVITED on success.
                            listener.inviteUser(item, "-1", new InviteCallback(this, item));
                        }
                    });
                    break;
                case INVITED:
                    tv_event_btn.setVisibility(View.VISIBLE);
                    tv_event_btn.setTextSize(10);
                    tv_event_btn.setTextColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.white_alpha_50));
                    tv_event_btn.setBackgroundResource(R.drawable.part_shape_live_wating_apply_bg);
                    tv_event_btn.setText(UserViewUtils.getString4(R.string.live_invitation_wait_accept));
                    break;
                case APPLYED:
                    // The apply row was hidden above, so this check passes and the apply row
                    // replaces the event button.
                    if (ll_apply_layout.getVisibility() == View.GONE) {
                        ll_apply_layout.setVisibility(View.VISIBLE);
                        tv_event_btn.setVisibility(View.GONE);
                    }

                    tv_remove_user.setText(UserViewUtils.getString4(R.string.live_invitation_accept));
                    tv_remove_user.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.acceptApplication(item.getUid());
                        }
                    });
                    break;
                case BROADCASTER:
                    tv_event_btn.setVisibility(View.VISIBLE);
                    tv_event_btn.setText(UserViewUtils.getString4(R.string.live_audicence_remove));
                    tv_event_btn.setTextColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.white));
                    tv_event_btn.setBackgroundResource(R.drawable.shape_live_remove_user_bg);
                    tv_event_btn.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.removeFromSeat(item);
                        }
                    });
                    break;
                // Blocked members keep the blank button from the reset; for the master it is also
                // dimmed and not clickable.
                case BLOCK:
                    tv_event_btn.setVisibility(View.VISIBLE);
                    if (isMaster) {
                        tv_event_btn.setAlpha(0.5f);
                        tv_event_btn.setClickable(false);
                    }
                    break;
            }

            // The checks from here on run in order and each later one wins. The master keeps what
            // the switch chose; an admin, found by the logged-in uid, sees the event button but
            // never the apply row; any other viewer sees neither.
            if (isMaster) {
                LogUtil.getInstance().debug("audiadapte", "master");
            } else {
                if (RoomInfoCache.getInstance().checkIsAdmin(String.valueOf(UserLoginInfo.getInstance().getUid()))) {
                    ll_apply_layout.setVisibility(View.GONE);
                    tv_event_btn.setVisibility(View.VISIBLE);
                    LogUtil.getInstance().debug("audiadapte", "admin");
                } else {
                    LogUtil.getInstance().debug("audiadapte", "general");
                    tv_event_btn.setVisibility(View.GONE);
                    ll_apply_layout.setVisibility(View.GONE);
                }
            }

            // For a broadcaster viewer the button stays only on BROADCASTER rows, whatever the
            // admin check chose, so they can remove seated members but get no invite or accept
            // controls.
            if (isBroadcaster) {
                if (state == SeatState.BROADCASTER) {
                    tv_event_btn.setVisibility(View.VISIBLE);
                } else {
                    tv_event_btn.setVisibility(View.GONE);
                }
            }

            // The viewer's own row never shows controls; the uid is compared as text, ignoring
            // case.
            if (("" + UserLoginInfo.getInstance().getUid()).equalsIgnoreCase(item.getUid())) {
                tv_event_btn.setVisibility(View.GONE);
                ll_apply_layout.setVisibility(View.GONE);
            }

            // In a live-house room no controls are shown at all in this mode.
            if (RoomInfoCache.getInstance().isLiveHouse()) {
                tv_event_btn.setVisibility(View.GONE);
                ll_apply_layout.setVisibility(View.GONE);
            }
        } else if (mode == 1) {
            switch (state) {
                case NORMAL:
                    tv_event_btn.setVisibility(View.VISIBLE);
                    tv_event_btn.setTextColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.white));
                    tv_event_btn.setBackgroundResource(R.drawable.shape_live_remove_user_bg);
                    tv_event_btn.setText(mContext.getString(R.string.hila_hold_the_wheat));
                    tv_event_btn.setOnClickListener(v -> {
                        if (listener != null) {
                            // selectedSeat is read at tap time, so a seat set after binding is
                            // still used; seat 3 is sent as "3".
                            listener.inviteUser(item, selectedSeat + "", new HoldWheatCallback(this, item));
                        }
                    });
                    break;
                case INVITED:
                    tv_event_btn.setVisibility(View.VISIBLE);
                    tv_event_btn.setTextSize(10);
                    tv_event_btn.setTextColor(UserViewUtils.getColorRes(helper.itemView.getContext(), R.color.white_alpha_50));
                    tv_event_btn.setBackgroundResource(R.drawable.part_shape_live_wating_apply_bg);
                    tv_event_btn.setText(UserViewUtils.getString4(R.string.live_invitation_wait_accept));
                    break;
                case APPLYED:
                    if (ll_apply_layout.getVisibility() == View.GONE) {
                        ll_apply_layout.setVisibility(View.VISIBLE);
                        tv_event_btn.setVisibility(View.GONE);
                    }

                    tv_remove_user.setText(UserViewUtils.getString4(R.string.live_invitation_accept));
                    tv_remove_user.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.acceptApplication(item.getUid());
                        }
                    });
                    break;
                case BROADCASTER:
                    // Seated and blocked members get no button in this mode.
                    tv_event_btn.setVisibility(View.GONE);
                    break;
                case BLOCK:
                    tv_event_btn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

        // Any failure while clearing is printed and ignored so recycling carries on.
        try {
            ImageView iv_appface = holder.getView(R.id.iv_appface);
            if (iv_appface != null) {
                ImageLoader.clearImage(iv_appface);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Role flags are read during binding, so rows already bound keep the old role until they are
     * bound again; tap handlers read the field when tapped.
     */
    public void setListener(AudienceActionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only when rows are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedSeat(int selectedSeat) {
        this.selectedSeat = selectedSeat;
    }
}
