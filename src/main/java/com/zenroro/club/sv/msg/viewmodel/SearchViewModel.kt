/*
 * Searches a supplied list of recent contacts by a key on the IO dispatcher, using
 * ContactSearcher. The matches are published through searchResults, a SingleLiveEvent.
 */
package com.zenroro.club.sv.msg.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.zenroro.club.sv.live.cache.ContactSearcher
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel
import com.zenroro.club.sv.newhila.mvvm.base.SingleLiveEvent
import com.netease.nimlib.sdk.msg.model.RecentContact
import lib.contact.model.RecentContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : BaseViewModel(application) {
    //搜索结果
    val searchResults: SingleLiveEvent<List<RecentContactItem>> = SingleLiveEvent()

    /**
     * Null until the first search. It then holds the job of the latest call so the next call can
     * cancel it.
     */
    private var searchJob: Job? = null


    /**
     * Each call starts its own coroutine; an earlier search still running is cancelled and does
     * not deliver its result.
     */
    fun searchByName(searchKey: String, searchData: List<RecentContact>) {
        //按用户名称搜索
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // The search runs on IO through flowOn and emits exactly once. Collection happens in
            // viewModelScope, where the result is assigned.
            flow {
                emit(
                    ContactSearcher.getLazyInstance().value.searchRecentContacts(
                        searchKey,
                        searchData
                    )
                )
            }.flowOn(Dispatchers.IO)
                .collect {
                    // A job that was cancelled before reaching this point never assigns, so only
                    // the latest search's result arrives.
                    searchResults.value =
                        it
                }
        }
    }
}
