/*
 * Shows a full-width menu dialog anchored to the bottom of the screen. Its rows come from a list
 * of BottomMenuModel, and its cancel row is styled from constructor arguments. The init block
 * inflates the layout, sets up the window and wires the cancel row, then attaches a lazily built
 * adapter to the RecyclerView. A row tap reaches the OnMenuClickListener through the adapter's
 * child-click callback, and `convert` registers that click only for clickable models. Both cancel
 * and row taps notify the listener first and then close through dismissSafely, which does nothing
 * unless the host Activity is neither finishing nor destroyed.
 */
package com.zenroro.club.sv.newhila.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.hila.R

/**
 * cancelColor here, and titleColor and contentColor in the model, are color resource ids resolved
 * through context.resources.getColor, not packed ARGB values.
 */
class BottomMenuBlackDialog(private val context: Context, private val menuList: List<BottomMenuModel>,
                       private val listener: OnMenuClickListener, cancelStr:String, private val cancelTextSize: Float,
                       private val cancelColor: Int) : Dialog(context, R.style.BaseDialogStyle) {

    /**
     * Built on first access inside initRecyclerView and handed the same menuList reference, so a
     * row's position indexes menuList.
     */
    private val adapter by lazy {
        Adapter(menuList)
    }

    init {
        setContentView(R.layout.dialog_bottom_menu_black)
        window?.let {
            // The transparent background lets the layout's own shape show, while 0.6 dim darkens
            // the Activity behind the dialog.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0.6f)
            it.setWindowAnimations(R.style.sdkr_animBottomWithDecelerate)
            // MATCH_PARENT width with BOTTOM gravity spans the screen's bottom edge, and
            // WRAP_CONTENT height grows with the number of rows.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
        findViewById<TextView>(ViewIds.dialog_bottom_menu_cancel).text = cancelStr
        findViewById<TextView>(ViewIds.dialog_bottom_menu_cancel).setTextColor(context.resources.getColor(cancelColor))
        findViewById<TextView>(ViewIds.dialog_bottom_menu_cancel).setTextSize(cancelTextSize)
        // onCancel fires even when dismissSafely declines to close because the Activity is
        // finishing or destroyed.
        findViewById<TextView>(ViewIds.dialog_bottom_menu_cancel).setOnClickListener {
            listener.onCancel()
            dismissSafely()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        // Only views registered with addOnClickListener in convert arrive here, so rows whose
        // model is not clickable never reach this handler.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as BottomMenuModel
            when(view.id) {
                R.id.item_layout -> {
                    listener.onItemClick(item, position)
                    dismissSafely()
                }
            }
        }
    }



    /****** 统一的检测 activity 是否可用  start*****/
    /**
     * @return checkIsActivityValid check , return true if the activity is valid
     */
    private fun isActivityValid(): Boolean {
        // Returns false when no Activity backs the dialog's context, which turns both showSafely
        // and dismissSafely into no-ops.
        val activity = findActivity(getContext()) ?: return false
        if (activity.isFinishing) {
            // Activity 正在退出的过程中，也说明不可用，并且不能重叠弹出窗口
            return false
        }

        val activity1 = findActivity(getContext())!!
        return !activity1.isDestroyed
    }

    /**
     * @param context : Activity, BaseActivity, ContextWrapper
     * @return : given context if possible
     */
    private fun findActivity(context: Context?): Activity? {
        // Unwraps ContextWrapper layers through baseContext until it reaches an Activity; for
        // example, a ContextThemeWrapper around an Activity yields that Activity, and any other
        // context yields null.
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }

    fun dismissSafely(){
        if (isActivityValid()){
            // The isShowing check keeps dismiss from running on a dialog that is already hidden.
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun showSafely(){
        if (isActivityValid()){
            // The isShowing check keeps repeated calls from calling show again while the dialog is
            // visible.
            if (!isShowing){
                show()
            }
        }
    }

    /**
     * Declared inner so convert can reach the dialog's context to resolve color resources.
     */
    inner class Adapter(model: List<BottomMenuModel>) : BaseQuickAdapter<BottomMenuModel, BaseViewHolder>(R.layout.item_bottom_menu_black, model) {
        override fun convert(helper: BaseViewHolder, model: BottomMenuModel) {
            helper.getView<TextView>(R.id.item_title).setText(model.title)
            helper.getView<TextView>(R.id.item_title).setTextColor(context.resources.getColor(model.titleColor))
            helper.getView<TextView>(R.id.item_title).setTextSize(model.titleSize)

            // Blank content, including the default "", sets the second text view to GONE so it
            // takes no space in the row.
            if (model.content.isNotBlank()) {
                helper.getView<TextView>(R.id.item_content).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.item_content).setText(model.content)
                helper.getView<TextView>(R.id.item_content).setTextColor(context.resources.getColor(model.contentColor))
                helper.getView<TextView>(R.id.item_content).setTextSize(model.contentSize)
            } else {
                helper.getView<TextView>(R.id.item_content).visibility = View.GONE
            }

            //判断是否可以点击
            if (model.isClickable) {
                // Both branches set clickable and enabled explicitly, because a recycled holder
                // would otherwise keep the previous row's state.
                helper.getView<LinearLayout>(R.id.item_layout).isClickable = true
                helper.getView<LinearLayout>(R.id.item_layout).isEnabled = true
                helper.addOnClickListener(R.id.item_layout)
            } else {
                helper.getView<LinearLayout>(R.id.item_layout).isClickable = false
                helper.getView<LinearLayout>(R.id.item_layout).isEnabled = false
            }
        }
    }

    /**
     * onItemClick receives the model and its adapter position, and onCancel fires only from the
     * cancel row.
     */
    interface OnMenuClickListener {
        /**
         * @param model 数据对像
         * @param position 选项
         */
        fun onItemClick(model: BottomMenuModel, position: Int)

        fun onCancel()
    }

    /**
     * The defaults give a white 15sp title, white 12sp content, no content line (blank) and a
     * clickable row.
     */
    class BottomMenuModel (var title: String = "", var content: String = "", val titleColor: Int = R.color.text_white,
            val titleSize: Float = 15f, val contentColor: Int = R.color.text_white, val contentSize: Float = 12f,
               msgId:String = "0", val isClickable:Boolean = true)

}
