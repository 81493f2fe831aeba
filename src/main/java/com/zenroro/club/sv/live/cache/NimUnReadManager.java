/*
 * One shared instance sums the unread counts of the recent contacts and pushes the totals to its
 * listeners. register() adds or removes a listener; refresh() queries the contacts, splits their
 * unread counts by the RecentContactCache filter, and calls every listener with the result.
 */
package com.zenroro.club.sv.live.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the unread messages of the recent contacts (the filtered ones apart) and tells each
 * registered listener on refresh.
 */
public class NimUnReadManager {
    private static final NimUnReadManager INSTANCE = new NimUnReadManager();
    private final List<FilterListener> listeners = new CopyOnWriteArrayList<>();

    public static NimUnReadManager getInstance() {
        return INSTANCE;
    }

    public void register(FilterListener listener, boolean register) {
        // Removing first means a listener is never held twice; passing false only removes it.
        listeners.remove(listener);
        if (register) listeners.add(listener);
    }

    public void refresh() {
        int unread = 0, filtered = 0;
        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        // With no contact list both totals stay 0, and listeners are still told.
        if (contacts != null) {
            RecentContactCache cache = RecentContactCache.getLazyInstance().getValue();
            for (RecentContact contact : contacts) {
                // For example, contacts with 3 unread (filtered) and 2 unread (not filtered) give
                // unread 2 and filtered 3.
                if (cache.isFiltered(contact.getContactId())) filtered += contact.getUnreadCount();
                else unread += contact.getUnreadCount();
            }
        }
        UnreadCounts counts = new UnreadCounts(unread, filtered, false);
        for (FilterListener listener : listeners) listener.onFilterChanged(counts);
    }
}
