/*
 * Holds one decoded marquee (scrolling banner) room message: a room-entry text with its background
 * type, an optional single MarqueeContent and an optional list of them. Both this class and its
 * nested MarqueeContent extend BaseRoomMsg, so they share its fields (room id, ctype, text) and
 * its localizationMsg hook. localizationMsg on the outer message cascades into every attached
 * content item, so callers make one call on the outer object after it is filled in. The fields are
 * set through the setters or by whatever deserializer fills them, and read back through the
 * getters.
 */
package com.zenroro.club.sv.bean.live;

import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;

import java.util.List;

/**
 * Carries two possible payload shapes: the single item in content and the batch in marquees.
 * Either one, both or neither may be null, and every reader here checks for null before use.
 */
public class MarqueeMessage extends BaseRoomMsg {

    /**
     * Text paired with roomin_bg_type; the class gives neither value any meaning beyond storing
     * it.
     */
    private String roomin_content;
    private int roomin_bg_type;
    private MarqueeContent content;

    public MarqueeContent getContent() {
        return content;
    }

    public List<MarqueeContent> getMarquees() {
        return marquees;
    }

    /**
     * Declared below its getter, which does not matter in Java: it is an ordinary instance field
     * like the others.
     */
    private List<MarqueeContent> marquees;
    public int getRoomin_bg_type() {
        return roomin_bg_type;
    }

    public String getRoomin_content() {
        return roomin_content;
    }

    @Override
    public void localizationMsg() {
        // The base class's localization runs first, so the outer message's own inherited fields
        // are handled before any nested item.
        super.localizationMsg();
        if (content != null) {
            content.localizationMsg();
        }

        // A null list skips the loop, but an empty list simply runs it zero times.
        if (marquees != null) {
            // The loop variable shadows the content field, so inside the loop content is the list
            // element, not the single item above. Each element is called directly, so a null entry
            // in the list would throw.
            for (MarqueeContent content : marquees) {
                content.localizationMsg();
            }
        }
    }

    public void setContent(MarqueeContent content) {
        this.content = content;
    }

    public void setMarquees(List<MarqueeContent> marquees) {
        this.marquees = marquees;
    }

    public void setRoomin_bg_type(int roomin_bg_type) {
        this.roomin_bg_type = roomin_bg_type;
    }

    public void setRoomin_content(String roomin_content) {
        this.roomin_content = roomin_content;
    }

    @Override
    public String toString() {
        // Only the single content item is printed: the marquees list is left out of this string.
        return "MarqueeMessage{" +
                "roomid='" + getRoomid() + '\'' +
                ", ctype=" + getCtype() +
                ", roomin_content='" + roomin_content + '\'' +
                ", roomin_bg_type=" + roomin_bg_type +
                ", content=" + content +
                '}';
    }

    /**
     * One marquee line: gift id, start and end background strings, sender uid and avatar string.
     * Because it extends BaseRoomMsg it inherits getText and localizationMsg, which the outer
     * message calls on it.
     */
    public static class MarqueeContent extends BaseRoomMsg {
        private String giftid;
        private String start_bg;
        private String end_bg;
        private String senduid;
        private String appface;

        public String getAppface() {
            return appface;
        }

        public String getEnd_bg() {
            return end_bg;
        }

        public String getGiftid() {
            return giftid;
        }

        public String getSenduid() {
            return senduid;
        }

        public String getStart_bg() {
            return start_bg;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public void setEnd_bg(String end_bg) {
            this.end_bg = end_bg;
        }

        public void setGiftid(String giftid) {
            this.giftid = giftid;
        }

        public void setSenduid(String senduid) {
            this.senduid = senduid;
        }

        public void setStart_bg(String start_bg) {
            this.start_bg = start_bg;
        }

        @Override
        public String toString() {
            // The text comes from the inherited getText, so it reflects whatever the base class
            // holds at print time.
            return "MarqueeContent{" +
                    "text='" + getText() + '\'' +
                    ", giftid='" + giftid + '\'' +
                    ", start_bg='" + start_bg + '\'' +
                    ", end_bg='" + end_bg + '\'' +
                    ", senduid='" + senduid + '\'' +
                    ", appface='" + appface + '\'' +
                    '}';
        }
    }

}
