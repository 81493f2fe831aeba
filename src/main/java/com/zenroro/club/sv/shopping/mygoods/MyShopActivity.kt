/*
 * Builds a shop screen whose tabs come from a titles request sent on every resume. Each returned
 * title becomes one cell in a four-column grid and one ShopListFragment page in a ViewPager.
 * setupViewPager picks the starting page by matching pageType, read from the intent, against the
 * title ids. Tab clicks and page swipes both go through selectTab, which keeps only the active
 * title flagged as selected. A true LiveDataBus event on this class's simple name reloads the
 * visible page, and onDestroy removes that channel.
 */
package com.zenroro.club.sv.shopping.mygoods

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.loopj.android.http.RequestParams
import com.zenroro.club.sv.base.ui.activity.BaseActivity
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderScrollHelper
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.fragment.BaseLiveFragment
import com.zenroro.club.sv.fragment.ShopPagerAdapter
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.shopping.bean.ShopTitleResponse
import com.zenroro.club.sv.shopping.shop.ShopListFragment
import com.zenroro.club.sv.shopping.shop.adapter.ShopTitleAdapter
import com.zenroro.club.sv.util.UserViewUtils
import com.mt.http.bean.HttpBaseResponse
import app.ui.binding.ActivityMyShopBinding
import com.zenroro.club.sv.util.LiveDataBus
import com.zenroro.club.sv.util.StatusBarHelper
import net.config.HttpResponseCallback

class MyShopActivity : BaseActivity() {


    /**
     * Assigned only when the titles request returns a non-empty list, so reading it before the
     * first successful response throws.
     */
    private lateinit var titleDataList: List<ShopTitleResponse.DataBean.ListBean>


    /**
     * Holds a title id, not a page index; indexOfId turns it into a position.
     */
    private var pageType = 0
    private lateinit var fragments: MutableList<BaseLiveFragment>


    private var binding: ActivityMyShopBinding?=null
    private var pagerAdapter: ShopPagerAdapter?=null
    private var pageChangeListener: ViewPager.OnPageChangeListener?=null
    /**
     * Does a linear search for the first title with a matching id and falls back to 0. With ids
     * [5, 9, 12], id 9 gives 1 and id 7 gives 0, which opens the first tab.
     */
    private fun indexOfId(myId:Int):Int{
        titleDataList.forEachIndexed { index, dataBean ->
            if (dataBean.id == myId){
                return index
            }
        }
        return 0
    }


    private fun selectTab(currentIndex: Int, adapter: ShopTitleAdapter, changePage: Boolean) {
        val dataList = titleDataList

        // Returning early here also stops a loop: a click moves the pager, onPageSelected calls
        // back with the same index, and that call ends here.
        if (dataList[currentIndex].select) return
        dataList[currentIndex].select = true
        // Page listener calls pass false because the pager is already on that page.
        if (changePage) {
            binding?.fragmentShopViewpager?.setCurrentItem(currentIndex, false)
        }
        // Clearing the other titles after setting the new one leaves exactly one title selected.
        dataList.forEachIndexed { index, dataBean ->
            if (index != currentIndex) {
                dataBean.select = false
            }
        }

        adapter.notifyDataSetChanged()
    }


    /**
     * Does nothing once binding is null, for example after onDestroy.
     */
    private fun showEmptyState(isEmpty:Boolean){
        binding?.let {
            if (isEmpty){
                it.emptyImg.visibility = View.VISIBLE
                it.fragmentShopViewpager.visibility = View.GONE
            }else{
                binding?.emptyImg?.visibility = View.GONE
                binding?.fragmentShopViewpager?.visibility = View.VISIBLE
            }
        }?:return

    }

    private fun initView() {
        // Pushes the top bar below the status bar; the cast requires a LinearLayout parent.
        binding?.let {
            (it.topLayout.layoutParams as LinearLayout.LayoutParams).topMargin = StatusBarHelper.getStatusBarHeight(this)
        }?:return

        binding?.ivBack?.setOnClickListener {
            finish()
        }


        binding?.shopTopTitleLayout?.layoutManager = GridLayoutManager(this, 4)
        binding?.shopTopTitleLayout?.setHasFixedSize(true)

        binding?.shopTopTitleLayout?.adapter = getAdapter()

        // A click both marks the tab and moves the pager to the same index.
        getAdapter().setOnItemClickListener { _, _, position ->
            selectTab(position, getAdapter(), true)
        }


    }


    /**
     * Starts without data; updateTitles fills it once titles arrive.
     */
    private val titleAdapter: ShopTitleAdapter  by lazy {
        ShopTitleAdapter(null)
    }

    private fun getAdapter(): ShopTitleAdapter {
        return titleAdapter
    }

    override fun handIntent(intent: Intent?) {
        super.handIntent(intent)

        intent?.run {
            val intentType = getStringExtra("pageType")
            // A missing extra gives 0; a non-numeric extra makes parseInt throw.
            this@MyShopActivity.pageType = intentType?.let { Integer.parseInt(it) } ?: 0
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyShopBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        initView()

        // A true event reloads the list of the page currently shown
        LiveDataBus.getInstance()
            .with(MyShopActivity::class.simpleName)
            .observe(this, Observer {
                val isUpdate = it as Boolean
                // Only true reloads; every page is a ShopListFragment, so the cast matches the
                // adapter's items.
                if (isUpdate){

                    binding?.let {view ->
                        val currentFragment = pagerAdapter?.getItem(view.fragmentShopViewpager.currentItem)

                        (currentFragment as ShopListFragment).requestShopList()
                    }
                }

            })
    }



    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getInstance().remove(MyShopActivity::class.simpleName)
        // Clearing binding makes later callbacks skip their view work.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to the screen rebuilds all tabs and pages from
        // fresh data.
        loading()
        val param = UserViewUtils.buildUserParams()
        param["melo_v1"] = 1.toString()
        HttpApi.sendGet(DomainConfig.withApiHost("/magic-mall/Honour/titles"), RequestParams(param), object : HttpResponseCallback<Any>(ShopTitleResponse::class.java){
            override fun onFailure(throwable: Throwable) {
                showEmptyState(true)
                dismissProgressDialog()
            }

            override fun onSuccess(response: HttpBaseResponse) {
                dismissProgressDialog()
                val res = response as ShopTitleResponse
                // A result other than 1, null data or an empty list all show the empty state.
                if (res.result == 1 && res.data != null && !res.data.list.isNullOrEmpty()){
                    titleDataList = res.data.list
                    showEmptyState(false)
                    setupViewPager()
                }else{
                    showEmptyState(true)
                }
            }


        })
    }


    private fun setupViewPager(){
        val newIndex = indexOfId(pageType)
        updateTitles(titleDataList, newIndex)

        // Keeps every page alive; for example, 4 titles give a limit of 3.
        binding?.fragmentShopViewpager?.offscreenPageLimit = titleDataList.size -1

        fragments = ArrayList()

        titleDataList.forEach {
            fragments.add(ShopListFragment(it.id,1))
        }

        pagerAdapter = ShopPagerAdapter(supportFragmentManager, titleDataList, fragments)
        binding?.fragmentShopViewpager?.adapter = pagerAdapter

        // Setup reruns on each resume, so the old listener is removed before a new one is added.
        pageChangeListener?.let { binding?.fragmentShopViewpager?.removeOnPageChangeListener(it) }
        pageChangeListener = object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Points the header's scroll handling at the visible page; each fragment must
                // implement HeaderPage.
                binding?.headView?.setCurrentScrollableContainer(fragments[position] as HeaderScrollHelper.HeaderPage)
                selectTab(position, getAdapter(), false)
            }

        }
        pageChangeListener?.let { binding?.fragmentShopViewpager?.addOnPageChangeListener(it) }


        binding?.fragmentShopViewpager?.setCurrentItem(newIndex,false)
        // Set directly because the pager may already be at newIndex, and then onPageSelected does
        // not fire.
        binding?.headView?.setCurrentScrollableContainer(fragments[newIndex] as HeaderScrollHelper.HeaderPage)


    }

    /**
     * Marks the start title selected before handing the list to the adapter, so the grid first
     * draws with that tab highlighted.
     */
    fun updateTitles(list: List<ShopTitleResponse.DataBean.ListBean>, newIndex: Int) {

        if (list.isEmpty()) {
            return
        }

        binding?.let {

            list[newIndex].select = true

            getAdapter().setNewData(list)

        }

    }

}
