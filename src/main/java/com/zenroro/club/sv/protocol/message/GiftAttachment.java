/*
 * Gift message, type 2 by default, carrying the gift's id, names, count, coin and bean values, and
 * animation settings. buildData and readData share the same key for most fields, so those survive
 * a send and re-read. FeedAttachment extends this class under type 401 and builds on readData.
 */
package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.common.utils.LogUtil;

import com.alibaba.fastjson.JSONObject;

public class GiftAttachment extends BaseAttachment {
    private String giftId;
    private int sexLabel;
    private int giftNum;
    private int winCoin;
    private int multiple;
    private int bean;
    private String giftName;
    private String tGiftName;
    private String pic;
    private int superGift;
    private String svgaUrl;
    private int svgaEffectUrl;
    private int isMp4;
    private String coinType;

    public GiftAttachment() {
        super(2);
    }

    /**
     * Lets subclasses such as FeedAttachment keep this parsing under their own type number.
     */
    public GiftAttachment(int msgType) {
        super(msgType);
    }

    /**
     * coin_type is never written, so it does not survive a round-trip. svgaEffectUrl is written
     * as "svgaeffecturl" and read from "effect", or from "svgaeffecturl" when "effect" is absent.
     */
    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("giftID", giftId);
        data.put("sexLabel", sexLabel);
        data.put("giftNum", giftNum);
        data.put("winCoin", winCoin);
        data.put("multiple", multiple);
        data.put("bean", bean);
        data.put("giftName", giftName);
        data.put("t_giftName", tGiftName);
        data.put("pic", pic);
        data.put("supergift", superGift);
        data.put("svgaurl", svgaUrl);
        data.put("svgaeffecturl", svgaEffectUrl);
        data.put("is_mp4", isMp4);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        // These reads sit outside any try block. A value fastjson cannot convert, such as text in
        // "giftNum", therefore propagates up to CustomAttachmentParser.parse.
        giftId = data.getString("giftID");
        sexLabel = data.getIntValue("sexLabel");
        giftNum = data.getIntValue("giftNum");
        winCoin = data.getIntValue("winCoin");
        multiple = data.getIntValue("multiple");
        bean = data.getIntValue("bean");
        giftName = data.getString("giftName");
        tGiftName = data.getString("t_giftName");
        pic = data.getString("pic");
        superGift = data.getIntValue("supergift");
        svgaUrl = data.getString("svgaurl");
        // Example: {"effect": 2, "svgaeffecturl": 5} gives 2, {"svgaeffecturl": 5} alone gives 5,
        // and with neither key the value is 0.
        svgaEffectUrl = data.containsKey("effect") ? data.getIntValue("effect") : data.getIntValue("svgaeffecturl");
        isMp4 = data.getIntValue("is_mp4");

        // Only the coin_type read is guarded. A failure here is logged and leaves coinType
        // unchanged.
        try {
            coinType = data.getString("coin_type");
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    public int getBean() {
        return bean;
    }

    public String getCoinType() {
        return coinType;
    }

    public int getSvgaEffectUrl() {
        return svgaEffectUrl;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        // A count of 0, which is also what a missing "giftNum" reads as, is reported as 1. Any
        // other value, including a negative one, is returned as is.
        if (giftNum == 0)
            return 1;
        return giftNum;
    }

    public int getIsMp4() {
        return isMp4;
    }

    public String getPic() {
        return pic;
    }

    public int getSuperGift() {
        return superGift;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getTGiftName() {
        return tGiftName;
    }

    public int getWinCoin() {
        return winCoin;
    }
}
