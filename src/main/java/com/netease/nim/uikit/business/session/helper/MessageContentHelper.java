/*
 * Builds custom chat messages with the NetEase IM SDK and fills in their display and push text.
 * Emoji and feed-comment messages are returned to the caller to send. Reply tips are sent at once.
 * Guide and warning tips are only saved to the local store, marked as successful and as coming
 * from the peer. getTipsContent maps the TIPS_CONTENT_* codes to localized summary strings, which
 * the builders and setContent use as message content or push text. addBubble stores a bubble
 * description as JSON in a message's remote extension.
 */
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.dongtu.sdk.model.DTImage;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bqmm.BQMMContent;
import com.zenroro.club.sv.msg.type.ClubMessageType;
import com.zenroro.club.sv.protocol.message.BaseAttachment;
import com.zenroro.club.sv.protocol.message.BqmmAttachment;
import com.zenroro.club.sv.protocol.message.BqmmFeedAttachment;
import com.zenroro.club.sv.protocol.message.EmptyAttachment;
import com.zenroro.club.sv.protocol.message.GuideTipsMessage;
import com.zenroro.club.sv.protocol.message.NoPayloadAckMessage;
import com.zenroro.club.sv.protocol.message.NoPayloadMessage;
import com.zenroro.club.sv.protocol.message.TextMessage;
import com.zenroro.club.sv.protocol.message.TipsAttachment;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * All helpers are static and need no instance; the interface method at the end has an empty body.
 */
public class MessageContentHelper implements IMessageDecorate {

    /**
     * These codes are only read by getTipsContent, where 0 and any unlisted value fall to the
     * default string; the type codes 1 to 4 that createWarnTipsMessage takes are a separate
     * scheme.
     */
    public static final int TIPS_CONTENT_DEFAULT = 0;
    public static final int TIPS_CONTENT_GIFT = 1;
    public static final int TIPS_CONTENT_BQ = 2;
    public static final int TIPS_CONTENT_TRUTH = 3;
    public static final int TIPS_CONTENT_WARN = 4;
    public static final int TIPS_CONTENT_TIPS = 5;
    public static final int TIPS_CONTENT_AVCHAT = 6;
    public static final int TIPS_CONTENT_AVCHAT_AUDIO = 7;
    public static final int TIPS_CONTENT_AVCHAT_VIDEO = 8;
    public static final int TIPS_CONTENT_DYNAMIC_GIFT = 9;
    public static final int TIPS_CONTENT_DYNAMIC_COMMENT = 10;

    /**
     * 创建气泡
     */
    public static void addBubble(EnergyQMDBean msgManager, IMMessage imMessage) {
        try {
            // Returns without touching the message when the bean, its honor or its bubble is
            // missing.
            if (msgManager == null || msgManager.getHonor() == null
                    || msgManager.getHonor().getMessage_bubble() == null) {
                return;
            }
            // Copies the bean's bubble flag onto the bubble object before serialization, so the
            // JSON carries it.
            msgManager.getHonor().getMessage_bubble().setIsSendBubble(msgManager.getIsBubble());
            // Keeps any remote extension keys already present and creates a map only when there is
            // none.
            Map<String, Object> map = imMessage.getRemoteExtension();
            if (map == null) {
                map = new HashMap<>();
            }
            // Written under the key "bubble", replacing any earlier value under that key.
            map.put("bubble", new Gson().toJson(msgManager.getHonor().getMessage_bubble()));
            // Set back explicitly because the map may be the newly created one.
            imMessage.setRemoteExtension(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建自定义表情消息
     */
    public static IMMessage createCustomBQMMDongTuMessage(String account, SessionTypeEnum typeEnum, int type, String emojiCode, String pushContent, DTImage dtImage) {
        String content;
        // Empty or null push text falls back to the localized emoji summary; otherwise it is
        // bracketed, e.g. "smile" becomes "[smile]".
        if (TextUtils.isEmpty(pushContent)) {
            content = getTipsContent(TIPS_CONTENT_BQ);
        } else {
            content = "[" + pushContent + "]";
        }
        BQMMContent bqmm = new BQMMContent();
        bqmm.setType(type);
        bqmm.setContent(emojiCode);
        // The same text goes into the payload and, below, into the message's push content.
        bqmm.setPushContent(content);
        // dtImage is optional; without it the image id, size and animated flag keep their
        // BQMMContent defaults.
        if (dtImage != null) {
            bqmm.setImageId(dtImage.getId());
            bqmm.setWidth(dtImage.getWidth());
            bqmm.setHeight(dtImage.getHeight());
            bqmm.setAnimated(dtImage.isAnimated());
        }
        BqmmAttachment attachment = new BqmmAttachment();
        attachment.setBqmmContent(bqmm);
        // The message is returned unsent, so the caller decides when to send it.
        IMMessage msg = MessageBuilder.createCustomMessage(account, typeEnum, attachment);
        msg.setPushContent(content);
        return msg;
    }

    /**
     * 创建自定义动态评论消息
     */
    public static IMMessage createCustomDynamicCommentMessage(String account, SessionTypeEnum typeEnum, String content, Dynamic feed) {
        // Reuses BQMMContent only to carry the comment text, while the feed travels beside it in
        // the attachment.
        BQMMContent bqmm = new BQMMContent();
        bqmm.setContent(content);
        BqmmFeedAttachment attachment = new BqmmFeedAttachment();
        attachment.setBqmmContent(bqmm);
        attachment.setFeed(feed);
        IMMessage msg = MessageBuilder.createCustomMessage(account, typeEnum, attachment);
        // Unlike the emoji message, the push text here is the raw comment, not bracketed.
        msg.setPushContent(content);
        return msg;
    }

    /**
     * 创建并发送回复消息
     */
    public static void createReplyMessage(String account, String content) {
        TipsAttachment attachment = new TipsAttachment();
        // The reply label comes from a string resource, and both tip ends are left empty.
        attachment.setExtend(UserViewUtils.getString4(R.string.chat_reply_message_tips));
        attachment.setMsg(content);
        attachment.setTipsFrom("");
        attachment.setTipsTo("");
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        // Sent immediately; the false flag marks it as a first send, not a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /**
     * 创建真心话引导消息
     */
    public static void createTruthTipsMessage(String account, String tips) {
        GuideTipsMessage attachment = new GuideTipsMessage();
        attachment.setGuideTips(tips);
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        // Local-only guide tip: no unread count, history, roaming or push.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enablePush = false;
        message.setConfig(config);
        // The sender is set to the peer so the tip shows on their side of the conversation,
        // already marked successful.
        message.setFromAccount(account);
        message.setStatus(MsgStatusEnum.success);
        message.setContent(getTipsContent(TIPS_CONTENT_TIPS));
        // Stored with a timestamp half a second ahead of now, so it sorts after messages saved at
        // the same moment; true asks the SDK to notify observers.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, System.currentTimeMillis() + 500);
    }

    /**
     * 创建警告等消息
     */
    public static void createWarnTipsMessage(String account, int type, boolean isSave, String msg) {
        // Uses a timestamp half a second ahead and no link fields.
        createWarnTipsMessage(account, type, isSave, msg, TimeUtil.currentTimeMillis() + 500, null, null);
    }

    /**
     * 创建警告等消息
     */
    public static void createWarnTipsMessage(String account, int type, boolean isSave, String msg, long time, String uri_type, String uri_param) {
        // type picks the attachment: 1 NoPayloadMessage, 2 NoPayloadAckMessage, 3 TextMessage
        // carrying msg, 4 EmptyAttachment with its data in the local extension; any other value
        // returns without building anything.
        BaseAttachment attachment = null;
        Map<String, Object> localExtension = new HashMap<>();
        if (type == 1) {
            attachment = new NoPayloadMessage();
        } else if (type == 2) {
            attachment = new NoPayloadAckMessage();
        } else if (type == 3) {
            TextMessage attachment1 = new TextMessage();
            attachment1.setMessage(msg);
            attachment = attachment1;
        } else if (type == 4) {
            attachment = new EmptyAttachment();
            // For type 4 the text and link live only in the local extension; null link values are
            // stored as null entries.
            localExtension.put("msg", msg);
            localExtension.put("tuid", account);
            localExtension.put("uri_type", uri_type);
            localExtension.put("uri_param", uri_param);
        }
        if (attachment == null) {
            return;
        }
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        // Set for every type, and left empty for types 1 to 3.
        message.setLocalExtension(localExtension);
        // Only unread count, history and roaming are disabled here; push is left at its default.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        message.setConfig(config);
        message.setFromAccount(account);
        message.setStatus(MsgStatusEnum.success);
        // Type 4 shows the tips summary, while types 1 to 3 show the warn summary.
        message.setContent(getTipsContent(type == 4 ? MessageContentHelper.TIPS_CONTENT_TIPS : MessageContentHelper.TIPS_CONTENT_WARN));
        //保存到本地消息
        if (isSave) {
            MsgService service = NIMClient.getService(MsgService.class);
            // A time of zero or less lets saveMessageToLocal supply the timestamp instead.
            if (time > 0) {
                service.saveMessageToLocalEx(message, true, time);
            } else {
                service.saveMessageToLocal(message, true);
            }
        }
    }

    /**
     * 创建警告消息
     */
    public static void createWarnTipsMessage(String account, int type, boolean isSave, String msg, String uri_type, String uri_param) {
        // Same as the four-argument form, but passes the link type and parameter through.
        createWarnTipsMessage(account, type, isSave, msg, TimeUtil.currentTimeMillis() + 500, uri_type, uri_param);
    }

    /**
     * 获取自定义类型消息的内容
     */
    public static String getTipsContent(int type) {
        int resId;
        // Example: 9 selects the moment-gift string, and 0 or 42 reach the default string.
        switch (type) {
            case TIPS_CONTENT_GIFT:
                resId = R.string.msg_type_gift;
                break;
            case TIPS_CONTENT_BQ:
                resId = R.string.msg_type_bq;
                break;
            case TIPS_CONTENT_TRUTH:
                resId = R.string.msg_type_truthwords;
                break;
            case TIPS_CONTENT_WARN:
                resId = R.string.msg_type_warn;
                break;
            case TIPS_CONTENT_TIPS:
                resId = R.string.msg_type_tips;
                break;
            case TIPS_CONTENT_AVCHAT:
                resId = R.string.msg_type_avchat;
                break;
            case TIPS_CONTENT_AVCHAT_AUDIO:
                resId = R.string.msg_type_avchat_audio;
                break;
            case TIPS_CONTENT_AVCHAT_VIDEO:
                resId = R.string.msg_type_avchat_video;
                break;
            case TIPS_CONTENT_DYNAMIC_GIFT:
                resId = R.string.msg_type_avchat_moment_gift;
                break;
            case TIPS_CONTENT_DYNAMIC_COMMENT:
                resId = R.string.msg_type_avchat_moment_comment;
                break;
            default:
                resId = R.string.msg_type_avchat_default;
                break;
        }
        return UserViewUtils.getString4(resId);
    }

    /**
     * Only gift and big-face messages are rewritten; null and every other type are returned
     * untouched, and the same object is changed in place.
     */
    public static IMMessage setContent(IMMessage message) {
        if (message == null) {
            return message;
        }
        int mType;
        ClubMessageType type = ClubMessageType.getClubMsgTypeEnum(message);
        if (type == ClubMessageType.custom_gift) {
            mType = MessageContentHelper.TIPS_CONTENT_GIFT;
        } else if (type == ClubMessageType.custom_bqmm_big_face) {
            mType = MessageContentHelper.TIPS_CONTENT_BQ;
        } else {
            return message;
        }
        // Content and push text get the same summary, e.g. a custom_gift message gets the
        // TIPS_CONTENT_GIFT string in both.
        message.setContent(MessageContentHelper.getTipsContent(mType));
        message.setPushContent(MessageContentHelper.getTipsContent(mType));
        return message;
    }

    @Override
    public void decorateMessage(IMMessage message) {
    }
}
