/*
 * PK room message that adds a remaining time, a toast time and a toast text with language variants
 * to the content message.
 */
package com.zenroro.club.sv.bean.pk;

import java.util.List;

public class RoomPKBao extends BasePkMsg {

    private int left_time;
    private int toast_time;
    private String toast_content;

    private List<MsgEntity> toast_content_list;

    public int getLeft_time() {
        return left_time;
    }

    public String getToast_content() {
        return toast_content;
    }

    public List<MsgEntity> getToast_content_list() {
        return toast_content_list;
    }

    public int getToast_time() {
        return toast_time;
    }

    /**
     * Runs the inherited localization first, which covers content and the base strings, then swaps
     * toast_content for its variant in the same way.
     */
    @Override
    public void localizationMsg() {
        super.localizationMsg();
        toast_content = localizationMsg(toast_content, toast_content_list);
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }


    public void setToast_content(String toast_content) {
        this.toast_content = toast_content;
    }

    public void setToast_time(int toast_time) {
        this.toast_time = toast_time;
    }
}
