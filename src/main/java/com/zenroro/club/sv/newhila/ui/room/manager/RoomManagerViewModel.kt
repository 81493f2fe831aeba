/*
 * Loads and sends the current room's notice and passes the outcomes to observers through two event
 * holders. Each request copies the user's base parameters, adds the room ids read from
 * RoomInfoCache at call time, and issues a GET whose callback fills the matching holder only when
 * the response result is 1. Any other result shows the server message as a toast. A network
 * failure posts an empty ErrorMsg to errorLiveData and shows a network-failure toast.
 */
package com.zenroro.club.sv.newhila.ui.room.manager

import android.app.Application
import androidx.lifecycle.viewModelScope
import net.config.HttpResponseCallback
import com.zenroro.club.sv.beannew.MyRoomResponse
import com.zenroro.club.sv.beannew.RoomNoticeBean
import com.zenroro.club.sv.beannew.RoomNoticeResponse
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg
import com.zenroro.club.sv.newhila.mvvm.base.SingleLiveEvent
import com.zenroro.club.sv.util.UserViewUtils
import com.loopj.android.http.RequestParams
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomManagerViewModel : BaseViewModel {
    constructor(context: Application) : super(context)
    /**
     * Filled only by loadRoomNotice, with whatever the response carried as data.
     */
    private val myRoomInfo = SingleLiveEvent<RoomNoticeBean>()
    /**
     * Set only after a successful send; the empty string carries no meaning, only the event does.
     */
    private val result = SingleLiveEvent<String>()

    /**
     * Both getters return the holders themselves, so every caller observes the same instances.
     */
    fun getRoomNotice() = myRoomInfo
    fun getResultDate() = result

    /**
     * 房间公告
     */
    fun loadRoomNotice() {
        // The request is started from a coroutine on the main dispatcher; nothing inside suspends,
        // so the launch only schedules the call.
        viewModelScope.launch(Dispatchers.Main) {
            val params = UserViewUtils.buildUserParams()
            // The room id is read from the cache on each call, so a room change between calls is
            // picked up.
            params["roomid"] = RoomInfoCache.getInstance().roomid

            HttpApi.sendGet(
                DomainConfig.withApiHost("/live/party/getNewestRoomNotice"),
                RequestParams(params),
                object : HttpResponseCallback<Any?>(RoomNoticeResponse::class.java) {
                    override fun onFailure(throwable: Throwable) {
                        errorLiveData.value = ErrorMsg()
                        UserViewUtils.showToastRes(R.string.fail_to_net)
                    }

                    override fun onSuccess(response: HttpBaseResponse) {
                        // Only result 1 publishes data, and its data is passed on even when null.
                        if (response.result == 1) {
                            // The callback was built with RoomNoticeResponse::class.java, which is
                            // what this cast relies on.
                            val noticeResponse = response as RoomNoticeResponse
                            myRoomInfo.value = noticeResponse.data
                        } else {
                            UserViewUtils.showToast(response.msg)
                        }
                    }
                }
            )
        }


    }


    /**
     * 发送房间公告
     */
    fun sendRoomNotice(title: String, content: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val params = UserViewUtils.buildUserParams()
            params["roomid"] = RoomInfoCache.getInstance().roomid
            // Sending needs the chat room id as well, unlike loading.
            params["chatRoomid"] = RoomInfoCache.getInstance().chatRoomid
            params["title"] = title
            params["content"] = content

            HttpApi.sendGet(
                DomainConfig.withApiHost("/live/chat/sendRoomNoticeMsg"),
                RequestParams(params),
                object : HttpResponseCallback<Any?>(MyRoomResponse::class.java) {
                    override fun onFailure(throwable: Throwable) {
                        errorLiveData.value = ErrorMsg()
                        UserViewUtils.showToastRes(R.string.fail_to_net)
                    }

                    override fun onSuccess(response: HttpBaseResponse) {
                        if (response.result == 1) {
                            result.value=""
                        } else {
                            UserViewUtils.showToast(response.msg)
                        }
                    }
                }
            )
        }


    }
}
