/*
 * Builds the recommended tab of the home screen: a banner carousel, a three-column grid of
 * recommended rooms, a horizontal strip of recently visited rooms and a vertical list of
 * recommended users. When the view is created, it attaches the adapters and click handlers,
 * registers LiveData observers on a fragment-scoped HomeViewModel, and then asks the view model to
 * load all four sections. Each observer copies its result into a list that the matching adapter
 * already holds, refreshes that adapter and ends any running refresh animation. Pull-to-refresh
 * repeats the full load, while load-more on the user list asks only for further users.
 */
package com.zenroro.club.sv.hall

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenroro.club.sv.base.ui.view.BaseFragment
import com.zenroro.club.sv.bean.HallMasterData
import com.zenroro.club.sv.bean.RecommendUser
import com.zenroro.club.sv.beannew.HomeRcRoomBean
import com.zenroro.club.sv.find.adapter.FindNewAdapter
import com.zenroro.club.sv.find.adapter.HomeHistoryAdapter
import com.zenroro.club.sv.find.adapter.HomeRecommendLiveAdapter
import com.zenroro.club.sv.find.vm.HomeViewModel
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg
import com.zenroro.club.sv.newhila.mvvm.base.Result
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.util.UserViewUtils
import com.zenroro.club.sv.throttle.ThrottledClickListener
import com.beltetix.hila.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference

class RecommendTabs : BaseFragment() {

    companion object{
        fun create() : RecommendTabs {
            return RecommendTabs()
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so
     * every section reads from the same view model instance.
     */
    private val viewModel : HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private var recommendUsers: MutableList<RecommendUser> = ArrayList()
    private val findAdapter: FindNewAdapter by lazy {
        FindNewAdapter(recommendUsers)
    }

    private var recommendRooms: MutableList<HomeRcRoomBean> = ArrayList()
    private val recommendLiveAdapter by lazy {
        HomeRecommendLiveAdapter(recommendRooms)
    }

    private var historyRooms: MutableList<HomeRcRoomBean> = ArrayList()
    private val historyAdapter by lazy {
        HomeHistoryAdapter(historyRooms)
    }


    // The views of fragment_home, looked up by id.
    private val home_feed_recommend2_rv get() = requireView().findViewById<RecyclerView>(R.id.home_feed_recommend2_rv)
    /**
     * Each of these getters calls requireView and findViewById on every read, so they only work
     * between onCreateView and onDestroyView and throw an IllegalStateException outside that
     * window.
     */
    private val home_feed_recommend_rv get() = requireView().findViewById<RecyclerView>(R.id.home_feed_recommend_rv)
    private val home_feed_history_rv get() = requireView().findViewById<RecyclerView>(R.id.home_feed_history_rv)
    private val home_refresh_layout get() = requireView().findViewById<SmartRefreshLayout>(R.id.home_refresh_layout)
    private val home_feed_recommend2_refreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.home_feed_recommend2_refreshLayout)
    private val home_feed_banner get() = requireView().findViewById<View>(R.id.home_feed_banner)
    private val home_find_recommend_more_layout get() = requireView().findViewById<View>(R.id.home_find_recommend_more_layout)
    private val home_find_history_more_layout get() = requireView().findViewById<View>(R.id.home_find_history_more_layout)

    /**
     * The lists are set here before any adapter exists; the adapters are lazy and first built in
     * setupRecyclerViews, so they capture these exact instances. After that the lists must only be
     * changed in place with clear and addAll, never reassigned, or the adapters would keep showing
     * the old lists.
     */
    init {
        recommendUsers = ArrayList()
        recommendRooms = ArrayList()
        historyRooms = ArrayList()
    }

    fun onFirstShow() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Observers are registered before loadData sends the requests, and the adapters are attached
     * before any result can fill their lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        setupListeners()
        observeViewModel()
        loadData()
    }

    private fun setupRecyclerViews() {
        home_feed_recommend2_rv.layoutManager = LinearLayoutManager(activity)
        home_feed_recommend2_rv.adapter = findAdapter

        // Recommended rooms are laid out three per row.
        home_feed_recommend_rv.layoutManager = GridLayoutManager(context, 3)
        home_feed_recommend_rv.adapter = recommendLiveAdapter

        home_feed_history_rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        home_feed_history_rv.adapter = historyAdapter

        // Adds a 9 dp spacer at each end of the horizontal history strip. dp2px turns 9 dp into
        // pixels for the screen density, so at a density of 3 it is 27 px. Zero height keeps the
        // spacers from making the row taller.
        var footerSpace = Space(context);
        footerSpace.minimumWidth = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(9F)
        footerSpace.minimumHeight = 0
        historyAdapter.addFooterView(footerSpace, -1, LinearLayout.HORIZONTAL)

        var headerSpace = Space(context);
        headerSpace.minimumWidth = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(9F)
        headerSpace.minimumHeight = 0
        historyAdapter.addHeaderView(headerSpace, -1, LinearLayout.HORIZONTAL)

        // Pull-to-refresh reloads all four sections; the indicator stops when stopRefresh runs in
        // the first observer that fires.
        home_refresh_layout.setOnRefreshListener {
            loadData()
        }
        setupBanner()
    }

    /**
     * The banner starts with an empty adapter, and its images arrive later through the banner
     * observer's setDatas. The cast throws if the view with id home_feed_banner is not a Banner.
     * The lifecycle observer ties the carousel to this fragment's lifecycle.
     */
    private fun setupBanner() {
        (home_feed_banner as Banner<com.zenroro.club.sv.bean.Banner, BannerImageAdapter<com.zenroro.club.sv.bean.Banner>>)?.let {
            it.setAdapter(HomeBannerAdapter(ArrayList()))
                .addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener(object : OnBannerListener<com.zenroro.club.sv.bean.Banner> {
                    override fun OnBannerClick(data: com.zenroro.club.sv.bean.Banner, position: Int) {
                        // The activity is passed inside a WeakReference, together with the clicked
                        // entry and its type.
                        Navigator.handleBannerClick(
                            WeakReference(activity),
                            data,
                            data.type
                        )
                    }
                })
        }
    }

    private fun setupListeners() {
        findAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Only clicks on the child view item_layout open a profile; clicks on other
                // registered children are ignored.
                if(view.id == R.id.item_layout){
                    // A null or blank uid is skipped because toInt below needs a decimal integer
                    // string.
                    if(recommendUsers[position].uid.isNullOrBlank()){
                        return
                    }
                    Navigator.startUserInfo(
                        context,
                        recommendUsers[position].uid.toInt(),
                        recommendUsers[position].appface
                    )
                }
            }

        })

        recommendLiveAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                if(view.id == R.id.item_layout){
                    // A room without a room id cannot be joined, so the click does nothing.
                    if(TextUtils.isEmpty(recommendRooms[position].room_id)){
                        return
                    }
                    // Only the room id and live type are copied into the join request; the false
                    // flag is passed as it stands.
                    val hallMasterData = HallMasterData()
                    hallMasterData.setRoomid(recommendRooms[position].room_id)
                    hallMasterData.setLive_type(recommendRooms[position].live_type)
                    Navigator.joinRoom(WeakReference(activity), hallMasterData, false)
                }
            }

        })

        historyAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                if(view.id == R.id.item_layout){
                    if(TextUtils.isEmpty(historyRooms[position].room_id)){
                        return
                    }
                    val hallMasterData = HallMasterData()
                    hallMasterData.setRoomid(historyRooms[position].room_id)
                    hallMasterData.setLive_type(historyRooms[position].live_type)
                    Navigator.joinRoom(WeakReference(activity), hallMasterData, false)
                }
            }

        })


        // Load-more asks for further users with false, where the full load passes true; the reply
        // reaches the recommendUser observer, which appends it.
        home_feed_recommend2_refreshLayout.setOnLoadMoreListener (object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                viewModel.loadRecommendUser(false)
            }
        })

        // Both "more" links switch the parent to tab index 1. The cast needs this fragment to sit
        // inside a HomeFindFragment, and the throttled wrapper limits repeated taps.
        home_find_recommend_more_layout.setOnClickListener(ThrottledClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    (parentFragment as HomeFindFragment).setCurrentTab(1, true)
                }

            }
        ))


        home_find_history_more_layout.setOnClickListener(ThrottledClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (parentFragment as HomeFindFragment).setCurrentTab(1, true)
            }

        }
        ))

    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and never touches a view that no longer exists. Each one calls stopRefresh first.
     */
    private fun observeViewModel() {
        viewModel.banner.observe(viewLifecycleOwner, object : Observer<ArrayList<com.zenroro.club.sv.bean.Banner>>{
            override fun onChanged(t: ArrayList<com.zenroro.club.sv.bean.Banner>) {
                stopRefresh()
                (home_feed_banner as Banner<com.zenroro.club.sv.bean.Banner, BannerImageAdapter<com.zenroro.club.sv.bean.Banner>>).setDatas(t)
            }
        })
        // The room lists are filled in place so the adapters keep their references.
        viewModel.recommendRoom.observe(viewLifecycleOwner, object : Observer<ArrayList<HomeRcRoomBean>>{
            override fun onChanged(t: ArrayList<HomeRcRoomBean>) {
                stopRefresh()
                recommendRooms.clear()
                recommendRooms.addAll(t)
                recommendLiveAdapter.notifyDataSetChanged()
            }
        })

        viewModel.recentRoom.observe(viewLifecycleOwner, object : Observer<ArrayList<HomeRcRoomBean>>{
            override fun onChanged(t: ArrayList<HomeRcRoomBean>) {
                stopRefresh()
                historyRooms.clear()
                historyRooms.addAll(t)
                historyAdapter.notifyDataSetChanged()
            }
        })

        viewModel.recommendUser.observe(viewLifecycleOwner, object :  // 观察推荐用户数据
            Observer<Result<List<RecommendUser>>>{
            override fun onChanged(t: Result<List<RecommendUser>>) {
                stopRefresh()
                // A success result replaces the list; any other result is appended. For example, a
                // success with 10 users leaves 10. A non-success result with 5 users while 10 are
                // shown leaves 15. A non-success result with no users leaves 10 and marks the
                // footer as having no more data.
                if (t.isSuccess) {
                    recommendUsers.clear()
                }else if(t.data.isEmpty()){
                    home_feed_recommend2_refreshLayout.finishLoadMoreWithNoMoreData() // 没有更多数据了
                }
                recommendUsers.addAll(t.data)

                findAdapter.notifyDataSetChanged()
            }
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, object : // 错误信息
            Observer<ErrorMsg> {
            // Errors end both refresh indicators so the spinners do not hang, then show the
            // message as a toast.
            override fun onChanged(t: ErrorMsg) {
                stopRefresh()
                UserViewUtils.showToast(t.message)
            }
        })
    }

    /**
     * The four requests are sent one after another without waiting, and their results may arrive
     * in any order; each one updates only its own section.
     */
    private fun loadData() {
        viewModel.loadBanner()
        viewModel.loadRecommendRoom()
        viewModel.loadRecentRoomHistory()
        viewModel.loadRecommendUser(true)
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations, whichever of them is running.
     */
    private fun stopRefresh() {
        home_refresh_layout.finishRefresh()
        home_feed_recommend2_refreshLayout.finishLoadMore()
    }

}
