/*
 * Wires the app's custom messages into the NIM UI kit and provides chat entry points and
 * recent-contact text. init registers CustomAttachmentParser so incoming custom payloads become
 * attachment objects. It then registers the view holders, the avatar click listener and the revoke
 * filter. getRecentText and buildRecentSummary turn a RecentContact into one line of list text,
 * querying the stored message when they need its remote extension or tip content. The remaining
 * static methods open P2P chats or delete recent sessions together with their server history.
 */
package com.zenroro.club.sv.session.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.session.msg.action.TakePhotoAction;
import com.zenroro.club.sv.protocol.message.AvCallAttachment;
import com.zenroro.club.sv.protocol.message.BaseAttachment;
import com.zenroro.club.sv.protocol.message.BqmmAttachment;
import com.zenroro.club.sv.protocol.message.BqmmFeedAttachment;
import com.zenroro.club.sv.protocol.message.CustomAttachmentParser;
import com.zenroro.club.sv.protocol.message.EmptyAttachment;
import com.zenroro.club.sv.protocol.message.FeedAttachment;
import com.zenroro.club.sv.protocol.message.GiftAttachment;
import com.zenroro.club.sv.protocol.message.GuideTipsMessage;
import com.zenroro.club.sv.protocol.message.NoPayloadAckMessage;
import com.zenroro.club.sv.protocol.message.NoPayloadMessage;
import com.zenroro.club.sv.protocol.message.QuestionInfo;
import com.zenroro.club.sv.protocol.message.TextMessage;
import com.zenroro.club.sv.protocol.message.TipsAttachment;
import com.zenroro.club.sv.protocol.message.TipsQuestionInfo;
import com.zenroro.club.sv.chat.viewholder.AvCallViewHolder;
import com.zenroro.club.sv.chat.viewholder.BqmmViewHolder;
import com.zenroro.club.sv.chat.viewholder.DialogInfoViewHolder;
import com.zenroro.club.sv.chat.viewholder.FeedViewHolder;
import com.zenroro.club.sv.chat.viewholder.GiftViewHolder;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderDynamicTips;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderFraudWarning;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderSensitiveWarning;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderTruthAnswer;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderTruthApply;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderTruthTips;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderUriTips;
import com.zenroro.club.sv.chat.viewholder.MsgViewHolderWarnText;
import com.zenroro.club.sv.chat.viewholder.TopNotifyViewHolder;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会话界面相关的定制：
 * <p/>
 * 自定义消息的解析器和消息条目在这里注册
 *
 */
public class SessionHelper {

    /**
     * Created lazily by getSessionCustomization, then shared by every caller.
     */
    private static SessionCustomization sessionCustomization = null;


    /**
     * Opens a one-to-one chat with the account through the UI kit, passing anchor and from through
     * unchanged.
     */
    public static void startP2pChat(Context context, String account, IMMessage anchor, String from) {
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, anchor, from);
    }

    /**
     * Same as startP2pChat, but also hands the call type to the UI kit's chat screen.
     */
    public static void startP2pChatWithParams(Context context, String account, IMMessage anchor, String from, CallType callType) {
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, anchor, from, callType);
    }

    /** Opens the chat with the user and starts the call there. */
    public static void startCall(Context context, String account, IMMessage anchor, String from, CallType callType) {
        startP2pChatWithParams(context, account, anchor, from, callType);
    }

/**************************** 初始化 ***************************************/

    public static void init() {
        // The parser is registered first so custom messages decode into the attachment classes
        // that the view holders below are keyed on.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
        registerViewHolders();
        registerSessionListener();
        registerRevokeFilter();
    }

    private static void registerViewHolders() {
        // Each entry maps an attachment class to the view holder class the UI kit uses for
        // messages carrying it.
        NimUIKit.registerMsgItemViewHolder(AvCallAttachment.class, AvCallViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, GiftViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(TipsQuestionInfo.class, MsgViewHolderTruthApply.class);
        NimUIKit.registerMsgItemViewHolder(QuestionInfo.class, MsgViewHolderTruthAnswer.class);
        NimUIKit.registerMsgItemViewHolder(GuideTipsMessage.class, MsgViewHolderTruthTips.class);
        NimUIKit.registerMsgItemViewHolder(BqmmAttachment.class, BqmmViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(BaseAttachment.class, DialogInfoViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(NoPayloadMessage.class, MsgViewHolderFraudWarning.class);
        NimUIKit.registerMsgItemViewHolder(NoPayloadAckMessage.class, MsgViewHolderSensitiveWarning.class);
        NimUIKit.registerMsgItemViewHolder(TextMessage.class, MsgViewHolderWarnText.class);
        NimUIKit.registerMsgItemViewHolder(EmptyAttachment.class, MsgViewHolderUriTips.class);
        NimUIKit.registerMsgItemViewHolder(FeedAttachment.class, FeedViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(BqmmFeedAttachment.class, TopNotifyViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(TipsAttachment.class, MsgViewHolderDynamicTips.class);
    }

    private static void registerSessionListener() {
        NimUIKit.setSessionListener(new SessionEventListener() {

            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // The sender account string is converted to the integer user id that
                // Navigator.startUserInfo takes.
                Navigator.startUserInfo(context, Integer.valueOf(message.getFromAccount()), null);
            }

            // Long presses on an avatar do nothing.
            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            // Clicks on ack messages do nothing.
            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {

            }
        });
    }

    public static SessionCustomization getSessionCustomization() {
        // Built only on the first call. Later calls return the same object with the same action
        // list and sticker flag.
        if (sessionCustomization == null) {
            // The anonymous subclass returns null for sticker attachments and passes activity
            // results to the base class unchanged.
            sessionCustomization = new SessionCustomization() {
                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return null;
                }

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }
            };
            // The input panel actions: TakePhotoAction, which opens the camera, followed by the
            // kit's ImageAction.
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new TakePhotoAction());
            actions.add(new ImageAction());
            sessionCustomization.actions = actions;

            sessionCustomization.withSticker = true;
        }
        return sessionCustomization;
    }


/**************************** 消息撤回过滤器 ***************************************/

    // 与当前账号相同的会话忽略撤回
    private static void registerRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Example: with current account 1001, a revoke in session 1001 is ignored, while
                // one in session 2002 is handled normally.
                if (AppContext.getAccount().equals(message.getSessionId())) {
                    return true;
                }

                return false;
            }
        });
    }

/**************************** 最近联系人 ***************************************/

    /*
     * 删除最近联系人并清除服务器历史消息
     */
    public static void deleteRecentSession(RecentContact recent) {
        // The local recent entry is removed first. The server clear then uses the same contact id
        // with that contact's own session type.
        NIMClient.getService(MsgService.class).deleteRecentContact(recent);
        NIMClient.getService(MsgService.class).clearServerHistory(recent.getContactId(), recent.getSessionType());
    }

    /*
     * 清除单聊服务器历史消息并通知消息列表清空
     */
    public static void clearP2pHistory(String account) {
        // Only the server copy is cleared by the service call. The open message list for this
        // account is then told to empty itself.
        NIMClient.getService(MsgService.class).clearServerHistory(account, SessionTypeEnum.P2P);
        MessageListPanelHelper.getInstance().notifyClearMessages(account);
    }

    public static void deleteSessionAndHistory(RecentContact recentContact) {
        // The recent entry is removed with the contact's own session type. The history
        // clear below uses the contact's real session type.
        NIMClient.getService(MsgService.class).deleteRecentContact2(recentContact.getContactId(),
                recentContact.getSessionType());
        NIMClient.getService(MsgService.class).clearServerHistory(recentContact.getContactId(),
                recentContact.getSessionType());
    }


/**************************** 消息条目的摘要、消息素材 ***************************************/

    /**
     * 构造最近联系人消息摘要
     *
     * @param recent     最近联系人
     * @param attachment 自定义消息附件内容
     * @return 最近联系人消息摘要
     */
    private static String buildRecentSummary(RecentContact recent, MsgAttachment attachment) {
        String digest = "";

        // The recent contact's message type selects the branch. The attachment parameter is read
        // only in the custom case and may be null otherwise.
        MsgTypeEnum msgType = recent.getMsgType();
        switch (msgType) {
            case text:
                digest = recent.getContent();
                break;
            case audio:
                digest = UserViewUtils.getString4(R.string.msg_type_voice);
                break;
            case image:
                digest = UserViewUtils.getString4(R.string.msg_type_img);
                break;
            case tip:
                // Tip text is not held by RecentContact, so the latest message is fetched by its
                // uuid. If no message is found locally, the generic tip label is used instead.
                List<String> uuids = new ArrayList<String>();
                uuids.add(recent.getRecentMessageId());
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && msgs.size() > 0) {
                    digest = msgs.get(0).getContent();
                } else {
                    digest = UserViewUtils.getString4(R.string.msg_type_tip);
                }
                break;
            case custom:
                // Subclasses are tested inside their parent's branch. FeedAttachment extends
                // GiftAttachment and BqmmFeedAttachment extends BqmmAttachment, so testing only
                // the parent would give them the parent's summary.
                if (attachment instanceof GiftAttachment) {
                    if (attachment instanceof FeedAttachment) {
                        digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_DYNAMIC_GIFT);
                    } else {
                        digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_GIFT);
                    }
                } else if (attachment instanceof BqmmAttachment) {
                    if (attachment instanceof BqmmFeedAttachment) {
                        digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_DYNAMIC_COMMENT);
                    } else {
                        BqmmAttachment data = (BqmmAttachment) attachment;
                        // A plain sticker shows its push text when present. A null BQMMContent or
                        // a null push text both fall back to the generic sticker label.
                        if (data.getBqmmContent() != null && data.getBqmmContent().getPushContent() != null) {
                            digest = data.getBqmmContent().getPushContent();
                        } else {
                            digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_BQ);
                        }
                    }
                } else if (attachment instanceof TipsQuestionInfo) {
                    digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_TRUTH);
                } else if (attachment instanceof QuestionInfo) {
                    digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_TRUTH);
                } else if (attachment instanceof GuideTipsMessage) {
                    digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_TRUTH);
                } else if (attachment instanceof NoPayloadMessage) {
                    // These three warning types contribute no summary text.
                    digest = "";
                } else if (attachment instanceof NoPayloadAckMessage) {
                    digest = "";
                } else if (attachment instanceof TextMessage) {
                    digest = "";
                } else if (attachment instanceof EmptyAttachment) {
                    digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_TIPS);
                } else if (attachment instanceof TipsAttachment) {
                    TipsAttachment tipsAtt = (TipsAttachment) attachment;
                    // Example: extend "Amy " and msg "sent a tip" give "Amy sent a tip", because
                    // nothing is inserted between the two parts.
                    digest = tipsAtt.getExtend() + tipsAtt.getMsg();
                } else if (attachment instanceof AvCallAttachment) {
                    AvCallAttachment avcall = (AvCallAttachment) attachment;
                    // A null or empty call message becomes "", so the equals check on the next
                    // line always has a string to work on.
                    String msg = TextUtils.isEmpty(avcall.getCallMessage()) ? "" : avcall.getCallMessage();
                    // Only this one literal text is replaced, with the localized cancelled string.
                    // Any other text is kept as is.
                    msg = msg.equals("已取消") ? UserViewUtils.getString4(R.string.cancelled) : msg;
                    // Call type 3 takes the audio label and every other type takes the video
                    // label, then a closing bracket is appended. Example: type 3 with an empty
                    // message gives the audio label followed by "]".
                    digest = (avcall.getType() == 3 ? UserViewUtils.getString4(R.string.msg_type_audio) : UserViewUtils.getString4(R.string.msg_type_video)) + msg + "]";
                } else {
                    // Custom attachments of any other class, such as JsonAttachment,
                    // TopNotifyAttachment or DialogInfoAttachment, get the default label.
                    digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_DEFAULT);
                }
                break;
            default:
                // Message types without a case here get the default label.
                digest = MessageContentHelper.getTipsContent(MessageContentHelper.TIPS_CONTENT_DEFAULT);
                break;
        }

        return digest;
    }

    /**
     * Returns the "content" entry from the latest message's remote extension. The result is null
     * when the message is not found locally, has no extension, or lacks that key.
     */
    public static String getRecentExtContent(RecentContact recentContact) {
        List<String> idList = new ArrayList<>(1);
        String recentMessageId = recentContact.getRecentMessageId();
        idList.add(recentMessageId);

        // The blocking query is used so the text can be returned directly to the caller.
        List<IMMessage> queryMessageListByUuid = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(idList);
        if (queryMessageListByUuid != null && !queryMessageListByUuid.isEmpty()) {
            IMMessage message = queryMessageListByUuid.get(0);
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null && !remoteExtension.isEmpty()) {
                return (String) remoteExtension.get("content");
            }
        }

        return null;

    }

    /**
     * 构造最近联系人
     *
     * @param recent 最近联系人
     * @return 返回最近联系人显示文字
     */
    public static String getRecentText(RecentContact recent) {
        // Text shows its content directly. A tip prefers its remote extension content over the
        // built summary. Every other type needs an attachment.
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            String extContent = getRecentExtContent(recent);
            if (extContent == null) {
                // Passing null works here because the tip case in buildRecentSummary never reads
                // the attachment and re-queries the same message for its content.
                return buildRecentSummary(recent, null);
            } else {
                return extContent;
            }
        } else {
            // A contact that is neither text nor tip and has no attachment falls through to an
            // empty string rather than a label.
            if (recent.getAttachment() != null) {
                return buildRecentSummary(recent, recent.getAttachment());

            }
        }

        return "";
    }
}
