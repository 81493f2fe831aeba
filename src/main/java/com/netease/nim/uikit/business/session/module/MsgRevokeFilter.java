/*
 * Lets a host decide, message by message, whether a recall is ignored: true means ignore it.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
