/*
 * Shows a full-screen, focusable sort menu and picks one of two layouts by partyMode. Each sort
 * row forwards its tap to one of three ContactActionListener callbacks and then dismisses the
 * popup. A tap on the root view only dismisses. The level row is shown and clickable only when
 * noSort is true.
 */
package com.zenroro.club.sv.msg.sort

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.beltetix.hila.R

/**
 * 消息列表排序弹窗
 */
class MsgSortPopup (
    private val partyMode: Boolean,
    context: Context,
    val onSortEventListener: ContactActionListener,
    noSort: Boolean
) :
    PopupWindow() {

    init {
        // Both layouts must contain the three row ids looked up below, because a missing id gives
        // null and the click-listener setup would then throw.
        val inflate = LayoutInflater.from(context).inflate(
            if (partyMode) R.layout.popupwindow_party_msg_sort
            else {
                R.layout.popupwindow_msg_sort
            }, null)
        animationStyle = 0//0代表没有动画
        contentView = inflate//把布局加载到这
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        isFocusable = true
        // With clipping disabled, the full-size popup may extend past the screen bounds instead of
        // being clipped to them.
        isClippingEnabled = false

        inflate.setOnClickListener {
            dismiss()
        }
        //时间
        inflate.findViewById<View>(R.id.popupwindow_home_msg_sort_time).setOnClickListener {
            onSortEventListener.onPrimaryAction()
            dismiss()
        }
        val level = inflate.findViewById<View>(R.id.popupwindow_home_msg_sort_level) as LinearLayout
        // noSort true shows the level row and wires it to onTertiaryAction; false hides it with
        // GONE, so it takes no space and gets no listener.
        if (noSort) {
            level.visibility = View.VISIBLE
            level.setOnClickListener {
                //level
                onSortEventListener.onTertiaryAction()
                dismiss()
            }
        } else {
            level.visibility = View.GONE
        }
        //在线
        inflate.findViewById<View>(R.id.popupwindow_home_msg_sort_online).setOnClickListener {
            onSortEventListener.onSecondaryAction()
            dismiss()
        }


    }

}
