/*
 * Holds the state of the single live room the user is in, as a process-wide object reached through
 * getInstance. That state covers room identity and stream data, the mic broadcasters, the top-user
 * and audience lists, chat message caches, PK state, counters and the floating window view. The
 * top-user and audience lists each have a uid-keyed ArrayMap, and their setters and add/remove
 * methods keep the two in step so uid lookups need no scan. Every owner check compares a uid with
 * roomid, so roomid holds the owner's uid. Leaving a room goes through forceLogoutLive or
 * logoutFloatRoom. Both take the user off the mic, remove the floating window and then call clear,
 * which skips most resets while a floating window is still shown.
 */
package com.zenroro.club.sv.live;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.WindowManager;

import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.avchat.call.CallState;
import com.zenroro.club.sv.avchat.call.P2pAvChatManager;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.zenroro.club.sv.bean.http.pay.ChatConfig;
import com.zenroro.club.sv.bean.live.BaseRoomUserInfo;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.live.pk.view.PkStage;
import com.zenroro.club.sv.live.activity.LiveBaseActivity;
import com.zenroro.club.sv.live.ui.live.floatview.LiveFloatView;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.room.state.RoomState;
import com.zenroro.club.sv.room.view.LiveToolWindow;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.app.AppContext;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most members are plain getter/setter pairs; the logic sits in the list bookkeeping, the role
 * checks, the navigation helpers and the exit and reset paths.
 */
public class RoomInfoCache {
    /**
     * Chat room id, kept apart from roomid; clear() nulls it, and the relaunch helpers copy it
     * into HallMasterData.
     */
    private String chatRoomid;

    /**
     * Current room id. Null or empty means the user is not in a room (isOnLiveing), and isMaster,
     * isBroadCast and isValideRoom all compare uids against it.
     */
    private String roomid;

    private String rtmp;

    private String roomTag;

    /* 用户昵称 */
    private String nickname;
    private String appface;
    private String roomCover;
    private String radioBg;
    private int isAdmin;
    private String lockIds;
    private String pull_stream;
    /**
     * Starts as an empty string rather than null, and clear() does not reset it.
     */
    private String hot_num = "";
    private String rank_url;
    private int sex;
    private String roomName;
    private long myCoin;
    //自己的币消
    private long myScore;
    //格式化好的币消
    private String myScoreFormat;
    private int level;
    private boolean myIsVip;
    //房间是否已经关注
    int followed;
    private RoomHonor honor;

    private int royal_version;

    /**
     * Defaults to 0 and is not touched by clear().
     */
    private int mikeState = 0;
    private List<String> admins; /* 管理员*/
    private int pushStreamHeight;
    private int pushStreamWidth;
    /**
     * clear() copies roomid here just before nulling roomid, so this keeps the room that was just
     * left.
     */
    private String lastRoomId;
    private int ignore_realtime;
    private long gift_up_time;
    private String jzid;
    private String sig;
    private RoomUserInfo masterInfo;
    private RoomUserInfo mMeInfo;
    /**
     * Starts as an empty list; addRankList refills this same object instead of replacing it.
     */
    List<RoomRankBean> roomRankList = new ArrayList<>();

    /**
     * Created in the constructor and only cleared, never replaced; addChatRoomMessage keeps it at
     * 50 entries or fewer.
     */
    private List<ChatRoomMessage> messagesCaches;
    private List<BaseRoomUserInfo.GameBean> gameList;

    /**
     * Users on the mic. Stays null until setRoomBoradCastUser runs; clear() empties it in place.
     * setRoomBoradCastUser picks the owner's and the current user's entries out of it.
     */
    List<RoomUserInfo> mRoomBoradCastUser;

    //宝箱剩余时间
    private long mBoxWindowTime; // ms
    /**
     * Countdown in ms as it stood at the moment stored in mBoxWindowTime; getBoxLeftTime subtracts
     * the time elapsed since then.
     */
    private long mBoxLeftTime; // ms
    protected int onLineNum = 0;
    List<RoomUserInfo> mTopUserInfos;
    List<RoomUserInfo> mUserInfos;
    /**
     * Index of mTopUserInfos by uid, rebuilt by setTopUserInfos and updated by addTopUser,
     * removeTopUserByUid and setMeInfo.
     */
    private ArrayMap<String, RoomUserInfo> hasTopUser = new ArrayMap<>();
    /**
     * Index of mUserInfos by uid, rebuilt by setUserInfos and updated by addUser.
     */
    private ArrayMap<String, RoomUserInfo> hasUser = new ArrayMap<>();
    /**
     * uid to flag. Rebuilt from each broadcaster list, so it only keeps flags for uids present in
     * the latest list.
     */
    Map<String, String> roomFlags = new HashMap<>();
    private LiveMediaType liveType = LiveMediaType.VIDEO;
    List<ChatRoomUserInfoResponse.FansRank> fansRankList;
    ChatConfig mChatConfig;
    ChatRoomUserInfoResponse.ChatBaseRoomInfo mChatBaseRoomInfo;
    private boolean isShowIm;

    private List<RoomMsgBean> historyMsgs;

    boolean isEarback = true;

    /**
     * Never goes below 0: reduceRedHitCounter clamps it, and clear() resets it.
     */
    int redHitCounter = 0;
    /*
     * 大乱斗房间id
     * */
    int pkId = -1;
    /*
     * 悬浮窗界面
     * */
    LiveFloatView mFloatingWindowView;

    /**
     * Zeroed by clear().
     */
    private long mFollowRoomDialogStartTime;

    /* 房间状态 */
    RoomState mRoomState = RoomState.NORMAL;

    PkStage pkTimeType = PkStage.init;

    /**
     * Kept in step with mFloatingWindowView by setFloatingWindowView. While it is true, clear()
     * only resets the room and PK state.
     */
    private boolean isFloatingWindow = false;

    /* pk第一帧是否到了。默认没有 */
    private boolean pkFirstFrame = false;
    /* 是否隐藏了顶部关注按钮*/
    private boolean isHideTopFollowBtn = false;

    /**
     * Empties the lists and maps in place, so any caller still holding these list objects sees
     * them empty. The null checks cover lists that were never set.
     */
    private void clearRoomUserInfos() {
        if (mTopUserInfos != null)
            mTopUserInfos.clear();
        if (mUserInfos != null)
            mUserInfos.clear();
        if (hasTopUser != null)
            hasTopUser.clear();
        if (hasUser != null)
            hasUser.clear();
    }

    /**
     * Lazy holder: INSTANCE is created the first time getInstance touches this class, and the JVM
     * runs class initialisation once, even across threads.
     */
    static class InstanceHolder {
        final static RoomInfoCache INSTANCE = new RoomInfoCache();
    }

    /**
     * Creating both message lists here lets addChatRoomMessage and addMsgToList skip null checks.
     * The constructor is public, but the shared state lives only in the getInstance object.
     */
    public RoomInfoCache() {
        messagesCaches = new ArrayList<>();
        historyMsgs = new ArrayList<>();
    }

    public static RoomInfoCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public LiveMediaType getLiveType() {
        return liveType;
    }

    public void setLiveType(LiveMediaType mLiveType) {
        this.liveType = mLiveType;
    }

    /**
     * The three mode checks are mutually exclusive. liveType starts as VIDEO and clear() resets it
     * to VIDEO, so isVideoPart is true after a reset.
     */
    public boolean isLiveHouse() {
        return liveType == LiveMediaType.VIDEO_LIVE;
    }

    public boolean isVideoPart() {
        return liveType == LiveMediaType.VIDEO;
    }

    public boolean isAudioParty() {
        return liveType == LiveMediaType.AUDIO;
    }

    public List<String> getAdmins() {
        return admins;
    }

    public void setAdmins(List<String> admins) {
        this.admins = admins;
    }

    public boolean isOnLiveing() {
        return !TextUtils.isEmpty(roomid);
    }

    /**
     * Exact, case-sensitive match, unlike the case-insensitive uid checks elsewhere; it returns
     * false when roomid is null.
     */
    public boolean isCurrentLive(String cid) {
        return roomid != null && roomid.equals(cid);
    }

    /**
     * Case-insensitive linear search of the broadcaster list. Returns null when not in a room,
     * when the list is unset, or when no uid matches.
     */
    public RoomUserInfo getRoomBroadCasterByUID(String cid) {
        if (TextUtils.isEmpty(roomid)) {
            return null;
        }

        if (mRoomBoradCastUser == null) {
            return null;
        }

        for (RoomUserInfo bro : mRoomBoradCastUser) {
            if (bro.getUid().equalsIgnoreCase(cid)) {
                return bro;
            }
        }
        return null;
    }

    /*
     * 是否房间主播
     * */
    public boolean isMaster() {
        if (TextUtils.isEmpty(roomid)) {
            return false;
        }
        // The login uid is turned into a string before being compared with roomid.
        return roomid.equalsIgnoreCase(UserLoginInfo.getInstance().getUid() + "");
    }

    public boolean isMaster(String uid) {
        if (TextUtils.isEmpty(roomid)) {
            return false;
        }
        return roomid.equalsIgnoreCase(uid);
    }

    /**
     * 判断是否为当前房间的嘉宾（不含房主）
     */
    public boolean isSelfGuest(String cid) {
        if (TextUtils.isEmpty(roomid)) {
            return false;
        }
        // The owner is excluded here, so only other users on the mic count as guests. cid must be
        // non-null.
        if (cid.equalsIgnoreCase(roomid)) {
            return false;
        }

        if (mRoomBoradCastUser == null) {
            return false;
        }

        // Searches a snapshot copy, so the loop does not walk the shared list itself.
        List<RoomUserInfo> roomBoradCastUsers = new ArrayList<>();
        roomBoradCastUsers.addAll(mRoomBoradCastUser);

        for (RoomUserInfo broadCasterBean : roomBoradCastUsers) {
            if (broadCasterBean.getUid().equalsIgnoreCase(cid)) {
                return true;
            }
        }
        return false;
    }

    /*
     * 是否为房间嘉宾
     * */
    public boolean isRoomGuest(String cId) {
        if (mRoomBoradCastUser == null) {
            return false;
        }
        for (RoomUserInfo guest : mRoomBoradCastUser) {
            // Exact equals is used here. When cId is the room id, nothing can match and the result
            // is false; cId must be non-null.
            if (!cId.equals(roomid)) {
                if (cId.equals(guest.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新连麦用户的状态
     */
    public void updateBroadcastSet(String cuid, LiveToolWindow.LiveToolType tp, int status) {
        // Does nothing if the broadcaster list is unset or cuid is not in it. Only the three tool
        // types checked below change state.
        if (mRoomBoradCastUser == null)
            return;

        RoomUserInfo broadCasterBean = null;
        List<RoomUserInfo> broadCasterBeans = new ArrayList<>();
        broadCasterBeans.addAll(mRoomBoradCastUser);
        for (RoomUserInfo gust : broadCasterBeans) {
            if (gust.getUid().equalsIgnoreCase(cuid)) {
                broadCasterBean = gust;
                break;
            }
        }
        if (broadCasterBean == null) {
            return;
        }

        /* 接受邀请 */
        if (tp == LiveToolWindow.LiveToolType.TYPE_ACCEPT_INVITE) {
            // In live-house mode the audience entry is mirrored with inverted sense: status 0 sets
            // isVideo to 1, and any other status sets it to 0.
            broadCasterBean.setRealtimeMuted(status);
            // 直播间模式下同步观众列表中的视频状态
            if (getInstance().isLiveHouse() && mUserInfos != null) {
                List<RoomUserInfo> topUserInfos = new ArrayList<>();
                topUserInfos.addAll(mUserInfos);
                for (RoomUserInfo top : topUserInfos) {
                    if (top.getUid().equals(cuid)) {
                        top.setIsVideo(status == 0 ? 1 : 0);
                        break;
                    }
                }
                // The edited copy becomes the audience list, so setUserInfos rebuilds hasUser for
                // it.
                setUserInfos(topUserInfos);
            }
        }
        /* 视频 */
        if (tp == LiveToolWindow.LiveToolType.TYPE_VIDEO) {
            broadCasterBean.setVideoMuted(status);
        }
        /* 声音 */
        if (tp == LiveToolWindow.LiveToolType.TYPE_AUDIO) {
            broadCasterBean.setAudioMuted(status);
        }



    	/*
    	 * 立即生效，更新自己的状态
    	 * */
        if (broadCasterBean.getUid().equalsIgnoreCase(UserLoginInfo.getInstance().getUid() + "")) {
            setMeInfo(broadCasterBean);
        }

    }

    /**
     * Removes the first broadcaster whose uid matches cuid, case-insensitively. Expects the
     * broadcaster list to be set.
     */
    public void exitAudiocens(String cuid) {
        RoomUserInfo broadCasterBean = null;
        List<RoomUserInfo> broadCasterBeans = new ArrayList<>();
        broadCasterBeans.addAll(getRoomBoradCastUser());
        for (RoomUserInfo gust : broadCasterBeans) {
            if (gust.getUid().equalsIgnoreCase(cuid)) {
                broadCasterBean = gust;
                break;
            }
        }
        if (broadCasterBean == null) {
            return;
        }

        getRoomBoradCastUser().remove(broadCasterBean);
    }

    /**
     * Stores the given list itself. A null or empty list leaves roomFlags, masterInfo and mMeInfo
     * as they were.
     */
    public void setRoomBoradCastUser(List<RoomUserInfo> users) {
        mRoomBoradCastUser = users;
        if (null != mRoomBoradCastUser && mRoomBoradCastUser.size() > 0) {
            // Example: roomFlags {A:"x"} and a new list [A with empty flag, B with "y"] give
            // roomFlags {A:"x", B:"y"}, and A's flag is set back to "x". Uids missing from the new
            // list lose their flags.
            Map<String, String> traceMap = new HashMap<>(roomFlags);
            roomFlags.clear();
            for (RoomUserInfo user : mRoomBoradCastUser) {
                String uid = user.getUid();
                if (traceMap.containsKey(uid))
                    roomFlags.put(uid, traceMap.get(uid));
                if (!TextUtils.isEmpty(user.getFlag()))
                    roomFlags.put(uid, user.getFlag());
                else
                    user.setFlag(roomFlags.get(uid));
                if (isMaster(user.getUid()))
                    setMasterInfo(user);
                // The current user's entry gets the login sex before becoming mMeInfo.
                if (user.getUid().equalsIgnoreCase(UserLoginInfo.getInstance().getUid() + "")) {
                    user.setSex(UserLoginInfo.getInstance().getSex());
                    setMeInfo(user);
                }
            }
        }
    }

    /**
     * Returns null for a uid with no stored flag.
     */
    public String getFlatByUid(String uid) {
        return roomFlags.get(uid);
    }

    /**
     * Copies only the video and audio mute states. mMeInfo must already be set.
     */
    public void updateMeInfoState(RoomUserInfo mBroadcastInfo) {
        mMeInfo.setVideoMuted(mBroadcastInfo.getVideoMuted());
        mMeInfo.setAudioMuted(mBroadcastInfo.getAudioMuted());
    }

    /**
     * The owner counts as broadcasting even when absent from the list. Other uids are matched
     * case-insensitively against a copy of the list.
     */
    public boolean isBroadCast(String uid) {
        /* 当前房间id为空 */
        if (TextUtils.isEmpty(roomid)) {
            return false;
        }
        /* 是否房主 */
        if (uid.equalsIgnoreCase(roomid)) {
            return true;
        }
        if (mRoomBoradCastUser == null) {
            return false;
        }

        List<RoomUserInfo> gustList = new ArrayList<>();
        gustList.addAll(mRoomBoradCastUser);
        for (RoomUserInfo bro : gustList) {
            if (bro.getUid().equalsIgnoreCase(uid)) {
                return true;
            }
        }

        return false;
    }


    public List<RoomUserInfo> getRoomBoradCastUser() {
        return mRoomBoradCastUser;
    }

    /**
     * 当前是否在主播（不包含嘉宾）自己的房间内
     */
    public boolean isValideRoom(String cid) {
        if (TextUtils.isEmpty(roomid)) {
            return false;
        }
        /* 是否房主 */
        if (roomid.equalsIgnoreCase(cid)) {
            return true;
        }

        return false;
    }

    /**
     * 是否可以接听来电
     *
     * @return
     */
    public boolean canReceiveCall() {
        // Trace: not in a room or no broadcaster list gives true; live house without PK gives
        // true; the owner gives false; a user on the mic gives true only when realtimeMuted is
        // above 0; anyone else gives true.
        if (TextUtils.isEmpty(roomid) || mRoomBoradCastUser == null) {
            return true;
        }
        String myuid = UserLoginInfo.getInstance().getUid() + "";

        if (isLiveHouse() && !isPking()) {
            return true;
        }
        /* 主播自己 */
        if (myuid.equalsIgnoreCase(roomid)) {
            return false;
        }

        /*  是属于连麦用户 */
        RoomUserInfo bro = getRoomBroadCasterByUID(myuid);
        if (null != bro) {
            return bro.getRealtimeMuted() > 0;
        } else {
            return true;
        }
    }


    /**
     * 根据云信id清除本地保存的对应的嘉宾数据
     */
    public void removeBroadCaster(String uid) {
        // Removes the first case-insensitive uid match from the shared list in place; an unset
        // list or no match changes nothing.
        if (mRoomBoradCastUser == null) {
            return;
        }

        RoomUserInfo bcb = null;
        for (RoomUserInfo b : mRoomBoradCastUser) {
            if (b.getUid().equalsIgnoreCase(uid)) {
                bcb = b;
                break;
            }
        }

        if (bcb != null) {
            mRoomBoradCastUser.remove(bcb);
        }
    }

    /**
     * Acts only while the referenced Context is still alive. Builds HallMasterData from the cached
     * room fields, using "0" as the room id when none is set.
     */
    public void onRestartRoomPlayerActivity(WeakReference<Context> mSoftReference) {
        if (null != mSoftReference && mSoftReference.get() != null) {
            HallMasterData masterData = new HallMasterData();

            masterData.setPull_stream(RoomInfoCache.getInstance().getPull_stream());
            masterData.setRoomid(TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid()) ? "0" : RoomInfoCache.getInstance().getRoomid());
            masterData.setAppface(RoomInfoCache.getInstance().getAppface());
            masterData.setRoombg(RoomInfoCache.getInstance().getRoomCover());
            masterData.setNickname(RoomInfoCache.getInstance().getNickname());
            masterData.setChatRoomid(RoomInfoCache.getInstance().getChatRoomid());
            onRestartRoomPlayerActivity(mSoftReference, masterData);
        }
    }

    /**
     * Removes the floating window and sets the call state to INVALID before starting the live
     * activity with false. mSoftReference must be non-null.
     */
    public void onRestartRoomPlayerActivity(WeakReference<Context> mSoftReference, HallMasterData masterData) {
        getInstance().removeWindowFloatView(mSoftReference.get());
        P2pAvChatManager.getInstance().setCallState(CallState.INVALID);
        Navigator.startLiveOnActivity(new WeakReference<>(mSoftReference.get()), masterData, false, null);
    }

    /**
     * Same steps as the relaunch path but passes true to startLiveOnActivity. The referenced
     * Context must be usable by removeWindowFloatView.
     */
    public void backToLiveActivity(WeakReference<Context> mSoftReference) {
        getInstance().removeWindowFloatView(mSoftReference.get());
        P2pAvChatManager.getInstance().setCallState(CallState.INVALID);
        HallMasterData masterData = new HallMasterData();

        masterData.setPull_stream(RoomInfoCache.getInstance().getPull_stream());
        masterData.setRoomid(TextUtils.isEmpty(RoomInfoCache.getInstance().getRoomid()) ? "0" : RoomInfoCache.getInstance().getRoomid());
        masterData.setAppface(RoomInfoCache.getInstance().getAppface());
        masterData.setRoombg(RoomInfoCache.getInstance().getRoomCover());
        masterData.setNickname(RoomInfoCache.getInstance().getNickname());
        masterData.setChatRoomid(RoomInfoCache.getInstance().getChatRoomid());
        Navigator.startLiveOnActivity(new WeakReference<>(mSoftReference.get()), masterData, true, null);
    }

    public void setChatRoomid(String chatRoomid) {
        this.chatRoomid = chatRoomid;
    }

    public String getChatRoomid() {
        return chatRoomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomid() {
        return roomid;
    }


    public List<ChatRoomMessage> getChatRoomMessages() {
        return messagesCaches;
    }

    /**
     * Keeps the newest 50 messages. Example: at 53 entries s is 3, and indexes 2, 1 and 0 are
     * removed high to low, so earlier indexes do not shift before their turn.
     */
    public void addChatRoomMessage(ChatRoomMessage msg) {
        this.messagesCaches.add(msg);
        if (this.messagesCaches.size() > 50) {
            int s = this.messagesCaches.size() - 50;
            for (int i = s - 1; i >= 0; i--) {
                this.messagesCaches.remove(i);
            }
        }
    }

    public void clearChatRoomMessages() {
        this.messagesCaches.clear();
    }

    public void clearHistoryMsgs() {
        this.historyMsgs.clear();
    }

    /**
     * Drops only the oldest entry. Each call adds one item, so the list stays at 50 or fewer.
     */
    public void addMsgToList(RoomMsgBean roomMsgBean) {

        historyMsgs.add(roomMsgBean);
        if (this.historyMsgs.size() > 50) {
            this.historyMsgs.remove(0);
        }
    }

    public List<RoomMsgBean> getHistoryMsgs() {
        return historyMsgs;
    }

    public void setOnLineNum(int onLineNum) {
        this.onLineNum = onLineNum;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public String getAppface() {
        return appface;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public String getRadioBg() {
        return radioBg;
    }

    public void setRadioBg(String radioBg) {
        this.radioBg = radioBg;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setPull_stream(String pull_stream) {
        this.pull_stream = pull_stream;
    }

    public String getPull_stream() {
        return pull_stream;
    }

    public List<RoomUserInfo> getTopUserInfos() {
        return mTopUserInfos;
    }

    /**
     * Stores the given list itself and rebuilds hasTopUser from it. With duplicate uids the index
     * keeps the last entry while the list keeps both.
     */
    public void setTopUserInfos(List<RoomUserInfo> info) {
        this.mTopUserInfos = info;
        hasTopUser.clear();
        if (mTopUserInfos != null) {
            for (RoomUserInfo userInfo : mTopUserInfos) {
                hasTopUser.put(userInfo.getUid(), userInfo);
            }
        }
    }

    /**
     * Checks the audience index first, so a uid in both lists returns the audience entry. The top
     * index is used only when the top list is set.
     */
    public RoomUserInfo getTopUserInfoById(String uid) {
        if (hasUser.containsKey(uid)) {
            return hasUser.get(uid);
        } else if (mTopUserInfos == null)
            return null;
        else
            return hasTopUser.get(uid);
    }

    /**
     * Ignores null and any uid already indexed, so the first entry added for a uid wins. Creates
     * the list on first use.
     */
    public void addTopUser(RoomUserInfo info) {
        if (info == null)
            return;
        if (mTopUserInfos == null)
            mTopUserInfos = new ArrayList<>();
        RoomUserInfo userInfo = hasTopUser.get(info.getUid());
        if (null != userInfo)
            return;
        hasTopUser.put(info.getUid(), info);
        mTopUserInfos.add(info);
    }

    public void removeTopUser(RoomUserInfo info) {
        if (info == null)
            return;
        removeTopUserByUid(info.getUid());
    }

    /**
     * The entry removed from the index is the object taken out of the list, keeping the two in
     * step.
     */
    public void removeTopUserByUid(String uid) {
        if (uid == null)
            return;
        if (mTopUserInfos == null)
            return;
        if (!hasTopUser.containsKey(uid))
            return;
        RoomUserInfo userInfo = hasTopUser.remove(uid);
        mTopUserInfos.remove(userInfo);
        hasTopUser.remove(uid);
    }

    public List<RoomUserInfo> getUserInfos() {
        return mUserInfos;
    }

    /**
     * Stores the given list itself and rebuilds hasUser; null leaves the index empty.
     */
    public void setUserInfos(List<RoomUserInfo> userInfos) {
        this.mUserInfos = userInfos;
        hasUser.clear();
        if (mUserInfos != null) {
            for (RoomUserInfo userInfo : mUserInfos) {
                hasUser.put(userInfo.getUid(), userInfo);
            }
        }

    }

    /**
     * Looks only at the audience index and returns null for unknown ids.
     */
    public RoomUserInfo getAudieceUserInfoById(String memberId) {
        if (hasUser.containsKey(memberId)) {
            return hasUser.get(memberId);
        } else
            return null;
    }

    /**
     * Ignores null and already indexed uids, and creates the list on first use.
     */
    public void addUser(RoomUserInfo info) {
        if (info == null)
            return;
        if (mUserInfos == null)
            mUserInfos = new ArrayList<>();
        if (hasUser.containsKey(info.getUid())) {
            return;
        }
        hasUser.put(info.getUid(), info);
        mUserInfos.add(info);
    }


    public RoomUserInfo getMeInfo() {
        return mMeInfo;
    }

    /**
     * If the same uid is a top user, that entry is swapped for mMeInfo, which moves it to the end
     * of mTopUserInfos. The argument must be non-null.
     */
    public void setMeInfo(RoomUserInfo mMeInfo) {
        this.mMeInfo = mMeInfo;
        RoomUserInfo info = hasTopUser.get(mMeInfo.getUid());
        if (info != null) {
            mTopUserInfos.remove(info);
            hasTopUser.put(mMeInfo.getUid(), mMeInfo);
            mTopUserInfos.add(mMeInfo);
        }
    }

    public void setMikeState(int mikeState) {
        this.mikeState = mikeState;
    }

    public int getMikeState() {
        return mikeState;
    }

    public void setHot_num(String hot_num) {
        this.hot_num = hot_num;
    }

    public String getHot_num() {
        return hot_num;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public long getMyCoin() {
        return myCoin;
    }

    public void setMyCoin(long myCoin) {
        this.myCoin = myCoin;
    }

    public long getMyScore() {
        return myScore;
    }

    public void setMyScore(long myScore) {
        this.myScore = myScore;
    }

    public String getMyScoreFormat() {
        return myScoreFormat;
    }

    public void setMyScoreFormat(String myScoreFormat) {
        this.myScoreFormat = myScoreFormat;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isMyIsVip() {
        return myIsVip;
    }

    public void setMyIsVip(boolean myIsVip) {
        this.myIsVip = myIsVip;
    }

    public int getOnLineNum() {
        return onLineNum;
    }

    public boolean isFloatingWindow() {
        return isFloatingWindow;
    }

    public void setFloatingWindow(boolean floatingWindow) {
        isFloatingWindow = floatingWindow;
    }

    public LiveFloatView getFloatingWindowView() {
        return mFloatingWindowView;
    }

    /**
     * Setting a view turns isFloatingWindow on and hands it the current broadcaster list; null
     * turns the flag off.
     */
    public void setFloatingWindowView(LiveFloatView floatingWindowView) {
        mFloatingWindowView = floatingWindowView;
        if (mFloatingWindowView != null) {
            setFloatingWindow(true);
            mFloatingWindowView.updateTopUsers(getRoomBoradCastUser());
        } else {
            setFloatingWindow(false);
        }
    }

    public int addRedHitCounter() {
        return ++redHitCounter;
    }

    /**
     * 红点计数减一，最小为0
     */
    public int reduceRedHitCounter() {
        // Example: at 0 the decrement gives -1, which is clamped back to 0 and returned.
        --redHitCounter;
        if (redHitCounter < 0) {
            redHitCounter = 0;
        }
        return redHitCounter;
    }

    public int clearHitCounter() {
        this.redHitCounter = 0;
        return 0;
    }

    public int getRedHitCounter() {
        return redHitCounter;
    }

    public int getPushStreamWidth() {
        return pushStreamWidth;
    }

    public void setPushStreamWidth(int pushStreamWidth) {
        this.pushStreamWidth = pushStreamWidth;
    }

    public boolean isEarback() {
        return isEarback;
    }

    public void setEarback(boolean earback) {
        isEarback = earback;
    }

    public int getPKViewHeight() {
        // Example: a cachedWidth of 1080 gives 1080 × 260 / 2 / 188 = 746.8, cast to 746.
        return (int) (CachedSizes.cachedWidth * 260f / 2f / 188f);
    }

    public int getPKMarginTop() {
        // Scales 136dp in pixels by pushStreamHeight relative to the cached screen height; when
        // the two heights are equal, the result is 136dp in pixels.
        return (int) (ScreenUtil.dip2px(136f) * pushStreamHeight / CachedSizes.cachedHeight);
    }

    public int getIgnore_realtime() {
        return ignore_realtime;
    }

    public void setIgnore_realtime(int _ignore_realtime) {
        this.ignore_realtime = _ignore_realtime;
    }

    public long getGift_up_time() {
        return gift_up_time;
    }

    public void setGift_up_time(long up_time) {
        this.gift_up_time = up_time;
    }

    public String getJzid() {
        return jzid;
    }

    public void setJzid(String jzid) {
        this.jzid = jzid;
    }

    public int getPKWidth() {
        return getPushStreamWidth();
    }

    public int getPKHeight() {
        // Integer maths on the push stream width. Example: 720 × 256 = 184320, and 184320 / 368 =
        // 500.
        return getPKWidth() * 256 / 368;
    }

    public int getPushStreamHeight() {
        return pushStreamHeight;
    }

    public void setPushStreamHeight(int pushStreamHeight) {
        this.pushStreamHeight = pushStreamHeight;
    }

    public int getPkId() {
        return pkId;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }

    public RoomState getRoomState() {
        return mRoomState;
    }

    public void setRoomState(RoomState pkT) {
        this.mRoomState = pkT;
    }

    /**
     * Only the PK room state counts; clear() always returns the state to NORMAL.
     */
    public boolean isPking() {
        return mRoomState == RoomState.PK;
    }

    public PkStage getPkTimeType() {
        return pkTimeType;
    }

    public void setPkTimeType(PkStage pkTimeType) {
        this.pkTimeType = pkTimeType;
    }

    public boolean isPkFirstFrame() {
        return pkFirstFrame;
    }

    public void setPkFirstFrame(boolean pkFirstFrame) {
        this.pkFirstFrame = pkFirstFrame;
    }

    /**
     * Calls exitLiveRoom on every live activity still in the stack, logging a failure so the loop
     * goes on to the rest. After that the user is logged out of the room whatever happened.
     */
    public static void finishGotoCallP2pCall() {
        for (WeakReference<Activity> mActivityWeakReference : com.zenroro.club.core.ActivityStack.getStack()) {
            try {
                if (null != mActivityWeakReference.get() && mActivityWeakReference.get() instanceof LiveBaseActivity) {
                    ((LiveBaseActivity) mActivityWeakReference.get()).exitLiveRoom();
                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
            }
        }
        /* 拨打电话后不管如何都强制下线 */
        RoomInfoCache.getInstance().forceLogoutLive(AppContext.getContext());
    }

    /**
     * Order matters: the user is taken off the mic while roomid and the broadcaster list are still
     * set, and the floating window is removed before clear(), which would otherwise keep most
     * data.
     */
    public void forceLogoutLive(Context context) {
        /* 如果还在连麦中，强制下麦 */
        String uid = UserLoginInfo.getInstance().getUid() + "";
        if (RoomInfoCache.getInstance().isBroadCast(uid)) {
            LiveRoomApi.downMic();
        }
        RoomInfoCache.getInstance().removeWindowFloatView(context);
        com.zenroro.club.sv.chatroom.ChatRoomHelper.getInstance().destroy();
        //退出房间，清除数据。
        Log.d("测试下线", "forceLogoutLive，clean数据");
        RoomInfoCache.getInstance().clear();
        AgoraManager.getInstance().endPartyOrPreview();
    }

    /**
     * Acts only while a floating window exists, then follows the same off-mic, remove-window,
     * clear order as forceLogoutLive.
     */
    public void logoutFloatRoom() {
        if (mFloatingWindowView == null)
            return;
        /* 如果还在连麦中，强制下麦 */
        String uid = UserLoginInfo.getInstance().getUid() + "";
        if (RoomInfoCache.getInstance().isBroadCast(uid)) {
            LiveRoomApi.downMic();
        }
        RoomInfoCache.getInstance().removeWindowFloatView(AppContext.getContext());
        //退出房间，清除数据。
        Log.d("测试下线", "logoutFloatRoom，clean数据");
        RoomInfoCache.getInstance().clear();
        AgoraManager.getInstance().endPartyOrPreview();
    }

    /**
     * The view is detached first, then removed from the application WindowManager, then the chat
     * helper is destroyed. Passing null to setFloatingWindowView turns isFloatingWindow off.
     * context must be non-null.
     */
    public void removeWindowFloatView(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (mFloatingWindowView != null) {
            /** 移除与窗体的绑定 */
            mFloatingWindowView.removeFloatView();
            mWindowManager.removeView(mFloatingWindowView);
            com.zenroro.club.sv.chatroom.ChatRoomHelper.getInstance().destroy();
            this.setFloatingWindowView(null);
        }
    }

    public void clear() {
        Log.d("测试下线", "RoominfoCache，clean数据");

        // Room state and PK stage reset on every call, even when the floating window cuts the rest
        // short.
        mRoomState = RoomState.NORMAL;
        pkTimeType = PkStage.init;

        // While the floating window is shown, the room data it still displays is kept.
        if (isFloatingWindow)
            return;

        pkId = -1;
        roomFlags.clear();
        LogUtil.getInstance().debug("cacheclear", "clear room msg");
        redHitCounter = 0;
        isEarback = true;
        // lastRoomId must be taken before roomid is nulled.
        lastRoomId = roomid;
        roomid = null;
        rtmp = null;
        nickname = null;
        chatRoomid = null;
        appface = null;
        roomCover = null;
        radioBg = null;
        isAdmin = 0;
        pull_stream = null;
        myCoin = 0;
        clearChatRoomMessages();
        clearHistoryMsgs();
        admins = null;
        mMeInfo = null;
        roomName = null;
        honor = null;
        pkFirstFrame = false;

        liveType = LiveMediaType.VIDEO;
        royal_version = 0;
        mFollowRoomDialogStartTime = 0;

        if (null != mRoomBoradCastUser) {
            mRoomBoradCastUser.clear();
        }

        isHideTopFollowBtn = false;

        if (null != fansRankList) {
            fansRankList.clear();
        }

        clearRoomUserInfos();
    }

    /**
     * Exact, case-sensitive match; a null id or an empty or unset admin list gives false.
     */
    public boolean checkIsAdmin(String id) {
        if (id == null)
            return false;
        if (admins != null && admins.size() > 0) {
            for (String aid : admins) {
                if (aid.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Case-insensitive version of the admin check; an unset admin list gives false.
     */
    public boolean isAdmin(String uid) {
        if (admins == null)
            return false;
        for (String aid : admins) {
            if (aid.equalsIgnoreCase(uid)) {
                return true;
            }
        }
        return false;
    }

    public long getFollowRoomDialogStartTime() {
        return mFollowRoomDialogStartTime;
    }

    public void setFollowRoomDialogStartTime(long mFollowRoomDialogStartTime) {
        this.mFollowRoomDialogStartTime = mFollowRoomDialogStartTime;
    }

    public List<ChatRoomUserInfoResponse.FansRank> getFansRankList() {
        return fansRankList;
    }

    public void setFansRankList(List<ChatRoomUserInfoResponse.FansRank> fansRankList) {
        this.fansRankList = fansRankList;
    }

    public void setLockIds(String lockIds) {
        this.lockIds = lockIds;
    }

    public String getLockIds() {
        return lockIds;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public ChatConfig getChatConfig() {
        return mChatConfig;
    }

    public void setChatConfig(ChatConfig mChatConfig) {
        this.mChatConfig = mChatConfig;
    }

    /**
     * A non-null room info also replaces the chat config with its own; null leaves the chat config
     * as it was.
     */
    public void setChatBaseRoomInfo(ChatRoomUserInfoResponse.ChatBaseRoomInfo mChatBaseRoomInfo) {
        this.mChatBaseRoomInfo = mChatBaseRoomInfo;
        if (null != mChatBaseRoomInfo) {
            setChatConfig(mChatBaseRoomInfo.getChat_conf());
        }
    }

    public ChatRoomUserInfoResponse.ChatBaseRoomInfo getChatBaseRoomInfo() {
        return mChatBaseRoomInfo;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getRank_url() {
        return rank_url;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }

    /**
     * With canGet false both values become 0, so hasBox returns false.
     */
    public void setBoxLeftTime(boolean canGet, long leftMs) {
        this.mBoxLeftTime = canGet ? leftMs : 0;
        mBoxWindowTime = canGet ? TimeUtil.currentTimeMillis() : 0;
    }

    /**
     * 返回实时倒计时
     */
    public long getBoxLeftTime() {
        // Example: set to 60000 ms, then read 15000 ms later, it returns 45000. The value goes
        // negative after the countdown passes zero.
        return mBoxLeftTime - (TimeUtil.currentTimeMillis() - mBoxWindowTime);
    }

    public boolean hasBox() {
        // True only after setBoxLeftTime was called with canGet true and a non-negative time.
        return mBoxLeftTime >= 0 && mBoxWindowTime > 0;
    }

    public boolean isShowIm() {
        return isShowIm;
    }

    public void setShowIm(boolean showIm) {
        isShowIm = showIm;
    }

    public int getRoyal_version() {
        return royal_version;
    }

    public void setRoyal_version(int royal_version) {
        this.royal_version = royal_version;
    }

    public void setGameList(List<BaseRoomUserInfo.GameBean> gameList) {
        this.gameList = gameList;
    }

    public List<BaseRoomUserInfo.GameBean> getGameList() {
        return gameList;
    }

    public String getLastRoomId() {
        return lastRoomId;
    }

    public void setLastRoomId(String lastRoomId) {
        this.lastRoomId = lastRoomId;
    }

    public RoomUserInfo getMasterInfo() {
        // Never returns null: when no owner entry was found, a fresh empty RoomUserInfo is
        // returned, and changes to it are not stored.
        return masterInfo == null ? new RoomUserInfo() : masterInfo;
    }

    public void setMasterInfo(RoomUserInfo masterInfo) {
        this.masterInfo = masterInfo;
    }

    public List<RoomRankBean> getRoomRankList() {
        return roomRankList;
    }

    public void setRoomRankList(List<RoomRankBean> roomRankList) {
        this.roomRankList = roomRankList;
    }

    public void addRankList(List<RoomRankBean> rankList) {
        // Replaces the contents only when the new list is non-empty; null or empty keeps the
        // previous ranks.
        if (rankList != null && rankList.size() > 0) {
            this.roomRankList.clear();
            this.roomRankList.addAll(rankList);
        }

    }


    public boolean isHideTopFollowBtn() {
        return isHideTopFollowBtn;
    }

    public void setHideTopFollowBtn(boolean hideTopFollowBtn) {
        isHideTopFollowBtn = hideTopFollowBtn;
    }
}
