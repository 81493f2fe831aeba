/*
 * Queues PK invite messages and shows them one at a time in a popup at the bottom of the anchor
 * view, and passes PK start data to a PkStartAnimView built on the anchor's view stub.
 * enqueueInvite adds to pendingInvites and calls showNextInvite, which takes one invite only when
 * the activity is active and no popup is showing; showInvite either discards the queue or shows
 * the popup and posts a timeout. Refuse and timeout lead back to showNextInvite, while accept
 * empties the queue. After release() the activity reference is null, so showNextInvite stops at
 * its first check.
 */
package com.zenroro.club.sv.live.pkinvite;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.DismissListener;
import com.zenroro.club.sv.live.contract.StubViewCallback;
import com.zenroro.club.sv.live.pk.view.PkInvitePopup;
import com.zenroro.club.sv.live.pk.view.PkStage;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mob.tools.utils.Strings;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class PkInviteManager {
    private PkInvitePopup invitePopup;
    private StubViewCallback startView = null;
    private View anchorView;
    private WeakReference<Activity> activityRef;

    /**
     * Uses the constructing thread's Looper, so the timeout runs on that thread; release() sets it
     * to null, hence the null check before each use.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * Timeout action: closes the popup without sending a refuse request, then moves on; the
     * dismiss must come first, because showNextInvite returns while a popup is still showing.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (invitePopup!=null && invitePopup.isShowing()) {
                invitePopup.dismiss();
                showNextInvite();
            }
        }
    };


    public PkInviteManager(View anchor, WeakReference<Activity> activityWeakReference) {
        this.anchorView = anchor;
        this.activityRef = activityWeakReference;
        startView = new PkStartAnimView();
        ViewStub stub = (ViewStub) anchor.findViewById(R.id.room_pk_start_timer_viewstub);
        startView.onViewStubInflated(stub, anchor);
    }

    // Queue for pending invites (thread-safe)
    Queue<SystemTipsAttachment> pendingInvites = new LinkedBlockingQueue<>();

    /**
     * Sends the room parameters plus pk_id to the accept endpoint; a successful response is
     * ignored here and a failure only shows a toast.
     */
    private void acceptPk(String pk2) {
        HashMap<String, String> param = UserViewUtils.buildRoomParams();
        param.put("pk_id", pk2);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/pk/accept"), new RequestParams(param), new HttpResponseCallback(RoomPKStartResponse.class) {

            @Override
            public void onSuccess(HttpBaseResponse response) {


            }

            @Override
            public void onFailure(Throwable e) {
                UserViewUtils.showToast(Strings.getString(R.string.fail_to_net));
            }
        });
    }






    private void refusePk(String pk2) {
        HashMap<String, String> param = UserViewUtils.buildRoomParams();
        param.put("pk_id", pk2);
        HttpApi.sendGet(DomainConfig.withApiHost("/live/pk/refuse"), new RequestParams(param), new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {

            }


        });
    }


    /**
     * 外部接口：收到 PK 邀请类消息时加入队列并尝试展示
     */
    public void enqueueInvite(SystemTipsAttachment invite) {
        // 40 = PK 邀请
        if (invite.getTipsType() == 40) {
            // Other tips types are dropped. The queue is unbounded, so add does not fail;
            // showNextInvite decides whether this entry is shown now or waits.
            pendingInvites.add(invite);
            showNextInvite();
        }
    }

    /**
     * 清理资源
     */
    public void release() {
        if (handler != null) {
            // Passing null removes every pending callback, including a posted dismissTask, so no
            // timeout fires after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (invitePopup != null && invitePopup.isShowing()) {
            invitePopup.dismiss();
        }
        activityRef = null;
        anchorView = null;
    }

    void showNextInvite() {
        // Activity 不存在或不活跃 → 不弹
        if (activityRef == null) {
            return;
        }
        if (!ImageLoader.isActive(activityRef.get())) {
            return;
        }

        // 已经有弹窗在显示 → 不弹
        if (invitePopup != null && invitePopup.isShowing()) {
            return;
        }

        // 队列空了 → 不弹
        SystemTipsAttachment next = pendingInvites.poll();
        // The invite is removed from the queue here, so if showInvite rejects it, it is not put
        // back.
        if (next == null) {
            return;
        }

        showInvite(next);
    }

    public void showStart(RoomPKStartResponse.RoomPKStartData data,DismissListener listener) {
        if (startView != null) {
            startView.bind(data,listener);
        }
    }

    public void showInvite(final SystemTipsAttachment invite) {

        // Room state, master flag and PK stage are read when the invite is shown, not when it was
        // queued.
        boolean isInPkState = RoomInfoCache.getInstance().getRoomState() == RoomState.PK;
        boolean isRoomMaster = RoomInfoCache.getInstance().isMaster();
        PkStage stage = RoomInfoCache.getInstance().getPkTimeType();

        // 不是房主，或在 PK 中且不在 punish 阶段 → 清空队列不弹
        if (!isRoomMaster || (isInPkState && stage != PkStage.punish)) {
            // Drops every waiting invite, not just this one; nothing more is shown until a new
            // invite is enqueued.
            pendingInvites.clear();
            return;
        }

        // 已经有弹窗在显示 → 不覆盖
        if (invitePopup != null && invitePopup.isShowing()) {
            return;
        }

        // 创建或复用弹窗
        if (invitePopup == null) {
            invitePopup = new PkInvitePopup(activityRef.get());
        }

        invitePopup.setInvite(invite);
        invitePopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // Replaced on every show, so the captured invite and its pk_id match the popup currently
        // displayed.
        invitePopup.setListener(new PkInvitePopup.OnInviteActionListener() {
            @Override
            public void onItemClick(int id) {
                if (id == R.id.room_pk_content_item_refuse) {
                    // 拒绝：取消定时器 → 关闭 → 拒绝PK → 展示下一条
                    if (handler != null){handler.removeCallbacks(dismissTask);}
                    // The timer is removed first so this invite's timeout cannot later dismiss the
                    // next popup that showNextInvite opens.
                    invitePopup.dismiss();
                    PkInviteManager.this.refusePk(invite.getPkId());
                    showNextInvite();

                } else if (id == R.id.room_pk_content_item_accept) {
                    // 接受：取消定时器 → 关闭 → 接受PK → 清空等待队列
                    if (handler != null){handler.removeCallbacks(dismissTask);}
                    invitePopup.dismiss();
                    PkInviteManager.this.acceptPk(invite.getPkId());
                    // No showNextInvite here: after accepting, nothing more is shown until another
                    // invite is enqueued.
                    pendingInvites.clear();
                }

            }
        });

        // 超时后自动关闭 → 展示下一条
        if (handler != null) {
            // The delay is getTimeout() seconds in milliseconds, e.g. 15 gives 15000 ms. Because
            // dismissTask is a single shared Runnable, removeCallbacks(dismissTask) in the
            // listener cancels exactly this timeout.
            handler.postDelayed(dismissTask, invite.getTimeout()*1000);
        }


    }


}
