/*
 * Fetches the home screen data: banners, recently browsed chat rooms, recommended chat rooms and a
 * paged list of recommended users. Each loader builds the user parameters, sends a GET request
 * from a main-thread coroutine, and posts the response data to its own one-shot event when the
 * result code is 1. Only the recommended-user list pages: loadRecommendUser moves the page counter
 * before the request, and RecommendUserCallback moves it back when a next-page request fails. A
 * failed banner request also fires bannerMessage, so the screen learns about that failure as well
 * as seeing a toast.
 */
package com.zenroro.club.sv.find.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.bean.Banner
import com.zenroro.club.sv.bean.RecommendUser
import com.zenroro.club.sv.bean.http.MatchCountryResponse
import com.zenroro.club.sv.beannew.HomeBannerResponse
import com.zenroro.club.sv.beannew.HomeRcRoomBean
import com.zenroro.club.sv.beannew.HomeRcRoomResponse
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

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Page counter for the recommended-user list only; loadRecommendUser and RecommendUserCallback
     * both change it.
     */
    var page = 1

    val banner = SingleLiveEvent<ArrayList<Banner>>()

    /**
     * Carries no data; it is set to an empty string when the banner request fails, so observers
     * react to the event itself.
     */
    val bannerMessage = SingleLiveEvent<Any>()

    val recommendRoom = SingleLiveEvent<ArrayList<HomeRcRoomBean>>()

    val recentRoom = SingleLiveEvent<ArrayList<HomeRcRoomBean>>()

    /**
     * The Result code is 0 for a refreshed first page and 1 for an appended page.
     */
    val recommendUser = SingleLiveEvent<Result<List<RecommendUser>>>()

    fun loadBanner() {
        viewModelScope.launch(Dispatchers.Main) {
            val params = UserViewUtils.buildUserParams()
            val url = DomainConfig.withApiHost("/v1-1/match/getBanner")

            val httpParams = RequestParams(params)

            HttpApi.sendGet(
                url,
                httpParams,
                @Suppress("UNCHECKED_CAST")
                object : HttpResponseCallback<Any>(HomeBannerResponse::class.java) {
                    override fun onSuccess(response: HttpBaseResponse) {
                        if (response.result == 1) {
                            val bannerResponse = response as HomeBannerResponse
                            // A result other than 1 leaves banner unchanged and shows no message.
                            banner.value = bannerResponse.data
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        // Fired before the toast so a view waiting on banners can stop waiting,
                        // for example by hiding a loading state.
                        bannerMessage.value = ""
                        UserViewUtils.showToastRes(R.string.fail_to_net)
                    }
                }
            )
        }
    }

    fun loadRecentRoomHistory() {
        viewModelScope.launch(Dispatchers.Main) {

            val params = UserViewUtils.buildUserParams()
            val url = DomainConfig.withApiHost("/v1-1/match/browseChatRoomLog")

            val httpParams = RequestParams(params)

            HttpApi.sendGet(
                url,
                httpParams,
                @Suppress("UNCHECKED_CAST")
                object : HttpResponseCallback<Any>(HomeRcRoomResponse::class.java) {
                    override fun onSuccess(response: HttpBaseResponse) {
                        if (response.result == 1) {
                            val data = (response as HomeRcRoomResponse).data
                            // Only the list inside the response data is posted; a result other
                            // than 1 posts nothing.
                            recentRoom.value = data.list
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        UserViewUtils.showToastRes(R.string.fail_to_net)
                    }
                }
            )
        }
    }

    fun loadRecommendRoom() {
        viewModelScope.launch(Dispatchers.Main) {

            val params = UserViewUtils.buildUserParams()
            val url = DomainConfig.withApiHost("/v1-1/match/recommendChatRoom")

            val httpParams = RequestParams(params)

            HttpApi.sendGet(
                url,
                httpParams,
                @Suppress("UNCHECKED_CAST")
                object : HttpResponseCallback<Any>(HomeRcRoomResponse::class.java) {
                    override fun onSuccess(response: HttpBaseResponse) {
                        if (response.result == 1) {
                            val data = (response as HomeRcRoomResponse).data
                            // Same handling as for recent rooms, but the result goes to
                            // recommendRoom.
                            recommendRoom.value = data.list
                        }
                    }

                    override fun onFailure(throwable: Throwable) {

                    }
                }
            )
        }
    }

    fun loadRecommendUser(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {

            // a refresh starts again at the first page, otherwise the next page is loaded
            if (refresh) {
                page = 1
            } else {
                page++
            }

            val params = UserViewUtils.buildUserParams()
            params.put("page", page.toString())
            // Requests users from every country by passing "all" as sid, together with the current
            // page.
            params.put("sid", "all")

            val url = DomainConfig.withApiHost("/v1-1/match/country")
            val httpParams = RequestParams(params)

            HttpApi.sendGet(url, httpParams, RecommendUserCallback(refresh))
        }
    }

    /**
     * Declared inner so it can roll back the enclosing page counter; refresh picks the Result
     * code.
     */
    inner class RecommendUserCallback(private val refresh: Boolean) : HttpResponseCallback<Any>(MatchCountryResponse::class.java) {
        override fun onFailure(throwable: Throwable) {
            // For example, if a load-more for page 4 fails, page returns to 3 so that retrying
            // asks for page 4 again; refreshes are left at 1.
            if (!refresh && page > 1) {
                page--
            }
            UserViewUtils.showToastRes(R.string.fail_to_net)
        }

        override fun onSuccess(response: HttpBaseResponse) {
            val listResponse = response as MatchCountryResponse
            if (response.getResult() == 1) {
                val data = listResponse.data
                // Null data becomes an empty list, so a refresh with no users still replaces the
                // shown list with an empty one.
                val list = data ?: ArrayList()
                recommendUser.value = if (refresh) Result(0, list) else Result(1, list)
            } else {
                UserViewUtils.showToast(response.getMsg())
            }
        }
    }
}
