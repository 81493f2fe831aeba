/*
 * Opens a one-to-one chat in Robolectric after an IM login as account 10001 and one incoming
 * "hello". Each test then taps views and checks the message list, recent contacts, toasts,
 * dialogs, started activities or the server's wallet. Peer messages arrive through
 * AllMsgFragmentTest.receive, HomeTestServer.act calls or MsgService, and results are awaited with
 * HomeTestServer.waitFor. Every test chats with peer accounts no other test uses, so each chat
 * starts with its greeting alone. texts() and shown() lay out the message list so its rows can be
 * read or found.
 */
package com.netease.nim.uikit.business.session.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.sun.net.httpserver.HttpServer;
import com.netease.nim.uikit.bean.IMGiftBean;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatActivity;
import com.zenroro.club.sv.agora.avchat.activity.AgoraAVChatChargesTest;
import com.zenroro.club.sv.allmsg.AllMsgFragmentTest;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.dialog.TruthTipsDialog;
import com.zenroro.club.sv.base.ui.view.dialog.IntimacyDialog;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.home.OnScreen;
import com.zenroro.club.sv.msg.activity.MsgChatSettingActivity;
import com.zenroro.club.sv.msg.view.RealtimeTransDialog;
import com.zenroro.club.sv.pay.activity.PayDialogActivity;
import com.zenroro.club.sv.protocol.message.CustomAttachmentParser;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.start.activity.StandIn;
import com.zenroro.club.sv.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A chat shows the history, sends text, pictures and stickers into IM, shows what the peer sends, calls
 * the peer and closes; offline sends fail visibly. It shows the peer's intimacy level, plays their truth
 * or dare, and translates their texts once asked to.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PMessageActivityTest {

    /**
     * Public so other tests can open a chat. It logs in and has the peer send "hello", then starts
     * the chat through SessionHelper from a plain activity and builds P2PMessageActivity from the
     * intent that call started. It returns only once the server's tips, beginning "Be kind", are
     * shown and the list holds just the greeting, so callers always start from a count of 1.
     */
    public static P2PMessageActivity openChat(String account) throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        AllMsgFragmentTest.receive(account, "hello");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The name "Nina" given here is what the title bar must show in sendAndReceiveText.
        SessionHelper.startP2pChat(from, account, null, "Nina");
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // the chat's settings from the server arrive with their tips
        TextView tips = chat.findViewById(R.id.message_top_tips_content);
        HomeTestServer.waitFor(() -> tips.getText().toString().startsWith("Be kind") && count(chat) == 1);
        return chat;
    }

    /**
     * Returns the adapter's item count, not the number of laid-out rows, so messages are counted
     * without a layout pass.
     */
    static int count(Activity chat) {
        return ((RecyclerView) chat.findViewById(R.id.messageListView)).getAdapter().getItemCount();
    }

    /**
     * The first recent contact is read as the chat just used; tests check its content, message
     * type or unread count through it.
     */
    static RecentContact recent() {
        return NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
    }

    @Test
    public void sendAndReceiveText() throws Exception {
        P2PMessageActivity chat = openChat("10002");
        assertEquals("Nina", ((TextView) chat.findViewById(R.id.titlebar_title_tv)).getText().toString());
        assertEquals(0, recent().getUnreadCount()); // opening the chat read it

        EditText input = chat.findViewById(R.id.editTextMessage);
        input.setText("hi Nina");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // Sending must clear the input and grow the list to two rows, the greeting and the sent
        // text; the recent contact then carries that text.
        HomeTestServer.waitFor(() -> count(chat) == 2 && input.getText().length() == 0);
        assertEquals("hi Nina", recent().getContent());

        // A message that arrives while the chat is open is added as a third row and still leaves
        // the unread count at 0.
        AllMsgFragmentTest.receive("10002", "how are you?");
        HomeTestServer.waitFor(() -> count(chat) == 3);
        assertEquals(0, recent().getUnreadCount());
    }

    @Test
    public void aCallRightAfterATextIsPlaced() throws Exception {
        P2PMessageActivity chat = openChat("10019"); // a peer of its own
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("hi, calling you");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        chat.findViewById(R.id.im_bottom_video_btn).performClick(); // while the text's charge is on its way
        // The call screen must start even though the text's charge hasn't come back yet, and the
        // text must still land as the second row.
        assertEquals(AgoraAVChatActivity.class.getName(), StandIn.next(chat).getComponent().getClassName());
        HomeTestServer.waitFor(() -> count(chat) == 2);
    }

    /** The chat's wallet, in its gift dialog, once the server's balance is what is expected. */
    static void walletShows(P2PMessageActivity chat, String coins) throws Exception {
        // Opens the gift dialog and waits until its coin line equals coins. It then asks the
        // server's wallet for account 10001, so the screen and the account must agree; for "990"
        // the wallet JSON must contain "coin":990.
        chat.findViewById(R.id.im_bottom_gift_btn).performClick();
        TextView coin = ShadowDialog.getLatestDialog().findViewById(R.id.im_gift_bottom_coin);
        HomeTestServer.waitFor(() -> coins.equals(coin.getText().toString()));
        assertTrue(HomeTestServer.act("/user/wallet", "uid", "10001", "token", "tok10001").contains("\"coin\":" + coins));
    }

    @Test
    public void aMessageToAPeerWithAPriceIsPaidFromTheSendersCoins() throws Exception {
        P2PMessageActivity chat = openChat("20005"); // a peer of its own: the IM stand-in keeps each chat's messages
        HomeTestServer.act("/v1-1/im/sprice", "uid", "20005", "token", "tok20005", "type", "1", "price", "2"); // Tom asks 10 coins a message
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("hi Tom");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // With the price set above, one sent text must leave 990 coins both in the gift dialog and
        // in the wallet.
        HomeTestServer.waitFor(() -> count(chat) == 2);
        walletShows(chat, "990");
    }

    @Test
    public void joiningThePeersTruthOrDareTipPaysItsPrice() throws Exception {
        P2PMessageActivity chat = openChat("30051");
        // The peer's attachment of type 999 carries the guide tip "Truth or dare?". Once the tip
        // shows, tapping its layout must open a TruthTipsDialog, and the dialog's button pays the
        // 20 coins noted below.
        HomeTestServer.act("/standin/im/send", "from", "30051", "to", "10001",
                "attach", "{\"type\":999,\"data\":{\"guideTips\":\"Truth or dare?\",\"actionTips\":\"\"}}");
        HomeTestServer.waitFor(() -> OnScreen.texts(chat).contains("Truth or dare?"));
        OnScreen.tap(chat.getWindow().getDecorView(), chat.findViewById(R.id.im_msg_truth_tips_layout));
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof TruthTipsDialog && invite.isShowing());
        invite.findViewById(R.id.dialog_truth_tips_btn).performClick();
        walletShows(chat, "980"); // its price, 20 coins
    }

    @Test
    public void aTapOnTheFlowerSendsOneAndALongPressOffersNine() throws Exception {
        P2PMessageActivity chat = openChat("20007"); // a peer of its own
        View window = chat.getWindow().getDecorView();
        OnScreen.tap(window, chat.findViewById(R.id.cl_send_flower));
        Dialog ask = ShadowDialog.getLatestDialog(); // the first flower asks once
        assertTrue(OnScreen.texts(ask).contains("Send 1 × Flower?"));
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its text inside the dialog's window and tapped; the
        // wallet must then read 999.
        ask.getWindow().getDecorView().findViewsWithText(confirm, chat.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        OnScreen.tap(ask.getWindow().getDecorView(), confirm.get(0));
        HomeTestServer.waitFor(() -> HomeTestServer.act("/user/wallet", "uid", "10001", "token", "tok10001").contains("\"coin\":999"));
        assertFalse(OnScreen.texts(chat).contains("+9")); // the counts show only after a long press
        chat.findViewById(R.id.cl_send_flower).performLongClick();
        // The window is drawn 30 times onto an offscreen 320×470 canvas, with 20 ms of clock
        // between draws (600 ms in all). These draws give the panel's transition its frames, and
        // only then is "+9" shown.
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) { // the phone's frames, which run the panel's transition
            window.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(OnScreen.texts(chat).contains("+9"));
        // Tapping the nine-flower option must take the wallet from 999 to 990, one coin for each
        // of the nine flowers.
        OnScreen.tap(window, chat.findViewById(R.id.iv_flower_9));
        walletShows(chat, "990");
    }

    @Test
    public void aTapOnTheFlowerSendsNothingWhileNoFlowerIsLoaded() throws Exception {
        P2PMessageActivity chat = openChat("10017"); // a peer of its own
        GiftCache cache = GiftCache.getInstance();
        // Waits for the gift config so its flower can be saved, then sets the config without a
        // flower. The finally block puts the saved flower back even when the test fails, because
        // GiftCache is a singleton that later tests read.
        HomeTestServer.waitFor(() -> cache.getFlower() != null);
        IMGiftBean.IMGift flower = cache.getFlower();
        cache.setGiftList(cache.getGiftList(), null, cache.getSpecialGiftList(), null); // a gift config without a flower
        try {
            View window = chat.getWindow().getDecorView();
            OnScreen.tap(window, chat.findViewById(R.id.cl_send_flower)); // the first tap folds the tip away
            // Waiting 400 ms lets the tip's fold finish before the second tap. That tap must open
            // no dialog, among all shown so far, that asks to send a flower.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            OnScreen.tap(window, chat.findViewById(R.id.cl_send_flower));
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> OnScreen.texts(d).contains("Send 1 × Flower?")));
        } finally {
            cache.setGiftList(cache.getGiftList(), null, cache.getSpecialGiftList(), flower);
        }
    }

    @Test
    public void notSentOfflineAndShownFailedWhenIMIsDown() throws Exception {
        P2PMessageActivity chat = openChat("10006");
        EditText input = chat.findViewById(R.id.editTextMessage);
        ConnectivityManager net = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, sending must show the fail_to_net toast. The list must still
        // hold only the greeting, and the text must stay in the input.
        shadowOf(net).setActiveNetworkInfo(null);
        input.setText("offline");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(R.string.fail_to_net), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(chat));
        assertEquals("offline", input.getText().toString());

        // The network is back but IM is logged out, so the same text is sent and fails. Its toast
        // comes later, hence the wait, and the failed message stays as the second row.
        shadowOf(net).setActiveNetworkInfo(online);
        NIMClient.getService(AuthService.class).logout();
        // Clears the first toast so the wait below can end only on a new one.
        ShadowToast.reset();
        chat.findViewById(R.id.buttonSendMessage).performClick();
        HomeTestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(chat.getString(R.string.fail_to_net), ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(chat)); // the failed message stays in the chat
    }

    @Test
    public void sendPictureFromTheAlbum() throws Exception {
        P2PMessageActivity chat = openChat("10005");
        TextView album = chat.findViewById(R.id.im_bottom_album_btn);
        assertEquals(chat.getString(R.string.album), album.getText().toString());
        album.performClick();
        // The album button starts an activity for a result. Replying RESULT_OK with /sdcard/a.jpg
        // as file_path must make the chat send that picture, growing the list to two rows with an
        // image as the recent message type.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("file_path", "/sdcard/a.jpg"));
        HomeTestServer.waitFor(() -> count(chat) == 2);
        assertEquals(MsgTypeEnum.image, recent().getMsgType());
    }

    @Test
    public void sendASticker() throws Exception {
        P2PMessageActivity chat = openChat("10007");
        chat.findViewById(R.id.im_bottom_expression_btn).performClick();
        ViewGroup stickers = chat.findViewById(R.id.emoticon_picker_view);
        // The picker must be shown holding three stickers. The first one's message must show
        // "[Smile]", and the "|" that texts() appends ties the match to the end of a TextView's
        // text.
        HomeTestServer.waitFor(() -> stickers.isShown() && stickers.getChildCount() == 3); // the store's list
        stickers.getChildAt(0).performClick();
        HomeTestServer.waitFor(() -> count(chat) == 2);
        assertTrue(texts(chat.findViewById(R.id.messageListView)).contains("[Smile]|"));
    }

    @Test
    public void backClosesTheStickersFirstAndCancelLeavesTheChat() throws Exception {
        P2PMessageActivity chat = openChat("10008");
        chat.findViewById(R.id.im_bottom_expression_btn).performClick();
        // The first back press must only hide the sticker picker and keep the chat open; the title
        // bar's cancel button then finishes it.
        chat.onBackPressed();
        assertFalse(chat.findViewById(R.id.emoticon_picker_layout).isShown());
        assertFalse(chat.isFinishing());
        chat.findViewById(R.id.titlebar_cancle_btn).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theVideoButtonCallsThePeer() throws Exception {
        P2PMessageActivity chat = openChat("10009");
        chat.findViewById(R.id.im_bottom_video_btn).performClick();
        assertEquals(AgoraAVChatActivity.class.getName(), StandIn.next(chat).getComponent().getClassName());
        // Once the call screen starts, the call manager must hold this chat's peer.
        assertEquals("10009", P2pAvChatManager.getInstance().getPeerAccount());
    }

    @Test
    public void aCallWithTooFewCoinsOpensThePayDialog() throws Exception {
        P2PMessageActivity chat = openChat("10010");
        // Every request is answered with result -5. HttpResponseCallback still delivers that body
        // as a success, because only the HTTP status and the parse decide, and the app must then
        // open PayDialogActivity. The server is stopped before the assert, so a failed check
        // cannot leave it answering later tests.
        HttpServer server = AgoraAVChatChargesTest.answeringAll("{\"result\":-5,\"code\":0,\"msg\":\"Not enough coins\"}");
        chat.findViewById(R.id.im_bottom_video_btn).performClick();
        String opened = StandIn.next(chat).getComponent().getClassName();
        server.stop(0);
        assertEquals(PayDialogActivity.class.getName(), opened);
    }

    @Test
    public void theTranslationTipShowsForAPeerUntilTurnedOff() throws Exception {
        openChat("10011");
        // The first chat shows a RealtimeTransDialog. After its checkbox is ticked and the dialog
        // closed, the second chat must show no new dialog, so the latest dialog is still the same
        // object.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof RealtimeTransDialog && tip.isShowing());
        ((CheckBox) tip.findViewById(R.id.dialog_realtime_trans_checkbox)).setChecked(true);
        tip.findViewById(R.id.dialog_realtime_trans_close).performClick();
        openChat("10012");
        assertSame(tip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void appAttachmentsShowInTheirRows() throws Exception {
        P2PMessageActivity chat = openChat("10003");
        // Three app attachments are parsed: a gift, a type 222 carrying " 01:05" and a type 300
        // tip. Each is marked as coming from 10003 and passed to MsgService.sendMessage, so with
        // the greeting the list reaches four rows.
        CustomAttachmentParser parser = new CustomAttachmentParser();
        String[] sent = {"{\"type\":2,\"data\":{\"giftID\":\"7\",\"giftName\":\"Rose\",\"giftNum\":3}}",
                "{\"type\":222,\"data\":{\"type\":3,\"msg\":\" 01:05\"}}",
                "{\"type\":300,\"data\":{\"msg\":\"Nice photo\",\"tips_to\":\"Reply to earn\"}}"};
        for (String json : sent) {
            IMMessage msg = MessageBuilder.createCustomMessage("10001", SessionTypeEnum.P2P, parser.parse(json));
            msg.setFromAccount("10003");
            NIMClient.getService(MsgService.class).sendMessage(msg, false);
        }
        HomeTestServer.waitFor(() -> count(chat) == 4);
        String shown = texts(chat.findViewById(R.id.messageListView));
        // The texts string is the assert message, so a failure prints everything the list showed.
        assertTrue(shown, shown.contains("Rose x3"));
        assertTrue(shown, shown.contains(chat.getString(R.string.msg_type_audio) + " 01:05]"));
        assertTrue(shown, shown.contains("Nice photo") && shown.contains("Reply to earn"));
    }

    @Test
    public void anIntimacyTipShowsThePeersLevel() throws Exception {
        P2PMessageActivity chat = openChat("30052");
        // An attachment of type 202 that names peer 30052, sent from account 911, must raise an
        // IntimacyDialog with the level 4 message and set the chat's level label to "Lv.4".
        HomeTestServer.act("/standin/im/send", "from", "911", "to", "10001", "attach", "{\"type\":202,\"data\":{\"tuid\":30052}}");
        HomeTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IntimacyDialog);
        assertTrue(OnScreen.texts(ShadowDialog.getLatestDialog()).contains(chat.getString(R.string.secret_friend_congratulations_upgrade, 4)));
        assertEquals("Lv.4", ((TextView) chat.findViewById(R.id.message_sweet_friend_level_tv)).getText().toString());
    }

    @Test
    public void aTruthOrDareRequestIsAgreedToAndItsQuestionAnswered() throws Exception {
        P2PMessageActivity chat = openChat("10015");
        // A type 4 attachment asks question 9001 with two answers. Tapping "Truth" must add a
        // third row, whose choice "A road trip along the coast" is then tapped.
        HomeTestServer.act("/standin/im/send", "from", "10015", "to", "10001", "attach", "{\"type\":4,\"data\":{\"question_id\":9001,"
                + "\"question\":\"Truth or dare?\",\"answers\":[{\"answer_id\":1,\"content\":\"Truth\"},{\"answer_id\":2,\"content\":\"Dare\"}]}}");
        HomeTestServer.waitFor(() -> count(chat) == 2);
        shown(chat, "Truth").performClick();
        HomeTestServer.waitFor(() -> count(chat) == 3);
        shown(chat, "A road trip along the coast").performClick();
        // Each poll appends the peer's pulled messages to the builder; the lambda may change the
        // builder but could not reassign a local. The wait ends when the answer's text is found
        // after the first character.
        StringBuilder theirs = new StringBuilder(); // what reaches the peer's chat
        HomeTestServer.waitFor(() -> theirs.append(HomeTestServer.act("/standin/im/pull", "account", "10015"))
                .indexOf("A road trip along the coast") > 0);
    }

    @Test
    public void withRealTimeTranslationOnThePeersTextsShowTranslated() throws Exception {
        P2PMessageActivity chat = openChat("10016");
        // Accepting the translation tip starts MsgChatSettingActivity, which is built here from
        // the intent the chat started.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_realtime_trans_ok).performClick();
        MsgChatSettingActivity settings = Robolectric.buildActivity(MsgChatSettingActivity.class, StandIn.next(chat)).setup().get();
        View translation = settings.findViewById(R.id.chat_settings_realtime_trans);
        HomeTestServer.waitFor(() -> translation.getVisibility() == View.VISIBLE);
        ((ViewGroup) translation).getChildAt(3).performClick(); // its switch
        HomeTestServer.waitFor(() -> !(boolean) SpUtils.getInstance(chat, "version_sp").get("setting_im_realtime_trans", true)); // turned on
        // The peer's text must then show in a single TextView as the original, a newline and its
        // translation.
        HomeTestServer.act("/standin/im/send", "from", "10016", "to", "10001", "text", "Good night from the lake");
        HomeTestServer.waitFor(() -> texts(chat.findViewById(R.id.messageListView)).contains("Good night from the lake\nBuenas noches de el lago|"));
    }

    /** The shown view of the chat's list with this text. */
    static View shown(Activity chat, String text) {
        // Calls texts() only for the layout it does. FIND_VIEWS_WITH_TEXT also matches views that
        // merely contain the text, ignoring case, so only views whose whole text equals it are
        // kept; get(0) throws when none is shown.
        View list = chat.findViewById(R.id.messageListView);
        texts(list); // lays the list out
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
        return found.get(0);
    }

    public static String texts(View view) {
        if (view instanceof RecyclerView) {
            // Measuring with 0, an unspecified size, and laying out at 1080×6000 binds enough rows
            // for them to be read as children; a list never laid out would have none.
            view.measure(0, 0);
            view.layout(0, 0, 1080, 6000);
        }
        // Each TextView, EditText and Button included, gives its text followed by "|". A group
        // joins its children's results in depth-first order, and any other view gives "".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
