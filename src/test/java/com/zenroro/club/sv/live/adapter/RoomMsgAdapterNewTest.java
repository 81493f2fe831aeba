/*
 * Checks RoomMessageController's chat list over a bare RecyclerView set as the activity's content,
 * with Calls recorders standing in for LivePkView and SpanClickListener. A normal message is added
 * after the list is cleared, then row 0 is awaited and its text read. The controller is stopped
 * before the check that the row contains both the nickname and the message.
 */
package com.zenroro.club.sv.live.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.live.Calls;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.live.contract.LivePkView;
import com.zenroro.club.sv.live.message.RoomMessageController;
import com.zenroro.club.sv.start.activity.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

import cn.iwgang.simplifyspan.other.SpanClickListener;

/** The room's chat list (RoomMsgAdapterNew) as RoomMessageController runs it: a sent message shows with its sender. */
@RunWith(RobolectricTestRunner.class)
public class RoomMsgAdapterNewTest {

    @Test
    public void aChatMessageShowsWithItsSendersName() throws Exception {
        StandIn.start();
        StandIn.savedLogin();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        Calls calls = new Calls();
        RoomMessageController chat = new RoomMessageController(new WeakReference<>(activity), list,
                calls.of(LivePkView.class, 0), calls.of(SpanClickListener.class, 0));
        chat.start();
        RoomMsgBean msg = new RoomMsgBean();
        msg.setType(ChatMessageType.Normal);
        msg.setUid("20002");
        msg.setNickname("Milo");
        msg.setMsg("hello everyone");
        // Clearing first makes the added message the only one, so it lands at position 0.
        chat.getMessages().clear();
        chat.addMessage(msg);
        HomeTestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        String row = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.room_msg_item_text)).getText().toString();
        // The controller is stopped before the assertion, so a failing check still leaves it
        // stopped.
        chat.stop();
        assertTrue(row, row.contains("Milo") && row.contains("hello everyone"));
    }
}
