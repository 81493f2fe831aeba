/*
 * Maps a NetEase IM SDK message to the app's own message kinds, each carrying a numeric value and
 * a short label. Standard SDK types map one to one. Custom messages are resolved by testing the
 * attachment's class in a fixed order. An unmatched or null custom attachment gives custom, and
 * any SDK type without a branch gives undef. isBarMessage builds on that mapping.
 */
package com.zenroro.club.sv.msg.type;

import com.zenroro.club.sv.protocol.message.AvCallAttachment;
import com.zenroro.club.sv.protocol.message.BqmmAttachment;
import com.zenroro.club.sv.protocol.message.BqmmFeedAttachment;
import com.zenroro.club.sv.protocol.message.DialogInfoAttachment;
import com.zenroro.club.sv.protocol.message.EmptyAttachment;
import com.zenroro.club.sv.protocol.message.FeedAttachment;
import com.zenroro.club.sv.protocol.message.GiftAttachment;
import com.zenroro.club.sv.protocol.message.GuideTipsMessage;
import com.zenroro.club.sv.protocol.message.NoPayloadAckMessage;
import com.zenroro.club.sv.protocol.message.NoPayloadMessage;
import com.zenroro.club.sv.protocol.message.QuestionInfo;
import com.zenroro.club.sv.protocol.message.SystemTipsAttachment;
import com.zenroro.club.sv.protocol.message.TextMessage;
import com.zenroro.club.sv.protocol.message.TipsQuestionInfo;
import com.zenroro.club.sv.protocol.message.TopNotifyAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息类型
 *
 *
 */

public enum ClubMessageType {
	/**
	 * Result for a null SDK type or one with no branch below.
	 */
	undef(-1,"Unknown"),

	// ----------- 普通消息 -----------
	text(0,""),    // 文本消息
	image(1,"图片"),    // 图片消息
	audio(2,"语音"),    // 语音
	video(3,"视频"),    // 视频
	location(4,"位置"), // 位置信息
	notification(5,"通知消息"),
	file(6,"文件"),    // 文件类型
    avchat(7, "音视频通话"),
	avchat_audio(8, "音频通话"),
	avchat_video(9, "视频通话"),
	tip(10,"提醒消息"),    // TIPS类型

	// -----------自定义ClubMessage消息----------
	custom(100,"自定义消息"),  //自定义消息

	custom_gift(1001,"礼物消息"),     // 礼物消息
	custom_truth_request(1002,"私密真心话,发起"),  // 私密真心话,发起
	custom_truth_question(1003,"私密真心话,问答"), //私密真心话,问答
	custom_bqmm_big_face(1004,"表情云大表情消息"),     // 表情云大表情消息
	custom_system_tips(1005,"系统提示能量，豆，亲密度变化通知"),//系统提示能量，豆，亲密值通知
	custom_bar_text(1006,"阅后即焚，文本"),                   // 阅后即焚，文本
	custom_bar_audio(1007,"阅后即焚，语音"),                  // 阅后即焚，语音
	custom_bar_image(1008,"阅后即焚，图片"),                   // 阅后即焚，图片
	custom_warn(1009,"IM警告消息"),						//Im警告

	custom_tips(1010,"IM提示消息"),						//Im提示
	custom_huati(1011,"趣味话题"),						//趣味话题
	custom_kefu(1012,"客服消息"), //Im客服


	custom_dynamic_gift(1013,"动态礼物消息"),    //动态礼物消息
	custom_dynamic_comment(1014,"动态评论消息"),    //动态评论消息



	/**
	 * ordinal() follows declaration order, so custom_dialog comes before custom_push even though
	 * its value is higher; getValue is what carries the numbers.
	 */
	custom_dialog(1016,"推送弹窗"),   //推送弹窗
	custom_push(1015,"推送消息"), //推送消息

	/**
	 * Returned for GuideTipsMessage attachments.
	 */
	custom_truth_tips(999,"真心话");  // 真心话






	;

	private final int value;

    /**
     * Package-private label for each kind.
     */
    final String sendMessageTip;

	ClubMessageType(int value,String sendMessageTip) {
		this.value = value;
        this.sendMessageTip = sendMessageTip;
	}

	/**
	 * Order matters in the custom branch. custom_dynamic_gift is returned only for an attachment
	 * that is both a GiftAttachment and a FeedAttachment, and custom_dynamic_comment only for one
	 * that is both a BqmmAttachment and a BqmmFeedAttachment.
	 */
	private static ClubMessageType getClubMsgTypeEnum(MsgTypeEnum msgTypeEnum, MsgAttachment attachment) {
		if (msgTypeEnum==MsgTypeEnum.text) {
			return text;
		} else if(msgTypeEnum==MsgTypeEnum.image){
			return image;
		} else if(msgTypeEnum==MsgTypeEnum.audio){
			return audio;
		} else if(msgTypeEnum==MsgTypeEnum.video){
			return video;
		} else if(msgTypeEnum==MsgTypeEnum.location){
			return location;
		} else if(msgTypeEnum==MsgTypeEnum.notification){
			return notification;
		} else if(msgTypeEnum==MsgTypeEnum.file){
			return file;
		} else if(msgTypeEnum==MsgTypeEnum.tip){
			return tip;
		}else if(msgTypeEnum==MsgTypeEnum.custom){
			// A custom message with no attachment falls through to the plain custom kind.
			if(attachment!=null){
				if(attachment instanceof GiftAttachment){
					if(attachment instanceof FeedAttachment){
						return custom_dynamic_gift;
					}
					return custom_gift;
				}
				else if(attachment instanceof TipsQuestionInfo){
					return custom_truth_request;
				} else if(attachment instanceof QuestionInfo){
					return custom_truth_question;
				} else if(attachment instanceof BqmmAttachment){
                    if(attachment instanceof BqmmFeedAttachment){
                        return custom_dynamic_comment;
                    }
                    return custom_bqmm_big_face;
                } else if(attachment instanceof SystemTipsAttachment){
					return custom_system_tips;
				} else if(attachment instanceof TopNotifyAttachment){
					return custom_push;
				} else if(attachment instanceof DialogInfoAttachment){
					return custom_dialog;
				} else if(attachment instanceof NoPayloadMessage || attachment instanceof NoPayloadAckMessage ||
						attachment instanceof TextMessage){
					return custom_warn;
				}
				else if(attachment instanceof EmptyAttachment){
					return custom_tips;
				}else if(attachment instanceof AvCallAttachment){
					// 类型3为音频通话
					if(((AvCallAttachment)attachment).getType()==3){
                        return avchat_audio;
                    }else{
					    return avchat_video;
                    }
				} else if (attachment instanceof GuideTipsMessage) {
					return custom_truth_tips;
				}
			}
            return custom;
		}
		return undef;
	}

	/**
	 * imMessage must be non-null, since both of its getters are called on it directly.
	 */
	public static ClubMessageType getClubMsgTypeEnum(IMMessage imMessage) {
		return getClubMsgTypeEnum(imMessage.getMsgType(), imMessage.getAttachment());
	}

	/**
	 * Resolves the message kind and reports whether it is one of the three burn-after-reading
	 * kinds: text, audio or image.
	 */
	public static boolean isBarMessage(IMMessage imMessage){
	    ClubMessageType type = getClubMsgTypeEnum(imMessage);
	    return type == custom_bar_audio || type == custom_bar_image || type == custom_bar_text;
    }
	public final int getValue() {
		return value;
	}

}
