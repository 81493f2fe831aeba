/*
 * Shows one user's profile page: a swipeable cover-photo pager with page dots, profile badges, a
 * live or party status strip, and two tabs (data and moments) under a collapsing header.
 * handIntent captures the target uid and launch extras. onCreate binds the views and switches the
 * controls between the viewer's own page and someone else's. Each onResume calls requestUserInfo;
 * a successful response is stored in userRoom and passed to refreshUserInfo, which fills the
 * views, rebuilds the photo list and, the first time, builds the tab pager. userRoom stays null
 * until the first successful response, so the click, share, follow and room-entry paths check it
 * before reading it; results from the edit and post screens arrive through onActivityResult and
 * are forwarded to the moments fragment.
 */
package com.zenroro.club.sv.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.Util;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.auth.LoginManager;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.base.ui.view.PagePoint;
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPager;
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderViewPagerFragment;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.HonorRoom;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.share.dialog.DynamicShareDialog;
import com.zenroro.club.sv.share.dialog.ShareManager;
import com.zenroro.club.sv.dynamic.view.DynamicPushSelectDialog;
import com.zenroro.club.sv.util.DebugLog;
import com.zenroro.club.sv.util.StatusBarHelper;
import com.zenroro.club.sv.util.LiveDataBus;
import net.config.HttpResponseCallback;
import com.zenroro.club.sv.live.ui.live.view.LiveMediaType;
import com.zenroro.club.sv.msg.activity.MsgChatSettingActivity;
import com.zenroro.club.sv.my.fragment.UserDynamicPageFragment;
import com.zenroro.club.sv.my.fragment.UserInfoDataFragment;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleBoldNormalTransitionPagerTitleView;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * The two tab pages in tab order, data first and moments second; the tab adapter, the
     * page-change listener and the header's scroll container all index into this list, so its
     * order must match tabTitles.
     */
    public List<HeaderViewPagerFragment> fragments;
    private HeaderViewPager headerViewPager;

    /**
     * statusbar
     */
    private View titleMenu;
    private TextView titleText;
    private ImageView backIcon;
    private ImageView moreIcon;
    private ImageView editIcon; // 编辑按钮
    private ImageView shareIcon; // 分享按钮

    /**
     * 背景照片
     */
    private int toUid;
    private boolean fromParty;// 从派对进入
    /**
     * Face URL passed in the Intent. initView shows it as a one-photo placeholder before the
     * server reply arrives, and bindImage pairs it with page 0's photo; it is cleared after the
     * profile is edited.
     */
    private String webAppFace;
    /**
     * Backing list for the cover-photo pager. It is mutated in place, so every change must be
     * followed by photoAdapter.notifyDataSetChanged.
     */
    private List<ToUserRoomInfoResponse.Photos> photos = new ArrayList<>();
    private PhotoPagerAdapter photoAdapter;
    private ViewPager viewPager;
    private PagePoint pointView;
    private ImageView authPlayImage;
    private ImageView realLogoImage;
    /**
     * Set by refreshUserInfo from the homepage video URL; onPageSelected reads it so the play icon
     * comes back only on the first photo, and only when a video exists.
     */
    private boolean hasHomepageVideo = false;//认证录制的视频
    private ImageView appfaceImage;
    private TextView nicknameText;
    private TextView ageText;
    private TextView levelText;
    private TextView timeText;
    private ImageView flagImage;//国旗
    private TextView distanceText;
    private TextView timePointText;
    private TextView followerCountText;
    private TextView followCountText;
    private LinearLayout realVerifyLayout;//认证的根布局
    private View superiorView;//优质女神标识
    private TextView verifyText;//认证文字
    private ImageView verifyIcon;//认证文字前面的标识

    /**--底部菜单TAG--**/
    private View publicBtn;//动态Btn
    private View bottomMenu;
    private View videoBtn;
    private View followBtn;
    private View imBtn;

    /**
     * Resolved once when the activity is constructed; index 0 labels the data tab and index 1 the
     * moments tab, matching the order of fragments.
     */
    private String[] tabTitles = {
            UserViewUtils.getString4(R.string.user_data),
            UserViewUtils.getString4(R.string.user_moment),
    };

    private UserInfoDataFragment userDataFragment;
    /**
     * Also serves as the "tabs already built" flag: refreshUserInfo builds the tab pager only
     * while this is null.
     */
    private UserDynamicPageFragment momentFragment;
    /**
     * Moment count from the last response. The indicator appends it to the moments tab title, so
     * it must be set before setupViewPager runs.
     */
    private int feedCount;

    private View livingView;
    private LinearLayout partingLayout;
    private LottieAnimationView partingAnimView;
    private ImageView honorImage;

    /**
     * Latest profile from the space request; null until the first successful reply, replaced
     * wholesale on each later success.
     */
    private ToUserRoomInfoResponse.ToUserRoom userRoom;
    private LinearLayout addLayout;
    private TextView audienceNumText;
    private ConstraintLayout liveUserInfoLayout;
    private CircleImageView iconImage;
    private SimpleDraweeView bgImage;
    private TextView liveAudienceText;
    private View liveLayout;

    /**
     * Launch source read from the Intent (default -1); it is only appended to the chat and video
     * analytics events.
     */
    int trackingFrom = -1;

    /**
     * Copies the launch extras into fields. toUid defaults to 0 when missing, which the follow
     * button treats as "no user". initView reads webAppFace, so these fields must be filled before
     * onCreate reaches initView.
     */
    @Override
    public void handIntent(Intent intent) {
        super.handIntent(intent);
        toUid = intent.getIntExtra ("touid", 0);
        fromParty = intent.getBooleanExtra ("from_party", false);
        webAppFace = intent.getStringExtra ("webappface");
        trackingFrom = intent.getIntExtra("uinfo_tracking",-1);
    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper immersionBar = StatusBarHelper.with (this);
        immersionBar.statusBarDarkFont (true , 0.2f);
        immersionBar.init ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound first because initData toggles their visibility; reversing the two calls
        // would dereference unbound fields.
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_userinfo_layout);
        initView ();
        initData ();

    }

    /**
     * 根据UID判断是不是当前登录用户，处理相关逻辑
     */
    private void initData()  {
        // Own page: the chat/video/follow bar and the more icon give way to the post button and
        // the edit icon. The follow button is made INVISIBLE rather than GONE, so it keeps its
        // layout space.
        if (UserLoginInfo.getInstance ().isSelf (toUid)) {
            bottomMenu.setVisibility (View.GONE);
            publicBtn.setVisibility (View.VISIBLE);
            moreIcon.setVisibility (View.GONE);
            editIcon.setVisibility (View.VISIBLE);
            followBtn.setVisibility(View.INVISIBLE);
        }
        else {
            bottomMenu.setVisibility (View.VISIBLE);
            publicBtn.setVisibility (View.GONE);
            moreIcon.setVisibility (View.VISIBLE);
            editIcon.setVisibility (View.GONE);
        }
    }

    /**
     * Finds every view and wires the click listeners to onClick. If an Intent face URL is present
     * it seeds the photo list, so the pager shows that image before the server reply arrives.
     */
    public void initView() {
        titleMenu = findViewById (R.id.activity_userinfo_title_menu);
        titleText = (TextView) findViewById (R.id.activity_userinfo_title_text);
        backIcon = (ImageView) findViewById (R.id.activity_userinfo_back_icon);
        moreIcon = (ImageView) findViewById (R.id.activity_userinfo_more_icon);
        editIcon = (ImageView) findViewById(R.id.activity_userinfo_edit_icon);
        shareIcon = (ImageView) findViewById(R.id.activity_userinfo_share_icon);
        backIcon.setOnClickListener (this);
        moreIcon.setOnClickListener (this);
        editIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);


        partingLayout = (LinearLayout)findViewById (R.id.parting_layout);

        livingView = findViewById (R.id.activity_userinfo_living);
        livingView.setOnClickListener (this);

        liveLayout = findViewById (R.id.ly_live);
        liveLayout.setOnClickListener (this);
        iconImage = (CircleImageView) findViewById (R.id.user_info_layout_icon);
        bgImage = (SimpleDraweeView) findViewById (R.id.user_info_layout_bg);
        liveAudienceText = (TextView) findViewById (R.id.live_audience_num);

        liveUserInfoLayout = (ConstraintLayout)findViewById (R.id.live_userinfo_living);
        liveUserInfoLayout.setOnClickListener (this);
        partingAnimView = (LottieAnimationView)findViewById (R.id.parting_start_lot);
        partingLayout.setOnClickListener (this);
        honorImage = (ImageView)findViewById (R.id.user_info_honor_text);
        audienceNumText = (TextView)findViewById (R.id.audience_num);
        viewPager = (ViewPager) findViewById (R.id.activity_userinfo_viewpager);
        addLayout = (LinearLayout)findViewById (R.id.ll_add);
        addLayout.setOnClickListener (this);
        if (!TextUtils.isEmpty (webAppFace)) {
            ToUserRoomInfoResponse.Photos photos = new ToUserRoomInfoResponse.Photos ();
            photos.setImg_url (webAppFace);
            this.photos.add (photos);
        }
        photoAdapter = new PhotoPagerAdapter ();
        viewPager.setAdapter (photoAdapter);
        viewPager.addOnPageChangeListener (this);
        // Keeps two photos on each side alive, so nearby swipes reuse pages instead of recreating
        // them.
        viewPager.setOffscreenPageLimit (2);
        viewPager.setCurrentItem (0);

        pointView = (PagePoint) findViewById (R.id.activity_userinfo_picture_point);
        authPlayImage = (ImageView) findViewById (R.id.activity_userinfo_auth_play_img);
        realLogoImage = (ImageView) findViewById (R.id.iv_real_logo);
        realVerifyLayout = (LinearLayout) findViewById (R.id.real_verify_layout);
        superiorView = findViewById (R.id.activity_userinfo_superior);
        verifyText = (TextView) findViewById (R.id.tv_content);
        verifyIcon = (ImageView) findViewById (R.id.iv_icon);
        appfaceImage = (ImageView) findViewById (R.id.activity_userinfo_appface);
        nicknameText = (TextView) findViewById (R.id.activity_userinfo_nickname);
        ageText = (TextView) findViewById (R.id.activity_userinfo_age);
        levelText = (TextView) findViewById (R.id.activity_userinfo_level);
        timeText = (TextView) findViewById (R.id.activity_userinfo_time);
        flagImage = (ImageView) findViewById (R.id.activity_userinfo_flags);
        distanceText = (TextView) findViewById (R.id.activity_userinfo_time_distance);
        timePointText = (TextView) findViewById (R.id.activity_userinfo_time_point2);

        publicBtn = findViewById (R.id.activity_userinfo_public_btn);
        bottomMenu = findViewById (R.id.activity_userinfo_bottom_menu);
        videoBtn = findViewById (R.id.activity_userinfo_video_btn);
        followBtn = findViewById (R.id.activity_userinfo_follow_btn);
        imBtn = findViewById (R.id.activity_userinfo_im_btn);
        followerCountText = (TextView) findViewById (R.id.tv_follower);
        followCountText = (TextView) findViewById (R.id.tv_follow);
        publicBtn.setOnClickListener (this);
        videoBtn.setOnClickListener (this);
        followBtn.setOnClickListener (this);
        imBtn.setOnClickListener (this);

        headerViewPager = (HeaderViewPager) findViewById (R.id.activity_userinfo_parent);

        // At this point userRoom is still null, so this call returns at its guard; the live strip
        // is really filled after the first response.
        refreshLiveStatus ();
    }

    /**
     * 设置ViewPager的Adapter
     */
    private void setupViewPager(int isFeed) {
        // Builds the two tab fragments, hands them to a pager and links the collapsing header to
        // whichever tab is showing. Only runs once, because the caller checks momentFragment
        // first.
        this.fragments = new ArrayList<> ();
        userDataFragment = UserInfoDataFragment.newInstance ("" + toUid, userRoom);
        momentFragment = UserDynamicPageFragment.newInstance ("" + toUid, isFeed);
        this.fragments.add (userDataFragment);
        this.fragments.add (momentFragment);

        ViewPager viewPager = (ViewPager) findViewById (R.id.activity_userinfo_bottom_viewpager);
        viewPager.setAdapter (new FragmentAdapter (getSupportFragmentManager ()));
        // Chooses the starting tab: 0 (data) only when viewing another user whose isFeed flag is
        // not 1, otherwise 1 (moments). Examples: own page gives 1; another user with isFeed 1
        // gives 1; another user with isFeed 0 gives 0.
        int currenIndex = !UserLoginInfo.getInstance ().isSelf (toUid) && isFeed != 1 ? 0 : 1;
        // The header needs to know which fragment owns the inner scroll so it can hand off
        // scrolling; this line sets that for the starting tab, and the listener below keeps it in
        // step on each tab change.
        headerViewPager.setCurrentScrollableContainer (fragments.get (currenIndex));
        viewPager.addOnPageChangeListener (new ViewPager.SimpleOnPageChangeListener () {
            @Override
            public void onPageSelected(int position) {
                headerViewPager.setCurrentScrollableContainer (fragments.get (position));
            }
        });

        headerViewPager.setOnScrollListener (new HeaderViewPager.OnScrollListener () {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Collapse fraction of the header. For example, currentY 300 with maxY 600 gives
                // 0.5, the expanded branch. If maxY is 0, float division gives NaN for currentY 0
                // (expanded branch) and Infinity otherwise (collapsed branch).
                float percent = currentY * 1.0f / maxY;
                // Fully collapsed: dark icons, the title text and the solid title background
                // replace the light icons drawn over the photo.
                if (percent >= 1.0f) {
                    backIcon.setImageDrawable (getResources ().getDrawable (R.drawable.arrow_left));
                    titleText.setVisibility (View.VISIBLE);
                    moreIcon.setImageDrawable (getResources ().getDrawable (R.drawable.chat_more));
                    editIcon.setImageDrawable(getResources().getDrawable(R.drawable.my_chat_more));
                    shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_show_top_share));
                    titleMenu.setBackgroundColor (getResources ().getColor (R.color.main_title_bg));
                    // Reached only when percent is at least 1, so the bar is drawn fully opaque
                    // once collapsed.
                    titleMenu.setAlpha (percent);
                }
                else {
                    // Any partial collapse restores the transparent bar and the icon set that sits
                    // over the cover photo.
                    backIcon.setImageDrawable (getResources ().getDrawable (R.drawable.lile_viewpage_back));
                    titleText.setVisibility (View.GONE);
                    moreIcon.setImageDrawable (getResources ().getDrawable (R.drawable.lile_viewpage_icon));
                    editIcon.setImageDrawable(getResources().getDrawable(R.drawable.userinfo_edit));
                    shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_top_share));
                    titleMenu.setBackgroundColor (getResources ().getColor (R.color.transparent));
                }
            }
        });
        // The pager is moved to the start tab before the indicator is bound, so setupIndicator has
        // to sync the indicator to this index itself.
        viewPager.setCurrentItem (currenIndex);
        setupIndicator (viewPager, currenIndex);
    }

    /**
     * 设置ViewPager的Indicator，用Magic Indicator库实现。
     */
    private void setupIndicator(final ViewPager viewPager, final int currenIndex) {
        // Builds the tab strip with one title view per entry in tabTitles, plus a short rounded
        // line under the selected tab; tapping a title switches the pager.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById (R.id.activity_userinfo_bottom_title);
        magicIndicator.setBackgroundColor (0xFFFFFFFF);
        CommonNavigator commonNavigator = new CommonNavigator (this);
        commonNavigator.setAdapter (new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter () {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator (context);
                linePagerIndicator.setMode (LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight (ScreenUtil.dip2px (3.5f));
                linePagerIndicator.setLineWidth (ScreenUtil.dip2px (9));
                linePagerIndicator.setRoundRadius (ScreenUtil.dip2px (3.5f));
                linePagerIndicator.setStartInterpolator (new AccelerateInterpolator ());
                linePagerIndicator.setEndInterpolator (new DecelerateInterpolator (2.0f));
                linePagerIndicator.setColors (getResources ().getColor (R.color.indicator_line_color));
                return linePagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                ScaleBoldNormalTransitionPagerTitleView scaleBoldNormalTransitionPagerTitleView = new ScaleBoldNormalTransitionPagerTitleView (context);
                // Minimum scale is 18dp over 22dp, about 0.82, so with a 22sp text size an
                // unselected title shrinks to roughly 18sp.
                scaleBoldNormalTransitionPagerTitleView.setMinScale (ScreenUtil.dip2px (18) / (float) ScreenUtil.dip2px (22));
                // Only the moments tab shows a count, appended directly after the title with no
                // separator. Example: feedCount 5 gives the title plus "5"; feedCount 0 leaves the
                // bare title.
                scaleBoldNormalTransitionPagerTitleView.setText (index == 1 ? tabTitles[index] + "" + (feedCount == 0 ? "" : feedCount) : tabTitles[index]);
                scaleBoldNormalTransitionPagerTitleView.setTextSize (22);
                scaleBoldNormalTransitionPagerTitleView.setNormalColor (getResources ().getColor (R.color.indicator_normal_color));
                scaleBoldNormalTransitionPagerTitleView.setSelectedColor (getResources ().getColor (R.color.indicator_select_color));
                scaleBoldNormalTransitionPagerTitleView.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem (index);
                    }
                });
                return scaleBoldNormalTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator (commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind (magicIndicator, viewPager);
        // Binding does not replay the current page, so the indicator is told the starting tab by
        // hand.
        magicIndicator.onPageSelected(currenIndex);
    }

    /**
     * Serves the prebuilt fragments by index. The count comes from fragments and the titles from
     * tabTitles, so both need the same length.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super (fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get (position);
        }

        // Pages are kept alive instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return fragments.size ();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Cover-photo adapter that reuses page views. A page that is removed is held through a weak
     * reference and handed to the next page that is created, unless it has already been collected.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        private List<WeakReference<SimpleDraweeView>> recycledViews = new ArrayList<WeakReference<SimpleDraweeView>> ();

        /**
         * The first recycled reference is consumed whether or not its view survived. A cleared
         * reference yields null, and createPageView then builds a fresh view.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (recycledViews.size () > 0 && recycledViews.get (0) != null) {
                SimpleDraweeView imageView = recycledViews.get (0).get ();
                view = createPageView (imageView, position);
                recycledViews.remove (0);
            }
            if (view == null) {
                view = createPageView (null, position);
            }
            container.addView (view);
            return view;
        }

        /**
         * Only image views are recycled, and every page built by createPageView is a
         * SimpleDraweeView, so the cast holds for this adapter's pages.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null && object instanceof ImageView) {
                SimpleDraweeView imageView = (SimpleDraweeView) object;
                container.removeView (imageView);
                recycledViews.add (new WeakReference<> (imageView));
            }
        }

        @Override
        public int getCount() {
            return photos.size ();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Forces every page to be rebuilt on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Page 0 gets special handling while an Intent face URL is set: both that URL and the
         * photo URL go to the helper. Every other page loads just its own URL.
         */
        private void bindImage(int position, SimpleDraweeView imageView, String url) {
            if (position == 0 && !TextUtils.isEmpty (webAppFace)) {
                UserViewUtils.setControllerWithUris (imageView, webAppFace, url);
            }
            else {
                UserViewUtils.loadAvatar (imageView, url);
            }
        }

        /**
         * A null view gets a new drawee configured for the pager; a recycled one already has its
         * holder in the tag. Either way, the photo at the position is bound when the position is
         * inside the list.
         */
        private View createPageView(SimpleDraweeView imageView, int position) {
            PhotoHolder holder;
            if (imageView == null) {
                // Drawing exceptions are caught and logged instead of propagating, so a bad image
                // cannot bring down the page.
                imageView = new SimpleDraweeView (UserInfoActivity.this) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        try {
                            super.onDraw (canvas);
                        } catch (Exception ex) {
                            LogUtil.getInstance ().error (ex);
                        }
                    }
                };
                com.facebook.drawee.generic.GenericDraweeHierarchy mHeadHierarchy = imageView.getHierarchy ();
                // Fade 0 makes images appear at once, so reused pages do not fade in when they are
                // rebound during a swipe.
                mHeadHierarchy.setFadeDuration (0);
                mHeadHierarchy.setActualImageScaleType (ScalingUtils.ScaleType.CENTER_CROP);
                imageView.setScaleType (ImageView.ScaleType.CENTER_CROP);
                holder = new PhotoHolder ();
                holder.imageView = imageView;
                imageView.setTag (holder);
            }
            else {
                holder = (PhotoHolder) imageView.getTag ();
            }
            if (photos != null && position < photos.size ()) {
                // Because position is already checked to be below the size, the modulo leaves it
                // unchanged, for example 2 % 3 = 2.
                String img_url = photos.get (position % photos.size ()).getImg_url ();
                bindImage (position, holder.imageView, img_url);
            }
            return imageView;
        }
    }

    /**
     * Stored in the image view's tag so a recycled view leads back to its holder.
     */
    private class PhotoHolder {
        SimpleDraweeView imageView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Moves the page dot to the shown photo. The video play icon appears only on the first photo
     * and only when hasHomepageVideo is true; otherwise page 0 keeps the icon hidden, as it
     * already is.
     */
    @Override
    public void onPageSelected(int position) {
        pointView.setPointSelected (position);
        if (position > 0) {
            authPlayImage.setVisibility (View.GONE);
        }
        else {
            if (!hasHomepageVideo) {
                return;
            }
            authPlayImage.setVisibility (View.VISIBLE);
        }
    }

    /**
     * 刷新直播间样式
     */
    void refreshLiveStatus() {
        // Returns early before the views are bound and before any profile has loaded.
        if (audienceNumText == null) {
            return;
        }
        if (userRoom == null) {
            return;
        }

        // Paring 1 shows the party strip with the online count and animation. Paring 2 shows the
        // live card instead, using the room background as both icon and blurred backdrop, or the
        // face when no background is set. Any other value hides the party strip and stops the
        // animation; the live card's visibility is not changed on that path.
        if (userRoom.getParing () == 1) {
            livingView.setVisibility (View.VISIBLE);
            liveLayout.setVisibility (View.GONE);
            audienceNumText.setText (Util.formatString (UserViewUtils.getString4 (R.string.audience_num), userRoom.getOnline_num ()));
            partingAnimView.playAnimation ();
        }
        else if (userRoom.getParing () == 2) {
            livingView.setVisibility (View.GONE);
            liveLayout.setVisibility (View.VISIBLE);
            if (userRoom.getRoombg () == null || "".equals (userRoom.getRoombg ())) {
                ImageLoader.loadDefaultImage (iconImage, userRoom.getAppface ());
                ImageLoader.loadBlurredImage (bgImage, userRoom.getAppface (), R.drawable.default_img_bg, 3, 10);
            }
            else {
                ImageLoader.loadDefaultImage (iconImage, userRoom.getRoombg ());
                ImageLoader.loadBlurredImage (bgImage, userRoom.getRoombg (), R.drawable.default_img_bg, 3, 10);
            }
            liveAudienceText.setText (Util.formatString (UserViewUtils.getString4 (R.string.audience_num), userRoom.getOnline_num ()));
            partingAnimView.playAnimation ();
        }
        else {
            livingView.setVisibility (View.GONE);
            if (partingAnimView.isAnimating ()) {
                partingAnimView.clearAnimation ();
            }
        }

        // Fills at most five audience avatars in list order, making each filled slot visible.
        // Slots beyond the list size are left as they are. Example: a list of 3 reveals the first,
        // second and third slots.
        if (userRoom.getAudienceList () != null) {
            int listSize = userRoom.getAudienceList ().size ();
            if (listSize > 0) {
                ImageView audienceImg = (ImageView) findViewById (R.id.first);
                audienceImg.setVisibility (View.VISIBLE);
                ImageLoader.loadDefaultImage (audienceImg, userRoom.getAudienceList ().get (0));
            }
            if (listSize > 1) {
                ImageView audienceImg = (ImageView) findViewById (R.id.second);
                audienceImg.setVisibility (View.VISIBLE);
                ImageLoader.loadDefaultImage (audienceImg, userRoom.getAudienceList ().get (1));
            }
            if (listSize > 2) {
                ImageView audienceImg = (ImageView) findViewById (R.id.three);
                audienceImg.setVisibility (View.VISIBLE);
                ImageLoader.loadDefaultImage (audienceImg, userRoom.getAudienceList ().get (2));
            }
            if (listSize > 3) {
                ImageView audienceImg = (ImageView) findViewById (R.id.four);
                audienceImg.setVisibility (View.VISIBLE);
                ImageLoader.loadDefaultImage (audienceImg, userRoom.getAudienceList ().get (3));
            }
            if (listSize > 4) {
                ImageView audienceImg = (ImageView) findViewById (R.id.five);
                audienceImg.setVisibility (View.VISIBLE);
                ImageLoader.loadDefaultImage (audienceImg, userRoom.getAudienceList ().get (4));
            }
        }
    }

    /**
     * Asks the moments tab to re-check whether it is empty; this does nothing before the tabs
     * exist.
     */
    public void refreshMomentList() {
        if(momentFragment != null ) {
            momentFragment.checkEmpty();
        }
    }

    /**
     * 刷新用户信息界面
     */
    private void refreshUserInfo() {
        // Fills the whole page from userRoom. A null userRoom skips everything but the trailing
        // live-status call, which then returns at its own guard.
        if(userRoom != null ) {
            followerCountText.setText ("" + userRoom.getFansCount ());
            followCountText.setText ("" + userRoom.getFollowCount ());

            //刷新直播间状态
            if (userRoom.getParing () == 1) {
                // Toggles only the party strip; refreshLiveStatus, called at the end of this
                // method, then applies the full paring rules, including the live card.
                livingView.setVisibility (View.VISIBLE);
                partingAnimView.playAnimation ();
            }
            else {
                livingView.setVisibility (View.GONE);
                if (partingAnimView.isAnimating ()) {
                    partingAnimView.clearAnimation ();
                }
            }

            //刷新荣耀
            RoomHonor roomHonor = userRoom.getHonor ();
            // Each honor is loaded into the same single image view, so the last one in the list is
            // what ends up displayed.
            if (roomHonor != null && roomHonor.getU () != null && roomHonor.getU ().size () > 0) {
                for (HonorRoom honor : roomHonor.getU ()) {
                    DebugLog.log ("SimplifySpanBuild", DomainConfig.getHonorImageUrl ("user" , honor.getHid ()));
                    ImageLoader.loadDefaultImage (honorImage, DomainConfig.getHonorImageUrl ("user" , honor.getHid ()));
                }
            }
            else {
                honorImage.setVisibility (View.GONE);
            }

            /**--刷新封面照片--**/
            this.photos.clear ();
            // The server photos replace the list, including any Intent placeholder; with no
            // photos, the user's face becomes the single page, so the pager is never left empty
            // here.
            List<ToUserRoomInfoResponse.Photos> photos = userRoom.getPhoto ();
            if (photos != null && photos.size () > 0) {
                this.photos.addAll (photos);
            }
            else {
                String appFace = userRoom.getAppface ();
                ToUserRoomInfoResponse.Photos photo = new ToUserRoomInfoResponse.Photos ();
                photo.setImg_url (appFace);
                this.photos.add (photo);
            }
            // The page dots are resized to the new photo count, and the dots and the rebuilt
            // pager are both reset to the first page.
            pointView.setPointCount (this.photos.size ());
            pointView.setPointSelected (0);
            // The adapter's getItemPosition answer makes this rebuild every page, so recycled
            // views are rebound to the new URLs.
            photoAdapter.notifyDataSetChanged ();
            viewPager.setCurrentItem (0, false);
            titleText.setText (userRoom.getNickname ());
            nicknameText.setText (userRoom.getNickname ());
            ImageLoader.loadCircleImage (appfaceImage, userRoom.getAppface ());
            // Badges depend on sex: the age badge takes sex and age, and the level badge takes sex
            // with both the wealth and charm levels.
            UserViewUtils.setGenderBadge (ageText,userRoom.getSex (),userRoom.getAge ());
            UserViewUtils.setLevelBadgeByGender (levelText, userRoom.getSex(), userRoom.getWealthLevel(), userRoom.getCharmLevel ());
            // Sex 2 maps verify level 1 and 2 to two distinct badges; the other branch has a badge
            // only for level 1. Any unmatched level hides the badge.
            if (userRoom.getSex () == 2) {//女
                if (userRoom.getVerifyLevel () == 1) {
                    superiorView.setVisibility (View.VISIBLE);
                    verifyText.setBackgroundResource (R.drawable.shape_youzhi_bg);
                    verifyText.setText (UserViewUtils.getString4 (R.string.verify_superior_girl));
                    verifyIcon.setBackgroundResource (R.drawable.icon_user_youzhi);
                }
                else if (userRoom.getVerifyLevel () == 2) {
                    superiorView.setVisibility (View.VISIBLE);
                    verifyText.setText (UserViewUtils.getString4 (R.string.verify_goddess));
                    verifyText.setBackgroundResource (R.drawable.shape_nvshen_bg);
                    verifyIcon.setBackgroundResource (R.drawable.icon_user_nvshen);
                }
                else {
                    superiorView.setVisibility (View.GONE);
                }

            }
            else {//男
                if (userRoom.getVerifyLevel () == 1) {
                    superiorView.setVisibility (View.VISIBLE);
                    verifyText.setText (UserViewUtils.getString4 (R.string.verify_boy));
                    verifyText.setBackgroundResource (R.drawable.shape_daren_bg);
                    verifyIcon.setBackgroundResource (R.drawable.icon_user_daren);
                }
                else {
                    superiorView.setVisibility (View.GONE);
                }
            }

            //国旗
            String  flags = userRoom.getFlag ();
            // An empty flag URL hides the flag instead of loading an empty image.
            if(TextUtils.isEmpty (flags)){
                flagImage.setVisibility (View.GONE);
            }
            else{
                ImageLoader.loadDefaultImage (flagImage,flags);
            }

            //距离 and 时间
            String distances = userRoom.getDistance ();
            // Without a distance, the separator dot is hidden along with the distance text.
            if(!TextUtils.isEmpty (distances)){
                distanceText.setText (distances);
            }
            else{
                distanceText.setVisibility (View.GONE);
                timePointText.setVisibility (View.GONE);
            }
            timeText.setText (userRoom.getTime ());
            // Only an online flag of 1 colours the time text green; any other value shows it in
            // grey.
            if(userRoom.getOnlineflg () == 1){//在线
                timeText.setTextColor (getResources ().getColor (R.color.color_07da66));
            }
            else{
                timeText.setTextColor (getResources ().getColor (R.color.gray_99));
            }

            if (!TextUtils.isEmpty (userRoom.getHomepage_video ())) {//显示视频认证播放视屏IV
                hasHomepageVideo = true;
                authPlayImage.setVisibility (View.VISIBLE);
                // The listener reads userRoom when it is clicked, so it plays the video from the
                // latest response even if the profile has been replaced since.
                authPlayImage.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        PickerLauncher.playVideo (UserInfoActivity.this, userRoom.getHomepage_video ());
                    }
                });
            }
            else {
                hasHomepageVideo = false;
                authPlayImage.setVisibility (View.GONE);
            }

            // Applies only when viewing someone else. Following hides the button. Each branch also
            // reports the follow state to the caller through setFollowResult.
            if (!UserLoginInfo.getInstance ().isSelf (toUid)) {
                if (userRoom.getIsFollow () == 0) {
                    followBtn.setVisibility (View.VISIBLE);
                    setFollowResult (false);
                }
                else {
                    followBtn.setVisibility (View.INVISIBLE);
                    setFollowResult (true);
                }
            }

            // Set before the tabs can be built, because the moments tab title reads this count.
            feedCount = userRoom.getFeedNum ();
            // The first success builds the tabs with the server's isfeed flag. Later successes,
            // including those after a failed first load created the tabs, just pass the new
            // profile into the data tab.
            if (momentFragment == null) setupViewPager (userRoom.getIsfeed ());
            else if (userDataFragment != null) userDataFragment.setUserRoom (userRoom);
        }
        refreshLiveStatus ();
    }

    /**
     * 请求ToUserRoomInfoResponse
     */
    public void requestUserInfo() {
        // Fetches the profile of toUid with the shared user parameters. A result of 1 with data
        // stores it and refreshes the page; any other result is dropped without a message.
        HashMap<String, String> params = UserViewUtils.buildUserParams ();
        params.put ("touid", toUid + "");
        RequestParams requestParams = new RequestParams (params);
        String url = DomainConfig.withApiHost ("/v1-1/user/space");
        HttpApi.sendGet (url, requestParams, new HttpResponseCallback (ToUserRoomInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // On a failed first load the tabs are still built, with feed flag 0 and no
                // profile, so the page is not left without tabs; a later success then only updates
                // the data tab.
                if (userDataFragment == null) setupViewPager (0);
                UserViewUtils.showToastRes (R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult () == 1) {
                    ToUserRoomInfoResponse response = (ToUserRoomInfoResponse) httpBaseResponse;
                    if (response.getData () != null) {
                        userRoom = response.getData ();
                        refreshUserInfo ();
                    }
                }
            }
        });
    }

    /**
     * Requests come back before onResume, which refetches the profile, so anything cleared here is
     * refilled straight after.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 2 is the edit screen started from the edit icon. Clearing the photos and the
            // Intent face URL drops the stale images until the fetch in onResume supplies new
            // ones.
            if (requestCode == 2) {
                photos.clear ();
                webAppFace = null;
                photoAdapter.notifyDataSetChanged ();
            }
            else if(requestCode == 103) {
                // Code 103 carries a moment and its list position. Type 0 means it was updated and
                // type 1 that it was deleted; other types and a missing moment are ignored.
                int type = data.getIntExtra("type",0);
                int position = data.getIntExtra("position",0);
                Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
                if(dynamic != null) {
                    if(type == 0) {
                        if(momentFragment != null ) {
                            momentFragment.onDynamicUpdated(position,dynamic);
                        }
                    } else if(type == 1) {
                        if(momentFragment != null ) {
                            momentFragment.onDynamicDeleted(position,dynamic);
                        }
                    }
                }
            }
            else if(requestCode == 101) {
                // Code 101 passes a newly posted moment to the moments tab, which receives it even
                // if the extra is absent.
                Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
                if(momentFragment != null ) {
                    momentFragment.onDynamicPosted(dynamic);
                }
            }
        }
    }

    /**
     * Opened from a party, this finishes and returns to the party instead of opening another room.
     * Otherwise it joins the user's room with enter type 0 when a room id is known.
     */
    void enterRoom() {
        if (fromParty) {
            finish ();
        }
        else {
            if (userRoom != null && !TextUtils.isEmpty (userRoom.getRoom_id ())) {
                HallMasterData data = new HallMasterData ();
                data.setRoomid (userRoom.getRoom_id ());
                data.setEnterType (0);
                // Live type: paring 1 gives video when live_type is 1 and audio otherwise; paring
                // 2 gives video-live. Any other paring leaves the live type unset on the join
                // data.
                if (userRoom.getParing () == 1) {
                    LiveMediaType type = userRoom.getLive_type () == 1 ? LiveMediaType.VIDEO : LiveMediaType.AUDIO;
                    data.setLive_type (type.getType ());
                }
                else if (userRoom.getParing () == 2) {
                    LiveMediaType type = LiveMediaType.VIDEO_LIVE;
                    data.setLive_type (type.getType ());
                }
                Navigator.joinRoom (new WeakReference<> (UserInfoActivity.this), data, false);
            }
        }
    }

    /**
     * Same room entry as enterRoom but with enter type 1 and an analytics event. When opened from
     * a party it first posts TRUE on the bus channel keyed by the party screen's class name, then
     * finishes.
     */
    void enterRoomFromPart() {
        if (fromParty) {
            LiveDataBus.get ()
                    .with ("com.zenroro.club.sv.live.party.ui.activity.PartyActivity", boolean.class)
                    .post (Boolean.TRUE);
            finish ();
        } else {
            if (userRoom != null && !TextUtils.isEmpty (userRoom.getRoom_id ())) {
                HallMasterData data = new HallMasterData ();
                data.setRoomid (userRoom.getRoom_id ());
                data.setEnterType (1);
                if (userRoom.getParing () == 1) {
                    LiveMediaType type = userRoom.getLive_type () == 1 ? LiveMediaType.VIDEO : LiveMediaType.AUDIO;
                    data.setLive_type (type.getType ());
                }
                else if (userRoom.getParing () == 2) {
                    LiveMediaType type = LiveMediaType.VIDEO_LIVE;
                    data.setLive_type (type.getType ());
                }
                Navigator.joinRoom (new WeakReference<> (UserInfoActivity.this), data, false);

                Analytics.logEvent("analy_home_userinfo_part_click", UserLoginInfo.getInstance ().getSex() + "");
            }
        }
    }

    /**
     * Follows toUid. On result 1 it marks the cached profile as followed, shows the follower count
     * plus one, hides the button and reports the follow to the caller. The server message is shown
     * whatever the result.
     */
    public void followUser() {
        HashMap<String, String> params = UserViewUtils.buildUserParams ();
        params.put ("follow_uid", toUid + "");
        RequestParams requestParams = new RequestParams (params);
        String url = DomainConfig.withApiHost ("/live/fans/follow");
        HttpApi.sendGet (url, requestParams,
                new HttpResponseCallback (ToUserRoomInfoResponse.class) {
                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToastRes(R.string.fail_to_net);
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse httpBaseResponse) {
                        if(httpBaseResponse.getResult() == 1) {
                            if (userRoom != null) {
                                userRoom.setIsFollow(1);
                                // Only the displayed number goes up; the cached fansCount stays as
                                // it was until the next profile fetch overwrites it.
                                followerCountText.setText("" + (userRoom.getFansCount() + 1));
                            }
                            followBtn.setVisibility(View.INVISIBLE);
                            setFollowResult(true);
                        }
                        UserViewUtils.showToast(httpBaseResponse.getMsg());
                    }
                });
    }

    /**
     * Sets result code 1001 with a "follow" flag; only the last call before the activity finishes
     * reaches the caller.
     */
    private void setFollowResult(boolean result) {
        Intent intent = new Intent ();
        intent.putExtra ("follow",result);
        setResult (1001,intent);
    }

    /**
     * Dispatches every click listener registered in initView by view id. The four room-related
     * views share enterRoom, and the add layout uses the party entry path.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId ()) {
            case R.id.ll_add:
                enterRoomFromPart ();
                break;
            case R.id.ly_live:
            case R.id.live_userinfo_living:
            case R.id.parting_layout:
            case R.id.activity_userinfo_living:
                enterRoom ();
                break;
            case R.id.activity_userinfo_back_icon:
                finish ();
                break;
            case R.id.activity_userinfo_more_icon:
                // Opens the chat settings screen for toUid; the nickname is added only once the
                // profile has loaded.
                Intent intent = new Intent(this, MsgChatSettingActivity.class);
                intent.putExtra("account", toUid + "");
                if (userRoom != null) {
                    intent.putExtra("nickname", userRoom.getNickname());
                }
                startActivity(intent);
                break;
            case R.id.activity_userinfo_edit_icon:
                Intent intent1 = new Intent (this, EditUserActivity.class);
                intent1.putExtra ("from" , "userinfo");
                // Request code 2 is what onActivityResult uses to reset the photos after an edit.
                startActivityForResult (intent1 , 2);
                break;
            case R.id.activity_userinfo_share_icon://分享
                // The share link is the homepage jump path on the API host, followed by the login
                // trace parameters and the target uid.
                final String shareUrl = DomainConfig.withApiHost("/event/jump/homepage") + "?" + LoginManager.getInstance().getTraceParams() + "&touid=" + toUid;
                DynamicShareDialog shareDialog = new DynamicShareDialog(this, UserLoginInfo.getInstance().getUid() + "", shareUrl);
                shareDialog.setListener(new DynamicShareDialog.DynamicShareListener() {
                    @Override
                    public void onShare(String method) {
                        // The title and image come from the logged-in user on their own page, or
                        // from userRoom for another user; for someone else nothing is shared
                        // before the profile loads. The content text depends on the viewer's sex
                        // in both cases, and the share event is logged either way.
                        if (UserLoginInfo.getInstance().isSelf(toUid)) {
                            ShareManager.getInstance().shareDynamic(method,
                                    UserViewUtils.getFormattedString(R.string.share_user_page_title, UserLoginInfo.getInstance().getNickname()),
                                    UserLoginInfo.getInstance().getAppface(),
                                    shareUrl,
                                    UserLoginInfo.getInstance().getSex() == 2 ? UserViewUtils.getString4(R.string.share_user_page_content_girl) : UserViewUtils.getString4(R.string.share_user_page_content_boy));
                        } else if (userRoom != null)  //分享他人页面
                            ShareManager.getInstance().shareDynamic(method,
                                    UserViewUtils.getFormattedString(R.string.share_user_page_title, userRoom.getNickname()),
                                    userRoom.getAppface(),
                                    shareUrl,
                                    UserLoginInfo.getInstance().getSex() == 2 ? UserViewUtils.getString4(R.string.share_user_page_content_girl) : UserViewUtils.getString4(R.string.share_user_page_content_boy));

                        // analytics
                        Analytics.logEvent("analy_app_user_page_share_times", UserLoginInfo.getInstance().getSex() + "");
                    }

                    @Override
                    public void onIgnore() {

                    }

                    @Override
                    public void onReport() {

                    }
                });
                shareDialog.show();

                break;
            case R.id.activity_userinfo_public_btn://我的状态
                Analytics.logAction("my_personal_page_post");
                DynamicPushSelectDialog dialog = new DynamicPushSelectDialog(UserInfoActivity.this);
                dialog.show();
                break;
            case R.id.activity_userinfo_video_btn:

                // Checked in this order: the first status of 0 gives the no-chat tip, then a
                // realtime status of 0 gives the reject tip. Only when both are non-zero does the
                // video call start. Nothing happens before the profile loads.
                if (userRoom != null) {
                    if (userRoom.getAnyous_realtime_status() == 0)
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.no_chat_tips));
                    else if (userRoom.getRealtime_status() == 0)
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.reject_video_audio_tips));
                    else {
                        Analytics.logEvent("analy_chart_video", UserLoginInfo.getInstance().getSex() + "_track_" + trackingFrom);
                        SessionHelper.startP2pChatWithParams(this, toUid + "", null, userRoom.getNickname(), CallType.VIDEO);
                    }
                }
                break;
            case R.id.activity_userinfo_follow_btn:
                // toUid is 0 when the Intent had no uid, and then no follow request is sent.
                if (toUid > 0) {
                    followUser();
                }
                break;
            case R.id.activity_userinfo_im_btn:
                // Starting a chat needs the nickname from the profile, so the button does nothing
                // until the first response.
                if (userRoom != null) {
                    Analytics.logEvent("analy_chart_msg", UserLoginInfo.getInstance().getSex() + "_track_" + trackingFrom);
                    SessionHelper.startP2pChat(this, toUid + "", null, userRoom.getNickname());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume ();
        // The profile is refetched every time the page returns to the foreground, so follow state,
        // counts and live status are reloaded from the server after other screens.
        requestUserInfo ();
    }

    @Override
    protected void onStop() {
        super.onStop ();
    }

}
