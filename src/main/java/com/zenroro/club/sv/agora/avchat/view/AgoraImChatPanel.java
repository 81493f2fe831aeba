/*
 * Runs the text chat shown during a one-to-one video call. The constructor reuses the message list
 * cached in P2pAvChatManager if one exists, binds the views under the given root, and then
 * registers a message listener. Incoming messages are added to the adapter. They either raise an
 * unread badge or scroll the list to the end, depending on whether the chat layout is hidden or
 * the list is scrolled up. Sent text goes out as a P2P message with every delivery option off, and
 * it is added to the list only after the send succeeds. Tapping a badge resets its counter, and
 * release clears the listener.
 */
package com.zenroro.club.sv.agora.avchat.view;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.agora.avchat.adapter.AgoraVideoCahtAdapter;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.avchat.call.RecyclerViewUtils;
import com.zenroro.club.sv.base.ui.view.recyclerview.MaxHeightRecyclerView;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.msg.type.ClubMsgKind;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class AgoraImChatPanel implements View.OnClickListener {

    private View rootView;
    private Activity activity;
    /**
     * Holds the same list reference the manager returned when it had one, and this list is handed
     * to the adapter in initViews.
     */
    public List<IMMessage> messages;
    public MaxHeightRecyclerView messageList;
    public EditText messageInput;
    private TextView sendButton;
    private ImageView transitionButton;
    private AgoraVideoCahtAdapter adapter;

    public ConstraintLayout inputLayout;
    /**
     * Starts true, so the first tap on the transition button turns the option off.
     */
    private boolean transitionEnabled = true;
    /**
     * Set only when the manager supplied an existing list, so initViews knows to jump to the end
     * of that history.
     */
    private boolean hasCachedMessages;
    private LinearLayoutManager layoutManager;
    private LinearLayout newsTipLayout;
    private TextView newsCountText;
    /**
     * Unread count for while the chat is visible but scrolled up. It is cleared by tapping the tip
     * or by scrolling until the list stops at the bottom.
     */
    private int newsCount;
    private ConstraintLayout imChatLayout;

    private LinearLayout videoNewsTipLayout;
    private TextView videoNewsCountText;
    /**
     * Unread count for while the chat layout is GONE. It is cleared only by onVideoNewsTipClick.
     */
    private int videoNewsCount;

    ViewGroup videoContainer;

    public AgoraImChatPanel(Activity act, View rootView) {
        this.rootView = rootView;
        this.activity = act;

        initMessages();
    }

    /**
     * The button is active only when the text still has characters after blanks are removed and
     * the field has focus. For example, "   " gives an empty string, so the grey, unclickable
     * style is applied. It runs only from afterTextChanged, so a change of focus alone does not
     * restyle the button.
     */
    private void updateSendButton(EditText editText) {
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(editText.getText().toString())) && editText.hasFocus()) {
            sendButton.setBackgroundResource(R.drawable.shape_agora_video_send_msg_bg);
            sendButton.setTextColor(UserViewUtils.getColorRes(LoveClubApplication.currentActivity, R.color.white));
            sendButton.setClickable(true);
        } else {
            sendButton.setBackgroundResource(R.drawable.shape_agora_video_bottom_input);
            sendButton.setTextColor(UserViewUtils.getColorRes(LoveClubApplication.currentActivity, R.color.white_alpha_30));
            sendButton.setClickable(false);
        }
    }

    private void initMessages() {
        List<IMMessage> imMessages = P2pAvChatManager.getInstance().getImMessages();
        if (imMessages != null) {
            messages = imMessages;
            hasCachedMessages = true;
        }
        // The field is null when the manager had no list, so a fresh empty list is created for the
        // adapter.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Views must exist before the listener is registered, because its callback touches the
        // adapter, the layouts and the counters.
        initViews();
        registerMessageListener();
    }

    private void registerMessageListener() {
        // Kept in a field so the panel holds the instance the manager was given.
        messageListener = new P2pAvChatManager.MessageListener() {
            @Override
            public void onMessagesReceived(List<IMMessage> messages) {
                // Messages are appended before the branch below, so they are already in the list
                // when a badge is later tapped.
                adapter.addData(messages);
                // Counters go up by the number of messages in each callback. Two callbacks carrying
                // 3 messages each show 6.
                if (imChatLayout.getVisibility() == View.GONE) {
                    videoNewsCount += messages.size();
                    videoNewsCountText.setText(UserViewUtils.getFormattedString(R.string.agora_video_chat_receiver_news, videoNewsCount));
                    videoNewsTipLayout.setVisibility(View.VISIBLE);
                    Analytics.logEvent("analy_agora_video_im_on_msg_page_hide_news", UserLoginInfo.getInstance().getSex() + "");
                } else if (messageList.canScrollVertically(1)) {
                    newsCount += messages.size();
                    newsCountText.setText(UserViewUtils.getFormattedString(R.string.agora_video_chat_receiver_news, newsCount));
                    newsTipLayout.setVisibility(View.VISIBLE);
                    Analytics.logEvent("analy_agora_video_im_on_msg_page_show_news", UserLoginInfo.getInstance().getSex() + "");
                } else {
                    RecyclerViewUtils.scrollToBottom(layoutManager, messageList);
                }
                // Logged once per callback, whichever branch ran.
                Analytics.logEvent("analy_agora_video_im_receiver_msg", UserLoginInfo.getInstance().getSex() + "");
            }
        };
        P2pAvChatManager.getInstance().setMessageListener(messageListener);
    }

    private void initViews() {
        messageList = rootView.findViewById(R.id.msg_list_view);
        layoutManager = new LinearLayoutManager(activity);
        // Stacking from the end keeps a short conversation against the bottom, next to the input
        // row.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        // scrollListener is a field initializer, so it is already assigned before the constructor
        // body reaches this call.
        messageList.addOnScrollListener(scrollListener);
        adapter = new AgoraVideoCahtAdapter(0, messages);
        messageList.setAdapter(adapter);

        transitionButton = rootView.findViewById(R.id.bt_transition);
        transitionButton.setOnClickListener(this);

        videoContainer = rootView.findViewById(R.id.agora_avchat_video_chatting);
        sendButton = rootView.findViewById(R.id.buttonSendMessage);
        sendButton.setOnClickListener(this);

        newsTipLayout = rootView.findViewById(R.id.ll_news_tip);
        // The method reference sends taps into the same id switch as the listeners set with this.
        newsTipLayout.setOnClickListener(this::onClick);

        videoNewsTipLayout = rootView.findViewById(R.id.video_news_tip);
        videoNewsCountText = rootView.findViewById(R.id.tv_video_news_in);
        videoNewsTipLayout.setOnClickListener(this::onClick);

        newsCountText = rootView.findViewById(R.id.tv_news_in);
        inputLayout = rootView.findViewById(R.id.inputLayout);
        imChatLayout = rootView.findViewById(R.id.im_chat_layout);
        messageInput = rootView.findViewById(R.id.editTextMessage);
        // Single-class text input with the multi-line flag, so long messages wrap inside the
        // field.
        messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        messageInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Only this callback acts; it restyles the send button after every edit.
                updateSendButton(messageInput);
            }
        });

        // Cached history is scrolled to its end once the adapter is attached.
        if (hasCachedMessages) {
            RecyclerViewUtils.scrollToBottom(layoutManager, messageList);
        }
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only the idle state is checked, and only when the list has come to rest at the
            // bottom. A scroll that stops mid-list leaves the badge and its count in place.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!RecyclerViewUtils.isAtBottom(recyclerView)) {
                    return;
                }
                newsCount = 0;
                newsCountText.setText("");
                newsTipLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Sends the trimmed input. It returns without feedback when the text is empty or the manager
     * has no peer account.
     */
    private void sendMessage2() {
        // 创建文本消息
        String content = messageInput.getText().toString().trim();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(P2pAvChatManager.getInstance().getPeerAccount())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(
                P2pAvChatManager.getInstance().getPeerAccount(),
                SessionTypeEnum.P2P,
                content
        );
        // Tags the message with the in-call chat subtype from ClubMsgKind.
        message.setSubtype(ClubMsgKind.IM_CHART_VIDEO.getValue());

        // Turns off history, roaming, self-sync, persistence, unread counting, push and routing
        // for this single message.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;
        config.enablePersist = false;
        config.enableUnreadCount = false;
        config.enablePush = false;
        config.enableRoute = false;

        message.setConfig(config);
        // The false argument sends it as a new message rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Adding and clearing happen only here. On failure the typed text stays in the
                // field and only a network toast appears.
                adapter.addData(message);
                RecyclerViewUtils.scrollToBottom(layoutManager, messageList);
                clearInput();
                Analytics.logEvent("analy_agora_video_im_send_msg", UserLoginInfo.getInstance().getSex() + "");
            }

            @Override
            public void onFailed(int code) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onException(Throwable exception) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    public void clearInput() {
        messageInput.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_transition:
                // The flag is flipped first, and the branch then applies the new state to the
                // icon, the manager, a toast and analytics.
                transitionEnabled = !transitionEnabled;
                if (transitionEnabled) {
                    transitionButton.setBackgroundResource(R.drawable.icon_call_on);
                    P2pAvChatManager.getInstance().setTransitionEnabled(true);
                    UserViewUtils.showToastRes(R.string.agora_on_transition);
                    Analytics.logEvent("analy_agora_video_im_transition_on", UserLoginInfo.getInstance().getSex() + "");
                } else {
                    transitionButton.setBackgroundResource(R.drawable.icon_call_off);
                    P2pAvChatManager.getInstance().setTransitionEnabled(false);
                    UserViewUtils.showToastRes(R.string.agora_off_transition);
                    Analytics.logEvent("analy_agora_video_im_transition_off", UserLoginInfo.getInstance().getSex() + "");
                }
                break;
            case R.id.buttonSendMessage:
                sendMessage2();
                break;
            case R.id.ll_news_tip:
                onNewsTipClick();
                break;
            case R.id.video_news_tip:
                onVideoNewsTipClick();
                break;
        }
    }

    /**
     * Asks the manager to drop its listener, which is the only registration this panel makes with
     * it.
     */
    public void release() {
        P2pAvChatManager.getInstance().clearMessageListener();
    }

    P2pAvChatManager.MessageListener messageListener;

    public void onNewsTipClick() {
        newsCount = 0;
        newsCountText.setText("");
        newsTipLayout.setVisibility(View.GONE);
        RecyclerViewUtils.scrollToBottom(layoutManager, messageList);
        Analytics.logEvent("analy_agora_video_im_on_msg_page_show_news_click", UserLoginInfo.getInstance().getSex() + "");
    }

    /**
     * Also makes the chat layout visible again; it was GONE while this counter was growing.
     */
    public void onVideoNewsTipClick() {
        videoNewsCount = 0;
        videoNewsCountText.setText("");
        imChatLayout.setVisibility(View.VISIBLE);
        videoNewsTipLayout.setVisibility(View.GONE);
        RecyclerViewUtils.scrollToBottom(layoutManager, messageList);
        Analytics.logEvent("analy_agora_video_im_on_msg_page_hide_news_click", UserLoginInfo.getInstance().getSex() + "");
    }

    /**
     * Shows the input row, hides the video container and opens the soft keyboard on the message
     * field.
     */
    public void onRootClick() {
        inputLayout.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        UserViewUtils.toggleSoftInput(true, LoveClubApplication.currentActivity, messageInput);
        Analytics.logEvent("analy_agora_video_im_root_click", UserLoginInfo.getInstance().getSex() + "");
    }
}
