// Stands in for SimplifySpan's click callback (cn.iwgang.simplifyspan.other), as this app's copy of
// the library has it: taps and long presses on a clickable unit, and taps on a tip row.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public interface SpanClickListener {
    void onMessageClick(TextView tv, CustomClickableSpan span);

    void onMessageLongClick(TextView tv, CustomClickableSpan span);

    void onTipClick(TextView tv);

    void onTipLongClick(TextView tv);
}
