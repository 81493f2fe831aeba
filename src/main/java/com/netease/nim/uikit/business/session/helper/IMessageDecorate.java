package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Adds the app's extras to a message before it is sent.
 */
public interface IMessageDecorate {
    void decorateMessage(IMMessage message);
}
