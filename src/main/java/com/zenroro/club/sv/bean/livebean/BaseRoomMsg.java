/*
 * Holds one event received for a live room: several display strings, each paired with a list of
 * per-language variants, plus ids, type codes and a room state. The instance localizationMsg
 * rewrites every string field in place by passing it and its list to the static localizationMsg.
 * That static method builds a lowercase language-country tag from LocaleManager and picks a
 * matching variant. Subclasses extend the instance method by calling super first and then
 * localizing their own extra fields the same way. Until the method runs, the getters return the
 * text as delivered.
 */
package com.zenroro.club.sv.bean.livebean;

import android.text.TextUtils;

import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.util.locale.LocaleManager;

import java.io.Serializable;
import java.util.List;

public class BaseRoomMsg implements Serializable {

    String roomid;
    private String msg;
    private String from_msg;
    private int ctype;
    private int to_anchor;


    private String royal_msg;
    private String giftName;
    private String text;
    private String gift_id;


    /**
     * Each list holds the language variants for the string field of the same name without the
     * _list suffix; a null list leaves that field untouched.
     */
    private List<MsgEntity> msg_list;
    private List<MsgEntity> from_msg_list;
    private List<MsgEntity> royal_msg_list;
    private List<MsgEntity> giftName_list;
    private List<MsgEntity> text_list;




    /**
     * Defaults to the id of RoomState.NORMAL, so a message that never sets room_state reports that
     * state.
     */
    private int room_state = RoomState.NORMAL.getId();


    /**
     * One language variant: lang is a tag compared case-insensitively and msg is the text for it;
     * being static, entries exist without an outer message.
     */
    public static class MsgEntity {
        String lang;
        String msg;

        public String getLang() {
            return lang;
        }

        public String getMsg() {
            return msg;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }

    /**
     * Returns before touching any field when no language is set; otherwise each string is replaced
     * by its best variant and keeps its value when no entry matches.
     */
    public void localizationMsg() {
        String lang = LocaleManager.getInstance().getLanguage();
        if (TextUtils.isEmpty(lang)) {
            return;
        }
        msg = localizationMsg(msg, msg_list);
        from_msg = localizationMsg(from_msg, from_msg_list);
        royal_msg = localizationMsg(royal_msg, royal_msg_list);
        giftName = localizationMsg(giftName, giftName_list);
        text = localizationMsg(text, text_list);

    }

    /**
     * Returns msg itself when no language is set, when the tag ends in en, when the list is null
     * or when no entry matches; neither argument is modified.
     */
    public static String localizationMsg(String msg, List<MsgEntity> content_list) {

        String lang = LocaleManager.getInstance().getLanguage();
        if (TextUtils.isEmpty(lang)) {
            return msg;
        }
        String locale = LocaleManager.getInstance().getCountry();
        if (locale == null) {
            locale = "";
        }
        // A language that already contains a dash is used as the full tag; a bare one gets the
        // country appended, so zh with country TW becomes zh-tw after lowercasing, and a null
        // country gives zh-.
        String[] langspit = lang.split("-");
        String langTmp = lang;
        if (langspit != null && langspit.length > 1) {
        } else {
            langTmp = lang + "-" + locale;
        }
        langTmp = langTmp.toLowerCase();
        // Checked on the full lowercased tag, before the list is read.
        if (langTmp.endsWith("en")) {
            // 如果当前语言 为英文，返回默认
            return msg;
        }
        if (content_list == null) {
            return msg;
        }
        // An exact tag match wins and stops the scan; a match on only the entry's primary subtag
        // is taken, but scanning continues, so a later prefix or exact match replaces it. Example
        // with tag zh-tw and entries zh-CN:A then zh-TW:B: zh-CN matches on zh and sets A, then
        // zh-TW matches exactly, giving B.
        for (MsgEntity msgEntity1 : content_list) {
            // Entries with empty text are skipped, so they never blank out the string.
            if (TextUtils.isEmpty(msgEntity1.msg)) {
                continue;
            }
            String msgLang = msgEntity1.lang.toLowerCase();
            if (langTmp.equalsIgnoreCase(msgLang)) {
                msg = msgEntity1.msg;
                break;
            }
            // Only the part before the first dash is kept, so zh-CN is tested as zh against the
            // start of the full tag.
            String[] nextlangspit = msgLang.split("-");
            if (nextlangspit != null) {
                msgLang = nextlangspit[0];
            }
            if (langTmp.startsWith(msgLang)) {
                msg = msgEntity1.msg;
            }
        }
        return msg;
    }


    public int getCtype() {
        return ctype;
    }

    public String getFrom_msg() {
        return from_msg;
    }

    public List<MsgEntity> getFrom_msg_list() {
        return from_msg_list;
    }

    public String getGiftName() {
        return giftName;
    }

    public List<MsgEntity> getGiftName_list() {
        return giftName_list;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getMsg() {
        return msg;
    }

    public List<MsgEntity> getMsg_list() {
        return msg_list;
    }

    public int getRoom_state() {
        return room_state;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getRoyal_msg() {
        return royal_msg;
    }

    public List<MsgEntity> getRoyal_msg_list() {
        return royal_msg_list;
    }

    public String getText() {
        return text;
    }

    public List<MsgEntity> getText_list() {
        return text_list;
    }

    public int getTo_anchor() {
        return to_anchor;
    }


    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setFrom_msg(String from_msg) {
        this.from_msg = from_msg;
    }

    public void setFrom_msg_list(List<MsgEntity> from_msg_list) {
        this.from_msg_list = from_msg_list;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftName_list(List<MsgEntity> giftName_list) {
        this.giftName_list = giftName_list;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_list(List<MsgEntity> msg_list) {
        this.msg_list = msg_list;
    }

    public void setRoom_state(int room_state) {
        this.room_state = room_state;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoyal_msg(String royal_msg) {
        this.royal_msg = royal_msg;
    }

    public void setRoyal_msg_list(List<MsgEntity> royal_msg_list) {
        this.royal_msg_list = royal_msg_list;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_list(List<MsgEntity> text_list) {
        this.text_list = text_list;
    }

    public void setTo_anchor(int to_anchor) {
        this.to_anchor = to_anchor;
    }
}
