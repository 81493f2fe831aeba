/*
 * Makes ClickableSpans in a TextView tappable and tints the span being pressed. On ACTION_DOWN it
 * maps the touch point to a character offset, keeps the spans found there and covers the first one
 * with a BackgroundColorSpan in the pressed color. ACTION_UP clicks that span and removes the
 * tint, and any other action except a move only removes it. Every event then goes on to
 * Touch.onTouchEvent, and because the spans live in a field, handling ACTION_UP relies on an
 * earlier ACTION_DOWN.
 */
package com.zenroro.club.sv.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;

public class SpanTouchMethod extends BaseMovementMethod {
    private ClickableSpan[] clickableSpans;
    private BackgroundColorSpan highlightSpan;
    private int pressedBgColor;
    private int normalBgColor;

    /**
     * By default the pressed tint is gray_cc and the normal color is transparent; the other
     * constructor takes a custom pressed color.
     */
    public SpanTouchMethod() {
        normalBgColor = AppContext.getContext().getResources().getColor(R.color.transparent);
        pressedBgColor = AppContext.getContext().getResources().getColor(R.color.gray_cc);
    }

    public SpanTouchMethod(int pressedBgColor) {
        this.pressedBgColor = pressedBgColor;
        normalBgColor = AppContext.getContext().getResources().getColor(R.color.transparent);
    }

    private void setPressed(boolean pressed) {
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves view coordinates into layout coordinates by removing padding and adding
            // scroll: x 50 with 10 px left padding and scrollX 0 gives 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Only spans that cover the touched offset are found, and only the first of them is
            // used.
            clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);

            if (clickableSpans.length > 0) {
                setPressed(false);
                Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));
                highlightSpan = new BackgroundColorSpan(pressedBgColor);
                buffer.setSpan(highlightSpan, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setPressed(true);
                // A touch outside any span paints the widget background with the normal color.
                widget.setBackgroundColor(normalBgColor);
            }

        } else if (action == MotionEvent.ACTION_UP) {
            if (clickableSpans.length > 0) {
                clickableSpans[0].onClick(widget);

                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(R.color.transparent);
        } else if (action != MotionEvent.ACTION_MOVE) {
            // any other action except a move clears the highlight
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            widget.setBackgroundResource(R.color.transparent);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }

}
