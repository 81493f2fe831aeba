// Stands in for the app's addition to MagicIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleBoldNormalTransitionPagerTitleView):
// a scaling title whose text is bold while it is (mostly) selected and normal otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

public class ScaleBoldNormalTransitionPagerTitleView extends ScaleTransitionPagerTitleView {

    public ScaleBoldNormalTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    protected void applyScale(float scale) {
        super.applyScale(scale);
        setTypeface(Typeface.DEFAULT, scale >= 1f - (1f - getMinScale()) / 2 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
