/*
 * Shows the hall tab as a row of label titles over a pager that has one HallChildFragment per
 * label, built from the tag list that HallViewModel delivers. onViewCreated attaches observers for
 * tags, hall list results and errors to viewLifecycleOwner, then asks the view model for tags and
 * the hall list. Each tag list emission replaces labels and rebuilds both the title strip and the
 * pages, so page i is built from the i-th label of that list.
 */
package com.zenroro.club.sv.hall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenroro.club.sv.base.ui.view.BaseFragment
import com.zenroro.club.sv.beannew.HomeLabelBean
import com.zenroro.club.sv.find.adapter.HallLabelAdapter
import com.zenroro.club.sv.find.adapter.HomePagerAdapter
import com.zenroro.club.sv.find.vm.HallViewModel
import com.beltetix.hila.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleMediumTransitionPagerTitleView

class HomeHallFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access in
     * observeViewModel, so the same instance serves every later call.
     */
    private val viewModel: HallViewModel by lazy {
        ViewModelProvider(this).get(HallViewModel::class.java)
    }

    /**
     * Holds the latest tag list; the page change listener and the label click listener both index
     * into it by page position.
     */
    private var labels: List<HomeLabelBean> = ArrayList()
    private val labelAdapter: HallLabelAdapter by lazy {
        HallLabelAdapter(labels)
    }
    private val fragments = ArrayList<BaseFragment>()
    private val pagerAdapter: HomePagerAdapter by lazy {
        HomePagerAdapter(childFragmentManager, fragments)
    }
    private var cachedViews: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_hall, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupPlaceholder()
        observeViewModel()
        requestLabels()
    }

    override fun lazyLoad() {
    }

    private fun initViews() {
        // 分类数据加载后再初始化
    }

    private fun setupPlaceholder() {
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so emissions stop reaching this observer once the view is
        // destroyed.
        viewModel.tagList.observe(viewLifecycleOwner, object : Observer<ArrayList<HomeLabelBean>> {
            override fun onChanged(t: ArrayList<HomeLabelBean>) {
                // labels is set before the pager is built because the page change listener reads
                // it by position.
                labels = t
                setupLabelIndicator(findCachedView(ViewIds.home_hall_indicator) as MagicIndicator, t, 0)
                setupLabelPager(t)
            }
        })

        // Hall list results go to LiveCfgListObserver, and error messages are shown as toasts
        // through ErrorMsgObserver.
        viewModel.hallList.observe(viewLifecycleOwner, LiveCfgListObserver)

        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorMsgObserver)
    }

    private fun requestLabels() {

        viewModel.loadTagList()
        viewModel.loadHallList(true, "0")
    }

    /**
     * getIndicator returns null, so no underline is drawn; a selected title stands out by text
     * color and scale.
     */
    private fun setupLabelIndicator(indicator: MagicIndicator, newslist: List<HomeLabelBean>, index: Int) {
        val commonNavigator: CommonNavigator = CommonNavigator(activity)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return newslist.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleMediumTransitionPagerTitleView(context)
                simplePagerTitleView.setPadding(ScreenUtil.dip2px(10f), 0, ScreenUtil.dip2px(10f), 0)
                // Ratio of 14dp to 16dp, 0.875, so an unselected 16sp title shrinks to about 14sp;
                // toFloat keeps the division from truncating to 0.
                simplePagerTitleView.setMinScale(ScreenUtil.dip2px(14f) / ScreenUtil.dip2px(16f).toFloat())
                val bean: HomeLabelBean = newslist[position]
                simplePagerTitleView.text = bean.title
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setNormalColor(resources.getColor(R.color.text_gray_dark))
                simplePagerTitleView.setSelectedColor(resources.getColor(R.color.text_default))
                simplePagerTitleView.setOnClickListener(View.OnClickListener {
                    // Moving the pager to the tapped position fires onPageSelected, which updates
                    // the checked label.
                    val viewPager = findCachedView(ViewIds.home_hall_viewpager) as ViewPager
                    viewPager.currentItem = position
                })
                return simplePagerTitleView
            }
        })
        indicator.setNavigator(commonNavigator)
        indicator.onPageSelected(index)
    }

    private fun setupLabelPager(newslist: List<HomeLabelBean>) {
        val viewPager = findCachedView(ViewIds.home_hall_viewpager) as ViewPager
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = 0
        viewPager.offscreenPageLimit = 2

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps exactly one label checked, the one at the selected page; for example, moving
            // to page 2 of 4 clears all four flags and then sets labels[2].
            override fun onPageSelected(position: Int) {
                for (item in labels) {
                    item.isChecked = false
                }
                labels[position].isChecked = true
                labelAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        labelAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val id = view.id
                // Only taps on item_layout act; they check the tapped label as onPageSelected does
                // and then move the pager to match.
                if (id == R.id.item_layout) {
                    for (b in labels) {
                        b.isChecked = false
                    }
                    labels[position].isChecked = true
                    labelAdapter.notifyDataSetChanged()
                    val pager = findCachedView(ViewIds.home_hall_viewpager) as ViewPager
                    pager.currentItem = position
                }
            }
        })


        // Clearing first makes a repeated emission replace the pages instead of appending to them.
        fragments.clear()
        for (bean in newslist) {
            // A missing style_type or value falls back to 0, so a label that lacks both still gets
            // a page.
            fragments.add(HallChildFragment(
                bean.style_type ?: 0,
                bean.value ?: 0
            ))
        }
        pagerAdapter.notifyDataSetChanged()
        // Binding once the pages exist lets page scrolls and selections drive the strip built in
        // setupLabelIndicator.
        ViewPagerHelper.bind(findCachedView(ViewIds.home_hall_indicator) as MagicIndicator?, findCachedView(ViewIds.home_hall_viewpager) as ViewPager?)
    }

    /**
     * Returns a cached view, or else searches the fragment's view and stores the result; with no
     * view it returns null, and a stored null is searched again on the next call.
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
}
