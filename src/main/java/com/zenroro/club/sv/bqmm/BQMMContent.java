/*
 * Holds a serializable description of a sticker or GIF message: its type, matched against
 * MSG_TYPE_STICKER (1) or MSG_TYPE_GIF (2), plus content, pixel size, image id, an animated flag
 * and a separate push text.
 */
package com.zenroro.club.sv.bqmm;

import java.io.Serializable;

public class BQMMContent implements Serializable {
    /**
     * Push text is stored apart from content, so it can differ from the message body.
     */
    private String pushContent;
    /**
     * A freshly built object has type 0, which matches neither constant until setType is called.
     */
    private int type;
    public static final int MSG_TYPE_STICKER = 1;
    public static final int MSG_TYPE_GIF = 2;
    private String content;
    private int width;
    private int height;
    private String imageId;
    private boolean isAnimated;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public void setAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }
}
