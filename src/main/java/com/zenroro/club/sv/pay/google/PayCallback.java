/*
 * Callbacks a payment channel uses to report engine setup, product lists, coin and withdrawal
 * data, payment results and loading state back to its screen.
 */
package com.zenroro.club.sv.pay.google;

import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.bean.pay.Pay;

import java.util.List;

public interface PayCallback {

    // 是否拦截
    boolean isIntercept();

    // 是否展示礼包页
    boolean isShowGiftPack();

    // 初始化成功
    void initEngineSucess();

    // 初始化失败
    void initEngineFailed(String reason);

    /**
     * Overload taking the server's PayListResponse; the List<Pay> overload below is the one
     * GooglePayChannel calls with its priced recharge items.
     */
    void onGetPayList(PayListResponse payListResponse);

    void onGetCoin(CoinResponse coinBean);

    void delayRefresh();

    // 刷新提现额度
    void refreshWithdrawal(PayListResponse.WithdrawalBean withdrawalBean);

    // 充值成功
    void onPaySucess();

    // 拉取商品后，更新
    void onGetPayList(List<Pay> payInfoList);

    // 充值失败
    void onPayFailed(String reason);

    // 取消Loading
    void dismissProgressDialog();

    // 显示加载动画
    void loading(boolean isCancelable);
}
