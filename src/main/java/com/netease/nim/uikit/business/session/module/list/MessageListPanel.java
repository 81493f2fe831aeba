/*
 * Holds the chat's messages in items, oldest first, and shows them through a MsgAdapter on the
 * MessageListView. reload swaps the container and adapter, clears the list and asks the SDK for up
 * to 50 earlier messages, which are put in front when they arrive. Messages received for this
 * session and messages sent are appended meanwhile. The panel registers with
 * MessageListPanelHelper when built and is unregistered only by onDestroy.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.listview.MessageListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat's message list: its history up to the anchor (or now), then the messages sent and
 * received while it is open.
 */
public class MessageListPanel implements MessageListPanelHelper.LocalMessageObserver {
    /**
     * Upper limit on messages per history pull.
     */
    private static final int LOAD_COUNT = 50;

    private Container container;
    private final View rootView;
    private final MessageListView listView;
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;

    public MessageListPanel(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.rootView = rootView;
        this.listView = rootView.findViewById(R.id.messageListView);
        // Without the matching onDestroy call, the process-wide helper keeps referencing this
        // panel and its views.
        MessageListPanelHelper.getInstance().registerObserver(this, true);
        reload(container, anchor);
    }

    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        // A new adapter on each reload, built on the same items list, so the panel and the adapter
        // always share one list.
        adapter = new MsgAdapter(items, container.proxy);
        listView.setAdapter(adapter);
        items.clear();
        // With no anchor, an empty message timestamped now serves as the query point, so the pull
        // starts from the most recent messages.
        IMMessage from = anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis());
        // The reply is reversed and inserted at index 0, so messages appended before it arrived
        // stay after the history. For example, a reply of [c, b, a] ahead of a just-sent s gives
        // [a, b, c, s].
        NIMClient.getService(MsgService.class).pullMessageHistory(from, LOAD_COUNT, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // A null result leaves the list as it is. The code and the exception are not read.
                if (result != null) {
                    List<IMMessage> history = new ArrayList<>(result);
                    Collections.reverse(history);
                    items.addAll(0, history);
                    adapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            }
        });
    }

    public void setChattingBackground(String uri, int color) {
        // Picks the background. An empty URI with a non-zero color sets that color, and a URI
        // starting with "#" is parsed as a color, for example "#FF0000" for red. Any other URI is
        // loaded as an image. An empty URI with color 0 changes nothing.
        if (TextUtils.isEmpty(uri) && color != 0) {
            rootView.setBackgroundColor(color);
        } else if (!TextUtils.isEmpty(uri) && uri.startsWith("#")) {
            rootView.setBackgroundColor(Color.parseColor(uri));
        } else if (!TextUtils.isEmpty(uri)) {
            // try-with-resources closes the stream, and any failure while loading keeps the
            // current background.
            try (InputStream in = rootView.getContext().getContentResolver().openInputStream(Uri.parse(uri))) {
                Drawable drawable = Drawable.createFromStream(in, uri);
                if (drawable != null) {
                    rootView.setBackground(drawable);
                }
            } catch (Exception e) {
                // keep the current background
            }
        }
    }

    public boolean isMyMessage(IMMessage message) {
        // Both the session type and the session id must match, so the same account under another
        // session type does not count.
        return message.getSessionType() == container.sessionType && TextUtils.equals(message.getSessionId(), container.account);
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage m : messages) {
            if (isMyMessage(m)) {
                // Matching messages are appended in arrival order, and the adapter is notified
                // once after the loop.
                items.add(m);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    public void onMsgSend(IMMessage message) {
        // No session check here: callers must pass only this chat's sent messages.
        items.add(message);
        // The new message sits at the last index, for example position 2 once there are three
        // items.
        adapter.notifyItemInserted(items.size() - 1);
        scrollToBottom();
    }

    public void scrollToBottom() {
        if (!items.isEmpty()) {
            listView.scrollToPosition(items.size() - 1);
        }
    }

    public void jumpReload() {
        adapter.notifyDataSetChanged();
    }

    public void receiveReceipt() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClearMessages(String account) {
        // Compares only the account, not the session type.
        if (TextUtils.equals(account, container.account)) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Undoes the registration made in the constructor, so the helper stops calling this panel.
        MessageListPanelHelper.getInstance().registerObserver(this, false);
    }

}
