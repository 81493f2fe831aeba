/*
 * Drives a PK dialog that shows an idle random-match screen, a matching screen or an incoming
 * invite with a countdown, depending on the mode field. showInvite stores the invite attachment,
 * switches to invite mode and starts the countdown; refreshView redraws from the stored attachment
 * and mode; resetToIdle returns to mode 0. Every button click acts through the listener, EventBus
 * or an HTTP call and then dismisses the dialog, and dismiss also stops any running countdown.
 */
package com.zenroro.club.sv.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seat.adapter.AudienceActionListener;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class PkInviteDialog extends Dialog implements View.OnClickListener {

    private View randomAvatar;
    private View inviteLayout;
    private View startButton;
    private View acceptButton;
    private View cancelMatchButton;
    private TextView refuseButton;
    private ImageView leftAvatar, rightAvatar, areaIcon;

    private TextView titleView;
    private TextView nameView;
    private TextView sexView;
    private TextView levelView;


    /**
     * Latest invite attachment; null until showInvite runs, and refreshView dereferences it, so
     * resetToIdle must not be called first.
     */
    SystemTipsAttachment pkInfo;
    AudienceActionListener listener;

    /**
     * Uid of the inviter, passed to the listener on accept and on refuse.
     */
    private String inviteId;


    private Context context;

    public PkInviteDialog(Context context, AudienceActionListener listener) {
        super(context, R.style.msDialogTheme);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    // 0:默认、1:匹配中、2:邀请中
    private int mode = 0;
    /**
     * Only one countdown exists at a time; cancelTimer stops it and clears the field so it can be
     * recreated.
     */
    private CountDownTimer countDownTimer;

    private void startRandomPk() {
    }

    /**
     * Asks the server to stop random matching for the cached pk id. A result of 1 resets the
     * dialog to idle, any other result shows the server message, and a network failure shows a
     * generic error toast. The callback runs after onClick has already dismissed the dialog.
     */
    private void stopRandomPk() {
        HashMap<String, String> param = UserViewUtils.buildRoomParams();
        param.put("pk_id", RoomInfoCache.getInstance().getPkId() + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/live/pk/stopRandomPk"), new RequestParams(param),
                new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse rsp) {
                        if (rsp.getResult() == 1) {
                            resetToIdle();
                        } else {
                            UserViewUtils.showToast(rsp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        UserViewUtils.showToast(context.getString(R.string.fail_to_net));
                    }
                });
    }


    /**
     * Posts the same RedHitEvent(1) as a timed-out invite, then reports the inviter's uid to the
     * listener.
     */
    private void refuseInvite() {
        EventBus.getDefault().post(new EventBusEntity.RedHitEvent(1));
        if (listener != null) {
            listener.onUidTapped(inviteId);
        }

    }

    /**
     * With no timer running it does nothing, so it can be called repeatedly.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * All buttons route to onClick; visibility of the buttons and avatars is left to refreshView,
     * which sets it per mode.
     */
    private void initViews() {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_party_invited_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            nameView = findViewById(R.id.tv_user_name);
            sexView = findViewById(R.id.live_user_sex);
            levelView = findViewById(R.id.live_user_rcostlevel);
            titleView = findViewById(R.id.dialog_room_pk_title);

            areaIcon = findViewById(R.id.iv_area);
            leftAvatar = findViewById(R.id.dialog_room_pk_left_appface);
            rightAvatar = findViewById(R.id.dialog_room_pk_right_appface);
            randomAvatar = findViewById(R.id.dialog_room_pk_right_appface_random);

            startButton = findViewById(R.id.dialog_room_pk_start_btn);
            inviteLayout = findViewById(R.id.dialog_room_pk_invite_btn_layout);
            refuseButton = findViewById(R.id.dialog_room_pk_invite_refuse_btn);
            acceptButton = findViewById(R.id.dialog_room_pk_invite_accept_btn);
            cancelMatchButton = findViewById(R.id.dialog_room_pk_matching_cancel_btn);

            startButton.setOnClickListener(this);
            refuseButton.setOnClickListener(this);
            acceptButton.setOnClickListener(this);
            cancelMatchButton.setOnClickListener(this);
        }
    }

    /**
     * Cancelling after super.dismiss keeps a pending countdown from later posting its timeout
     * event and dismissing again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        cancelTimer();
    }

    public void showInvite(SystemTipsAttachment attachment) {
        this.pkInfo = attachment;
        // Mode 2 must be set before refreshView so the invite buttons are shown and the dialog
        // becomes non-cancelable.
        mode = 2;
        attachment.getInvitedType();
        attachment.getPkId();
        inviteId = attachment.getUid();
        refreshView();
        ImageLoader.loadCircleImage(rightAvatar, attachment.getAppface());
        // Stops any countdown from an earlier invite so only the new one updates the refuse
        // button.
        cancelTimer();
        // getTimeout() is the countdown length in seconds; 15 shows "(15s)" and starts a 15 000 ms
        // timer ticking each second.
        refuseButton.setText(UserViewUtils.getString4(R.string.wait) + "(" + attachment.getTimeout() + "s)");
        countDownTimer = new CountDownTimer(attachment.getTimeout() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 200 ms before the integer division rounds up ticks that arrive slightly
                // early: 14 850 ms left gives (14 850 + 200) / 1000 = 15 rather than 14.
                refuseButton.setText(UserViewUtils.getString4(R.string.wait) + "(" + (millisUntilFinished + 200) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // 到点之后关闭弹窗
                EventBus.getDefault().post(new EventBusEntity.RedHitEvent(1));
                PkInviteDialog.this.dismiss();
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns to the random PK screen and stops the countdown; it reuses the last attachment for
     * the name, badges and avatar.
     */
    public void resetToIdle() {
        mode = 0;
        cancelTimer();
        refreshView();
    }

    /**
     * Fills the shared user details from pkInfo, then sets button visibility and cancelability for
     * the current mode; an unknown mode leaves those untouched.
     */
    private void refreshView() {

        nameView.setText(pkInfo.getNickname() + "");
        UserViewUtils.setGenderBadge(sexView, pkInfo.getSex(), pkInfo.getAge());

        // An empty or null flag hides the area icon instead of loading an empty URL.
        if (TextUtils.isEmpty(pkInfo.getFlag())) {
            areaIcon.setVisibility(View.GONE);
        } else {
            areaIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(areaIcon, pkInfo.getFlag());
        }
        UserViewUtils.setLevelBadge(levelView, 1,
                pkInfo.getLevel());

        switch (mode) {
            case 0: // 随机PK
                titleView.setText("随机PK");
                ImageLoader.loadCircleImage(leftAvatar, pkInfo.getAppface());
                rightAvatar.setVisibility(View.GONE);
                randomAvatar.setVisibility(View.VISIBLE);

                startButton.setVisibility(View.VISIBLE);
                cancelMatchButton.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);

                // Only the idle screen can be closed by back or an outside touch; the matching and
                // invite screens require a button.
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                break;
            case 1: // 匹配中
                ImageLoader.loadCircleImage(leftAvatar, pkInfo.getAppface());
                rightAvatar.setVisibility(View.GONE);
                randomAvatar.setVisibility(View.VISIBLE);

                startButton.setVisibility(View.GONE);
                cancelMatchButton.setVisibility(View.VISIBLE);
                inviteLayout.setVisibility(View.GONE);


                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;

            // Invite screen: only the accept and refuse pair is visible, and both avatar views on
            // the right are hidden.
            case 2:
                titleView.setText(UserViewUtils.getString4(R.string.join_party));
                ImageLoader.loadCircleImage(leftAvatar, pkInfo.getAppface());
                rightAvatar.setVisibility(View.GONE);
                randomAvatar.setVisibility(View.GONE);

                startButton.setVisibility(View.GONE);
                cancelMatchButton.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.VISIBLE);

                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
            default:
                break;
        }
    }


    /**
     * Whatever the button, dismiss runs at the end, which also cancels the countdown; the
     * stop-match request keeps running after that.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_room_pk_start_btn: // 开启匹配
                startRandomPk();
                break;
            case R.id.dialog_room_pk_invite_accept_btn: //接受pk邀请
                if (listener != null) {
                    listener.acceptApplication(inviteId);
                }
                break;
            case R.id.dialog_room_pk_invite_refuse_btn: // 拒绝
                refuseInvite();
                break;
            case R.id.dialog_room_pk_matching_cancel_btn: // 取消匹配
                stopRandomPk();
                break;
            default:
                break;
        }
        dismiss();
    }


}
