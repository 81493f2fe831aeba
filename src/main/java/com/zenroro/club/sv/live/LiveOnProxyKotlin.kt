/*
 * Reports the user's live state to the server as a fire-and-forget request. toggleUserLiveState
 * launches a coroutine in GlobalScope, builds the room params, adds the status and sends a GET to
 * the setLiveState endpoint.
 */
package com.zenroro.club.sv.live

import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.util.UserViewUtils
import com.mt.http.bean.HttpBaseResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.config.HttpResponseCallback

open class LiveOnProxyKotlin {
    companion object {
        fun toggleUserLiveState(status: Int) {
            GlobalScope.launch {
                val params = UserViewUtils.buildRoomParams()
                val url = DomainConfig.withApiHost("/live/party/setLiveState")
                // The status is sent as a string, so 1 becomes "1".
                params["status"] = "" + status
                HttpApi.sendGet(url, RequestParams(params),
                        object : HttpResponseCallback<Any>(ChatRoomUserInfoResponse::class.java) {
                            // Failures and the returned result code are both ignored, and no
                            // caller is told the outcome.
                            override fun onFailure(throwable: Throwable) {}
                            override fun onSuccess(response: HttpBaseResponse) {
                                val result = response.result
                            }
                        })
            }
        }
    }
}
