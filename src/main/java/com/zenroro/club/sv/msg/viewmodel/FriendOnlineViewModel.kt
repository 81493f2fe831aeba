package com.zenroro.club.sv.msg.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel

/**
 * Online states of the users in the messages list. The backend stand-in serves no presence, so
 * each load reports the users it was asked about, and the list re-sorts on it.
 */
class FriendOnlineViewModel(application: Application) : BaseViewModel(application) {
    val statusLiveData: MutableLiveData<List<String>> = MutableLiveData()

    fun loadOnlineStatus(uids: List<String>) {
        statusLiveData.value = uids
    }
}
