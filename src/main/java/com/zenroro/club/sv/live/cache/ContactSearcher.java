/*
 * Searches a supplied list of recent sessions for contacts whose display name or remark contains a
 * key, within a 30-day window. The first pass keeps sessions no older than recentWindowMs. The
 * second looks up avatar, title name and remark for each kept session and builds a result item for
 * each match. Remarks come from RecentContactCache's contactItems, so a search only finds remarks
 * already stored there. One instance is built lazily by Holder and reached through
 * Companion.getInstance().
 */
package com.zenroro.club.sv.live.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import lib.contact.model.RecentContactItem;

public final class ContactSearcher {
    public static final Companion Companion = new Companion();
    private static final Lazy<ContactSearcher> lazyInstance$delegate = LazyKt.lazy(Holder.INSTANCE);
    // 只搜索30天内的会话
    private final long recentWindowMs;

    private ContactSearcher() {
        // 30 days × 24 h × 3600 s × 1000 ms = 2,592,000,000 ms.
        recentWindowMs = 2592000000L;
    }

    // 给定联系人列表， 搜索最近会话
    public final List<RecentContactItem> searchRecentContacts(String searchKey, List<? extends RecentContact> queryRecentContactsBlock) {
        List<RecentContactItem> results;
        // An empty or null key returns an empty list without reading the contact list.
        if (TextUtils.isEmpty(searchKey)) {
            results = new ArrayList<>();
        } else {
            results = new ArrayList<>();
            ArrayList<RecentContact> recentList = new ArrayList<>();
            Iterator<? extends RecentContact> contactIterator = queryRecentContactsBlock.iterator();

            while(contactIterator.hasNext()) {
                RecentContact it = contactIterator.next();
                // The bound is inclusive: a session exactly 30 days old is kept. The clock is read
                // again for each session.
                if (System.currentTimeMillis() - it.getTime() <= recentWindowMs) {
                    recentList.add(it);
                }
            }

            Iterator<RecentContact> recentIterator = recentList.iterator();

            while(recentIterator.hasNext()) {
                RecentContact contact = recentIterator.next();
                // The avatar is looked up for every session in the window, including ones that do
                // not match.
                String imgUrl = getAvatarUrl(contact.getContactId());
                String name = getTitleName(contact.getContactId());
                String remark = getRemark(contact.getContactId());
                // Matching is case-sensitive, and blank names or remarks are skipped. For example
                // key "an" matches "Jan" but not "JAN", and it also matches through the remark
                // when the name does not.
                if ((name != null && !StringsKt.isBlank(name) && StringsKt.contains(name, searchKey, false))
                        || (remark != null && !StringsKt.isBlank(remark) && StringsKt.contains(remark, searchKey, false))) {
                    RecentContactItem recentContact = new RecentContactItem(contact.getContactId(), imgUrl, name, remark);
                    results.add(recentContact);
                }
            }
        }

        return results;
    }

    private String getTitleName(String accountId) {
        return UserInfoHelper.getUserTitleName(accountId, SessionTypeEnum.P2P);
    }

    private String getAvatarUrl(String accountId) {
        return UserInfoHelper.getUserAppface(accountId);
    }

    private String getRemark(String accountId) {
        return RecentContactCache.Companion.getInstance().getRemarkName(accountId);
    }

    public static final Lazy<ContactSearcher> getLazyInstance() {
        return lazyInstance$delegate;
    }

    /**
     * Supplies the single instance to the lazy delegate on first use.
     */
    static final class Holder extends Lambda<ContactSearcher> implements Function0<ContactSearcher> {

        public static final Holder INSTANCE = new Holder();

        Holder() {
            super(0);
        }

        public final ContactSearcher invoke() {
            return new ContactSearcher();
        }
    }

    public static final class Companion {
        private Companion() {}

        public final ContactSearcher getInstance() {
            return ContactSearcher.getLazyInstance().getValue();
        }


    }
}
