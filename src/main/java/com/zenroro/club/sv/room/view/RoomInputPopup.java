/*
 * Runs the chat input sheet for a live room: text entry with an 80-character cap, a danmu toggle,
 * recommendation lists, and sending through the room controller. showAt displays the popup,
 * prefills an optional @mention and cached text, refreshes the coin balance in the background, and
 * opens the keyboard after a short delay. From then on, hiding the keyboard while the extra input
 * pane is closed runs onInputClosed, which resets the keyboard flag, closes the keyboard and
 * dismisses the popup. Sending, tapping the top area and dismiss all end in that same close path.
 */
package com.zenroro.club.sv.room.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.SmoothInputLayout;
import com.zenroro.club.sv.base.ui.view.SpaceItemDecoration;
import com.zenroro.club.sv.base.ui.view.scrollview.AutoLineLayoutManager;
import com.zenroro.club.sv.base.ui.view.smartrefresh.FadingEdgeRecyclerView;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.chatroom.ChatRoomState;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.contract.LiveRoomView;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import net.config.HttpResponseCallback;

import java.util.HashMap;

/**
 * 聊天输入弹窗
 */
public class RoomInputPopup extends PopupWindow implements View.OnClickListener {

    private Context context;

    private String defaultHint;
    private boolean danmuEnabled;
    /**
     * Stays false until the delayed keyboard opening in showAt, so keyboard-hidden events that
     * arrive before then do not close the popup.
     */
    private boolean keyboardActive = false;

    private View contentView;
    private View topView;
    private View sendLayout;
    private EditText inputEdit;
    private TextView sendButton;
    private ImageView danmuIcon;
    private SmoothInputLayout inputLayout;
    private View recommendMoreView;
    private FadingEdgeRecyclerView recommendList;
    private RecyclerView recommendList2;


    private LiveRoomView liveController;

    public RoomInputPopup(Context context, LiveRoomView liveController) {
        super(context);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_room_input, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable is needed for the EditText to take input, and ADJUST_RESIZE lets the sheet
        // move up with the soft keyboard.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.FlowerAnimBottom);

        this.liveController = liveController;
        this.context = context;
        initViews();
    }

    private void onInputClosed() {
        keyboardActive = false;
        inputLayout.closeKeyboard(true);

        // The isShowing guard stops recursion: the dismiss override calls this method after
        // super.dismiss, when isShowing is already false.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        inputLayout = (SmoothInputLayout) contentView.findViewById(R.id.smooth_input_layout);
        inputLayout.setOnKeyboardChangeListener(new SmoothInputLayout.KeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean visible) {
                // Closes only when the keyboard went away on its own. If it hid because the
                // recommendation pane opened, isInputPaneOpen is true and the popup stays up.
                if (keyboardActive && !visible && !inputLayout.isInputPaneOpen()) {
                    onInputClosed();
                }
            }
        });

        topView = contentView.findViewById(R.id.live_conversation_top);
        topView.setOnClickListener(this);
        sendLayout = contentView.findViewById(R.id.live_conversation_send_layout);

        // 弹幕开关按钮
        danmuIcon = (ImageView) contentView.findViewById(R.id.live_danmu_ico);
        danmuIcon.setOnClickListener(this);

        // 输入框
        inputEdit = (EditText) contentView.findViewById(R.id.live_conversation_send_input);
        inputEdit.setOnClickListener(this);
        inputEdit.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = inputEdit.getSelectionStart();
                selectionEnd = inputEdit.getSelectionEnd();

                updateSendButton(inputEdit);

                // After each edit the send button state is updated first. When the text passes 80
                // characters and the cursor is not at 0, the character just before the cursor,
                // plus any selection, is removed. For example, typing an 81st character at the end
                // gives cursor 81 and delete(80, 81), leaving 80 characters.
                if (lastText.toString().length() > 80 && selectionStart > 0) {
                    UserViewUtils.showToast(context.getResources().getString(R.string.live_input_tips));

                    //删除多余输入的字
                    s.delete(selectionStart - 1, selectionEnd);

                    // setText calls this watcher again, but the text is now at most 80 characters,
                    // so it does not loop. The cursor is then moved to the end.
                    inputEdit.setText(s);
                    inputEdit.setSelection(s.length());
                }
            }
        });
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event (an IME action button with no key event) is left to the default
                // handling.
                if (event == null) {
                    return false;
                }
                // Enter is consumed on both down and up so that no line break is inserted, but the
                // text is sent only on ACTION_UP, which keeps it to one send per press.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        sendInputText();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // 发送按钮
        sendButton = (TextView) contentView.findViewById(R.id.live_conversation_send_btn);
        sendButton.setOnClickListener(this);

        // 推荐语列表
        recommendList = (FadingEdgeRecyclerView) contentView.findViewById(R.id.live_conversation_recommend_list);
        recommendList.setHorizontalFadingEdge(false, true, ScreenUtil.dip2px(30));
        recommendList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recommendList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(15),
                ScreenUtil.dip2px(12), ScreenUtil.dip2px(15)));


        recommendMoreView = contentView.findViewById(R.id.live_conversation_recommend_more);
        recommendMoreView.setOnClickListener(this);
        recommendList2 = (RecyclerView) contentView.findViewById(R.id.live_conversation_recommend_list2);
        recommendList2.setLayoutManager(new AutoLineLayoutManager());
        recommendList2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = ScreenUtil.dip2px(6);
                outRect.right = ScreenUtil.dip2px(6);
                outRect.bottom = ScreenUtil.dip2px(15);
            }
        });
    }

    /**
     * 更新发送按钮
     */
    private void updateSendButton(EditText editText) {
        // The button looks enabled and is clickable only when the text still has characters left
        // after StringUtil.removeBlanks, so whitespace-only input cannot be sent by tapping it.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(editText.getText().toString()))) {
            sendButton.setBackgroundResource(R.drawable.shape_agora_video_send_msg_bg);
            sendButton.setClickable(true);
        } else {
            sendButton.setBackgroundResource(R.drawable.shape_live_chart_send_nos_bg);
            sendButton.setClickable(false);
        }
    }


    /**
     * 发送输入框里的文字
     */
    private void sendInputText() {
        String text = inputEdit.getText().toString().trim();
        sendText(text);
    }

    /**
     * 发送文字
     */
    private void sendText(String text) {
        // The text arrives already trimmed from sendInputText, so input that is all spaces ends
        // here with a toast.
        if (TextUtils.isEmpty(text)) {
            UserViewUtils.showToast("消息内容不能为空");
            return;
        }
        //开启弹幕时传1，否则传0
        liveController.showPkMessage(danmuEnabled ? 1:0,text);
        //清空输入框
        clearInput();
        // Closing after a successful send also hides the keyboard.
        onInputClosed();
    }

    private void loadCoin() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/user/wallet"), new RequestParams(params), new HttpResponseCallback(CoinResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 with non-null data updates the balance. The same coin value is
                // written to both the session and the room cache, and any other response leaves
                // them unchanged.
                if (response.getResult() == 1) {
                    CoinResponse res = (CoinResponse) response;
                    if (res.getData() != null) {
                        UserSession.getInstance().setCoin(res.getData().getCoin());
                        RoomInfoCache.getInstance().setMyCoin(res.getData().getCoin());
                    }
                }
            }
        });
    }

    private void refreshRecommend() {
        recommendList.getAdapter();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is gone, so the keyboard is closed and keyboardActive is reset
        // however the popup was dismissed.
        onInputClosed();
    }

    /**
     * 重置输入框
     */
    public void clearInput() {
        inputEdit.setText("");
    }

    /**
     * 键盘是否已展示
     */
    public boolean isKeyboardVisible() {
        return inputLayout.isKeyboardOpen();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_conversation_top:
                dismiss();
                break;
            case R.id.live_danmu_ico:
                if (danmuEnabled) {
                    danmuIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.live_danmaku_close));
                    inputEdit.setHint(context.getResources().getString(R.string.live_msg_hint1));
                    danmuEnabled = false;
                } else {
                    danmuIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.live_danmaku_open));
                    // Turning danmu on shows defaultHint when it is non-empty; otherwise both
                    // states use the same default hint string.
                    inputEdit.setHint(!TextUtils.isEmpty(defaultHint) ?
                            defaultHint : context.getResources().getString(R.string.live_msg_hint1));
                    danmuEnabled = true;
                }
                break;
            case R.id.live_conversation_send_input:
                inputLayout.showKeyboard();
                break;
            case R.id.live_conversation_send_btn:
                sendInputText();
                break;
            case R.id.live_conversation_recommend_more:
                // Opening the input pane while the keyboard hides keeps the keyboard listener from
                // closing the popup.
                inputLayout.showInputPane(false);
                break;
        }
    }

    public void showAt(View view, int gravity, int x, int y, String toId) {
        showAtLocation(view, gravity, x, y);
        // prepareInput runs before the cached text is added, so append places that text after any
        // "@id " prefix.
        prepareInput(toId);

        // 填充缓存的消息文字
        String failedMsg = ChatRoomState.getInstance().getRoomId();
        // Whatever ChatRoomState.getRoomId returns is appended when it is non-empty.
        if (!TextUtils.isEmpty(failedMsg)) {
            inputEdit.append(failedMsg);
        }

        // 延迟打开键盘
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set in the same delayed step as opening the keyboard. Keyboard
                // changes during the 225 ms wait are ignored by the listener.
                keyboardActive = true;
                inputLayout.showKeyboard();
            }
        }, 225);
    }

    private void prepareInput(String toId) {
        // The coin request is asynchronous and its result only updates shared state, so the popup
        // appears without waiting for it.
        loadCoin();
        refreshRecommend();
        if (!TextUtils.isEmpty(toId)) {
            // The mention replaces any existing text, and the trailing space plus the cursor at
            // the end let the user type straight after it. For toId "abc", the input becomes "@abc
            // " with the cursor at 5.
            String insertText = "@" + toId + " ";
            insertText = String.valueOf(insertText);
            inputEdit.setText(insertText);
            inputEdit.setSelection(insertText.length());
        }
        sendLayout.setVisibility(View.VISIBLE);
    }

}
