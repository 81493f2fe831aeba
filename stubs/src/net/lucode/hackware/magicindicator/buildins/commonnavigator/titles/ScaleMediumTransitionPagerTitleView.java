// Stands in for the app's addition to MagicIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleMediumTransitionPagerTitleView):
// a scaling title drawn in the medium-weight font while it is (mostly) selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

public class ScaleMediumTransitionPagerTitleView extends ScaleTransitionPagerTitleView {

    private static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    public ScaleMediumTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    protected void applyScale(float scale) {
        super.applyScale(scale);
        setTypeface(scale >= 1f - (1f - getMinScale()) / 2 ? MEDIUM : Typeface.DEFAULT);
    }
}
