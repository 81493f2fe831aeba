/*
 * Connects a chat-room session to the lucky-number game. It registers as a RoomObserver named
 * "luckgame" but leaves every room callback empty, so its real work is done in start, showLuckGame
 * and release. start checks that GameConfigManager holds a luck config, enters the chat room, gets
 * a HistoryViewModel scoped to the host activity and gives it the GameHost, then calls
 * showLuckGame. showLuckGame joins the configured game room and turns the config into an IGameInfo
 * for GameSdk.init, passing the same view model. release reverses this by detaching the listener,
 * leaving the room and releasing GameSdk.
 */
package com.zenroro.club.sv.chatroom.game

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zenroro.club.core.UserSession
import com.zenroro.club.sv.bean.Event
import com.zenroro.club.sv.bean.RedBagMsg
import com.zenroro.club.sv.bean.RoomHonor
import com.zenroro.club.sv.bean.RoomLevelUpTips
import com.zenroro.club.sv.bean.RoomNotice
import com.zenroro.club.sv.bean.WeekStar
import com.zenroro.club.sv.bean.http.RoomOnlineListResponse
import com.zenroro.club.sv.bean.http.RoomPKStartResponse
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse
import com.zenroro.club.sv.bean.http.chatroom.EmtoResponse
import com.zenroro.club.sv.bean.live.LiveSetResponse
import com.zenroro.club.sv.bean.live.MarqueeMessage
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg
import com.zenroro.club.sv.bean.livebean.CustomSysRoomMessage
import com.zenroro.club.sv.bean.pk.LiveUserPkBean
import com.zenroro.club.sv.bean.pk.RoomPKBao
import com.zenroro.club.sv.bean.pk.RoomPKInfo
import com.zenroro.club.sv.bean.pk.RoomPKResult
import com.zenroro.club.sv.beannew.RoomRankBean
import com.zenroro.club.sv.chatroom.ChatRoomHelper.RoomObserver
import com.zenroro.club.sv.game.bean.GameConfigResponse
import com.zenroro.club.sv.room.view.chat.ChatMessageType
import com.mz.luckygame.model.GameUserInfo
import com.mz.luckygame.model.IGameInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import game.core.GameSdk

/**
 * The Context must be a FragmentActivity, because start casts it to get an activity-scoped view
 * model; the class is open so subclasses can override start, showLuckGame, release or any room
 * callback.
 */
open class LuckGameRoomListener(private val context: Context, private val action: GameHost) : RoomObserver {
    /**
     * Returned by name() as this observer's identifier.
     */
    private val gameName = "luckgame"

    /**
     * Assigned only inside start; if showLuckGame is called before start, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameViewModel: HistoryViewModel

    override fun name(): String {
        return gameName
    }

    /**
     * Calls updateLiveListener with false for this instance, then exits the room, then releases
     * GameSdk, undoing what start and showLuckGame set up.
     */
    open fun release() {
        ChatRoomController.getInstance().updateLiveListener(this, false)
        ChatRoomController.getInstance().exitRoomSafely()
        GameSdk.getInstance().release()
    }

    /**
     * Every RoomObserver callback from here down is an empty override, so this listener ignores
     * room events unless a subclass overrides them.
     */
    override fun onForceLogout(uid: String) {
    }

    override fun onUserJoined(info: ChatRoomUserInfoResponse.ChatBaseRoomInfo?) {
    }

    override fun onRoomEnd() {
    }

    override fun onUserVideoDown(user: RoomPKStartResponse.RoomUserJoinInfo?) {
    }

    override fun onAudioMuted(isMuted: Boolean) {
    }

    override fun onNotice(notice: RoomNotice?) {
    }

    override fun onMarquee(msg: MarqueeMessage?) {
    }

    override fun onWeekStar(week: WeekStar?) {
    }

    override fun onRoomReset() {
    }

    override fun onRoomRefresh() {
    }

    override fun onOnlineListUpdated(user: RoomOnlineListResponse.RoomOnlineInfo?) {
    }

    override fun onAutoClosePhone(state: Int?) {
    }

    override fun onLuckyList(scores: List<String>?) {
    }

    override fun onPkStartData(start: RoomPKStartResponse.RoomPKStartData?) {
    }

    override fun onKickOut(event: ChatRoomKickOutEvent?) {
    }

    override fun onPkBaoReceived(bao: RoomPKBao?) {
    }

    override fun onRedBag(bag: RedBagMsg?) {
    }

    override fun onSpecialMessage(uid: String?, text: String?) {
    }

    override fun onEnterException(throwable: Throwable?) {
    }

    override fun onPkInvite(bao: RoomPKBao?) {
    }

    override fun onNoticeText(text: String?) {
    }

    override fun onUserEnterNotice(uid: String?, name: String?, level: Int, vipLevel: Int, honor: RoomHonor?, richLevel: Int, starLevel: Int, guardLevel: Int) {
    }

    override fun onUserRewards(uid: String?, name: String?, id: Int, pos: Int, item: Int, honor: RoomHonor?, level: Int, guardLevel: Int, vipLevel: Int) {
    }

    override fun onBroadcastChanged(broadcast: RoomPKStartResponse.RoomBroadcastChange?) {
    }

    override fun onGiftSent(uid: String?, message: String?) {
    }

    override fun onBroadcastText(event: String?) {
    }

    override fun onBroadcastMsg(message: String?) {
    }

    override fun onEmotoReceived(uid: String?, response: EmtoResponse?) {
    }

    override fun onAdminsUpdated(admins: List<String>?) {
    }

    override fun onEvent(event: Event?) {
    }

    override fun onStatusMessage(event: Int, text: String?) {
    }

    override fun onPkTeamsUpdate(teamA: List<LiveUserPkBean>?, teamB: List<LiveUserPkBean>?) {
    }

    override fun onWheelSurf(event: ChatRoomUserInfoResponse.WheelSurfBao?) {
    }

    override fun onPkInfo(pkInfo: RoomPKInfo?) {
    }

    override fun onRankList(rank: List<RoomRankBean>?) {
    }


    /**
     * This overload takes structured gift data instead of a string message, and it is also a
     * no-op.
     */
    override fun onGiftSent(account: String?, event: ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData?) {
    }

    override fun onRoomMessage(message: BaseRoomMsg?) {
    }

    override fun onPkResult(result: RoomPKResult?) {
    }

    override fun onOnlineStatusChanged(event: ChatRoomStatusChangeData?) {
    }

    override fun onUserJoinedRoom(user: RoomPKStartResponse.RoomUserJoinInfo?) {
    }

    override fun onGiftReceived(account: String?, event: ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData?) {
    }

    override fun onUserNickChanged(account: String?, nick: String?) {
    }

    override fun onRoomMemberExit(member: ChatRoomMember?) {
    }

    override fun onBlackListRemoved(member: ChatRoomMember?) {
    }

    override fun onOnlineListRefresh(user: RoomOnlineListResponse.RoomOnlineInfo?) {
    }

    override fun onOnlineInfo(user: RoomOnlineListResponse.RoomOnlineInfo?) {
    }

    override fun onLevelUp(tips: RoomLevelUpTips?) {
    }

    override fun onPkBaoRemoved(bao: RoomPKBao?) {
    }

    override fun onRoomClosed() {
    }

    override fun onBlackListAdded(member: ChatRoomMember?) {
    }

    override fun onGameMessage(message: String?) {
    }

    override fun onEnterFailed(code: Int) {
    }

    override fun onPkBaoAccepted(bao: RoomPKBao?) {
    }

    override fun onEnterSuccess(result: EnterChatRoomResultData?) {
    }

    override fun onAudienceEnter(uid: String?, name: String?, id: String?, guardLevel: Int, badge: String?, city: Int, richLevel: Int, honor: RoomHonor?, guard: Int, code: Int, gift: Int, admin: Int, vipLevel: String?, actor: Int) {
    }

    override fun onAwardMessage(type: ChatMessageType?, message: String?) {
    }

    override fun onLiveSettingChanged(setting: LiveSetResponse.LiveSetBean?) {
    }

    override fun onSysMessage(event: CustomSysRoomMessage?) {
    }

    override fun onManagerAdded(member: ChatRoomMember?) {
    }

    override fun onManagerRemoved(member: ChatRoomMember?) {
    }

    /**
     * A null config does nothing: no room is joined and the SDK is not initialised.
     */
    open fun showLuckGame(config: GameConfigResponse.LuckCfgBean?) {
        config?.let {
            // Joins the game's own room, which is separate from the room entered in start.
            ChatRoomController.getInstance().joinRoom(config.game_room_id)
            val gameInfo = IGameInfo()
            val map = HashMap<Int, Double>()
            val awardRate = ArrayList<Double>()
            // Each num_cfg entry maps its num to cost_coin in bettingTable and appends its
            // award_rate in list order, so award_table index i matches the i-th entry, not the num
            // key. Duplicate nums keep the last cost but still add a rate: entries (1, 10.0, 0.5)
            // and (1, 20.0, 0.6) give {1=20.0} and [0.5, 0.6].
            for (cfgBean in it.num_cfg) {
                map[cfgBean.num] = cfgBean.cost_coin
                awardRate.add(cfgBean.award_rate)
            }
            // userInfo has to be created before user_coin is set on it; the coin is a snapshot of
            // UserSession taken at this moment and is not updated later.
            gameInfo.userInfo = GameUserInfo()
            gameInfo.userInfo.user_coin = UserSession.getInstance().coin
            gameInfo.apply {
                top_bet_limit = it.top_bet_limit
                bettingTable = map
                game_time_cfg = it.game_time_cfg
                game_rule = it.game_rule
                award_table = awardRate
            }
            // The same HistoryViewModel that start gave the GameHost is handed to the SDK, which
            // links game events to that host.
            GameSdk.getInstance().init(context, gameInfo, gameViewModel)
        }
    }

    /**
     * If the luck config has not been loaded, this only writes a debug log and returns; no room is
     * entered and no view model is created.
     */
    open fun start() {
        if (GameConfigManager.getInstance().luckCfg == null) {
            Log.d("gamePre", "luckNumCfg is null")
            return
        }
        // The room is entered here, before showLuckGame joins the game room.
        ChatRoomController.getInstance().enterRoom(context)
        // Throws ClassCastException if the context is not a FragmentActivity. Because the view
        // model is scoped to that activity, repeated start calls in the same activity get the same
        // instance.
        gameViewModel = ViewModelProvider(context as FragmentActivity).get(HistoryViewModel::class.java)
        gameViewModel.setGameHost(this.action)
        // The config is read from GameConfigManager again here instead of reusing the value
        // checked above.
        showLuckGame(GameConfigManager.getInstance().luckCfg)
    }
}
