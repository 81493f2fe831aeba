/*
 * Room message that adds one free-text content field, with its per-language variants in
 * content_list, to the fields of BaseRoomMsg.
 */
package com.zenroro.club.sv.bean.livebean;

import java.util.List;

public class BaseRoomContentMsg extends BaseRoomMsg {
    private String content;
    private List<MsgEntity> content_list;

    public String getContent() {
        return content;
    }

    public List<MsgEntity> getContent_list() {
        return content_list;
    }

    /**
     * Localizes the base strings first, then passes content through the same static matcher, which
     * returns content unchanged when no language is set.
     */
    @Override
    public void localizationMsg() {
        super.localizationMsg();
        content = localizationMsg(content, content_list);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
