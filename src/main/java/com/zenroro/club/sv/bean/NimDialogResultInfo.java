package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class NimDialogResultInfo implements Serializable {

    /**
     * A reward shown in a home dialog: its picture, name, tips and how it is drawn (type).
     */
    public static class GoodsInfo implements Serializable {
        private int type;
        private String goodsImg;
        private String goodsName;
        private String tips;

        public int getType() {
            return type;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getTips() {
            return tips;
        }
    }
}
