// Stands in for SimplifySpan's unit base (cn.iwgang.simplifyspan.unit): one piece of a
// SimplifySpanBuild. GRAVITY_CENTER (2) centres an image on the text line; others sit on the
// baseline.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {
    static final int GRAVITY_CENTER = 2;

    public abstract void appendTo(SpannableStringBuilder builder);
}
