/*
 * Shows a recent-contact list that always includes three placeholder entries alongside contacts
 * that pass matches. When the parent class reports contacts, onRecentContactsChanged copies the
 * current list, adds any placeholder missing from contactMap, and appends the matching contacts on
 * the IO dispatcher. It then hands the result to asyncSortAndUpdate. User ids from onUserIdsLoaded
 * go into userIdFlow, which a loop started in onAttach drains to load online status, and each
 * statusLiveData change triggers refreshSort. A popup opened from the sort button switches between
 * the default comparator and the time comparator.
 */
package com.zenroro.club.sv.allmsg

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zenroro.club.sv.chat.EmptyRecentContact
import com.zenroro.club.sv.live.cache.RecentContactCache
import com.zenroro.club.sv.msg.sort.ContactActionListener
import com.zenroro.club.sv.msg.sort.MsgSortPopup
import com.zenroro.club.sv.msg.viewmodel.FriendOnlineViewModel
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.util.Vector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 所有消息
 */
class AllMsgFragment : RecentContactFragment() {

    /**
     * The coroutines below run in this view model's scope, so they are tied to the fragment's
     * ViewModelStore rather than to its view.
     */
    private val viewModel2 by lazy {
        ViewModelProvider(this).get(FriendOnlineViewModel::class.java)
    }

    override fun isFriendsMode(): Boolean {
        return false
    }


    /**
     * Placeholder row whose id comes from SystemMessageConfig and whose account and nick both show
     * the official-message string. The unread count is left to EmptyRecentContact.
     */
    class SystemContact : EmptyRecentContact() {
        override fun getContactId(): String = SystemMessageConfig.getSystemMessageUid()

        override fun getFromAccount(): String = UserViewUtils.getString4(R.string.official_msg)

        override fun getFromNick(): String = UserViewUtils.getString4(R.string.official_msg)

        override fun getUnreadCount(): Int = super.getUnreadCount()
    }

    /**
     * Placeholder with the fixed id "10011". onRecentContactsChanged looks it up under the same
     * literal, so the two values must stay equal.
     */
    class InteractiveContact : EmptyRecentContact() {
        override fun getContactId(): String = "10011"

        override fun getFromAccount(): String = UserViewUtils.getString4(R.string.interactive_message)

        override fun getFromNick(): String = UserViewUtils.getString4(R.string.interactive_message)

        override fun getUnreadCount(): Int = super.getUnreadCount()
    }

    /**
     * Placeholder with the fixed id "123460". It must match the literal used for the contactMap
     * lookup in onRecentContactsChanged.
     */
    class PeopleContact : EmptyRecentContact() {
        override fun getContactId(): String = "123460"

        override fun getFromAccount(): String = UserViewUtils.getString4(R.string.want_to_know_people)

        override fun getFromNick(): String = UserViewUtils.getString4(R.string.want_to_know_people)

        override fun getUnreadCount(): Int = super.getUnreadCount()
    }

    /**
     * The ids are sent into userIdFlow, where the loop launched in onAttach receives them.
     */
    override fun onUserIdsLoaded(userIds: List<String>) {
        super.onUserIdsLoaded(userIds)
        viewModel2.viewModelScope.launch {
            userIdFlow.send(userIds)
        }
    }

    /**
     * A single instance of each placeholder means the list and contactMap always refer to the same
     * object for that id.
     */
    private val systemContact = SystemContact()
    private val interactiveContact = InteractiveContact()
    private val peopleContact = PeopleContact()

    override fun onRecentContactsChanged(recentContacts: List<RecentContact>) {
        super.onRecentContactsChanged(recentContacts)
        viewModel2.viewModelScope.launch {

            // Both lists are copied into Vectors before the flow runs, so the IO-side work never
            // iterates the fragment's own list or the caller's list.
            val currentItems = Vector<RecentContact>().apply { addAll(this@AllMsgFragment.recentContacts) }
            val noFilterContacts = Vector<RecentContact>(recentContacts)

            val flow = flow {
                val systemItem = contactMap[SystemMessageConfig.getSystemMessageUid()]
                val interactiveItem = contactMap["10011"]
                val peopleItem = contactMap["123460"]
                // A placeholder is added only when contactMap has no entry for its id, so repeated
                // calls do not add it twice.
                if (systemItem == null) {
                    currentItems.add(systemContact)
                    contactMap[systemContact.contactId] = systemContact
                }
                if (interactiveItem == null) {
                    currentItems.add(interactiveContact)
                    contactMap[interactiveContact.contactId] = interactiveContact
                }
                if (peopleItem == null) {
                    currentItems.add(peopleContact)
                    contactMap[peopleContact.contactId] = peopleContact
                }
                // Each incoming contact that passes matches is placed into currentItems by
                // putContact, and any other contact is skipped.
                for (contact in noFilterContacts) {
                    if (matches(contact)) {
                        Log.d("测试打招呼","进入,内容为${contact.content}")
                        putContact(contact, currentItems)
                    } else {
                        Log.d("测试打招呼","未添加")
                    }
                }
                emit(currentItems)
            }.flowOn(Dispatchers.IO)
            // Collection happens in the launching context, so sorting starts only after the IO
            // work has emitted.
            flow.collect { tempList ->
                asyncSortAndUpdate(getCurrentComparator(), tempList)
            }
        }
    }

    /**
     * This returns true only when isShowId accepts the id and the cache does not report it as a
     * friend or sent contact. A shown id that belongs to a friend therefore gives false.
     */
    override fun matches(recentContact: RecentContact): Boolean {
        return if (SystemMessageConfig.isShowId(recentContact.contactId) && !RecentContactCache.getLazyInstance().value.isFriendOrSent(recentContact.contactId)) {
            true
        } else {
            false
        }
    }

    override fun onTotalContactsChanged(totalContact: List<RecentContact>) {
        super.onTotalContactsChanged(totalContact)
        // The list is cleared, then refiltered, and then rebuilt through onRecentContactsChanged.
        // The first call after isCanLoadMore is set passes true and resets it, so later calls pass
        // false.
        clearAllContacts()

        if (isCanLoadMore) {
            filterOnlineOrFriendsData(true, totalContact)
            isCanLoadMore = false
        } else {
            filterOnlineOrFriendsData(false, totalContact)
        }
        onRecentContactsChanged(totalContact)
    }

    /**
     * The popup is lazy because requireContext needs the fragment to be attached. It is built on
     * the first click of the sort button.
     */
    private val adapter by lazy {
        MsgSortPopup(isLive(), requireContext(), listener, false)
    }

    /**
     * The primary action selects the default comparator and the secondary action selects the time
     * comparator. Each then calls handleData(0, 0, ...) and re-sorts the current list. The
     * tertiary action does nothing.
     */
    private val listener = object : ContactActionListener {
        override fun onPrimaryAction() {
            setSortComparator(defaultComparator)
            handleData(0, 0, recentContacts)
            asyncSortAndUpdate(getCurrentComparator(), recentContacts)
        }

        override fun onSecondaryAction() {
            setSortComparator(timeComparator)
            handleData(0, 0, recentContacts)
            asyncSortAndUpdate(getCurrentComparator(), recentContacts)
        }

        override fun onTertiaryAction() {
        }
    }

    companion object {
        /**
         * The live flag is stored in the arguments Bundle under the key from FragmentArgKeys.
         */
        fun newInstance(isLiveKey: Boolean): AllMsgFragment {
            return AllMsgFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(FragmentArgKeys.isLiveKey(), isLiveKey)
                arguments = bundle
            }
        }
    }

    override fun onUserVisible() {
    }

    override fun onUserInvisible() {

    }

    override fun initViews() {
        super.initViews()
        // The sort popup is shown centred over the activity window's decor view.
        fragmentBinding.searchSort.setOnClickListener {
            adapter.showAtLocation(activity?.window?.decorView, Gravity.CENTER, 0, 0)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every status update re-sorts the list, and this fragment is the lifecycle owner for the
        // observer.
        viewModel2.statusLiveData.observe(this) {
            refreshSort()
        }
        viewModel2.viewModelScope.launch {
            // Lists are taken one at a time from userIdFlow, with a one-second wait after each
            // status load.
            for (list in userIdFlow) {
                viewModel2.loadOnlineStatus(list)
                delay(1 * 1000L)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
