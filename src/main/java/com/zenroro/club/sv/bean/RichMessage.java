/*
 * One rich-text segment, made of a type tag, a content string and a colour string, that can travel
 * through an Android Parcel.
 */
package com.zenroro.club.sv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RichMessage implements Parcelable {

    private String type;//text文本,giftid礼物
    private String content;
    private String color;

    public RichMessage() {
    }

    /**
     * Reads the three strings in the same order that writeToParcel writes them (type, content,
     * color). Changing only one of the two orders would swap fields on the receiving side.
     */
    protected RichMessage(Parcel in) {
        type = in.readString();
        content = in.readString();
        color = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(color);
    }

    /**
     * The static CREATOR that Parcel uses to rebuild single instances and arrays. newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<RichMessage> CREATOR = new Creator<RichMessage>() {
        @Override
        public RichMessage createFromParcel(Parcel in) {
            return new RichMessage(in);
        }

        @Override
        public RichMessage[] newArray(int size) {
            return new RichMessage[size];
        }
    };
}
