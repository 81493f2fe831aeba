// Stands in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData):
// where one title sits in the navigator, and where its text sits within it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom;
    public int mContentLeft, mContentRight;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
