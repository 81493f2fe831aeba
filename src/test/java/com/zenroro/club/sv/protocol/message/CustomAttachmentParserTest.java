/*
 * Tests CustomAttachmentParser, which turns an envelope with a type and a data object into an
 * attachment, here a gift or a system tip. One test sends a parsed gift through the IM SDK with
 * the parser registered and reads it back on the receive observer. The others write attachments
 * back to JSON and parse them again, and check what unknown types and non-JSON input produce.
 */
package com.zenroro.club.sv.protocol.message;

import static org.junit.Assert.*;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The app's custom attachments travel as JSON through IM and come back through its parser. */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachmentParserTest {
    final CustomAttachmentParser parser = new CustomAttachmentParser();

    @Test
    public void giftSentByPeerArrivesAsGiftAttachment() {
        NIMClient.getService(AuthService.class).login(new LoginInfo("100", "t"));
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(parser);
        List<IMMessage> got = new ArrayList<>();
        Observer<List<IMMessage>> observer = got::addAll;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);

        GiftAttachment gift = (GiftAttachment) parser.parse("{\"type\":2,\"data\":{\"giftID\":\"7\",\"giftName\":\"Rose\",\"giftNum\":3}}");
        // The message is addressed to 100, the logged-in account, and marked as sent from 200, the
        // peer.
        IMMessage msg = MessageBuilder.createCustomMessage("100", SessionTypeEnum.P2P, gift);
        msg.setFromAccount("200");
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        // The main looper is idled so that callbacks queued on it run before got is read.
        ShadowLooper.idleMainLooper();

        GiftAttachment in = (GiftAttachment) got.get(0).getAttachment();
        assertEquals("7", in.getGiftId());
        assertEquals("Rose", in.getGiftName());
        assertEquals(3, in.getGiftNum());
        // Passing false unregisters the observer, so it does not carry into other tests.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
    }

    @Test
    public void aGiftKeepsItsEffectWhenWrittenAndReadAgain() {
        GiftAttachment gift = (GiftAttachment) parser.parse("{\"type\":2,\"data\":{\"giftID\":\"7\",\"effect\":1}}");
        // The round trip goes through toJson(false), so the effect value 1 must survive the writer
        // as well as the reader.
        assertEquals(1, ((GiftAttachment) parser.parse(gift.toJson(false))).getSvgaEffectUrl());
    }

    @Test
    public void typeRulesOfTheEnvelope() {
        assertTrue(parser.parse("{\"type\":203,\"data\":{\"tuid\":5}}") instanceof SystemTipsAttachment);
        // A type 203 envelope without data still parses, and writing it back keeps type 203.
        assertTrue(parser.parse("{\"type\":203}").toJson(false).contains("\"type\":203"));
        // an unknown type is kept as JSON but re-packed as type 0
        assertTrue(parser.parse("{\"type\":777,\"data\":{\"a\":1}}").toJson(false).contains("\"type\":0"));
        // Input that is not JSON comes back as null rather than throwing.
        assertNull(parser.parse("not json"));
    }
}
