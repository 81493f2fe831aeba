package com.mz.luckygame.view.callback;

import com.mz.luckygame.model.BetInfo;
import com.mz.luckygame.model.GamePlayersInfo;
import com.mz.luckygame.model.GameRoundInfo;
import com.mz.luckygame.model.GameUserInfo;
import com.mz.luckygame.model.PlayInfo;

/**
 * 游戏视图回调接口
 */
public interface GameViewCallback {
    /**
     * 获取用户ID
     */
    String getUserId();
    
    /**
     * 更新用户信息
     * @param gameUserInfo 用户游戏信息
     */
    void onUserUpdate(GameUserInfo gameUserInfo, boolean myOpen);
    
    /**
     * 处理更新游戏局信息
     * @param gameRoundInfo 游戏局信息
     */
    void onRoundUpdate(PlayInfo<GameRoundInfo> gameRoundInfo);
    
    /**
     * 更新游戏玩家信息
     * @param playersInfo 游戏玩家信息
     */
    void onPlayersUpdate(GamePlayersInfo playersInfo);
    
    /**
     * 查询下注结果
     * @param resultInfo 投注结果
     */
    void onBetResult(BetInfo resultInfo);
}
