/*
 * Builds API, image and upload URLs from one row of a static host table, chosen by selectedIndex,
 * which every getter reads. loadDomainSetting restores the persisted index, and for row 4 its
 * three custom hosts, so the getters return the saved choice only after it has run. It also
 * switches logging on or off. setCustomDomains edits the current row in memory, and saveDomainUrls
 * writes that row to preferences. Neither of them stores the index.
 */
package com.zenroro.club.sv.domain;

import android.text.TextUtils;

import com.zenroro.club.sv.storage.KvStore;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.SpUtils;

public class DomainConfig {
    /**
     * Row in domainTable. The table has five rows, so only 0 to 4 are valid. Row 0 also makes
     * tracking URLs use trackHost.
     */
    public static int selectedIndex = 0;
    static String trackHost = "http://track.meetapp.example";
    /**
     * Columns are [API host, image host, upload host]. Row 4 starts with an empty API host and is
     * filled from saved custom values.
     */
    private static String[][] domainTable = new String[][]{
            new String[]{"http://api.cdn.cdnhost.example", "http://h5.chatapp.example/imgs", "http://upload.chatapp.example"},
            new String[]{"http://api.chatapp-test.example", "http://h5.chatapp-test.example/imgs", "http://upload.chatapp-test.example"},
            new String[]{"http://api.chatapp-pre.example", "http://h5-pre.imchatapp.example", "http://upload.chatapp.example"},
            new String[]{"http://api.chatapp-dev.example", "http://h5.chatapp-dev.example/imgs", "http://upload.chatapp-dev.example"},
            new String[]{"", "http://h5.meetapp-test.example/imgs", "http://192.168.1.100"},
    };

    public static String withApiHost(String path) {
        return getApiHost() + path;
    }

    private static String getApiHost() {
        return domainTable[selectedIndex][0];
    }

    public static String getGiftImageUrl(int giftID) {
        // IDs below 50000 use the gift folder and all others use imgift. For example, 49999 gives
        // /images/gift/webp/49999.webp and 50000 gives /images/imgift/webp/50000.webp.
        String type = giftID < 50000 ? "gift" : "imgift";
        return getCdnHost() + "/images/" + type + "/webp/" + giftID + ".webp";
    }

    public static String getGiftWebpUrl(String name) {
        return getCdnHost() + "/images/imgift/webp/" + name + ".webp";
    }

    private static String getCdnHost() {
        return domainTable[selectedIndex][1];
    }

    public static String getHonorImageUrl(String type, int honorId) {
        return buildHonorUrl(type, String.valueOf(honorId));
    }

    public static String buildHonorUrl(String type, String honorId) {
        return getCdnHost() + "/images/honor/" + type + "/meetapp/" + honorId + ".jpg";
    }

    public static String getTrackingUrl(String path) {
        // Only row 0 sends tracking to the separate track host. Every other row reuses its API
        // host.
        return (isDefaultDomain() ? trackHost : getApiHost()) + path;
    }

    public static String getImageIndexUrl() {
        return domainTable[selectedIndex][2] + "/image/index";
    }

    public static void loadDomainSetting() {
        SpUtils preference = SpUtils.getInstance(AppContext.getContext(), "version_sp");
        // When nothing is saved, this falls back to the index currently in memory.
        int savedIdx = (Integer) preference.get("domain_local_save", selectedIndex);
        // Row 4 is accepted only when a custom API host was saved. Otherwise the index falls back
        // to row 1.
        if(savedIdx == 4) {
            String customHost = (String) preference.get("domain_custom_save", "");
            if(!TextUtils.isEmpty(customHost)) {
                selectedIndex = savedIdx;
                domainTable[selectedIndex][0] = customHost;
                // The image and upload keys keep the row's existing values when they are absent.
                domainTable[selectedIndex][1] = (String) preference.get("domain_url_cdn", domainTable[selectedIndex][1]);
                domainTable[selectedIndex][2] = (String) preference.get("domain_url_upload", domainTable[selectedIndex][2]);
            } else {
                selectedIndex = 1;
            }
        } else {
            selectedIndex = savedIdx;
        }
        // The logging switch is read from KvStore, not from the version_sp preferences used above.
        boolean isLog = KvStore.getInstance().getMmkv().decodeBool("domain_log_save", false);
        LogUtil.getInstance().setEnabled(isLog);
    }

    public static boolean isDefaultDomain() {
        return selectedIndex == 0;
    }

    public static void saveDomainUrls() {
        SpUtils preference = SpUtils.getInstance(AppContext.getContext(), "version_sp");
        preference.put("domain_custom_save", domainTable[selectedIndex][0]);
        preference.put("domain_url_cdn", domainTable[selectedIndex][1]);
        preference.put("domain_url_upload", domainTable[selectedIndex][2]);
    }

    public static void setCustomDomains(String apiHost, String cdnHost, String uploadHost) {
        domainTable[selectedIndex][0] = apiHost;
        domainTable[selectedIndex][1] = cdnHost;
        domainTable[selectedIndex][2] = uploadHost;
    }
}
