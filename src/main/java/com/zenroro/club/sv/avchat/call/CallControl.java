/*
 * Runs the per-call side tasks for the call passed to start. A background thread calls
 * updateCallDuration on the manager singleton every 500 ms while isInCall holds. sendKoufei gets
 * the elapsed call time from its caller, sends a billing request once per minute, and schedules
 * snapshot checks. A snapshot bitmap is uploaded, and the returned key is sent to the illegal
 * endpoint; a failure at any stage ends in onSheHuangCheckBack. start must run first so that call
 * is set, since the network steps return early while it is null, and reset clears it again.
 */
package com.zenroro.club.sv.avchat.call;

import android.graphics.Bitmap;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.core.ui.upload.FileUploader;
import com.zenroro.club.sv.core.ui.upload.UploadListener;
import com.zenroro.club.sv.bean.http.RechargeSuccessResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.Map;

public class CallControl {
    /**
     * Reads the P2pAvChatManager singleton rather than this controller's call field, so the loop
     * ends only when isInCall turns false. An interrupt is printed and the loop goes on.
     */
    private static class CallTimerThread extends Thread {
        @Override
        public void run() {
            while (P2pAvChatManager.getInstance().isInCall()) {
                try {
                    sleep(500);
                    P2pAvChatManager.getInstance().updateCallDuration();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts at minus one minute so the first sendKoufei tick charges at once: time 0 gives 0 -
     * (-60000) = 60000, which reaches koufeiTiming.
     */
    private long lastKoufeiTime = -60 * 1000;
    /**
     * Created once in start and reused while non-null; reset only drops the reference, and the
     * thread's own loop decides when it ends.
     */
    private CallTimerThread heartbeatThread;
    private boolean timerEnabled = false;
    private P2pAvChatManager call;

    /**
     * Set true by start; the first sendKoufei tick with the timer enabled clears it, schedules the
     * first check and sets sheHuangTime.
     */
    private boolean firstTick = true;

    /**
     * Call-time mark, in ms, of the last snapshot check. The first tick sets it to time + 30000,
     * so the next periodic check waits until time reaches first tick + 60000. After that, checks
     * run every 30000 ms.
     */
    private long sheHuangTime = 0;
    private FileUploader screenshotter;

    /**
     * Asks the current call for a snapshot; does nothing once reset has cleared call.
     */
    private void sheHuangCheck() {
        LogUtil.getInstance().debug("AgoraAVChatControl", "sheHuangCheck-->time:" + sheHuangTime);

        if (call == null) {
            return;
        }

        call.requestSnapshot(null);
    }

    /**
     * A null bitmap counts as a failed check. Otherwise the bitmap is uploaded, and the listener
     * built in start continues with checkIllegalFile or onSheHuangCheckBack. If reset has already
     * cleared screenshotter, the bitmap is dropped.
     */
    void onSnapshotResult(Bitmap bitmap) {
        LogUtil.getInstance().debug("AgoraAVChatControl", "takeSnapshotResult-->bitmap:" + bitmap);
        if (bitmap == null) {
            onSheHuangCheckBack();
        } else {
            if (screenshotter != null) {
                screenshotter.uploadBitmap(bitmap);
            }
        }
    }

    /**
     * Reports one billing tick for the current call; nochatting is 1 once the call is no longer in
     * progress. The result decides whether the call goes on: 1 keeps it, -5 hangs up and opens the
     * recharge page, and -10007 or any other value hangs up and shows the server message.
     */
    private void sendRealtimeSpend() {

        if (call == null) {
            return;
        }
        int isCancel = call.isInCall() ? 0 : 1;
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("cat", call.getCallDirection() == CallType.AUDIO.getValue() ? "voiceMin" : "liveMin");
        params.put("touid", call.getPeerAccount());
        params.put("nochatting", isCancel + "");
        params.put("uuid", call.getSessionKey());
        params.put("rt_id", call.getRtId());
        if (CallLauncher.parseChatType(call.getChannelKey()) == ChatType.Fast) {
            params.put("chat_from", "fast");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/im/realtime_spend"),
                new RequestParams(params),
                new HttpResponseCallback(RechargeSuccessResponse.class) {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // reset may have cleared call while the request was in flight.
                        if (call == null) return;
                        if (response.getResult() == -5) {
                            Analytics.report("analy_chart_hungup_type", "window_change_coin_less");
                            call.hangUp(true);
                            call.showRechargePage();
                        } else if (response.getResult() == -10007) {
                            Analytics.report("analy_chart_hungup_type", "100007_coin_less");
                            call.hangUp(true);
                            UserViewUtils.showToast(response.getMsg());
                        } else if (response.getResult() != 1) {
                            Analytics.report("analy_chart_hungup_type", "other");
                            call.hangUp(true);
                            UserViewUtils.showToast(response.getMsg());
                        }

                        // Reached after every branch above, including a hang-up. The coin balance
                        // is passed on only when data is present and the value is 0 or more.
                        RechargeSuccessResponse cmd = (RechargeSuccessResponse) response;
                        if (cmd.getData() == null) {
                            return;
                        }
                        int myCoin = cmd.getData().get_mycoin();
                        if (myCoin > -1){
                            call.onVideoRendered(myCoin);
                        }
                    }
                });
    }

    /**
     * Minimum call time, in ms, between two billing requests.
     */
    private static final int koufeiTiming = 60 * 1000;
    private static final long sheHuangInterval = 1000 * 30;//定时时长毫秒
    /**
     * Added to the first tick's time to set sheHuangTime, so it delays the second check; the first
     * check itself runs 500 ms after that tick.
     */
    private static final int checkAfterCallStarted = 1000 * 30; //第一次鉴别时间毫秒

    /**
     * @param time duration of call when checking was called.
     */
    void sendKoufei(final long time) {

        // Example: lastKoufeiTime 60000 and time 119500 give 59500, which is under a minute, so
        // nothing is sent; at time 120000 the gap reaches 60000.
        long koufeiTime = time - lastKoufeiTime;

        if (koufeiTime >= koufeiTiming) { //每隔1分钟收取一次钱
            // The request is posted to the main thread and rechecks isInCall there, because the
            // call may end before the runnable runs. lastKoufeiTime moves forward at once, so
            // later ticks within the same minute post nothing.
            AppExecutor.runOnMain(new Runnable() {
                @Override
                public void run() {
                    LogUtil.getInstance().debug("AgoraAVChatControl", "sendMessageKF-->koufeiTime:" + koufeiTime + ",time:" + time + ",kfTime:" + lastKoufeiTime);
                    if (call != null && call.isInCall()) {
                        sendRealtimeSpend();
                    }
                }
            });
            lastKoufeiTime = time;
        }

        if (timerEnabled) {
            if (firstTick) {
                firstTick = false;
                sheHuangTime = time + checkAfterCallStarted;
                // The first check is posted 500 ms later; unlike the periodic branch, it checks
                // only that call is non-null, not isInCall.
                AppExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sheHuangCheck();
                    }
                }, 500);
            } else {
                long diff = time - sheHuangTime;
                if (diff >= sheHuangInterval) {
                    if (call != null) {
                        if (call.isInCall()) {
                            sheHuangCheck();
                        }
                    }
                    // Moves even when no check ran because the call had ended, so the 30 s spacing
                    // still holds.
                    sheHuangTime = time;
                }
            }
        }
    }

    /**
     * Calls onCheckFailed only while sheHuangTime is under 90000, which covers the early checks.
     * With the first tick at 0, it reads 30000 during the first check and 60000 after the second;
     * from the third check on it is at least 90000, and failures are only logged.
     */
    private void onSheHuangCheckBack() {
        LogUtil.getInstance().debug("onSheHuangCheckBack:" + sheHuangTime);
        if (sheHuangTime < 90 * 1000) {
            if (call != null && call.getCallback() != null) {
                call.getCallback().onCheckFailed();
            }
        }
    }

    /**
     * Sends the uploaded snapshot's key for review; first=1 marks the same early window that
     * onSheHuangCheckBack uses. Only result 4 hangs up the call; a network failure or any other
     * result goes to onSheHuangCheckBack.
     */
    private void checkIllegalFile(String fileKey) {
        if (call == null) {
            return;
        }
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("rt_id", call.getRtId());
        params.put("file_key", fileKey);
        if (sheHuangTime < 90 * 1000) {
            params.put("first", "1");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/illegal"),
                new RequestParams(params),
                new HttpResponseCallback(RechargeSuccessResponse.class) {
                    @Override
                    public void onFailure(Throwable e) {
                        onSheHuangCheckBack();
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // The condition reduces to result != 4, since a result of 1 is already not
                        // 4.
                        if (response.getResult() == 1 || response.getResult() != 4) {
                            onSheHuangCheckBack();
                        } else {//包含涉黄
                            Analytics.report("analy_chart_hungup_type", "relate_yellow");
                            if (call != null) {
                                call.hangUp(true);
                            }
                        }
                    }

                });
    }

    /**
     * Returns the controller to idle between calls. firstTick is left false, so a tick that
     * arrives before the next start skips the first-check branch until start sets it true again.
     */
    public void reset() {

        if (heartbeatThread != null) {
            heartbeatThread = null;
        }
        // Restores the minus-one-minute start so the next call charges on its first tick.
        lastKoufeiTime = -60 * 1000;
        sheHuangTime = 0;
        call = null;
        firstTick = false;
        if (screenshotter != null) {
            screenshotter.reset();
        }
        screenshotter = null;

    }

    /**
     * Binds this controller to a call and decides whether snapshot checks run. Each start builds a
     * new FileUploader and replaces the previous reference.
     */
    public void start(P2pAvChatManager callControl, boolean enableTimer) {

        if (heartbeatThread == null) {
            heartbeatThread = new CallTimerThread();
            heartbeatThread.start();
        }
        call = callControl;

        firstTick = true;
        timerEnabled = enableTimer;

        // A successful upload passes its key to checkIllegalFile; an upload error counts as a
        // failed check.
        screenshotter = new FileUploader(new UploadListener() {
            @Override
            public void onDone(String key) {
                checkIllegalFile(key);
            }

            @Override
            public void onError(int reason) {
                super.onError(reason);
                onSheHuangCheckBack();
            }
        });
    }
}
