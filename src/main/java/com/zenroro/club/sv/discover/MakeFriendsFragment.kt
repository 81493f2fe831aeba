/*
 * Shows a panel of six suggested users, each with an avatar, a nickname and a checkbox, and lets
 * the user greet the checked ones in one batch. Lists flow from DiscoverMatchViewModel's
 * discoverLiveData into matchList and the six slots, and buildSelectedUids reads matchList back
 * through the checkbox states, so slot pN maps to index N-1. A heart button shakes on a repeating
 * animator. Pressing it sends the greeting, plays a burst and flip animations, blanks the avatars
 * and asks the view model for a new set. onViewCreated builds the animator before its listener,
 * registers observers, then issues the first request, and onDestroyView stops the animator and any
 * pending restart.
 */
package com.zenroro.club.sv.discover

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenroro.club.animation.FlipAnimation
import com.zenroro.club.sv.animation.ShakeAnimationHelper
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse
import com.zenroro.club.sv.base.ui.view.BaseFragment
import com.zenroro.club.sv.throttle.ThrottledClickListener
import com.zenroro.club.sv.util.ImageLoader
import com.zenroro.club.sv.util.UserViewUtils
import app.ui.res.ViewIds
import com.beltetix.hila.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MakeFriendsFragment : BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives view recreation but
     * is not shared with the hosting activity; first accessed in onViewCreated.
     */
    private val viewModel: DiscoverMatchViewModel by lazy {
        ViewModelProvider(this).get(DiscoverMatchViewModel::class.java)
    }

    /**
     * Holds the last list drawn into the slots; indices 0 to 5 feed slots p1 to p6, and
     * buildSelectedUids indexes it directly, so it must hold at least six entries whenever a box
     * is checked and the heart is pressed.
     */
    private var matchList: MutableList<DiscoverMatchResponse.DiscoverData.DiscoverBean> = mutableListOf()
    /**
     * Repeating shake on the heart button, created in initHeartAnimator and nulled in
     * onDestroyView; the restart coroutine starts it through a null-safe call.
     */
    var heartAnimator: ObjectAnimator? = null
    /**
     * Set by a heart click and consumed on the next repeat of heartAnimator, where it pauses the
     * shake and schedules a restart.
     */
    private var heartPending = false
    /**
     * Kept so a newer pause replaces an older restart and onDestroyView can cancel it, since
     * GlobalScope does not stop it when the view goes away.
     */
    private var heartRestartJob: Job? = null

    /*第一个*/
    private val flipAnimation1 by lazy {
        // Built lazily on the first heart click, after layout, so width / 2 and height / 2 give
        // the image centre as pivot, e.g. (50, 50) for a 100 by 100 image; the object lives as
        // long as the fragment, so later size changes keep that first pivot.
        FlipAnimation(
            context,
            360f,
            180f,
            requireView().findViewById<ImageView>(ViewIds.makef_p1_img).width / 2f,
            requireView().findViewById<ImageView>(ViewIds.makef_p1_img).height / 2f, 0f, true
        ).apply {
            duration = 400
            // fillAfter holds the end frame until onAnimationEnd clears the animation and the
            // image draws normally again.
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // The image is looked up again through requireView() rather than captured, so
                    // the view current at the end is the one cleared.
                    requireView().findViewById<ImageView>(ViewIds.makef_p1_img).clearAnimation()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    /*第二个*/
    private val flipAnimation2 by lazy {
        // Same setup as flipAnimation1, for the second slot's image.
        FlipAnimation(
            context,
            360f,
            180f,
            requireView().findViewById<ImageView>(ViewIds.makef_p2_img).width / 2f,
            requireView().findViewById<ImageView>(ViewIds.makef_p2_img).height / 2f, 0f, true
        ).apply {
            duration = 400
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    requireView().findViewById<ImageView>(ViewIds.makef_p2_img).clearAnimation()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    /*第三个*/
    private val flipAnimation3 by lazy {
        // Same setup as flipAnimation1, for the third slot's image.
        FlipAnimation(
            context,
            360f,
            180f,
            requireView().findViewById<ImageView>(ViewIds.makef_p3_img).width / 2f,
            requireView().findViewById<ImageView>(ViewIds.makef_p3_img).height / 2f, 0f, true
        ).apply {
            duration = 400
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    requireView().findViewById<ImageView>(ViewIds.makef_p3_img).clearAnimation()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    /*第四个*/
    private val flipAnimation4 by lazy {
        // Same setup as flipAnimation1, for the fourth slot's image.
        FlipAnimation(
            context,
            360f,
            180f,
            requireView().findViewById<ImageView>(ViewIds.makef_p4_img).width / 2f,
            requireView().findViewById<ImageView>(ViewIds.makef_p4_img).height / 2f, 0f, true
        ).apply {
            duration = 400
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    requireView().findViewById<ImageView>(ViewIds.makef_p4_img).clearAnimation()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    /*第五个*/
    private val flipAnimation5 by lazy {
        // Same setup as flipAnimation1, for the fifth slot's image.
        FlipAnimation(
            context,
            360f,
            180f,
            requireView().findViewById<ImageView>(ViewIds.makef_p5_img).width / 2f,
            requireView().findViewById<ImageView>(ViewIds.makef_p5_img).height / 2f, 0f, true
        ).apply {
            duration = 400
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    requireView().findViewById<ImageView>(ViewIds.makef_p5_img).clearAnimation()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    /*第六个*/
    private val flipAnimation6 by lazy {
        // Same setup as flipAnimation1, for the sixth slot's image.
        FlipAnimation(
            context,
            360f,
            180f,
            requireView().findViewById<ImageView>(ViewIds.makef_p6_img).width / 2f,
            requireView().findViewById<ImageView>(ViewIds.makef_p6_img).height / 2f, 0f, true
        ).apply {
            duration = 400
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    requireView().findViewById<ImageView>(ViewIds.makef_p6_img).clearAnimation()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    fun onFirstVisible() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_makefriends, container, false)
    }

    override fun onDestroyView() {
        // The pending restart is cancelled before the animator it would start, then both
        // references are dropped.
        heartRestartJob?.cancel()
        heartRestartJob = null
        heartAnimator?.cancel()
        heartAnimator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initListeners attaches to heartAnimator through a null-safe call, so the animator must
        // exist first or the repeat listener is never added.
        initHeartAnimator()
        initListeners()
        observeData()
        requestMatches()
    }

    private fun initHeartAnimator() {
        // Gets an infinitely repeating shake animator for the heart button and keeps it so the
        // repeat listener can pause and restart it.
        heartAnimator = ShakeAnimationHelper().playShake(
            requireView().findViewById<ImageView>(ViewIds.makef_heart_bt),
            0.9f,
            1.1f,
            10F,
            2500,
            ValueAnimator.INFINITE
        )
    }

    private fun initListeners() {
        heartAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            // Pausing waits for a repeat boundary, so a click mid-cycle lets the current shake
            // finish; the shake then resumes 1000 ms after that boundary.
            override fun onAnimationRepeat(p0: Animator) {
                if (heartPending) {
                    heartAnimator?.cancel()
                    // Cancelling the older restart first leaves only one scheduled start after two
                    // quick pauses.
                    heartRestartJob?.cancel()
                    // Dispatchers.Main keeps the restart on the UI thread that owns the animator.
                    heartRestartJob = GlobalScope.launch(Dispatchers.Main) {
                        delay(1000)
                        heartAnimator?.start()
                    }
                    // Cleared here so later repeats keep shaking until the next click sets it
                    // again.
                    heartPending = false
                }
            }
        })

        requireView().findViewById<ImageView>(ViewIds.makef_heart_bt).apply {
            setOnClickListener(ThrottledClickListener({
                // Set before the selection check, so the shake pauses on its next repeat even when
                // only the toast is shown.
                heartPending = true
                // buildSelectedUids returns an empty string when no box is checked, which selects
                // the toast branch.
                if (buildSelectedUids().isNotEmpty()) {
                    // Burst on makef_heart_img: fades from 1 to 0 while scaling from 1x to 4x
                    // about its centre, both over 1000 ms, run together by one AnimationSet.
                    val animationSet = AnimationSet(true)
                    val alphaAinmation = AlphaAnimation(1.0f, 0.0f)
                    alphaAinmation.duration = 1000
                    val scaleAnimation = ScaleAnimation(
                        1f, 4f, 1f, 4f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    scaleAnimation.duration = 1000
                    animationSet.apply {
                        addAnimation(alphaAinmation)
                        addAnimation(scaleAnimation)
                    }
                    requireView().findViewById<ImageView>(ViewIds.makef_heart_img)
                        .startAnimation(animationSet)
                    // The selection is read again here and matches the earlier check, since no
                    // state changes in between; it is sent before the avatars are reset and the
                    // next set is fetched.
                    viewModel.batchGreet(buildSelectedUids())
                    // Flips start on the current avatars, then resetAvatars swaps in the default
                    // circle; new faces appear only when discoverLiveData delivers the next list.
                    startFlipAnimations()
                    resetAvatars()
                    viewModel.fetchGuideChat(false)
                } else {
                    // The string is read through the nullable context, so a detached fragment
                    // passes null to showToast.
                    UserViewUtils.showToast(this@MakeFriendsFragment.context?.resources?.getString(R.string.hila_choiceplase))
                }
            }))
        }

        requireView().findViewById<TextView>(ViewIds.makef_empty_bt).apply {
            setOnClickListener(ThrottledClickListener({
                // The empty-state button and the first load pass true, while the change link and
                // the post-greet refresh pass false.
                viewModel.fetchGuideChat(true)
            }))
        }

        requireView().findViewById<LinearLayout>(ViewIds.makef_change).apply {
            setOnClickListener(ThrottledClickListener({
                viewModel.fetchGuideChat(false)
            }))
        }

        // Tapping anywhere in a slot's row toggles its checkbox; all six rows are wired the same
        // way.
        requireView().findViewById<RelativeLayout>(ViewIds.makef_p1_layout).apply {
            setOnClickListener {
                requireView().findViewById<CheckBox>(ViewIds.makef_p1_ck).isChecked =
                    !requireView().findViewById<CheckBox>(ViewIds.makef_p1_ck).isChecked
            }
        }

        requireView().findViewById<RelativeLayout>(ViewIds.makef_p2_layout).apply {
            setOnClickListener {
                requireView().findViewById<CheckBox>(ViewIds.makef_p2_ck).isChecked =
                    !requireView().findViewById<CheckBox>(ViewIds.makef_p2_ck).isChecked
            }
        }

        requireView().findViewById<RelativeLayout>(ViewIds.makef_p3_layout).apply {
            setOnClickListener {
                requireView().findViewById<CheckBox>(ViewIds.makef_p3_ck).isChecked =
                    !requireView().findViewById<CheckBox>(ViewIds.makef_p3_ck).isChecked
            }
        }

        requireView().findViewById<RelativeLayout>(ViewIds.makef_p4_layout).apply {
            setOnClickListener {
                requireView().findViewById<CheckBox>(ViewIds.makef_p4_ck).isChecked =
                    !requireView().findViewById<CheckBox>(ViewIds.makef_p4_ck).isChecked
            }
        }

        requireView().findViewById<RelativeLayout>(ViewIds.makef_p5_layout).apply {
            setOnClickListener {
                requireView().findViewById<CheckBox>(ViewIds.makef_p5_ck).isChecked =
                    !requireView().findViewById<CheckBox>(ViewIds.makef_p5_ck).isChecked
            }
        }

        requireView().findViewById<RelativeLayout>(ViewIds.makef_p6_layout).apply {
            setOnClickListener {
                requireView().findViewById<CheckBox>(ViewIds.makef_p6_ck).isChecked =
                    !requireView().findViewById<CheckBox>(ViewIds.makef_p6_ck).isChecked
            }
        }
    }

    private fun observeData() {
        // Six slots need indices 0 to 5, so null, empty or any list of five or fewer shows the
        // empty state; a list of 6 fills every slot, and a list of 9 shows its first 6 while
        // matchList keeps all 9.
        viewModel.discoverLiveData.observe(viewLifecycleOwner, Observer { list ->
            if (list == null || list.isEmpty() || list.size <= 5) {
                requireView().findViewById<RelativeLayout>(ViewIds.makef_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(ViewIds.makef_empty_layout).visibility =
                    View.VISIBLE
                // The empty text reuses the no-more-data string, and the same text is toasted.
                requireView().findViewById<TextView>(ViewIds.makef_empty_t).text =
                    getString(R.string.srl_footer_nothing)
                UserViewUtils.showToast(getString(R.string.srl_footer_nothing))
            } else {
                requireView().findViewById<RelativeLayout>(ViewIds.makef_layout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(ViewIds.makef_empty_layout).visibility =
                    View.GONE
                // Replaced before the slots are drawn, so buildSelectedUids indexes the list on
                // screen.
                matchList.clear()
                matchList.addAll(list)
                // 加载头像
                ImageLoader.loadCircleImage(requireView().findViewById<ImageView>(ViewIds.makef_p1_img), list[0].appface)
                ImageLoader.loadCircleImage(requireView().findViewById<ImageView>(ViewIds.makef_p2_img), list[1].appface)
                ImageLoader.loadCircleImage(requireView().findViewById<ImageView>(ViewIds.makef_p3_img), list[2].appface)
                ImageLoader.loadCircleImage(requireView().findViewById<ImageView>(ViewIds.makef_p4_img), list[3].appface)
                ImageLoader.loadCircleImage(requireView().findViewById<ImageView>(ViewIds.makef_p5_img), list[4].appface)
                ImageLoader.loadCircleImage(requireView().findViewById<ImageView>(ViewIds.makef_p6_img), list[5].appface)

                requireView().findViewById<TextView>(ViewIds.makef_p1_t).text = list[0].nick_name
                requireView().findViewById<TextView>(ViewIds.makef_p2_t).text = list[1].nick_name
                requireView().findViewById<TextView>(ViewIds.makef_p3_t).text = list[2].nick_name
                requireView().findViewById<TextView>(ViewIds.makef_p4_t).text = list[3].nick_name
                requireView().findViewById<TextView>(ViewIds.makef_p5_t).text = list[4].nick_name
                requireView().findViewById<TextView>(ViewIds.makef_p6_t).text = list[5].nick_name

                // Every slot starts checked, so pressing the heart at once greets all six.
                requireView().findViewById<CheckBox>(ViewIds.makef_p1_ck).isChecked = true
                requireView().findViewById<CheckBox>(ViewIds.makef_p2_ck).isChecked = true
                requireView().findViewById<CheckBox>(ViewIds.makef_p3_ck).isChecked = true
                requireView().findViewById<CheckBox>(ViewIds.makef_p4_ck).isChecked = true
                requireView().findViewById<CheckBox>(ViewIds.makef_p5_ck).isChecked = true
                requireView().findViewById<CheckBox>(ViewIds.makef_p6_ck).isChecked = true
            }
        })

        // errorLiveData2 swaps to the empty layout and shows its message both in the empty text
        // and as a toast, while errorLiveData below only toasts through the shared
        // ErrorToastObserver.
        viewModel.errorLiveData2.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RelativeLayout>(ViewIds.makef_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.makef_empty_layout).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.makef_empty_t).text = it.message
            UserViewUtils.showToast(it.message)
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorToastObserver)
    }

    private fun requestMatches() {
        viewModel.fetchGuideChat(true)
    }

    /**
     * Puts the default circle in every avatar until the next list arrives; checkboxes and
     * nicknames are left as they were.
     */
    private fun resetAvatars() {
        ImageLoader.loadResourceImage(requireView().findViewById<ImageView>(ViewIds.makef_p1_img), R.drawable.default_circle_bg)
        ImageLoader.loadResourceImage(requireView().findViewById<ImageView>(ViewIds.makef_p2_img), R.drawable.default_circle_bg)
        ImageLoader.loadResourceImage(requireView().findViewById<ImageView>(ViewIds.makef_p3_img), R.drawable.default_circle_bg)
        ImageLoader.loadResourceImage(requireView().findViewById<ImageView>(ViewIds.makef_p4_img), R.drawable.default_circle_bg)
        ImageLoader.loadResourceImage(requireView().findViewById<ImageView>(ViewIds.makef_p5_img), R.drawable.default_circle_bg)
        ImageLoader.loadResourceImage(requireView().findViewById<ImageView>(ViewIds.makef_p6_img), R.drawable.default_circle_bg)
    }

    /**
     * All six start in the same frame; each animation object is reused on later clicks, and
     * startAnimation restarts it from the beginning.
     */
    private fun startFlipAnimations() {
        requireView().findViewById<ImageView>(ViewIds.makef_p1_img).startAnimation(flipAnimation1)
        requireView().findViewById<ImageView>(ViewIds.makef_p2_img).startAnimation(flipAnimation2)
        requireView().findViewById<ImageView>(ViewIds.makef_p3_img).startAnimation(flipAnimation3)
        requireView().findViewById<ImageView>(ViewIds.makef_p4_img).startAnimation(flipAnimation4)
        requireView().findViewById<ImageView>(ViewIds.makef_p5_img).startAnimation(flipAnimation5)
        requireView().findViewById<ImageView>(ViewIds.makef_p6_img).startAnimation(flipAnimation6)
    }

    /**
     * Joins the uids of checked slots with commas in slot order, then trims the trailing comma:
     * slots 1 and 3 checked with uids 11 and 33 give "11,33," and then "11,33", and no checked
     * slot gives an empty string.
     */
    private fun buildSelectedUids(): String {
        var uids = ""
        if (requireView().findViewById<CheckBox>(ViewIds.makef_p1_ck).isChecked) uids += "${matchList[0].uid},"
        if (requireView().findViewById<CheckBox>(ViewIds.makef_p2_ck).isChecked) uids += "${matchList[1].uid},"
        if (requireView().findViewById<CheckBox>(ViewIds.makef_p3_ck).isChecked) uids += "${matchList[2].uid},"
        if (requireView().findViewById<CheckBox>(ViewIds.makef_p4_ck).isChecked) uids += "${matchList[3].uid},"
        if (requireView().findViewById<CheckBox>(ViewIds.makef_p5_ck).isChecked) uids += "${matchList[4].uid},"
        if (requireView().findViewById<CheckBox>(ViewIds.makef_p6_ck).isChecked) uids += "${matchList[5].uid},"

        // Only a non-empty result ends with a comma, so the empty case passes through unchanged.
        uids = if (uids.endsWith(","))
            uids.substring(0, uids.length - 1)
        else
            uids
        return uids
    }

    companion object Factory {
        fun create(): MakeFriendsFragment {
            return MakeFriendsFragment()
        }
    }
}
