/*
 * Runs a twelve-cell prize wheel whose highlight steps from cell to cell until it stops on the
 * result. start5 launches a background thread that sleeps, then posts a tick so advance moves the
 * highlight on the handler's thread. showResult, after a minimum spin time, fixes the target gift
 * and sets ready, which lets getInterruptTime lengthen each sleep so the spin slows. When the
 * delay hits its cap on the target cell, the panel flashes it, stops the thread and shows the
 * award dialog after the flash.
 */
package com.zenroro.club.sv.room.view.wheelsurf;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenroro.club.sv.bean.WheelSurfGift;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class WheelSurfPanelView extends FrameLayout {
    /**
     * The weak reference lets the panel be collected while ticks are queued; a tick arriving after
     * that is dropped.
     */
    private static class SpinHandler extends Handler {
        private WeakReference<WheelSurfPanelView> panelRef;
        SpinHandler(WheelSurfPanelView view) {
            super();
            panelRef = new WeakReference<WheelSurfPanelView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            WheelSurfPanelView view = panelRef.get();
            if (view != null) {
                view.advance();
            }
        }
    }

    private static class SpinnerThread extends Thread {
        private SpinHandler handler;
        private volatile boolean running = true;
        private WeakReference<WheelSurfPanelView> panelRef;
        SpinnerThread(WheelSurfPanelView view, SpinHandler iH) {
            panelRef = new WeakReference<WheelSurfPanelView>(view);
            handler = iH;

            running = true;
        }

        public boolean isRunning() {
            return running;
        }

        synchronized public void stopRunning() {
            running = false;
        }

        /**
         * Each pass sleeps for the delay getInterruptTime returns, which also updates it, then
         * sends one tick. The loop ends when the flag is cleared, the panel is collected or the
         * target is reached; an interrupted sleep is only logged.
         */
        @Override
        public void run() {
            super.run();

            while (running) {
                WheelSurfPanelView view = panelRef.get();
                if (view == null) {
                    break;
                }

                long delay = view.getInterruptTime();
                try {
                    Thread.sleep(delay);
                } catch(InterruptedException e) {
                    e.printStackTrace();
                }

                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }

                if (view.isTargetReached()) {
                    break;
                }
            }
        }
    }

    private Context context;
    private WheelSurfItemView[] itemViews = new WheelSurfItemView[12];
    /**
     * The volatile fields are read or written on the spinner thread as well as the UI thread.
     */
    private volatile int focusIndex = 0;

    private volatile int targetGiftId = 0;
    private int rewardCount;
    private List<WheelSurfGift> gifts;
    private long startTime;

    private boolean busy = false;
    private volatile boolean ready = false;
    private boolean animating = false;

    private volatile int interruptDelay = 30;
    private final SpinHandler handler = new SpinHandler(this);
    private SpinnerThread spinner = null;

    public WheelSurfPanelView(Context context) {
        this(context, null);
    }

    public WheelSurfPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(context, R.layout.wheel_surf_panel_layout, this);

        bindItems();
    }

    /**
     * focusIndex and the opposite-cell check index this reordered array, not layout order.
     */
    private void bindItems() {
        final WheelSurfItemView[] items = new WheelSurfItemView[]{
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item1),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item2),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item3),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item4),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item5),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item6),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item7),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item8),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item9),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item10),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item11),
                (WheelSurfItemView) findViewById(R.id.wheel_surf_item12),
        };
        // Reorder layout items into clockwise spin order
        itemViews[0] = items[0];
        itemViews[1] = items[1];
        itemViews[2] = items[2];
        itemViews[3] = items[3];
        itemViews[4] = items[5];
        itemViews[5] = items[7];
        itemViews[6] = items[11];
        itemViews[7] = items[10];
        itemViews[8] = items[9];
        itemViews[9] = items[8];
        itemViews[10] = items[6];
        itemViews[11] = items[4];
    }

    /**
     * Runs on the spinner thread. Before ready the delay stays 30 ms. Once ready, it grows by 54
     * ms when the highlight is five cells from the target and every tick after that: 30, 84, 138,
     * 192, 246, 300, then held at 300.
     */
    private long getInterruptTime() {
        if (ready) {
            if (interruptDelay > 30 || isOppositeTarget()) {
                interruptDelay += 54;
            }
            if (interruptDelay > 300) {
                interruptDelay = 300;
            }
        }
        return interruptDelay;
    }

    /**
     * The difference is not wrapped around the ring, so with the target in cell 2 only cell 7
     * counts. If no cell holds the target, index stays 0.
     */
    private boolean isOppositeTarget() {
        int index = 0;
        for (int i=0; i<itemViews.length; i++) {
            if (itemViews[i].getGiftId() == targetGiftId) {
                index = i;
                break;
            }
        }
        return Math.abs(index - focusIndex) == 5;
    }

    /**
     * Moves the highlight one cell, wrapping from 11 to 0, unless the chosen cell is flashing. The
     * award dialog uses the gifts and count showResult stored, and busy clears only when it
     * appears.
     */
    private void advance() {
        if (!animating) {
            int previousIndex = focusIndex;
            if (++focusIndex >= itemViews.length) {
                focusIndex = 0;
            }

            itemViews[previousIndex].setFocus(false);
            itemViews[focusIndex].setFocus(true);
        }

        if (isTargetReached() && spinner != null) {
            animating = true;
            itemViews[focusIndex].setSelect(new WheelSurfCallback() {
                @Override
                public void onDone() {
                    WheelSurfAwardDialog dialog = new WheelSurfAwardDialog(context, gifts, rewardCount);
                    dialog.show();

                    busy = false;
                    animating = false;
                }
            });
            spinner.stopRunning();
        }
    }

    private void resumeSpin() {
    }

    /**
     * A thread mid-sleep still sends one more tick; clearing ready keeps that tick from finishing
     * the spin.
     */
    private void stopSpin() {
        if (spinner != null) {
            spinner.stopRunning();
        }
        spinner = null;
        ready = false;
    }

    public void stop() {
        stopSpin();
    }

    /**
     * Needs at least twelve gifts, one per cell in spin order. Resets the highlight to cell 0 and
     * clears busy.
     */
    public void setGifts(List<WheelSurfGift> gifts) {
        for (int i=0; i<itemViews.length; i++) {
            itemViews[i].setInfo(gifts.get(i).getGiftid(), gifts.get(i).getPic(), gifts.get(i).getName(), gifts.get(i).getType());
        }

        if (focusIndex > 0) {
            itemViews[focusIndex].setFocus(false);
        }
        itemViews[0].setFocus(true);
        focusIndex = 0;

        this.busy = false;
    }

    private boolean isTargetReached() {
        // True only after showResult has set ready, the delay has reached 300 ms and the
        // highlighted cell holds the target gift.
        return ready && interruptDelay >= 300 && targetGiftId == itemViews[focusIndex].getGiftId();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpin();
        super.onDetachedFromWindow();
    }

    public boolean isBusy() {
        if (busy || (spinner != null && spinner.isRunning())) {
            return true;
        }
        return false;
    }

    /**
     * Clears the previous result, resets the delay to 30 ms and replaces any running thread.
     */
    public void start5() {
        busy = true;

        rewardCount = 0;
        gifts = null;

        ready = false;
        interruptDelay = 30;
        if (spinner != null) {
            spinner.stopRunning();
        }
        startTime = TimeUtil.currentTimeMillis();
        spinner = null;

        spinner = new SpinnerThread(this, handler);
        spinner.start();
    }

    public void showResult(final List<WheelSurfGift> giftList, final int rewardCount) {
        // Spin for at least 1.5 seconds before the result is applied
        long minSpinDuration = 1000 * 3 / 2;
        // Example: called 400 ms after start5 it waits 1100 ms; called at 2000 ms the negative
        // remainder is clamped to 0.
        long time = startTime + minSpinDuration - TimeUtil.currentTimeMillis();
        if (time < 0) {
            time = 0;
        }

        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no gifts the target id is 0. A target that no cell holds (no gifts, or
                    // a first gift not on the wheel) lands on cell 0, as isOppositeTarget() counts it.
                    if (giftList == null || giftList.size() == 0) {
                        targetGiftId = 0;
                        WheelSurfPanelView.this.rewardCount = 0;
                        gifts = null;
                    } else {
                        targetGiftId = giftList.get(0).getGiftid();
                        WheelSurfPanelView.this.rewardCount = rewardCount;
                        gifts = giftList;
                    }
                    boolean onWheel = false;
                    for (WheelSurfItemView item : itemViews) {
                        onWheel |= item.getGiftId() == targetGiftId;
                    }
                    if (!onWheel) {
                        targetGiftId = itemViews[0].getGiftId();
                    }
                    // Setting ready last, after the target is fixed, is what lets the spinner
                    // begin slowing toward it.
                    ready = true;
                }
            }, time);
        }
    }
}
