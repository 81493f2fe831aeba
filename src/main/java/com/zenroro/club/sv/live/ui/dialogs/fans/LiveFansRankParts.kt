/*
 * Parts of a room's fans ranking sheet. Each LiveFansRankFragment page, made by create() with its
 * period and room id as arguments, fetches its ranking from the server once its view is set up,
 * fills a FansRankAdapter with the rows and toggles the empty view; a tap on a row passes that
 * user's uid to the callback set by setOnUidClick. RankBottomSheetBehavior is installed on the
 * sheet view through from() and keeps a weak reference to it, so refresh() can ask for a new
 * layout.
 */
package com.zenroro.club.sv.live.ui.dialogs.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LiveFansChildBinding
import app.ui.binding.RankItemBinding
import com.beltetix.hila.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.loopj.android.http.RequestParams
import com.mt.http.bean.HttpBaseResponse
import com.zenroro.club.sv.bean.live.LiveFansRankResponse
import com.zenroro.club.sv.bean.live.LiveFansRankResponse.DataBean.RankUserInfo
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.live.fragment.LiveBaseFragment
import com.zenroro.club.sv.util.ImageLoader
import com.zenroro.club.sv.util.UserViewUtils
import net.config.HttpResponseCallback
import java.lang.ref.WeakReference

/** The fans sheet's behaviour; refresh() lays the sheet out again so it finds the new page's list. */
class RankBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {
    /**
     * Weak, so the behavior does not by itself keep the sheet view alive; only from() sets it.
     */
    private var sheet: WeakReference<V>? = null

    /**
     * Does nothing if the behavior wasn't made by from() or the view has been collected.
     */
    fun refresh() {
        sheet?.get()?.requestLayout()
    }

    companion object {
        fun <V : View> from(view: V): RankBottomSheetBehavior<V> {
            val behavior = RankBottomSheetBehavior<V>()
            behavior.sheet = WeakReference(view)
            (view.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
            return behavior
        }
    }
}

/** One row of the fans ranking: place, avatar, name and score; a tap hands the uid on. */
class FansRankAdapter : BaseQuickAdapter<RankUserInfo, BaseViewHolder>(R.layout.rank_item) {
    override fun convert(helper: BaseViewHolder, item: RankUserInfo) {
        val row = RankItemBinding.bind(helper.itemView)
        // The rank number is shown as text; score_format is shown as the server formatted it.
        row.myRankNum.text = item.rank.toString()
        row.nickName.text = item.nickname
        row.userScore.text = item.score_format
        ImageLoader.loadDefaultImage(row.ivAppface, item.appface)
    }
}

/**
 * One page of the fans ranking (a period, date_type) of a room: its rows from the server, or the
 * empty state when it has none.
 */
class LiveFansRankFragment : LiveBaseFragment() {
    private var onUidClick: ((String) -> Unit)? = null
    private var binding: LiveFansChildBinding? = null

    fun setOnUidClick(callback: ((String) -> Unit)?) {
        onUidClick = callback
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LiveFansChildBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun initView() {
        val rows = FansRankAdapter()
        // The uid is read from the tapped row and turned into text; with no callback set, a tap
        // does nothing.
        rows.setOnItemClickListener { _, _, position -> onUidClick?.invoke(rows.getItem(position).uid.toString()) }
        binding?.liveRankList?.layoutManager = LinearLayoutManager(context)
        binding?.liveRankList?.adapter = rows
        // The empty state shows from the start and stays until a successful response brings rows.
        binding?.emptyView?.visibility = View.VISIBLE
        val params = UserViewUtils.buildUserParams()
        params["roomid"] = arguments?.getString("roomid")
        params["date_type"] = arguments?.getString("date_type")
        HttpApi.sendGet(DomainConfig.withApiHost("/live/room/fans_rank"), RequestParams(params), object : HttpResponseCallback<Any>(LiveFansRankResponse::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                // A response of another type, or one missing data or list, yields no rows; entries
                // without user_info are dropped, so three entries with one lacking user_info give
                // two rows.
                val list = (response as? LiveFansRankResponse)?.data?.list.orEmpty().mapNotNull { it.user_info }
                rows.setNewData(list)
                binding?.emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onPageHide() {}

    override fun onPageShow() {}

    companion object {
        fun create(dateType: String?, roomId: String?, isMaster: Boolean): LiveFansRankFragment {
            val fragment = LiveFansRankFragment()
            fragment.arguments = Bundle().apply {
                putString("date_type", dateType)
                putString("roomid", roomId)
                putBoolean("is_master", isMaster)
            }
            return fragment
        }
    }
}
