/*
 * Holds a response that adds one data record to the shared base response. The record is a set of
 * text fields, two int fields and a nested entity carrying a uri type and a uri parameter. No
 * logic lives here: the accessors read and write fields with no checks, copies or defaults, so
 * anything never set stays null or 0.
 */
package com.zenroro.club.sv.shopping.bean;

import com.mt.http.bean.HttpBaseResponse;

import java.io.Serializable;

public class ShopBuySuccessResponse extends HttpBaseResponse implements Serializable {

    /**
     * Stays null until setData is called; no default GoodsBean is created, so a caller reading
     * getData() must handle null.
     */
    private GoodsBean data;

    public GoodsBean getData() {
        return data;
    }

    public void setData(GoodsBean data) {
        this.data = data;
    }

    /**
     * Static, so a GoodsBean can be built and filled without any outer response instance.
     */
    public static class GoodsBean {

        private String title;
        private String description;
        private String user_avatar;
        private String user_nickname;
        private String product_name;
        private String preview;
        private String preview_new;
        private String sku_name;
        private String bubble_text;
        /**
         * Both int fields read 0 when never set, so a real 0 cannot be told apart from a missing
         * one here.
         */
        private int category_id;
        private int pay_action;
        /**
         * Null unless setBuy_entity is called; nothing here builds one by default.
         */
        private BuyEntity buy_entity;

        public String getBubble_text() {
            return bubble_text;
        }

        public BuyEntity getBuy_entity() {
            return buy_entity;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getDescription() {
            return description;
        }

        public int getPay_action() {
            return pay_action;
        }

        public String getPreview() {
            return preview_new;
        }

        public String getPreview_new() {
            return preview_new;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setBubble_text(String bubble_text) {
            this.bubble_text = bubble_text;
        }

        public void setBuy_entity(BuyEntity buy_entity) {
            this.buy_entity = buy_entity;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPay_action(int pay_action) {
            this.pay_action = pay_action;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public void setPreview_new(String preview_new) {
            this.preview_new = preview_new;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        /**
         * Static nested holder for the two uri strings; it has no link back to the GoodsBean that
         * holds it.
         */
        public static class BuyEntity {

            /**
             * Both fields lack the private modifier, so code in this package can read or write
             * them directly without going through the accessors.
             */
            String uri_type;
            String uri_param;

            public String getUri_param() {
                return uri_param;
            }

            public String getUri_type() {
                return uri_type;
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
