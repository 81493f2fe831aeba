/*
 * Exercises MarqueeSendGiftLayout under Robolectric. One helper builds a MarqueeMessage for a room
 * from any number of texts. Another places a new layout, set INVISIBLE, in a fresh activity. The
 * first test checks that adding messages exposes the room id. The second pauses the choreographer
 * and steps the main looper until the text row starts scrolling out. It then hides the layout and
 * runs a long stretch to see that the second queued text never shows and the layout stays
 * invisible.
 */
package com.zenroro.club.sv.room.view.marquee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.zenroro.club.sv.bean.live.MarqueeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The room's gift marquee. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeSendGiftLayoutTest {

    /**
     * Each text becomes one MarqueeContent, kept in argument order; with no texts the message
     * carries an empty list. The tests only read back text and room, so gift id and colours are
     * the same for every entry.
     */
    private static MarqueeMessage marquee(String roomid, String... texts) {
        List<MarqueeMessage.MarqueeContent> entries = new ArrayList<>();
        for (String text : texts) {
            MarqueeMessage.MarqueeContent entry = new MarqueeMessage.MarqueeContent();
            entry.setText(text);
            entry.setGiftid("12");
            entry.setStart_bg("#FF8800");
            entry.setEnd_bg("#FF0088");
            entries.add(entry);
        }
        MarqueeMessage message = new MarqueeMessage();
        message.setRoomid(roomid);
        message.setMarquees(entries);
        return message;
    }

    private static MarqueeSendGiftLayout layout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeSendGiftLayout layout = new MarqueeSendGiftLayout(activity);
        // The hide test's final INVISIBLE check compares against this starting state.
        layout.setVisibility(View.INVISIBLE);
        activity.setContentView(layout);
        return layout;
    }

    @Test
    public void theShownGiftKeepsTheRoomItWasSentIn() {
        MarqueeSendGiftLayout layout = layout();
        layout.addMessages(marquee("1001", "Mia sent Ben a rose"));
        assertEquals("1001", layout.getRoomid());
    }

    @Test
    public void hidingWhileAGiftScrollsOutPlaysNoQueuedOne() {
        ShadowChoreographer.setPaused(true); // frames come only as the clock is idled forward
        MarqueeSendGiftLayout layout = layout();
        layout.addMessages(marquee("1001", "Mia sent Ben a rose", "Leo sent Ava a car"));
        // This row's translationX shows where the slide-in, hold and scroll-out animation has
        // reached.
        View textLayout = layout.findViewById(R.id.room_marquee_send_gift_text_layout);
        // Slides in, holds at 10dp for 3s, then scrolls out to the left.
        for (int i = 0; i < 600 && textLayout.getTranslationX() >= ScreenUtil.dip2px(10); i++) {
            // The loop stops once translationX falls below 10dp, meaning the scroll-out has begun,
            // or after 600 steps of 100 ms (60 s) if it never does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        layout.hide();
        // 60 s is far longer than one slide, 3 s hold and scroll cycle, so a queued text would
        // have had time to be bound and shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView text = layout.findViewById(R.id.room_marquee_send_gift_text);
        // The label still holds the first text, so the second was never bound.
        assertEquals("Mia sent Ben a rose", text.getText().toString());
        assertEquals(View.INVISIBLE, layout.getVisibility());
    }
}
