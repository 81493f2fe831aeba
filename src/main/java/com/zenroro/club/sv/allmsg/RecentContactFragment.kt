/*
 * Shows recent conversations in a RecyclerView backed by recentContacts, with contactMap indexing
 * the same rows by contactId. MsgViewModel's LiveData calls onTotalContactsChanged and
 * onRecentContactsChanged, which are open hooks for subclasses. Subclasses filter with matches,
 * add rows through filterOnlineOrFriendsData or putContact, then call refreshSort. Sorting takes
 * turns under a mutex: each turn copies the list, sorts the copy off the main thread and writes it
 * back before notifying the adapter. The list-editing helpers do not notify the adapter
 * themselves, except clearAllContacts.
 */
package com.zenroro.club.sv.allmsg

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageFragmentBinding
import com.beltetix.hila.R
import com.bumptech.glide.Glide
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.zenroro.club.sv.common.bean.UserLoginInfo
import com.zenroro.club.sv.msg.activity.OfficialMsgActivity
import com.zenroro.club.sv.msg.activity.RecommendStrangersActivity
import com.zenroro.club.sv.msg.viewmodel.MsgViewModel
import com.zenroro.club.sv.session.msg.SessionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap

/**
 * The messages list: the recent conversations that the subclass keeps (matches), sorted by the
 * chosen comparator. A tap opens the chat, or the official messages / recommended strangers for
 * their fixed rows.
 */
abstract class RecentContactFragment : BaseLiveFragment() {
    /**
     * Assigned in createContentView, so initViews and anything touching views must run after it.
     */
    lateinit var fragmentBinding: MessageFragmentBinding
    private val msgViewModel by lazy { ViewModelProvider(this).get(MsgViewModel::class.java) }

    /** Ids of the users whose conversations were loaded, for the subclass's status lookups. */
    val userIdFlow = Channel<List<String>>(Channel.CONFLATED)
    /**
     * Keyed by contactId, so it holds at most one contact per conversation, the latest one put.
     */
    val contactMap: MutableMap<String, RecentContact> = ConcurrentHashMap()
    val recentContacts = Vector<RecentContact>()
    private val adapter = ContactAdapter()
    /**
     * Lets only one asyncSortAndUpdate run its copy, sort and write-back at a time.
     */
    private val sortTurns = Mutex()

    /** Unread conversations first, then the newest. */
    val defaultComparator: Comparator<RecentContact> = Comparator { a, b ->
        if ((a.unreadCount > 0) != (b.unreadCount > 0)) (if (a.unreadCount > 0) -1 else 1) else b.time.compareTo(a.time)
    }
    /**
     * Orders by time alone, newest first, ignoring unread counts.
     */
    val timeComparator: Comparator<RecentContact> = Comparator { a, b -> b.time.compareTo(a.time) }

    /**
     * The explicit getCurrentComparator() below would clash on the JVM with this property's
     * generated getter. The rename frees that name.
     */
    @get:JvmName("currentComparatorValue")
    @set:JvmName("currentComparatorValue")
    var currentComparator: Comparator<RecentContact> = defaultComparator

    fun getCurrentComparator(): Comparator<RecentContact> = currentComparator

    /**
     * Only stores the comparator. The order changes at the next refreshSort.
     */
    fun setSortComparator(comparator: Comparator<RecentContact>) {
        currentComparator = comparator
    }

    /** True until the first full list has been shown. */
    @get:JvmName("canLoadMoreValue")
    @set:JvmName("canLoadMoreValue")
    var canLoadMore = true

    /**
     * A property named isCanLoadMore gets the setter setCanLoadMore, which would clash with
     * canLoadMore's own setter. That is why canLoadMore's accessors are renamed.
     */
    var isCanLoadMore: Boolean
        get() = canLoadMore
        set(value) {
            canLoadMore = value
        }

    abstract fun isFriendsMode(): Boolean

    abstract fun matches(recentContact: RecentContact): Boolean

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = MessageFragmentBinding.inflate(inflater, container, false)
        return fragmentBinding.root
    }

    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed.
     * onContactsLoading runs before loadFriendList, so a subclass can show its loading state
     * before results arrive.
     */
    override fun initViews() {
        fragmentBinding.lvMessages.layoutManager = LinearLayoutManager(requireContext())
        fragmentBinding.lvMessages.adapter = adapter
        msgViewModel.contactsLiveData.observe(viewLifecycleOwner) { onTotalContactsChanged(it) }
        msgViewModel.recentContactsLiveData.observe(viewLifecycleOwner) { onRecentContactsChanged(it) }
        msgViewModel.observeMessages(true)
        onContactsLoading()
        msgViewModel.loadFriendList()
    }

    override fun onDestroyView() {
        // Undoes the observeMessages(true) made in initViews.
        msgViewModel.observeMessages(false)
        super.onDestroyView()
    }

    open fun onContactsLoading() {
    }

    open fun onUserIdsLoaded(userIds: List<String>) {
    }

    open fun onRecentContactsChanged(recentContacts: List<RecentContact>) {
    }

    open fun onTotalContactsChanged(totalContact: List<RecentContact>) {
        // Passes the contactIds in list order. Duplicates are kept.
        onUserIdsLoaded(totalContact.map { it.contactId })
    }

    fun getDataSource(): List<RecentContact> = recentContacts

    /** Puts the contact into items, replacing the row of the same conversation. */
    fun putContact(contact: RecentContact, items: MutableList<RecentContact>) {
        // The replaced row moves to the end. For example, putting a new B into [A, B, C] gives [A,
        // C, B].
        items.removeAll { it.contactId == contact.contactId }
        items.add(contact)
        contactMap[contact.contactId] = contact
    }

    fun clearAllContacts() {
        recentContacts.clear()
        contactMap.clear()
        adapter.notifyDataSetChanged()
    }

    /** Adds the kept contacts of items, before the current rows or after them. */
    fun filterOnlineOrFriendsData(isInsertHead: Boolean, items: List<RecentContact>) {
        // Each kept contact first drops any existing row of its conversation, so a conversation is
        // never listed twice. With isInsertHead, the kept rows go to index 0 in their own order.
        // Nothing is redrawn until a sort or notify.
        val kept = items.filter { matches(it) }
        kept.forEach { contact -> recentContacts.removeAll { it.contactId == contact.contactId } }
        if (isInsertHead) recentContacts.addAll(0, kept) else recentContacts.addAll(kept)
        kept.forEach { contactMap[it.contactId] = it }
    }

    /** Re-indexes the given rows (from..to, or all when both are 0) by their conversation id. */
    fun handleData(from: Int, to: Int, items: List<RecentContact>) {
        // subList is half-open: from 2 and to 5 re-index items 2, 3 and 4. An out-of-range pair
        // throws. Only contactMap changes, not recentContacts.
        val rows = if (from == 0 && to == 0) items else items.subList(from, to)
        rows.forEach { contactMap[it.contactId] = it }
    }

    fun refreshSort() {
        // Passes recentContacts itself. The copy made inside the lock is what keeps the clear
        // below from emptying the source.
        asyncSortAndUpdate(currentComparator, recentContacts)
    }

    /** Sorts a copy of items off the main thread, then shows it. Calls show in their order, each copying items at its turn. */
    fun asyncSortAndUpdate(comparator: Comparator<RecentContact>, items: List<RecentContact>) {
        // viewModelScope runs on the main thread, so the clear, refill and notify below happen
        // there. Only the sort itself moves off it.
        msgViewModel.viewModelScope.launch {
            sortTurns.withLock {
                val copy = ArrayList(items)
                // sortedWith is stable, so contacts that compare equal keep their copied order.
                val sorted = withContext(Dispatchers.Default) { copy.sortedWith(comparator) }
                recentContacts.clear()
                recentContacts.addAll(sorted)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun open(contact: RecentContact) {
        val context = requireContext()
        // The official-messages and recommended-strangers ids get their own screens. Every other
        // id opens a one-to-one chat.
        when (contact.contactId) {
            SystemMessageConfig.getSystemMessageUid() -> startActivity(Intent(context, OfficialMsgActivity::class.java))
            SystemMessageConfig.STRANGER_UID -> startActivity(Intent(context, RecommendStrangersActivity::class.java))
            else -> SessionHelper.startP2pChat(context, contact.contactId, null, name(contact))
        }
    }

    /**
     * fromNick is used only when the last message came from someone other than the logged-in user.
     * For example, with own uid 7 and fromAccount "7", it is skipped. After that comes the
     * helper's display name, then an empty string.
     */
    private fun name(contact: RecentContact): String =
        (if (contact.fromAccount != UserLoginInfo.getInstance().uid.toString()) contact.fromNick else null)
            ?: UserInfoHelper.getUserDisplayName(contact.contactId) ?: ""

    private inner class ContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_contact, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val contact = recentContacts[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.item_recent_contact_name).text = name(contact)
            view.findViewById<TextView>(R.id.item_recent_contact_content).text =
                if (contact.recentMessageId == null) contact.content else SessionHelper.getRecentText(contact)
            val unread = view.findViewById<TextView>(R.id.item_recent_contact_unread)
            unread.visibility = if (contact.unreadCount > 0) View.VISIBLE else View.GONE
            // The count is set even when hidden, so a recycled row never keeps another
            // conversation's number.
            unread.text = contact.unreadCount.toString()
            val face = UserInfoHelper.getUserAppface(contact.contactId)
            val avatar = view.findViewById<ImageView>(R.id.item_recent_contact_avatar)
            if (face != null) {
                Glide.with(view).load(face).into(avatar)
            } else {
                // Clearing cancels any pending Glide load for this recycled view, so it cannot
                // later overwrite the placeholder.
                Glide.with(view).clear(avatar)
                avatar.setImageResource(R.drawable.nim_message_item_right)
            }
            // The listener captures this row's contact. A recycled view gets a new listener on
            // each bind.
            view.setOnClickListener { open(contact) }
        }

        override fun getItemCount(): Int = recentContacts.size
    }
}
