/*
 * Wallet totals: coin and gold as longs and bean as an int, in package-private fields with plain
 * accessors.
 */
package com.zenroro.club.sv.bean;

// 主播钱包信息模型
public class UserWalletInfo {
    long coin;
    long gold;
    /**
     * bean is an int, so it holds at most Integer.MAX_VALUE, unlike the long coin and gold.
     */
    int bean;
    
    public int getBean() {
        return bean;
    }

    public long getCoin() {
        return coin;
    }

    public long getGold() {
        return gold;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }
    
    
}
