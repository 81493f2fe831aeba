/*
 * Each horizontal fading edge is shown or hidden by reporting its strength as usual or as zero.
 */
package com.zenroro.club.sv.base.ui.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view whose left and right fading edges can be switched on separately.
 */
public class FadingEdgeRecyclerView extends RecyclerView {
    /**
     * Both sides fade by default once horizontal fading edges are enabled.
     */
    private boolean fadeLeft = true;
    private boolean fadeRight = true;

    public FadingEdgeRecyclerView(Context context) {
        super(context);
    }

    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalFadingEdge(boolean left, boolean right, int length) {
        fadeLeft = left;
        fadeRight = right;
        // Horizontal fading edges are on when either side is wanted; the length is in pixels.
        setHorizontalFadingEdgeEnabled(left || right);
        setFadingEdgeLength(length);
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        // A disabled side reports zero strength, so no fade is drawn there even though fading
        // edges are enabled.
        return fadeLeft ? super.getLeftFadingEdgeStrength() : 0f;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return fadeRight ? super.getRightFadingEdgeStrength() : 0f;
    }
}
