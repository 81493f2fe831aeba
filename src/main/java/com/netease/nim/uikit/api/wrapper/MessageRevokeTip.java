/*
 * Builds the one-line text shown for a recalled message.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The line shown in place of a recalled message.
 */
public class MessageRevokeTip {
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        // The sender decides the wording. An outgoing message gives "You recalled a message". Any
        // other message gives the sender's display name from UserInfoHelper, as in "<name>
        // recalled a message".
        String who = item.getDirect() == MsgDirectionEnum.Out ? "You" : UserInfoHelper.getUserDisplayName(item.getFromAccount());
        return who + " recalled a message";
    }
}
