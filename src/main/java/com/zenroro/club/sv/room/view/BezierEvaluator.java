/*
 * Builds a cubic Bézier point for each animation fraction, using the start and end values as the
 * outer anchors and the two stored points as the middle control points.
 */
package com.zenroro.club.sv.room.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    /**
     * Both points stay fixed for the evaluator's lifetime, so every fraction evaluated by one
     * animator follows the same curve.
     */
    private PointF controlPoint1,controlPoint2;

    public BezierEvaluator(PointF controlPoint1,PointF controlPoint2){
        this.controlPoint1=controlPoint1;
        this.controlPoint2=controlPoint2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue,
                           PointF endValue) {
        //B(t) = P0*(1-t)^3 + 3*P1*t*(1-t)^2 + 3*P2*t^2*(1-t) + P3*t^3
        float t = fraction;
        float one_t=1-t;
        PointF point = new PointF();
        point.x = startValue.x * (one_t * one_t * one_t)
                + (3 * controlPoint1.x * t * (one_t * one_t))
                + (3 *  controlPoint2.x * (t * t) * (one_t))
                + (endValue.x * (t *t * t));

        point.y=startValue.y*(one_t * one_t * one_t)
                + (3 * controlPoint1.y * t * (one_t * one_t))
                + (3 *  controlPoint2.y * (t * t) * (one_t))
                + (endValue.y * (t *t * t));
        return point;
    }

}
