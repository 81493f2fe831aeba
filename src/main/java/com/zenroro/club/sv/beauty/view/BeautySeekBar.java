/*
 * Builds a titled slider from an inflated layout, with the title and a level taken from styled XML
 * attributes. The constructor checks that both are present and valid, then wires two listeners. A
 * touch listener on the slider's parent widens the touchable area by remapping nearby touches onto
 * the slider. A change listener forwards every progress change to a ProgressListener, marking the
 * final value when a drag ends.
 */
package com.zenroro.club.sv.beauty.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltetix.hila.R;
import app.ui.res.Styleable;

public class BeautySeekBar extends LinearLayout implements View.OnClickListener {

    /**
     * 美颜美白等字符串
     */
    private String title;
    /**
     * 美颜美白等数值
     */
    private int level;
    /**
     * 默认最多的等级
     */
    private int maxLevel = 5;

    /**
     * 美颜美白等字符串
     */
    private TextView titleView;

    /**
     * SeekBar的父布局。用于更大化SeekBar的触摸面积
     */
    private View seekBarParent;

    private SeekBar seekBar;

    private ProgressListener listener;

    public BeautySeekBar(Context context) {
        this(context, null);
    }

    public BeautySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Index 1 of the style array is read as the title and index 0 as the level; a missing
        // level defaults to 0, which initView then rejects.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.BeautyProgressStyle, defStyleAttr, 0);
        title = typedArray.getString(1);
        level = typedArray.getInteger(0, 0);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.beauty_progress, this, true);
        titleView = (TextView) layout.findViewById(R.id.beauty_progress_title);
        seekBarParent = layout.findViewById(R.id.beauty_seekbar_parent);
        seekBar = (SeekBar) layout.findViewById(R.id.beauty_seekbar);
        seekBar.setProgress(0);
        // Construction fails unless a non-empty title is set and the level lies in 1..maxLevel, so
        // with maxLevel 5, a level of 0 or 6 throws.
        if (TextUtils.isEmpty(title)) {
            throw new RuntimeException("the title is Empty");
        } else {
            titleView.setText(title);
            if (level > maxLevel || level <= 0) {
                throw new RuntimeException("the level is illegal");
            }
        }
        seekBarParent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                seekBar.getHitRect(rect);
                // Touches within 500 px above or below the slider's hit rect are accepted; the
                // rect is in the parent's coordinates, the same space as the parent's touch
                // events.
                if (event.getY() >= (rect.top - 500) && event.getY() <= (rect.bottom + 500)) {
                    // The rewritten event sits on the slider's vertical centre, so the slider
                    // treats it as a hit on its track. Integer division drops the half, so a
                    // height of 31 gives top + 15.
                    float y = rect.top + rect.height() / 2;
                    float x = event.getX() - rect.left;
                    // X is made relative to the slider's left edge and clamped to its width. With
                    // left 40, width 200 and a touch at 300, x becomes 260 and is clamped to 200,
                    // the far end.
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    event = MotionEvent.obtain(
                            event.getDownTime(),
                            event.getEventTime(),
                            event.getAction(),
                            x, y,
                            event.getMetaState());
                    return seekBar.onTouchEvent(event);
                }
                return false;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged2(progress,false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (listener != null) {
                    listener.onProgressChanged2(progress,true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Changing the value through this method also triggers onProgressChanged, which notifies the
     * listener with false.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }


    public interface ProgressListener {
        void onProgressChanged2(int progress, boolean isFinisOper);
    }
}
