/*
 * Plays gift marquee messages one after another from a FIFO queue. addMessages splits each
 * incoming message into one queue entry per content item, and if the view is hidden it fades in
 * and calls showNextMessage. showNextMessage pops the head, styles the strip, loads the gift icon
 * and slides the text in from the right. After a 3 s pause, scrollRunnable scrolls the text off to
 * the left, and the end of that scroll calls showNextMessage again. An empty queue ends the chain
 * in hide, which cancels both animators, drops the pending scroll, clears the queue and resets
 * roomId.
 */
package com.zenroro.club.sv.room.view.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.Deque;
import java.util.LinkedList;

public class MarqueeSendGiftLayout extends FrameLayout {

    private View scrollView;
    private LinearLayout textLayout;
    private ImageView giftIcon;

    private TextView messageText;
    private ValueAnimator scrollAnimator;
    private ValueAnimator enterAnimator;

    /**
     * Milliseconds per pixel, recomputed per message so the enter and scroll animations move at
     * one speed.
     */
    private long durationPerPixel; //水平滚动的动画时长，单位时间像素速度
    /**
     * Taken from CachedSizes.cachedRatio, the same value used as the text strip's width.
     */
    private int screenWidth;
    /**
     * Measured text width plus 10px; scrolling to −textWidth carries the whole text past the left
     * edge.
     */
    private int textWidth;

    private String roomId; //当前房间号

    private final Deque<MarqueeMessage> messageQueue = new LinkedList<>();

    public MarqueeSendGiftLayout(Context context) {
        this(context, null);
    }

    public MarqueeSendGiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeSendGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = (int) CachedSizes.cachedRatio;

        View roomView = LayoutInflater.from(context).inflate(R.layout.room_marquee_send_gift_layout, this, true);
        scrollView = roomView.findViewById(R.id.room_marquee_send_gift_text_scroll);
        textLayout = roomView.findViewById(R.id.room_marquee_send_gift_text_layout);
        textLayout.getLayoutParams().width = (int) CachedSizes.cachedRatio;

        giftIcon = roomView.findViewById(R.id.room_marquee_send_gift_icon);
        messageText = roomView.findViewById(R.id.room_marquee_send_gift_text);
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

    /*alpha从0到1淡入显示*/
    private void fadeIn() {
        ObjectAnimator.ofFloat(this, "alpha", 0, 1).setDuration(500).start();
    }

    /*显示下一条消息到视图中*/
    private void showNextMessage() {
        // Polling removes the message; null means the queue is empty and the chain stops in hide.
        MarqueeMessage message = getHead();
        if (message != null) {
            // Tracks which room the message now on screen belongs to, readable through getRoomid.
            setRoomid(message.getRoomid());

            scrollView.setBackground(UserViewUtils.createGradientDrawable(message.getContent().getStart_bg(), message.getContent().getEnd_bg()));
            messageText.setText(Html.fromHtml(message.getContent().getText()));

            //获取消息文本的宽度
            float text_width = messageText.getPaint().measureText(messageText.getText().toString());
            ImageLoader.loadPlaceholderImage(giftIcon, DomainConfig.getGiftWebpUrl(message.getContent().getGiftid()), R.color.transparent);

            // Worked example at density 3: text measured 590px gives textWidth 600. With
            // screenWidth 1080, the distance is |−600 − 945| = 1545, so durationPerPixel = 14000 /
            // 1545 = 9 by integer division. A distance over 14000px yields 0, and the animations
            // then end at once.
            textWidth = (int) (text_width + 10);
            long pre_animator_time = 14000; //预计动画时长
            //文本需要在预计的时间内跑完 控件长度+textWidth 的距离
            durationPerPixel = pre_animator_time / Math.abs(-textWidth - (screenWidth - ScreenUtil.dip2px(45)));
            //进入动画速度要和scrollAnimator 一样
            enterAnimator = ObjectAnimator.ofFloat(textLayout, "translationX",
                    new float[]{screenWidth - ScreenUtil.dip2px(45), ScreenUtil.dip2px(10)});
            enterAnimator.setInterpolator(new LinearInterpolator());

            // Continuing the example: |15 − 1005| = 990px times 9 gives an 8910 ms entry, sliding
            // from screenWidth − 45dp to 10dp.
            enterAnimator.setDuration(durationPerPixel * Math.abs(ScreenUtil.dip2px(5) - (screenWidth - ScreenUtil.dip2px(25))));
            enterAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Posted on textLayout so hide can remove it with removeCallbacks before it
                    // runs.
                    textLayout.postDelayed(scrollRunnable, 3000);
                }
            });
            enterAnimator.start();
        } else {
            hide();
        }
    }

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls from the 10dp resting point to −textWidth; in the example |−600 − 15| =
            // 615px times 9 gives 5535 ms.
            scrollAnimator = ObjectAnimator.ofFloat(textLayout, "translationX", new float[]{
                    ScreenUtil.dip2px(10), -textWidth});

            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Chaining the next message from the scroll end keeps exactly one message
                    // animating at a time.
                    showNextMessage();
                }
            });
            scrollAnimator.setDuration(durationPerPixel * Math.abs(-textWidth - ScreenUtil.dip2px(5)));
            scrollAnimator.start();
        }
    };

    /**
     * Removes and returns the queue head, or null when the queue is empty.
     */
    public MarqueeMessage getHead() {
        return messageQueue.pollFirst();
    }

    //获取当前房间id
    public String getRoomid() {
        return roomId;
    }

    public void addMessages(MarqueeMessage message) {
        // Each content item becomes its own message carrying the parent's room id, appended at the
        // tail.
        synchronized (messageQueue) {
            for (MarqueeMessage.MarqueeContent marqueeContent : message.getMarquees()) {
                MarqueeMessage m = new MarqueeMessage();
                m.setContent(marqueeContent);
                m.setRoomid(message.getRoomid());
                messageQueue.add(m);
            }
        }
        // 当前不可见时，淡入显示该控件并开始播放队列中的消息
        if (getVisibility() == View.INVISIBLE || getVisibility() == View.GONE) {
            fadeIn();
            setVisibility(View.VISIBLE);
            showNextMessage();
        }
    }

    /* 隐藏悬浮滚动消息layout，清空消息列表，停止滚动动画，重置roomid */
    public void hide() {
        textLayout.removeCallbacks(scrollRunnable);
        // Listeners go first, so a cancelled animation's end neither reposts the scroll nor starts
        // the next message.
        if (enterAnimator != null) { enterAnimator.removeAllListeners(); enterAnimator.cancel(); }//中止进入滚动动画
        if (scrollAnimator != null) { scrollAnimator.removeAllListeners(); scrollAnimator.cancel(); }//中止滚动动画,
        clearQueue();  //清空消息列表
        // INVISIBLE is one of the two states that let the next addMessages fade the view back in
        // and restart playback.
        setVisibility(INVISIBLE);
        roomId = "";    //重置roomid
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every touch, so no child of the marquee ever receives one.
        return true;
    }

    //设置当前房间id
    public void setRoomid(String roomid) {
        this.roomId = roomid;
    }
}
