// Stands in for SimplifySpan (cn.iwgang.simplifyspan.SimplifySpanBuild), only the members this app
// calls: joins text, image and label units into one styled text.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        unit.appendTo(mBuilder);
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
