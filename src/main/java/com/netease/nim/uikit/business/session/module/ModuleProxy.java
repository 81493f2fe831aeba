/*
 * The host screen's side of the chat panels. InputPanel and BaseAction reach it through
 * container.proxy to send messages and gifts, start calls, and read the EnergyQMDBean that
 * supplies the gift dialog's coin figures.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenroro.club.sv.avchat.call.CallType;

import java.io.File;

/**
 * What the chat panels ask of the screen that hosts them.
 */
public interface ModuleProxy {
    /**
     * The shown callers pass null as the file for text and stickers, and the picked file for
     * images.
     */
    boolean sendMessage(IMMessage message, File file);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void setAudioPlayMode();

    void sendGiftMessage(String giftId, int giftNum, int giftCoin, String giftName, boolean isFromBag);

    void updateEnergyQMDBeanCoin(int coin);

    /**
     * InputPanel.updateGiftCoin accepts a null result and then leaves the coins unchanged.
     */
    EnergyQMDBean getIMEnergyQMDBean();

    void startAudioVideoCall(CallType type);

    void sendMsgSuccess(boolean isSendGift);

    void coinOrBeanTips(int coin, int bean);
}
