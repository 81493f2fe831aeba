/*
 * Presents a bottom-anchored sheet with an input panel for sending one chat message, gift or call
 * request to the user whose id arrives in the "receiverId" extra. onCreate builds the NIM P2P
 * Container and InputPanel with this activity as the ModuleProxy, so the panel calls back into
 * sendMessage, sendGiftMessage and startAudioVideoCall. Those three refuse to act until
 * fetchChatRoomInfo has filled energyBean from the server. Text messages go through a
 * RechargeHelper check unless coin, sweet level and private-message flag all pass locally, then
 * are sent through MsgService. Every completed send ends in sendMsgSuccess, which returns
 * RESULT_OK and closes the sheet.
 */
package com.zenroro.club.sv.msg.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.http.ImCheckResponse;
import com.zenroro.club.sv.bean.http.RechargeSuccessResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.my.view.CloseFriendDialog;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.util.ErrorMessages;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nim.uikit.bean.EnergyQMDResponse;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import net.config.HttpResponseCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The single RechargeHelper instance holds one result listener at a time, so each caller installs
 * its listener right before the helper call whose result it must handle.
 */
public class IMStrangerCardMsgActivity extends BaseActivity implements ModuleProxy {


    private InputPanel inputPanel;
    private SessionCustomization sessionCustomization;
    private Container container;
    private String receiverId;
    private String nickname;

    /**
     * Stays null until the chat_room request returns result 1 with data; every send path checks it
     * and shows error message 4 while it is null.
     */
    private EnergyQMDBean energyBean;

    /**
     * Skipped when receiverId is empty or is the logged-in user's own uid; the uid is prefixed
     * with "" so it can be compared as a String. Only a result of 1 with non-null data sets
     * energyBean, copies its bean, gold and coin counts into UserSession and refreshes the
     * sweet-level gifts in the panel.
     */
    private void fetchChatRoomInfo() {
        if (!TextUtils.isEmpty(receiverId) && !receiverId.equals("" + UserLoginInfo.getInstance().getUid())) {
            Map<String, String> params = UserViewUtils.buildUserParams();
            params.put("tuid", receiverId);
            HttpApi.sendGet(DomainConfig.withApiHost("/social/im/chat_room"), new RequestParams(params), new HttpResponseCallback(EnergyQMDResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse response) {
                    if (response.getResult() == 1) {
                        EnergyQMDResponse meEnergyResponse = (EnergyQMDResponse) response;
                        if (meEnergyResponse.getData() != null) {
                            energyBean = meEnergyResponse.getData();
                            UserSession.getInstance().setBeanCount(energyBean.getBean());
                            UserSession.getInstance().setGold(energyBean.getGold());
                            UserSession.getInstance().setCoin(energyBean.getCoin());
                            inputPanel.updateSweetGifts(energyBean.getSweetLevel());
                        }
                    }
                }
            });
        }
    }


    /**
     * The return value only says the message was accepted; on the checked path the actual send
     * happens later in the listener. Example: coin 1500, sweet level 2 and private-msg 1 sends at
     * once, while coin 999 or sweet level 0 goes through imCheck first.
     */
    @Override
    public boolean sendMessage(IMMessage message, File file) {
        if (energyBean == null) {
            UserViewUtils.showToast(ErrorMessages.getErrorMessage(4));
            return false;
        }
        if (energyBean.getCoin() < 1000L || energyBean.getSweetLevel() < 1 || energyBean.getPrivateMsg() != 1) {
            // The loading dialog is handed to imCheck below, which receives the same message and
            // receiver.
            LoadingDialog loading = LoadingDialog.show(this, "正在发送中", true);
            // Installed before imCheck so the check's response reaches this listener rather than
            // one left by an earlier send.
            rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                @Override
                public void result(HttpBaseResponse response) {
                    // A null response means the check did not complete; the typed text is cleared
                    // and nothing is sent.
                    if (response == null) {
                        inputPanel.clearInputText();
                        UserViewUtils.showToast("您的网络不稳定哟");
                    } else {
                        if (response.getResult() == 1) {
                            ImCheckResponse imCheckResponse = (ImCheckResponse) response;
                            // The coin value is overwritten only when the server returns a
                            // non-negative _mycoin; the message is sent either way once the result
                            // is 1.
                            if (imCheckResponse.getData() != null && imCheckResponse.getData().get_mycoin() >= 0) {
                                energyBean.setCoin(imCheckResponse.getData().get_mycoin());
                            }
                            disablePushAndRoaming(message);
                            sendIMMessage(message);
                        } else if (response.getResult() == -5) {
                            Navigator.openPayDialog();
                        } else {
                            // Only the 12 and 20 branches assign this; the -10013 branch and the
                            // fallback both return early, so dialog.show() below is reached only
                            // with a non-null dialog.
                            Dialog dialog = null;
                            if (response.getResult() == 12) {
                                dialog = new CloseFriendDialog(new WeakReference<>(IMStrangerCardMsgActivity.this), receiverId, 2, new CloseFriendDialog.CloseFriendListener() {
                                    @Override
                                    public void onBecameCloseFriend() {
                                        UserViewUtils.showToast("恭喜你成为Ta的密友");
                                    }
                                });
                            } else if (response.getResult() == 20) {
                                final CommonDialog authDialog = new CommonDialog(IMStrangerCardMsgActivity.this);
                                dialog = authDialog;
                                authDialog.setMessage("为保护账户安全，你需完成芝麻认证/实名认证/视频认证中的任意一项后，才可发送消息。");
                                authDialog.setPositiveButton("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        authDialog.dismiss();
                                    }
                                });
                                authDialog.setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        authDialog.dismiss();
                                    }
                                });
                            } else if (response.getResult() == -10013) {
                                final CommonDialog commonDialog = new CommonDialog(IMStrangerCardMsgActivity.this);
                                commonDialog.setMessage(response.getMsg());
                                commonDialog.setPositiveButton(UserViewUtils.getString4(R.string.iknow), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                    }
                                });
                                commonDialog.show();
                                return;
                            } else {
                                UserViewUtils.showToast(response.getMsg());
                                return;
                            }
                            dialog.show();
                        }
                    }
                }
            });
            rechargeHelper.imCheck(loading, receiverId, null, message, null);
        } else {
            disablePushAndRoaming(message);
            sendIMMessage(message);
        }
        return true;
    }


    /**
     * Replaces any config already on the message with a fresh one whose push and roaming are off;
     * the other fields keep CustomMessageConfig defaults. Both send paths in sendMessage call this
     * before sendIMMessage.
     */
    public void disablePushAndRoaming(IMMessage message) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false; // 不推送
        config.enableRoaming = false; // 不需要云端不保存
        message.setConfig(config);
    }


    /**
     * Clears the input before sending, so the text is gone even if the send later fails. addBubble
     * attaches data from energyBean to the message before it is handed to MsgService.
     */
    public void sendIMMessage(IMMessage message) {
        inputPanel.clearInputText();
        MessageContentHelper.addBubble(energyBean, message);
        NIMClient.getService(MsgService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // Replaces the RechargeHelper listener so the response to sendMessageKF
                        // lands here. The coin update runs before the result code is checked, so a
                        // non-1 result that carries data still updates the coin, and a null data
                        // block ends the handler silently.
                        rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                            @Override
                            public void result(HttpBaseResponse response) {
                                if (response == null) {
                                    UserViewUtils.showToast(getString(R.string.fail_to_net));
                                    return;
                                }
                                if (energyBean == null) {
                                    UserViewUtils.showToast(ErrorMessages.getErrorMessage(4));
                                    return;
                                }
                                RechargeSuccessResponse rechargeSuccessResponse = (RechargeSuccessResponse) response;
                                if (rechargeSuccessResponse.getData() == null) {
                                    return;
                                }
                                updateEnergyQMDBeanCoin(rechargeSuccessResponse.getData().get_mycoin());
                                if (response.getResult() != 1) {
                                    UserViewUtils.showToast(response.getMsg());
                                }
                            }
                        });
                        // The category passed to the server is derived from the club message type
                        // of the sent message, and the message uuid identifies it.
                        rechargeHelper.sendMessageKF(receiverId, rechargeHelper.getCategory(ClubMessageType.getClubMsgTypeEnum(message).getValue()), message.getUuid(), message, null);
                        // Called right after sendMessageKF is issued, without waiting for its
                        // response, so the activity finishes while the listener above may still be
                        // pending.
                        sendMsgSuccess(true);
                    }

                    @Override
                    public void onFailed(int code) {
                        String error = "您的网络不稳定哟";
                        // Only code 7101 gets its own text; every other failure code, like
                        // onException, shows the generic network message.
                        if (code == 7101) {
                            error = "你已被对方拉黑, 不能聊天";
                        }
                        UserViewUtils.showToast(error);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        UserViewUtils.showToast("您的网络不稳定哟");
                    }
                });
    }


    /**
     * @Desc RechargeHelper
     */
    private RechargeHelper rechargeHelper;

    @Override
    protected boolean isPortrait() {
        return false;
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    public void setAudioPlayMode() {

    }

    @Override
    public void updateEnergyQMDBeanCoin(int _mycoin) {

    }

    @Override
    public EnergyQMDBean getIMEnergyQMDBean() {
        return energyBean;
    }

    /**
     * Long-press actions are disabled while the input panel is recording audio.
     */
    @Override
    public boolean isLongClickEnabled() {
        return !inputPanel.isRecording();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    /**
     * Needs energyBean like the other send paths; after starting the P2P chat with the requested
     * call type it finishes through sendMsgSuccess(false), which skips the "sent" toast.
     */
    @Override
    public void startAudioVideoCall(CallType callType) {
        if (energyBean == null) {
            UserViewUtils.showToast(ErrorMessages.getErrorMessage(4));
            return;
        }
        SessionHelper.startP2pChatWithParams(IMStrangerCardMsgActivity.this, receiverId, null, nickname, callType);
        sendMsgSuccess(false);
    }

    @Override
    public void onInputPanelExpand() {

    }

    /**
     * The balance check receives the total cost, giftNum * price; for example 3 gifts at 100 give
     * 300. When confirmation is needed, the gift is sent from the dialog callback whatever
     * isConfirm is; isConfirm only decides whether setConfirmSkipped is recorded.
     */
    @Override
    public void sendGiftMessage(final String giftId, final int giftNum, final int price, final String giftName, final boolean fromBag) {
        if (energyBean == null) {
            UserViewUtils.showToast(ErrorMessages.getErrorMessage(4));
            return;
        }
        // Ask for confirmation first when the balance check requires it
        GiftBalanceChecker.Result a = GiftBalanceChecker.check(IMStrangerCardMsgActivity.this, true, giftNum * price);
        // Captured so the anonymous listener can pass the activity as a Context to
        // setConfirmSkipped.
        final IMStrangerCardMsgActivity activity = IMStrangerCardMsgActivity.this;
        if (a.needsConfirm()) {
            new GiftConfirmDialog(this, a.getAmount(), giftName, giftNum, new GiftConfirmDialog.OnGiftOkListener() {
                @Override
                public void GiftOkClick(boolean isConfirm) {
                    if (isConfirm) {
                        GiftBalanceChecker.setConfirmSkipped((Context) activity, true);
                    }
                    sendGift(giftId, giftNum, price, giftName, fromBag);
                }
            }).show();
        } else {
            sendGift(giftId, giftNum, price, giftName, fromBag);
        }
    }


    /**
     * Posts touid, giftId and giftNum (as a string) to /social/gift/send, adding from=bag only for
     * backpack gifts. The loading dialog is dismissed in both the failure and the success callback
     * before anything else runs.
     */
    private void sendGift(String giftId, final int giftNum, int price, final String giftName, final boolean fromBag) {
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", receiverId);
        params.put("giftId", giftId);
        params.put("giftNum", "" + giftNum);
        if (fromBag) {
            params.put("from", "bag");
        }
        final LoadingDialog loading = LoadingDialog.show(this, "正在发送中", false);
        HttpApi.sendRequest(loading, DomainConfig.withApiHost("/social/gift/send"), new RequestParams(params), new HttpResponseCallback(IMSendGiftNewResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                LoadingDialog.dismiss(loading);
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                LoadingDialog.dismiss(loading);
                // On result 1 the analytics event is reported before the energyBean check, so it
                // fires even when that check then stops the flow.
                if (response.getResult() == 1) {
                    Analytics.report(2);
                    IMSendGiftNewResponse sendGiftResponse = (IMSendGiftNewResponse) response;
                    if (energyBean == null) {
                        UserViewUtils.showToast(ErrorMessages.getErrorMessage(4));
                        return;
                    }
                    if (fromBag) {
                        // A backpack gift whose response has isim == 1 starts a video call
                        // instead, which finishes the activity without the backpack update or the
                        // "sent" toast.
                        if (sendGiftResponse.getData().getIsim() == 1) {//发送语音视频
                            startAudioVideoCall(CallType.VIDEO);
                            return;
                        }
                        if (inputPanel != null) {
                            // Passes the gift id and the remaining count from the response so the
                            // panel's backpack view matches the server.
                            inputPanel.updateBackpack(sendGiftResponse.getData().getId(), sendGiftResponse.getData().get_num());
                        }
                    }
                    // A successful gift ends the same way as a text message: coin update, "sent"
                    // toast, RESULT_OK and finish.
                    updateEnergyQMDBeanCoin(sendGiftResponse.getData().get_mycoin());
                    sendMsgSuccess(true);
                } else if (response.getResult() == -5) {
                    // -5 opens the pay dialog; other failure codes show the server message.
                    Navigator.openPayDialog();
                } else {
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }


    @Override
    public void coinOrBeanTips(int coin, int bean) {

    }

    /**
     * Every completed send path ends here; the toast appears only for chat messages and gifts,
     * while RESULT_OK with an empty Intent is set in every case before closing.
     */
    @Override
    public void sendMsgSuccess(boolean isIm) {
        if (isIm) {
            UserViewUtils.showToast("已发送");
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }


    /**
     * All setup, including rechargeHelper and inputPanel, happens inside the window null check, so
     * with no window those fields stay null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.im_stranger_card_msg_layout);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Full width and content height with bottom gravity make the activity window sit as a
            // sheet at the bottom of the screen.
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(wlp);

            // Touching outside the sheet, or the finish_view area, closes it through the
            // overridden finish().
            setFinishOnTouchOutside(true);
            findViewById(R.id.finish_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


            // Created before the input panel exists, so it is ready before the first send can
            // reach sendMessage.
            rechargeHelper = new RechargeHelper();
            receiverId = getIntent().getStringExtra("receiverId");
            nickname = getIntent().getStringExtra("nickname");
            sessionCustomization = SessionHelper.getSessionCustomization();
            // Passing this as the ModuleProxy is what routes the panel's send, gift and call
            // actions back into this activity.
            container = new Container(this, receiverId, SessionTypeEnum.P2P, this);
            View rootView = findViewById(R.id.im_stranger_card_msg_layout);
            // Removes the edit text background and gives the bottom layout a white background.
            rootView.findViewById(R.id.editTextMessage).setBackground(null);
            rootView.findViewById(R.id.messageActivityBottomLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            inputPanel = new InputPanel(container, rootView, buildCustomActions(), this);
            inputPanel.setCustomization(null);
            // The request is asynchronous; a send attempted before it returns hits the null
            // energyBean check.
            fetchChatRoomInfo();

            inputPanel.switchToTextLayout(true);
        }
    }

    /**
     * Routed through finish() so the back key also gets the slide-out transition.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The exit transition is applied only after super.finish() has run.
     */
    @Override
    public void finish() {
        super.finish();//重要
        ActivityTransitions.slideOutToBottom(IMStrangerCardMsgActivity.this);
    }


    /**
     * Returns a new list holding the session customization's actions, or an empty list when the
     * customization or its actions are null.
     */
    protected List<BaseAction> buildCustomActions() {
        List<BaseAction> actionList = new ArrayList<>();
        if (sessionCustomization != null && sessionCustomization.actions != null) {
            actionList.addAll(sessionCustomization.actions);
        }
        return actionList;
    }


    /**
     * Forwards every result to the input panel after the base class has seen it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * inputPanel can be null when onCreate found no window, hence the check before hiding the
     * keyboard ahead of super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (inputPanel != null) {
            inputPanel.hideInputKeyBord();
        }
        super.onDestroy();
    }
}
