package com.netease.nim.uikit.popuwindow;

import android.widget.PopupWindow;

/**
 * The kit's pop-up menus: focusable, closed by a touch outside.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow() {
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
