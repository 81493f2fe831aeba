/*
 * Declares seven shop display types with integer codes 1 to 7, starting at 1 rather than 0 as the
 * button states do.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

/**
 * 显示类型
 */
public enum ShopDisplayType {
    PROFILE(1),             //个人资料
    USER_CARD(2),           //用户卡片
    PART_BUBBLES(3),        //部分气泡
    MSG_BUBBLES(4),         //消息气泡
    PART_PLATE(5),          //部分铭牌
    PART_COVER(6),          //部分封面
    PART_STYLE(7);          //部分样式

    private final int type;

    private ShopDisplayType(int t) {
        this.type = t;
    }

    /**
     * Returns the declared code; for example, PART_STYLE yields 7.
     */
    public final int getType() {
        return this.type;
    }
}
