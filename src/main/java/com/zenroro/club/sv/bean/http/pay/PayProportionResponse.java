/*
 * Carries a client configuration payload in a response whose envelope comes from HttpBaseResponse.
 * The payload is a PayBean holding int flags, link strings, lists of banners, gift resources and
 * country tabs, and several small nested beans. Nearly every member is a plain field with a getter
 * and setter that store and return the reference as given. Three spots hold logic: getApp_conf
 * builds a default AppConfig on first use, BigGift defines equality and hashing on giftid plus
 * version, and ProductsBean.getWebp reads a different field than setWebp writes.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.ImLimit;
import com.zenroro.club.sv.bean.MyAds;
import com.zenroro.club.sv.bean.MyIcons;
import com.zenroro.club.sv.game.bean.GameConfigResponse;
import com.mt.http.bean.HttpBaseResponse;
import com.senser.agora.beauty.bean.SenseMEEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Exposes only the PayBean under data; status and other envelope fields are inherited.
 */
public class PayProportionResponse extends HttpBaseResponse {

    /**
     * Stays null until setData is called, so callers must null-check getData before reading any
     * setting.
     */
    private PayBean data;

    public PayBean getData() {
        return data;
    }

    public void setData(PayBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing response. Each accessor name copies
     * its field name exactly, underscores included (first_pay pairs with getFirst_pay), so
     * renaming a field means renaming both accessors.
     */
    public static class PayBean {
        /**
         * Primitive int, so an unset value reads as 0, not null.
         */
        private int first_pay;
        /**
         * Holds a Pay, whose only content is an int array.
         */
        private Pay pay;

        /**
         * Returns the stored array itself, not a copy, so changing its elements changes this bean.
         */
        public int[] getNotabs() {
            return notabs;
        }

        public void setNotabs(int[] notabs) {
            this.notabs = notabs;
        }

        /**
         * Null until set, so code that loops over it must check for null first.
         */
        private int[] notabs;
        /**
         * Like the other int flags here, this defaults to 0 when never assigned.
         */
        private int novideo;
        private int noimvideo;
        private String newrank_url;
        private String week_top1_url;
        private String agro_token;
        private String invite_url;
        /**
         * Typed with an entity from the beauty library; this bean only stores and returns the
         * reference.
         */
        private SenseMEEntity face_authentication;

        public int getNewer_send_button() {
            return newer_send_button;
        }

        public void setNewer_send_button(int newer_send_button) {
            this.newer_send_button = newer_send_button;
        }

        private int newer_send_button;

        public String getShow_rank_list_url() {
            return show_rank_list_url;
        }

        public void setShow_rank_list_url(String show_rank_list_url) {
            this.show_rank_list_url = show_rank_list_url;
        }

        public String getMake_url() {
            return make_url;
        }

        public void setMake_url(String make_url) {
            this.make_url = make_url;
        }

        public String getWeek_top1_url() {
            return week_top1_url;
        }

        public void setWeek_top1_url(String week_top1_url) {
            this.week_top1_url = week_top1_url;
        }

        /**
         * These fields are declared after some of their accessors; Java allows that, and the order
         * has no effect on behavior.
         */
        private String show_rank_list_url;
        private String make_url;
        /**
         * An int, so it can hold only whole numbers; a fractional value cannot be kept here.
         */
        private int rate;
        private String lang;
        private String cancer_url;
        private int show_rank_list;

        public List<Banner> getBanners() {
            return banners;
        }

        public void setBanners(List<Banner> banners) {
            this.banners = banners;
        }

        /**
         * May be null or empty; getBanners hands back the same list object, not a copy.
         */
        private List<Banner>  banners;

        public List<BigGift> getBiggift() {
            return biggift;
        }

        public void setBiggift(List<BigGift> biggift) {
            this.biggift = biggift;
        }

        /**
         * List membership checks such as contains and indexOf use BigGift.equals, so they match
         * entries on giftid and version, not on identity.
         */
        private List<BigGift> biggift;

        public int getHideSearch() {
            return hideSearch;
        }

        public void setHideSearch(int hideSearch) {
            this.hideSearch = hideSearch;
        }

        private int hideSearch;

        public int getCdlocation() {
            return cdlocation;
        }

        public void setCdlocation(int cdlocation) {
            this.cdlocation = cdlocation;
        }

        private int cdlocation;
        /**
         * MyAds, MyIcons and ImLimit are stored by reference with no checks.
         */
        private MyAds ads;
        private String invite_tips;
        private LiveConfig live_config;
        /*是否启用模拟主播*/
        private int xiaona;

        public MyIcons getMyicon() {
            return myicon;
        }

        public void setMyicon(MyIcons myicon) {
            this.myicon = myicon;
        }

        private MyIcons myicon;
        private int noyueliao;

        public int getFirst_pay() {
            return first_pay;
        }

        public void setFirst_pay(int first_pay) {
            this.first_pay = first_pay;
        }

        /*官微链接*/
        private AboutUsBean about_us;
        /*申请达人链接*/
        private String boy_make_url;

        public String getBoy_make_url() {
            return boy_make_url;
        }

        public void setBoy_make_url(String boy_make_url) {
            this.boy_make_url = boy_make_url;
        }

        public String getCancer_url() {
            return cancer_url;
        }

        public void setCancer_url(String cancer_url) {
            this.cancer_url = cancer_url;
        }

        public String getAgro_token() {
            return agro_token;
        }

        public void setAgro_token(String agro_token) {
            this.agro_token = agro_token;
        }

        public GameConfigResponse.LuckCfgBean getLuck_cfg() {
            return luck_cfg;
        }

        public void setLuck_cfg(GameConfigResponse.LuckCfgBean luck_cfg) {
            this.luck_cfg = luck_cfg;
        }

        /**
         * Package-private, unlike its neighbors, so code in this package can read or write it
         * without the accessors.
         */
        GameConfigResponse.LuckCfgBean  luck_cfg;

        public int getNoyueliao() {
            return noyueliao;
        }

        public void setNoyueliao(int noyueliao) {
            this.noyueliao = noyueliao;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        //int nobar  是否启用首页bar 1为启用状态;
        private int nobar;
        private Adx adx;
        private ImLimit im_limit;
        /**
         * Plain string; nothing here checks its format.
         */
        private String global_bg;
        /**
         * Starts at 1 rather than 0. The class has a getter but no setter for it, so through this
         * API it keeps 1 unless something assigns the field directly.
         */
        private int kefu_flg=1; //1 可以客服
        /**
         * Same pattern as kefu_flg: defaults to 1 and has no setter here.
         */
        private int screenshot_flg=1;  //截屏  1 可以

        public int getFocus_tabs() {
            return focus_tabs;
        }

        public void setFocus_tabs(int focus_tabs) {
            this.focus_tabs = focus_tabs;
        }

        /**
         * An int in PayBean, while AppConfig has its own String focus_tabs defaulting to "find";
         * the two are separate fields, and changing one does not affect the other.
         */
        private int focus_tabs;

        public HonourProDucts getHonour_products() {
            return honour_products;
        }

        public void setHonour_products(HonourProDucts honour_products) {
            this.honour_products = honour_products;
        }

        private HonourProDucts honour_products;


        public Adx getAdx() {
            return adx;
        }

        public void setAdx(Adx adx) {
            this.adx = adx;
        }

        public int getNobar() {
            return nobar;
        }

        public void setNobar(int nobar) {
            this.nobar = nobar;
        }

        public List<CountryTab> getCountry() {
            return country;
        }

        public void setCountry(List<CountryTab> country) {
            this.country = country;
        }

        public SenseMEEntity getFace_authentication() {
            return face_authentication;
        }

        public void setFace_authentication(SenseMEEntity face_authentication) {
            this.face_authentication = face_authentication;
        }

        /**
         * Holds CountryTab items, an inner class that needs an enclosing PayProportionResponse to
         * be created.
         */
        private List<CountryTab> country;

        public String getGlobal_bg() {
            return global_bg;
        }

        public void setGlobal_bg(String global_bg) {
            this.global_bg = global_bg;
        }

        public ImLimit getIm_limit() {
            return im_limit;
        }

        public void setIm_limit(ImLimit im_limit) {
            this.im_limit = im_limit;
        }

        public AboutUsBean getAbout_us() {
            return about_us;
        }

        public void setAbout_us(AboutUsBean about_us) {
            this.about_us = about_us;
        }

        public int getXiaona() {
            return xiaona;
        }

        public void setXiaona(int xiaona) {
            this.xiaona = xiaona;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public int getNovideo() {
            return novideo;
        }

        public void setNovideo(int novideo) {
            this.novideo = novideo;
        }

        public int getNoimvideo() {
            return noimvideo;
        }

        public void setNoimvideo(int noimvideo) {
            this.noimvideo = noimvideo;
        }
        public MyAds getAds() {
            return ads;
        }

        public void setAds(MyAds ads) {
            this.ads = ads;
        }

        public int getScreenshot_flg() {
            return screenshot_flg;
        }

        public int getKefu_flg() {
            return kefu_flg;
        }

        public String getInvite_tips() {
            return invite_tips;
        }

        public void setInvite_tips(String invite_tips) {
            this.invite_tips = invite_tips;
        }

        public LiveConfig getLive_config() {
            return live_config;
        }

        public void setLive_config(LiveConfig live_config) {
            this.live_config = live_config;
        }

        public String getNewrank_url() {
            return newrank_url;
        }

        public void setNewrank_url(String newrank_url) {
            this.newrank_url = newrank_url;
        }

        public int getShow_rank_list() {
            return show_rank_list;
        }

        public void setShow_rank_list(int show_rank_list) {
            this.show_rank_list = show_rank_list;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        /**
         * Creates the default AppConfig on the first call and caches it in app_conf, so later
         * calls return the same object and any edits to its public fields persist. A value passed
         * in another way is returned unchanged.
         */
        public AppConfig getApp_conf() {
            if( app_conf == null ){
                app_conf = new AppConfig();
            }

            return app_conf;
        }

        /**
         * There is no setter, so only getApp_conf or direct field access sets this.
         */
        private AppConfig app_conf;

        public Pay getPay() {
            return pay;
        }

        public void setPay(Pay pay) {
            this.pay = pay;
        }

        /**
         * Uses the same BigGift type as biggift, so the same equality rules apply to both lists.
         */
        public List<BigGift> getResources() {
            return resources;
        }

        public void setResources(List<BigGift> resources) {
            this.resources = resources;
        }

        private List<BigGift> resources;

    }
    /**
     * Holds a single salt string; static, so it can be created on its own.
     */
    public static class LiveConfig {
        private String password_salt;

        public String getPassword_salt() {
            return password_salt;
        }

        public void setPassword_salt(String password_salt) {
            this.password_salt = password_salt;
        }
    }

    /**
     * Four strings: icon, title, and a uri_type/uri_param pair. No values are checked.
     */
    public static class AboutUsBean{
        private String icon;
        private String title;
        private String uri_type;

        public String getUri_type() {
            return uri_type;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }

        public String getUri_param() {
            return uri_param;
        }

        public void setUri_param(String uri_param) {
            this.uri_param = uri_param;
        }

        private String uri_param;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * A non-static inner class, so creating one with new needs an enclosing PayProportionResponse
     * instance.
     */
    public class Adx {
        /*弹窗广告ICON*/
        private String img;
        /*广告跳转类型*/
        private String uri_type;
        /*广告链接*/
        private String uri_param;

        /**
         * Read-only through this class; act_type reads 0 unless it is assigned directly.
         */
        public int getAct_type() {
            return act_type;
        }
        /*广告跳转类型*/
        private int act_type;

        public String getUri_type() {
            return uri_type;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }

        public String getUri_param() {
            return uri_param;
        }

        public void setUri_param(String uri_param) {
            this.uri_param = uri_param;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }
    /**
     * Non-static inner class, like Adx, so it also needs an enclosing instance to be created.
     */
    public class Pay{
        /**
         * Returns the array reference as stored; callers see later changes made through it.
         */
        public int[] getAndorid() {
            return andorid;
        }

        public void setAndorid(int[] andorid) {
            this.andorid = andorid;
        }

        private int[] andorid;

    }
    /**
     * Implements Serializable, and its ProductsBean elements do too, so the whole tree can go
     * through Java serialization if the list implementations support it.
     */
    public static class HonourProDucts implements Serializable {
        private  List<String> images;// 特权专享图项链表

        public List<String> getImages() {
            return images;
        }

        public List<ProductsBean> getList() {
            return list;
        }

        public void setList(List<ProductsBean> list) {
            this.list = list;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        private List<ProductsBean> list;

        /**
         * Every field is a String or int; the int fields version and id read 0 when unset.
         */
        public static class ProductsBean implements Serializable{

            private String text_color;//文字颜色
            private String left_img;//左icon
            private String webp; // webP
            private String right_img;// 右icon
            private int version; // 版本号
            private int id; // 背景id
            public int getId() {
                return id;
            }

            public String getText_color() {
                return text_color;
            }

            public String getLeft_img() {
                return left_img;
            }

            public String getRight_img() {
                return right_img;
            }



            public int getVersion() {
                return version;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setText_color(String text_color) {
                this.text_color = text_color;
            }

            public void setLeft_img(String left_img) {
                this.left_img = left_img;
            }

            public void setRight_img(String right_img) {
                this.right_img = right_img;
            }



            public void setVersion(int version) {
                this.version = version;
            }

            public void setWebp(String webp) {
                this.webp = webp;
            }

            public String getWebp_new() {
                return webp_new;
            }

            public void setWebp_new(String webp_new) {
                this.webp_new = webp_new;
            }

            private String webp_new; //new webP

            // Returns the new webP resource, not the legacy one.
            public String getWebp() {
                return webp_new;
            }


        }
    }
    /**
     * Public mutable fields with built-in defaults; getApp_conf returns a fresh instance holding
     * exactly these defaults when no config was set.
     */
    public static class AppConfig {

        /*上报钻石系数*/
        public float reportPurchaseFactor = 0.5f;

        /**
         * Default is the string "find", unrelated to PayBean's int focus_tabs.
         */
        public String focus_tabs = "find";

        /**
         * Defaults: sliding live view on, random stranger friend count 5, minimum post size 30.
         */
        public boolean show_slider_live = true;

        public int random_stranger_friend_num = 5;

        /*设置后台退到一分钟前台会重置*/
        public int max_enter_backgroud_seconds = 60;

        /*是否需要上报流量*/
        public boolean is_monitor_net = false;

        /**
         * Defaults to 30; nothing in this class enforces a range.
         */
        public int min_post_size = 30;

        /*是否启用低延时模式观看*/
        public boolean is_live_low_latency_mod = false;

    }

    /**
     * Non-static inner class holding an sid and a name, both strings.
     */
    public class CountryTab{
        private String sid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        private String name;
    }

    /**
     * All ten fields appear in toString, but only giftid and version take part in equals and
     * hashCode.
     */
    public static class  BigGift implements Serializable{

        private String giftid;
        private String url;
        private int version;
        private String md5_file;
        private String mp3_url;

        private String downloadFileName;
        private String downloadFilePath;
        private int downloadFileLength;
        private String downloadMp3FilePath;
        private int fileEffectType;

        /**
         * Same reference is always equal. Otherwise the argument must be a BigGift with a non-null
         * giftid and a non-zero version, then version and giftid must both match. Two separate
         * objects with null giftid or version 0 are never equal to each other.
         */
        @Override
        public boolean equals(Object o) {
            if(this == o) return true;

            if(!(o instanceof BigGift)) return false;

            BigGift biggift = (BigGift)o;

            // Only the argument's fields are checked here, but if it passes, the version
            // comparison rules out a zero version on this side too, and equals on a non-null
            // giftid returns false for a null one.
            if(biggift.getGiftid() == null || biggift.getVersion() == 0){
                return false;
            }

            return biggift.getVersion() == this.getVersion()&& biggift.getGiftid().equals(this.getGiftid());
        }

        /**
         * Consistent with equals: equal gifts share giftid and version, so they get the same hash.
         */
        @Override
        public int hashCode() {
            // giftid must be null or numeric text, because Integer.valueOf throws
            // NumberFormatException otherwise. Example: giftid "7", version 3 gives 7*123 + 3*12 =
            // 897; null giftid with version 2 gives -123 + 24 = -99.
            int giftid = getGiftid() == null ? -1 : Integer.valueOf(getGiftid());

            return (giftid * 123 + version * 12);
        }

        public String getGiftid() {
            return giftid;
        }

        /**
         * Writes the same field as setGiftid; the two spellings are interchangeable.
         */
        public void setGiftId( String giftid ){
            this.giftid  = giftid;
        }

        public void setGiftid(String giftid) {
            this.giftid = giftid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getMd5_file() {
            return md5_file;
        }

        public void setMd5_file(String md5_file) {
            this.md5_file = md5_file;
        }

        public String getMp3_url() {
            return mp3_url;
        }

        public void setMp3_url(String mp3_url) {
            this.mp3_url = mp3_url;
        }

        public String getDownloadFileName() {
            return downloadFileName;
        }

        public void setDownloadFileName(String downloadFileName) {
            this.downloadFileName = downloadFileName;
        }

        public String getDownloadFilePath() {
            return downloadFilePath;
        }

        public void setDownloadFilePath(String downloadFilePath) {
            this.downloadFilePath = downloadFilePath;
        }

        public int getDownloadFileLength() {
            return downloadFileLength;
        }

        public void setDownloadFileLength(int downloadFileLength) {
            this.downloadFileLength = downloadFileLength;
        }

        public String getDownloadMp3FilePath() {
            return downloadMp3FilePath;
        }

        public void setDownloadMp3FilePath(String downloadMp3FilePath) {
            this.downloadMp3FilePath = downloadMp3FilePath;
        }

        public int getFileEffectType() {
            return fileEffectType;
        }

        public void setFileEffectType(int fileEffectType) {
            this.fileEffectType = fileEffectType;
        }

        /**
         * Prints every field, including the download path and length values, which the equality
         * methods ignore.
         */
        @Override
        public String toString() {
            return "BigGift{" +
                    "giftid='" + giftid + '\'' +
                    ", url='" + url + '\'' +
                    ", version=" + version +
                    ", md5_file='" + md5_file + '\'' +
                    ", mp3_url='" + mp3_url + '\'' +
                    ", downloadFileName='" + downloadFileName + '\'' +
                    ", downloadFilePath='" + downloadFilePath + '\'' +
                    ", downloadFileLength=" + downloadFileLength +
                    ", downloadMp3FilePath='" + downloadMp3FilePath + '\'' +
                    ", fileEffectType=" + fileEffectType +
                    '}';
        }
    }
}
