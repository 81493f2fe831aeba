package com.mz.luckygame.view.callback;

/**
 * 投注状态
 */
public interface ActionCallback {
    /**
     * 开始投注
     */
    void onStart();

    /**
     * 结束投注
     */
    void onStop();
}
