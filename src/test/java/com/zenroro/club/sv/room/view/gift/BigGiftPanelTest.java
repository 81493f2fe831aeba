/*
 * Checks that the gift panel's queue moves on when an mp4 gift has no downloaded file. Three gifts
 * are queued and the first, an SVGA effect, plays; after one simulated second the SVGA view is
 * animating again.
 */
package com.zenroro.club.sv.room.view.gift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.beltetix.hila.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The room's full-screen gift effects, played one after another. */
@RunWith(RobolectricTestRunner.class)
public class BigGiftPanelTest {

    @Test
    public void anMp4GiftNotYetDownloadedLetsTheNextGiftPlay() throws Exception {
        StandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File svga = File.createTempFile("gift7", ".svga");
        svga.deleteOnExit();
        Files.write(svga.toPath(), new byte[]{1, 2, 3});
        // Only gift 7 gets a saved path in download_sp; gift 8 has none.
        SpUtils.getInstance(activity, "download_sp").put("7_path", svga.getPath()); // gift 7 is downloaded, gift 8 not
        BigGiftPanel panel = new BigGiftPanel(activity);
        activity.setContentView(panel);
        SVGAImageView effect = panel.findViewById(R.id.room_gift_svga_image);

        // The two gift 7 entries come before and after the mp4 one, so a second animation shows
        // the queue got past gift 8.
        panel.addGift(7, 1, 1, null, null, null, 0, 0, 0);
        panel.addGift(8, 1, 1, null, null, null, 0, 0, 1); // an mp4 gift
        panel.addGift(7, 1, 1, null, null, null, 0, 0, 0);
        StandIn.await(effect::isAnimating);
        // Idling the main looper for one simulated second runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first one ends
        StandIn.await(effect::isAnimating); // and the third plays
    }
}
