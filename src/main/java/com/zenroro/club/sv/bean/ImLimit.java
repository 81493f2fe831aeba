/*
 * Groups five ImConditions objects, one for each message kind named by its field. Getters and
 * setters pass the references through unchanged, and any field left unassigned stays null.
 */
package com.zenroro.club.sv.bean;

/**
 * 私聊消息限制状态返回值
 */
public class ImLimit {

    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    ImConditions txt;
    ImConditions voice;
    ImConditions audio;
    ImConditions video;
    ImConditions img;

    public ImConditions getTxt() {
        return txt;
    }

    public ImConditions getVoice() {
        return voice;
    }

    public ImConditions getAudio() {
        return audio;
    }

    public ImConditions getVideo() {
        return video;
    }

    public ImConditions getImg() {
        return img;
    }

    public void setTxt(ImConditions txt) {
        this.txt = txt;
    }

    public void setVoice(ImConditions voice) {
        this.voice = voice;
    }

    public void setAudio(ImConditions audio) {
        this.audio = audio;
    }

    public void setVideo(ImConditions video) {
        this.video = video;
    }

    public void setImg(ImConditions img) {
        this.img = img;
    }
}
