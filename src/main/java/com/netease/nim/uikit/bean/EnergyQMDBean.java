/*
 * Holds a flat set of display flags, levels, prices, bubble styles, honors, a game list and
 * balances. Each field is exposed only through a plain getter and setter, with no validation and
 * no derived values, so whatever fills a field is read back unchanged. Two nested types carry
 * entries: Game is static and can be created on its own, while ChatRoomTips is an inner class
 * bound to an enclosing instance. The three balance fields start at -1 rather than 0, and that is
 * the only non-default initial state in the class.
 */
package com.netease.nim.uikit.bean;

import com.zenroro.club.sv.bean.Bubble;
import com.zenroro.club.sv.bean.RoomHonor;

import java.util.List;

/**
 * Every flag-like field is an int rather than a boolean, and no setter does a range check, so any
 * value other than the ones callers test for is stored and returned as given.
 */
public class EnergyQMDBean {
    private int realtimeFlg;
    private To to;
    /**
     * Its type is the inner ChatRoomTips class, so building a value for it with new requires an
     * existing EnergyQMDBean instance as the outer object.
     */
    private ChatRoomTips tips;
    /**
     * Kept separate from honor below; each has its own getter and setter, so setting one never
     * touches the other.
     */
    private RoomHonor to_honor;
    private String user_bg;
    private List<ActivityGuide> activity;
    private RoomHonor honor;
    private String giftbanner;
    private int sexLabel;
    private int charmLevel;
    private int sweetLevel;
    private int istranslate;
    private int hideTopIcon;
    private int firstpay;
    private String appface;
    private Bubble bleft;
    private Bubble bright;
    private String mright;
    private String mleft;
    private int privateMsg;
    private String price_voice;
    private String price_video;
    private int isBubble;
    private int isSendCustomMsg;
    /**
     * Null until set. getGameList returns this same list reference rather than a copy, so changes
     * made through the returned list show up here.
     */
    private List<EnergyQMDBean.Game> gameList;
    /**
     * Starts at -1 so that a balance never assigned can be told apart from a real balance of 0.
     * For example, a fresh instance returns -1 from getCoin until setCoin(0) is called, after
     * which it returns 0.
     */
    private long coin = -1L;
    /**
     * Uses the same -1 starting value as coin, but is held as an int, so it spans a smaller range
     * than coin and gold.
     */
    private int bean = -1;
    /**
     * A long like coin; it also reads -1 until setGold assigns it.
     */
    private long gold = -1L;
    private int reflext_coin_flg;
    private int isVerfy;
    private int user_level;
    /**
     * Returns the raw field, so callers that treat -1 as absent must check for it themselves. No
     * method here resets it to -1 once a setter has run.
     */
    public long getCoin() {
        return coin;
    }

    public int getBean() {
        return bean;
    }

    public long getGold() {
        return gold;
    }

    public int getRealtimeFlg() {
        return realtimeFlg;
    }

    public To getTo() {
        return to;
    }

    public RoomHonor getTo_honor() {
        return to_honor;
    }

    public String getUser_bg() {
        return user_bg;
    }

    public List<ActivityGuide> getActivity() {
        return activity;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public String getGiftbanner() {
        return giftbanner;
    }

    public String getAppface() {
        return appface;
    }

    public int getSexLabel() {
        return sexLabel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getSweetLevel() {
        return sweetLevel;
    }

    public int getIstranslate() {
        return istranslate;
    }

    public int getHideTopIcon() {
        return hideTopIcon;
    }

    public int getFirstpay() {
        return firstpay;
    }

    public ChatRoomTips getTips() {
        return tips;
    }

    public Bubble getBleft() {
        return bleft;
    }

    public Bubble getBright() {
        return bright;
    }

    public String getMright() {
        return mright;
    }

    public String getMleft() {
        return mleft;
    }

    public int getPrivateMsg() {
        return privateMsg;
    }

    public String getPrice_video() {
        return price_video;
    }

    public String getPrice_voice() {
        return price_voice;
    }

    public int getIsBubble() {
        return isBubble;
    }

    public int getIsSendCustomMsg() {
        return isSendCustomMsg;
    }

    public void setRealtimeFlg(int realtimeFlg) {
        this.realtimeFlg = realtimeFlg;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public void setUser_bg(String user_bg) {
        this.user_bg = user_bg;
    }

    public void setTo_honor(RoomHonor to_honor) {
        this.to_honor = to_honor;
    }

    public void setActivity(List<ActivityGuide> activity) {
        this.activity = activity;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    public void setGiftbanner(String giftbanner) {
        this.giftbanner = giftbanner;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setSexLabel(int sexLabel) {
        this.sexLabel = sexLabel;
    }

    public void setCharmLevel(int charmLevel) {this.charmLevel = charmLevel;}

    public void setSweetLevel(int sweetLevel) {this.sweetLevel = sweetLevel;}

    public void setIstranslate(int istranslate) {
        this.istranslate = istranslate;
    }

    public void setHideTopIcon(int hideTopIcon) {
        this.hideTopIcon = hideTopIcon;
    }

    public void setFirstpay(int firstpay) {
        this.firstpay = firstpay;
    }

    public void setTips(ChatRoomTips tips) {
        this.tips = tips;
    }

    public void setBleft(Bubble bleft) {
        this.bleft = bleft;
    }

    public void setBright(Bubble bright) {
        this.bright = bright;
    }

    public void setMright(String mright) {
        this.mright = mright;
    }

    public void setMleft(String mleft) {
        this.mleft = mleft;
    }

    public void setPrivateMsg(int privateMsg) {
        this.privateMsg = privateMsg;
    }

    public void setPrice_video(String price_video) {
        this.price_video = price_video;
    }

    public void setPrice_voice(String price_voice) {
        this.price_voice = price_voice;
    }


    public void setIsBubble(int isBubble) {
        this.isBubble = isBubble;
    }

    public void setIsSendCustomMsg(int isSendCustomMsg) {
        this.isSendCustomMsg = isSendCustomMsg;
    }

    public List<Game> getGameList() {
        return gameList;
    }

    public void setGameList(List<Game> gameList) {
        this.gameList = gameList;
    }

    /**
     * Accepts any long, including negative values; passing -1 puts back the not-assigned marker.
     */
    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setBean(int bean) {

        this.bean = bean;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public int getReflext_coin_flg() {
        return reflext_coin_flg;
    }

    public void setReflext_coin_flg(int reflext_coin_flg) {
        this.reflext_coin_flg = reflext_coin_flg;
    }

    public int getIsVerfy() {
        return isVerfy;
    }

    public void setIsVerfy(int isVerfy) {
        this.isVerfy = isVerfy;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    /**
     * Static, so instances need no enclosing EnergyQMDBean; this is the element type of gameList.
     */
    public static class Game {
        private int id;              //游戏id
        private String img;          //游戏图片
        private String title;            //游戏名字
        private String uri_param;   //连接参数
        private String uri_type;
        /**
         * Package-private rather than private, so classes in this package can read or write it
         * directly as well as through isIs_valid and setIs_valid. Like any boolean field, it
         * defaults to false.
         */
        boolean is_valid;   //是否可用

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public String getUri_param() {
            return uri_param;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUri_type() {
            return uri_type;
        }

        public void setUri_param(String uri_param) {
            this.uri_param = uri_param;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }

        public boolean isIs_valid() {
            return is_valid;
        }

        public void setIs_valid(boolean is_valid) {
            this.is_valid = is_valid;
        }
    }

    /**
     * A non-static inner class: each instance holds a hidden reference to the EnergyQMDBean that
     * created it, and code outside the class must write outer.new ChatRoomTips() to construct one.
     */
    public class ChatRoomTips{
        private String content;
        private String icon;
        /**
         * uri_type and uri_value are two independent strings with separate setters; nothing here
         * requires them to be set together.
         */
        private String uri_type;
        private String uri_value;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getUri_type() {
            return uri_type;
        }

        public String getUri_value() {
            return uri_value;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }

        public void setUri_value(String uri_value) {
            this.uri_value = uri_value;
        }
    }
}
