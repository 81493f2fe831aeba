/*
 * Builds a centered confirm dialog with a title line, a content line and one or two FancyButton
 * buttons. Every text, size and color can be passed in, and each has a default.
 * DialogFactory.create produces the two-button variant. The init block sets up the window, fixes
 * the container at 190dp when the title or content is blank, and applies the cancelable flag. It
 * then configures the buttons for the ButtonType and calls setupContent to choose which text views
 * are shown. Each button closes through dismissSafely before calling OnDialogClickListener with an
 * empty string. Showing and closing are skipped unless the host Activity is neither finishing nor
 * destroyed.
 */
package com.zenroro.club.sv.newhila.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.res.ViewIds
import com.beltetix.hila.R
import com.scwang.smartrefresh.layout.util.DensityUtil
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Color parameters are resource ids resolved with getColor, and size parameters are in the units
 * the text setters take.
 */
class CommonDialog constructor(private val context: Context, private val type: DialogFactory.ButtonType,
            private val dialogListener: OnDialogClickListener, sureStr:String = "确认",private val sureTextSize:Float = 14f,
            private val sureColor:Int = R.color.text_white,cancelStr:String = "取消",
            private val cancelTextSize:Float = 14f, private val cancelColor:Int = R.color.text_default,
            private val titleText:String = "",private val  titleColor:Int = R.color.text_default,
            private val  titleTextSize:Float = 16f,private val  contentText:String = "",
            private val  contentColor:Int = R.color.text_default,private val contentTextSize:Float = 14f,
            cancelable:Boolean = true)  : BaseDialog(context){

    private val sureText = sureStr
    private val cancelText = cancelStr
    private val cancelable = cancelable

    /**
     * The companion is named DialogFactory, which is why the constructor refers to the enum as
     * DialogFactory.ButtonType.
     */
    companion object DialogFactory {
        enum class ButtonType {TYPE_BT2, TYPE_BT1}

        fun create(context: Context, title:String, content: String, leftBtStr:String, rightBtStr:String,
                   listener: OnDialogClickListener, cancelable:Boolean = true) :CommonDialog {
            // rightBtStr becomes the sure button and leftBtStr the cancel button, and the
            // remaining sizes and colors repeat the constructor defaults.
            return CommonDialog(context, ButtonType.TYPE_BT2, listener,rightBtStr, 14f, R.color.text_white,
                    leftBtStr,14f,R.color.text_default,title, R.color.text_default, 16f,
                    content, R.color.text_default,14f,cancelable)
        }
    }

    init {
        setContentView(R.layout.cb_layout_dialog_gengral)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setDimAmount(0.6f)
        window!!.setWindowAnimations(R.style.sdkr_animScale)

        // When both title and content are present, the layout keeps its own height; otherwise it
        // is fixed at 190dp, for example with title "" and content "x".
        if (titleText.isNullOrBlank() || contentText.isNullOrBlank()){
            var rlAllDialog = findViewById<RelativeLayout>(ViewIds.dialog_general_relayout)
            var layoutParams = rlAllDialog.layoutParams
            layoutParams.height = DensityUtil.dp2px(190f)
            rlAllDialog.layoutParams = layoutParams
        }

        // The one flag controls both the back key and outside-touch dismissal.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        findViewById<FancyButton>(ViewIds.dialog_bt_sure).visibility = View.VISIBLE
        findViewById<FancyButton>(ViewIds.dialog_bt_sure).setText(sureText)
        // This FancyButton setter takes an Int, so the Float is truncated, e.g. 14.5f becomes 14.
        findViewById<FancyButton>(ViewIds.dialog_bt_sure).setTextSize(sureTextSize.toInt())
        findViewById<FancyButton>(ViewIds.dialog_bt_sure).setTextColor(context.resources.getColor(sureColor))
        // This dismisses before notifying, which is the reverse of the bottom menu's order, and
        // the listener always receives "".
        findViewById<FancyButton>(ViewIds.dialog_bt_sure).setOnClickListener {
            dismissSafely()
            dialogListener.onSure("")
        }
        when(type){
            ButtonType.TYPE_BT2 -> {
                findViewById<FancyButton>(ViewIds.dialog_bt_cancel).visibility = View.VISIBLE
                findViewById<FancyButton>(ViewIds.dialog_bt_cancel).setText(cancelText)
                findViewById<FancyButton>(ViewIds.dialog_bt_cancel).setTextSize(cancelTextSize.toInt())
                findViewById<FancyButton>(ViewIds.dialog_bt_cancel).setTextColor(context.resources.getColor(cancelColor))
                findViewById<FancyButton>(ViewIds.dialog_bt_cancel).setOnClickListener {
                    dismissSafely()
                    dialogListener.onCancel("")
                }
            }
            ButtonType.TYPE_BT1 -> {
                // With only one button, the sure button gets a fixed 150x40dp size and weight 0,
                // so LinearLayout uses that width instead of stretching it into the space the
                // hidden cancel button leaves.
                findViewById<FancyButton>(ViewIds.dialog_bt_cancel).visibility = View.GONE
                //将底部只有一个按钮的去处理
                var params = findViewById<FancyButton>(ViewIds.dialog_bt_sure).layoutParams as LinearLayout.LayoutParams
                params.width = DensityUtil.dp2px(150f)
                params.height = DensityUtil.dp2px(40f)
                params.weight = 0f
                findViewById<FancyButton>(ViewIds.dialog_bt_sure).layoutParams = params
            }
        }
        setupContent()
    }

    private fun setupContent(){
        // When both title and content are blank, no branch runs and both text views keep their
        // layout-defined visibility.
        if(!titleText.isNullOrBlank() && !contentText.isNullOrBlank()){
            findViewById<TextView>(ViewIds.dialog_content1).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.dialog_content2).visibility = View.VISIBLE

            findViewById<TextView>(ViewIds.dialog_content1).text = titleText
            findViewById<TextView>(ViewIds.dialog_content1).setTextColor(context.resources.getColor(titleColor))
            findViewById<TextView>(ViewIds.dialog_content1).setTextSize(titleTextSize)
            findViewById<TextView>(ViewIds.dialog_content2).text = contentText
            findViewById<TextView>(ViewIds.dialog_content2).setTextColor(context.resources.getColor(contentColor))
            findViewById<TextView>(ViewIds.dialog_content2).setTextSize(contentTextSize)
        }else if (!titleText.isNullOrBlank()){
            findViewById<TextView>(ViewIds.dialog_content1).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.dialog_content2).visibility = View.GONE
            // setLineSpacing adds 10dp per line with multiplier 1, which spaces out a title that
            // is shown alone.
            findViewById<TextView>(ViewIds.dialog_content1).setLineSpacing(DensityUtil.dp2px(10f).toFloat(),1f)
            findViewById<TextView>(ViewIds.dialog_content1).text = titleText
            findViewById<TextView>(ViewIds.dialog_content1).setTextColor(context.resources.getColor(titleColor))
            findViewById<TextView>(ViewIds.dialog_content1).setTextSize(titleTextSize)
        }else if (!contentText.isNullOrBlank()){
            findViewById<TextView>(ViewIds.dialog_content1).visibility = View.GONE
            findViewById<TextView>(ViewIds.dialog_content2).visibility = View.VISIBLE
            // Content shown alone gets a smaller 5dp of added line spacing.
            findViewById<TextView>(ViewIds.dialog_content2).setLineSpacing(DensityUtil.dp2px(5f).toFloat(),1f)
            findViewById<TextView>(ViewIds.dialog_content2).text = contentText
            findViewById<TextView>(ViewIds.dialog_content2).setTextColor(context.resources.getColor(contentColor))
            findViewById<TextView>(ViewIds.dialog_content2).setTextSize(contentTextSize)
        }
    }


    /**
     * @param context : Activity, BaseActivity, ContextWrapper
     * @return : given context if possible
     */
    private fun findActivity(context: Context?): Activity? {
        // Walks the ContextWrapper chain through baseContext and returns the first Activity found,
        // or null.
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
            // The dialog stays open when the Activity is finishing or destroyed, even though the
            // click listeners still fire afterwards.
            if (isShowing) {
                dismiss()
            }
        }
    }

    /****** 统一的检测 activity 是否可用  start*****/
    /**
     * @return checkIsActivityValid check , return true if the activity is valid
     */
    fun isActivityValid(): Boolean {
        // Public here, unlike in BottomMenuBlackDialog, so callers can check the host Activity
        // before acting on the dialog.
        val activity = findActivity(getContext()) ?: return false
        if (activity.isFinishing) {
            // Activity 正在退出的过程中，也说明不可用，并且不能重叠弹出窗口
            return false
        }

        val activity1 = findActivity(getContext())!!
        return !activity1.isDestroyed
    }

    fun showSafely(){
        if (isActivityValid()){
            // The isShowing check keeps a second showSafely call from calling show while the
            // dialog is visible.
            if (!isShowing){
                show()
            }
        }
    }

    /**
     * The shown code passes "" to both callbacks, so only the choice between them carries meaning.
     */
    interface OnDialogClickListener {

        fun onSure(text : String)

        fun onCancel(text : String)
    }
}
