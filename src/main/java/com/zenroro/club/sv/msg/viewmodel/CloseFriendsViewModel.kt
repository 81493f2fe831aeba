/*
 * Loads page 1 of the close friends from "/v1-1/match/sweet_friend" and publishes two values: the
 * full list, and the uids of the friends whose online flag is 1. Both are set together, and only
 * when the result is 1 and the list is present. A failure, or any other response, leaves the
 * previous values and notifies no observer. loadFriendsByUids looks only at whether its list is
 * empty, then reloads everything.
 */
package com.zenroro.club.sv.msg.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.loopj.android.http.RequestParams
import com.mt.http.bean.HttpBaseResponse
import com.zenroro.club.sv.bean.CloseFriends
import com.zenroro.club.sv.bean.http.CloseFriendsRespone
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel
import com.zenroro.club.sv.util.UserViewUtils
import net.config.HttpResponseCallback

/**
 * The close friends shown above the friends' conversations, with their online flags.
 */
class CloseFriendsViewModel(application: Application) : BaseViewModel(application) {
    val closeFriendsLiveData: MutableLiveData<List<CloseFriends>> = MutableLiveData()

    /** The uids of the close friends that are online, after each load. */
    val statusLiveData: MutableLiveData<List<String>> = MutableLiveData()

    fun loadCloseFriends() {
        val params = UserViewUtils.buildUserParams()
        params["page"] = "1"
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/match/sweet_friend"), RequestParams(params),
            object : HttpResponseCallback<Any>(CloseFriendsRespone::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // The safe cast and the null-safe chain turn a response of another type, or
                    // one with no data or list, into null. In that case nothing is published.
                    val list = (response as? CloseFriendsRespone)?.data?.closeFriendsList
                    if (response.result == 1 && list != null) {
                        @Suppress("UNCHECKED_CAST")
                        val friends = list as List<CloseFriends>
                        // List observers fire before status observers because the values are set
                        // in this order.
                        closeFriendsLiveData.value = friends
                        // For example, friends with uid 5 (online 1) and uid 7 (online 0) give
                        // ["5"].
                        statusLiveData.value = friends.filter { it.online == 1 }.map { it.uid.toString() }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                }
            })
    }

    /** Reloads the close friends when the conversations of some of them were loaded. */
    fun loadFriendsByUids(uids: List<String>) {
        // An empty uid list sends no request.
        if (uids.isNotEmpty()) {
            loadCloseFriends()
        }
    }
}
