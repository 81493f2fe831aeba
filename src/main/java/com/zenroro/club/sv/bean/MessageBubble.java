/*
 * Holds one chat-bubble style: image strings for each side, a text color, and a nested inset type
 * for iOS. The object and its nested style are both Serializable, so the whole graph can go
 * through Java serialization. There is no logic beyond getters and setters.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class MessageBubble implements Serializable {

    private int id;
    private String left_img;
    private String right_img;
    /**
     * References a nested IosMessageBubbleStyle. It is null until set, so callers must check
     * before reading its insets.
     */
    private IosMessageBubbleStyle ios_bubble_image_style;
    /**
     * The color is held as a raw string and never parsed or validated here.
     */
    private String text_color;
    private String preview;
    private String webp;
    private String ios_bubble_left_img;
    private String ios_bubble_right_img;
    /**
     * An int rather than a boolean, so any value can be stored. It starts at 0 when never set.
     */
    private int isSendBubble;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeft_img() {
        return left_img;
    }

    public void setLeft_img(String left_img) {
        this.left_img = left_img;
    }

    public String getRight_img() {
        return right_img;
    }

    public void setRight_img(String right_img) {
        this.right_img = right_img;
    }

    public IosMessageBubbleStyle getIos_bubble_image_style() {
        return ios_bubble_image_style;
    }

    public void setIos_bubble_image_style(IosMessageBubbleStyle ios_bubble_image_style) {
        this.ios_bubble_image_style = ios_bubble_image_style;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getWebp() {
        return webp;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }

    public String getIos_bubble_left_img() {
        return ios_bubble_left_img;
    }

    public void setIos_bubble_left_img(String ios_bubble_left_img) {
        this.ios_bubble_left_img = ios_bubble_left_img;
    }

    public String getIos_bubble_right_img() {
        return ios_bubble_right_img;
    }

    public void setIos_bubble_right_img(String ios_bubble_right_img) {
        this.ios_bubble_right_img = ios_bubble_right_img;
    }

    public int getIsSendBubble() {
        return isSendBubble;
    }

    public void setIsSendBubble(int isSendBubble) {
        this.isSendBubble = isSendBubble;
    }

    /**
     * A static nested type holding four int insets, with no reference to the outer bubble. It is
     * Serializable itself, so it is serialized along with its parent.
     */
    public static class IosMessageBubbleStyle implements Serializable {

        /**
         * All four insets default to 0, and no unit or sign rule is enforced here.
         */
        private int top;
        private int leading;
        private int bottom;
        private int trailing;

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getLeading() {
            return leading;
        }

        public void setLeading(int leading) {
            this.leading = leading;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public int getTrailing() {
            return trailing;
        }

        public void setTrailing(int trailing) {
            this.trailing = trailing;
        }
    }
}
