/*
 * Holds a system marquee strip inflated from a layout together with a FIFO message queue. It
 * offers hiding, queue popping and touch blocking: hide cancels whichever animator is set, empties
 * the queue and makes the view invisible.
 */
package com.zenroro.club.sv.room.view.marquee;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.util.CachedSizes;
import com.beltetix.hila.R;

import java.util.Deque;
import java.util.LinkedList;

public class MarqueeSystemFrameLayout extends FrameLayout {

    private View parentView;
    private LinearLayout textLayout;

    private TextView messageText;
    private ObjectAnimator slideAnimator;
    private ObjectAnimator scrollAnimator;

    private final Deque<MarqueeMessage> messageQueue = new LinkedList<>();

    public MarqueeSystemFrameLayout(Context context) {
        this(context, null);
    }

    public MarqueeSystemFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeSystemFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float screenWidth = CachedSizes.cachedRatio;

        View roomView = LayoutInflater.from(context).inflate(R.layout.room_marquee_system_layout, this, true);
        parentView = roomView.findViewById(R.id.room_marquee_system_parent);
        textLayout = roomView.findViewById(R.id.room_marquee_system_text_layout);
        // The text strip is sized to CachedSizes.cachedRatio before first layout, matching the
        // gift marquee's strip width.
        textLayout.getLayoutParams().width = (int) CachedSizes.cachedRatio;
        messageText = roomView.findViewById(R.id.room_marquee_system_text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void clearQueue() {
        if (!messageQueue.isEmpty()) {
            messageQueue.clear();
        }
    }

    public void hide() {
        // Each animator is cancelled only when non-null, so hide also works when nothing has been
        // animated.
        if (slideAnimator != null) slideAnimator.cancel();
        if (scrollAnimator != null) scrollAnimator.cancel();
        clearQueue();
        // Becomes INVISIBLE rather than GONE, so the view keeps its place in the parent's layout.
        setVisibility(INVISIBLE);
    }

    /*获取当前消息队列头的元素*/
    public MarqueeMessage getHead() {
        // Removes and returns the head of the queue, or null when it is empty.
        return messageQueue.pollFirst();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every touch, so child views never receive one.
        return true;
    }

}
