/*
 * Looks up a user by an id and hands the result, or an error signal, to the screen through two
 * live events. search puts the id under "numid" with the user's base parameters and sends a GET.
 * On result 1 the response's data goes to the search-result event; on any other result an ErrorMsg
 * is posted to errorMsg and the server message is toasted. A transport failure only shows a
 * network-failure toast and posts to neither event.
 */
package com.zenroro.club.sv.newhila.ui.home.search

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.bean.http.SearchResultResponse
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg
import com.zenroro.club.sv.newhila.mvvm.base.SingleLiveEvent
import com.zenroro.club.sv.util.UserViewUtils
import com.mt.http.bean.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.config.HttpResponseCallback
import com.beltetix.hila.R

class SearchViewModel(context: Application) : BaseViewModel(context) {
    private val searchResult = SingleLiveEvent<SearchResultResponse.Search>()
    /**
     * This ViewModel's own error event, fed only by non-1 server results, not by network failures.
     */
    private val errorMsg = SingleLiveEvent<ErrorMsg>()

    fun getError(): SingleLiveEvent<ErrorMsg> {
        return errorMsg
    }

    fun getSearchResultLive(): SingleLiveEvent<SearchResultResponse.Search> {
        return searchResult
    }

    fun search(id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val map = UserViewUtils.buildUserParams()
            map["numid"] = id

            HttpApi.sendGet(DomainConfig.withApiHost("/user/search"), RequestParams(map), object : HttpResponseCallback<Any>(SearchResultResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        // The cast holds because the callback was built with
                        // SearchResultResponse::class.java.
                        val result = response as SearchResultResponse
                        searchResult.postValue(result.data)
                    } else {
                        errorMsg.postValue(ErrorMsg())
                        UserViewUtils.showToast(response.msg)
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    UserViewUtils.showToastRes(R.string.fail_to_net)
                }
            })
        }
    }
}
