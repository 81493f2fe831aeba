package com.mz.luckygame.view.callback;

import com.mz.luckygame.view.LuckyKeyboardView;

/**
 * 键盘监听
 */
public interface KeyboardListener {
    /**
     * 键盘显示
     */
    void onShow();

    /**
     * 添加监听
     * @param mode 键盘模式监听
     */
    void addListener(LuckyKeyboardView.KeyboardMode mode);

    /**
     * 移除
     * @param mode 键盘模式监听
     */
    void removeListener(LuckyKeyboardView.KeyboardMode mode);

    /**
     * 键盘关闭
     */
    void onHide();

}
