/*
 * Feeds live-room chat messages into a RecyclerView and keeps it scrolled to the newest one while
 * the user has not scrolled away. Most messages are queued in pendingMessages; a background
 * MessageThread notices the queue, posts message 0 to the UI handler and waits while the handler
 * appends the whole batch and wakes it again. The shown list is trimmed to the latest 100 once it
 * passes 200. start must run first, since it attaches the adapter and starts the thread.
 */
package com.zenroro.club.sv.live.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.club.sv.base.ui.view.recyclerview.ScrollSpeedLinearLayoutManger;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.adapter.RoomMsgAdapterNew;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import cn.iwgang.simplifyspan.other.SpanClickListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

public class RoomMessageController {

    private Context context;
    /**
     * Passed to the adapter constructor, so each insert or removal here is paired with the
     * matching adapter notify call.
     */
    private Vector<RoomMsgBean> messages = new Vector<>();
    private final UiHandler handler = new UiHandler(this);
    private RoomMsgAdapterNew adapter;
    private RecyclerView recyclerView;
    private ScrollSpeedLinearLayoutManger layoutManager;
    private ScrollSpeedLinearLayoutManger getLayoutManager() {
        return layoutManager;
    }

    private Vector<RoomMsgBean> pendingMessages = new Vector<>();
    private MessageThread notifyThread = null;
    private boolean scrollAllowed = false;
    private boolean pendingScroll = false;
    private LivePkView roomPresenter;
    /**
     * Cleared when a touch starts and set again on release only if the list sits at the bottom;
     * while false, new messages do not scroll the list.
     */
    private boolean needScrollToBottom = true;
    private boolean isFullScreen = false;
    private void setupFadingEdge() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setVerticalFadingEdgeEnabled(true);
        recyclerView.setFadingEdgeLength(60);
    }

    public RoomMessageController(WeakReference<Activity> activity,
                                 RecyclerView recyclerView, LivePkView roomPresenter, SpanClickListener adapterListener) {
        this.context = activity.get();
        this.recyclerView = recyclerView;
        setAutoHeight(true);
        layoutManager = new ScrollSpeedLinearLayoutManger(activity.get(), RecyclerView.VERTICAL, false);
        layoutManager.initScrollSpeed();
        this.recyclerView.setLayoutManager(layoutManager);
        this.roomPresenter = roomPresenter;
        setupFadingEdge();
        adapter = new RoomMsgAdapterNew(activity.get(), messages, adapterListener);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int eventAction = e.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        needScrollToBottom = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        needScrollToBottom = isAtBottom(recyclerView);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Called with one message (the local user's non-gift messages from addMessage) or with null to
     * flush the whole pending queue from the UI handler. Adds nothing unless MessageThread runs,
     * and holds the thread's lock so the queue cannot change mid-flush.
     */
    private void appendMessages(RoomMsgBean data) {
        if (data == null && pendingMessages.size() == 0) {
            return;
        }
        if (notifyThread != null && notifyThread.isRunning()) {
            synchronized (notifyThread) {
                if (!needScrollToBottom) {
                    // A user who has scrolled back down to the bottom gets auto-scroll again.
                    needScrollToBottom = isAtBottom(recyclerView);
                }
                int start = messages.size();
                int add = 0;
                if (data == null) {
                    add = pendingMessages.size();
                    messages.addAll(pendingMessages);
                    adapter.notifyItemRangeInserted(start, pendingMessages.size());
                    pendingMessages.clear();
                } else {
                    messages.add(data);
                    adapter.notifyItemRangeInserted(start, 1);
                    add = 1;
                }

                // Beyond 200 messages, drop the oldest and keep the latest 100.
                boolean trimmed = false;
                if (messages.size() > 200) {
                    // Example: 201 items gives end 100, so indexes 100 down to 0 go, 101 items,
                    // leaving 100. Removing from the highest index down keeps each remaining index
                    // and its notifyItemRemoved position valid.
                    int end = messages.size() - 100 - 1;
                    for (int index = end; index >= 0; index--) {
                        messages.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                    trimmed = true;
                }

                // After a trim the list jumps instead of smooth-scrolling to the last adapter
                // position.
                scrollAfterUpdate(trimmed, adapter.getCount() - 1, add);

                notifyThread.notify();
            }
        }
    }

    private boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // True if the list cannot scroll further down, or if the visible extent plus offset
        // reaches the total range.
        return !recyclerView.canScrollVertically(1) || recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * Scrolls to lastPosition only while needScrollToBottom is set; jump picks an instant scroll
     * over a smooth one, and while auto-scroll is disabled the request is kept in pendingScroll
     * for enableAutoScroll.
     */
    private void scrollAfterUpdate(boolean jump, int lastPosition, int add) {
        LogUtil.getInstance().debug("needScrollToBottom:" + needScrollToBottom + ",remove:" + jump + ",position:" + lastPosition + ",size:" + add);
        if (needScrollToBottom) {
            // Before start the adapter is not attached, so there is nothing to scroll.
            if (recyclerView.getAdapter() == null) {
                return;
            }
            if (scrollAllowed) {
                if (jump) {
                    getLayoutManager().scrollToPosition(lastPosition);
                } else {
                    getLayoutManager().smoothScrollToPosition(recyclerView, null, lastPosition);
                }
            } else {
                if (!pendingScroll) {
                    pendingScroll = true;
                }
            }
        }
    }

    public void addMessage(RoomMsgBean data) {
        // The first message goes in directly with a full refresh, without the thread.
        if (messages.size() == 0) {
            messages.add(data);
            adapter.notifyDataSetChanged();
        } else if (data.getUid().equals("" + UserLoginInfo.getInstance().getUid())
                && data.getType() != ChatMessageType.Gift) {
            // The local user's own chat, gifts excepted, is shown at once instead of waiting in
            // the queue; the uid is compared as a string.
            appendMessages(data);
        } else if (notifyThread != null) {
            // Other messages are queued and the thread woken; with no thread, before start or
            // after stop, the message is not queued.
            synchronized (notifyThread) {
                pendingMessages.add(data);
                notifyThread.notify();
            }
        }
    }

    public void clearMessages() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public void reset() {
        needScrollToBottom = true;
        messages.clear();
        adapter.notifyDataSetChanged();
        setAutoHeight(true);
    }

    public List<RoomMsgBean> getMessages() {
        return messages;
    }

    public void start() {
        messages.clear();
        // History held by RoomInfoCache is taken once and then cleared there.
        messages.addAll(RoomInfoCache.getInstance().getHistoryMsgs());
        RoomInfoCache.getInstance().clearHistoryMsgs();
        recyclerView.setAdapter(adapter);

        if (messages.size() == 0) {
            // With no history, the presenter is asked to add a system tip message.
            roomPresenter.addSimpleMessage(ChatMessageType.System, "", context.getString(R.string.live_room_tips),
                    context.getString(R.string.room_system_msg));
        } else {
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(messages.size() - 1);
        }

        // stop clears this field, so a later start makes a new thread.
        if (notifyThread == null) {
            notifyThread = new MessageThread(this, handler);
            notifyThread.start();
        }
    }

    public void stop() {
        // Requires a prior start. The thread is woken so it rechecks running and leaves its loop.
        notifyThread.setRunning(false);
        notifyThread = null;
    }

    public void enableAutoScroll() {
        scrollAllowed = true;
        if (pendingScroll) {
            pendingScroll = false;
            // Performs the scroll skipped while auto-scroll was off, as a jump to the last item.
            recyclerView.scrollToPosition(adapter.getCount() - 1);
        }
    }

    public void disableAutoScroll() {
        scrollAllowed = false;
    }

    public void setClickable(boolean clickable) {
        recyclerView.setClickable(clickable);
    }

    public void onDestroy() {
        // Drops queued flush requests so appendMessages is not run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Jumps to the last item, and only if needScrollToBottom is set.
            scrollAfterUpdate(true, adapter.getCount() - 1, 0);
        }
    }

    public void scrollToBottomIfNeeded(boolean force) {
        if (adapter == null) {
            return;
        }
        // Moves the list only when it already sits at the bottom, so the newest item stays in
        // view.
        if (isAtBottom(recyclerView)) {
            recyclerView.scrollToPosition(adapter.getCount() - 1);
        }
    }

    // Waits for queued messages and asks the UI handler to append them.
    private static class MessageThread extends Thread {

        /**
         * Weak so the thread does not keep the controller alive; the loop ends once it is cleared.
         */
        private WeakReference<RoomMessageController> controllerRef;
        private UiHandler handler;
        private volatile boolean running = true;

        MessageThread(RoomMessageController controller, UiHandler handler) {
            this.controllerRef = new WeakReference<>(controller);
            this.handler = handler;
        }

        boolean isRunning() {
            return running;
        }

        /**
         * Synchronized so the flag change and notify happen under the lock the loop waits on,
         * waking it to recheck running.
         */
        synchronized void setRunning(boolean running) {
            this.running = running;
            this.notify();
        }

        @Override
        public void run() {
            while (running && controllerRef.get() != null) {
                if (controllerRef.get().pendingMessages.size() != 0) {
                    if (handler == null) {
                        continue;
                    }
                    try {
                        // running is rechecked under the lock so a stop that came after the loop
                        // test is not missed before waiting; the wait lasts until appendMessages
                        // has flushed and notified.
                        synchronized (this) {
                            if (running) {
                                handler.sendEmptyMessage(0);
                                this.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        LogUtil.getInstance().error(e);
                    }
                } else {
                    try {
                        synchronized (this) {
                            RoomMessageController controller = controllerRef.get();
                            // The queue is rechecked under the lock; addMessage adds under the
                            // same lock, so a message added after the outer check is seen here
                            // instead of being slept through.
                            if (running && controller != null && controller.pendingMessages.size() == 0) {
                                this.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        LogUtil.getInstance().error(e);
                    }
                }
            }
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        // Full screen uses text size 20, bold, filling the parent below a 180 dp top margin;
        // otherwise size 13, not bold.
        if (fullScreen) {
            adapter.setTextSize(20);
            adapter.setBold(true);
            // The cast requires the list's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.topMargin = ScreenUtil.dip2px(180);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            recyclerView.setLayoutParams(params);
        } else {
            adapter.setTextSize(13);
            adapter.setBold(false);
            setAutoHeight(false);

        }

        // Redraws all items with the new style, then keeps the newest in view if the list was at
        // the bottom.
        adapter.notifyDataSetChanged();
        scrollToBottomIfNeeded(true);
    }

    /**
     * Built with the looper of the thread that creates the controller, so appendMessages runs
     * there; the controller is held weakly.
     */
    private static class UiHandler extends Handler {
        private WeakReference<RoomMessageController> controllerRef;

        UiHandler(RoomMessageController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                controllerRef.get().appendMessages(null);
            }
        }
    }

    public void setAutoHeight(boolean autoHeight) {


    }
}
