package com.zenroro.club.sv.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.l.ui.Navigator;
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
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LiveOnActivityViewerTest {

    public static boolean chatHas(Activity live, String text) {
        RecyclerView list = live.findViewById(R.id.room_msg_list_view);
        if (list == null || list.getAdapter() == null) return false;
        for (Object m : ((RoomMsgAdapterNew) list.getAdapter()).getData()) {
            if (text.equals(((RoomMsgBean) m).getMsg())) return true;
        }
        return false;
    }

    public static LiveOnActivity enterMilosRoom() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im"));
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        HallMasterData room = new HallMasterData();
        room.setRoomid("10002");
        Navigator.enterRoom(new WeakReference<>(hall), room, false);
        return Robolectric.buildActivity(LiveOnActivity.class, StandIn.next(hall)).setup().get();
    }

    @Test
    public void viewerSeesHistoryChatsSendsAGiftFollowsAndLeaves() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        assertEquals("10002", RoomInfoCache.getInstance().getRoomid());

        live.findViewById(R.id.live_btm_msg).performClick();
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.live_conversation_send_input)).setText("Hello Milo");
        input.getContentView().findViewById(R.id.live_conversation_send_btn).performClick();
        StandIn.await(() -> chatHas(live, "Hello Milo"));

        live.findViewById(R.id.room_gift_1).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GiftConfirmDialog);
        ViewGroup confirm = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) confirm.getChildAt(0)).getChildAt(2).performClick();
        StandIn.await(() -> UserSession.getInstance().getCoin() == 990);

        live.findViewById(R.id.livefollow).performClick();
        StandIn.await(() -> RoomInfoCache.getInstance().getFollowed() == 1);

        live.findViewById(R.id.live_btm_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.room_menu_back).performClick();
        StandIn.await(live::isFinishing);
    }

    static IMMessage tip(String json) {
        MessageImpl m = new MessageImpl("911", SessionTypeEnum.P2P, MsgTypeEnum.custom);
        m.attachment = new CustomAttachmentParser().parse(json);
        return m;
    }

    @Test
    public void systemTipsForThisRoomApplyOthersAreDroppedAndBackLeavesAtOnce() throws Exception {
        LiveOnActivity live = enterMilosRoom();
        StandIn.await(() -> chatHas(live, "Play the blues please!"));
        live.messageObserver.onEvent(Collections.singletonList(tip("{\"type\":198,\"data\":{\"coin\":777,\"roomid\":\"10002\"}}")));
        assertEquals(777, UserSession.getInstance().getCoin());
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
        HomeTestServer.act("/standin/im/send", "from", "911", "to", "10001",
                "attach", "{\"type\":32,\"data\":{\"uid\":\"10002\",\"nickname\":\"Milo\",\"timeout\":10,\"invite_auth\":1}}");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof LinkMicDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
