/*
 * Shows the result of one game round as an overlay that scales and fades in, and hides it again
 * with the reverse animation. Child views are looked up only when the layout is attached, so
 * showRoundInfo and hide must not run before attachment. showRoundInfo stores the round, writes
 * the sum line and picks one of three tip styles. hide clears that state once its animation ends.
 * Both share mainAnimator and pulseAnimator and cancel them before starting new ones, and a tap on
 * the touch view hands the stored round, or null after hide, to callBack.
 */
package com.mz.luckygame.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mz.luckygame.model.GameRoundInfo
import game.core.R
import app.ui.helper.KeyboardDrawables

class WinConstraintLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private lateinit var winTips: TextView
    private lateinit var myWinCoin: TextView
    private lateinit var winResult: TextView
    private lateinit var winRecord: View
    /**
     * Set by showRoundInfo and reset to null when the hide animation finishes; this is the value a
     * tap reports.
     */
    private var roundInfo: GameRoundInfo? = null
    /**
     * Animates the whole layout's scale and alpha; show and hide share it so each can cancel the
     * other.
     */
    private var mainAnimator: ObjectAnimator? = null
    /**
     * Endless scale pulse on winTips, started only for a winning round and stopped by the next
     * show or hide.
     */
    private var pulseAnimator: ObjectAnimator? = null

    var callBack: ((GameRoundInfo?) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding here, not in a constructor, means the inflated children exist; the lateinit
        // fields stay unset until then.
        bindViews()
    }

    private fun bindViews() {
        winTips = findViewById(R.id.tv_no_win)
        myWinCoin = findViewById(R.id.my_win_coin)
        winResult = findViewById(R.id.tv_win_result)
        winRecord = findViewById(R.id.touch_view)

        winRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callBack?.invoke(roundInfo)
            }
        })
    }

    /**
     * Shrinks and fades this layout to nothing over 300 ms, then hides it and clears the texts and
     * the stored round.
     */
    fun hide() {
        pulseAnimator?.cancel()
        mainAnimator?.cancel()
        mainAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
        )
        mainAnimator?.duration = 300
        mainAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            // The reset runs only here, at the end, so the texts stay visible while shrinking.
            // Cancelling the animator also reaches this callback, which is why showRoundInfo
            // removes the listeners first.
            override fun onAnimationEnd(p0: Animator) {
                visibility = View.GONE
                myWinCoin.visibility = INVISIBLE
                winTips.text = ""
                winResult.text = ""
                myWinCoin.text = ""
                roundInfo = null
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
        mainAnimator?.start()
    }

    fun showRoundInfo(roundInfo: GameRoundInfo) {
        this.roundInfo = roundInfo
        // Every entry of lucky_num is summed, but the text below reads only the first three, so
        // the list needs at least three entries.
        var sum = 0
        for (num in roundInfo.lucky_num) {
            sum += num
        }
        // Big/Small and Even/Odd markers for the sum
        val sumType = if (sum > 13) "B" else "S"
        val sumEo = if (sum % 2 == 0) "E" else "O"
        // Example: 4, 5 and 6 sum to 15, giving B and O and the text 4+5+6=15  (B/O); a sum of
        // exactly 13 counts as S.
        val text =
            roundInfo.lucky_num[0].toString() + "+" + roundInfo.lucky_num[1] + "+" + roundInfo.lucky_num[2] + "=" + sum + "  (" + sumType + "/" + sumEo + ")"
        winResult.text = text
        visibility = View.VISIBLE
        // Listeners are removed before cancel because cancelling a running hide animation would
        // fire its end callback and wipe the round and visibility just set.
        mainAnimator?.removeAllListeners()
        mainAnimator?.cancel()
        val holder1 = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
        val holder2 = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        val holder3 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        pulseAnimator?.cancel()
        mainAnimator = ObjectAnimator.ofPropertyValuesHolder(this, holder1, holder2, holder3)
        mainAnimator?.duration = 500
        mainAnimator?.start()

        // Three cases: a bet that won, a bet with no win, and no bet. The two losing cases share
        // the 30-size text, the 25 dp bottom margin and the white colour set at the end.
        if (roundInfo.is_bet == 1) {
            if (roundInfo.win_coin > 0) {
                winTips.text = KeyboardDrawables.getString(this, R.string.luck_win)
                // The win style pairs yellow text with an 8 dp bottom margin set on this view's
                // own layout params; that cast needs the parent to have given it params of the
                // nested LayoutParams type.
                winTips.setTextColor(KeyboardDrawables.getColor(this, R.color.luck_yellow_500))
                (layoutParams as LayoutParams).setMargins(
                    0,
                    0,
                    0,
                    KeyboardDrawables.dp2px(this, 8f)
                )
                winTips.setTextSize(34f)
                myWinCoin.visibility = View.VISIBLE
                myWinCoin.text =
                    KeyboardDrawables.getString(this, R.string.luck_my_win_coin) + " " + roundInfo.win_coin

                // Any earlier pulse is cancelled so two animators never drive winTips; the new one
                // loops 1.0 to 1.3 to 1.0 every second until cancelled.
                pulseAnimator?.cancel()
                val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f)
                val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f)
                pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(winTips, pvhX, pvhY)
                pulseAnimator?.interpolator = LinearInterpolator()
                pulseAnimator?.duration = 1000
                pulseAnimator?.repeatCount = ObjectAnimator.INFINITE
                pulseAnimator?.start()
                // Returning here skips the white colour below, keeping the yellow set above.
                return
            } else {
                myWinCoin.visibility = View.GONE
                winTips.setTextSize(30f)
                (layoutParams as LayoutParams).setMargins(0, 0, 0, KeyboardDrawables.dp2px(this, 25f))
                winTips.text = KeyboardDrawables.getString(this, R.string.luck_no_wiin)
            }
        } else {
            myWinCoin.visibility = View.GONE
            winTips.setTextSize(30f)
            winTips.text = KeyboardDrawables.getString(this, R.string.luck_no_play_game)
            (layoutParams as LayoutParams).setMargins(0, 0, 0, KeyboardDrawables.dp2px(this, 25f))
        }
        winTips.setTextColor(KeyboardDrawables.getColor(this, R.color.luck_white))
    }
}
