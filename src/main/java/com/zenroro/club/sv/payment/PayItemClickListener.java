/*
 * Callback that PayAdapter calls with the item of the tapped pay row.
 */
package com.zenroro.club.sv.payment;

import com.zenroro.club.sv.bean.pay.PayBase;

/**
 * 类描述： 点击充值项的监听事件
 */
public interface PayItemClickListener {
    void onPayItemClick(PayBase payBase);
}
