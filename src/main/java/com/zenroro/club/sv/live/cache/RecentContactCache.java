/*
 * In-memory store for contact state, built lazily by Holder and reached through
 * Companion.getInstance(). contactMap, keyed by uid, holds top flag, unread count and update time.
 * It is fed by mergeContacts and mergeContactsSimple and read by getUnreadCount, isTopFlagged and
 * isExpired. contactItems is a separate list holding remark names, fed by setContactItems and
 * updateRemark and read by getRemarkName. The uid lists are replaced through their setters and
 * checked with contains. No method locks, so concurrent callers must coordinate themselves.
 */
package com.zenroro.club.sv.live.cache;

import android.util.Log;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lib.contact.model.ContactItem;

/**
 * 最近联系人缓存管理类（单例）
 * 
 * 负责：
 * 1. 缓存各类uid列表
 * 2. 缓存每个uid对应的ContactItem
 * 3. 管理各种状态标记（打招呼、好友、过滤等）
 * 4. 缓存最近会话列表
 * 
 */
public final class RecentContactCache {
    
    // ==================== 单例实现 ====================
    
    private static final Lazy<RecentContactCache> instance$delegate = LazyKt.lazy(RecentContactCache.Holder.INSTANCE);
    
    /**
     * The only path to the lazily built instance.
     */
    public static final RecentContactCache.Companion Companion = new RecentContactCache.Companion();
    
    /**
     * Only Holder builds an instance.
     */
    private RecentContactCache() {
    }
    
    public static final Lazy<RecentContactCache> getLazyInstance() {
        return instance$delegate;
    }
    
    public static final class Companion {
        
        public final RecentContactCache getInstance() {
            return RecentContactCache.getLazyInstance().getValue();
        }
        
        private Companion() {}
    }
    
    static final class Holder extends Lambda<RecentContactCache> implements Function0<RecentContactCache> {
        
        public static final RecentContactCache.Holder INSTANCE = new RecentContactCache.Holder();
        
        public final RecentContactCache invoke() {
            return new RecentContactCache();
        }
        
        Holder() {
            super(0);
        }
    }
    
    // ==================== 核心缓存数据 ====================
    
    /** 已打招呼的uid列表 */
    private final List<String> greetUids = new ArrayList<>();
    
    /** 打招呼列表 */
    private final List<String> greetList = new ArrayList<>();
    
    /** 过滤uid列表 */
    private final List<String> filterUids = new ArrayList<>();
    
    // ==================== 状态标记列表 ====================
    
    /** 联系人缓存Map，key=uid，value=ContactItem */
    private final Map<String, ContactItem> contactMap = new LinkedHashMap<>();
    
    /** 联系人备注列表（用于搜索） */
    private final List<ContactItem> contactItems = new ArrayList<>();
    
    /** 好友uid列表 */
    private List<String> friendUids = new ArrayList<>();
    
    /** 已发送打招呼的uid列表 */
    private List<String> sendGreetUids = new ArrayList<>();
    
    /** 最近会话列表 */
    private final LinkedList<RecentContact> recentContacts = new LinkedList<>();
    
    // ==================== 核心方法 ====================
    
    /** 
     * 合并联系人信息（未读数等），并刷新时间
     */
    public final void mergeContacts(List<ContactItem> friends) {
        // A null list is ignored. A new uid stores the passed object itself, stamped with the
        // current time. For a known uid, only top flag and unread count are copied and the time is
        // refreshed. For example a stored unread of 3 merged with 0 becomes 0. If a uid appears
        // twice in one list, the later entry overwrites the earlier one.
        if (friends != null) {
            Iterator<ContactItem> iterator = friends.iterator();
            while (iterator.hasNext()) {
                ContactItem friend = iterator.next();
                // The uid is the map key; insertion order is kept, and a re-merged uid keeps its
                // original position.
                ContactItem exist = this.contactMap.get(friend.getUid());
                if (exist == null) {
                    // 新增联系人，设置时间戳
                    friend.setUpdateTime(System.currentTimeMillis());
                    this.contactMap.put(friend.getUid(), friend);
                } else {
                    // 已存在，更新字段和未读数，并刷新时间戳
                    exist.setTopFlag(friend.getTopFlag());
                    exist.setUnreadCount(friend.getUnreadCount());
                    // 更新时间戳（用于过期判断）
                    exist.setUpdateTime(System.currentTimeMillis());
                }
            }
        }
    }
    
    /** 
     * 设置打招呼列表
     * 
     * @param list 打招呼列表
     */
    public final void setGreetList(List<String> list) {
        // Copies the elements, so later changes to the caller's list do not reach the cache; null
        // just empties it.
        this.greetList.clear();
        if (list != null) {
            this.greetList.addAll(list);
        }
    }
    
    /** 
     * 设置过滤名单
     * 
     * @param uids uid列表
     */
    public final void setFilterUids(List<String> uids) {
        this.filterUids.clear();
        if (uids != null) {
            this.filterUids.addAll(uids);
        }
    }
    
    /** 
     * 合并联系人列表（不更新未读数，不清空旧数据）
     * 
     * @param list 联系人列表
     */
    public final void mergeContactsSimple(List<ContactItem> list) {
        // Same as mergeContacts except the stored unread count of a known uid is kept. A new uid
        // still brings whatever unread count its item carries.
        if (list != null) {
            Iterator<ContactItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                ContactItem item = iterator.next();
                ContactItem exist = this.contactMap.get(item.getUid());
                if (exist == null) {
                    // 新增联系人，设置时间戳
                    item.setUpdateTime(System.currentTimeMillis());
                    this.contactMap.put(item.getUid(), item);
                } else {
                    // 已存在，更新字段，并刷新时间戳（不影响未读数）
                    exist.setTopFlag(item.getTopFlag());
                    // 更新时间戳（用于过期判断）
                    exist.setUpdateTime(System.currentTimeMillis());
                }
            }
        }
    }
    
    /**
     * 设置所有联系人
     */
    public final void setContactItems(List<ContactItem> items) {
        // Replaces the whole remark list; null leaves it empty.
        this.contactItems.clear();
        if (items != null) {
            this.contactItems.addAll(items);
        }
    }
    
    /**
     * 更新某个联系人的备注名
     */
    public final void updateRemark(String uid, String remarkName) {
        // Linear scan for the first item whose uid equals the given one; a null uid matches a null
        // uid.
        Iterator<ContactItem> iterator = this.contactItems.iterator();
        ContactItem found;
        while(true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            ContactItem item = iterator.next();
            if (Intrinsics.areEqual(item.getUid(), uid)) {
                found = item;
                break;
            }
        }

        ContactItem contact = found;
        // An unknown uid is appended as a new item carrying only uid and remark, so later
        // getRemarkName calls find it.
        if (contact == null) {
            // ContactItem不存在，创建一个新的
            ContactItem newItem = new ContactItem(uid, remarkName);
            this.contactItems.add(newItem);
        } else {
            contact.setRemarkName(remarkName);
        }
    }
    
    /** 
     * 设置已打招呼的uid列表
     * 
     * @param uids uid列表
     */
    public final void setGreetUids(List<String> uids) {
        this.greetUids.clear();
        if (uids != null) {
            this.greetUids.addAll(uids);
        }
    }
    
    /** 
     * 获取未读消息数
     * 
     * @param userId 用户ID
     * @return 未读消息数
     */
    public final int getUnreadCount(String userId) {
        // Unknown uids count as 0 unread.
        ContactItem contact = this.contactMap.get(userId);
        return contact != null ? contact.getUnreadCount() : 0;
    }
    
    
    /** 
     * 获取备注名
     * 
     * @param uid 用户ID
     * @return 备注名，如果没有备注则返回null
     */
    public final String getRemarkName(String uid) {
        // Returns the first matching item's remark; null when no item matches or the item has no
        // remark.
        Iterator<ContactItem> iterator = this.contactItems.iterator();

        ContactItem found;
        while(true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            ContactItem item = iterator.next();
            if (Intrinsics.areEqual(item.getUid(), uid)) {
                found = item;
                break;
            }
        }

        ContactItem contact = found;
        return contact != null ? contact.getRemarkName() : null;
    }
    
    /**
     * 获取最近会话列表
     */
    public final LinkedList<RecentContact> getRecentContacts() {
        // Returns the stored list itself, not a copy, so changes by callers change the cache.
        return this.recentContacts;
    }
    
    // ==================== 便捷查询方法 ====================
    
    /** 
     * 检查是否在打招呼列表中
     * 
     * @param uid 用户ID
     * @return 是否在打招呼列表中
     */
    public final boolean isInGreetList(String uid) {
        return this.greetList.contains(uid);
    }
    
    /** 
     * 检查是否是好友或发送过打招呼
     * 
     * @param uid 用户ID
     * @return 是否是好友或发送过打招呼
     */
    public final boolean isFriendOrSent(String uid) {
        // Logs the greet and sent lists and the result under a fixed tag; only the final return
        // affects callers.
        String tag = "\u6d4b\u8bd5\u6253\u62db\u547c";
        StringBuilder message = new StringBuilder();
        message.append("greet_list:");
        message.append(greetList);
        message.append("  send_greet_list:");
        message.append(sendGreetUids);
        message.append("  list:");
        message.append(greetList);
        Log.d(tag, message.toString());
        message = new StringBuilder();
        message.append("uid:");
        message.append(uid);
        message.append("    ");
        message.append(this.friendUids.contains(uid) || this.sendGreetUids.contains(uid));
        Log.d(tag, message.toString());
        message = new StringBuilder();
        message.append("uid:");
        message.append(uid);
        message.append("    ");
        message.append(this.friendUids.contains(uid) || this.sendGreetUids.contains(uid));
        Log.d(tag, message.toString());
        // True when uid is in friendUids or in sendGreetUids.
        return this.friendUids.contains(uid) || this.sendGreetUids.contains(uid);
    }
    
    /** 
     * 检查是否在过滤列表中
     * 
     * @param uid 用户ID
     * @return 是否在过滤列表中
     */
    public final boolean isFiltered(String uid) {
        return this.filterUids.contains(uid);
    }
    
    /** 
     * 检查是否是置顶聊天
     * 
     * @param uid 用户ID
     * @return 是否是置顶聊天
     */
    public final boolean isTopFlagged(String uid) {
        ContactItem contact = this.contactMap.get(uid);
        // The top flag is a boxed Integer; only exactly 1 counts, and null or any other value is
        // not top.
        return contact != null && Integer.valueOf(1).equals(contact.getTopFlag());
    }
    
    /** 
     * 检查联系人数据是否过期（超过5分钟）
     * 
     * @param uid 用户ID
     * @return 是否过期
     */
    public final boolean isExpired(String uid) {
        ContactItem contact = this.contactMap.get(uid);
        // A missing uid counts as expired. 300000 ms is 5 minutes, so an entry merged 299,999 ms
        // ago is fresh and one merged 300,001 ms ago is expired; each merge resets the clock.
        return contact == null ? true : System.currentTimeMillis() - contact.getUpdateTime() > 300000L;
    }
    
    /** 
     * 检查是否已打招呼
     * 
     * @param uid 用户ID
     * @return 是否已打招呼
     */
    public final boolean isGreeted(String uid) {
        return this.greetUids.contains(uid);
    }
    
    
    public final void setFriendUids(List<String> friendUids) {
        // Keeps the caller's list object rather than copying it, so later changes to that list
        // show here. It must not be null, because isFriendOrSent calls contains on it.
        this.friendUids = friendUids;
    }
    
    public final void setSendGreetUids(List<String> sendGreetUids) {
        // Same reference-keeping rule as setFriendUids: the list must not be null, and the
        // caller's later changes show here.
        this.sendGreetUids = sendGreetUids;
    }
}
