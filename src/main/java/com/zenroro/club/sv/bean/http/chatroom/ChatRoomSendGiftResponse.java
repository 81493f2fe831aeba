/*
 * Models the data part of an HTTP response as a ChatBaseRoomSendGiftData, a large holder that
 * extends BaseRoomUserInfo with gift, coin, score, effect, file and list values. A small
 * RepeatNumBean type supplies the entries of its repeatNum list. Every member is a field with a
 * getter and a setter that store and return the value unchanged, with no validation or derivation,
 * so setting one field never updates another. Unset numeric fields read as 0 and unset strings,
 * lists and the map read as null, so callers must separate absence from zero and guard against
 * null themselves.
 */
package com.zenroro.club.sv.bean.http.chatroom;

import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.RoomBox;
import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.zenroro.club.sv.bean.live.MarqueeMessage;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;
import java.util.Map;

public class ChatRoomSendGiftResponse extends HttpBaseResponse {
    public ChatBaseRoomSendGiftData getData() {
        return data;
    }

    public void setData(ChatBaseRoomSendGiftData data) {
        this.data = data;
    }

    /**
     * Null until setData is called; getData returns this reference directly.
     */
    private ChatBaseRoomSendGiftData data;

    /**
     * Static nested holder for one repeatNum entry: a nickname, an int count and a tuid kept as a
     * String; num reads 0 when never set.
     */
    public static class RepeatNumBean {

        private String nickname;
        private int num;
        private String tuid;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTuid() {
            return tuid;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }
    }

    /**
     * Static nested, so it can be built without an outer response; some fields, such as marquees,
     * are declared after the methods that use them, which Java allows for fields read inside
     * methods.
     */
    public static class ChatBaseRoomSendGiftData extends BaseRoomUserInfo {

        /**
         * Holds a single MarqueeContent, separate from the marquees list of the same element type;
         * the two are stored and read independently.
         */
        private MarqueeMessage.MarqueeContent content;
        private RoomBox treasure;
        private int _num;
        /**
         * Kept as a long, while winCoin_format is a separate String; setWinCoin does not refresh
         * it, so the two can disagree if only one is set.
         */
        private long winCoin;
        private int pk_id;
        private int user_pk_score;
        private long coin;
        private int supergift;
        private int show;
        private int giftId;
        private int giftTime;
        private long gift_up_time;
        private int giftNum;
        private int live_invisible;
        private int effect;
        private int effect_type;
        /**
         * Values are boxed Integers, so looking up a missing key returns null, and unboxing that
         * straight into an int throws a NullPointerException; the map itself is null until set.
         */
        private Map<String, Integer> seat_scores;
        private int multiple;
        private int room_score;
        private int funnyType;

        public int getIs_chest_flag() {
            return is_chest_flag;
        }

        public void setIs_chest_flag(int is_chest_flag) {
            this.is_chest_flag = is_chest_flag;
        }

        private int is_chest_flag;

        public int getRocketExpire() {
            return rocketExpire;
        }

        public void setRocketExpire(int rocketExpire) {
            this.rocketExpire = rocketExpire;
        }

        private int rocketExpire;

        private int funny;

        public String getWinCoin_format() {
            return winCoin_format;
        }

        public void setWinCoin_format(String winCoin_format) {
            this.winCoin_format = winCoin_format;
        }

        private String winCoin_format;

        public int getFunnyType() {
            return funnyType;
        }

        public void setFunnyType(int funnyType) {
            this.funnyType = funnyType;
        }

        public int getFunny() {
            return funny;
        }

        public void setFunny(int funny) {
            this.funny = funny;
        }

        public int getRoom_score() {
            return room_score;
        }

        public void setRoom_score(int room_score) {
            this.room_score = room_score;
        }

        /**
         * room2_score is a separate field from room_score; each has its own setter and neither is
         * computed from the other.
         */
        public int getRoom2_score() {
            return room2_score;
        }

        public void setRoom2_score(int room2_score) {
            this.room2_score = room2_score;
        }

        private int room2_score;


        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public long getWinCoin() {
            return winCoin;
        }

        public void setWinCoin(long winCoin) {
            this.winCoin = winCoin;
        }

        public int getPk_id() {
            return pk_id;
        }

        public void setPk_id(int pk_id) {
            this.pk_id = pk_id;
        }

        public int getUser_pk_score() {
            return user_pk_score;
        }

        public void setUser_pk_score(int user_pk_score) {
            this.user_pk_score = user_pk_score;
        }


        public int getEffect() {
            return effect;
        }

        public void setEffect(int effect) {
            this.effect = effect;
        }

        public int getEffect_type() {
            return effect_type;
        }

        public void setEffect_type(int effect_type) {
            this.effect_type = effect_type;
        }

        public int getLive_invisible() {
            return live_invisible;
        }

        public void setLive_invisible(int live_invisible) {
            this.live_invisible = live_invisible;
        }

        /**
         * Returns the stored map itself, so a caller's changes to it are visible through the bean.
         */
        public Map<String, Integer> getSeat_scores() {
            return seat_scores;
        }

        public void setSeat_scores(Map<String, Integer> seat_scores) {
            this.seat_scores = seat_scores;
        }


        /**
         * Returns the marquees field declared at the end of the class, a list that stays null
         * until setMarquees is called.
         */
        public List<MarqueeMessage.MarqueeContent> getMarquees() {
            return marquees;
        }

        public void setMarquees(List<MarqueeMessage.MarqueeContent> marquees) {
            this.marquees = marquees;
        }

        /**
         * The accessor names keep the field's leading underscore, giving get_num and set_num
         * rather than getNum.
         */
        public int get_num() {
            return _num;
        }

        public void set_num(int _num) {
            this._num = _num;
        }

        // 魔术礼物
        private List<Gift> magic_ball_list;

        public List<Gift> getMagic_ball_list() {
            return magic_ball_list;
        }

        public void setMagic_ball_list(List<Gift> magic_ball_list) {
            this.magic_ball_list = magic_ball_list;
        }

        private int magic_ball_gift_id;

        public int getMagic_ball_gift_id() {
            return magic_ball_gift_id;
        }

        public void setMagic_ball_gift_id(int magic_ball_gift_id) {
            this.magic_ball_gift_id = magic_ball_gift_id;
        }

        /*
         *
         *  魔术礼物开箱
         */
        private List<RoomMsgBean.MagicBallListBean> magic_ball_list_chest;

        /**
         * Entries are RoomMsgBean.MagicBallListBean, a different element type from the Gift
         * entries of magic_ball_list, so the two lists are not interchangeable.
         */
        public List<RoomMsgBean.MagicBallListBean> getMagic_ball_list_chest() {
            return magic_ball_list_chest;
        }

        public void setMagic_ball_list_chest(List<RoomMsgBean.MagicBallListBean> magic_ball_list_chest) {
            this.magic_ball_list_chest = magic_ball_list_chest;
        }

        /**
         * Stored as an int rather than a boolean, so any value can be set; nothing here limits it
         * to 0 or 1.
         */
        private int is_mp4;

        public int getIs_mp4() {
            return is_mp4;
        }

        public void setIs_mp4(int is_mp4) {
            this.is_mp4 = is_mp4;
        }

        /**
         * Nothing here ties this value to file_url; both strings are stored exactly as given.
         */
        private String file_md5;

        public String getFile_md5() {
            return file_md5;
        }

        public void setFile_md5(String file_md5) {
            this.file_md5 = file_md5;
        }

        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        /**
         * Separate from giftId and magic_ball_gift_id; setting one leaves the others unchanged.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        //房间魔法礼物
        private int shan;

        public int getShan() {
            return shan;
        }

        public void setShan(int shan) {
            this.shan = shan;
        }

        //幸运值
        private String historyBeanNum;

        /**
         * Each entry is a RepeatNumBean; the list is null when never set, so iterate it only after
         * a null check.
         */
        private List<RepeatNumBean> repeatNum;

        public List<RepeatNumBean> getRepeatNum() {
            return repeatNum;
        }

        public void setRepeatNum(List<RepeatNumBean> repeatNum) {
            this.repeatNum = repeatNum;
        }

        /**
         * Returns the value as a String, not a number, so callers that need arithmetic must parse
         * it and handle a null or non-numeric value.
         */
        public String getHistoryBeanNum() {
            return historyBeanNum;
        }

        public void setHistoryBeanNum(String historyBeanNum) {
            this.historyBeanNum = historyBeanNum;
        }

        //超级礼物动画url
        private String svgaurl;

        private int sendGiftSort;

        public MarqueeMessage.MarqueeContent getContent() {
            return this.content;
        }

        public RoomBox getTreasure() {
            return this.treasure;
        }

        public int getShow() {
            return this.show;
        }

        public int getSupergift() {
            return this.supergift;
        }

        public long getCoin() {
            return this.coin;
        }

        public int getGiftId() {
            return this.giftId;
        }

        public int getGiftNum() {
            return this.giftNum;
        }

        public int getSendGiftSort() {
            return this.sendGiftSort;
        }


        public int getGiftTime() {
            return this.giftTime;
        }

        /**
         * gift_up_time is a long while giftTime is an int; the two are separate fields and neither
         * is derived from the other.
         */
        public long getGift_up_time() {
            return this.gift_up_time;
        }

        public void setContent(MarqueeMessage.MarqueeContent content) {
            this.content = content;
        }


        public void setShow(int show) {
            this.show = show;
        }

        public void setSupergift(int supergift) {
            this.supergift = supergift;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public void setSendGiftSort(int sendGiftSort) {
            this.sendGiftSort = sendGiftSort;
        }

        public void setTreasure(RoomBox treasure) {
            this.treasure = treasure;
        }

        public void setGiftTime(int giftTime) {
            this.giftTime = giftTime;
        }

        public void setGift_up_time(long gift_up_time) {
            this.gift_up_time = gift_up_time;
        }


        public String getSvgaurl() {
            return svgaurl;
        }

        public void setSvgaurl(String svgaurl) {
            this.svgaurl = svgaurl;
        }

        //超级礼物
        private List<MarqueeMessage.MarqueeContent> marquees;


    }
}
