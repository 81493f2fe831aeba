// Stands in for youth Banner 2.x (com.youth.banner.indicator.CircleIndicator): a row of dots, the
// current page's dot white and the others translucent.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mCount;
    private int mCurrent;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 5 * density;
    }

    public void onPageChanged(int count, int current) {
        mCount = count;
        mCurrent = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mCount <= 1 ? 0 : (int) (mCount * 2 * mRadius + (mCount - 1) * mGap);
        setMeasuredDimension(width, (int) (2 * mRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 1) return;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(mRadius + i * (2 * mRadius + mGap), mRadius, mRadius, mPaint);
        }
    }
}
