/*
 * Shows a bottom-anchored comment box for a dynamic post and sends the typed text to receiverId as
 * a custom P2P instant message. A tap on send builds the message, and checkAndSendComment asks
 * RechargeHelper.imCheck whether the comment may go out. Only a result of 1 moves on to
 * sendMessage3, which sends through NIMClient's MsgService and then reports the message through
 * sendMessageKF. Both stages register their handler on the same RechargeHelper through
 * setRechargeResultListener before starting the call that answers it. A final success hands the
 * dynamic and a locally built DynamicComment back to the caller through setResult and closes the
 * activity.
 */
package com.zenroro.club.sv.dynamic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.base.ui.view.LoadingDialog;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.dynamic.DynamicComment;
import com.zenroro.club.sv.bean.http.RechargeSuccessResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.my.view.CloseFriendDialog;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.RechargeSuccessBean;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.ref.WeakReference;

public class DynamicCommentActivity extends BaseActivity {

    /**
     * Recipient of the comment, read from the "receiverId" extra and also passed to imCheck,
     * sendMessageKF and the close-friend dialog.
     */
    private String receiverId;
    /**
     * Value of the "type" extra. Any non-null value is copied into dynamic.setFrom, makes
     * sendMessageKF receive "1" instead of null, and selects the "community_video_comment"
     * analytics label.
     */
    private String sourceType;
    /**
     * Post being commented on, taken from the serializable "dynamic" extra. It is embedded in the
     * message, its id goes to sendMessageKF, and it is returned in the result intent.
     */
    private Dynamic dynamic;
    /**
     * Created in onCreate and shared by the check stage and the send stage.
     */
    private RechargeHelper rechargeHelper;
    private ImageView topAppface;
    private EditText messageInput;
    private TextView sendButton;

    /**
     * Called when the permission check returns no response at all.
     */
    public void clearInput() {
        messageInput.setText("");
    }

    @Override
    protected boolean isPortrait() {
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes on the window, sized full width and wrap-content height at the bottom,
        // so the activity appears as a bottom sheet. All setup, including initView, runs only when
        // a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.activity_dynamic_comment_layout);
            WindowManager.LayoutParams p = window.getAttributes();
            // 设置宽高
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 设置 dialog 的显示位置
            window.setGravity(Gravity.BOTTOM);
            // 设置 dialog 宽高
            window.setAttributes(p);
            // 设置点击外部是否结束 Activity
            setFinishOnTouchOutside(true);
            // initView has to run before the avatar load and the keyboard toggle, because both use
            // the views it looks up.
            initView();
            rechargeHelper = new RechargeHelper();
            receiverId = getIntent().getStringExtra("receiverId");
            sourceType = getIntent().getStringExtra("type");
            dynamic = (Dynamic) getIntent().getSerializableExtra("dynamic");
            if (dynamic != null) {
                // The avatar is loaded only when a dynamic was passed.
                ImageLoader.loadCircleImage(topAppface, dynamic.getAppface());
            }

            // 弹出键盘
            UserViewUtils.toggleSoftInput(true, this, messageInput);
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTransitions.slideOutToBottom(this);
        // 隐藏键盘
        UserViewUtils.toggleSoftInput(false, this, messageInput);
    }

    /**
     * Shows the loading indicator and sends the message through MsgService with resend set to
     * false. On success it shows the "posted" toast at once and then reports the message through
     * sendMessageKF. The indicator is dismissed only in the report listener, in onFailed or in
     * onException.
     */
    private void sendMessage3(final IMMessage message) {
        loading();
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>
                () {
            @Override
            public void onSuccess(Void aVoid) {
                UserViewUtils.showToastRes(R.string.comment_posted);
                // Replaces the check-stage listener. It has to be installed before sendMessageKF
                // below, so that the report result reaches this handler.
                rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                    @Override
                    public void result(HttpBaseResponse response) {
                        dismissProgressDialog();
                        if (response == null) {
                            UserViewUtils.showToast(getString(R.string.fail_to_net));
                        } else {
                            // Any result other than 1 shows the server message and leaves the
                            // activity open.
                            if (response.getResult() != 1) {
                                UserViewUtils.showToast(response.getMsg());
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("dynamic", dynamic);
                                // For a result of 1 the response is cast to
                                // RechargeSuccessResponse, whose data supplies the author level.
                                RechargeSuccessResponse successResponse = (RechargeSuccessResponse) response;
                                //动态评论组装
                                DynamicComment dynamicComment = new DynamicComment();
                                // The returned comment is built locally. Its content is the
                                // message's push content, its author fields come from
                                // UserLoginInfo, and its time is the localized just_now string.
                                dynamicComment.setType("comment");
                                dynamicComment.setContent(message.getPushContent());
                                dynamicComment.setAppface(
                                        UserLoginInfo.getInstance().getAppface());
                                dynamicComment.setUid(UserLoginInfo.getInstance().getUid()+"");
                                dynamicComment.setUname(
                                        UserLoginInfo.getInstance().getNickname());
                                dynamicComment.setCtime(UserViewUtils.getString4(R.string.just_now));
                                dynamicComment.setSex(UserLoginInfo.getInstance().getSex());
                                int sex = UserLoginInfo.getInstance().getSex();
                                RechargeSuccessBean data = successResponse.getData();
                                // Sex 1 takes the wealth level and every other value takes the
                                // charm level. For example, sex 2 gets data.getCharmLevel().
                                if(sex == 1 ){
                                    dynamicComment.setLevel(data.getWealthLevel());
                                }else{
                                    dynamicComment.setLevel(data.getCharmLevel());
                                }
                                intent.putExtra("dynamicComment",dynamicComment);
                                // The caller receives RESULT_OK with the "dynamic" and
                                // "dynamicComment" extras before the activity finishes.
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                });
                // The two calls differ only in the last argument, "1" when sourceType is set and
                // null otherwise. In both, the category comes from getCategory applied to the
                // message's ClubMessageType value.
                if (sourceType != null) {
                    rechargeHelper.sendMessageKF(receiverId, rechargeHelper.getCategory(ClubMessageType
                                    .getClubMsgTypeEnum(message).getValue()), message.getUuid(), message,
                            null, dynamic.getDynamic_id(), "1");
                } else {
                    rechargeHelper.sendMessageKF(receiverId, rechargeHelper.getCategory(ClubMessageType.getClubMsgTypeEnum
                            (message).getValue()), message.getUuid(), message, null, dynamic.getDynamic_id(), null);
                }
            }

            @Override
            public void onFailed(int code) {
                dismissProgressDialog();
                LogUtil.getInstance().debug("onFailed:" + code);
                // Code 7101 shows the blocked-by-recipient toast, and every other code shows the
                // unstable-network toast. The progress indicator is dismissed first in both cases.
                if (code == 7101) {
                    UserViewUtils.showToast("你已被对方拉黑, 不能聊天");
                } else {
                    UserViewUtils.showToast("您的网络不稳定哟");
                }
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions are only logged, and the user gets no toast.
                dismissProgressDialog();
                LogUtil.getInstance().error(exception);
            }
        });
    }

    /**
     * Looks up the three views, makes the input multi-line text, and wires the send button's
     * visibility and click handling.
     */
    private void initView() {
        topAppface = (ImageView) findViewById(R.id.im_top_appface);
        messageInput = (EditText) findViewById(R.id.editTextMessage);
        sendButton = (TextView) findViewById(R.id.buttonSendMessage);
        messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit the input takes focus again and the send button is shown or
                // hidden to match the new text.
                messageInput.requestFocus();
                updateSendButtonVisibility(messageInput);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are filtered out, so a burst of clicks starts only one check.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (sourceType != null) {
                        // sourceType is stored on the dynamic before the message is built, so the
                        // message carries it.
                        dynamic.setFrom(sourceType);
                    }
                    // 组装评论消息体
                    IMMessage message = MessageContentHelper.createCustomDynamicCommentMessage(
                            receiverId, SessionTypeEnum.P2P, messageInput.getText().toString(), dynamic);
                    // The message is not sent here; it goes through the permission check first.
                    checkAndSendComment(message);
                }
            }
        });
    }

    /**
     * Creates a loading dialog with the "sending" text and hands it to imCheck under the "feed"
     * category. The listener installed here branches on the result code of the check.
     */
    private void checkAndSendComment(final IMMessage message) {
        LoadingDialog dialog = LoadingDialog.create(this, "正在发送中", true);
        rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
            @Override
            public void result(HttpBaseResponse response) {
                // A null response clears the input and shows the unstable-network toast.
                if (response == null) {
                    clearInput();
                    UserViewUtils.showToast("您的网络不稳定哟");
                } else {
                    if (response.getResult() == 1) {
                        // 评论消息不推送
                        disablePushForMessage(message);
                        // Push is disabled on the message before sending. The analytics event is
                        // reported right after the asynchronous send starts, not after it
                        // completes.
                        sendMessage3(message);
                        // 动态评论点击统计
                        Analytics.reportEvent("community_moment_video", "click",
                                sourceType != null ? "community_video_comment" : "comment");
                    } else if (response.getResult() == -5) {
                        // Result -5 opens the payment dialog.
                        Navigator.openPayDialog();
                    } else if (response.getResult() == 12) { //成为密友
                        // Result 12 opens a CloseFriendDialog that holds this activity through a
                        // WeakReference and gets receiverId and mode 2. It shows a congratulation
                        // toast once the user becomes a close friend.
                        CloseFriendDialog closeFriendDialog = new CloseFriendDialog(new WeakReference<>
                                (DynamicCommentActivity.this), receiverId, 2,
                                new CloseFriendDialog.CloseFriendListener() {
                                    @Override
                                    public void onBecameCloseFriend() {
                                        UserViewUtils.showToast("恭喜你成为Ta的密友");
                                    }
                                });
                        closeFriendDialog.show();
                    } else if (response.getResult() == -10013) {
                        // Result -10013 shows the server message in a CommonDialog whose single
                        // button dismisses it.
                        CommonDialog dialog = new CommonDialog(DynamicCommentActivity.this);
                        dialog.setMessage(response.getMsg());
                        dialog.setPositiveButton(UserViewUtils.getString4(R.string.iknow), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                    } else {
                        // Any other result code shows the server message as a toast.
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
            }
        });
        // The response arrives in the listener set above, which is why that listener is registered
        // before this call.
        rechargeHelper.imCheck(dialog, receiverId, null, message, "feed");
    }

    private void updateSendButtonVisibility(EditText editText) {
        // The text passes through StringUtil.removeBlanks before the emptiness test. The button is
        // shown only if something remains and is removed from the layout (GONE) otherwise.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(editText.getText().toString()))) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
    }

    public void disablePushForMessage(final IMMessage message) {
        // Replaces the message's config with a fresh CustomMessageConfig whose enablePush is
        // false, leaving its other fields at their defaults.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        message.setConfig(config);
    }
}
