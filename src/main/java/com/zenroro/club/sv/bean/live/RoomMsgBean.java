/*
 * Represents one row of the live-room chat list, with sender details, gift and magic-ball data, an
 * optional honour product and a ChatMessageType. It implements MultiItemEntity so that the
 * multi-item adapter from that library can call getItemType to choose a row layout. getItemType is
 * the only method with logic: it maps the message type, then the presence of productsBean, onto
 * the small int view types 0 to 4. Every other member just stores or returns a value.
 */
package com.zenroro.club.sv.bean.live;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.HonorRoom;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse.HonourProDucts.ProductsBean;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;

import java.util.List;

public class RoomMsgBean implements MultiItemEntity {

    /**
     * Boxed Integer, so unlike the int fields it stays null until set, and unboxing it without a
     * check would throw.
     */
    private Integer giftNum;
    private String appface;
    private int baoGiftId;
    /**
     * Starts at 0 explicitly. The other int fields also default to 0, but only this one states it.
     */
    private int btnStatus = 0;
    private int costlevel;
    private String emoticon_img_url;
    private int giftId;
    private String giftName;
    private List<HonorRoom> honor;
    private int is_chest_flag;
    private int level;
    private List<Gift> magic_ball_list;
    /**
     * Kept apart from magic_ball_list: that one is a flat list of Gift, while this one groups
     * gifts per receiver through MagicBallListBean.
     */
    private List<MagicBallListBean> magic_ball_list_chest;
    private String msg;
    private int mystery;
    private String nickname;
    private String nicknameColor;
    /**
     * The fully qualified type here matches the imported ProductsBean used by the getter and
     * setter, so both names refer to the same class.
     */
    private PayProportionResponse.HonourProDucts.ProductsBean productsBean;
    private int rcostlevel;
    private HonorRoom room;
    private int sex;
    /**
     * Two receiver-name fields coexist, toNickName and to_nickname, each with its own getter and
     * setter. Nothing here copies one into the other, so a reader must use the one the producer
     * filled.
     */
    private String toNickName;
    private String to_nickname;
    private String to_nicknameColor;
    /**
     * Drives getItemType together with productsBean. It may be null, in which case only
     * productsBean decides the view type.
     */
    private ChatMessageType type;
    private String uid;
    private long winCoin;
    private String winCoin_format;

    public String getAppface() {
        return this.appface;
    }

    public int getBaoGiftId() {
        return this.baoGiftId;
    }

    public int getBtnStatus() {
        return this.btnStatus;
    }

    public int getCostlevel() {
        return this.costlevel;
    }

    public String getEmoticon_img_url() {
        return this.emoticon_img_url;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public Integer getGiftNum() {
        return this.giftNum;
    }

    public List<HonorRoom> getHonor() {
        return this.honor;
    }

    public int getIs_chest_flag() {
        return this.is_chest_flag;
    }

    /**
     * The checks run in a fixed order, and the type checks win over productsBean. Share,
     * RedBagSended or WheelSurfBao returns 1, INVITE or APPLY returns 2, and FollowMaster returns
     * 3. Otherwise, including a null type, it returns 4 if productsBean is set and 0 if not.
     * Example: type FollowMaster with productsBean set gives 3, not 4, while type null with
     * productsBean set gives 4.
     */
    @Override
    public int getItemType() {
        ChatMessageType chatMessageType = this.type;
        if (chatMessageType != null) {
            // Enums are singletons, so == compares them correctly and cannot throw here, because a
            // null type never reaches this line.
            if (chatMessageType == ChatMessageType.Share || chatMessageType == ChatMessageType.RedBagSended || chatMessageType == ChatMessageType.WheelSurfBao) {
                return 1;
            }
            if (chatMessageType == ChatMessageType.INVITE || chatMessageType == ChatMessageType.APPLY) {
                return 2;
            }
            if (chatMessageType == ChatMessageType.FollowMaster) {
                return 3;
            }
        }
        // Copied into a local before the test, the same pattern used for type above.
        ProductsBean productsBean = this.productsBean;
        return productsBean != null ? 4 : 0;
    }

    public int getLevel() {
        return this.level;
    }

    public List<Gift> getMagic_ball_list() {
        return this.magic_ball_list;
    }

    public List<MagicBallListBean> getMagic_ball_list_chest() {
        return this.magic_ball_list_chest;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getMystery() {
        return this.mystery;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getNicknameColor() {
        return this.nicknameColor;
    }

    public ProductsBean getProductsBean() {
        return this.productsBean;
    }

    public int getRcostlevel() {
        return this.rcostlevel;
    }

    public HonorRoom getRoom() {
        return this.room;
    }

    public int getSex() {
        return this.sex;
    }

    public String getToNickName() {
        return this.toNickName;
    }

    public String getTo_nickname() {
        return this.to_nickname;
    }

    public String getTo_nicknameColor() {
        return this.to_nicknameColor;
    }

    public ChatMessageType getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid;
    }

    public long getWinCoin() {
        return this.winCoin;
    }

    public String getWinCoin_format() {
        return this.winCoin_format;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void setBaoGiftId(int baoGiftId) {
        this.baoGiftId = baoGiftId;
    }

    public void setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
    }

    public void setCostlevel(int costlevel) {
        this.costlevel = costlevel;
    }

    public void setEmoticon_img_url(String emoticon_img_url) {
        this.emoticon_img_url = emoticon_img_url;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(Integer giftNum) {
        this.giftNum = giftNum;
    }

    public void setHonor(List<HonorRoom> honor) {
        this.honor = honor;
    }

    public void setIs_chest_flag(int is_chest_flag) {
        this.is_chest_flag = is_chest_flag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMagic_ball_list(List<Gift> magic_ball_list) {
        this.magic_ball_list = magic_ball_list;
    }

    public void setMagic_ball_list_chest(List<MagicBallListBean> magic_ball_list_chest) {
        this.magic_ball_list_chest = magic_ball_list_chest;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMystery(int mystery) {
        this.mystery = mystery;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameColor(String nicknameColor) {
        this.nicknameColor = nicknameColor;
    }

    public void setProductsBean(ProductsBean productsBean) {
        this.productsBean = productsBean;
    }

    public void setRcostlevel(int rcostlevel) {
        this.rcostlevel = rcostlevel;
    }

    public void setRoom(HonorRoom honorRoom) {
        this.room = honorRoom;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_nicknameColor(String to_nicknameColor) {
        this.to_nicknameColor = to_nicknameColor;
    }

    public void setType(ChatMessageType chatMessageType) {
        this.type = chatMessageType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWinCoin(long winCoin) {
        this.winCoin = winCoin;
    }

    public void setWinCoin_format(String winCoin_format) {
        this.winCoin_format = winCoin_format;
    }

    /**
     * Groups the magic-ball gifts sent to one receiver, identified by touid and to_nickname. touid
     * is a boxed Integer and can be null.
     */
    public static class MagicBallListBean {
        private List<Gift> magic_ball_list_single;
        private String to_nickname;
        private Integer touid;

        public List<Gift> getMagic_ball_list_single() {
            return this.magic_ball_list_single;
        }

        public String getTo_nickname() {
            return this.to_nickname;
        }

        public Integer getTouid() {
            return this.touid;
        }

        public void setMagic_ball_list_single(List<Gift> magic_ball_list_single) {
            this.magic_ball_list_single = magic_ball_list_single;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public void setTouid(Integer touid) {
            this.touid = touid;
        }
    }
}
