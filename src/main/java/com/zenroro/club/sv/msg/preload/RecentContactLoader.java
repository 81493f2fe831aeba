package com.zenroro.club.sv.msg.preload;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zenroro.club.sv.live.cache.RecentContactCache;

import java.util.List;

/**
 * Keeps the last loaded recent contacts in the shared cache, for screens that show them without
 * querying IM again.
 */
public class RecentContactLoader {
    public static void updateTopContacts(List<RecentContact> contacts) {
        List<RecentContact> cached = RecentContactCache.getLazyInstance().getValue().getRecentContacts();
        synchronized (cached) {
            cached.clear();
            cached.addAll(contacts);
        }
    }
}
