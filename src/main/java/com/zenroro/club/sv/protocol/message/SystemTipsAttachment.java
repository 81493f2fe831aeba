/*
 * Holds one system tip whose number, given to the constructor, picks which JSON keys are written
 * and read. buildData branches on that number to put a fixed set of keys into a new JSON object.
 * readData first reads keys common to many tips, then the keys of the one matching type,
 * swallowing nulls and type mismatches: an absent integer key leaves its field unchanged and an
 * absent string key sets it to null. Nested payloads for some types are mapped to bean classes
 * with Gson. The getters expose the parsed fields, and toString prints most of them labelled by
 * their JSON keys.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zenroro.club.sv.bean.RoomLevelUpTips;
import com.zenroro.club.sv.bean.UpgradeGirlFunction;
import com.zenroro.club.sv.bean.WeekStar;
import com.zenroro.club.sv.bean.http.pay.ChatConfig;
import com.zenroro.club.sv.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemTipsAttachment extends BaseAttachment {

    /**
     * The tip's type number, fixed at construction and the only input deciding which branch
     * buildData and readData take.
     */
    private int tipsType;
    /**
     * Read by the shared block and again by types 40 and 32; an absent key leaves it unchanged,
     * which is 0 on a fresh object.
     */
    private int timeout;
    private int age;
    private int inviteAuth;
    private int sex;
    /**
     * Target user id read from tuid; unlike uid it is held as an int.
     */
    private int targetUid;
    /**
     * Read from and written to the key id for types 218 and 219.
     */
    private int tipId;
    private int mySex;
    private int myCoin;
    private int myBean;
    private int myGold;
    private int level;
    private int count;
    /**
     * Read from rt_id by types 203, 1227 and 234; buildData never writes it.
     */
    private String rtId;
    private String message;
    private String flag;
    private String invitedType;
    private String roomId;
    private String roomToken;
    private String mask;
    private String succ;
    private String url;
    private String pkId;
    /**
     * appface comes from the shared reads for every type, while tappface is set only by type 234.
     */
    private String appface;
    private String tappface;
    private String uid;
    private String fromType;
    private RoomLevelUpTips levelUp;
    private String content;
    /**
     * Set only by type 232, from uri_type and uri_param.
     */
    private String uriType;
    private String uriParam;
    private WeekStar weekStar;
    private String nickname;
    private UpgradeGirlFunction function;
    private String title;
    private int avChatType;
    private List<String> rateTags;
    private String rtmp;
    private int coin;
    /**
     * Read from the key type only for 1227; type 234 reads the same key into avChatType instead.
     */
    private int type;
    private ChatConfig chatConfig;

    /**
     * The number is passed to the base constructor and also kept here because both serialization
     * methods branch on it.
     */
    public SystemTipsAttachment(int tipsType) {
        super(tipsType);
        this.tipsType = tipsType;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getTipsType() {
        return tipsType;
    }

    public int getTargetUid() {
        return targetUid;
    }

    public String getUid() {
        return uid;
    }

    public String getUriParam() {
        return uriParam;
    }

    public String getUriType() {
        return uriType;
    }

    public String getUrl() {
        return url;
    }

    public UpgradeGirlFunction getFunction() {
        return function;
    }

    public int getMyBean() {
        return myBean;
    }

    public int getMyCoin() {
        return myCoin;
    }

    public int getMyGold() {
        return myGold;
    }

    public int getMySex() {
        return mySex;
    }

    @Override
    protected JSONObject buildData() {
        // Builds a fresh object on each call; the keys depend only on tipsType and the current
        // field values.
        JSONObject data = new JSONObject();
        // Example: type 203 with targetUid 7 and message "hi" produces {"tuid":7,"msg":"hi"},
        // while a number not listed, such as 40, produces an empty object.
        if (tipsType == 201) {
            data.put("_mycoin", myCoin);
            data.put("_mybean", myBean);
            data.put("_mysex", mySex);
            data.put("_mygold", myGold);
        } else if (tipsType == 202) {
            // Types 202, 206 and 207 send only tuid, matching what readData parses for them.
            data.put("tuid", targetUid);
        } else if (tipsType == 203 || tipsType == 205) {
            data.put("tuid", targetUid);
            data.put("msg", message);
        } else if (tipsType == 206 || tipsType == 207) {
            data.put("tuid", targetUid);
        } else if (tipsType == 208) {
            // Type 208 writes the same four keys that readData parses for it, so its values
            // survive a write and a read.
            data.put("level", level);
            data.put("mask", mask);
            data.put("succ", succ);
            data.put("url", url);
        } else if (tipsType == 209) {
            data.put("level", level);
            // function is put as the bean itself, not as a nested JSONObject.
            data.put("_function", function);
            data.put("url", url);
        } else if (tipsType == 210) {
            data.put("msg", message);
        } else if (tipsType == 213 || tipsType == 212 || tipsType == 214 || tipsType == 215) {

        } else if (tipsType == 216) {
            data.put("msg", message);
            data.put("tuid", targetUid);
        } else if (tipsType == 217) {
            // Type 217 likewise writes the title, content and url that its readData branch parses.
            data.put("title", title);
            data.put("content", content);
            data.put("url", url);
        } else if (tipsType == 218 || tipsType == 219) {
            data.put("id", tipId);
        }
        return data;
    }

    /**
     * Parses in two passes over the same object: the shared keys, then one branch chosen by
     * tipsType. Types without a branch, such as 204 or 211, get only the shared keys.
     */
    @Override
    protected void readData(JSONObject data) {
        // A null payload returns before any field is touched, leaving every field at its default.
        if (data == null) {
            return;
        }

        // fields shared by many tip types are read first, each on its own
        try {
            roomId = data.getString("roomid");
        } catch (Exception e) {
        }

        try {
            uid = data.getString("uid");
        } catch (Exception e) {
        }

        // getInteger returns null for an absent key, and unboxing that into the int field throws
        // NullPointerException, which the empty catch swallows, so the field keeps its old value;
        // getString instead assigns null.
        try {
            sex = data.getInteger("sex");
        } catch (Exception e) {
        }

        try {
            age = data.getInteger("age");
        } catch (Exception e) {
        }

        try {
            roomId = data.getString("roomid");
        } catch (Exception e) {
        }

        try {
            appface = data.getString("appface");
        } catch (Exception e) {
        }

        try {
            nickname = data.getString("nickname");
        } catch (Exception e) {
        }

        try {
            message = data.getString("msg");
        } catch (Exception e) {
        }
        try {
            rtmp = data.getString("rtmp");
        } catch (Exception e) {
        }

        try {
            level = data.getInteger("level");
        } catch (Exception e) {

        }

        try {
            flag = data.getString("flag");
        } catch (Exception e) {

        }

        try {
            String location = data.getString("location");
        } catch (Exception e) {

        }

        try {
            timeout = data.getInteger("timeout");
        } catch (Exception e) {

        }

        try {
            invitedType = data.getString("invited_type");
        } catch (Exception e) {

        }

        try {
            pkId = data.getString("pk_id");
        } catch (Exception e) {

        }

        try {
            level = data.getInteger("level");
        } catch (Exception e) {

        }
        if (tipsType == 40) {
            // These reads run in order inside one try, so a missing age or timeout throws and
            // skips every later key in this block; the shared reads above have already set these
            // fields.
            try {
                flag = data.getString("flag");
                age = data.getInteger("age");
                String location = data.getString("location");
                message = data.getString("msg");
                timeout = data.getInteger("timeout");
                invitedType = data.getString("invited_type");
                pkId = data.getString("pk_id");
                level = data.getInteger("level");
            } catch (Exception e) {


            }
        } else if (tipsType == 41) {
            // Only this type logs a failure; every other catch in readData is silent.
            try {
                message = data.getString("msg");
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        } else if (tipsType == 201) {
            try {
                // Each wallet value has its own try, so one missing key does not block the others.
                myCoin = data.getInteger("_mycoin");
            } catch (Exception e) {
            }
            try {
                myBean = data.getInteger("_mybean");
            } catch (Exception e) {
            }
            try {
                mySex = data.getInteger("_mysex");
            } catch (Exception e) {
            }
            try {
                myGold = data.getInteger("_mygold");
            } catch (Exception e) {

            }
        } else if (tipsType == 202) {

            try {
                targetUid = data.getInteger("tuid");
            } catch (Exception e) {
            }
        } else if (tipsType == 203) {
            // tuid is read before rt_id in one try, so a missing tuid leaves rtId unset; msg has
            // its own try and is still read.
            try {
                targetUid = data.getInteger("tuid");
                rtId = data.getString("rt_id");
            } catch (Exception e) {
            }
            try {
                message = data.getString("msg");
            } catch (Exception e) {
            }
        } else if (tipsType == 205) {
            try {
                targetUid = data.getInteger("tuid");
            } catch (Exception e) {
            }
            try {
                message = data.getString("msg");
            } catch (Exception e) {
            }

        } else if (tipsType == 206 || tipsType == 207) {
            try {
                targetUid = data.getInteger("tuid");
            } catch (Exception e) {
            }
        } else if (tipsType == 208) {
            try {
                level = data.getInteger("level");
            } catch (Exception e) {
            }

            try {
                mask = data.getString("mask");
            } catch (Exception e) {
            }

            try {
                succ = data.getString("succ");
            } catch (Exception e) {
            }

            try {
                url = data.getString("url");
            } catch (Exception e) {
            }
        } else if (tipsType == 209) {
            try {
                level = data.getInteger("level");
            } catch (Exception e) {
            }

            try {
                // An absent _function makes getJSONObject return null and toJSONString throw,
                // leaving function unchanged; otherwise the sub-object is turned back into text
                // and mapped onto UpgradeGirlFunction by Gson.
                Gson gson = new Gson();
                function = gson.fromJson(data.getJSONObject("_function").toJSONString(), UpgradeGirlFunction.class);
            } catch (Exception e) {
            }

            try {
                url = data.getString("url");
            } catch (Exception e) {

            }
        } else if (tipsType == 210) {
            try {
                message = data.getString("msg");
            } catch (Exception e) {

            }
        } else if (tipsType == 212) {
            try {
                // The whole payload, not a sub-key, is converted to text and mapped by Gson, so
                // RoomLevelUpTips is filled from the top-level keys.
                levelUp = new Gson().fromJson(data.toJSONString(), RoomLevelUpTips.class);
            } catch (Exception e) {
            }
        } else if (tipsType == 199) {
            try {
                // Same whole-payload mapping as type 212, here into ChatConfig.
                chatConfig = new Gson().fromJson(data.toJSONString(), ChatConfig.class);
            } catch (Exception e) {
            }
        } else if (tipsType == 198) {
            try {
                coin = data.getInteger("coin");
            } catch (Exception e) {
            }
        } else if (tipsType == 213) {
            try {
                // Whole-payload Gson mapping again, here into WeekStar; any parse failure leaves
                // weekStar unchanged.
                weekStar = new Gson().fromJson(data.toJSONString(), WeekStar.class);
            } catch (Exception e) {
            }
        } else if (tipsType == 214) {
            try {
                message = data.getString("msg");
            } catch (Exception e) {
            }
        } else if (tipsType == 216) {
            try {
                message = data.getString("msg");
            } catch (Exception e) {
            }
            try {
                targetUid = data.getInteger("tuid");
            } catch (Exception e) {
            }
        } else if (tipsType == 217) {
            try {
                title = data.getString("title");
            } catch (Exception e) {
            }
            try {
                content = data.getString("content");
            } catch (Exception e) {

            }
            try {
                url = data.getString("url");
            } catch (Exception e) {
            }

        } else if (tipsType == 218 || tipsType == 219) {
            try {
                // getIntValue returns 0 for an absent id instead of throwing, so a missing key
                // sets tipId to 0 rather than leaving it unchanged.
                tipId = data.getIntValue("id");
            } catch (Exception e) {
            }
        } else if (tipsType == 220) {
            try {
                // Same getIntValue rule: a missing count gives 0.
                count = data.getIntValue("count");
            } catch (Exception e) {
            }
        } else if (tipsType == 221) {
            try {
                message = data.getString("msg");
            } catch (Exception e) {
            }
        } else if (tipsType == 223) {
            try {
                rtmp = data.getString("rtmp");
            } catch (Exception e) {
            }
        } else if (tipsType == 224) {
            try {
                roomId = data.getString("roomid");
                message = data.getString("msg");
            } catch (Exception e) {
            }
        } else if (tipsType == 225) {
            try {
                roomToken = data.getString("roomtoken");
            } catch (Exception e) {
            }
        } else if (tipsType == 226) {
            try {
                roomId = data.getString("roomid");
                message = data.getString("msg");
            } catch (Exception e) {
            }
        } else if (tipsType == 1227) {
            // Order matters here: tuid, rt_id and type must all be read before rateTags is
            // replaced, so a missing tuid or type leaves rateTags at its previous value, which is
            // null on a fresh object.
            try {
                targetUid = data.getInteger("tuid");
                rtId = data.getString("rt_id");
                type = data.getInteger("type");
                JSONArray rateTagsJson = data.getJSONArray("rate_tag");
                // Reset to an empty list first, so a read that gets this far gives a non-null list
                // even when rate_tag is absent or empty.
                rateTags = new ArrayList<>();
                if (rateTagsJson != null && rateTagsJson.size() > 0) {
                    for (Object o : rateTagsJson) {
                        // A non-string tag throws ClassCastException, which stops the loop and
                        // keeps the tags added so far.
                        rateTags.add((String) o);
                    }
                }
            } catch (Exception e) {
            }
        } else if (tipsType == 228) {
            try {
                message = data.getString("msg");
                // msg is read before tuid here, so unlike type 232 a missing tuid still leaves msg
                // set.
                targetUid = data.getInteger("tuid");
            } catch (Exception e) {
            }
        } else if (tipsType == 229) {
            try {
                targetUid = data.getInteger("tuid");
            } catch (Exception e) {
            }
        } else if (tipsType == 231) {
            try {
                message = data.getString("msg");
            } catch (Exception e) {
            }
        } else if (tipsType == 232) {
            try {
                // targetUid comes first, so without tuid this branch reads none of msg, uri_type
                // or uri_param; message may still hold the value from the shared read.
                targetUid = data.getInteger("tuid");
                message = data.getString("msg");
                uriType = data.getString("uri_type");
                uriParam = data.getString("uri_param");
            } catch (Exception e) {
            }
        } else if (tipsType == 234) {
            try {
                // The type key goes to avChatType here, not to type as in 1227; a missing type
                // skips uid, rt_id, from_type and tappface.
                avChatType = data.getInteger("type");
                uid = data.getString("uid");
                rtId = data.getString("rt_id");
                fromType = data.getString("from_type");
                tappface = data.getString("tappface");
            } catch (Exception e) {
            }
        } else if (tipsType == 32) {
            // Same order as type 40 with invite_auth last, so inviteAuth is set only when timeout
            // and level are both present, since either one missing throws first.
            try {
                flag = data.getString("flag");
                String location = data.getString("location");
                message = data.getString("msg");
                timeout = data.getInteger("timeout");
                invitedType = data.getString("invited_type");
                pkId = data.getString("pk_id");
                level = data.getInteger("level");
                inviteAuth = data.getInteger("invite_auth");
            } catch (Exception e) {
            }
        } else if (tipsType == 33) {
            try {
                message = data.getString("msg");
            } catch (Exception e) {
            }
        } else if (tipsType == 44) {
            try {
                invitedType = data.getString("invited_type");
                message = data.getString("msg");
            } catch (Exception e) {
            }
        }
    }

    public int getAvChatType() {
        return avChatType;
    }

    public int getAge() {
        return age;
    }

    public String getAppface() {
        return appface;
    }

    public ChatConfig getChatConfig() {
        return chatConfig;
    }

    public int getCoin() {
        return coin;
    }

    public int getType() {
        return type;
    }

    public String getFlag() {
        return flag;
    }

    public String getFromType() {
        return fromType;
    }

    public int getTipId() {
        return tipId;
    }

    public int getInviteAuth() {
        return inviteAuth;
    }

    public String getInvitedType() {
        return invitedType;
    }

    public int getLevel() {
        return level;
    }

    public RoomLevelUpTips getLevelUp() {
        return levelUp;
    }

    public String getMask() {
        return mask;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPkId() {
        return pkId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getRtId() {
        return rtId;
    }

    public int getSex() {
        return sex;
    }

    public String getSucc() {
        return succ;
    }

    public String getTappface() {
        return tappface;
    }

    @Override
    public String toString() {
        // Labels follow the JSON key names rather than the field names, for example tuid for
        // targetUid and msg for message.
        return "SystemTipsAttachment{" +
                "tipsType=" + tipsType +
                ", _mycoin=" + myCoin +
                ", _mybean=" + myBean +
                ", _mysex=" + mySex +
                ", _mygold=" + myGold +
                ", tuid=" + targetUid +
                ", rt_id='" + rtId + '\'' +
                ", rate_tag=" + rateTags +
                ", msg='" + message + '\'' +
                ", timeout=" + timeout +
                ", title='" + title + '\'' +
                ", mask='" + mask + '\'' +
                ", succ='" + succ + '\'' +
                ", url='" + url + '\'' +
                ", weekStar=" + weekStar +
                ", levelUp=" + levelUp +
                ", content='" + content + '\'' +
                ", _function=" + function +
                ", id=" + tipId +
                ", count=" + count +
                ", roomid='" + roomId + '\'' +
                ", roomtoken='" + roomToken + '\'' +
                ", uid='" + uid + '\'' +
                ", avChatType=" + avChatType +
                ", appface='" + appface + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", level=" + level +
                ", age=" + age +
                ", rtmp='" + rtmp + '\'' +
                ", from_type='" + fromType + '\'' +
                ", tappface='" + tappface + '\'' +
                '}';
    }
}
