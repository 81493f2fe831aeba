package com.mt.http.bean;

/**
 * Fields every API answer carries next to the payload that subclasses add as data. result is 1 on
 * success; any other value is a refusal whose reason is in msg.
 */
public class HttpBaseResponse {
    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
