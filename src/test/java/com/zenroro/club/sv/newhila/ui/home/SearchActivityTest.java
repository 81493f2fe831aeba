/*
 * Drives the search screen from end to end: an id is typed into the search field and submitted
 * through the keyboard's search action, which makes the found user's row visible with that user's
 * name.
 */
package com.zenroro.club.sv.newhila.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchingAnIdShowsTheUserFound() throws Exception {
        HomeTestServer.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_et);
        input.setText("10003");
        // Submitting through onEditorAction with the search action, not a button click, exercises
        // the keyboard path; the result shows up later, so the test waits for the row instead of
        // asserting at once.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View user = activity.findViewById(R.id.search_user_layout);
        HomeTestServer.waitFor(() -> user.getVisibility() == View.VISIBLE);
        assertEquals("Ana Reyes", ((TextView) activity.findViewById(R.id.item_name_t)).getText().toString());
    }
}
