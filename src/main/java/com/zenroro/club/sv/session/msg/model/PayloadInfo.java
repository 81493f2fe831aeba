/*
 * Serializable holder pairing an integer code with a content string, set and read through plain
 * accessors that check neither value.
 */
package com.zenroro.club.sv.session.msg.model;

import java.io.Serializable;

public class PayloadInfo implements Serializable{

    private int code;
    private String content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
