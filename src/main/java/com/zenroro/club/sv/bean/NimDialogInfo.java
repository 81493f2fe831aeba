/*
 * A Serializable holder for dialog content and navigation fields. Getters and setters pass values
 * through unchanged, and toString renders every field for logging.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.List;

public class NimDialogInfo implements Serializable {
    /**
     * Returns the stored list reference itself, not a copy.
     */
    public List<Integer> getTask_ids() {
        return task_ids;
    }

    public void setTask_ids(List<Integer> task_ids) {
        this.task_ids = task_ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJump_text() {
        return jump_text;
    }

    public void setJump_text(String jump_text) {
        this.jump_text = jump_text;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_params() {
        return jump_params;
    }

    public void setJump_params(String jump_params) {
        this.jump_params = jump_params;
    }

    private List<Integer> task_ids; // 注意：直接打开页面以及开启私信功能，task_id='' 不展示任务完成弹框 : task
    /**
     * An int that starts at 0 when never set; this class does not check it against the values
     * listed in the comment.
     */
    private int type; // 1:直接打开页面 2:开启私信功能 task:任务完成
    private String btn_text; // 继续获得
    private String content; // 送出100只蜂蜜可获得 1 个 私信超即卡 去开启
    private String title; // 任务已完成
    private String jump_text; // 去开启
    private String jump_type; // ""默认 VALUE_CHAT_1V1: 1v1 VALUE_WEBVIEW: 浏览器	VALUE_RECOMMEND: 男神页	VALUE_MY_FASCINATE: 我魅啦
    private String jump_params; // 参数
    /**
     * Builds a fixed-layout string. The string fields are wrapped in single quotes, while task_ids
     * and type are printed bare. A null string field appears as 'null', and a null list appears as
     * null.
     */
    @Override
    public String toString() {
        return "NimDialogInfo{" +
                "task_ids=" + task_ids +
                ", type=" + type +
                ", btn_text='" + btn_text + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", jump_text='" + jump_text + '\'' +
                ", jump_type='" + jump_type + '\'' +
                ", jump_params='" + jump_params + '\'' +
                '}';
    }
}
