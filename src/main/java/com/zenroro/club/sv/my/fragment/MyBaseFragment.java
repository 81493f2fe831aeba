/*
 * Builds a profile screen fragment that shows the signed-in user's header, counts, task and invite
 * shortcuts, a banner and three grids of icons. On view creation it looks up views, reads cached
 * icon and banner JSON to build the grids, then refreshes from two GET requests: user info fills
 * the header, and task-light data sets unread counts on icons. The icon objects are shared between
 * iconMap and the three adapters, so a count changed through the map and followed by
 * notifyDataSetChanged changes what the grids show. Subclasses supply extra views, the icon filter
 * and a hook run after user info is applied.
 */
package com.zenroro.club.sv.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.share.dialog.ShareDialog;
import com.zenroro.club.sv.auth.DaoManager;
import com.zenroro.club.sv.base.ui.activity.SecretFriendActivity;
import com.zenroro.club.sv.base.ui.view.BaseFragment;
import com.zenroro.club.sv.bean.Banner;
import com.zenroro.club.sv.bean.MyIcon;
import com.zenroro.club.sv.bean.MyIcons;
import com.zenroro.club.sv.bean.http.TaskGetAllResponse;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.core.SettingGroup;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.msg.activity.ContactListActivity;
import com.zenroro.club.sv.my.activity.EditUserActivity;
import com.zenroro.club.sv.my.adapter.MyBannerAdapter;
import com.zenroro.club.sv.reward.dialog.PerfectDialogManager;
import com.zenroro.club.sv.reward.dialog.PerfectUserInfoDialog;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.NIMInitManager;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.zhpan.bannerview.BannerViewPager;

import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses implement initExtraViews, filterIcons and onUserRoomLoaded, which are called from
 * onViewCreated, initViews and applyUserRoomInfo respectively; clicks on the header, menus, task
 * and invite views are handled here.
 */
public abstract class MyBaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Face URL from the last user info response, passed to the user info page when the header is
     * tapped.
     */
    private String avatarUrl;
    /**
     * Share dialog opened after storage permission is granted; kept so onPause can dismiss it.
     */
    private ShareDialog uriDialog ;
    private View headerView, editView;
    private View followMenu, fansMenu, closeFriendMenu;
    private View visitorLayout;
    private TextView nicknameView;
    private TextView followText, fansText, closeFriendText;
    private TextView tvAge, tvLevel, tvUid;
    private ImageView ivTask, ivInvite;
    private TextView tvTask, tvTaskPoint;
    private TextView tvInvite, tvInvitePoint;
    private View taskView, inviteView;
    protected RecyclerView masterRecycler;
    protected RecyclerView frequentRecycler;
    protected RecyclerView otherRecycler;
    private CircleImageView photo;
    private SimpleDraweeView honorAvatar;
    private BannerViewPager bannerPager;
    private LinearLayout boyWalletLayout, girlIncomeLayout;
    /**
     * Adapters for the three grids; applyTaskLightData notifies all three, so initViews must have
     * built them before any task-light result is applied.
     */
    protected MyIconAdapter masterAdapter, frequentAdapter, otherAdapter;
    /**
     * Icons returned by filterIcons from the cached list for the user's sex; each grid setup
     * method iterates it, so it must be set before they run.
     */
    protected List<MyIcon> icons;
    /**
     * Task and invite entries from the cached config; they stay null when the config lacks them,
     * and the click handlers then return early.
     */
    private MyIcon  taskIcon,inviteIcon;
    /**
     * Page type of the invite entry, which decides whether a tap on the invite view opens the
     * share dialog or a jump.
     */
    private String pageType;
    /**
     * Weak reference to the host activity, set in onViewCreated before the first request; network
     * failure toasts are shown only while it still resolves.
     */
    protected  WeakReference<Activity> activityRef;
    /**
     * Icons keyed by identification, holding the same objects as the adapters' lists, so unread
     * counts set here appear in the grids after a notify.
     */
    protected Map<String, MyIcon> iconMap = new HashMap<>();
    /**
     * Set in onDestroy; applyUserRoomInfo checks it so a late response stops before touching
     * views.
     */
    private boolean destroyed = false;

    /**
     * Applies a task-light response: a positive task or invite point count shows as a badge
     * number, and zero or less hides the badge; for example task_point 3 shows "3". A null
     * response changes nothing.
     */
    private void applyTaskLightData(TaskGetAllResponse.TaskLightData data) {
        if (data != null) {
            data.getIcon();

            int taskPoint =  data.getTask_point();
            if(taskPoint > 0)
            {
                tvTaskPoint.setText(taskPoint + "");
                tvTaskPoint.setVisibility(View.VISIBLE);
            }else
            {
                tvTaskPoint.setVisibility(View.GONE);

            }
            int e = data.getIvite_point();

            if(e > 0)
            {
                tvInvitePoint.setText(e + "");
                tvInvitePoint.setVisibility(View.VISIBLE);
            }else
            {
                tvInvitePoint.setVisibility(View.GONE);
            }


            // Keys of new_icon are matched against icon identification; a key absent from iconMap
            // is skipped, and a matching icon takes the value as its unread number.
            Map<String , Integer> newIcon=  data.getNew_icon();

            for(String key : newIcon.keySet()){

                if(iconMap.containsKey(key)) {
                    iconMap.get(key).setUnreadNum(newIcon.get(key));
                }
            }
            // The grids are redrawn on the main thread through AppExecutor; an exception thrown
            // while posting is logged rather than propagated.
            try {
                AppExecutor.runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        masterAdapter.notifyDataSetChanged();
                        frequentAdapter.notifyDataSetChanged();
                        otherAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e1) {
                LogUtil.getInstance().error(e1);
            }
        }
    }

    private void loadExtraData() {
    }

    /**
     * Requests task-light data with the standard user parameters; a success with result 1 is cast
     * to the class given to the callback and applied.
     */
    private void loadTaskLightData() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();

        RequestParams requestParams = new RequestParams(params);

        HttpApi.sendGet(DomainConfig.withApiHost("/task/light_v2"), requestParams, new HttpResponseCallback(TaskGetAllResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                // The toast is skipped when onViewCreated has not yet set the reference or the
                // activity is gone.
                if (activityRef != null && activityRef.get() != null) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult() == 1) {
                    TaskGetAllResponse taskInfoResponse = (TaskGetAllResponse) httpBaseResponse;
                    applyTaskLightData(taskInfoResponse.getData());
                }
            }
        });
    }

    /**
     * Applies a user info response: it is stored in the user session first, even after
     * destruction, and view work only follows while the fragment is alive.
     */
    private void applyUserRoomInfo(ToUserRoomInfoResponse.ToUserRoom roomUser) {
        UserSession.getInstance().setRoomUser(roomUser);;
        if (destroyed) {
            return;
        }
        // A completion prompt is shown when the profile is marked incomplete (flag 0) and the
        // dialog manager allows it.
        if(roomUser.getIs_complete_info() == 0 && PerfectDialogManager.getInstance().shouldShowDialog())
        {
            PerfectUserInfoDialog dialog = new PerfectUserInfoDialog(activityRef.get());
            dialog.show();
        }

        if (roomUser != null) {
            int sex = roomUser.getSex();
            // If the sex from the server differs from the locally logged-in sex, a kick-out dialog
            // with a fixed message is shown and nothing else is applied, including
            // onUserRoomLoaded.
            if (UserLoginInfo.getInstance().getSex() != sex) {
                NIMInitManager.getInstance().showKickOutDialog("登录已过期" , activityRef);
                return;
            }
                // Verify level, phone binding and app user flag are copied into the local login
                // info before the views are filled.
                UserLoginInfo.getInstance().setUser_level(roomUser.getVerifyLevel());
                UserLoginInfo.getInstance().setBindphone(roomUser.getBindphone());
                UserLoginInfo.getInstance().setAppuser(roomUser.getAppuser());
                avatarUrl = roomUser.getAppface();
                String nickName = roomUser.getNickname();
                if (!TextUtils.isEmpty(nickName)) {
                    nicknameView.setText(nickName);
                }

                // Set gender and age

                UserViewUtils.setGenderBadge(tvAge, sex, roomUser.getAge());
                UserViewUtils.setLevelBadgeByGender(tvLevel, sex, roomUser.getWealthLevel(),roomUser.getCharmLevel());
                // The shown ID comes from local login info, not from this response.
                tvUid.setText("ID:"+UserLoginInfo.getInstance().getUid());
                followText.setText("" + roomUser.getFollowCount());
                fansText.setText("" + roomUser.getFansCount());
                closeFriendText.setText("" + roomUser.getFriendCount());

                String face = roomUser.getAppface();

                // The frame over the photo is shown only when the honor head has a non-empty webp
                // URL, and the photo border is then removed; otherwise the frame is made
                // invisible, keeping its space, and the photo gets a 2 dp border.
                if (roomUser.getHonor() != null && roomUser.getHonor().getHead() != null ) {
                    if (!TextUtils.isEmpty(roomUser.getHonor().getHead().getWebp())) {
                        photo.setBorderWidth(0);
                        honorAvatar.setVisibility(View.VISIBLE);
                        String honorPhoto = roomUser.getHonor().getHead().getWebp();
                        ImageLoader.loadImageWithPlaceholder(honorAvatar, honorPhoto, R.drawable.transparent_img);
                    }
                    else
                    {
                        honorAvatar.setVisibility(View.INVISIBLE);
                        photo.setBorderWidth(DensityAdapter.dpToPx(2));
                    }

                } else {
                    honorAvatar.setVisibility(View.INVISIBLE);
                    photo.setBorderWidth(DensityAdapter.dpToPx(2));
                }
                if (!TextUtils.isEmpty(face)) {
                    ImageLoader.loadImageWithPlaceholder(photo, face, R.drawable.ic_placeholder_head);
                    // A changed face URL is written back to login info and saved through
                    // DaoManager under the user's openid, so the stored profile follows the
                    // server.
                    if (!face.equals(UserLoginInfo.getInstance().getAppface())) {
                        UserLoginInfo.getInstance().setAppface(face);
                        DaoManager.getInstance().saveUserInfo(UserLoginInfo.getInstance(), UserLoginInfo.getInstance().getOpenid());
                    }
                }
            // Reached only after the sex check passes and all header views are filled.
            onUserRoomLoaded(roomUser);
        }
    }


    /**
     * Requests the user's profile; only a response with result 1 and non-null data is applied, and
     * other successes are dropped without a message.
     */
    protected  void loadUserInfo(){
        HashMap<String, String> params = UserViewUtils.buildUserParams();

        RequestParams requestParams = new RequestParams(params);

        HttpApi.sendGet(DomainConfig.withApiHost("/account/userinfo"), requestParams, new HttpResponseCallback(ToUserRoomInfoResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                if (activityRef != null && activityRef.get() != null) {
                    UserViewUtils.showToastRes(R.string.fail_to_net);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult() == 1) {
                    ToUserRoomInfoResponse toUserRoomInfo = (ToUserRoomInfoResponse) httpBaseResponse;
                    if(toUserRoomInfo.getData()!=null){
                        applyUserRoomInfo(toUserRoomInfo.getData());
                    }
                }
            }
        });
    }


    /**
     * Lets a subclass find and wire its own views; called after initViews, so the base fields are
     * already set.
     */
    protected abstract void initExtraViews(View view);

    /**
     * Looks up and wires the shared views, then builds the icon grids from cached configuration.
     * Must run before any request result arrives, since both result handlers write to views found
     * here.
     */
    protected void initViews(View v) {
        headerView = v.findViewById(R.id.my_header);
        headerView.setOnClickListener(this);

        editView = v.findViewById(R.id.my_edit);
        // The edit listener reads activityRef when tapped, not when it is set.
        editView.setOnClickListener(view -> startActivity(new Intent(activityRef.get(), EditUserActivity.class)));
        photo = v.findViewById(R.id.my_photo);
        photo.setOnClickListener(this);
        honorAvatar = v.findViewById(R.id.my_photo_pre);
        nicknameView = v.findViewById(R.id.my_nickname);
        nicknameView.setOnClickListener(this);
        tvAge = v.findViewById(R.id.tv_age);
        tvLevel = v.findViewById(R.id.tv_level);
        tvUid = v.findViewById(R.id.tv_uid);
        followText = v.findViewById(R.id.my_follow_text);
        fansText = v.findViewById(R.id.my_fans_text);
        closeFriendText = v.findViewById(R.id.my_close_friend_text);
        closeFriendMenu = v.findViewById(R.id.my_close_friend_menu);
        visitorLayout = v.findViewById(R.id.my_visitor_layout);
        followMenu = v.findViewById(R.id.my_follow_menu);
        fansMenu = v.findViewById(R.id.my_fans_menu);
        followMenu.setOnClickListener(this);
        fansMenu.setOnClickListener(this);
        closeFriendMenu.setOnClickListener(this);
        visitorLayout.setOnClickListener(this);
        masterRecycler = v.findViewById(R.id.recycler_master_setters);
        frequentRecycler = v.findViewById(R.id.recycler_frequent_setters);
        otherRecycler = v.findViewById(R.id.recycler_other_setters);
        taskView = v.findViewById(R.id.my_task);
        ivTask   = v.findViewById(R.id.iv_task);
        tvTask   = v.findViewById(R.id.tv_task);
        tvTaskPoint   = v.findViewById(R.id.tv_task_point);

        taskView.setOnClickListener(this);
        inviteView     = v.findViewById(R.id.my_invite);
        ivInvite        = v.findViewById(R.id.iv_invite);
        tvInvite       = v.findViewById(R.id.tv_invite);
        tvInvitePoint       = v.findViewById(R.id.tv_invite_point);


        bannerPager = v.findViewById(R.id.my_banner);

        boyWalletLayout = v.findViewById(R.id.my_boy_wallet_layout);
        girlIncomeLayout = v.findViewById(R.id.my_girl_income_layout);

        inviteView.setOnClickListener(this);

        // Task and invite titles use 16 sp text for English and 18 sp otherwise.
        if(LocaleManager.getInstance().isEnglish()){
            tvTask.setTextSize(16);
            tvInvite.setTextSize(16);
        }else {
            tvTask.setTextSize(18);
            tvInvite.setTextSize(18);
        }

        List<MyIcon> iconList = null;
        try {
            // Icon and banner configuration are JSON strings cached in the user's preferences;
            // malformed JSON throws JsonSyntaxException, which is logged, and the rest of the
            // block is skipped, leaving iconList null.
            String json = (String) UserLoginInfo.getInstance().getSpUtils().get("my_icon"   , "");
            String banners = (String) UserLoginInfo.getInstance().getSpUtils().get("my_banners"   , "");

            Gson gson = new Gson();
            MyIcons myIcons = gson.fromJson(json, MyIcons.class);
            List<Banner> banner = gson.fromJson(banners, new TypeToken<List<Banner>>() {}.getType());

            setupBannerView(banner);
            if(myIcons != null) {
               // Sex 1 takes the boy list; any other value takes the girl list.
               iconList  =  UserLoginInfo.getInstance().getSex()  == 1 ? myIcons.getBoy():myIcons.getGirl() ;

               // The task shortcut is made visible only when the config has a task entry; its
               // cached unread number sets the first badge, which a task-light result later
               // overwrites.
               if(myIcons.getTask() != null){
                   taskIcon = myIcons.getTask();
                   tvTask.setText(taskIcon.getTitle());
                   if(taskIcon.getUnreadNum() > 0 ){
                       tvTaskPoint.setVisibility(View.VISIBLE);
                       tvTaskPoint.setText(taskIcon .getUnreadNum()+ "");
                   }else{
                       tvTaskPoint.setVisibility(View.GONE);
                   }
                   ImageLoader.loadImageWithPlaceholder(ivTask, taskIcon.getIcon(), R.color.transparent);
                   taskView.setVisibility(View.VISIBLE);
               }
                if(myIcons.getInvite() != null){
                    inviteIcon     = myIcons.getInvite();
                    tvInvite.setText(inviteIcon.getTitle());
                    if(inviteIcon.getUnreadNum() > 0 ){
                        tvInvitePoint.setVisibility(View.VISIBLE);
                        tvInvitePoint.setText(inviteIcon .getUnreadNum()+ "");
                    }else{
                        tvInvitePoint.setVisibility(View.GONE);
                    }
                    // pageType is taken only from the invite entry and drives the my_invite branch
                    // of onClick.
                    pageType       = inviteIcon.getPage_type();
                    ImageLoader.loadImageWithPlaceholder(ivInvite, inviteIcon.getIcon(), R.color.transparent);
                    inviteView.setVisibility(View.VISIBLE);
                }



            }
        } catch (JsonSyntaxException e) {
            LogUtil.getInstance().error(e);
        }

        // The subclass filter decides which icons appear; icons with an empty identification stay
        // out of iconMap and so never receive counts from task-light data.
        icons = filterIcons(iconList);
        if(icons!=null) {
            for(MyIcon icon : icons) {
                if( ! TextUtils.isEmpty(icon.getIdentification()))
                    iconMap.put(icon.getIdentification() , icon);
            }
        }
        // Each of the three group builders reads icons, so the filter result must be non-null by
        // this point.
        setupOtherIcons();

        setupMasterIcons();

        setupFrequentIcons();
    }


    /**
     * Returns the icons to show, given the list picked for the user's sex; it receives null when
     * no icon config was parsed.
     */
    protected abstract List<MyIcon> filterIcons(List<MyIcon> icons);

    /**
     * Routes an icon tap. An explicit intent on the icon wins; otherwise page_type "task" is
     * checked first, then uri_type for customer service, invite and close friend, and anything
     * else becomes a generic jump.
     */
    void onIconClicked(MyIcon item) {
        if(item.getIntent() != null)
        {
            startActivity(item.getIntent());
            return;
        }
        String tag = "";
        // Only the task, customer service and invite branches fall through to the final click
        // event with their tag; the close friend and generic branches return after logging their
        // own event.
        if( "task".equalsIgnoreCase(item.getPage_type())){
            Navigator.dispatchJump(new WeakReference<>(activityRef.get()), "page_task" ,item.getUri_param());
            Analytics.logEvent("analy_task_center");

            tag = "my_task";
        }else if("to_keFu".equalsIgnoreCase(item.getUri_type())){
            Navigator.openCustomerService(activityRef.get());
            tag = "my_customer_service";
        }else if("invite".equals(item.getUri_type())){
            openInviteWithPermission(item);
            tag = "my_invite";
        }else if("close_friend".equals(item.getUri_type())){
            Context context = activityRef.get();
            Analytics.trackEvent("home_personal_page" , "click"  , "my_close_friend_zone");
            Intent intent = new Intent(context, SecretFriendActivity.class);
            context.startActivity(intent);
            // Opening the close friend page clears the value stored under
            // sweet_friend_point_appface in the file_settings preferences.
            SpUtils.getPrefs(context , "file_settings").putString("sweet_friend_point_appface", "");
            return;
        }else{
            // Generic icons log a show event named by their uri_type, then jump with the icon's
            // own type and parameters.
            Analytics.trackEvent("home_personal_page" , "show"  , item.getUri_type() +"");
            Navigator.dispatchJump(new WeakReference<>(activityRef.get()), item.getUri_type() ,item.getUri_param());
            return;
        }

        Analytics.trackEvent("home_personal_page" , "click"  , tag);
    }


    /**
     * Sets up a vertical grid whose span count follows the number of items,
     * with at most 4 columns.
     *
     * @param recyclerView The RecyclerView to set up
     * @param adapter      The adapter to set on the RecyclerView
     */
    protected void setupAdaptiveGrid(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Nested scrolling is off and the size fixed so the grid lays out inside an outer scroll.
        // The span count uses the item count at this moment: 2 items give 2 columns, 7 give 4.
        // With no items it returns before a layout manager or adapter is set, so the RecyclerView
        // has no adapter attached.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        int itemCount = adapter.getItemCount();

        if (itemCount < 1) {
            return;
        }

        // Span count is capped at 4 columns
        if (itemCount >= 4) {
            // If 4 or more items, always use span count of 4
            recyclerView.setLayoutManager(new GridLayoutManager(
                    recyclerView.getContext(),
                    4,
                    GridLayoutManager.VERTICAL,
                    false
            ));
        } else {
            // If less than 4 items, adjust span count to match number of items
            recyclerView.setLayoutManager(new GridLayoutManager(
                    recyclerView.getContext(),
                    itemCount,  // Use exact number of items as span count
                    GridLayoutManager.VERTICAL,
                    false
            ));
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Like setupAdaptiveGrid but always 4 columns, so 2 items fill half a row; an empty adapter is
     * not attached.
     */
    protected void setupFixedGrid(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        if(adapter.getItemCount()< 1)
        {
            return;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4, GridLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Called with the applied profile once applyUserRoomInfo has updated the header views.
     */
    protected abstract void onUserRoomLoaded(ToUserRoomInfoResponse.ToUserRoom roomUser);


    /**
     * 打开邀请界面需要权限
     */
    public void openInviteWithPermission(MyIcon item) {
        // Asks for storage read and write with request code 100; on denial the permission settings
        // dialog is shown, on grant a share dialog is built from the icon's uri_param and
        // uri_page.
        new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> deniedList) {
                com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activityRef.get(), requestCode).show();
            }
            @Override
            public void onSucceed(int requestCode, List<String> deniedList) {
                 uriDialog = new ShareDialog(activityRef.get(), item.getUri_param(), item.getUri_page());
                 uriDialog.show();
            }
        }).checkPermission(activityRef.get(), 100,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Collects icons whose trimmed group equals the frequent group name, ignoring case, in list
     * order, and shows them in a fixed 4-column grid.
     */
    void setupFrequentIcons() {

        List<MyIcon> frequentIcons = new ArrayList<>();

        for(MyIcon icon : icons )
        {
            if(!TextUtils.isEmpty(icon.getGroup()) )
            {
                if(icon.getGroup().trim().equalsIgnoreCase(SettingGroup.FERQUENTLY.getName()))
                {
                    frequentIcons.add(icon);
                }
            }
        }

        frequentAdapter = new MyIconAdapter(R.layout.my_item_icon_layout, frequentIcons);
        frequentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyIcon item = frequentAdapter.getData().get(position);
                onIconClicked(item);
            }
        });

        setupFixedGrid(frequentRecycler, frequentAdapter);

    }

    /**
     * Only the first four entries of icons are examined, whatever their group, and the master ones
     * among them are kept. For example, with groups other, master, master, frequent, master, two
     * master icons show and the fifth is never reached. The group is compared without trimming.
     */
    void setupMasterIcons() {
        List<MyIcon> masterIcons = new ArrayList<>();
        int count =0;
        for(MyIcon icon : icons)
        {
            if(count>=4)
            {
                break;
            }
            if(!TextUtils.isEmpty(icon.getGroup()) )
            if(icon.getGroup().equalsIgnoreCase(SettingGroup.MASTERE.getName()))
            {
                masterIcons.add(icon);
            }
            count++;
        }

        masterAdapter = new MyIconAdapter(R.layout.my_master_item_icon_layout, masterIcons);
        masterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyIcon item = masterAdapter.getData().get(position);
                onIconClicked(item);
            }
        });
        setupAdaptiveGrid(masterRecycler, masterAdapter);
    }

    /**
     * Icons with no group or with the other group name go here, so an icon whose group matches
     * none of the three names appears in no grid.
     */
    void setupOtherIcons() {
        List<MyIcon> otherIcons =new ArrayList<>();

        for(MyIcon icon : icons ) {
            if (TextUtils.isEmpty(icon.getGroup()) || icon.getGroup().equalsIgnoreCase(SettingGroup.OTHER.getName())) {
                otherIcons.add(icon);
            }
        }

        otherAdapter = new MyIconAdapter(R.layout.my_item_icon_layout, otherIcons);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyIcon item = otherAdapter.getData().get(position);
                onIconClicked(item);
            }
        });

        setupFixedGrid(otherRecycler, otherAdapter);
    }

    private void setBannerLayoutsVisible(LinearLayout girlLayout, LinearLayout boyLayout, boolean isVisible) {

    }

    /**
     * Reloads profile and task-light data; called from onViewCreated and on each visibility
     * change, so every visit sends both requests again.
     */
    public void refreshData(){
        loadUserInfo();

        loadTaskLightData();
        loadExtraData();
    }

    /**
     * The fans extra selects which list ContactListActivity opens: 1 for follows, 2 for fans, 0
     * for close friends, 3 for visitors.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.my_follow_menu:
                intent = new Intent(getActivity(), ContactListActivity.class);
                intent.putExtra("fans", "1");
                startActivity(intent );
                break;
            case R.id.my_fans_menu:
                intent = new Intent(getActivity(), ContactListActivity.class);
                intent.putExtra("fans", "2");
                startActivity(intent);
                break;
            case R.id.my_close_friend_menu:
                intent = new Intent(getActivity(), ContactListActivity.class);
                intent.putExtra("fans", "0");
                startActivity(intent);
                break;
            case R.id.my_visitor_layout:
                intent = new Intent(getActivity(), ContactListActivity.class);
                intent.putExtra("fans", "3");
                startActivity(intent);
                break;
            case R.id.my_header:
            case R.id.my_photo:
            case R.id.my_photo_pre:
            case R.id.my_nickname:
                // Header, photo, frame and nickname all open the user's own info page with the
                // last known face URL, which is null before the first profile response.
                Navigator.startUserInfo(activityRef.get(),  UserLoginInfo.getInstance().getUid(), avatarUrl);
                break;
            case R.id.my_invite:
                // Invite taps do nothing until the cached config supplied an invite entry with a
                // page type; page types other than invite and webview also do nothing.
                if(TextUtils.isEmpty(pageType) ||inviteIcon== null)
                {
                    return;
                }
                if("invite".equalsIgnoreCase(pageType)){
                    openInviteWithPermission(inviteIcon);
                }else if("webview".equalsIgnoreCase(pageType))
                {
                    Navigator.dispatchJump(new WeakReference<>(activityRef.get()),inviteIcon.getUri_type(), inviteIcon.getUri_param());
                }
                break;
            case R.id.my_task:
                if(taskIcon == null){
                    return;
                }
                // Same jump and analytics event as a task icon in a grid.
                Navigator.dispatchJump(new WeakReference<>(activityRef.get()), "page_task" ,taskIcon.getUri_param());
                Analytics.logEvent("analy_task_center");
                break;

        }
    }

    /**
     * Shows the banner pager only for a non-empty list. The pager is configured once, with a 5000
     * ms autoplay interval, 800 ms scroll and hidden indicator, and tied to the fragment
     * lifecycle; later calls only replace its data.
     */
    private void setupBannerView(List<Banner> data) {
        if (data != null && data.size() > 0) {
            bannerPager.setVisibility(View.VISIBLE);
            setBannerLayoutsVisible(girlIncomeLayout, boyWalletLayout, true);

            if (bannerPager.getAdapter() == null) {
                bannerPager.setInterval(5000)
                        .setAutoPlay(true)
                        .setScrollDuration(800)
                        .setAdapter(new MyBannerAdapter())
                        .setIndicatorStyle(0)
                        .setIndicatorSliderColor(UserViewUtils.getColorRes(getActivity(), R.color.white_alpha_50), UserViewUtils.getColorRes(getActivity(), R.color.white))
                        .setIndicatorSliderRadius(ScreenUtil.dip2px(3))
                        .setIndicatorSliderGap(ScreenUtil.dip2px(2))
                        .showIndicator(false)
                        .create(data);
                bannerPager.setLifecycleRegistry(getLifecycle());
            } else {
                bannerPager.refreshData(data);
            }

        } else {
            setBannerLayoutsVisible(girlIncomeLayout, boyWalletLayout, false);

            bannerPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }


    @Override
    protected void onInvisibleToUser() {
    }

    /**
     * Dismisses an open share dialog so it is not left showing while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(uriDialog!=null && uriDialog.isShowing()){
            uriDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refreshes only once views exist and the fragment is visible, since refreshData results write
     * into views found by initViews.
     */
    @Override
    public void onVisibleToUser() {
        if (isViewCreated) {
            if (isVisibleToUser) {
                refreshData();
            }
        }
    }

    /**
     * Order matters: the activity reference is needed by click and request handlers, and initViews
     * must find views and build adapters before initExtraViews and the first refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;

        activityRef = new WeakReference<>(getActivity());
        initViews(view);

        initExtraViews(view);

        refreshData();
    }

    /**
     * Binds an icon cell: a local resource id above 0 is loaded instead of the remote icon URL, an
     * optional left image comes from left_img, and a positive unread number shows as a badge that
     * is otherwise gone.
     */
    private class MyIconAdapter extends BaseQuickAdapter<MyIcon, BaseViewHolder> {
        public MyIconAdapter(int layoutId, List<MyIcon> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyIcon item) {

            if(item.getResId() > 0){
                ImageLoader.loadResourceImageOption(helper.getView(R.id.my_item_icon), item.getResId(), true);
            }
            else {
                ImageLoader.loadImageWithPlaceholder(helper.getView(R.id.my_item_icon), item.getIcon(), R.color.transparent);
            }
            if (!TextUtils.isEmpty(item.getLeft_img())) {
                // setGone receives true when left_img is set and false otherwise; the image is
                // loaded only in the first case.
                helper.setGone(R.id.left_img, true);
                ImageView view = helper.getView(R.id.left_img);
                ImageLoader.loadDefaultImage(view, item.getLeft_img());
            } else {
                helper.setGone(R.id.left_img, false);
            }
            helper.setText(R.id.my_item_icon_title, item.getTitle());

            TextView unreadView =   helper.getView(R.id.my_item_icon_unread_view);

            if(item.getUnreadNum() > 0){
                unreadView.setVisibility(View.VISIBLE);
                unreadView.setText(item.getUnreadNum() + "");

            }else{
                unreadView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int i) {
            super.onBindViewHolder(holder, i);
        }
    }
}
