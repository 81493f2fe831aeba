package com.zenroro.club.sv.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.hila.R;
import com.zenroro.club.sv.my.fragment.UserDynamicPageFragment;
import com.zenroro.club.sv.my.fragment.UserInfoDataFragment;
import com.zenroro.club.sv.my.MyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user's page offers: follow, chat, video call, and editing from one's own page. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActionsTest {

    private UserInfoActivity open(int touid) throws Exception {
        MyBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("touid", touid);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        MyBackend.settle();
        return activity;
    }

    /** Following a user is stored by the server: the page counts one more fan and the button goes. */
    @Test
    public void followsTheUser() throws Exception {
        UserInfoActivity activity = open(10003);
        View follow = activity.findViewById(R.id.activity_userinfo_follow_btn);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        MyBackend.settle();
        assertEquals(View.INVISIBLE, follow.getVisibility());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("follow", false));
        activity.requestUserInfo();
        MyBackend.settle();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_follower)).getText().toString());
    }

    /** Chat and video call open the chat with the user, the call asked for in it. */
    @Test
    public void opensChatAndCall() throws Exception {
        UserInfoActivity activity = open(10002);
        activity.findViewById(R.id.activity_userinfo_im_btn).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("10002", chat.getStringExtra("account"));
        assertEquals(0, chat.getIntExtra("toStartType", -1));
        activity.findViewById(R.id.activity_userinfo_video_btn).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("toStartType", -1));
    }

    /** A user who takes no calls gets none: a tip is shown instead. */
    @Test
    public void noCallToAUserWhoTakesNone() throws Exception {
        UserInfoActivity activity = open(10003);
        activity.findViewById(R.id.activity_userinfo_video_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        MyBackend.settle();
        assertEquals(activity.getString(R.string.no_chat_tips), ShadowToast.getTextOfLatestToast());
    }

    /** The data tab shows the user's fields; the moments tab, opened first for a user who posts, lists the posts. */
    @Test
    public void tabsShowDataAndMoments() throws Exception {
        UserInfoActivity activity = open(10002);
        UserInfoDataFragment data = null;
        UserDynamicPageFragment moments = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoDataFragment) data = (UserInfoDataFragment) f;
            if (f instanceof UserDynamicPageFragment) moments = (UserDynamicPageFragment) f;
        }
        ViewGroup sign = data.getView().findViewById(R.id.fragment_userinfo_data_tv_sign);
        assertEquals("Hosts the evening music room.", ((TextView) sign.getChildAt(1)).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.activity_userinfo_bottom_viewpager)).getCurrentItem());
        RecyclerView posts = moments.getView().findViewById(R.id.list_view);
        assertEquals(2, posts.getAdapter().getItemCount());
    }

    /** Sharing another user's page before its profile has loaded (here: no such user) shares nothing and does not crash. */
    @Test
    public void sharingAnUnloadedPageDoesNotCrash() throws Exception {
        UserInfoActivity activity = open(19999);
        activity.findViewById(R.id.activity_userinfo_share_icon).performClick();
        MyBackend.settle();
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share);
        platforms.getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
    }

    /** On one's own page the edit icon opens the profile editor; its share sheet offers no hide or report. */
    @Test
    public void ownPageOpensTheEditor() throws Exception {
        UserInfoActivity activity = open(10001);
        activity.findViewById(R.id.activity_userinfo_edit_icon).performClick();
        assertEquals(EditUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.activity_userinfo_share_icon).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).getVisibility());
    }
}
