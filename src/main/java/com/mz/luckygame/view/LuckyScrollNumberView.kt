/*
 * Shows one digit from 0 to 9 centred in the view, or a "?" while idle, and rolls it vertically to
 * the next digit, wrapping 9 to 0. animateToNumber starts a ValueAnimator whose every frame posts
 * a task that moves offset by dFraction and invalidates. onDraw shifts the canvas by offset times
 * the view height and, once offset passes plus or minus 1, advances currentNumber and puts offset
 * back to 0, until currentNumber equals mTargetNum. ScrollDirection picks whether offset grows, so
 * the digit above slides down, or shrinks, so the digit below slides up.
 */
package com.mz.luckygame.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import game.core.R
import app.ui.helper.KeyboardDrawables
import kotlin.math.min

/**
 * 自定义 View，显示一个上下滚动的数字。
 */
class LuckyScrollNumberView: View {

    /**
     * Scroll position as a fraction of measuredHeight: 0 is at rest, DOWN runs it toward 1 and UP
     * toward -1, where onDraw steps one digit and sets it back to 0.
     */
    private var offset = 0f
        set(value) {
            field = value
        }

    /**
     * Height of currentNumber's glyph bounds, used to place the neighbour digits above and below.
     */
    private var textHeight = 0
    /**
     * Horizontal centre for the text, set in onMeasure.
     */
    private var textX = 0

    private var currentNumber = 0   // paint 的 text 中央显示的数值
    private var upNumber = 0        // paint 的 text 下方显示的数值
    private var downNumber = 0      // paint 的 text 上方显示的数值

    /**
     * A value of -1 matches no digit, so onDraw keeps rolling for as long as offset steps arrive.
     */
    var mTargetNum = -1             // 带动画时滚动的目标数值
    /**
     * While true, onDraw draws only the placeholder and ignores offset.
     */
    private var idle = true         // 是否为空闲状态

    /**
     * Text size feeds both measuring and textHeight, so the setter refreshes the bounds and asks
     * for a new layout as well as a redraw.
     */
    var mTextSize = KeyboardDrawables.dp2px(this, 18f)
        set(value) {
            field = value
            paint.textSize = value.toFloat()
            updateTextBounds()
            requestLayout()
            invalidate()
        }

    var mTextColor = KeyboardDrawables.getColor(this, R.color.luck_blue_500)
        set(value) {
            // The assigned value is passed through KeyboardDrawables.getColor, like the R.color id
            // in the initializer, so the stored field is the returned result and not the assigned
            // value.
            field = KeyboardDrawables.getColor(this, value)
            invalidate()
        }

    var typeface: Typeface? = null

    /**
     * Shared scratch rect that both measuring and updateTextBounds overwrite.
     */
    var mTextBounds = Rect()
        set(value) {
            field = value
        }

    private lateinit var paint: Paint

    /**
     * Offset step per animator frame; 0.1 means ten frames per digit, so roll speed follows the
     * frame rate rather than the duration.
     */
    var dFraction = 0.1f

    /**
     * Also decides which neighbour updateNumbers refreshes.
     */
    var mMode: ScrollDirection = ScrollDirection.DOWN

    private var animator: ValueAnimator? = null

    enum class ScrollDirection {
        DOWN, UP
    }

    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    private fun drawCurrentNumber(canvas: Canvas?) {
        // 因为是以中心点由上至下写入文本的，要往下顺移文本高度的一半。
        val y = measuredHeight / 2

        val metrics = Paint.FontMetrics()
        paint.getFontMetrics(metrics)
        // Ascent is negative, so with ascent -14 and descent 4 delta is -5, and for a height of 60
        // the baseline lands at 35, centring the glyph.
        val delta = (metrics.descent + metrics.ascent) / 2

        canvas?.drawText(currentNumber.toString(), textX.toFloat(), y - delta, paint)
    }

    private fun drawUpNumber(canvas: Canvas?) {
        // Baseline for a height of 60 and textHeight of 20 is 100; at offset -1 the canvas moves
        // up 60, bringing it to 40 inside the view.
        val y = measuredHeight * 3 / 2
        canvas?.drawText(upNumber.toString(), textX.toFloat(), (y + textHeight/2).toFloat(), paint)
    }

    private fun drawDownNumber(canvas: Canvas?) {
        // Same example gives -20, above the top; at offset 1 the canvas moves down 60, bringing it
        // to 40.
        val y = (measuredHeight / 2 - textHeight/2) * -1
        canvas?.drawText(downNumber.toString(), textX.toFloat(), y.toFloat(), paint)
    }

    private fun drawPlaceholder(canvas: Canvas?) {
        // 因为是以中心点由上至下写入文本的，要往下顺移文本高度的一半。
        val y = measuredHeight / 2

        val metrics = Paint.FontMetrics()
        paint.getFontMetrics(metrics)
        val delta = (metrics.descent + metrics.ascent) / 2

        canvas?.drawText("?", textX.toFloat(), y - delta, paint)
    }

    private fun updateNumbers(num: Int) {
        // Advancing from 9 calls this with 10, which wraps to 0, and its neighbour then becomes 1.
        currentNumber = if (num + 1 > 10) 0 else num

        when (mMode) {
            ScrollDirection.DOWN -> {
                // Only the neighbour that slides in for the current mode is refreshed; the other
                // keeps its old value.
                downNumber = if (currentNumber + 1 < 10) currentNumber + 1 else 0
            }
            ScrollDirection.UP -> {
                upNumber = if (currentNumber + 1 < 10) currentNumber + 1 else 0
            }
        }
    }

    private fun initPaint() {
        paint = Paint()
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = mTextSize.toFloat()
        paint.color = mTextColor
        paint.typeface = Typeface.createFromAsset(context.assets, "fonts/Charter-Black.ttf")
        paint.typeface = paint.typeface

        // textHeight has to be set before the first draw places the neighbour digits.
        updateTextBounds()
    }

    private fun measureHeight(spec: Int): Int {
        val specMode = MeasureSpec.getMode(spec)
        val specSize = MeasureSpec.getSize(spec)
        var result = 0
        when (specMode) {
            MeasureSpec.EXACTLY -> {
                // Padding is taken off here and added back at the end, so the result equals
                // specSize.
                result = specSize - paddingTop - paddingBottom
            }
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                // When not exact, the height wraps the bounds of the glyph "0".
                paint.getTextBounds("0", 0, 1, mTextBounds)
                result = mTextBounds.height()
                if (specMode == MeasureSpec.AT_MOST) {
                    result = min(result, specSize)
                }
            }
        }

        return result + paddingTop + paddingBottom
    }

    private fun updateTextBounds() {
        paint.getTextBounds(currentNumber.toString(), 0, 1, mTextBounds)
        textHeight = mTextBounds.height()
    }

    private fun measureWidth(spec: Int): Int {
        val specMode = MeasureSpec.getMode(spec)
        val specSize = MeasureSpec.getSize(spec)
        var result = 0
        when (specMode) {
            MeasureSpec.EXACTLY -> {
                result = specSize - paddingLeft - paddingRight
            }
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                // When not exact, the width wraps the bounds of the glyph "0".
                paint.getTextBounds("0", 0, 1, mTextBounds)
                result = mTextBounds.width()
                if (specMode == MeasureSpec.AT_MOST) {
                    result = min(result, specSize)
                }
            }
        }

        return result + paddingLeft + paddingRight
    }

    /**
     * Leaves the view out of idle, showing current with target recorded; setNumber throws for a
     * current outside 0..9 after idle and target are already changed.
     */
    fun scrollToNumber(current: Int, target: Int) {
        idle = false
        mTargetNum = target
        setNumber(current)
    }

    /**
     * Unlike scrollToNumber, it leaves idle as it is.
     */
    fun setNumberAndTarget(current: Int, target: Int) {
        mTargetNum = target
        setNumber(current)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = mTextColor

        if (idle) {
            drawPlaceholder(canvas)
            return
        }

        when (mMode) {
            ScrollDirection.DOWN -> {
                // Once current equals target, offset is pinned at 0 on every draw, so steps that
                // were already posted cannot move the digit.
                if (currentNumber != mTargetNum) {
                    if (offset >= 1.0) {
                        offset = 0f
                        updateNumbers(currentNumber + 1)
                    }
                }
                else {
                    offset = 0f
                }
            }
            ScrollDirection.UP -> {
                if (currentNumber != mTargetNum) {
                    if (offset <= -1.0) {
                        offset = 0f
                        updateNumbers(currentNumber + 1)
                    }
                }
                else {
                    offset = 0f
                }
            }
        }

        canvas?.save()
        // At offset 0.5 and a height of 60, everything is drawn 30 pixels lower: current half out,
        // downNumber half in.
        canvas?.translate(0f, offset * measuredHeight)
        drawDownNumber(canvas)
        drawCurrentNumber(canvas)
        drawUpNumber(canvas)
        canvas?.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size that super computed with the text-based size.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))

        // Centre of the inner area; with Align.CENTER the text is centred on this x.
        textX = paddingLeft + (measuredWidth - paddingLeft - paddingRight) / 2
    }

    /**
     * Runs on the UI thread through post, so offset only changes there.
     */
    private val decrementTask = Runnable {
        offset -= dFraction
        invalidate()
    }

    private val incrementTask = Runnable {
        offset += dFraction
        invalidate()
    }

    /**
     * Returns to the placeholder with current at 0 and offset at rest.
     */
    fun reset() {
        idle = true
        updateNumbers(0)
        offset = 0f
        invalidate()
    }

    fun animateToNumber(number: Int, duration: Long, onEnd: (() -> Unit)?) {
        // Cancelling the old animator runs its onAnimationCancel, which calls reset, before idle
        // is set below.
        animator?.let {
            it.cancel()
            animator = null
        }

        idle = false
        // A target of -1 keeps the digit rolling from 0 every frame until the animator ends.
        setNumberAndTarget(0, -1)

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        // The animated value is only logged; each frame posts one offset step.
        animator.addUpdateListener {
            val animatedValue = animator.animatedValue as Float
            Log.d("animatedValue", animatedValue.toString())

            if (mMode == ScrollDirection.DOWN) {
                this.post(incrementTask)
            }
            else {
                this.post(decrementTask)
            }
        }

        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Android also calls this after onAnimationCancel, so a cancelled run still stores
            // number and calls onEnd, while reset has already left idle true.
            override fun onAnimationEnd(animation: Animator) {
                this@LuckyScrollNumberView.setNumberAndTarget(number, number)
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                reset()
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        // Kept so cancelAnimation and the next animateToNumber call can stop it.
        this.animator = animator
        animator.start()
    }

    fun cancelAnimation() {
        animator?.let {
            it.cancel()
            animator = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A closed screen stops the spin too, as startLoop's never ends by itself.
        cancelAnimation()
    }

    /**
     * Rejects values outside 0..9 with a RuntimeException; offset goes to 0 so the new digit is
     * drawn at rest.
     */
    fun setNumber(number: Int) {
        if (number !in 0..9) {
            throw RuntimeException("must in [0,9]")
        }

        updateNumbers(number)

        offset = 0f
        invalidate()
    }
}
