/*
 * Shows a search screen that sends the typed text to SearchViewModel when the keyboard's search
 * action fires, then renders the single result the view model publishes. A result of type 1 fills
 * the user card, type 2 fills the room card, and a null result or an error shows the empty layout;
 * in each of these cases the three layouts are switched together so only one stays visible. The
 * result observer stores each result in searchResult, and the two card click handlers read it to
 * open a user profile or join a room. onCreate sets the content view before any of the id lookups
 * below run.
 */
package com.zenroro.club.sv.newhila.ui.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.res.ViewIds
import com.zenroro.club.sv.base.ui.activity.BaseActivity
import com.zenroro.club.sv.bean.HallMasterData
import com.zenroro.club.sv.bean.Skill
import com.zenroro.club.sv.bean.http.SearchResultResponse
import com.zenroro.club.sv.ui.Navigator
import com.zenroro.club.sv.my.view.MediumTextView
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg
import com.zenroro.club.sv.newhila.ui.home.search.SearchViewModel
import com.zenroro.club.sv.throttle.ThrottledClickListener
import com.zenroro.club.sv.util.ImageLoader
import com.zenroro.club.sv.util.UserViewUtils
import com.beltetix.hila.R
import com.zenroro.club.sv.util.StatusBarHelper
import java.lang.ref.WeakReference

/**
 * 搜索
 */
class SearchActivity : BaseActivity() {

    /**
     * Resolved lazily through ViewModelProvider, so every access returns the view model scoped to
     * this activity; observeViewModel is the first code that touches it.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    /**
     * Last result delivered by the observer, null until a search answers or after a null answer;
     * the card click handlers check it so a click acts on whatever card is currently filled in.
     */
    private var searchResult: SearchResultResponse.Search? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_new)
        // The placeholder view is handed over as the title view and darkFont is set before init()
        // is called, so init runs with both options in place.
        StatusBarHelper.with(this).apply {
            titleView(findViewById(R.id.view_placeholder))
            darkFont(true)
            init()
        }

        // Listeners and observers both look up views by id, so they are wired only after
        // setContentView.
        initView()
        bindClickListeners()
        observeViewModel()
    }


    private fun initView() {
    }

    private fun showSoftKeyboard() {
        // toggleSoftInput switches the keyboard between shown and hidden, so each call inverts its
        // current state rather than forcing one state.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 得到是否显示输入法
        val isOpen = imm.isActive
        // 切换输入法状态
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Only the editor action triggers a search; the other handlers act on the stored searchResult.
     */
    private fun bindClickListeners() {
        // 搜索输入框监听
        findViewById<EditText>(ViewIds.search_et).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // TextUtils.isEmpty checks only for zero length, so text such as "  " is still
                // sent to search.
                if (!TextUtils.isEmpty(findViewById<EditText>(ViewIds.search_et).text.toString())) {
                    viewModelLazy.search(findViewById<EditText>(ViewIds.search_et).text.toString())
                }
            }
            // Returning true consumes every editor action, not only IME_ACTION_SEARCH.
            true
        }

        findViewById<RelativeLayout>(ViewIds.top_back).setOnClickListener(ThrottledClickListener {
            finish()
        })

        findViewById<RelativeLayout>(ViewIds.search_user_layout).setOnClickListener(ThrottledClickListener {
            // A click does nothing unless the stored result is a user (type 1); a null uid is
            // passed as 0.
            if (searchResult != null) {
                if (searchResult!!.type == 1) {
                    Navigator.startUserInfo(
                        this, searchResult?.uid ?: 0,
                        searchResult?.appface
                    )
                }
            }
        })

        findViewById<RelativeLayout>(ViewIds.search_room_layout).setOnClickListener(ThrottledClickListener {
            if (searchResult != null) {
                // Only a room result (type 2) joins; the activity is passed inside a
                // WeakReference.
                if (searchResult!!.type == 2) {
                    val liveInfo = HallMasterData()
                    // The room id is passed in string form, e.g. 1024 becomes "1024".
                    liveInfo.roomid = "${searchResult?.room_id}"
                    Navigator.joinRoom(WeakReference(this), liveInfo, false)
                }
            }
        })
    }

    private fun observeViewModel() {
        // Each emission toggles the keyboard and stores the result before the layouts are
        // switched, so the click handlers see the result now on screen.
        viewModelLazy.getSearchResultLive().observe(this) {
            showSoftKeyboard()
            searchResult = it
            if (it == null) {
                findViewById<RelativeLayout>(ViewIds.search_user_layout).visibility = View.GONE
                findViewById<RelativeLayout>(ViewIds.search_room_layout).visibility = View.GONE
                findViewById<RelativeLayout>(ViewIds.search_empty_layout).visibility = View.VISIBLE
            } else {
                if (it.type == 1) {
                    findViewById<RelativeLayout>(ViewIds.search_user_layout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(ViewIds.search_room_layout).visibility = View.GONE
                    findViewById<RelativeLayout>(ViewIds.search_empty_layout).visibility = View.GONE

                    findViewById<MediumTextView>(ViewIds.item_name_t).text = it.nickname
                    findViewById<TextView>(ViewIds.item_search_user_id).text =
                        "ID：${it.uid}"
                    ImageLoader.loadCircleImage(
                        findViewById<ImageView>(ViewIds.fy_item_fl_img),
                        it.appface
                    )

                    // A null age falls back to "0" and parses to 0; an age whose string form is
                    // not an integer makes toInt throw NumberFormatException.
                    UserViewUtils.setGenderBadge(
                        findViewById<TextView>(
                            ViewIds.item_age
                        ), it.sex, (it.age ?: "0").toString().toInt()
                    )

                    // The same helper fills two badges: costlevel goes to item_level with argument
                    // 1, rcostlevel to item_level2 with argument 2.
                    UserViewUtils.setLevelBadge(
                        findViewById<TextView>(
                            ViewIds.item_level
                        ), 1, it.costlevel
                    )
                    UserViewUtils.setLevelBadge(
                        findViewById<TextView>(
                            ViewIds.item_level2
                        ), 2, it.rcostlevel
                    )
                    // A null or empty skill list hides both labels.
                    if (!it.skill.isNullOrEmpty()) {
                        // One skill fills only the first label; two or more fill the first two
                        // names, e.g. skills A, B, C show A and B and drop C.
                        when {
                            it.skill!!.size == 1 -> {
                                findViewById<TextView>(ViewIds.item_home_find_label1).visibility = View.VISIBLE
                                findViewById<TextView>(ViewIds.item_home_find_label2).visibility = View.GONE
                                findViewById<TextView>(ViewIds.item_home_find_label1).text = it.skill!![0].name
                            }
                            it.skill!!.size == 2 || it.skill!!.size > 2 -> {
                                findViewById<TextView>(ViewIds.item_home_find_label1).visibility = View.VISIBLE
                                findViewById<TextView>(ViewIds.item_home_find_label2).visibility = View.VISIBLE
                                findViewById<TextView>(ViewIds.item_home_find_label1).text = it.skill!![0].name
                                findViewById<TextView>(ViewIds.item_home_find_label2).text = it.skill!![1].name
                            }
                            else -> {
                                findViewById<TextView>(ViewIds.item_home_find_label1).visibility = View.GONE
                                findViewById<TextView>(ViewIds.item_home_find_label2).visibility = View.GONE
                            }
                        }
                    } else {
                        findViewById<TextView>(ViewIds.item_home_find_label1).visibility = View.GONE
                        findViewById<TextView>(ViewIds.item_home_find_label2).visibility = View.GONE
                    }

                } else if (it.type == 2) {
                    findViewById<RelativeLayout>(ViewIds.search_user_layout).visibility = View.GONE
                    findViewById<RelativeLayout>(ViewIds.search_room_layout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(ViewIds.search_empty_layout).visibility = View.GONE
                    findViewById<MediumTextView>(ViewIds.search_room_id).text =
                        "房间ID：${it.room_id}"
                    ImageLoader.loadCircleImage(
                        findViewById<ImageView>(ViewIds.search_room_img),
                        it.roombg
                    )
                    findViewById<MediumTextView>(ViewIds.search_room_name).text = it.roomname
                    // A room counts as locked only when its password has a non-whitespace
                    // character; " " is treated as unlocked. Locked rooms show the shade image.
                    val isLock = it.password != null && !it.password.isNullOrBlank()
                    if (isLock) {
                        findViewById<ImageView>(ViewIds.search_room_shade).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(ViewIds.search_room_shade).visibility = View.GONE
                    }
                    // hot_score is shown as given, with "0" when it is null.
                    findViewById<TextView>(ViewIds.search_room_hot).text = it.hot_score ?: "0"
                }
            }
        }

        // An error hides both cards and shows the empty layout but leaves searchResult as it was.
        viewModelLazy.getError().observe(this) {
            findViewById<RelativeLayout>(ViewIds.search_user_layout).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.search_room_layout).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.search_empty_layout).visibility = View.VISIBLE
        }

        viewModelLazy.errorLiveData.observe(this, Observer<ErrorMsg> { })
    }

}
