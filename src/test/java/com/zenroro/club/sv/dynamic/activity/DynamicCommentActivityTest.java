/*
 * Drives the comment flow across two activities on MyBackend. A post is first loaded by id, then
 * the detail page is reopened with that post and type 2, which starts DynamicCommentActivity. The
 * comment sent there comes back as an activity result to the detail page, which shows it and
 * counts it. A fresh detail page loaded by id then shows the comment and count from the backend.
 * MyBackend.settle follows each step that waits on the backend.
 */
package com.zenroro.club.sv.dynamic.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.dynamic.DynamicComment;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DynamicCommentActivityTest {

    /**
     * Opens the detail page by intent, lets the backend answer, and returns the first row of its
     * list; this gives a loaded Dynamic to pass back in as an extra.
     */
    private static Dynamic post(Intent intent) throws Exception {
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        MyBackend.settle();
        return (Dynamic) ((DynamicListAdapter) ((RecyclerView) detail.findViewById(R.id.list_view)).getAdapter()).getData().get(0);
    }

    /** A post with no comments yet opened for commenting: the comment is checked, sent to the author and kept on the post, which shows it and counts it, read again too. */
    @Test
    public void commentsOnAPost() throws Exception {
        MyBackend.start();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im10001"));
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamic_id", "103");
        // Copies the by-id intent and adds the loaded post plus type 2; with these extras, the
        // detail page starts the comment box by itself, which getNextStartedActivity picks up.
        Intent toComment = new Intent(byId).putExtra("dynamic", post(byId)).putExtra("type", 2);
        DynamicDetailActivity page = Robolectric.buildActivity(DynamicDetailActivity.class, toComment).setup().get();
        MyBackend.settle();
        Intent open = shadowOf(page).getNextStartedActivity();
        // The comment box is addressed to the post's author, 10003, not to the logged-in user
        // 10001.
        assertEquals("10003", open.getStringExtra("receiverId"));

        DynamicCommentActivity box = Robolectric.buildActivity(DynamicCommentActivity.class, open).setup().get();
        View send = box.findViewById(R.id.buttonSendMessage);
        assertEquals(View.GONE, send.getVisibility()); // nothing typed: no Send
        ((EditText) box.findViewById(R.id.editTextMessage)).setText("   ");
        // Text made only of spaces still counts as empty, so Send stays hidden.
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) box.findViewById(R.id.editTextMessage)).setText("What a view");
        assertEquals(View.VISIBLE, send.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // laid out with its word
        // Taps Send through the window's decor view, which needs Send laid out, hence the idle
        // just above.
        OnScreen.tap(box.getWindow().getDecorView(), send);
        MyBackend.settle();
        // Sending finishes the box and puts the new DynamicComment in the result under
        // dynamicComment.
        assertTrue(box.isFinishing());
        Intent result = shadowOf(box).getResultIntent();
        assertEquals("What a view", ((DynamicComment) result.getSerializableExtra("dynamicComment")).getContent());

        // Hands that result back to the detail page as RESULT_OK; the post's count goes from 0 to
        // 1, its text appears, and the page stays open.
        shadowOf(page).receiveResult(open, Activity.RESULT_OK, result);
        Dynamic shown = (Dynamic) ((DynamicListAdapter) ((RecyclerView) page.findViewById(R.id.list_view)).getAdapter()).getData().get(0);
        assertEquals(1, shown.getCommentnum());
        assertFalse(page.isFinishing());
        assertTrue(OnScreen.texts(page).contains("What a view"));

        DynamicDetailActivity again = Robolectric.buildActivity(DynamicDetailActivity.class, byId).setup().get(); // the post read again
        MyBackend.settle();
        // Both the comment text and the count 1 must be among the page's visible texts, showing
        // the backend kept them.
        assertTrue(OnScreen.texts(again).containsAll(Arrays.asList("What a view", "1")));
    }
}
