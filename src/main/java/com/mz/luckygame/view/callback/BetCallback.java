package com.mz.luckygame.view.callback;

/**
 * 投注回调接口
 * 用于处理用户的投注操作
 */
public interface BetCallback {
    /**
     * 用户选择投注项回调
     * @param betType 投注类型
     * @param betValue 投注的具体值
     * @param unitNum 投注的金额
     */
    void onBetSelected(String betType, String betValue, String unitNum);
    
    
    /**
     * 取消投注回调
     * @param betFront 取消的投注类型
     */
    void onBetCancelled(String betFront);
}
