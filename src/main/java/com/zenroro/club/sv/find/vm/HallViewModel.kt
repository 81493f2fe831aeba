/*
 * Loads the tag-filtered, paged hall list of live configs and the list of hall tags, and publishes
 * the results through one-shot events. loadHallList moves the page counter before it sends the GET
 * request. HallListCallback then publishes the items, or moves the counter back when a next-page
 * load fails. Because the counter is advanced before the response arrives and corrected only
 * afterwards, page and the callback together keep track of the last page that loaded.
 */
package com.zenroro.club.sv.find.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.bean.http.hall.LiveCfgListResponse
import com.zenroro.club.sv.bean.live.LiveCfgItem
import com.zenroro.club.sv.beannew.HomeLabelBean
import com.zenroro.club.sv.beannew.HomeLabelResponse
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel
import com.zenroro.club.sv.newhila.mvvm.base.Result
import com.zenroro.club.sv.newhila.mvvm.base.SingleLiveEvent
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.config.HttpResponseCallback

class HallViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by loadHallList and HallListCallback, and starts at 1; it holds the most recently
     * requested page number and is moved back when a next-page load fails.
     */
    var page = 1

    val tagList = SingleLiveEvent<ArrayList<HomeLabelBean>>()
    /**
     * The Result's first value is 0 for a refreshed first page and 1 for a page to append, so
     * observers can tell a replacement from an extension.
     */
    val hallList = SingleLiveEvent<Result<List<LiveCfgItem>>>()

    fun loadHallList(refresh: Boolean, tag: String) {
        viewModelScope.launch(Dispatchers.Main) {

            // a refresh starts again at the first page, otherwise the next page is loaded
            if (refresh) {
                page = 1
            } else {
                page++
            }

            val params = UserViewUtils.buildUserParams()
            params.put("page", page.toString())
            // The tag is sent unchanged, so the same page counter is used whichever tag the caller
            // passes.
            params.put("tag", tag)

            val url = DomainConfig.withApiHost("/live/Home/recommend_list_by_page")
            val httpParams = RequestParams(params)

            HttpApi.sendGet(url, httpParams, HallListCallback(refresh))
        }
    }

    fun loadTagList() {
        viewModelScope.launch(Dispatchers.Main) {

            val params = UserViewUtils.buildUserParams()
            val url = DomainConfig.withApiHost("/live/home/recommend_tags")

            val httpParams = RequestParams(params)

            HttpApi.sendGet(
                url,
                httpParams,
                @Suppress("UNCHECKED_CAST")
                object : HttpResponseCallback<Any>(HomeLabelResponse::class.java) {
                    override fun onSuccess(response: HttpBaseResponse) {
                        if (response.result == 1) {
                            // The cast holds because the callback is built with HomeLabelResponse
                            // as its response class; a result other than 1 posts nothing and shows
                            // no toast.
                            val data = (response as HomeLabelResponse).data
                            tagList.value = data
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        UserViewUtils.showToastRes(R.string.fail_to_net)
                    }
                }
            )
        }
    }

    /**
     * Declared inner so it can read and change the enclosing page counter; refresh decides both
     * the Result code and whether a failure rolls the page back.
     */
    inner class HallListCallback(private val refresh: Boolean) : HttpResponseCallback<Any>(LiveCfgListResponse::class.java) {
        override fun onFailure(throwable: Throwable) {
            // For example, if a load-more for page 3 fails, page returns to 2 and the next
            // load-more asks for 3 again; the page > 1 guard keeps it from dropping below 1.
            if (!refresh && page > 1) page--
            UserViewUtils.showToastRes(R.string.fail_to_net)
        }

        override fun onSuccess(response: HttpBaseResponse) {
            val listResponse = response as LiveCfgListResponse
            if (response.getResult() == 1) {
                val data = listResponse.data
                // A missing list becomes an empty one, so observers still receive a Result when
                // the page has no items.
                val list = data.list ?: ArrayList()
                hallList.value = if (refresh) Result(0, list) else Result(1, list)
            } else {
                // A server result other than 1 is treated like a network failure for paging, but
                // the toast shows the server's message.
                if (!refresh && page > 1) page--
                UserViewUtils.showToast(response.getMsg())
            }
        }
    }
}
