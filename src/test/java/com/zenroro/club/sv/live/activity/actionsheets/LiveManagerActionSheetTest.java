package com.zenroro.club.sv.live.activity.actionsheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.mt.http.bean.HttpBaseResponse;
import com.zenroro.club.sv.bean.http.LiveChatResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.ui.live.LiveOnActivityHostTest;
import com.zenroro.club.sv.room.view.UserTipsDialog;
import com.zenroro.club.sv.live.view.seat.adapter.LiveActionAdapter;
import com.zenroro.club.sv.room.state.RoleChangeAction;
import com.zenroro.club.sv.util.UserViewUtils;

import net.config.HttpResponseCallback;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

import java.lang.reflect.Field;
import java.util.HashMap;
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

    /**
     * Searches the view tree depth-first for the first RecyclerView. A view that is not a
     * ViewGroup ends the loop at once, and null means none was found.
     */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static RecyclerView sheetFor(LiveOnActivity live, String uid) {
        // The uid is pasted into the JSON unescaped, so it must be plain digits; is_admin is 0 for
        // every target here.
        live.showManagerSheet(new Gson().fromJson("{\"uid\":\"" + uid + "\",\"is_admin\":0}", UserTipsResponse.UserTipsInfo.class));
        return shownSheet();
    }

    /** The actions of the sheet on screen, laid out so that its rows exist. */
    static RecyclerView shownSheet() {
        // Reads the latest dialog, so the sheet must be the most recent dialog shown; a missing
        // list throws at measure.
        RecyclerView actions = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        actions.measure(0, 0);
        actions.layout(0, 0, 1080, 1920);
        return actions;
    }

    @Test
    public void onlyTheMasterAppointsManagersAndTheMasterCannotBeKicked() throws Exception {
        LiveOnActivity live = LiveOnActivityViewerTest.enterMilosRoom();
        // Waits until a known chat line shows before the server call changes roles.
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Play the blues please!"));
        HomeTestServer.act("/live/admin/set", "uid", "10002", "token", "tok10002", "roomid", "10002", "target_uid", "10001"); // Tess manages it

        RecyclerView actions = sheetFor(live, "30051");
        // Target 30051 is a plain member, and a manager who is not the owner gets a single row,
        // the kick.
        assertEquals(1, actions.getAdapter().getItemCount());
        assertEquals(live.getString(R.string.hila_kick_out), ((TextView) actions.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        actions.getChildAt(0).findViewById(R.id.tv_title).performClick(); // the confirm's sure button kicks
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_sure).performClick();
        StandIn.await(() -> live.getString(R.string.hila_kicked_out).equals(ShadowToast.getTextOfLatestToast()));

        // Uid 10002 owns room 10002, and tapping its first row only shows the no-action toast.
        sheetFor(live, "10002").getChildAt(0).findViewById(R.id.tv_title).performClick();
        StandIn.await(() -> live.getString(R.string.hila_no_action).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHostOpensTheCardOfAChatLinesSenderSetsThemAsManagerAndKicksThem() throws Exception {
        NIMClient.getService(AuthService.class).login(new LoginInfo("10002", "im"));
        LiveOnActivity live = LiveOnActivityHostTest.enterOwnRoomAsMilo();
        HomeTestServer.act("/standin/im/send", "from", "30051", "room", "cr10002", "text", "Bring a towel",
                "ext", "{\"type\":6,\"sex\":2,\"level\":3,\"nickname\":\"Gwen Vale\"}");
        StandIn.await(() -> LiveOnActivityViewerTest.chatHas(live, "Bring a towel"));
        RecyclerView chat = live.findViewById(R.id.room_msg_list_view);
        // A 4000-high layout binds enough chat rows for the new line to be among the children.
        chat.measure(0, 0);
        chat.layout(0, 0, 1080, 4000);
        TextView line = null;
        // Keeps the last row holding the text; if none does, line stays null and the span lookup
        // throws.
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView t = chat.getChildAt(i).findViewById(R.id.room_msg_item_text);
            if (t != null && t.getText().toString().contains("Bring a towel")) line = t;
        }
        ((Spanned) line.getText()).getSpans(0, line.length(), CustomClickableSpan.class)[0].onClick(line); // her name

        // The card opens asynchronously, hence the wait on the latest dialog's type.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UserTipsDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Gwen Vale", ((TextView) card.findViewById(R.id.live_user_nickname)).getText().toString());
        assertEquals("30051", ((TextView) card.findViewById(R.id.live_user_numid)).getText().toString());
        card.findViewById(R.id.live_user_manage).performClick();
        RecyclerView actions = shownSheet();
        for (int i = 0; i < actions.getChildCount(); i++) { // set as manager: the room's manager list names her
            TextView action = actions.getChildAt(i).findViewById(R.id.tv_title);
            if (action.getText().toString().equals(live.getString(R.string.set_manager))) action.performClick();
        }
        StandIn.await(() -> live.getString(R.string.set_manager_sucess).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(HomeTestServer.act("/live/admin/get", "roomid", "10002").contains("Gwen Vale"));
        // The same laid-out sheet is reused, and the kick is its last row.
        View kick = actions.getChildAt(actions.getChildCount() - 1).findViewById(R.id.tv_title);
        assertEquals(live.getString(R.string.hila_kick_out), ((TextView) kick).getText().toString());
        kick.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_sure).performClick();
        StandIn.await(() -> live.getString(R.string.hila_kicked_out).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The number of the room's chat bans as the server keeps them (what the manager dialog lists). */
    static int bans() throws Exception {
        // The value -1 marks no answer yet. onSuccess stores the list size, which is at least 0,
        // and that ends the wait. A failed request never sets it, leaving StandIn.await to decide.
        int[] n = {-1};
        HashMap<String, String> params = UserViewUtils.buildRoomParams();
        HttpApi.sendGet(DomainConfig.withApiHost("/live/chat/getList"), new RequestParams(params), new HttpResponseCallback(LiveChatResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                n[0] = ((LiveChatResponse) response).getData().getList().size();
            }
        });
        StandIn.await(() -> n[0] >= 0);
        return n[0];
    }

    /** Picks an action on the sheet as its row would, of a kind the sheet lists for a banned member. */
    static void pick(RecyclerView sheet, RoleChangeAction type) throws Exception {
        // The row is forced to the given type through its private type field and inserted at
        // position 0. The list is then laid out again, so the first child is bound to that row
        // before its title is clicked.
        LiveActionAdapter.ActionItem item = new LiveActionAdapter.ActionItem();
        Field kind = LiveActionAdapter.ActionItem.class.getDeclaredField("type");
        kind.setAccessible(true);
        kind.set(item, type);
        ((LiveActionAdapter) sheet.getAdapter()).addData(0, item);
        sheet.measure(0, 0);
        sheet.layout(0, 0, 1080, 1920);
        sheet.getChildAt(0).findViewById(R.id.tv_title).performClick();
    }

    @Test
    public void theHostBansAMemberFromTheChatAndLiftingTheBanLiftsIt() throws Exception {
        LiveOnActivity live = LiveOnActivityHostTest.enterOwnRoomAsMilo();
        // Bans uid 10001 from the chat.
        pick(sheetFor(live, "10001"), RoleChangeAction.TO_BANNED_SPEEK_15);
        // Polls up to 50 times, sleeping 20 ms between server reads (about 1 s plus request time),
        // before the count is asserted.
        for (int i = 0; i < 50 && bans() != 1; i++) Thread.sleep(20);
        assertEquals(1, bans());
        pick(sheetFor(live, "10001"), RoleChangeAction.REMOVE_BANNED_SPPEK_15);
        for (int i = 0; i < 50 && bans() != 0; i++) Thread.sleep(20);
        assertEquals(0, bans());
    }
}
