/*
 * Turns NIM SDK callbacks and a friend-list HTTP request into LiveData for the message screen.
 * observeMessages and observeOnlineStatus2 add or remove SDK observers according to their flag,
 * and each observer writes its payload into its own LiveData. loadFriendList posts to the
 * friend-list endpoint and stores the response in UserLoginInfo and RecentContactCache. It then
 * calls requestNimContracts, which queries recent contacts and publishes them to contactsLiveData.
 * Because of this order, the cache is filled before the contact list is delivered, and a failed
 * request still delivers the list. The same observer instances are kept in fields so that a later
 * call with false can remove exactly what was registered.
 */
package com.zenroro.club.sv.msg.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.bean.http.MyMatchFriendsResponse
import com.zenroro.club.sv.common.bean.UserLoginInfo
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.live.cache.RecentContactCache
import com.zenroro.club.sv.msg.preload.RecentContactLoader
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel
import com.zenroro.club.sv.util.UserViewUtils
import com.mt.http.bean.HttpBaseResponse
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.user.UserInfoObserver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import net.config.HttpClient
import net.config.HttpResponseCallback

class MsgViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null batches are dropped. The value is set with setValue, so this relies on the SDK calling
     * back on the main thread.
     */
    private var recentContactsObserver: Observer<List<RecentContact>> =
        Observer { recentContacts ->
            if (recentContacts == null) {
                return@Observer
            }

            recentContactsLiveData.value = recentContacts
        }

    /**
     * Holds the full list from requestNimContracts. recentContactsLiveData, by contrast, holds
     * whatever batch the recent-contact observer delivers.
     */
    val contactsLiveData: MutableLiveData<List<RecentContact>> = MutableLiveData()
    private fun requestNimContracts() {
        viewModelScope.launch {
            // The blocking query runs on IO through flowOn, and a null result becomes an empty
            // list. The list is emitted first. After a 100 ms delay, the same list is passed to
            // RecentContactLoader.updateTopContacts, still on IO.
            flow {
                val contacts =
                    NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
                        ?: mutableListOf<RecentContact>()
                emit(contacts)
                delay(100)
                RecentContactLoader.updateTopContacts(contacts)
            }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Collection runs in viewModelScope rather than on IO, which is where setValue
                    // is used.
                    contactsLiveData.value = it
                }
        }
    }


    private var userInfoObserver: UserInfoObserver? = null

    /**
     * 注册用户信息的监听
     */
    private fun registerUserInfoObserver() {
        // Creates a no-op observer once and reuses it, so the unregister call removes the same
        // instance that was registered.
        if (userInfoObserver == null) {
            userInfoObserver = UserInfoObserver { }
        }
        NimUIKit.getUserInfoObservable()?.registerObserver(userInfoObserver, true)
    }

    private fun unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            // Passing false to registerObserver removes the observer added in
            // registerUserInfoObserver.
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false)
        }
    }


    val recentContactsLiveData: MutableLiveData<List<RecentContact>> =
        MutableLiveData()
    val messageLiveData: MutableLiveData<IMMessage> = MutableLiveData()
    /**
     * Stays null until the first online-status callback, and only this class can replace the
     * LiveData.
     */
    var statusLiveData: MutableLiveData<StatusCode?> = MutableLiveData(null)
        private set
    val recentContactLiveData: MutableLiveData<RecentContact> = MutableLiveData()


    private val statusObserver =
        Observer<StatusCode> { status ->
            statusLiveData.value = status
        }

    /**
     * 监听在线状态回调
     * @param register
     */
    fun observeOnlineStatus2(register: Boolean) {
        // register true adds statusObserver and false removes it. Removal works because the same
        // field instance is passed both times.
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(statusObserver, register)
    }

    private val messageObserver =
        Observer<IMMessage> { message ->
            messageLiveData.value = message
        }

    private val recentContactDeletedObserver =
        Observer<RecentContact> { recentContact ->
            recentContactLiveData.value = recentContact
        }

    /**
     * Set while a friend-list request is in flight and cleared in both callbacks, so repeated
     * calls during a request return without sending another.
     */
    var loadingFlag = AtomicBoolean(false)
        private set

    fun loadFriendList() {
        if (loadingFlag.get()) {
            return
        }
        loadingFlag.set(true)
        val hashMap = UserViewUtils.buildUserParams()
        val httpUrl = DomainConfig.withApiHost("/social/friend/friendlist/v2")
        val params = RequestParams(hashMap)
        HttpClient.postRequest(httpUrl, params,
            object : HttpResponseCallback<Any>(MyMatchFriendsResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    loadingFlag.set(false)
                    // Only result 1 with non-null data updates the caches and refreshes contacts.
                    // Any other outcome on the success path leaves both untouched.
                    if (response.result == 1) {
                        val response = response as MyMatchFriendsResponse
                        if (response.data != null) {
                            UserLoginInfo.getInstance()
                                .setMsgCache(
                                    response.data
                                )
                            // greet_list and send_greet_list fall back to empty lists when null.
                            // The other fields are passed as received.
                            val cache = RecentContactCache.getLazyInstance().value
                            cache.setGreetList(response.data.list)
                            cache.setFriendUids(response.data.greet_list ?: arrayListOf())
                            cache.setSendGreetUids(response.data.send_greet_list ?: arrayListOf())
                            cache.setFilterUids(response.data.nopush)
                            cache.setGreetUids(response.data.up)
                            cache.setContactItems(response.data.remarkname)


                            //更新数据列表
                            requestNimContracts()
                        }
                    }
                }


                // A failed request still refreshes contacts, using whatever the caches already
                // hold.
                override fun onFailure(throwable: Throwable) {
                    loadingFlag.set(false)
                    requestNimContracts()
                }
            })
    }


    /**
     * 监听是否有新消息
     * @param register
     */
    fun observeMessages(register: Boolean = true) {
        // 1. 监听并接收消息
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        // All three observers take the same flag, so observeMessages(false) removes every observer
        // that observeMessages(true) added.
        service.observeRecentContact(recentContactsObserver, register)
        service.observeMsgStatus(messageObserver, register)
        service.observeRecentContactDeleted(recentContactDeletedObserver, register)
        //监听用户变化
        if (register) {
            registerUserInfoObserver()
        } else {
            unregisterUserInfoObserver()
        }


    }
}
