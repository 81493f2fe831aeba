/*
 * Wraps the server calls that gate and bill chats and real-time calls: checking whether a message
 * or call may go ahead, charging a sent message, asking for, accepting, denying and checking a
 * real-time call, and fetching a session's cost. Each request starts from
 * UserViewUtils.buildUserParams, adds its own keys and sends a GET to a path on the API host. Both
 * outcomes end in the listener's result, with null standing for failure. Outgoing calls enter
 * through avChatCheck, which may stop at a beauty-settings screen or wait on a price-tips dialog
 * before askForRealtime sends the request. Static fields shared by every instance drop a repeated
 * ask or accept aimed at the same user within a short window.
 */
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.bean.http.ImHuangupResponse;
import com.zenroro.club.sv.bean.http.RechargeSuccessResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.avchat.call.ChatType;
import com.zenroro.club.sv.avchat.call.CallLauncher;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.msg.activity.AVChatBeautySettingsActivity;
import com.zenroro.club.sv.dialog.PriceTipsDialog;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.filter.ContentCodec;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import net.config.HttpResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class RechargeHelper {
    /**
     * Repeat-suppression state: lastAcceptRealTime and lastRecevitTouid serve receiveAVChat, while
     * lastAskTime and lasTouid serve askForRealtime. Because these fields are static, a repeat
     * sent through a different RechargeHelper instance is also dropped.
     */
    static long lastAcceptRealTime = 0L;
    static long lastAskTime = 0L;
    static String lastRecevitTouid = "";
    static String lasTouid = "";
    /** Each request answers the listener set when it is sent, not one set while it is pending. */
    public RechargeResultListener rechargeResultListener;
    private int reflext_coin_flg;

    /**
     * Receives each request's outcome. On success result gets the parsed response, and on any
     * failure it gets null, so implementations must null-check before use.
     */
    public interface RechargeResultListener {
        void result(HttpBaseResponse httpBaseResponse);
    }

    public RechargeResultListener getRechargeResultListener() {
        return this.rechargeResultListener;
    }

    public void setRechargeResultListener(RechargeResultListener rechargeResultListener) {
        this.rechargeResultListener = rechargeResultListener;
    }

    public int getReflext_coin_flg() {
        return this.reflext_coin_flg;
    }

    public void setReflext_coin_flg(int reflext_coin_flg) {
        this.reflext_coin_flg = reflext_coin_flg;
    }

    /**
     * Asks the server for the cost of the session identified by rtId with tuid. type and hangup
     * are sent as decimal strings exactly as given.
     */
    public void getSessionCost(String tuid, int type, int hangup, String fromType, String rtId) {
        HashMap buildUserParams = UserViewUtils.buildUserParams();
        buildUserParams.put("tuid", tuid);
        buildUserParams.put("type", "" + type);
        buildUserParams.put("hangup", hangup + "");
        // Any chat type other than Fast or Mission leaves chat_from out of the request entirely.
        if (CallLauncher.parseChatType(fromType) == ChatType.Fast) {
            buildUserParams.put("chat_from", "fast");
        } else if (CallLauncher.parseChatType(fromType) == ChatType.Mission) {
            buildUserParams.put("chat_from", "yueliao");
        }
        buildUserParams.put("rt_id", rtId);
        final RechargeResultListener listener = this.rechargeResultListener;
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/getsessioncost"), new RequestParams(buildUserParams), new HttpResponseCallback(ImHuangupResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (listener != null) {
                    listener.result(httpBaseResponse);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    listener.result((HttpBaseResponse) null);
                }
            }
        });
    }

    /**
     * Pre-check before a message or call. It shows the optional dialog and sends the target, then
     * the message text and category when a message is given, then the call type and the chat
     * source. The dialog is dismissed on either outcome before the listener is told.
     */
    public void imCheck(final LoadingDialog loadingDialog, String touid, CallType callType, IMMessage message, String fromType) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> buildUserParams = UserViewUtils.buildUserParams();
        buildUserParams.put("touid", touid);
        // With a null message, neither msg nor cat is sent; only touid, type and chat_from go out.
        if (message != null) {
            String msg = null;
            // Text messages send their decoded body, and big-face, dynamic gift and dynamic
            // comment messages send their push text. Any other type sends no msg but still sends
            // cat.
            if (ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.text) {
                msg = ContentCodec.decode(message.getContent());
            } else if (ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_bqmm_big_face || ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_dynamic_gift || ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_dynamic_comment) {
                msg = message.getPushContent();
                LogUtil.getInstance().error(msg);
            }
            if (!TextUtils.isEmpty(msg)) {
                buildUserParams.put("msg", msg);
            }
            // For example, an image message gets "pic" from getCategory and an audio message gets
            // "voice".
            buildUserParams.put("cat", getCategory(ClubMessageType.getClubMsgTypeEnum(message).getValue()));
        }
        // Maps null to "1", AUDIO to "3", VIDEO to "4" and any other call type to "1".
        // askForRealtime and receiveAVChat use the same mapping.
        buildUserParams.put("type", callType == null ? "1" : callType == CallType.AUDIO ? "3" : callType == CallType.VIDEO ? "4" : "1");
        if (CallLauncher.parseChatType(fromType) == ChatType.Fast) {
            buildUserParams.put("chat_from", "fast");
        } else if (CallLauncher.parseChatType(fromType) == ChatType.Mission) {
            buildUserParams.put("chat_from", "yueliao");
        } else if (CallLauncher.parseChatType(fromType) == ChatType.Feed) {
            buildUserParams.put("chat_from", "feed");
        }
        final RechargeResultListener listener = this.rechargeResultListener;
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/im/check"), new RequestParams(buildUserParams), new HttpResponseCallback(ImCheckResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                // The dialog is dismissed in both callbacks, so it closes whether or not the
                // request succeeds.
                if (loadingDialog != null) {
                    LoadingDialog.dismiss(loadingDialog);
                }
                if (listener != null) {
                    listener.result(httpBaseResponse);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (loadingDialog != null) {
                    LoadingDialog.dismiss(loadingDialog);
                }
                if (listener != null) {
                    listener.result((HttpBaseResponse) null);
                }
            }
        });
    }

    /**
     * Sends the request to start a real-time call and is reached only through avChatCheck and its
     * helpers. The dialog is shown without a null check, so callers must pass a non-null
     * LoadingDialog. A dropped repeat returns early, so the listener hears nothing for it.
     */
    private void askForRealtime(final LoadingDialog loadingDialog, String touid, CallType callType, String fromType) {
        // Ignore a repeated request to the same user within 3 seconds
        if (touid != null && touid.equalsIgnoreCase(lasTouid) && !TimeUtil.checkIsTimeOut(lastAskTime, 3000)) {
            return;
        }
        // The target and time are recorded before the request goes out, so the window runs from
        // the attempt. A repeat is dropped even while the first request is still in flight. A null
        // touid skips the check, and null is stored as the last target.
        lasTouid = touid;
        lastAskTime = System.currentTimeMillis();
        loadingDialog.show();
        HashMap<String, String> buildUserParams = UserViewUtils.buildUserParams();
        buildUserParams.put("touid", touid);
        buildUserParams.put("type", callType == null ? "1" : callType == CallType.AUDIO ? "3" : callType == CallType.VIDEO ? "4" : "1");
        if (CallLauncher.parseChatType(fromType) == ChatType.Fast) {
            buildUserParams.put("chat_from", "fast");
        } else if (CallLauncher.parseChatType(fromType) == ChatType.Mission) {
            buildUserParams.put("chat_from", "yueliao");
        }
        final RechargeResultListener listener = this.rechargeResultListener;
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/askforrealtime"), new RequestParams(buildUserParams), new HttpResponseCallback(ImCheckResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                // The dialog stays up until the server answers, through either callback.
                LoadingDialog.dismiss(loadingDialog);
                if (listener != null) {
                    listener.result(httpBaseResponse);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                LoadingDialog.dismiss(loadingDialog);
                if (listener != null) {
                    listener.result((HttpBaseResponse) null);
                }
            }
        });
    }

    /**
     * Maps a message type value to the cat string: text and big-face give "words", audio gives
     * "voice", the three bar types give "baf", image gives "pic", and anything else falls back to
     * "words". For example, ClubMessageType.image.getValue() fails the first test, misses the
     * audio and bar checks and returns "pic".
     */
    public String getCategory(int i) {
        if (i != ClubMessageType.text.getValue() && i != ClubMessageType.custom_bqmm_big_face.getValue()) {
            return i == ClubMessageType.audio.getValue() ? "voice" : i == ClubMessageType.custom_bar_text.getValue() || i == ClubMessageType.custom_bar_image.getValue() || i == ClubMessageType.custom_bar_audio.getValue() ? "baf" : i == ClubMessageType.image.getValue() ? "pic" : "words";
        }
        return "words";
    }

    /**
     * This overload passes null for both extras, so neither source nor dynamic_id is sent.
     */
    public void sendMessageKF(String touid, String cat, String uuid, IMMessage message, String fromType) {
        sendMessageKF(touid, cat, uuid, message, fromType, (String) null, (String) null);
    }

    /**
     * Reports a sent message to chat_spend for charging. cat and uuid are used exactly as the
     * caller gives them; cat is not computed through getCategory here.
     */
    public void sendMessageKF(String touid, String cat, String uuid, IMMessage message, String fromType, String dynamicId, String source) {
        Map buildUserParams = UserViewUtils.buildUserParams();
        buildUserParams.put("cat", cat);
        buildUserParams.put("touid", touid);
        buildUserParams.put("uuid", uuid);
        // Only presence matters here: any non-null source, whatever its value, is sent as "1".
        if (source != null) {
            buildUserParams.put("source", "1");
        }
        String msg = null;
        // Extracts msg the same way imCheck does, but without logging. The message is expected to
        // be non-null, since its type is read without a check.
        if (ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.text) {
            msg = ContentCodec.decode(message.getContent());
        } else if (ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_bqmm_big_face || ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_dynamic_gift || ClubMessageType.getClubMsgTypeEnum(message) == ClubMessageType.custom_dynamic_comment) {
            msg = message.getPushContent();
        }
        if (!TextUtils.isEmpty(msg)) {
            buildUserParams.put("msg", msg);
        }
        // Unlike imCheck, this request sends no chat_from for Feed chats.
        if (CallLauncher.parseChatType(fromType) == ChatType.Fast) {
            buildUserParams.put("chat_from", "fast");
        } else if (CallLauncher.parseChatType(fromType) == ChatType.Mission) {
            buildUserParams.put("chat_from", "yueliao");
        }
        // A null or empty dynamicId is left out of the request.
        if (!TextUtils.isEmpty(dynamicId)) {
            buildUserParams.put("dynamic_id", dynamicId);
        }
        final RechargeResultListener listener = this.rechargeResultListener;
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/im/chat_spend"), new RequestParams(buildUserParams), new HttpResponseCallback(RechargeSuccessResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (listener != null) {
                    listener.result(httpBaseResponse);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    listener.result((HttpBaseResponse) null);
                }
            }
        });
    }

    /**
     * Last gate before askForRealtime. A PriceTipsDialog is shown only when three things hold:
     * priceTips is non-empty, the stored avchat_price_tips preference is true (true when unset),
     * and isFemaleUser returns false. In that case the request waits for the dialog's dismiss
     * callback; otherwise the request is sent at once.
     */
    private void avChatPriceTipsCheck(Context context, final LoadingDialog loadingDialog, final String touid, final CallType callType, String priceTips, final String fromType) {
        if (!TextUtils.isEmpty(priceTips) && (Boolean) UserLoginInfo.getInstance().getSpUtils().get("avchat_price_tips", Boolean.TRUE) && !UserSession.getInstance().isFemaleUser()) {
            PriceTipsDialog priceTipsDialog = new PriceTipsDialog(context, priceTips);
            priceTipsDialog.setOnDismissListener(new Runnable() {
                @Override
                public void run() {
                    RechargeHelper.this.askForRealtime(loadingDialog, touid, callType, fromType);
                }
            });
            priceTipsDialog.show();
            // This return keeps the request from also going out immediately, so it is sent once,
            // from the dismiss callback.
            return;
        }
        askForRealtime(loadingDialog, touid, callType, fromType);
    }

    /**
     * Handles a video call when getSex() returns 2 and the beauty_im_face_first flag is still true
     * (true when unset). In that case the flag is cleared and AVChatBeautySettingsActivity opens
     * with touid, fromType and priceTips but not callType; no request is sent on that path. Every
     * other case goes on to avChatPriceTipsCheck.
     */
    private void avChatBeautyCheck(Context context, LoadingDialog loadingDialog, String touid, CallType callType, String priceTips, String fromType) {
        if (callType != CallType.VIDEO || UserLoginInfo.getInstance().getSex() != 2) {
            avChatPriceTipsCheck(context, loadingDialog, touid, callType, priceTips, fromType);
        } else if ((Boolean) UserLoginInfo.getInstance().getSpUtils().get("beauty_im_face_first", Boolean.TRUE)) {
            // The dialog is closed here because no request follows on this path, so nothing in
            // this class would dismiss it.
            loadingDialog.dismiss();
            // The flag is cleared before launching, so the settings screen opens only on the first
            // qualifying video call.
            UserLoginInfo.getInstance().getSpUtils().put("beauty_im_face_first", Boolean.FALSE);
            Intent intent = new Intent(context, AVChatBeautySettingsActivity.class);
            intent.putExtra("touid", touid);
            intent.putExtra("fromType", fromType);
            intent.putExtra("priceTips", priceTips);
            context.startActivity(intent);
        } else {
            avChatPriceTipsCheck(context, loadingDialog, touid, callType, priceTips, fromType);
        }
    }

    /**
     * Entry point for placing an outgoing call. Mission chats must pass
     * Navigator.checkRoomEntry(5) and then go straight to askForRealtime, skipping the beauty and
     * price-tips steps. All other chats must pass checkRoomEntry(1) and then go through
     * avChatBeautyCheck. When the entry check fails, nothing further happens: no dialog and no
     * request.
     */
    public void avChatCheck(Context context, final LoadingDialog loadingDialog, final String touid, final CallType callType, final String priceTips, final String fromType) {
        if (CallLauncher.parseChatType(fromType) == ChatType.Mission) {
            if (!Navigator.checkRoomEntry(5)) {
                return;
            }
            askForRealtime(loadingDialog, touid, callType, fromType);
        } else if (Navigator.checkRoomEntry(1)) {
            avChatBeautyCheck(context, loadingDialog, touid, callType, priceTips, fromType);
        }
    }

    /**
     * Tells the server a real-time call was declined, sending the caller's connectingState as a
     * decimal string along with rtId.
     */
    public void refuseFastIM(String tuid, CallType callType, String fromType, int connectingState, String rtId) {
        HashMap buildUserParams = UserViewUtils.buildUserParams();
        buildUserParams.put("tuid", tuid);
        // Only VIDEO yields "4"; null, AUDIO and every other type yield "3". The other call
        // requests send "1" for null instead.
        buildUserParams.put("type", (callType == null || callType == CallType.AUDIO || callType != CallType.VIDEO) ? "3" : "4");
        if (CallLauncher.parseChatType(fromType) == ChatType.Fast) {
            buildUserParams.put("chat_from", "fast");
        } else if (CallLauncher.parseChatType(fromType) == ChatType.Mission) {
            buildUserParams.put("chat_from", "yueliao");
        }
        buildUserParams.put("connecting_state", "" + connectingState);
        buildUserParams.put("rt_id", rtId);
        final RechargeResultListener listener = this.rechargeResultListener;
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/deny_realtime"), new RequestParams(buildUserParams), new HttpResponseCallback(ImCheckResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (listener != null) {
                    listener.result(httpBaseResponse);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    listener.result((HttpBaseResponse) null);
                }
            }
        });
    }

    /**
     * Accepts an incoming real-time call; no loading dialog is involved.
     */
    public void receiveAVChat(String touid, CallType callType, String fromType, String rtId) {
        // Ignore a repeated accept for the same user within 3 seconds
        if (touid == null || (!touid.equalsIgnoreCase(lastRecevitTouid) || TimeUtil.checkIsTimeOut(lastAcceptRealTime, 3000))) {
            // These are recorded before sending, so a second accept right after is dropped even
            // while the first is in flight or if it fails.
            lastRecevitTouid = touid;
            lastAcceptRealTime = System.currentTimeMillis();
            HashMap<String, String> buildUserParams = UserViewUtils.buildUserParams();
            buildUserParams.put("touid", touid);
            buildUserParams.put("type", callType == null ? "1" : callType == CallType.AUDIO ? "3" : callType == CallType.VIDEO ? "4" : "1");
            buildUserParams.put("rt_id", rtId);
            if (CallLauncher.parseChatType(fromType) == ChatType.Fast) {
                buildUserParams.put("chat_from", "fast");
            } else if (CallLauncher.parseChatType(fromType) == ChatType.Mission) {
                buildUserParams.put("chat_from", "yueliao");
            }
            final RechargeResultListener listener = this.rechargeResultListener;
            HttpApi.sendGet(DomainConfig.withApiHost("/social/im/accept_realtime"), new RequestParams(buildUserParams), new HttpResponseCallback(ImCheckResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse httpBaseResponse) {
                    if (listener != null) {
                        listener.result(httpBaseResponse);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (listener != null) {
                        listener.result((HttpBaseResponse) null);
                    }
                }
            });
        }
    }

    /**
     * Checks a real-time call by rtId alone. The optional dialog is shown while the request runs
     * and dismissed on either outcome before the listener gets the response, or null on failure.
     */
    public void agoraAVChatReceiveCheck(final LoadingDialog loadingDialog, String rtId) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> buildUserParams = UserViewUtils.buildUserParams();
        buildUserParams.put("rt_id", rtId);
        final RechargeResultListener listener = this.rechargeResultListener;
        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/check_realtime"), new RequestParams(buildUserParams), new HttpResponseCallback(ImCheckResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (loadingDialog != null) {
                    LoadingDialog.dismiss(loadingDialog);
                }
                if (listener != null) {
                    listener.result(httpBaseResponse);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (loadingDialog != null) {
                    LoadingDialog.dismiss(loadingDialog);
                }
                if (listener != null) {
                    listener.result((HttpBaseResponse) null);
                }
            }
        });
    }
}
