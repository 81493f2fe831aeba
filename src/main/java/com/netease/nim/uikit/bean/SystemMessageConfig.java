/*
 * Holds fixed account id strings for system, service and feed conversations and classifies a given
 * id against them. Two getters pick an id by DomainConfig.selectedIndex, and the is-methods
 * compare a string against fixed subsets of these constants. No state is kept here apart from the
 * constants, so results change only when selectedIndex or the logged-in uid changes.
 */
package com.netease.nim.uikit.bean;

import android.text.TextUtils;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;

public class SystemMessageConfig {
    //系统小助手UID
    private static final String SYSTEM_MESSAGE_UID_ONLINE = "10000";
    private static final String SYSTEM_MESSAGE_UID_OFFLINE = "10000";
    //系统提示信息
    public static final String SYSTEM_TIPS = "911";

    public static final String SWEET_CIRCLE_UID = "10012";
    public static final String SWEET_CIRCLE_MSG_UID = "10011";
    public static final String SWEET_FRIEND_UID = "10013";
    /**
     * 系统前台消息提示
     */
    public static final String SYSTEM_FORGROUD_MSG = "2001";
    //客服UID
    private static final String CUSTOM_UID_ONLINE = "300000035";
    private static final String CUSTOM_UID_OFFLINE = "10000207";
    //动态
    public static final String DYNAMIC_UID = "10012";
    public static final String DYNAMIC_MSG_UID = "10011";

    //陌生人
    public static final String STRANGER_UID = "123460";
    public static final String STRANGER_NEW_UID = "900";

    /**
     * 获取系统小助手uid
     * @return uid
     */
    public static String getSystemMessageUid(){
        // Index 0 picks the ONLINE constant, and every other value, including negatives, picks
        // OFFLINE. Both constants hold the same string, so the result is identical for any index.
        int index = DomainConfig.selectedIndex;
        if(index==0){
            return SYSTEM_MESSAGE_UID_ONLINE;
        }else if(index==1){
            return SYSTEM_MESSAGE_UID_OFFLINE;
        }else{
            return SYSTEM_MESSAGE_UID_OFFLINE;
        }
    }

    /**
     * 获取客服uid
     * @return uid
     */
    public static String getCustomUid(){
        // Here the two constants differ: index 0 yields CUSTOM_UID_ONLINE, and 1 or any other
        // value yields CUSTOM_UID_OFFLINE.
        int index = DomainConfig.selectedIndex;
        if(index==0){
            return CUSTOM_UID_ONLINE;
        }else if(index==1){
            return CUSTOM_UID_OFFLINE;
        }else{
            return CUSTOM_UID_OFFLINE;
        }
    }

    /**
     * 是否是系统聊天的ID
     */
    public static boolean isOfficialId(String uid) {
        // equals is called on the argument, so a null uid throws NullPointerException. The last
        // check turns the logged-in user's uid into a String, so an id equal to the current user
        // also counts as official.
        return uid.equals(SystemMessageConfig.getSystemMessageUid())
                ||uid.equals(SystemMessageConfig.SYSTEM_TIPS)
                ||uid.equals(SystemMessageConfig.SYSTEM_FORGROUD_MSG)
                ||uid.equals(SystemMessageConfig.STRANGER_UID)
                ||uid.equals(SystemMessageConfig.DYNAMIC_UID)
                ||uid.equals(SystemMessageConfig.DYNAMIC_MSG_UID)
                ||uid.equals(""+ UserLoginInfo.getInstance().getUid());
    }

    /**
     * 是否显示该ID（非空且不是系统提示信息）
     */
    public static boolean isShowId(String uid) {
        // TextUtils.isEmpty is true for null or for length 0, so both are rejected before equals
        // runs, and this method accepts null input.
        return !TextUtils.isEmpty(uid)
                &&!uid.equals(SystemMessageConfig.SYSTEM_TIPS);
    }
    /**
     * 是否是系统聊天的ID
     */
    public static boolean isOfficialIdShow(String uid) {
        // Narrower than isOfficialId: it omits SYSTEM_TIPS, SYSTEM_FORGROUD_MSG and the current
        // user's id, and still throws on a null uid.
        return uid.equals(SystemMessageConfig.getSystemMessageUid())
                ||uid.equals(SystemMessageConfig.STRANGER_UID)
                ||uid.equals(SystemMessageConfig.DYNAMIC_UID)
                ||uid.equals(SystemMessageConfig.DYNAMIC_MSG_UID);
    }
    /**
     * 是否是系统小助手动态聊天界面
     */
    public static boolean isMsgTitleUI(String uid) {
        // DYNAMIC_UID and DYNAMIC_MSG_UID hold the same strings as SWEET_CIRCLE_UID and
        // SWEET_CIRCLE_MSG_UID, so those ids match here too.
        return uid.equals(SystemMessageConfig.DYNAMIC_UID)
                ||uid.equals(SystemMessageConfig.DYNAMIC_MSG_UID)
                ||uid.equals(SystemMessageConfig.STRANGER_UID);
    }


}
