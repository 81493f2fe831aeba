// Stands in for MagicIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator), only
// the members this app calls: a rounded line at the bottom that slides and changes colour from one
// title to the next as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** Line as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** Line of lineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int[] mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private List<PositionData> mPositions;
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mMode; }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode + " not supported.");
        mMode = mode;
    }

    public float getLineHeight() { return mLineHeight; }

    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; }

    public float getLineWidth() { return mLineWidth; }

    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; }

    public float getRoundRadius() { return mRoundRadius; }

    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; }

    public Interpolator getStartInterpolator() { return mStartInterpolator; }

    public void setStartInterpolator(Interpolator interpolator) {
        mStartInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public Interpolator getEndInterpolator() { return mEndInterpolator; }

    public void setEndInterpolator(Interpolator interpolator) {
        mEndInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    /** One colour per title, repeating; the line blends between them while it moves. */
    public void setColors(int... colors) { mColors = colors; }

    private float left(PositionData d) {
        switch (mMode) {
            case MODE_WRAP_CONTENT: return d.mContentLeft;
            case MODE_EXACTLY: return d.horizontalCenter() - mLineWidth / 2;
            default: return d.mLeft;
        }
    }

    private float right(PositionData d) {
        switch (mMode) {
            case MODE_WRAP_CONTENT: return d.mContentRight;
            case MODE_EXACTLY: return d.horizontalCenter() + mLineWidth / 2;
            default: return d.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mPositions.isEmpty()) return;
        int last = mPositions.size() - 1;
        PositionData current = mPositions.get(Math.max(0, Math.min(mPosition, last)));
        PositionData next = mPositions.get(Math.max(0, Math.min(mPosition + 1, last)));
        float start = mStartInterpolator.getInterpolation(mOffset);
        float end = mEndInterpolator.getInterpolation(mOffset);
        mLineRect.left = left(current) + (left(next) - left(current)) * start;
        mLineRect.right = right(current) + (right(next) - right(current)) * end;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        if (mColors != null && mColors.length > 0) {
            int from = mColors[Math.abs(mPosition) % mColors.length];
            int to = mColors[Math.abs(mPosition + 1) % mColors.length];
            mPaint.setColor((Integer) mArgb.evaluate(mOffset, from, to));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
