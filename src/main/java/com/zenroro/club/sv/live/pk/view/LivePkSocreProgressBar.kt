/*
 * Shows two PK scores as a split progress bar with a marker image at the boundary between the two
 * sides. updateScore stores both totals, pulses the label of whichever side changed, turns the
 * host share into a progress value clamped to 20–80 and moves the marker to that point; reset
 * returns everything to an even 50. toggleProgressAnimation and setTimeType switch the marker's
 * looping animation. All of this goes through binding, which is set only while the view is
 * attached.
 */
package com.zenroro.club.sv.live.pk.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PkScoreProgressBinding
import com.beltetix.hila.R

/**
 * [主播1]主播2的分数
 */
class LivePkSocreProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Every method reads this handle; it is set to inflatedBinding on attach and cleared on
     * detach.
     */
    private var binding: PkScoreProgressBinding? = null
    /**
     * Holds the views inflated once in init, so attaching again can restore binding without
     * inflating twice.
     */
    private lateinit var inflatedBinding: PkScoreProgressBinding
    private var hostScore = 0L
    private var remoteScore = 0L

    /**
     * One animator per side is kept so that a new pulse can cancel the one still running on that
     * label.
     */
    private var hostAnimator: ObjectAnimator? = null
    private var remoteAnimator: ObjectAnimator? = null

    init {
        binding = PkScoreProgressBinding.inflate(LayoutInflater.from(context), this, true)
        inflatedBinding = binding!!
    }

    /**
     * Scales the host or remote label from 1 to 1.7 and back over 650 ms, cancelling that side's
     * previous pulse first so rapid updates restart the pulse rather than overlap.
     */
    private fun animateScore(isHost: Boolean) {
        val holderX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.7f, 1f)
        val holderY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.7f, 1f)
        val animator =
            if (isHost) {
                hostAnimator?.cancel()
                hostAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(binding?.leftHostScore, holderX, holderY)
                        .setDuration(650)
                hostAnimator
            } else {
                remoteAnimator?.cancel()
                remoteAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(binding?.rightRemoteScore, holderX, holderY)
                        .setDuration(650)
                remoteAnimator
            }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.start()
    }


    /** 重置分数 */
    fun reset() {
        val binding= binding ?: return
        binding.leftHostScore.text = "0"
        binding.rightRemoteScore.text = "0"
        this.hostScore = 0L
        this.remoteScore = 0L
        binding.pkProgress.progress = 50

        // Centres the marker: its start margin is half the bar's measured width minus half its own
        // width, so a 400 px bar and a 40 px image give 180.
        val layoutParams = binding.ivProgressImg.layoutParams  as ConstraintLayout.LayoutParams
        val progressMiddle = binding.pkProgress.measuredWidth * 0.5f
        layoutParams.marginStart = (progressMiddle - binding.ivProgressImg.width / 2).toInt()
        binding.ivProgressImg.layoutParams = layoutParams
    }

    /** 是否开启PK进度热焰动画 */
    fun toggleProgressAnimation(show: Boolean) {
        val binding= binding?: return
        // Showing starts the same loop that setTimeType uses for stages other than PkStage.bao;
        // hiding stops it and clears it.
        if (show) {
            binding.ivProgressImg.setAnimation(R.raw.pk_progress)
            binding.ivProgressImg.imageAssetsFolder = "images/pkhot"
            binding.ivProgressImg.repeatCount = ValueAnimator.INFINITE
            binding.ivProgressImg.playAnimation()
        } else {
            binding.ivProgressImg.cancelAnimation()
            binding.ivProgressImg.clearAnimation()
        }
    }

    fun setTimeType(timeType: PkStage) {
        val binding= binding ?: return
        if (binding.ivProgressImg.isAnimating) binding.ivProgressImg.cancelAnimation()
        val path: String
        if (timeType == PkStage.bao) {
            binding.ivProgressImg.setAnimation(R.raw.pk_progress_hot)
            path = "images/pkhotb"
        } else {
            binding.ivProgressImg.setAnimation(R.raw.pk_progress)
            path = "images/pkhot"
        }
        binding.ivProgressImg.imageAssetsFolder = path
        binding.ivProgressImg.repeatCount = ValueAnimator.INFINITE
        binding.ivProgressImg.playAnimation()
    }

    /** 更新分数，返回主播分数是否变化 */
    fun updateScore(hostScore: Long, remoteScore: Long): Boolean {
        var updated = false
        val binding= binding ?: return updated
        // A side animates only when its score changed and is non-zero, so a drop to 0 neither
        // pulses nor counts as a host change in the return value.
        if (this.hostScore != hostScore && hostScore != 0L) {
            animateScore(true)
            updated = true
        }
        if (this.remoteScore != remoteScore && remoteScore != 0L) {
            animateScore(false)
        }
        binding.leftHostScore.text = "$hostScore"
        binding.rightRemoteScore.text = "$remoteScore"
        this.hostScore = hostScore
        this.remoteScore = remoteScore

        val value = hostScore + remoteScore

        var progress = 50
        // The host share of the total is a whole percentage: 30 against 10 gives 3000 / 40 = 75,
        // and when both scores are 0 the bar stays at 50.
        if (value != 0L) progress = (hostScore * 100 / (value)).toInt()
        // Clamped to 20..80 so neither side's segment vanishes; 5 against 95 gives 5, which is
        // shown as 20.
        if (progress < 20) progress = 20
        else if (progress > 80) progress = 80

        binding.pkProgress.progress = progress

        val lp = binding.ivProgressImg.layoutParams as ConstraintLayout.LayoutParams
        // The marker follows the clamped progress: 75% of a 400 px bar minus half of a 40 px image
        // puts its start at 280.
        val progressInt = progress / 100f * binding.pkProgress.measuredWidth
        lp.marginStart = (progressInt - binding.ivProgressImg.width / 2).toInt()
        binding.ivProgressImg.layoutParams = lp

        return updated
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = inflatedBinding
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Binding is restored on attach, so while detached every public method returns early.
        binding = null
    }
}
