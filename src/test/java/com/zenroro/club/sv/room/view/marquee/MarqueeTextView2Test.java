/*
 * Checks that MarqueeTextView2 drops its scroll when a long title is replaced by a short one. In a
 * 50 by 60 px view a long title is drawn and the looper run for 3 s until scrollX passes 0. Then
 * "Party" is set, drawn and run for 3 s again, and scrollX must be back at 0.
 */
package com.zenroro.club.sv.room.view.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The room's scrolling title. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeTextView2Test {

    @Test
    public void aTitleThatFitsStaysPutAfterOneThatScrolled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeTextView2 title = new MarqueeTextView2(activity);
        // At 50 px wide the long title cannot fit and must scroll, while "Party" is expected to
        // fit.
        activity.setContentView(title, new ViewGroup.LayoutParams(50, 60));
        title.setText("Tonight's party room: music, games and a lucky wheel for everyone who comes by");
        title.draw(new Canvas(Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888))); // the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A positive scrollX proves the first title really scrolled, so the final 0 shows a reset
        // rather than a view that never moved.
        assertTrue(title.getScrollX() > 0);
        title.setText("Party");
        title.draw(new Canvas(Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, title.getScrollX());
    }
}
