package com.zenroro.club.sv.gift.widget;

/**
 * One sent gift shown in a gift banner: who sent it (name, avatar), the text, the gift picture
 * and how many. Messages from the same sender with the same gift add up in one banner.
 */
public class GiftMessage {
    private final String giftId;
    private final String content;
    private final int giftNum;
    private final int repeatNum;
    private final String giftPic;
    private final String senderId;
    private final String senderName;
    private final String senderAvatar;
    private final long time;
    private String targetId;
    private String targetName;

    public GiftMessage(String giftId, String content, int giftNum, int repeatNum, String giftPic, String senderId,
                       String senderName, String senderAvatar, long time) {
        this.giftId = giftId;
        this.content = content;
        this.giftNum = giftNum;
        this.repeatNum = repeatNum;
        this.giftPic = giftPic;
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.time = time;
    }

    public GiftMessage(String giftId, String content, int giftNum, int repeatNum, String giftPic, String senderId,
                       String senderName, String senderAvatar, long time, String targetId, String targetName) {
        this(giftId, content, giftNum, repeatNum, giftPic, senderId, senderName, senderAvatar, time);
        this.targetId = targetId;
        this.targetName = targetName;
    }

    /** The count this message adds: the repeat count when given, else the gift number. */
    public int getCount() {
        return repeatNum > 0 ? repeatNum : Math.max(1, giftNum);
    }

    /** Banners group messages by sender, receiver and gift. */
    public String getKey() {
        return senderId + "/" + targetId + "/" + giftId;
    }

    public String getContent() { return content; }

    public String getGiftPic() { return giftPic; }

    public String getSenderName() { return senderName; }

    public String getSenderAvatar() { return senderAvatar; }

    public long getTime() { return time; }
}
