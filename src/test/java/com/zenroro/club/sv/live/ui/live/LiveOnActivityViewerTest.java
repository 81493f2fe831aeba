/*
 * Robolectric tests drive the live room screen as a logged-in viewer. Each test enters a room from
 * a bare hall activity through Navigator, then builds LiveOnActivity from the intent that
 * navigation started. Static helpers read the chat list's adapter, find and tap seats, tap the
 * room's touch layer and swipe the room pager with synthetic motion events; LiveFloatViewTest
 * reuses enterMilosRoom and chatHas. Each test waits on something visible (a seat's name, a chat
 * line, a dialog, a toast) before acting on it, so later steps see the loaded room, and several
 * use HomeTestServer to make server-side changes the screen must follow.
 */
package com.zenroro.club.sv.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.ui.dialogs.linkmic.LinkMicDialog;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;
import com.zenroro.club.sv.protocol.message.CustomAttachmentParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.impl.MessageImpl;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.zenroro.club.sv.live.adapter.RoomMsgAdapterNew;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.live.view.seat.view.LiveSeatView;
import com.zenroro.club.sv.room.view.UserTipsDialog;
import com.zenroro.club.sv.room.view.gift.GiftBalanceChecker;
import com.zenroro.club.sv.gift.view.RoomGiftDialog;
import com.zenroro.club.sv.room.view.wheelsurf.WheelSurfPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LiveOnActivityViewerTest {

    /**
     * Scans the chat list's adapter data for a line whose message equals text exactly, casting
     * each element to RoomMsgBean. It returns false rather than throwing while the list or its
     * adapter is absent, so it can be polled in an await before the room has loaded.
     */
    public static boolean chatHas(Activity live, String text) {
        RecyclerView list = live.findViewById(R.id.room_msg_list_view);
        if (list == null || list.getAdapter() == null) return false;
        for (Object m : ((RoomMsgAdapterNew) list.getAdapter()).getData()) {
            if (text.equals(((RoomMsgBean) m).getMsg())) return true;
        }
        return false;
    }

    /** The chat lines of that type from that user. */
    static long chatLines(Activity live, ChatMessageType type, String nickname) {
        // Unlike chatHas this has no null guard, so call it only once the chat list has its
        // adapter; a line counts only when both its type and its nickname match.
        RecyclerView list = live.findViewById(R.id.room_msg_list_view);
        return ((RoomMsgAdapterNew) list.getAdapter()).getData().stream()
                .filter(m -> m.getType() == type && nickname.equals(m.getNickname())).count();
    }

    /**
     * Uses the saved login and logs the IM client in as uid 10001 before the room opens; the
     * link-mic test later sends an IM message to that same uid.
     */
    public static LiveOnActivity enterMilosRoom() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        return enterRoom("10002");
    }

    /** Enters the room of the data folder (its host's uid) from the hall as the logged-in user. */
    public static LiveOnActivity enterRoom(String roomid) throws Exception {
        // The hall is a plain Activity used only as the context Navigator launches from; the
        // intent it started is taken back with StandIn.next and used to build the room screen.
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        HallMasterData room = new HallMasterData();
        room.setRoomid(roomid);
        Navigator.enterRoom(new WeakReference<>(hall), room, false);
        return Robolectric.buildActivity(LiveOnActivity.class, StandIn.next(hall)).setup().get();
    }

    /**
     * The index is the position in the seat manager's list of seat views; in room 10002, index 0
     * shows the host, 1 a guest and 2 a free seat.
     */
    public static LiveSeatView seat(LiveOnActivity live, int i) {
        return live.getPlayerLayout().getSeatManagerLayout().getLiveSeatViews().get(i);
    }

    /** A finger's tap on the room's window where the seat shows. */
    public static void tapSeat(LiveOnActivity live, int i) {
        // The tap goes through OnScreen.tap on the decor view rather than performClick, so the
        // touch travels the window's dispatch path down to the seat.
        OnScreen.tap(live.getWindow().getDecorView(), seat(live, i));
    }

    @Test
    public void aViewerTapsTheHostsSeatForAGiftAFreeSeatToAskForItAndHerOwnSeatToLeaveIt() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        // The microphone permission is already held when the free seat is asked for later in the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Waiting for the guest's name on seat 1 makes sure the seats are filled before any seat
        // is tapped.
        StandIn.await(() -> "Ana Reyes".equals(seat(live, 1).getTvName().getText().toString()));
        tapSeat(live, 0);
        // Seat 0 holds the host, and a tap on it opens the gift dialog; it is dismissed so that
        // the next latest-dialog lookup finds the seat menu instead.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof RoomGiftDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tapSeat(live, 2);
        StandIn.await(() -> "Your request was sent to Milo Brook".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The host, uid 10002 with its own token, accepts viewer 10001's request through the test
        // server; the viewer's name then has to show on seat 2.
        HomeTestServer.act("/live/party/accept", "uid", "10002", "token", "tok10002", "roomid", "10002", "tuid", "10001");
        StandIn.await(() -> "Tess Tester".equals(seat(live, 2).getTvName().getText().toString()));

        tapSeat(live, 2);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The menu dialog's list is not laid out on its own here; measuring it at exactly 320 wide
        // and at most 470 tall, then laying it out, creates the view holder that position 0 needs.
        menu.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 320, 470);
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick(); // leave the seat
        // Leaving takes a confirmation: the sure button of the dialog shown after the menu item.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_sure).performClick();
        StandIn.await(() -> live.getString(R.string.hila_free).equals(seat(live, 2).getTvName().getText().toString()));
        // The server's online list for room 10002 must no longer hold the viewer once she has left
        // her seat.
        assertFalse(HomeTestServer.act("/live/room/onlinelist", "roomid", "10002").contains("Tess Tester"));
    }

    @Test
    public void theHostAndAGuestSitOnTheirSeatsWithTheirGiftsAndTheHostsCardOpensTheirSpace() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> "Milo Brook".equals(seat(live, 0).getTvName().getText().toString()));
        // The gift counts on the seats come from the room's data: 120 for the host and 80 for the
        // guest.
        assertEquals("120", seat(live, 0).getTvGift().getText().toString());
        assertEquals("Ana Reyes", seat(live, 1).getTvName().getText().toString());
        assertEquals("80", seat(live, 1).getTvGift().getText().toString());

        live.findViewById(R.id.live_master_photo).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UserTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.live_user_space).performClick();
        // The host's space button starts a screen that gets the host's uid 10002 as an int extra
        // "touid"; the default 0 would mean the extra was missing.
        assertEquals(10002, shadowOf(live).getNextStartedActivity().getIntExtra("touid", 0));
    }

    @Test
    public void aRoomWithAWheelOpensAndItsTopIconSpinsTheWheelForCoins() throws Exception {
        StandIn.start();
        StandIn.savedLogin(); // 1000 coins
        LiveOnActivity live = enterRoom("10003");
        StandIn.await(() -> live.findViewById(R.id.banner_item_live_top_icon) != null);
        View icon = live.findViewById(R.id.banner_item_live_top_icon);
        // Idling first lets the icon be laid out, so its width and height are not zero when its
        // rectangle is requested.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        icon.requestRectangleOnScreen(new android.graphics.Rect(0, 0, icon.getWidth(), icon.getHeight()), true); // the layer's stack scrolls to it
        // A second idle applies the scroll before the tap is sent to the icon's place on screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        OnScreen.tap(live.getWindow().getDecorView(), icon);
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(wheel instanceof WheelSurfPopup && wheel.isShowing());
        GiftBalanceChecker.disableTips(live);
        // The spin button reacts to an ACTION_UP handed straight to its onTouchEvent; times and
        // coordinates are all zero.
        wheel.getContentView().findViewById(R.id.dialog_wheel_surf_panel_btn).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TextView coin = wheel.getContentView().findViewById(R.id.dialog_wheel_surf_coin_num);
        // The saved login has 1000 coins, so 980 means one spin cost 20 coins.
        StandIn.await(() -> "980".equals(coin.getText().toString()));
    }

    @Test
    public void theRoomsGuideBannerTurnsItsGuidesWithinItsOwnBounds() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        LiveOnActivity live = enterRoom("10003"); // two guides: the wheel and the lucky number game
        ViewGroup guides = live.findViewById(R.id.live_guide_banner);
        // The size checks need the banner both visible and laid out with a height above zero.
        StandIn.await(() -> guides.getVisibility() == View.VISIBLE && guides.getHeight() > 0);
        // The banner is laid out square: its width equals its height.
        assertEquals(guides.getWidth(), guides.getHeight());
        // The pages sit two levels down: the first child of the banner's first child.
        ViewGroup pages = (ViewGroup) ((ViewGroup) guides.getChildAt(0)).getChildAt(0);
        // Room 10003 has two guides, so there are one or two pages, never none and never more than
        // two.
        assertTrue(pages.getChildCount() > 0 && pages.getChildCount() <= 2);
    }

    /**
     * Builds a custom peer-to-peer message from sender 911 whose attachment is the app parser's
     * reading of json; tests hand it straight to the activity's messageObserver, bypassing the IM
     * client.
     */
    static IMMessage tip(String json) {
        MessageImpl m = new MessageImpl("911", SessionTypeEnum.P2P, MsgTypeEnum.custom);
        m.attachment = new CustomAttachmentParser().parse(json);
        return m;
    }

    @Test
    public void systemTipsForThisRoomApplyOthersAreDroppedAndBackLeavesAtOnce() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        // A type 198 tip naming this room (10002) sets the session's coin balance to its coin
        // value, 777.
        live.messageObserver.onEvent(Collections.singletonList(tip("{\"type\":198,\"data\":{\"coin\":777,\"roomid\":\"10002\"}}")));
        assertEquals(777, UserSession.getInstance().getCoin());
        // The same tip for room 99999 is not for this room, so the balance stays 777 instead of
        // becoming 5.
        live.messageObserver.onEvent(Collections.singletonList(tip("{\"type\":198,\"data\":{\"coin\":5,\"roomid\":\"99999\"}}")));
        assertEquals(777, UserSession.getInstance().getCoin());

        // the follow prompt waits until five minutes after the room loaded: leaving at once just exits
        live.onBackPressed();
        StandIn.await(live::isFinishing);
    }

    @Test
    public void theHostsLinkMicInviteFromTheServerOpensItsDialog() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        // The test server sends a custom IM message from 911 to the viewer, uid 10001, with a type
        // 32 attachment naming the host and a timeout of 10.
        HomeTestServer.act("/standin/im/send", "from", "911", "to", "10001",
                "attach", "{\"type\":32,\"data\":{\"uid\":\"10002\",\"nickname\":\"Milo\",\"timeout\":10,\"invite_auth\":1}}");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof LinkMicDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRankButtonOpensTheRoomsRankPage() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        live.findViewById(R.id.room_rank_more).performClick();
        Intent page = StandIn.next(live);
        // The page URL is carried in the extra keyed "hall_master_data".
        String url = page.getStringExtra("hall_master_data");
        assertEquals(H5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(url.endsWith("/cdn/rank.html"));
        // Building the web screen from the intent shows it starts with that extra; the page itself
        // is then fetched from the URL and must contain "Room rank".
        Robolectric.buildActivity(H5WebViewActivity.class, page).setup();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes()).contains("Room rank"));
        }
    }

    @Test
    public void anEmojiFromThePanelShowsInTheRoomsChat() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        live.findViewById(R.id.btn_expression).performClick();
        RecyclerView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_emot_rv);
        // The panel's list is filled after the dialog opens; the test data has three emojis.
        StandIn.await(() -> emojis.getAdapter().getItemCount() == 3);
        // measure(0, 0) passes unspecified specs, and the full-screen layout then creates the
        // rows, so child 1 exists.
        emojis.measure(0, 0);
        emojis.layout(0, 0, 1080, 1920);
        emojis.getChildAt(1).findViewById(R.id.item_layout).performClick(); // Clap
        StandIn.await(() -> chatLines(live, ChatMessageType.Emoticon, "Tess Tester") == 1);
        RecyclerView chat = live.findViewById(R.id.room_msg_list_view);
        // The emoji line in the chat carries the picked emoji's image URL, which must end in
        // /cdn/gift/rose.png.
        assertTrue(((RoomMsgAdapterNew) chat.getAdapter()).getData().stream().anyMatch(m ->
                m.getType() == ChatMessageType.Emoticon && m.getEmoticon_img_url().endsWith("/cdn/gift/rose.png")));
    }

    /** A finger's tap on the room's touch layer, at the bottom left of the screen (off the seats). */
    static void tapTheRoom(LiveOnActivity live) {
        View touch = live.findViewById(R.id.room_touch_layout);
        float y = live.getWindow().getDecorView().getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, y, 0));
    }

    @Test
    public void aTapOnTheRoomLikesItOnceAndTheLikeShowsInTheChat() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        tapTheRoom(live);
        // The first tap adds exactly one like line from the viewer to the chat.
        StandIn.await(() -> chatLines(live, ChatMessageType.Thumbsup, "Tess Tester") == 1);
        tapTheRoom(live); // the room counts a user's like once: later taps only show hearts
        // After the second tap isLiked reads false, and the count of like lines still has to be
        // one.
        StandIn.await(() -> !live.isLiked());
        assertEquals(1, chatLines(live, ChatMessageType.Thumbsup, "Tess Tester"));
    }

    @Test
    public void aBarrageLineShowsInTheChatForItsPrice() throws Exception {
        LiveOnActivity live = enterMilosRoom(); // 1000 coins
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        live.findViewById(R.id.live_btm_msg).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The barrage icon is tapped before the text is typed, so the line is sent as a barrage,
        // not as plain chat.
        OnScreen.tap(input.getRootView(), input.findViewById(R.id.live_danmu_ico));
        ((EditText) input.findViewById(R.id.live_conversation_send_input)).setText("Encore!");
        // Idling lets the input window lay out, so OnScreen.tap finds the send button where it
        // shows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        OnScreen.tap(input.getRootView(), input.findViewById(R.id.live_conversation_send_btn));
        StandIn.await(() -> chatHas(live, "Encore!"));
        assertEquals(1, chatLines(live, ChatMessageType.Danmu, "Tess Tester"));
        // The login starts with 1000 coins, so 990 means this barrage line cost 10.
        assertEquals(990, RoomInfoCache.getInstance().getMyCoin());
    }

    /**
     * A finger's swipe on the room's window (up for the next room, down for the previous one):
     * from the pager's middle, by half the window.
     */
    static void swipe(LiveOnActivity live, boolean up) {
        View window = live.getWindow().getDecorView();
        View pager = live.findViewById(R.id.room_player_view_pager);
        int[] at = new int[2];
        pager.getLocationOnScreen(at);
        // to is half the window's height above from when swiping up and below it when swiping
        // down; x stays fixed, so the swipe is purely vertical.
        float x = at[0] + pager.getWidth() / 2f, from = at[1] + pager.getHeight() / 2f, to = from + (up ? -1 : 1) * window.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
        OnScreen.settle(pager); // the pager settles frame by frame
    }

    @Test
    public void swipingUpOpensTheNextRoomAndDownThePreviousOne() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        swipe(live, true);
        // The next room in the list is 10003; both its id and its name must reach RoomInfoCache.
        StandIn.await(() -> "10003".equals(RoomInfoCache.getInstance().getRoomid())
                && "Board Game Night".equals(RoomInfoCache.getInstance().getRoomName()));
        swipe(live, false);
        // Swiping back down returns to 10002, so the pager keeps the previous room.
        StandIn.await(() -> "10002".equals(RoomInfoCache.getInstance().getRoomid())
                && "Evening Music".equals(RoomInfoCache.getInstance().getRoomName()));
    }
}
