/*
 * Shows a swipeable intro built from the guideImages drawables, one center-cropped ImageView per
 * entry, handed to ViewListAdapter for the pager. Page changes reach onPageSelected, which moves
 * the highlight among four indicator dots and shows the go-to-hall button only on the last page.
 * That button opens HomeActivity when UserLoginInfo reports a login and LoginActivity otherwise,
 * then finishes the guide.
 */
package com.zenroro.club.sv.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.find.adapter.ViewListAdapter;
import com.zenroro.club.sv.home.activity.HomeActivity;
import com.beltetix.hila.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements OnClickListener, ViewPager.OnPageChangeListener {

    private static final int[] guideImages = {
    };
    private ViewPager viewPager;
    private Button goToHallButton;
    private LinearLayout pointLayout;
    private ViewListAdapter pagerAdapter;
    private ArrayList<View> pageViews;
    /**
     * Fixed at four dots, so onPageSelected needs every page index to be below 4. A fifth page
     * would throw on the array index.
     */
    private ImageView[] pointViews = new ImageView[4];
    /**
     * Index of the highlighted dot. It starts at 0, matching the first page.
     */
    private int currentPosition = 0;

    /**
     * Ignores indices outside the image list instead of passing them to the pager.
     */
    private void setCurrentPage(int position) {
        if (position < 0 || position >= guideImages.length)
            return;
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        // Any view routed here must carry an Integer page index as its tag. A null tag throws when
        // unboxed.
        setCurrentPage((Integer) v.getTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        goToHallButton = (Button) findViewById(R.id.go_to_hall);
        pageViews = new ArrayList<View>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(imageView);
        }
        pointLayout = (LinearLayout) findViewById(R.id.guide_point_layout);
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        pagerAdapter = new ViewListAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // Home or login is chosen at tap time, not when the guide opens. finish() removes the
        // guide, so back does not return to it.
        goToHallButton.setOnClickListener((view -> {
            Intent it;
            if (UserLoginInfo.getInstance().isLogin()) {
                it = new Intent();
                it.setClass(GuideActivity.this, HomeActivity.class);
            } else {
                it = new Intent();
                it.setClass(GuideActivity.this, LoginActivity.class);
            }
            startActivity(it);
            finish();
        }));
        pointLayout = (LinearLayout) findViewById(R.id.guide_point_layout);
        pointViews[0] = (ImageView) findViewById(R.id.guide_point1);
        pointViews[1] = (ImageView) findViewById(R.id.guide_point2);
        pointViews[2] = (ImageView) findViewById(R.id.guide_point3);
        pointViews[3] = (ImageView) findViewById(R.id.guide_point4);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // With four images the last index is 3, so only page 3 shows the button. Swiping back
        // hides it again.
        if (position == guideImages.length - 1) {
            goToHallButton.setVisibility(View.VISIBLE);
        } else {
            goToHallButton.setVisibility(View.GONE);
        }
        // The old dot is reset to the dcdcdc shape before the new one gets the ffeb45 shape, which
        // keeps exactly one dot highlighted.
        if (currentPosition >= 0)
            pointViews[currentPosition].setImageResource(R.drawable.shape_oval_dcdcdc);
        pointViews[position].setImageResource(R.drawable.shape_oval_ffeb45);
        currentPosition = position;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
