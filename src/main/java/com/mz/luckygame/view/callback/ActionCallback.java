package com.mz.luckygame.view.callback;

/**
 * 投注状态
 */
public interface ActionCallback {
    /**
     * The small game window was tapped: open the full game.
     */
    void onZoom();

    /**
     * The small game window's close button was tapped.
     */
    void onClose();
}
