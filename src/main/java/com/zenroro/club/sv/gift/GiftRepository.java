/*
 * Answers gift-list requests for one gift type through three layers: an in-memory list, a database
 * row keyed by the type, and a remote fetch chosen by the type. A memory list up to a minute old
 * is served directly. An empty memory list falls back to the database row, which is used if it is
 * under a minute old; otherwise the network is asked. A stale memory list skips the database and
 * goes straight to the network. The list reaches memory only when the caller passes it back
 * through cacheGifts.
 */
package com.zenroro.club.sv.gift;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.common.bean.database.GiftDao;
import com.zenroro.club.sv.dao.GiftCacheDao;
import com.zenroro.club.sv.gift.observer.HandleCallBackWrapper;
import com.zenroro.club.sv.auth.DaoManager;
import com.zenroro.club.sv.util.UserViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库, 负责从网络/数据库读取礼物列表
 */
public class GiftRepository {
    private MemoryCache memoryCache = new MemoryCache(); // 仓库就做了这么一件事, 向内存缓存要数据, 不管缓存怎么去更新.

    // 发起远程请求后置位, 下一次更新缓存时写入数据库
    private boolean pendingSave = false;
    // 礼物类型, 决定请求哪个接口
    private int giftType;
    private Gson gson;

    public GiftRepository(int giftType) {
        gson = new Gson();
        this.giftType = giftType;
    }

    /**
     * The wrapper may be called before this returns, from memory or from a fresh database row, or
     * later once the network replies.
     */
    public void requestGifts(HandleCallBackWrapper<List<Gift>> callback) {
        memoryCache.get(callback);
    }

    public void cacheGifts(List<Gift> gifts) {
        memoryCache.update(gifts);
    }

    private class MemoryCache {
        private List<Gift> gifts = new ArrayList<>();
        private long cachedAt;

        private DiskCache diskCache = new DiskCache();

        /**
         * Example: a list stored at t is served from memory at t+30 s; at t+61 s a network fetch
         * runs and the database is skipped.
         */
        public void get(HandleCallBackWrapper<List<Gift>> callback) {
            if (gifts == null || gifts.size() == 0) {
                diskCache.load(callback);
                return;
            }

            if (System.currentTimeMillis() - cachedAt > 1 * 60 * 1000) {
                diskCache.refresh(callback, true);
                return;
            }
            callback.onResult(200, gifts, null);
        }

        /**
         * cachedAt counts from when the list reached memory, not from when it was fetched, so a
         * database row loaded near the end of its minute is served from memory for another full
         * minute.
         */
        public void update(List<Gift> gifts) {
            cachedAt = System.currentTimeMillis();

            // Handing back the list memory already holds only refreshes the timestamp and skips
            // the disk write.
            if (gifts == this.gifts) {
                return;
            }

            this.gifts = gifts;
            // saveToDisk writes only while pendingSave has been set by a remote fetch.
            diskCache.saveToDisk(gson.toJson(this.gifts));
        }
    }


    private class DiskCache { // 磁盘缓存, 数据库中没有或已过期时走远程请求
        private RemoteFetcher fetcher = new RemoteFetcher();
        private GiftCacheDao dao = DaoManager.getInstance().getGiftCacheDao();

        public void load(HandleCallBackWrapper<List<Gift>> callback) {
            GiftDao giftDao = dao.queryByType(giftType);
            if (giftDao == null || TextUtils.isEmpty(giftDao.getGiftJson())) {
                fetcher.fetch(callback);
                return;
            }

            long timestamp = giftDao.getGiftTime();

            if (System.currentTimeMillis() - timestamp < 1 * 60 * 1000) {
                List<Gift> gifts = gson.fromJson(giftDao.getGiftJson(), new TypeToken<List<Gift>>() {
                }.getType());
                callback.onResult(200, gifts, null);
                return;
            }
            fetcher.fetch(callback);
        }

        public void refresh(HandleCallBackWrapper<List<Gift>> callback, boolean force) {
            if (force) {
                fetcher.fetch(callback);
                return;
            }
            load(callback);
        }

        /**
         * Each save hands dao.save a fresh GiftDao with the type, the JSON, its MD5 and the
         * current time, then clears pendingSave so later memory updates skip the database.
         */
        public void saveToDisk(String content) {
            if (!pendingSave) {
                return;
            }
            GiftDao giftDao = new GiftDao();
            giftDao.setGiftType(giftType);
            giftDao.setGiftJson(content);
            giftDao.setGiftJsonMD5(UserViewUtils.md5(content));
            giftDao.setGiftTime(System.currentTimeMillis());
            dao.save(giftDao);
            pendingSave = false;
        }
    }

    private class RemoteFetcher {
        public void fetch(HandleCallBackWrapper<List<Gift>> callback) {
            // Set before dispatch so the list that comes back through cacheGifts gets saved; it
            // stays set if the fetch fails.
            pendingSave = true;
            // Types outside 1 to 6 start no request, and the wrapper is then never called.
            if (giftType == 1) {
                GiftRemote.fetchSocialGifts(callback, true);
            } else if (giftType == 2) {
                GiftRemote.fetchLiveGifts(callback);
            } else if (giftType == 3) {
                GiftRemote.fetchLuckGifts(callback);
            } else if (giftType == 4) {
                GiftRemote.fetchSocialGifts(callback, false);
            } else if (giftType == 5) {
                GiftRemote.fetchFunnyGifts(callback);
            } else if (giftType == 6) {
                GiftRemote.fetchTreasureGifts(callback);
            }
        }
    }
}
