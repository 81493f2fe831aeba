/*
 * Coordinates a live room's PK phase between PkCallback events, the LivePkView and the
 * LiveOnActivity. Most events move onto the given Handler through post and then go to the view if
 * one is set. Shared PK state lives in the RoomInfoCache singleton: room state, PK id, broadcaster
 * list and first-frame flag. A start event records that state first. PkStartTask then starts the
 * Agora channel relay and shows the invite, and the invite's dismissal finishes the start through
 * StartDismissCallback. endPk reverses this, and release drops the activity and view so that
 * posted tasks stop reaching them.
 */
package com.zenroro.club.sv.live.pkinvite;

import android.os.Handler;
import android.text.TextUtils;

import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.pk.LiveUserPkBean;
import com.zenroro.club.sv.bean.pk.RoomPKBao;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.bean.pk.RoomPKResult;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.LiveRoomApi;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.DismissListener;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.contract.ResultCallback;
import com.zenroro.club.sv.live.pk.view.PkStage;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.util.UserViewUtils;
import com.mt.http.bean.HttpBaseResponse;

import java.util.HashMap;
import java.util.List;

public class LivePkPresenter implements PkCallback {

    /**
     * Set to null by release. Each later access is guarded by a null check on it or on pkView.
     */
    LiveOnActivity activity;

    /**
     * Target for post. When it is null, post drops each runnable instead of running it inline.
     */
    Handler handler;

    /**
     * Set through setPkView and cleared by release. Every forwarding path checks it for null, so
     * events that arrive while no view is set are dropped, not queued.
     */
    LivePkView pkView;

    public LivePkPresenter(LiveOnActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Calls the view directly on the caller's thread, without going through post.
     */
    public void updateScore(int hostScore, int remoteScore) {
        if (pkView != null) {
            pkView.updatePkScore(hostScore, remoteScore);
        }
    }

    @Override
    public void onPkInvite(RoomPKBao bao) {
        // Posted so the view is touched on the handler's thread. pkView is read only when the task
        // runs, so a release in between turns the task into a no-op.
        post(new Runnable() {
            @Override
            public void run() {
                if (pkView != null) {
                    pkView.onPkBaoOpen(bao);
                }
            }
        });

    }

    @Override
    public void onPkResult(RoomPKResult result) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pkView != null) {
                    pkView.onPkResult(result);
                }
            }
        });
    }

    @Override
    public void onPkTeamsUpdate(List<LiveUserPkBean> teamsA, List<LiveUserPkBean> teamsB) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pkView != null) {
                    pkView.onPkTeamsUpdate(teamsA, teamsB);
                }
            }
        });
    }

    @Override
    public void onPkInfo(RoomPKInfo info) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pkView != null) {
                    pkView.onPkInfo(info);
                }
            }
        });
    }

    @Override
    public void onPkBaoAccepted(RoomPKBao bao) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pkView != null) {
                    pkView.onPkBaoEnd(bao);
                }
            }
        });
    }

    /**
     * Tears down a PK in this order. It tells the view, returns room state to NORMAL, refreshes
     * the activity's honor, and stops the relay through resetPkTimer. Finally it resets the
     * first-frame flag and sets the PK id to -1, which notifyPkUser then rejects because it
     * requires an id above 0.
     */
    public void endPk() {

        if (pkView != null) {
            pkView.onPkEnd();
        }
        RoomInfoCache.getInstance().setRoomState(RoomState.NORMAL);
        if (activity != null) {
            activity.setRoomHonor(RoomInfoCache.getInstance().getHonor());
        }
        resetPkTimer();
        RoomInfoCache.getInstance().setPkFirstFrame(false);
        RoomInfoCache.getInstance().setPkId(-1);

    }

    @Override
    public void onPkBaoReceived(RoomPKBao bao) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pkView != null) {
                    pkView.onPkBaoStart(bao);
                }
            }
        });
    }

    /**
     * Only the activity and view are cleared. The handler is kept, so tasks already queued still
     * run, but their null checks skip the view.
     */
    public void release() {
        if (activity != null) {
            activity = null;
        }
        if (pkView != null) {
            pkView = null;
        }
    }

    public void notifyPkUser(String account) {
        // The close request goes out only when all four conditions hold: the room is in PK, this
        // client is the master, exactly two broadcasters are cached, and the PK id is positive.
        // Otherwise the call does nothing.
        if (RoomInfoCache.getInstance().getRoomState() == RoomState.PK && RoomInfoCache.getInstance().isMaster() && RoomInfoCache.getInstance().getRoomBoradCastUser().size() == 2 && RoomInfoCache.getInstance().getPkId() > 0) {
            // state 为 1 表示处于惩罚阶段
            HashMap<String, String> params = UserViewUtils.buildRoomParams();
            params.put("state", "" + (RoomInfoCache.getInstance().getPkTimeType() == PkStage.punish ? 1 : 0));
            params.put("tuid", account);
            params.put("pk_id", "" + RoomInfoCache.getInstance().getPkId());
            // Both outcomes are ignored, and this method changes no local PK state on either one.
            LiveRoomApi.closePk(params, new ResultCallback<HttpBaseResponse>() {
                @Override
                public void onSuccess(HttpBaseResponse data) {

                }

                @Override
                public void onError(String error) {

                }
            });

        }
    }

    @Override
    public void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo info) {
        // Checked on the caller's thread before posting. When RoomInfoCache reports no PK in
        // progress, the online info is dropped. Otherwise the posted task ends the PK, then shows
        // info's top broadcasters.
        if (!RoomInfoCache.getInstance().isPking()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                endPk();
                if (activity != null) {
                    activity.refreshBroadcastUsers(info.getTops_broadcaster());
                }
            }
        });
    }

    /**
     * Every posted callback passes through here. A null handler means the runnable is discarded.
     */
    protected void post(Runnable runnable) {
        if(handler == null){
            return ;
        }
        handler.post(runnable);
    }

    public void setPkView(LivePkView pkView) {
        this.pkView = pkView;
    }

    /**
     * Like updateScore, this goes to the view directly on the caller's thread, without post.
     */
    public void dispatchGift(ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData data) {
        if (pkView != null) {
            pkView.onPkGift(data);
        }
    }

    @Override
    public void onPkBaoRemoved(RoomPKBao bao) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pkView != null) {
                    pkView.onPkBaoUpdate(bao);
                }
            }
        });
    }

    @Override
    public void onPkStartData(final RoomPKStartResponse.RoomPKStartData data) {
        // A start needs exactly two broadcasters. With one broadcaster or a null list, only the
        // cached broadcaster list is replaced, and room state and PK id stay unchanged.
        if (data.getBroadcaster() != null && data.getBroadcaster().size() == 2) {
            for (RoomUserInfo info : data.getBroadcaster()) {
                // The flags are set on the same objects before they are cached, so the cache and
                // PkStartTask see identical entries.
                info.setVideoMuted(1);
                info.setAudioMuted(1);
                info.setIsVideo(1);
            }
            RoomInfoCache.getInstance().setRoomBoradCastUser(data.getBroadcaster());
            RoomInfoCache.getInstance().setPkId(data.getPk_id());
            //正在pk了
            RoomInfoCache.getInstance().setRoomState(RoomState.PK);

            // Cache updates happen immediately on the caller's thread. Only the relay start and
            // the view work are deferred to the handler.
            post(new PkStartTask(data));
        } else {
            RoomInfoCache.getInstance().setRoomBoradCastUser(data.getBroadcaster());
        }
    }

    @Override
    public void onRoomMessage(final BaseRoomMsg msg) {
        post(new Runnable() {
            @Override
            public void run() {
                // Messages flagged for the anchor are not shown on the master's own client. Every
                // other message becomes a toast.
                if (msg.getTo_anchor() == 1 && RoomInfoCache.getInstance().isMaster()) {
                    return;
                }
                UserViewUtils.showToast(msg.getMsg());
            }
        });
    }

    /**
     * Only stops the Agora channel relay that PkStartTask started.
     */
    public void resetPkTimer() {
        AgoraManager.getInstance().stopChannelRelay();
    }

    /**
     * Deferred part of the PK start, run on the handler after onPkStartData has already updated
     * RoomInfoCache.
     */
    class PkStartTask implements Runnable {
        final RoomPKStartResponse.RoomPKStartData data;

        PkStartTask(RoomPKStartResponse.RoomPKStartData data) {
            this.data = data;
        }

        @Override
        public void run() {
            // A null or empty cached room id skips everything, including the relay start, although
            // the cache already says PK.
            if (TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid())) {
                return;
            }

            if (data == null) {
                return;
            }

            AgoraManager.getInstance().startChannelRelay(data.getRelayConfig());

            // A zero or negative pk or ready time still starts the relay but shows no invite.
            // StartDismissCallback then never runs, and pkView.onPkStart is not called.
            if (data.getPk_time() > 0 && data.getReady_time() > 0) {
                if (pkView != null) {
                    pkView.onPkInvite(data, new StartDismissCallback(this));
                }
            }
        }

        /**
         * Finishes the start once the invite view is dismissed. It keeps the task so it can reach
         * the same start data.
         */
        class StartDismissCallback implements DismissListener{

            final PkStartTask task;

            StartDismissCallback(PkStartTask task) {
                this.task = task;
            }

            @Override
            public void onDismiss() {
                // A missing relay config on the master's side is only logged; the start continues.
                if (RoomInfoCache.getInstance().isMaster() && task.data.getRelayConfig() == null) {
                    LogUtil.getInstance().error("the data is error from server");
                }

                // Broadcasters and honor are refreshed on the activity before pkView.onPkStart, so
                // the activity is updated first.
                if (pkView != null) {
                    activity.refreshBroadcastUsers(task.data.getBroadcaster());
                    activity.setRoomHonor(RoomInfoCache.getInstance().getHonor());
                    pkView.onPkStart(task.data);
                }
            }
        }
    }
}
