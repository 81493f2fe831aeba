/*
 * Two-value message kind in which any message with a non-null SDK type resolves to IM_CHART_VIDEO
 * and one with a null type to undef; the attachment is passed in but never read.
 */
package com.zenroro.club.sv.msg.type;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息类型
 */

public enum ClubMsgKind {
	undef(-1,"Unknown"),
	IM_CHART_VIDEO(1011,"视频IM聊天");

	private final int value;

	final String sendMessageTip;

	ClubMsgKind(int value, String sendMessageTip) {
		this.value = value;
		this.sendMessageTip = sendMessageTip;
	}

	/**
	 * Only the type is tested. For example, both text and image messages give IM_CHART_VIDEO.
	 */
	private static ClubMsgKind getClubMsgTypeEnum(MsgTypeEnum msgTypeEnum, MsgAttachment attachment) {
		if(msgTypeEnum==null){
			return undef;
		}
		return IM_CHART_VIDEO;
	}

	public static ClubMsgKind getClubMsgTypeEnum(IMMessage imMessage) {
		return getClubMsgTypeEnum(imMessage.getMsgType(), imMessage.getAttachment());
	}

	public final int getValue() {
		return value;
	}

}
