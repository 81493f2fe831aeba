// Stands in for MagicIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView):
// besides the colour, the title grows from minScale to full size as its page comes in.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() { return mMinScale; }

    public void setMinScale(float minScale) { mMinScale = minScale; }

    protected void applyScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Scaling on select and deselect happens only in this stub; MagicIndicator's class scales
     * titles only in onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        applyScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        applyScale(mMinScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        applyScale(1f + (mMinScale - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        applyScale(mMinScale + (1f - mMinScale) * enterPercent);
    }
}
