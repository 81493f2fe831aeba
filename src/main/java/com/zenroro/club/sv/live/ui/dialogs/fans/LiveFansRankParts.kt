package com.zenroro.club.sv.live.ui.dialogs.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.LiveFansChildBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenroro.club.sv.live.fragment.LiveBaseFragment
import java.lang.ref.WeakReference

/** The fans sheet's behaviour; refresh() lays the sheet out again so it finds the new page's list. */
class RankBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {
    private var sheet: WeakReference<V>? = null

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

/** One page of the fans ranking (a period, date_type) of a room; shows the empty state until it has rows. */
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
        binding?.emptyView?.visibility = View.VISIBLE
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
