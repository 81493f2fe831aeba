package com.zenroro.club.sv.room.view;

import android.widget.PopupWindow;

/**
 * 直播工具弹窗基类
 */
public abstract class LiveToolWindow extends PopupWindow {

    /**
     * Kinds of live tool actions; only the names are fixed here.
     */
    public enum LiveToolType {
        TYPE_BARRAGE, //弹幕
        TYPE_SHARE, //分享
        TYPE_WINDOW, //画中画
        TYPE_LIANMAI, //连麦
        TYPE_CAMERA, //翻转
        TYPE_EARS_BACK, //耳返
        TYPE_MANAGE, //管理
        TYPE_BIG_TEXT, //大字
        TYPE_REPORT, //举报
        TYPE_BEAUTI, //美颜
        TYPE_VIDEO, // 上麦视频
        TYPE_AUDIO, // 上卖下麦音频
        TYPE_ACCEPT_INVITE, // 接受邀请
        TYPE_LEAVE_AUDIECE, // 主播下麦
        TYPE_LIVE_STATE, // 直播状态
        TYPE_DEL_CARDIAC_VALUE, // 扣除心动值
    }

    /**
     * Called with the new on/off state of a tool.
     */
    public abstract void onStateChanged(boolean isOpen);

}
