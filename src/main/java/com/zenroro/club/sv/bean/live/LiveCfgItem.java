/*
 * Describes one configured section: a title, a type code that picks its layout, and the lists a
 * layout may read, namely rank banners, banners, top tabs, audience entries and guess-like hosts,
 * plus a single master entry. It is a plain bean with no checks. Which lists are filled depends on
 * whoever builds it, and any of them may be null.
 */
package com.zenroro.club.sv.bean.live;

import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.HallMasterData;

import java.util.List;

public class LiveCfgItem {
    private String title;
    private int type;//1.表示图片url加跳转，2.表示显示三张图，3.表示显示六张图 4 表示房间内区域

    private List<BannerBean> rankBannerList;
    private List<BannerBean> bannerList;
    /**
     * Stored as banner but exposed only through getTabs and setTabs.
     */
    private List<Banner> banner;//顶部3个类型tab item数据
    private List<String> audienceList;
    private List<HallMasterData> guessLikeList;

    /**
     * A single HallMasterData, separate from the guessLikeList entries of the same type.
     */
    private HallMasterData masterData;

    public List<String> getAudienceList() {
        return audienceList;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<HallMasterData> getGuessLikeList() {
        return guessLikeList;
    }

    public HallMasterData getMasterData() {
        return masterData;
    }

    public List<BannerBean> getRankBannerList() {
        return rankBannerList;
    }

    public List<Banner> getTabs() {
        return banner;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAudienceList(List<String> audienceList) {
        this.audienceList = audienceList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setGuessLikeList(List<HallMasterData> guessLikeList) {
        this.guessLikeList = guessLikeList;
    }

    public void setMasterData(HallMasterData masterData) {
        this.masterData = masterData;
    }

    public void setRankBannerList(List<BannerBean> rankBannerList) {
        this.rankBannerList = rankBannerList;
    }

    public void setTabs(List<Banner> tabs) {
        this.banner = tabs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
