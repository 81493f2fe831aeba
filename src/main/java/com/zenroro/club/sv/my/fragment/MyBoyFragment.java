/*
 * Adds the male user's items to a "my" page built by MyBaseFragment. It binds a wallet area that
 * shows three balances and opens the pay screen when clicked. filterIcons appends four fixed menu
 * entries to the list it is given. onUserRoomLoaded copies coin, gold and bean counts into the
 * wallet texts and remembers the first-pay flag, which onClick reads when deciding whether to log
 * an extra analytics event. The text views are bound in initExtraViews, so that method must run
 * before onUserRoomLoaded, or the setText calls fail on null fields.
 */
package com.zenroro.club.sv.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.club.core.StoragePaths;
import com.zenroro.club.sv.bean.MyIcon;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.live.activity.H5WebViewActivity;
import com.zenroro.club.sv.pay.activity.PayActivity;
import com.zenroro.club.sv.settings.activity.PnSettingsActivity;
import com.zenroro.club.sv.settings.activity.SettingsActivity;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

public class MyBoyFragment extends MyBaseFragment implements View.OnClickListener {

    private View walletLayout;
    private TextView goldText1;
    private TextView goldText2;

    private TextView goldText3;
    /**
     * First-pay flag from the last loaded room; stays 0 until a non-null room arrives, and a value
     * of 1 makes a wallet click log a first-recharge event.
     */
    private int firstPay = 0;

    private ImageView iv_icon;

    /**
     * Creates the fragment with an empty arguments bundle; no values are passed in.
     */
    public static MyBoyFragment newInstance() {
        Bundle args = new Bundle();
        MyBoyFragment fragment = new MyBoyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected List<MyIcon> filterIcons(List<MyIcon> icons) {
        if (icons == null) {
            icons = new ArrayList<>();
        }
        MyIcon notifyIcon = new MyIcon();
        notifyIcon.setTitle(UserViewUtils.getString4(R.string.notice));
        notifyIcon.setResId(R.drawable.home_my_notify);
        // Identification uses the same localized string as the title.
        notifyIcon.setIdentification(UserViewUtils.getString4(R.string.notice));
        notifyIcon.setGroup(StoragePaths.SettingGroup.OTHER.getName());
        notifyIcon.setIntent(new Intent(activityRef.get(), PnSettingsActivity.class));

        MyIcon taskCenter = new MyIcon();
        taskCenter.setIdentification(UserViewUtils.getString4(R.string.help));
        taskCenter.setGroup(StoragePaths.SettingGroup.OTHER.getName());
        taskCenter.setTitle(UserViewUtils.getString4(R.string.help));
        taskCenter.setResId(R.drawable.home_my_help_new);
        Intent helpIntent = new Intent(activityRef.get(), H5WebViewActivity.class);
        // The help page URL is the API host joined with "/event/jump/help", passed under the
        // "hall_master_data" extra along with a title.
        helpIntent.putExtra("hall_master_data", DomainConfig.withApiHost("/event/jump/help"));
        helpIntent.putExtra("title", UserViewUtils.getString4(R.string.help));
        taskCenter.setIntent(helpIntent);


        MyIcon kefu = new MyIcon();
        kefu.setIdentification(UserViewUtils.getString4(R.string.ke_fu));
        kefu.setGroup(StoragePaths.SettingGroup.OTHER.getName());
        kefu.setTitle(UserViewUtils.getString4(R.string.ke_fu));
        kefu.setResId(R.drawable.home_my_kefu_new);
        // This entry carries no Intent, only the uri type "to_keFu", so opening it depends on code
        // that reads that type.
        kefu.setUri_type("to_keFu");

        MyIcon settings = new MyIcon();
        settings.setIdentification(UserViewUtils.getString4(R.string.setting));
        settings.setGroup(StoragePaths.SettingGroup.OTHER.getName());
        settings.setTitle(UserViewUtils.getString4(R.string.setting));
        settings.setResId(R.drawable.home_my_setting_new);
        settings.setIntent(new Intent(activityRef.get(), SettingsActivity.class));


        icons.add(notifyIcon);
        icons.add(taskCenter);
        icons.add(kefu);
        icons.add(settings);
        return icons;
    }

    @Override
    protected void initExtraViews(View view) {
        walletLayout = view.findViewById(R.id.my_boy_wallet_layout);
        walletLayout.setOnClickListener(this);
        goldText1 = (TextView) view.findViewById(R.id.my_boy_wallet_content1);
        goldText2 = (TextView) view.findViewById(R.id.my_boy_wallet_content2);
        goldText3 = (TextView) view.findViewById(R.id.my_boy_wallet_content3);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected void onUserRoomLoaded(ToUserRoomInfoResponse.ToUserRoom room) {
        if (room != null) {
            goldText1.setText(String.valueOf(room.getCoin()));
            goldText2.setText(String.valueOf(room.getGold()));
            goldText3.setText(String.valueOf(room.getBean()));
            firstPay = room.getFirstpay();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first for every view, and only then is the wallet id
        // checked.
        super.onClick(v);
        if (v.getId() == R.id.my_boy_wallet_layout) {
           startActivity(new Intent(activityRef.get(), PayActivity.class));
            if (firstPay == 1) {

                // Logs the event with the user's sex as a string parameter, only when firstPay is
                // 1.
                Analytics.onEvent("analy_click_wallet_first_recharge",""+UserLoginInfo.getInstance().getSex());
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_my_boy, container, false);
    }

}
