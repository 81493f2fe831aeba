package com.zenroro.club.sv.live.activity.actionsheets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.UserTipsResponse;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;
import com.zenroro.club.sv.live.ui.live.LiveOnActivityViewerTest;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveManagerActionSheetTest {

    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static RecyclerView sheetFor(LiveOnActivity live, String uid) {
        live.showManagerSheet(new Gson().fromJson("{\"uid\":\"" + uid + "\",\"is_admin\":0}", UserTipsResponse.UserTipsInfo.class));
        RecyclerView actions = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        actions.measure(0, 0);
        actions.layout(0, 0, 1080, 1920);
        return actions;
    }

    @Test
    public void onlyTheMasterAppointsManagersAndTheMasterCannotBeKicked() throws Exception {
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));

        RecyclerView actions = sheetFor(live, "10003");
        assertEquals(1, actions.getAdapter().getItemCount());
        assertEquals(live.getString(R.string.hila_kick_out), ((TextView) actions.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        actions.getChildAt(0).findViewById(R.id.tv_title).performClick(); // the confirm's sure button kicks
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_sure).performClick();
        StandIn.await(() -> live.getString(R.string.hila_kicked_out).equals(ShadowToast.getTextOfLatestToast()));

        sheetFor(live, "10002").getChildAt(0).findViewById(R.id.tv_title).performClick();
        StandIn.await(() -> live.getString(R.string.hila_no_action).equals(ShadowToast.getTextOfLatestToast()));
    }
}
