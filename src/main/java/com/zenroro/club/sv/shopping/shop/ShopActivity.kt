/*
 * Builds a shop screen with a four-column grid of category titles above a pager that holds one
 * list page per title. The first onResume, while no pager adapter exists yet, requests the titles
 * from the server. On success, setupViewPager creates the pages and links swipes back to the title
 * grid; later resumes only reload the visible page. Which title is highlighted is held in each
 * bean's select flag, which title taps and swipes both change through selectTitle. An event bus
 * channel keyed by the class's simple name lets other code reload the current page.
 */
package com.zenroro.club.sv.shopping.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.zenroro.club.sv.base.ui.activity.BaseActivity
import com.zenroro.club.sv.fragment.BaseLiveFragment
import com.zenroro.club.sv.fragment.ShopPagerAdapter
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.shopping.bean.ShopTitleResponse
import com.zenroro.club.sv.shopping.mygoods.MyShopActivity
import com.zenroro.club.sv.shopping.shop.adapter.ShopTitleAdapter
import com.zenroro.club.sv.util.UserViewUtils
import com.loopj.android.http.RequestParams
import com.mt.http.bean.HttpBaseResponse
import app.ui.binding.ActivityShopBinding
import com.zenroro.club.sv.util.LiveDataBus as EventBus
import net.config.HttpResponseCallback
import com.zenroro.club.sv.util.StatusBarHelper

class ShopActivity : BaseActivity() {

    private val titleAdapter: ShopTitleAdapter by lazy {
        ShopTitleAdapter(null)
    }

    /**
     * Zero-based index of the page to open first. handIntent sets it from the intent, and
     * setupViewPager resets it to 0 when it is outside the titles.
     */
    private var initialPage = 0
    private var binding: ActivityShopBinding? = null
    /**
     * Assigned only when titles load successfully; selectTitle, setupViewPager and the page
     * listener all read it.
     */
    private lateinit var titleDataList: List<ShopTitleResponse.DataBean.ListBean>
    /**
     * Stays null until titles load, and onResume uses that to choose between fetching titles and
     * refreshing the current page.
     */
    private var fragmentAdapter: ShopPagerAdapter? = null
    private lateinit var fragments: MutableList<BaseLiveFragment>

    /**
     * Returns at once if the title is already selected. After a tap, setCurrentItem fires
     * onPageSelected, which calls back here with the same index; the flag is already set by then,
     * so that second call does nothing.
     */
    private fun selectTitle(index: Int, adapter: ShopTitleAdapter, needChangeVp: Boolean) {
        if (!titleDataList[index].select) {
            titleDataList[index].select = true
            if (needChangeVp) {
                binding?.fragmentShopViewpager?.setCurrentItem(index, false)
            }
            // Clears every other flag so only the chosen title stays highlighted.
            titleDataList.forEachIndexed { i, bean ->
                if (i != index) {
                    bean.select = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showEmptyState(isEmpty: Boolean) {
        binding?.let {
            if (isEmpty) {
                it.emptyImg.visibility = View.VISIBLE
                it.fragmentShopViewpager.visibility = View.GONE
            } else {
                it.emptyImg.visibility = View.GONE
                it.fragmentShopViewpager.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        binding?.let {
            // Sets the top bar's margin to the status bar height so it sits below the status bar;
            // the cast assumes the bar's parent is a LinearLayout.
            val params = it.topLayout.layoutParams as LinearLayout.LayoutParams
            params.topMargin = StatusBarHelper.getStatusBarHeight(this)
            it.ivBack.setOnClickListener { finish() }
            it.myShop.setOnClickListener {
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(Intent(this, MyShopActivity::class.java), 1)
            }
            val mTry = it.shopTopTitleLayout
            mTry.layoutManager = GridLayoutManager(this, 4)
            mTry.setHasFixedSize(true)
            mTry.adapter = titleAdapter
            titleAdapter.setOnItemClickListener { _, _, position ->
                selectTitle(position, titleAdapter, true)
            }
        }
    }

    private fun setupViewPager() {
        // For example, pageType "5" with three titles gives initialPage 4, which is outside 0..2,
        // so the first page is used instead.
        if (initialPage !in titleDataList.indices) {
            initialPage = 0
        }
        // Must run after the clamp above, because updateTitles indexes the list with initialPage.
        updateTitles(titleDataList, initialPage)
        // Keeps every page besides the visible one alive, so swiping back does not recreate list
        // pages.
        binding?.fragmentShopViewpager?.offscreenPageLimit = titleDataList.size - 1
        fragments = ArrayList()
        for (i in 0 until titleDataList.size) {
            // Each page is built from its title's id, so page i always matches title i.
            fragments.add(ShopListFragment(titleDataList[i].id, 0))
        }
        fragmentAdapter = ShopPagerAdapter(supportFragmentManager, titleDataList, fragments)
        binding?.fragmentShopViewpager?.adapter = fragmentAdapter
        binding?.fragmentShopViewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Points the header's scroll handling at the page now showing.
                binding?.headView?.setCurrentScrollableContainer(fragments[position])
                selectTitle(position, titleAdapter, false)
            }
        })
        binding?.fragmentShopViewpager?.setCurrentItem(initialPage, false)
        // Also set here because, with initialPage 0, the pager is already on that item and may not
        // report a selection.
        binding?.headView?.setCurrentScrollableContainer(fragments[initialPage])
    }

    override fun handIntent(intent: Intent?) {
        super.handIntent(intent)
        // pageType is 1-based; 0 keeps the first page
        intent?.getStringExtra("pageType")?.let {
            // "3" gives initialPage 2, and a string that is not a number makes toInt throw.
            val page = it.toInt()
            if (page != 0) {
                initialPage = page - 1
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 from the request-code-1 screen carries a pager index in "to_page"; if the
        // extra is missing, the first page is shown.
        if (requestCode == 1 && resultCode == 2) {
            val page = data?.getIntExtra("to_page", 0) ?: 0
            binding?.fragmentShopViewpager?.setCurrentItem(page, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        initView()
        // Reload the visible page when a refresh is posted for this screen
        EventBus.getInstance()
            .with(ShopActivity::class.simpleName)
            .observe(this, {
                // The payload is cast to Boolean, and only true triggers a reload.
                if (it as Boolean) {
                    binding?.fragmentShopViewpager?.let { vp ->
                        val currentItem = vp.currentItem
                        if (fragmentAdapter?.getItem(currentItem) != null) {
                            (fragmentAdapter?.getItem(currentItem) as ShopListFragment).requestShopList()
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this screen's bus channel once the activity is gone.
        EventBus.getInstance().remove(ShopActivity::class.simpleName)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Titles already loaded: refresh the visible page; otherwise request the titles
        if (fragmentAdapter != null) {
            binding?.fragmentShopViewpager?.let {
                val currentItem = it.currentItem
                (fragmentAdapter?.getItem(currentItem) as ShopListFragment).requestShopList()
            }
        } else {
            loading()
            val params = UserViewUtils.buildUserParams()
            // Every title request sends melo_v1 as the string "1" along with the user parameters.
            params["melo_v1"] = 1.toString()
            HttpApi.sendGet(
                DomainConfig.withApiHost("/magic-mall/Honour/titles"),
                RequestParams(params),
                object : HttpResponseCallback<Any>(ShopTitleResponse::class.java) {
                    override fun onFailure(throwable: Throwable) {
                        dismissProgressDialog()
                        showEmptyState(true)
                    }

                    override fun onSuccess(response: HttpBaseResponse) {
                        dismissProgressDialog()
                        val res = response as ShopTitleResponse
                        // The empty image is shown unless the result is 1 and the list has at
                        // least one entry.
                        if (res.result == 1 && res.data != null && res.data.list.isNotEmpty()) {
                            showEmptyState(false)
                            titleDataList = res.data.list
                            setupViewPager()
                        } else {
                            showEmptyState(true)
                        }
                    }
                }
            )
        }

    }

    /**
     * Marks the starting title selected and passes the list to the grid; initialPage must be a
     * valid index, and nothing happens while the binding is null.
     */
    fun updateTitles(list: List<ShopTitleResponse.DataBean.ListBean>, initialPage: Int) {
        if (list.isEmpty()) return
        if (binding != null) {
            list[initialPage].select = true
            titleAdapter.setNewData(list)
        }
    }
}
