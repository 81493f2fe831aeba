/*
 * Shows recorded time as a bar filled from the left in proportion to totalTime, with a thin white
 * mark at every break point. While the state is START, onDraw advances the time from the uptime at
 * which START began, reports each new time to the listener and redraws every frame until the total
 * is reached. At PAUSE the time stands still. addBreakPoint sets the time to the end of a finished
 * section, and removeLastBreakPoint goes back to the previous end.
 */
package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A recording's progress over its total time: it runs while the state is START, stands at PAUSE,
 * and marks the end of each recorded section (break point), which can be taken back.
 */
public class SectionProgressBar extends View {
    public enum State {START, PAUSE}

    public interface ProgressListener {
        void onProgressChanged(float currentTime);
    }

    private final Paint paint = new Paint();
    private final List<Long> breakPoints = new ArrayList<>();
    private ProgressListener listener;
    private State state = State.PAUSE;
    /**
     * totalTime starts at 1 and is never set below 1, so the divisions in onDraw never divide by
     * zero.
     */
    private long totalTime = 1, currentTime, startedAt, startedFrom;

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalTime(Context context, long millis) {
        totalTime = Math.max(1, millis);
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setCurrentState(State state) {
        // Only a change into START records the start instant and starting time; a repeated START
        // keeps the clock that is already running.
        if (state == State.START && this.state != State.START) {
            startedAt = SystemClock.uptimeMillis();
            startedFrom = currentTime;
        }
        this.state = state;
        invalidate();
    }

    /** Ends a section of the given length at the current time. */
    public void addBreakPoint(long sectionDuration) {
        long last = breakPoints.isEmpty() ? 0 : breakPoints.get(breakPoints.size() - 1);
        // Uses the last mark plus the section length rather than the running clock, e.g. marks
        // [3000] and a 2500 ms section give 5500, capped at totalTime.
        currentTime = Math.min(totalTime, last + sectionDuration);
        breakPoints.add(currentTime);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) breakPoints.remove(breakPoints.size() - 1);
        // With no marks left the time goes back to 0; unlike addBreakPoint, this also tells the
        // listener.
        currentTime = breakPoints.isEmpty() ? 0 : breakPoints.get(breakPoints.size() - 1);
        if (listener != null) listener.onProgressChanged(currentTime);
        invalidate();
    }

    public long getCurrentTime() {
        return currentTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == State.START) {
            // Example: started from 2000 ms, 1500 ms of uptime later the time is 3500; it only
            // advances while the view is being drawn.
            currentTime = Math.min(totalTime, startedFrom + SystemClock.uptimeMillis() - startedAt);
            if (listener != null) listener.onProgressChanged(currentTime);
            if (currentTime < totalTime) postInvalidateOnAnimation();
        }
        paint.setColor(Color.rgb(255, 196, 0));
        canvas.drawRect(0, 0, getWidth() * currentTime / (float) totalTime, getHeight(), paint);
        paint.setColor(Color.WHITE);
        for (long p : breakPoints) {
            float x = getWidth() * p / (float) totalTime;
            // Each mark is a 2 px wide bar ending at the mark's x.
            canvas.drawRect(x - 2, 0, x, getHeight(), paint);
        }
    }
}
