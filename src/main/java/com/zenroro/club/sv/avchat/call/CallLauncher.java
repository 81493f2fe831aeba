/*
 * Opens the call screen from the activity held in LoveClubApplication.currentActivity. Both entry
 * points store the call details in the P2pAvChatManager singleton before starting
 * AgoraAVChatActivity, and the Intent itself carries no extras. parseChatType maps a channel key
 * string to a ChatType.
 */
package com.zenroro.club.sv.avchat.call;

import android.app.Activity;
import android.content.Intent;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivity;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

public class CallLauncher {

    /**
     * Only the exact keys yueliao and feed are recognised. Null and any other key, including a
     * change of case, fall back to IM, and Fast is never returned here.
     */
    public static ChatType parseChatType(String channelKey) {
        if (channelKey != null) {
            if (channelKey.equals("yueliao")) {
                return ChatType.Mission;
            } else if (channelKey.equals("feed")) {
                return ChatType.Feed;
            }
        }

        return ChatType.IM;
    }

    /**
     * Does nothing when no current activity is recorded. Direction 3 skips setCallInfo, so the
     * manager keeps the call info it already holds. imCheck must be non-null here, since setRt_id
     * is called on it directly.
     */
    public static void startCall(String account,
                                 int callType,
                                 int aVChatDirection,
                                 ImCheckResponse.ImCheck imCheck,
                                 boolean kuoeiReal,
                                 String channelKey,
                                 String channelId) {
        Activity activity = LoveClubApplication.currentActivity;
        if (activity != null) {
            imCheck.setRt_id(channelId);
            if (aVChatDirection != 3) {
                P2pAvChatManager.getInstance().setCallInfo(account, callType, aVChatDirection, imCheck, channelKey, kuoeiReal);
            }
            Intent intent = new Intent(activity, AgoraAVChatActivity.class);
            if (imCheck != null) {
                // The session flag comes from imCheck's getHuangup_immedia_flg and is set before
                // the activity starts.
                P2pAvChatManager.getInstance().setSessionFlag(imCheck.getHuangup_immedia_flg());
            }
            activity.startActivity(intent);
            // The new screen slides in from the bottom while the old one fades out.
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.page_alpha_out);
        }
    }

    /**
     * Unlike startCall, switches AgoraManager to P2P and runs the RoomInfoCache and analytics
     * steps before checking for an activity, so they run even when no screen opens. It always
     * passes true as the last setCallInfo flag and sets no transition.
     */
    public static void startP2pCall(String account,
                                    int callType,
                                    int aVChatDirection,
                                    ImCheckResponse.ImCheck imCheck,
                                    String channelKey) {
        AgoraManager.getInstance().changeCallType(AgoraManager.CallType.P2P);
        RoomInfoCache.finishGotoCallP2pCall();
        Analytics.report("analy_start_chart", callType + "");

        Activity activity = LoveClubApplication.currentActivity;
        if (activity != null) {
            if (aVChatDirection != 3) {
                P2pAvChatManager.getInstance().setCallInfo(account, callType, aVChatDirection, imCheck, channelKey, true);
            }

            Intent intent = new Intent(activity, AgoraAVChatActivity.class);
            if (imCheck != null) {
                P2pAvChatManager.getInstance().setSessionFlag(imCheck.getHuangup_immedia_flg());
            }
            activity.startActivity(intent);
        }
    }

}
