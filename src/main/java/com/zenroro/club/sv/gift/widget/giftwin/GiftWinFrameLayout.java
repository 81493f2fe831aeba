/*
 * Displays one gift-win notice at a time as coloured text and hides itself on a timer. show()
 * stores the item, builds the text with one colour span per part, makes the view visible and posts
 * the shared hide Runnable after SHOW_MS; clear() cancels that Runnable, drops the item and hides
 * the view. The stored item is the view's only busy flag: isFree() is true until show(), and again
 * after clear() runs, whether from the timer or a direct call.
 */
package com.zenroro.club.sv.gift.widget.giftwin;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenroro.club.sv.bean.RichMessage;

/** Shows one GiftWinItem for a few seconds: its text parts in their colours. */
public class GiftWinFrameLayout extends TextView {
    public static final long SHOW_MS = 3000;
    private GiftWinItem item;
    /**
     * One Runnable instance kept in a field, so removeCallbacks in show() and clear() can find and
     * cancel the exact callback that was posted.
     */
    private final Runnable hide = this::clear;

    public GiftWinFrameLayout(Context context) {
        this(context, null);
    }

    public GiftWinFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until the first show(), in step with isFree() being true at start.
        setVisibility(GONE);
    }

    /** 1 and 2 pick the two banner colours. */
    public void setGiftBg(int type) {
        setBackgroundColor(type == 2 ? 0xCC7B3FE4 : 0xCCE4513F);
    }

    public boolean isFree() {
        return item == null;
    }

    public void show(GiftWinItem item) {
        this.item = item;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (item.getTips() != null) {
            for (RichMessage m : item.getTips()) {
                int start = text.length();
                // A part with null content adds no characters, so its span covers an empty range.
                text.append(m.getContent() == null ? "" : m.getContent());
                try {
                    text.setSpan(new ForegroundColorSpan(Color.parseColor(m.getColor())), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (RuntimeException ignored) {
                    // no or bad colour: default text colour
                }
            }
        }
        setText(text);
        setVisibility(VISIBLE);
        // Cancelling before posting restarts the timer on every show(): a notice shown at 0 ms and
        // another at 2000 ms hides at 5000 ms, not at 3000 ms.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
    }

    public void clear() {
        removeCallbacks(hide);
        item = null;
        setVisibility(GONE);
    }
}
