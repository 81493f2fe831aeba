/*
 * Fetches the current user's room list and changes one room's closed status over HTTP, and reports
 * the outcomes through two live events. loadRooms sends a GET with the user's base parameters. On
 * result 1 it posts the response's data to roomListLive, and on any other result it shows the
 * server message as a toast. A transport failure posts an ErrorMsg to the inherited errorLiveData
 * and shows a network-failure toast. setRoomClosed sends the same base parameters plus roomid and
 * status, and reports through closeStateLive. The two calls share no state and may run in any
 * order.
 */
package com.zenroro.club.sv.newhila.ui.home.myroom

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.beannew.MyRoomBeans
import com.zenroro.club.sv.beannew.MyRoomResponse
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg
import com.zenroro.club.sv.newhila.mvvm.base.SingleLiveEvent
import com.zenroro.club.sv.util.UserViewUtils
import com.mt.http.bean.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.config.HttpResponseCallback
import com.beltetix.hila.R

class MyRoomViewModel(context: Application) : BaseViewModel(context) {
    /**
     * Written only from loadRooms' result-1 branch; a non-1 result or a failure leaves it
     * untouched.
     */
    private val roomList = SingleLiveEvent<MyRoomBeans>()
    private val closeState = SingleLiveEvent<Int>()

    /**
     * Returns the same instance as roomList, so observers and the ViewModel share one event
     * object.
     */
    val roomListLive: SingleLiveEvent<MyRoomBeans>
        get() = roomList

    val closeStateLive: SingleLiveEvent<Int>
        get() = closeState

    fun loadRooms() {
        viewModelScope.launch(Dispatchers.Main) {
            val param = UserViewUtils.buildUserParams()

            val endPoint = DomainConfig.withApiHost("/live/room/myRooms")

            HttpApi.sendGet(endPoint, RequestParams(param), object : HttpResponseCallback<Any>(MyRoomResponse::class.java) {

                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        // The cast holds because the callback was built with
                        // MyRoomResponse::class.java, so the body is parsed into that type.
                        val myRoomResponse = response as MyRoomResponse
                        // postValue may be called from any thread, so this works whichever thread
                        // HttpApi uses for the callback.
                        roomList.postValue(myRoomResponse.data)
                    } else {
                        UserViewUtils.showToast(response.msg)
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    // An empty ErrorMsg only signals that the request failed; it carries no detail
                    // from the throwable.
                    errorLiveData.postValue(ErrorMsg())
                    UserViewUtils.showToastRes(R.string.fail_to_net)
                }
            })
        }
    }

    /**
     * Sends the new status for the room roomid. closeStateLive receives that status only after
     * the server returns 1.
     */
    fun setRoomClosed(status: Int, roomid: String?) {
        // Unlike loadRooms, this starts on IO, so both callbacks below switch to Dispatchers.Main
        // before setting closeState.value or showing a toast.
        viewModelScope.launch(Dispatchers.IO) {
            val parames = UserViewUtils.buildUserParams()
            parames["roomid"] = roomid
            // The Int is sent as text, e.g. status 0 becomes "0".
            parames["status"] = "" + status

            val url = DomainConfig.withApiHost("/live/room/setRoomClosed")

            HttpApi.sendGet(url, RequestParams(parames), object : HttpResponseCallback<Any>(HttpBaseResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // GlobalScope is not tied to viewModelScope, so this block still runs if the
                    // ViewModel is cleared before the response arrives.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (response.result == 1) {
                            closeState.value = status
                        } else {
                            UserViewUtils.showToast(response.msg)
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    GlobalScope.launch(Dispatchers.Main) {
                        UserViewUtils.showToastRes(R.string.fail_to_net)
                    }
                }
            })
        }
    }
}
