/*
 * Models a shop list response as nested holders: the base response carries a DataBean, whose list
 * holds ShopInfo records, and each ShopInfo may carry a BuyEntityBean, a PriceDesBean, a
 * UserInfoBean and a list of SkuBean. Every getter in the file returns its own field as stored and
 * every setter overwrites it, with no checks, copies or defaults, so unset references read null
 * and unset numbers read 0. ShopListFragment passes ShopListResponse.class to its request
 * callback, casts the result back, checks getResult(), then walks getData().getList(); null data,
 * a null list and an empty list all lead it to the empty view.
 */
package com.zenroro.club.sv.shopping.bean;

import com.zenroro.club.sv.bean.RoomHonor;
import com.mt.http.bean.HttpBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the response; result comes from the base type, and ShopListFragment reads it before
 * data, using data only when result equals 1.
 */
public class ShopListResponse extends HttpBaseResponse implements Serializable {
    /**
     * Null until setData runs; the shown caller checks it for null before calling getList.
     */
    private DataBean data;


    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it show in this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static wrapper whose only content is the list, placing the list one level below data.
     */
    public static class DataBean {
        /**
         * Null until setList runs and may also be empty; ShopListFragment treats both the same,
         * counting the size as 0 for null.
         */
        private List<ShopInfo> list;

        /**
         * Returns the stored list reference, so a caller that adds or removes items changes this
         * DataBean's list too; ShopListFragment hands this same reference to the adapter's
         * setNewData.
         */
        public List<ShopInfo> getList() {
            return list;
        }

        /**
         * Keeps the given reference as is, so later edits by the caller to that list show here.
         */
        public void setList(List<ShopInfo> list) {
            this.list = list;
        }

        /**
         * One entry of the list; static, so instances need no DataBean. Its nested objects are all
         * optional and read null when never set.
         */
        public static class ShopInfo {

            private String bubble_text;
            private BuyEntityBean buy_entity;
            /**
             * May be null as well as empty; the getter returns the stored list without a copy.
             */
            private List<String> buy_status;
            private int category_id;
            /**
             * Separate from the currency fields in SkuBean and PriceDesBean; nothing in this file
             * keeps the three in step.
             */
            private int currency;
            private String des;
            private int id;
            private String name;
            /**
             * preview and preview_new are independent fields; each getter returns only its own
             * field, so reading one never falls back to the other when it is null.
             */
            private String preview;
            private String preview_new;
            /**
             * Single price holder for the entry, distinct from the per-sku price strings in the
             * sku list; null unless set.
             */
            private PriceDesBean price_info;
            private int show_tag;
            /**
             * Null when never set; callers that iterate it must check, since no empty list is
             * created by default.
             */
            private List<SkuBean> sku;
            private int tag_id;
            private String text_color;
            private int type_id;
            /**
             * Null unless set; its honor field is typed RoomHonor from another package.
             */
            private UserInfoBean user_info;

            public String getBubble_text() {
                return bubble_text;
            }

            public BuyEntityBean getBuy_entity() {
                return buy_entity;
            }

            /**
             * Returns the live list, so a caller editing it edits this entry's data.
             */
            public List<String> getBuy_status() {
                return buy_status;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getCurrency() {
                return currency;
            }

            public String getDes() {
                return des;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPreview() {
                return preview;
            }

            public String getPreview_new() {
                return preview_new;
            }

            public int getShow_tag() {
                return show_tag;
            }

            public int getTag_id() {
                return tag_id;
            }

            public String getText_color() {
                return text_color;
            }

            public int getType_id() {
                return type_id;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            /**
             * Same sharing rule: the list object handed in by setSku is the one returned here.
             */
            public List<SkuBean> getSku() {
                return sku;
            }

            public PriceDesBean getPrice_info() {
                return price_info;
            }

            public void setBubble_text(String bubble_text) {
                this.bubble_text = bubble_text;
            }

            public void setBuy_entity(BuyEntityBean buy_entity) {
                this.buy_entity = buy_entity;
            }

            public void setBuy_status(List<String> buy_status) {
                this.buy_status = buy_status;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setCurrency(int currency) {
                this.currency = currency;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPreview(String preview) {
                this.preview = preview;
            }

            public void setPreview_new(String preview_new) {
                this.preview_new = preview_new;
            }

            public void setPrice_info(PriceDesBean price_info) {
                this.price_info = price_info;
            }

            public void setShow_tag(int show_tag) {
                this.show_tag = show_tag;
            }

            public void setSku(List<SkuBean> sku) {
                this.sku = sku;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public void setText_color(String text_color) {
                this.text_color = text_color;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * One sku choice; static, so it can be built without a ShopInfo. Its price strings and
             * int fields are stored side by side with no rule linking them.
             */
            public static class SkuBean {

                private String coin_url;
                private int currency;
                private String discount;
                private int group_id;
                private int id;
                private String name;
                private String ori_price_des;
                private String price_des;
                /**
                 * Held as a plain int that reads 0 by default; this file gives no value a meaning.
                 */
                private int select;
                private String title;

                public String getCoin_url() {
                    return coin_url;
                }

                public int getCurrency() {
                    return currency;
                }

                public String getDiscount() {
                    return discount;
                }

                public int getGroup_id() {
                    return group_id;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getOri_price_des() {
                    return ori_price_des;
                }

                public String getPrice_des() {
                    return price_des;
                }

                public int getSelect() {
                    return select;
                }

                public String getTitle() {
                    return title;
                }

                public void setCoin_url(String coin_url) {
                    this.coin_url = coin_url;
                }

                public void setCurrency(int currency) {
                    this.currency = currency;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setGroup_id(int group_id) {
                    this.group_id = group_id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOri_price_des(String ori_price_des) {
                    this.ori_price_des = ori_price_des;
                }

                public void setPrice_des(String price_des) {
                    this.price_des = price_des;
                }

                public void setSelect(int select) {
                    this.select = select;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }


            /**
             * Static holder for an entry's price block. The int amounts and the _des strings are
             * set independently, so nothing here guarantees the text matches the numbers.
             */
            public static class PriceDesBean {

                private int currency;
                /**
                 * date and format_date are two separate strings; no parsing or formatting between
                 * them happens in this class.
                 */
                private String date;
                private String des;
                private String format_date;
                /**
                 * A double, unlike the int amounts beside it; it reads 0.0 when never set.
                 */
                private double limit_discount;
                /**
                 * ori_price and price are both plain ints with no range check; either reads 0 if
                 * never set.
                 */
                private int ori_price;
                private String ori_price_des;
                private int price;
                private String price_des;

                public int getCurrency() {
                    return currency;
                }

                public String getDate() {
                    return date;
                }

                public String getDes() {
                    return des;
                }

                public String getFormat_date() {
                    return format_date;
                }

                public double getLimit_discount() {
                    return limit_discount;
                }

                public int getOri_price() {
                    return ori_price;
                }

                public String getOri_price_des() {
                    return ori_price_des;
                }

                public int getPrice() {
                    return price;
                }

                public String getPrice_des() {
                    return price_des;
                }

                public void setCurrency(int currency) {
                    this.currency = currency;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public void setFormat_date(String format_date) {
                    this.format_date = format_date;
                }

                public void setLimit_discount(double limit_discount) {
                    this.limit_discount = limit_discount;
                }

                public void setOri_price(int ori_price) {
                    this.ori_price = ori_price;
                }

                public void setOri_price_des(String ori_price_des) {
                    this.ori_price_des = ori_price_des;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setPrice_des(String price_des) {
                    this.price_des = price_des;
                }
            }

            /**
             * Static holder for user fields; every field is a reference type, so any unset one
             * reads null, including uid, which is held as a String.
             */
            public static class UserInfoBean {

                private String nickname;
                private String sex;
                private String location;
                /**
                 * location and default_location are separate fields; getLocation never falls back
                 * to default_location.
                 */
                private String default_location;
                private String appface;
                private String uid;
                /**
                 * Typed by RoomHonor from another package; stored and returned as the same object.
                 */
                private RoomHonor honor;

                public String getAppface() {
                    return appface;
                }

                public String getDefault_location() {
                    return default_location;
                }

                public RoomHonor getHonor() {
                    return honor;
                }

                public String getLocation() {
                    return location;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getSex() {
                    return sex;
                }

                public String getUid() {
                    return uid;
                }

                public void setAppface(String appface) {
                    this.appface = appface;
                }

                public void setDefault_location(String default_location) {
                    this.default_location = default_location;
                }

                public void setHonor(RoomHonor honor) {
                    this.honor = honor;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

            }
            /**
             * Static holder pairing uri_type and uri_param with further strings and a status int;
             * each field is set separately with no checks.
             */
            public static class BuyEntityBean {

                private String icon;
                private String identification;
                /**
                 * Reads 0 when never set; no constant for its values is defined in this file.
                 */
                private int status;
                private String tips;
                private String title;
                private String uri_param;
                private String uri_type;

                public String getIcon() {
                    return icon;
                }

                public String getIdentification() {
                    return identification;
                }

                public int getStatus() {
                    return status;
                }

                public String getTips() {
                    return tips;
                }

                public String getTitle() {
                    return title;
                }

                public String getUri_param() {
                    return uri_param;
                }

                public String getUri_type() {
                    return uri_type;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setIdentification(String identification) {
                    this.identification = identification;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUri_param(String uri_param) {
                    this.uri_param = uri_param;
                }

                public void setUri_type(String uri_type) {
                    this.uri_type = uri_type;
                }

            }
        }
    }
}
