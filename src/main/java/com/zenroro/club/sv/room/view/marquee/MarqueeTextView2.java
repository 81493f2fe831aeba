/*
 * Scrolls a single line of text sideways when it is wider than the view. Each text change cancels
 * pending steps, scrolls back to the start offset, marks the view for re-measuring and posts the
 * first step 2 seconds later. The next onDraw measures the text and enables scrolling only if it
 * overflows. Each run step moves speed pixels and reposts itself after delayMs, wrapping back to
 * the right edge once the text has left on the left.
 */
package com.zenroro.club.sv.room.view.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义跑马灯动画特效TextView
 */
public class MarqueeTextView2 extends AppCompatTextView implements Runnable {

    private int textWidth; //文本长度
    private int scrollPos = 0; // 暂时控制滚动的距离

    private int startPos = 0;

    private boolean resetting = false;

    private int viewWidth = 0;

    private int speed = 2; //速度

    private int delayMs = 25; //移动的时间间隔

    private boolean needsInit = true; //是否需要重新测量

    private boolean scrollEnabled = false; //文本是否要开始滚动

    /**
     * Offset at which the text has fully scrolled out: startPos plus textWidth, set in onDraw.
     */
    private int loopLimit;

    public MarqueeTextView2(Context context) {
        this(context, null);
    }

    public MarqueeTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        setSingleLine();
        setEllipsize(null);
    }

    /**
     * With more than one line, only the line with the most characters is measured, the first one
     * on a tie, which is not always the widest in pixels.
     */
    private void getTextWidth() {
        Paint paint = this.getPaint();
        String text = this.getText().toString();
        if (this.getLineCount() > 1) {
            String[] lines = getText().toString().split("\n");
            int index = 0;
            int maxLength = 0;
            for (int i=0; i<lines.length; i++) {
                if (lines[i].length() > maxLength) {
                    maxLength = lines[i].length();
                    index = i;
                }
            }
            text = lines[index];
        }
        this.textWidth = (int)paint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.needsInit) {
            this.getTextWidth();
            // Example: start 0, text 500 px, view 300 px gives loopLimit 500, and scrolling is
            // enabled since 300 < 500.
            this.scrollPos = this.startPos = this.getScrollX();
            this.viewWidth = this.getWidth();
            this.loopLimit = this.startPos + this.textWidth;
            this.needsInit = false; //标志为false 执行一次就不再执行
            this.scrollEnabled = false;
            if (this.viewWidth < this.textWidth) { //如果文本长度超过view的宽度 则执行滚动操作
                this.scrollEnabled = true;
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.resetting = true;
        // Dropping the queued step first keeps two step chains from running at once from an old
        // offset.
        removeCallbacks(this);
        this.scrollTo(scrollPos = this.startPos, 0);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.needsInit = true;
        this.resetting = false;
        postDelayed(this, 2000);
    }

    //UI线程执行
    @Override
    public void run() {
        // Returning here ends the step chain; only the next text change posts a new one.
        if (!scrollEnabled) {
            return;
        }
        this.scrollTo(this.scrollPos += this.speed, 0);
        if (this.resetting) {
            return;
        }
        // Jump back by text plus view width so the text re-enters from the right: with the numbers
        // above, reaching 500 moves the offset to 500 - 500 - 300 = -300.
        if (this.scrollPos >= this.loopLimit) {
            this.scrollTo(this.scrollPos - this.textWidth - viewWidth, 0);
            this.scrollPos = this.scrollPos - this.textWidth - viewWidth;
        }
        postDelayed(this, this.delayMs);
    }

    public void setDelayed(int delayed) {
        this.delayMs = delayed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** Stops the scrolling; the view can be dropped after this. */
    public void release() {
        removeCallbacks(this);
    }
}
