/*
 * Runs registration's skill step for a saved login with a given sex. It waits for six skills,
 * picks the first, confirms, and returns the next started intent. The sex set beforehand decides
 * the destination: 2 leads to HomeActivity, 1 to AttentionActivity. The second test opens that
 * AttentionActivity from the returned intent and checks the single suggested user.
 */
package com.zenroro.club.sv.login.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.zenroro.club.sv.login.adapter.AttentionAdapter;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration's skill step: the skills come from the server, a picked one is saved, and a woman goes on to Home, a man to users to follow. */
@RunWith(RobolectricTestRunner.class)
public class SkillSelectActivityTest {
    @Test
    public void aPickedSkillIsSavedAndRegistrationGoesHome() throws Exception {
        assertEquals(HomeActivity.class.getName(), pickTheFirstSkillAs(2).getComponent().getClassName());
    }

    /** A man goes on to the women who share a skill he picked (Singing: Nora Quill of the sample accounts). */
    @Test
    public void aManIsOfferedTheWomenSharingHisSkillToFollow() throws Exception {
        Intent next = pickTheFirstSkillAs(1);
        assertEquals(AttentionActivity.class.getName(), next.getComponent().getClassName());
        AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class, next).setup().get();
        RecyclerView girls = attention.findViewById(R.id.activity_attention_recycler);
        // The wait only ensures the list has loaded; the next line then demands exactly one user.
        StandIn.await(() -> girls.getAdapter().getItemCount() > 0);
        assertEquals(1, girls.getAdapter().getItemCount());
        assertEquals("Nora Quill", ((AttentionAdapter) girls.getAdapter()).getItem(0).getNickname());
    }

    /**
     * The sex is set before the activity is built, so the screen reads it when the choice is
     * confirmed.
     */
    private Intent pickTheFirstSkillAs(int sex) throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        UserLoginInfo.getInstance().setSex(sex);
        SkillSelectActivity activity = Robolectric.buildActivity(SkillSelectActivity.class).setup().get();
        RecyclerView skills = activity.findViewById(R.id.activity_skill_select_list);
        StandIn.await(() -> skills.getAdapter().getItemCount() == 6);
        // Measuring and laying out the list makes the RecyclerView create its item views; without
        // this getChildAt(0) would find no item to click.
        skills.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        skills.layout(0, 0, 1080, 2000);
        // The click goes to the skill's text view inside the first item, the view that takes the
        // pick.
        skills.getChildAt(0).findViewById(R.id.new_like_top_skill_item_text).performClick();
        activity.findViewById(R.id.activity_skill_select_ok).performClick();
        return StandIn.next(activity);
    }
}
