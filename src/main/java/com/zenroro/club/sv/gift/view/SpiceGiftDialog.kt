/*
 * A bottom-anchored dialog for sending gifts to selected users in a room. onStart sizes the window
 * and registers giftObserver with GiftService. It then syncs the select-all switch, loads the
 * wallet over HTTP and asks the service for the gift list, and the observer turns that list into a
 * ViewPager of eight-item grid pages. Tapping a gift sends it through GiftSender to the uids
 * selected in GiftSeatAdapter, using the coin and score balances from the wallet call. The dialog
 * is also the seat adapter's GiftCallback and passes selection changes to the callback given to
 * setCallback, while updateSeats replaces the seat list and can resend the remembered gift.
 */
package com.zenroro.club.sv.gift.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.loopj.android.http.RequestParams
import com.zenroro.club.core.UserSession
import com.zenroro.club.sv.base.ui.view.smartrefresh.AppRecyclerView
import com.zenroro.club.sv.bean.Gift
import com.zenroro.club.sv.bean.RoomUserInfo
import com.zenroro.club.sv.bean.http.CoinResponse
import com.zenroro.club.sv.find.adapter.ViewListAdapter
import com.zenroro.club.sv.gift.GiftCallback
import com.zenroro.club.sv.gift.GiftService
import com.zenroro.club.sv.gift.observer.Observer
import com.zenroro.club.sv.gift.observer.ServiceClient
import com.zenroro.club.sv.live.RoomInfoCache
import com.zenroro.club.sv.live.view.seat.adapter.GiftSeatAdapter
import com.zenroro.club.sv.domain.HttpApi
import com.zenroro.club.sv.domain.DomainConfig
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R
import com.mt.http.bean.HttpBaseResponse
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import app.ui.binding.LiveSpiceDialogBinding
import net.config.HttpResponseCallback
import java.util.LinkedList
import kotlin.math.min

class SpiceGiftDialog : DialogFragment(), GiftCallback {

    // 视图绑定
    private var binding: LiveSpiceDialogBinding? = null
    private var listener: GiftCallback? = null
    private lateinit var giftSeatAdapter: GiftSeatAdapter
    /**
     * Seat users of the room, shared by updateSeats, updateSwitchState and SwitchClickListener; it
     * is cleared and refilled in place, never reassigned.
     */
    private val roomUserList: MutableList<RoomUserInfo> = LinkedList()
    /**
     * Gifts per ViewPager page; each page is a grid of pageSize / 2 columns, so 8 gives two rows
     * of four.
     */
    private val pageSize = 8
    /**
     * Coin and score stay 0 until loadWallet succeeds, and are passed to every gift send.
     */
    private var myCoin = 0L
    private var myScore = 0L
    /**
     * Select-all switch state; it starts true, so the first updateSwitchState shows the selected
     * icon and selects all seats.
     */
    private var selected:Boolean = true
    /**
     * Gift kept for automatic resending in updateSeats; only non-VIP gifts of type 0 are kept, and
     * show() resets it to null.
     */
    private var selectedGift:Gift? = null
    private var cache:HashMap<*, *>? = null
    // 礼物数据监听器
    private val giftObserver = object : Observer<List<Gift>> {
        override fun onEvent(gifts: List<Gift>?) {
            // An empty list is ignored so the current pages stay; a null list passes on, and
            // setGiftPages does nothing with it.
            if (gifts != null && gifts.isEmpty()) return
            setGiftPages(gifts)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 避免在 context 为 null 时创建 dialog
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(requireContext(), R.style.DialogStyleBottomTranslucent)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用 ViewBinding
        binding = LiveSpiceDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // 清理 ViewBinding 引用
        binding = null
        clearCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onComplete()

    }

    override fun onStart() {
        super.onStart()

        // Everything below runs only when the dialog has a window, so the observer registration
        // and the gift request need one.
        dialog?.window?.let { window ->
            window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setGravity(Gravity.BOTTOM)
            // 注册观察者
            observeGiftReceipt(true)
            updateSwitchState()
            loadWallet()
            // 获取礼物数据
            ServiceClient.getService(GiftService::class.java).requestSpiceGift()
        }
    }

    override fun onStop() {
        super.onStop()
        // 取消注册观察者
        observeGiftReceipt(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    /**
     * Requests the wallet with the standard user params. Only on result 1 with data is the coin
     * written to UserSession, and coin and gold are stored here and in RoomInfoCache for later
     * sends; any other response leaves the old balances.
     */
    private fun loadWallet() {
            val params: HashMap<String, String> = UserViewUtils.buildUserParams()
            val url: String? = DomainConfig.withApiHost("/user/wallet")
            HttpApi.sendGet(url, RequestParams(params), object : HttpResponseCallback<Any?>(CoinResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1) {
                        val res = response as CoinResponse
                        if (res.data != null) {
                            UserSession.getInstance().coin = res.data.coin
                            myCoin = res.data!!.coin
                            myScore = res.data!!.gold
                            RoomInfoCache.getInstance().myCoin = myCoin
                            RoomInfoCache.getInstance().myScore = myScore
                        }
                    }
                }
            })
        }

    // ================== 初始化方法 ==================
    private fun initRecyclerView() {
        binding?.apply {
            rvGiftOnwerList.setHasFixedSize(true)
            rvGiftOnwerList.addItemDecoration(SpaceItemDecoration())
            rvGiftOnwerList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            giftSeatAdapter = GiftSeatAdapter(0, null)
            giftSeatAdapter.setGiftListener(this@SpiceGiftDialog)
            rvGiftOnwerList.adapter = giftSeatAdapter
            // The switch listener gets both the binding and this dialog, so it can change the icon
            // and the dialog's selection state.
            imageView4.setOnClickListener(SwitchClickListener(this, this@SpiceGiftDialog))
        }
    }

    /**
     * Splits the gifts into pages of pageSize using ceiling division; for example, 19 gifts give
     * (19 + 7) / 8 = 3 pages holding 8, 8 and 3. Each page is its own RecyclerView with its own
     * adapter.
     */
    private fun setGiftPages(gifts: List<Gift>?) {
        gifts?.let { giftList ->
            binding?.apply {
                // 计算分页数量
                val pageCount = if (giftList.isEmpty()) 0 else (giftList.size + pageSize - 1) / pageSize

                // 创建分页视图集合
                val pageViews = ArrayList<View>().apply {
                    repeat(pageCount) { pageIndex ->
                        val recyclerView = AppRecyclerView(context).apply {
                            layoutManager = GridLayoutManager(context, pageSize / 2)
                        }
                        // 分页数据处理
                        val startIndex = pageIndex * pageSize
                        // min keeps the last page inside the list; for 19 gifts, page 2 starts at
                        // 16 and ends at 19, exclusive.
                        val endIndex = min(startIndex + pageSize, giftList.size)
                        // Copied into a new list, so the page adapter does not hold a view of the
                        // source list.
                        val pageData = ArrayList(giftList.subList(startIndex, endIndex))

                        // 设置页适配器
                        val adapter = GiftItemAdapter(pageData, 0)
                        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                                // 判断是否有目标人员
                                if (giftSeatAdapter.selectedUids.size > 0) {
                                    val gift = adapter.getItem(position) as Gift
                                    sendGift(gift, false)
                                } else {
                                    UserViewUtils.showToastRes(R.string.live_send_gift_empty_tips)
                                    return
                                }
                            }
                        }
                        recyclerView.adapter = adapter
                        add(recyclerView)
                    }
                }

                // 初始化ViewPager
                dialogGiftViewpager.apply {
                    // Keeps every page alive, so swiping never recreates a page.
                    offscreenPageLimit = pageCount
                    adapter = ViewListAdapter(pageViews)
                    addOnPageChangeListener (object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // Moves the indicator dot to the shown page.
                            binding?.dialogGiftPoint?.setSelected(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }
                    })
                }
                // 设置分页指示器
                dialogGiftPoint.setPointCount(pageCount) // 自定义指示器控件
            }
        }
    }



    /**
     * Adds giftObserver to GiftService when isRegister is true and removes it when false.
     */
    private fun observeGiftReceipt(isRegister: Boolean) {
        val service = ServiceClient.getService(GiftService::class.java)
            service.observeSpiceGiftReceipt(giftObserver, isRegister)
    }


    /**
     * Sends one of the gift to every selected uid in the current chat room with the cached
     * balances, then lets updateSelectedGift decide whether to remember it. With no seat selected
     * it only shows a toast.
     */
    private fun sendGift(gift: Gift?, isVIP: Boolean) {
        if (giftSeatAdapter != null && giftSeatAdapter.selectedUids.size <= 0) {
            UserViewUtils.showToastRes(R.string.live_send_gift_empty_tips)
            return
        }
        val receiveUserIds: List<String> = giftSeatAdapter.selectedUids
        GiftSender.getInstance()
            .sendGiftToRoom(
                RoomInfoCache.getInstance().chatRoomid,
                receiveUserIds,
                gift,
                1,
                isVIP,
                myCoin,
                myScore
            )
        gift?.let { updateSelectedGift(it,isVIP) }
        Log.e("TAG", "sendGift: -----gift", )
    }

    /**
     * A VIP send, or a gift whose type is not 0, clears the remembered gift, so updateSeats will
     * not resend it.
     */
    private fun updateSelectedGift(gift: Gift, isVIP : Boolean) {
        selectedGift = when {
            isVIP -> null                      //vip不记录
            gift.type != 0 -> null
            else -> gift
        }
    }

    /**
     * Sets the switch icon from selected, applies select-all to the seat adapter, then reloads the
     * seat list.
     */
    private fun updateSwitchState() {
            binding?.let {
                if (selected) {
                    if (it.imageView4 != null) {
                        it.imageView4.setBackgroundResource(R.drawable.icon_party_switch_sel)
                    }
                } else {
                    if (it.imageView4 != null) {
                        it.imageView4.setBackgroundResource(R.drawable.icon_party_switch_dis)
                    }
                }
            }

        giftSeatAdapter.setSelectAll(selected)
        giftSeatAdapter.setNewData(roomUserList)
    }

    /**
     * Adds 10dp to the right of every seat item in the horizontal list.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            outRect.right = ScreenUtil.dip2px(10f)
        }
    }


    /**
     * Passes a single seat's selection change from the seat adapter to the outer callback, if one
     * is set.
     */
    override fun onData(uid: String?, status: Boolean) {
        if (listener != null) {
            listener!!.onData(uid, status)
        }
    }

    /**
     * Takes the adapter's select-all state; the flag, the icon and the forwarding are all updated
     * only while the view exists.
     */
    override fun onStatus(selected: Boolean) {
        binding?.let {
            this.selected = selected
            it.imageView4.setBackgroundResource(
                if (selected) R.drawable.icon_party_switch_sel else R.drawable.icon_party_switch_dis
            )
            if (listener != null) {
                listener!!.onStatus(selected)
            }
        }
    }

    /**
     * Toggles select-all by flipping selected and swapping the icon. It then sets the adapter's
     * select-all, marks every room user with the new state and reports each uid through onData
     * before reloading the list.
     */
    private class SwitchClickListener(
        private val binding: LiveSpiceDialogBinding,
        private val owner: SpiceGiftDialog
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val imageView4 = binding.imageView4

            // 状态切换逻辑
            val drawable = if (!owner.isSelected()) {
                owner.setSelected(true)
                R.drawable.icon_party_switch_sel
            } else {
                owner.setSelected(false)
                R.drawable.icon_party_switch_dis
            }
            imageView4.setBackgroundResource(drawable)

            // 更新适配器状态
            owner.giftSeatAdapter.setSelectAll(owner.isSelected())

            // 更新用户选择状态
            owner.roomUserList.forEach { info ->
                info.setSelecte(owner.isSelected())
                owner.onData(info.uid, owner.isSelected())
            }

            // 刷新列表
            owner.giftSeatAdapter.setNewData(owner.roomUserList)
        }
    }

    override fun onComplete() {

    }
         /**
          * Replaces the seats with the broadcast users. When a gift is remembered and seats are
          * selected, any selected uid no longer seated is dropped first and the gift is resent;
          * for example, selected [a, b] with new seats [a, c] leaves [a] and sends to a.
          */
         fun updateSeats(roomBoradCastUser: List<RoomUserInfo>){
             if(selectedGift == null || giftSeatAdapter.selectedUids.size <= 0){
                 roomUserList.clear()
                 roomUserList.addAll(roomBoradCastUser)
                 giftSeatAdapter.setNewData(roomUserList)
                 return
             }

             // 自动剔除已离麦用户
             val selectedUids:MutableList<String> = giftSeatAdapter.selectedUids
             // An empty broadcast list removes nothing, so all current selections are kept.
             selectedUids.removeAll { selectedUid ->
                 roomBoradCastUser.isNotEmpty() && roomBoradCastUser.none { newUser ->
                     selectedUid == newUser.uid
                 }
             }
             // sendGift checks the pruned selection again, and shows a toast instead of sending if
             // it is now empty.
             sendGift(selectedGift,false)
             roomUserList.clear()
             roomUserList.addAll(roomBoradCastUser)
             giftSeatAdapter.setNewData(roomUserList)
        }

    /**
     * Called from onDestroyView; empties the map only if one has been set.
     */
    fun clearCache() {
        cache?.clear()
    }



    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Each show starts with no remembered gift, so updateSeats resends nothing until a new
        // type 0 gift is sent.
        setSelectedGift(null)
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
    fun getSelectedGift():Gift?{
        return selectedGift
    }

    fun setSelectedGift(selectedGift: Gift?) {
        this.selectedGift = selectedGift
    }

    fun setCallback(callback: GiftCallback?) {
        this.listener = callback
    }
}
