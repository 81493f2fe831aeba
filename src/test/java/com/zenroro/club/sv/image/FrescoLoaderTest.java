/*
 * Checks FrescoLoader under Robolectric. After init with the application, a request for a URL is
 * given a 150 ms fade, built and bound into a SimpleDraweeView. The view's hierarchy then has that
 * fade, and the view gains a controller.
 */
package com.zenroro.club.sv.image;

import static org.junit.Assert.*;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrescoLoaderTest {

    @Test
    public void urlIsLoadedIntoTheViewWithItsConfig() {
        FrescoLoader.init(RuntimeEnvironment.getApplication());
        SimpleDraweeView view = new SimpleDraweeView(RuntimeEnvironment.getApplication());
        ImageRequest request = FrescoLoader.fromUrl("http://127.0.0.1/cdn/avatar/blue.png");
        request.imageConfig().setFadeDuration(150).build().into(view);
        assertEquals(150, view.getHierarchy().getFadeDuration());
        assertNotNull(view.getController());
        // A request's config can be taken only once.
        assertThrows(UnsupportedOperationException.class, request::imageConfig);
    }
}
