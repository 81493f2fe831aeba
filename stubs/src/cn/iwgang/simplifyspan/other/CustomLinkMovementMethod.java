// Stands in for SimplifySpan (cn.iwgang.simplifyspan.other.CustomLinkMovementMethod): a tap on a
// CustomClickableSpan clicks it, holding it past the long-press timeout long-clicks it instead.
package cn.iwgang.simplifyspan.other;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;
    private CustomClickableSpan mPressed;
    private Runnable mLongPress;

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) sInstance = new CustomLinkMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancel(widget);
            Layout layout = widget.getLayout();
            if (layout == null) return false;
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            CustomClickableSpan[] spans = buffer.getSpans(off, off, CustomClickableSpan.class);
            if (spans.length == 0) return false;
            final CustomClickableSpan span = mPressed = spans[0];
            mLongPress = () -> {
                mPressed = null;
                span.onLongClick(widget);
            };
            widget.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
            return true;
        }
        if (action == MotionEvent.ACTION_UP && mPressed != null) {
            CustomClickableSpan span = mPressed;
            cancel(widget);
            span.onClick(widget);
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) cancel(widget);
        return mPressed != null;
    }

    private void cancel(TextView widget) {
        if (mLongPress != null) widget.removeCallbacks(mLongPress);
        mLongPress = null;
        mPressed = null;
    }
}
