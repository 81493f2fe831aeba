/*
 * Bottom-sheet dialog that shows one fans-rank page for each entry of rankList, with a tab strip
 * above the pager. onCreateView inflates the binding. onViewCreated then builds one tab title and
 * one LiveFansRankFragment per entry and links the pager to the indicator. onStart sizes the sheet
 * to 60% of the cached height, creates behavior and opens the sheet expanded. behavior is lateinit
 * and is assigned only in onStart, which the fragment lifecycle runs after onViewCreated, so the
 * page listener that calls it relies on that order.
 */
package com.zenroro.club.sv.live.ui.dialogs.fans

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import app.ui.binding.LiveFansBinding
import com.zenroro.club.sv.util.DebugLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomUserInfoResponse.FansRank
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.live.fragment.LiveBaseFragment
import com.zenroro.club.sv.live.fragment.LiveTabPagerAdapter
import com.zenroro.club.sv.protocols.TabItemModel
import com.zenroro.club.sv.util.CachedSizes
import com.beltetix.hila.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleBoldNormalTransitionPagerTitleView

/**
 * 粉丝榜
 */
class LiveFansRankDialog(private val rankList: List<FansRank>) : BottomSheetDialogFragment() {
    // The system re-creates the sheet with no arguments (after a rotation, say): the list is read
    // again from the room cache that the room's fans button reads it from.
    constructor() : this(RoomInfoCache.getInstance().fansRankList.orEmpty())

    /**
     * Each page fragment receives this callback inside setupViewPager, so setPageSelectedListener
     * must be called before the view is created; a later call does not reach pages that are
     * already built.
     */
    private var pageSelectedCallback: ((String) -> Unit)? = null

    /**
     * These lists run in parallel: index i of tabItems is the title for the fragment at index i of
     * fragments, and both follow rankList order.
     */
    private lateinit var tabItems:MutableList<TabItemModel>
    private lateinit var fragments:MutableList<LiveBaseFragment>

    /**
     * Set between onCreateView and onDestroyView; setupViewPager returns early when it is absent.
     */
    private var binding: LiveFansBinding? = null
    private lateinit var behavior: RankBottomSheetBehavior<FrameLayout>

    /**
     * Recomputed on each read as 60% of the cached height, so 2000 px gives 1200 px.
     */
    private val sheetHeight get() = (CachedSizes.cachedHeight * 0.6).toInt()

    private fun setupViewPager() {
        val binding = binding ?: return

        binding.ivClose.setOnClickListener { dismiss() }

        fragments = arrayListOf()
        tabItems = arrayListOf()

        // An empty rankList gives no tabs and no pages.
        for (item in rankList) {
            val model = TabItemModel()
            model.tabTitle = item.data_title
            tabItems.add(model)
            val fragment = LiveFansRankFragment.create(
                item.date_type, RoomInfoCache.getInstance().roomid, RoomInfoCache.getInstance().isMaster
            )
            fragment.setOnUidClick(pageSelectedCallback)
            fragments.add(fragment)
        }

        val viewPager = binding.liveFansViewpager
        // Two pages on each side of the current one are kept, so with up to three tabs no page is
        // torn down while swiping.
        viewPager.offscreenPageLimit = 2

        val pagerAdapter = LiveTabPagerAdapter(childFragmentManager, tabItems, fragments)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                /**
                 * 通知Behavior刷新
                 */
                behavior.refresh()
            }
        })
        viewPager.adapter = pagerAdapter
        val magicIndicator = binding.homeTopLiveTitleLayout
        bindIndicator(viewPager, magicIndicator, 0)
    }

    /**
     * The navigator takes its titles and count from tabItems, so this must run after
     * setupViewPager fills that list; position only chooses which title is highlighted first.
     */
    fun bindIndicator(viewPager: ViewPager, magicIndicator: MagicIndicator, position: Int) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabItems.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleBoldNormalTransitionPagerTitleView(context)
                simplePagerTitleView.setPadding(
                    ScreenUtil.dip2px(8f), 0, ScreenUtil.dip2px(8f), 0
                )
                // Unselected titles shrink to about 14/16 = 0.875 of the 16-size selected text.
                simplePagerTitleView.minScale =
                    ScreenUtil.dip2px(14f).toFloat() / ScreenUtil.dip2px(16f).toFloat()
                simplePagerTitleView.text = tabItems.get(index).tabTitle

                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = resources.getColor(R.color.indicator_normal_color)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.indicator_select_color)
                // Tapping a title switches the pager, and ViewPagerHelper.bind carries pager
                // scrolls back to the indicator.
                simplePagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ScreenUtil.dip2px(3f).toFloat()
                indicator.lineWidth = ScreenUtil.dip2px(14f).toFloat()
                indicator.roundRadius = ScreenUtil.dip2px(2f).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                // With a single tab the underline is drawn transparent, which hides it.
                if (count == 1) {
                    indicator.setColors(resources.getColor(R.color.transparent))
                } else {
                    indicator.setColors(resources.getColor(R.color.indicator_line_color))
                }
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Places the indicator on the starting page without waiting for a pager event.
        magicIndicator.onPageSelected(position)
    }

    fun setPageSelectedListener(onUidClick: ((String) -> Unit)?) {
        this.pageSelectedCallback = onUidClick
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the default dialog from the superclass is returned instead of the
        // styled BottomSheetDialog.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return BottomSheetDialog(requireContext(), R.style.liveFansDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveFansBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        DebugLog.log("LiveFansRankDialog", "onResume")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val sheetDialog = dialog as BottomSheetDialog
        // The Material sheet container is found by its id and given sheetHeight, so the sheet has
        // a fixed height rather than wrapping its content.
        val sheetInternal = sheetDialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

        val bottomSheetLayout = sheetInternal.layoutParams as CoordinatorLayout.LayoutParams
        bottomSheetLayout.height = sheetHeight
        sheetInternal.layoutParams = bottomSheetLayout

        behavior = RankBottomSheetBehavior.from(sheetInternal)
        // The peek height equals the full sheet height, so the collapsed and expanded positions
        // both show the whole 60% sheet.
        behavior.peekHeight = sheetHeight
        // 直接置为展开状态
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set from onCreateView at this point, but behavior is not yet
        // assigned; that happens only in onStart.
        setupViewPager()
    }
}
