/*
 * Holds one gift-win notice as its caller built it: every field is final and set once in the
 * constructor, and the display reads the picture, the avatar and the coloured text parts through
 * the getters.
 */
package com.zenroro.club.sv.gift.widget.giftwin;

import com.zenroro.club.sv.bean.RichMessage;

import java.util.List;

/** A "gift won coins" notice: the picture, the sender and the coloured text parts to show. */
public class GiftWinItem {
    private final int type;
    private final String giftId;
    private final String giftPic;
    private final String avatar;
    private final long time;
    private final String senderUid;
    /**
     * Stored as the list passed in, not a copy, so later changes the caller makes to it show up
     * here; GiftWinFrameLayout treats a null list as no text.
     */
    private final List<RichMessage> tips;

    public GiftWinItem(int type, String giftId, String name, String giftPic, String avatar, long time, String senderUid,
                       List<RichMessage> tips) {
        this.type = type;
        this.giftId = giftId;
        this.giftPic = giftPic;
        this.avatar = avatar;
        this.time = time;
        this.senderUid = senderUid;
        this.tips = tips;
    }

    public String getGiftPic() { return giftPic; }

    public String getAvatar() { return avatar; }

    public List<RichMessage> getTips() { return tips; }
}
