/*
 * Shows an incoming PK invite as a bottom popup: the current user's avatar next to the inviter's
 * avatar, flag, gender-age and level badges, plus refuse and accept buttons. setInvite must be
 * called before showing, because showAtLocation reads the invite to fill the views and start a
 * countdown. Button taps go to the listener as a view id. When the countdown runs out the popup
 * dismisses itself, and any dismiss cancels the countdown.
 */
package com.zenroro.club.sv.live.pk.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public class PkInvitePopup extends PopupWindow implements View.OnClickListener{

    private SystemTipsAttachment invite;

    private CircleImageView myAvatar;
    private CircleImageView rightAvatar;
    private SimpleDraweeView areaImage;
    private TextView ageText;
    private TextView levelText;
    private LinearLayout refuseLayout;
    private TextView acceptText;
    private View contentView;
    private TextView refuseTimeText;

    private CountDownTimer countDown;

    private OnInviteActionListener listener;
    public PkInvitePopup(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pw_room_pk_invite, null);
        bindViews(contentView);
        setContentView(contentView);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // The popup is neither focusable nor outside-touchable, so taps outside it do not close
        // it.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setAnimationStyle(R.style.FlowerAnimBottom);
    }

    private void bindViews(View contentView) {
        myAvatar = (CircleImageView) contentView.findViewById(R.id.pw_room_pk_invite_my_img);
        rightAvatar = (CircleImageView) contentView.findViewById(R.id.room_pk_content_item_right_img);
        areaImage = contentView.findViewById(R.id.room_pk_content_item_area);
        ageText = contentView.findViewById(R.id.room_pk_content_item_age);
        levelText = contentView.findViewById(R.id.room_pk_content_item_level);
        refuseLayout = contentView.findViewById(R.id.room_pk_content_item_refuse);
        refuseTimeText = contentView.findViewById(R.id.room_pk_content_item_refuse_time);
        acceptText = contentView.findViewById(R.id.room_pk_content_item_accept);
        refuseLayout.setOnClickListener(this);
        acceptText.setOnClickListener(this);
    }

    public void setInvite(SystemTipsAttachment invite) {
        this.invite = invite;
    }

    public void setListener(OnInviteActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling here covers both a caller's dismiss and the timer's own onFinish. No tick
        // runs on a closed popup, and a second dismiss finds nothing to cancel.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Refuse and accept both forward the clicked view id. Telling them apart, and closing the
        // popup, is left to the listener.
        switch (v.getId()) {
            case R.id.room_pk_content_item_refuse:
                if (listener != null) {
                    listener.onItemClick(v.getId());
                }
                break;
            case R.id.room_pk_content_item_accept:
                if (listener != null) {
                    listener.onItemClick(v.getId());
                }
                break;
        }
    }


    public interface OnInviteActionListener {
        void onItemClick(int viewId);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The views are filled after super.showAtLocation on every show, so reusing the popup with
        // a new invite refreshes them.
        ImageLoader.loadPlaceholderImage(myAvatar, UserLoginInfo.getInstance().getAppface(), R.drawable.ic_placeholder_circle_bg);
        ImageLoader.loadPlaceholderImage(rightAvatar, invite.getAppface(), R.drawable.ic_placeholder_circle_bg);
        // The flag image is shown only when the invite carries a non-empty flag value.
        if (!TextUtils.isEmpty(invite.getFlag())) {
            areaImage.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(areaImage, invite.getFlag());
        } else {
            areaImage.setVisibility(View.GONE);
        }
        UserViewUtils.setGenderBadge(ageText, invite.getSex(), invite.getAge());
        UserViewUtils.setLevelBadge(levelText, invite.getSex(), invite.getLevel());


        // Any earlier countdown is cancelled first, so showing again restarts from the full
        // timeout instead of running two timers.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }

        // getTimeout() is treated as seconds: 15 gives a 15000 ms countdown ticking every second.
        countDown = new CountDownTimer(invite.getTimeout() * 1000, 1000) {
            @Override
            public void onFinish() {
                refuseTimeText.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                refuseTimeText.setVisibility(View.VISIBLE);
                // Integer division truncates: 9999 ms left shows (9s).
                refuseTimeText.setText("(" + millisUntilFinished / 1000 + "s)");
            }
        };
        countDown.start();
    }
}
