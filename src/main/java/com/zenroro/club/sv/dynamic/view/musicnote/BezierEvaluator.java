/*
 * Interpolates PointF positions for a ValueAnimator along a quadratic Bezier curve from the start
 * value to the end value, bent toward the first control point.
 */
package com.zenroro.club.sv.dynamic.view.musicnote;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF>{
    private PointF control1;
    private PointF control2;

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        PointF newPoint = new PointF();
        float temp = 1f - t;
        // Weights are (1-t)², 2t(1-t) and t²; at t = 0.5 they are 0.25, 0.5 and 0.25, so the
        // control point pulls hardest mid-way.
        newPoint.x = temp * temp * startValue.x + 2f * t * temp * control1.x + t * t * endValue.x;
        newPoint.y = temp * temp * startValue.y + 2f * t * temp * control1.y + t * t * endValue.y;
        return newPoint;
    }
}
