/*
 * Presents game history in a dialog as a two-page ViewPager: page 0 holds the history list and
 * page 1 the detail of one game. Both child fragments get the same callback, which they call with
 * a page type and game id to move the pager and refresh the list or load a detail. Constructor
 * arguments let the dialog open straight on a detail page once initView has built the pages.
 * currentTab follows both these switches and user swipes.
 */
package com.mz.luckygame.view.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.luck.databinding.HistoryBinding
import com.mz.luckygame.view.history.adapter.HistoryPagerAdapter
import com.mz.luckygame.view.ui.BaseGameDialogFragment
import com.mz.luckygame.view.ui.RankBottomSheetBehavior

class HistoryTabsFragment(private var type: Int = 0, private var gameId: String = "") :
    BaseGameDialogFragment() {
    private var binding: HistoryBinding? = null
    private var pagerAdapter: HistoryPagerAdapter? = null
    private var viewCache: HashMap<*, *>? = null


    /**
     * Order fixes the page indices: the list must be added first and the detail second, as the
     * casts in switchTab assume.
     */
    private val fragments = ArrayList<Fragment>()

    private val switchCallback = TabSwitchCallback()

    private var currentTab = 0

    // Tab 0 shows the game history list, tab 1 the detail of one game
    private inner class TabSwitchCallback : Function2<Int, String, Unit> {
        /**
         * Type 0 shows and refreshes the list; type 1 needs a non-empty id, else nothing happens;
         * any other type is ignored.
         */
        fun switchTab(type: Int, gameId: String) {
            if (type == 0) {
                currentTab = 0
                binding?.viewPager?.currentItem = currentTab
                (fragments[currentTab] as HistoryListTabsFragment).onVisible()
            } else if (type == 1) {
                if (gameId.isNotEmpty()) {
                    currentTab = 1
                    binding?.viewPager?.currentItem = currentTab
                    (fragments[currentTab] as HistoryDetailFragment).requestDetail(
                        gameId
                    )
                }
            }
        }

        /**
         * Implementing Function2 lets the children hold this as a plain (Int, String) lambda.
         */
        override fun invoke(
            p1: Int,
            p2: String
        ) {
            switchTab(p1, p2)
        }
    }

    override fun initView(view: View) {
        // Builds nothing unless createView has already set binding.
        binding?.let { b ->
            val historyTabs = HistoryListTabsFragment()
            historyTabs.setCallBack(switchCallback)
            fragments.add(historyTabs)

            val historyDetail = HistoryDetailFragment()
            historyDetail.setCallBack(switchCallback)
            fragments.add(historyDetail)

            pagerAdapter = HistoryPagerAdapter(childFragmentManager, fragments)
            b.viewPager.adapter = pagerAdapter
            b.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                // Keeps currentTab in step with swipes, not only with switchTab.
                override fun onPageSelected(p0: Int) {
                    currentTab = p0
                }

            })
            // Example: HistoryTabsFragment(1, id) opens on the detail page and requests that id;
            // type 0 or an empty id leaves the list showing.
            if (type != 0 && gameId.isNotEmpty()) {
                switchCallback.invoke(type, gameId)
            }
        }
    }

    override fun setupBehavior(
        view: FrameLayout?,
        behavior: RankBottomSheetBehavior<FrameLayout>
    ) {
    }

    /**
     * Hook called on every resume; empty here.
     */
    open fun onTabsReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Pager updates in switchTab go through binding?, so nulling it here turns them into
        // no-ops once the view is gone.
        binding = null
        pagerAdapter = null
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        onTabsReady()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the returned root is placed by the caller.
        binding = HistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
