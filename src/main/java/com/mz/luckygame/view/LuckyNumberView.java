/*
 * Shows three LuckyScrollNumberView digits side by side and drives them together as one
 * three-digit display. Construction reads a text size and color resource from XML attributes,
 * inflates the layout holding the digits, and gives each digit the same direction, size and color
 * before resetting it. Callers then either jump straight to values with setNumbers, spin endlessly
 * with startLoop, or animate to final values with startScroll. stop cancels all three animations,
 * and prepare cancels them and then resets the digits for a new round.
 */
package com.mz.luckygame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import game.core.R;
import app.ui.helper.KeyboardDrawables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LuckyNumberView extends FrameLayout {
    private LuckyScrollNumberView firstLucky;
    private LuckyScrollNumberView secondLucky;
    private LuckyScrollNumberView thirdLucky;

    /**
     * Raw pixel count. The XML fallback of 30 is passed to getDimensionPixelSize as pixels, not
     * dp.
     */
    private int numberTextSize = 30;
    /**
     * Holds a color resource ID rather than a resolved color, because it is read with
     * getResourceId and handed to the digits unchanged.
     */
    private int numberTextColor = R.color.luck_blue_500;


    public LuckyNumberView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LuckyNumberView);
        numberTextColor = typedArray.getResourceId(R.styleable.LuckyNumberView_luck_numberTextColor, R.color.luck_blue_500);
        numberTextSize = typedArray.getDimensionPixelSize(R.styleable.LuckyNumberView_luck_numberTextSize, 30);
        typedArray.recycle();

        // With attachToRoot true, the layout's children become children of this FrameLayout. The
        // findViewById calls below rely on this inflation having run first.
        LayoutInflater.from(context).inflate(R.layout.luck_layout_lucky_number, this, true);

        firstLucky = findViewById(R.id.luck_1);
        secondLucky = findViewById(R.id.luck_2);
        thirdLucky = findViewById(R.id.luck_3);

        // All three digits get identical settings, so the display looks uniform. reset() follows
        // the setters, so each digit starts from its initial state with that style applied.
        firstLucky.setMMode(LuckyScrollNumberView.ScrollDirection.DOWN);
        firstLucky.setMTextSize(numberTextSize);
        firstLucky.setMTextColor(numberTextColor);
        firstLucky.reset();
        secondLucky.setMMode(LuckyScrollNumberView.ScrollDirection.DOWN);
        secondLucky.setMTextSize(numberTextSize);
        secondLucky.setMTextColor(numberTextColor);
        secondLucky.reset();
        thirdLucky.setMMode(LuckyScrollNumberView.ScrollDirection.DOWN);
        thirdLucky.setMTextSize(numberTextSize);
        thirdLucky.setMTextColor(numberTextColor);
        thirdLucky.reset();
    }

    /**
     * Each value goes in as both arguments of scrollToNumber on its own digit. No callback is
     * involved.
     */
    public final void setNumbers(int one, int two, int three) {
        firstLucky.scrollToNumber(one, one);
        secondLucky.scrollToNumber(two, two);
        thirdLucky.scrollToNumber(three, three);
    }

    public final void prepare() {
        // Running animations are cancelled before reset(), so no spin is still running on a digit
        // once it has been reset.
        stop();
        firstLucky.reset();
        secondLucky.reset();
        thirdLucky.reset();
    }

    public final void startLoop() {
        // With a duration of Long.MAX_VALUE the spin never finishes by itself, so it only ends via
        // stop(), a new animation or the digits' detach. No end callback is passed.
        firstLucky.animateToNumber(0, Long.MAX_VALUE, null);
        secondLucky.animateToNumber(0, Long.MAX_VALUE, null);
        thirdLucky.animateToNumber(0, Long.MAX_VALUE, null);
    }

    /**
     * Staggers the stops so the digits land left to right. With duration 3000, the first stops at
     * 1000, the second at 2000 and the third at 3000. With 1000, integer division gives 333, 666
     * and 1000.
     */
    public final void startScroll(int one, int two, int three, long duration, Function0<Unit> onEnd) {
        firstLucky.animateToNumber(one, duration / 3, null);
        secondLucky.animateToNumber(two, 2 * (duration / 3), null);
        // Only the third digit gets onEnd. Its duration is never shorter than the other two for a
        // non-negative duration, so the callback marks the end of the whole scroll.
        thirdLucky.animateToNumber(three, duration, onEnd);
    }

    public final void stop() {
        firstLucky.cancelAnimation();
        secondLucky.cancelAnimation();
        thirdLucky.cancelAnimation();
    }

    /**
     * Returns the stored color resource ID, not an ARGB value.
     */
    public final int getNumberTextClock() {
        return this.numberTextColor;
    }

    public final int getNumberTextSize() {
        return this.numberTextSize;
    }

    /**
     * Only updates the field. The digits read it solely in initAttributes during construction, so
     * calling this or setNumberTextSize later does not restyle the digits already shown.
     */
    public final void setNumberTextClock(int vale) {
        this.numberTextColor = vale;
    }

    public final void setNumberTextSize(int size) {
        this.numberTextSize = size;
    }
}
