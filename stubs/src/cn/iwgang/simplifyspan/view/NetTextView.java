// Stands in for SimplifySpan (cn.iwgang.simplifyspan.view.NetTextView), only the members this app
// calls, which are the TextView's own: the text view that shows a message's spans.
package cn.iwgang.simplifyspan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NetTextView extends AppCompatTextView {
    public NetTextView(Context context) {
        super(context);
    }

    public NetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
