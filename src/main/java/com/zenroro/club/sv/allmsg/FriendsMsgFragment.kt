/*
 * Shows the friends-mode recent contact list together with a horizontal strip of close friends.
 * Contacts are kept only when the cache puts them in the greet list or marks them friend-or-sent,
 * and they are re-sorted with whichever comparator the sort popup last chose. The strip is filled
 * from CloseFriendsViewModel LiveData. User ids that arrive are sent into userIdFlow, and a loop
 * started in onAttach reads them and asks the view model for friends by those ids. Contact changes
 * are merged into a copy of the data source on Dispatchers.Default, and the result is passed to
 * asyncSortAndUpdate.
 */
package com.zenroro.club.sv.allmsg

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.zenroro.club.sv.bean.CloseFriends
import com.zenroro.club.sv.msg.activity.ContactListActivity
import com.zenroro.club.sv.msg.newmsg.adapter.MsgFriendsAdapter
import com.zenroro.club.sv.live.cache.RecentContactCache
import com.zenroro.club.sv.msg.sort.ContactActionListener
import com.zenroro.club.sv.msg.sort.MsgSortPopup
import com.zenroro.club.sv.msg.viewmodel.CloseFriendsViewModel
import com.zenroro.club.sv.session.msg.SessionHelper
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.util.Vector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FriendsMsgFragment : RecentContactFragment() {

    /**
     * Lazy, so the ViewModelProvider lookup runs on first use, which is onAttach. The view model
     * is scoped to this fragment.
     */
    private val viewModel3 by lazy {
        ViewModelProvider(this).get(CloseFriendsViewModel::class.java)
    }

    /**
     * This one list is shared by the adapter, the item decoration and the click listener. The
     * closeFriendsLiveData observer clears and refills it in place, so adapter positions index
     * straight into it.
     */
    private val friendsList = mutableListOf<CloseFriends>()
    private val friendsAdapter = MsgFriendsAdapter(friendsList)

    private val contactComparator = FriendsContactComparator()

    companion object {
        // Stores isLive under BaseLiveFragment.ARG_KEY, and the sort popup later reads isLive.
        fun newInstance(isLive: Boolean): FriendsMsgFragment {
            return FriendsMsgFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(BaseLiveFragment.ARG_KEY, isLive)
                }
            }
        }
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached. The popup is built on
     * the first tap of searchSort.
     */
    private val popupWindow by lazy {
        MsgSortPopup(isLive, requireContext(), popupListener, true)
    }

    /**
     * Each action swaps currentComparator and re-sorts getDataSource(). The secondary and tertiary
     * actions call handleData(0, 0, ...) on the data source before sorting, and the primary action
     * does not.
     */
    private val popupListener = object : ContactActionListener {
        override fun onPrimaryAction() {
            currentComparator = defaultComparator
            asyncSortAndUpdate(currentComparator, getDataSource())
        }

        override fun onSecondaryAction() {
            currentComparator = timeComparator
            handleData(0, 0, getDataSource())
            asyncSortAndUpdate(currentComparator, getDataSource())
        }

        override fun onTertiaryAction() {
            currentComparator = contactComparator
            handleData(0, 0, getDataSource())
            asyncSortAndUpdate(currentComparator, getDataSource())
        }
    }

    /**
     * Sorts in this order: the system message uid first, then contact "10011", then greeted before
     * not greeted, then more unread first, then newest time first. For example, if A and B are
     * both greeted and A has 3 unread while B has 5, compare(A, B) returns 1 and B goes first.
     */
    private class FriendsContactComparator : Comparator<RecentContact> {
        override fun compare(o1: RecentContact, o2: RecentContact): Int {
            // 优先级：系统消息 -> 10011 -> 其他消息
            if ((o1.contactId == SystemMessageConfig.getSystemMessageUid() || o1.contactId == "10011")
                && (o2.contactId == SystemMessageConfig.getSystemMessageUid() || o2.contactId == "10011")) {
                return 0
            } else if (o1.contactId == SystemMessageConfig.getSystemMessageUid()) {
                return -1
            } else if (o2.contactId == SystemMessageConfig.getSystemMessageUid()) {
                return 1
            } else if (o1.contactId == "10011") {
                return -1
            } else if (o2.contactId == "10011") {
                return 1
            }

            // The cache is fetched again on every compare call, so the order follows whatever the
            // cache holds at sort time.
            val isGreeted1 = RecentContactCache.getLazyInstance().value.isGreeted(o1.contactId)
            val isGreeted2 = RecentContactCache.getLazyInstance().value.isGreeted(o2.contactId)

            // 如果一方已打招呼，一方未打招呼，将已打招呼的排在前面
            if (isGreeted1 != isGreeted2) {
                return if (!isGreeted1) 1 else -1
            }

            // 如果打招呼状态相同，则按未读数降序排列
            val unreadCount1 = RecentContactCache.getLazyInstance().value.getUnreadCount(o1.contactId)
            val unreadCount2 = RecentContactCache.getLazyInstance().value.getUnreadCount(o2.contactId)
            if (unreadCount1 != unreadCount2) {
                return if (unreadCount1 > unreadCount2) -1 else 1
            }

            // 如果未读数相同，则按最近消息时间降序排列
            val timeDiff = o1.time - o2.time
            return when {
                timeDiff > 0 -> -1 // o1 时间更晚，o1 排在前面
                timeDiff < 0 -> 1  // o2 时间更晚，o2 排在前面
                else -> 0          // 时间相同，顺序不变
            }
        }
    }
    /**
     * Adds 15dp on the left of every item. Only the item at the last index of friendsList also
     * gets 15dp on the right.
     */
    private class FriendsItemDecoration(
        private val recyclerView: RecyclerView,
        private val fragment: FriendsMsgFragment
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)
            outRect.left = ScreenUtil.dip2px(15f)
            //最后一个人要右边留出15dp的间距
            if (fragment.friendsList.isNotEmpty() && position == fragment.friendsList.size - 1) {
                outRect.right = ScreenUtil.dip2px(15f)
            }
        }

    }

    private class FriendsItemClickListener(
        private val recyclerView: RecyclerView,
        private val fragment: FriendsMsgFragment
    ) : BaseQuickAdapter.OnItemClickListener {

        /**
         * Positions at or past the end of friendsList are ignored. Type 0 opens a one-to-one chat
         * using the uid as a string and the nickname. Type 1 opens ContactListActivity. Any other
         * type does nothing.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
            if (position >= fragment.friendsList.size) {
                return
            }
            val item = fragment.friendsList[position]
            when (item.type) {
                0 -> {
                    SessionHelper.startP2pChat(recyclerView.context, item.uid.toString(), null, item.nickname)
                }
                1 -> {
                    fragment.startActivity(Intent(fragment.activity, ContactListActivity::class.java))
                }
            }
        }

    }

    // 更新好友列表
    private fun updateFriends(items: List<CloseFriends>) {
        // The strip becomes visible only once friend data has arrived.
        fragmentBinding.lvFriends.visibility = View.VISIBLE
        friendsAdapter.replaceData(items)
    }

    /**
     * Sets up the sort button, the horizontal layout, the decoration and the click listener, then
     * attaches the adapter last.
     */
    override fun initViews() {
        super.initViews()
        fragmentBinding.searchSort.setOnClickListener {
            // 先获取 DecorView
            val decorView = activity?.window?.decorView
            popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0)
        }
        val recyclerView = fragmentBinding.lvFriends
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.addItemDecoration(FriendsItemDecoration(recyclerView, this))
        recyclerView.layoutManager = layoutManager
        // 添加item click事件
        friendsAdapter.setOnItemClickListener(FriendsItemClickListener(recyclerView, this))
        recyclerView.adapter = friendsAdapter
    }

    override fun onUserInvisible() {
    }

    override fun onUserVisible() {
    }

    override fun isFriendsMode(): Boolean {
        return true
    }

    override fun onContactsLoading() {
        super.onContactsLoading()
        // Every contact load also reloads the close friends strip.
        viewModel3.loadCloseFriends()
    }

    override fun onUserIdsLoaded(userIds: List<String>) {
        super.onUserIdsLoaded(userIds)
        // The ids go into userIdFlow, where the loop started in onAttach consumes them. The
        // delay(100) after send only holds up the end of this coroutine.
        viewModel3.viewModelScope.launch {
            userIdFlow.send(userIds)
            delay(100)
        }
    }

    override fun onRecentContactsChanged(recentContacts: List<RecentContact>) {
        super.onRecentContactsChanged(recentContacts)
        viewModel3.viewModelScope.launch {
            // The current data source is copied into a new Vector, so the matching and putContact
            // work on Dispatchers.Default changes the copy and not the live list. The collect runs
            // on the viewModelScope dispatcher, which is the main thread.
            val dataList = Vector<RecentContact>()
            dataList.addAll(getDataSource())
            val vector = Vector(recentContacts)
            flow {
                // 遍历处理items
                vector.forEach { item ->
                    if (matches(item)) {
                        putContact(item, dataList)
                    }
                }

                emit(dataList) // 发射最终的 dataSource
            }.flowOn(Dispatchers.Default)
                .collect { finalList ->
                    // 收集发射的 dataSource
                    asyncSortAndUpdate(currentComparator, finalList)
                }
        }
    }

    /**
     * All contacts are cleared and filtered again. Items are inserted at the head only while
     * canLoadMore is true, and that flag is cleared after the first such pass. The list is then
     * merged and sorted through onRecentContactsChanged.
     */
    override fun onTotalContactsChanged(recentContacts: List<RecentContact>) {
        super.onTotalContactsChanged(recentContacts)
        clearAllContacts()
        if (canLoadMore) {
            filterOnlineOrFriendsData(isInsertHead = true, items = recentContacts)
            canLoadMore = false
        } else {
            filterOnlineOrFriendsData(isInsertHead = false, items = recentContacts)
        }

        onRecentContactsChanged(recentContacts)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //在 ViewModel 的 LiveData上监听数据变化，并在数据变化时更新 UI
        viewModel3.statusLiveData.observe(this, Observer { _ ->
            refreshSort()
        })
        viewModel3.closeFriendsLiveData.observe(this, Observer { item ->
            friendsList.clear()
            friendsList.addAll(item)
            updateFriends(friendsList)
        })
        // Takes each batch of ids from userIdFlow and loads friends for it, then waits 1000 ms
        // before taking the next batch, so bursts of batches are spaced out.
        viewModel3.viewModelScope.launch {
            for (userIds in userIdFlow) {
                viewModel3.loadFriendsByUids(userIds)
                delay(1000)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A contact passes when the cache has it in the greet list or marks it as friend-or-sent. All
     * other contacts are left out of this list.
     */
    override fun matches(item: RecentContact): Boolean {
        if (RecentContactCache.getLazyInstance().value.isInGreetList(item.contactId) ||
                RecentContactCache.getLazyInstance().value.isFriendOrSent(item.contactId)) {
            return true
        }
        return false
    }
}
