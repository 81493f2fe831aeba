// Stands in for FancyButtons (mehdi.sakout.fancybuttons.FancyButton), only the members this app
// calls: a clickable, centred box around one text line (android:text in layouts, or setText).
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {

    private final TextView mTextView;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setDuplicateParentStateEnabled(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            if (text != null) mTextView.setText(text);
            a.recycle();
        }
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    /** Size in sp. */
    public void setTextSize(int textSize) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTextView.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
