/*
 * Plain holder for device details: screen width and height in pixels, time zone, advertising ID,
 * Android ID, OS SDK level and OS version string. Each field has one getter and one setter with no
 * checks and nothing derived from another field, so ints stay 0 and strings stay null until a
 * caller sets them.
 */
package com.zenroro.club.sv.common.net.bean;

public class HeaderData {
    private int pixel_w;
    private int pixel_h;
    private String tzone;
    private String gaid;
    private String android_id;
    private int os_sdk;
    private String os_ver;

    public String getAndroid_id() {
        return android_id;
    }

    public String getGaid() {
        return gaid;
    }

    public int getOs_sdk() {
        return os_sdk;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public int getPixel_h() {
        return pixel_h;
    }

    public int getPixel_w() {
        return pixel_w;
    }

    public String getTzone() {
        return tzone;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setOs_sdk(int os_sdk) {
        this.os_sdk = os_sdk;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public void setPixel_h(int pixel_h) {
        this.pixel_h = pixel_h;
    }

    public void setPixel_w(int pixel_w) {
        this.pixel_w = pixel_w;
    }

    public void setTzone(String tzone) {
        this.tzone = tzone;
    }
}
