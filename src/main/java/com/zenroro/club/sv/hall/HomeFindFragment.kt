/*
 * Hosts a two-page ViewPager whose first page comes from RecommendTabs.create() and whose second
 * is a HomeHallFragment, under a MagicIndicator title strip kept in step with the pager, plus
 * three icon buttons that open search, the room screen and a ranking page. onViewCreated builds
 * the tabs first and then binds the buttons, and both find their views through findCachedView. The
 * child list and pager adapter belong to the fragment instance and outlast a destroyed view, which
 * is why pages are only added when the list is empty.
 */
package com.zenroro.club.sv.hall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.ui.res.ViewIds
import com.zenroro.club.sv.base.ui.view.BaseFragment
import com.zenroro.club.sv.common.bean.UserLoginInfo
import com.zenroro.club.sv.find.adapter.HomePagerAdapter
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.newhila.ui.home.SearchActivity
import com.zenroro.club.sv.newhila.ui.home.myroom.MyRoomActivity
import com.zenroro.club.sv.util.analytics.Analytics
import com.zenroro.club.sv.throttle.ThrottledClickListener
import com.beltetix.hila.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import java.lang.ref.WeakReference
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleMediumTransitionPagerTitleView

class HomeFindFragment : BaseFragment() {

    /**
     * Backing list shared with pagerAdapter; its order must match the tab titles, so index 0 is
     * the recommend page and index 1 the hall page.
     */
    private val childFragments = ArrayList<BaseFragment>()
    private val pagerAdapter: HomePagerAdapter by lazy {
        HomePagerAdapter(childFragmentManager, childFragments)
    }
    /**
     * Map from resource id to view used by findCachedView; it stays null until the first lookup
     * and is emptied when the view is destroyed.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_find_new, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here keeps findCachedView from handing back views of the old
        // hierarchy after the view is recreated.
        clearCachedViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        bindClickListeners()
    }

    override fun lazyLoad() {
    }

    private fun initTabs() {
        // Two titles, in the same order as the pages added in setupViewPager; the indicator's
        // count comes from the size of this list.
        val tabTitles = arrayListOf("推荐", "大厅")
        setupViewPager(tabTitles)
    }

    private fun bindClickListeners() {
        val searchView = findCachedView(ViewIds.home_feed_search) as ImageView
        searchView.setOnClickListener(ThrottledClickListener(View.OnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }))

        val createView = findCachedView(ViewIds.home_feed_create) as ImageView
        createView.setOnClickListener(ThrottledClickListener(View.OnClickListener {
            startActivity(Intent(activity, MyRoomActivity::class.java))
        }))

        val rankView = findCachedView(ViewIds.home_feed_rank) as ImageView
        rankView.setOnClickListener(ThrottledClickListener(View.OnClickListener {
            // Reads ranking_url from the stored preferences with an empty default, so the click
            // does nothing until a URL has been saved.
            val url = UserLoginInfo.getInstance().spUtils.get("ranking_url", "") as String
            if (!TextUtils.isEmpty(url)) {
                Analytics.logEvent("analy_ranking_show")
                // The activity is passed inside a WeakReference, and the jump is made under the
                // page_ranking name with the stored URL.
                Navigator.dispatchJump(WeakReference<Context>(activity), "page_ranking", url)
            }
        }))
    }

    private fun setupViewPager(titles: List<String>) {
        val viewPager = findCachedView(ViewIds.home_find_viewpager) as ViewPager
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = 0
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        viewPager.offscreenPageLimit = 2

        // The guard stops a recreated view from appending a second pair of pages;
        // notifyDataSetChanged below is needed because the adapter was attached before the pages
        // were added.
        if (childFragments.isEmpty()) {
            childFragments.add(RecommendTabs.create())
            childFragments.add(HomeHallFragment())
        }
        pagerAdapter.notifyDataSetChanged()

        // 分类
        setupMagicIndicator(viewPager, findCachedView(ViewIds.home_feed_indicator) as MagicIndicator, titles, 0)
    }

    private fun setupMagicIndicator(viewPager: ViewPager?, indicator: MagicIndicator, titles: List<String>, index: Int) {
        val navigator: CommonNavigator = CommonNavigator(activity)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY with an 18dp line width draws a fixed-width 3dp rounded bar under
                // the selected title, not one sized to the text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                linePagerIndicator.setLineHeight(ScreenUtil.dip2px(3f).toFloat())
                linePagerIndicator.setLineWidth(ScreenUtil.dip2px(18f).toFloat())
                linePagerIndicator.roundRadius = ScreenUtil.dip2px(3f).toFloat()
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(resources.getColor(R.color.main_color))
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val simplePagerTitleView: ScaleMediumTransitionPagerTitleView = ScaleMediumTransitionPagerTitleView(context)
                simplePagerTitleView.setPadding(ScreenUtil.dip2px(10f), 0, ScreenUtil.dip2px(10f), 0)
                // The toFloat on the divisor avoids integer division; at a density of 3 this is 48
                // / 66, about 0.73, the scale an unselected 22sp title shrinks to.
                simplePagerTitleView.setMinScale(ScreenUtil.dip2px(16f) / ScreenUtil.dip2px(22f).toFloat())
                simplePagerTitleView.text = titles[position]
                simplePagerTitleView.textSize = 22f
                simplePagerTitleView.setNormalColor(resources.getColor(R.color.text_default))
                // Normal and selected colors are the same, so the selected tab stands out only by
                // its scale and the indicator line.
                simplePagerTitleView.setSelectedColor(resources.getColor(R.color.text_default))
                simplePagerTitleView.setOnClickListener(View.OnClickListener { v ->
                    if (viewPager != null) {
                        viewPager.currentItem = position
                    }
                })
                return simplePagerTitleView
            }
        })
        indicator.setNavigator(navigator)
        // Marks the initial title without waiting for a pager event; the caller passes 0 to match
        // currentItem.
        indicator.onPageSelected(index)
        if (viewPager != null) {
            // Binding lets page scrolls and selections drive the title strip; the pager is fetched
            // again through the cache, which returns the same view that was passed in.
            ViewPagerHelper.bind(indicator, findCachedView(ViewIds.home_find_viewpager) as ViewPager?)
        }
    }

    /**
     * Returns the cached view, or else finds it under the fragment's view and stores it; with no
     * view it returns null and caches nothing. A lookup that found nothing is stored as null,
     * which counts as a miss and is searched again on the next call.
     */
    fun findCachedView(resId: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        val cached: View? = cachedViews?.get(resId)
        return if (cached != null) {
            cached
        } else {
            val view: View = view ?: return null
            val findViewById: View? = view.findViewById(resId)
            cachedViews?.set(resId, findViewById)
            findViewById
        }
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    /**
     * Switches the pager to index, 0 for the recommend page and 1 for the hall page, and animates
     * when smooth is true.
     */
    fun setCurrentTab(index: Int, smooth: Boolean) {
        (findCachedView(ViewIds.home_find_viewpager) as ViewPager).setCurrentItem(index, smooth)
    }

    companion object {
        fun newInstance(): HomeFindFragment {
            return HomeFindFragment()
        }
    }
}
