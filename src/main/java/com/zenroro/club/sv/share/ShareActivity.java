/*
 * Shows a share card with the logged-in user's nickname, round avatar and a QR code built from the
 * share_url extra, above a horizontal strip of share targets. The strip holds a save header,
 * platform items that initData builds from parallel arrays, and a "more" footer. Every action
 * captures the card view as a bitmap: save writes a timestamped JPEG and asks the media scanner to
 * index it, more passes the bitmap to ShareManager.shareImage, and a platform item writes the file
 * off the main thread and then calls ShareManager.share with its path. The screen finishes after a
 * platform share, after a successful save, or in onStop.
 */
package com.zenroro.club.sv.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.common.bean.ShareBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.share.dialog.PlatformNames;
import com.zenroro.club.sv.share.dialog.ShareManager;
import com.zenroro.club.sv.share.dialog.ViewCaptureUtil;
import com.zenroro.club.sv.common.helper.share.adapter.ShareItemAdapter;
import com.zenroro.club.sv.util.BitmapUtil;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {

    private TextView       userNameView;
    private ImageView      qrCodeImage;
    private ImageView      appFaceImage;
    private RecyclerView   shareRecycler;
    private ShareItemAdapter shareAdapter;
    private ConstraintLayout cardLayout;

    /**
     * Set in onCreate before initView runs, since initView and the button builders read it for
     * their Context.
     */
    private WeakReference<Activity> activityRef;

    private List<ShareBean> shareBeans   = new ArrayList<>();
    /**
     * Number of platform items built; it must not exceed the length of shareIcons or shareNames
     * (6), or initData throws ArrayIndexOutOfBoundsException.
     */
    private int             shareCount   = 6;
    /**
     * Index i in shareIcons, shareNames and shareTypes describes the same platform, so the three
     * arrays must stay in the same order.
     */
    private int[]           shareIcons   = new int[]{
            R.drawable.wechat,
            R.drawable.pyq,
            R.drawable.line,
            R.drawable.fb,
            R.drawable.twitter,
            R.drawable.whatsapp
    };
    private int[]           shareNames   = new int[]{R.string.app_name_wechat, R.string.app_name_wechat_moments, R.string.app_name_line, R.string.app_name_facebook, R.string.app_name_twitter, R.string.app_name_whatsapp};
    private String[]        shareTypes   = new String[]{PlatformNames.WECHAT, PlatformNames.WECHAT_MOMENTS, PlatformNames.LINE, PlatformNames.FACEBOOK, PlatformNames.TWITTER, PlatformNames.WHATSAPP,PlatformNames.INSTAGRAM};
    /**
     * Both come from intent extras and are null when the caller did not supply them.
     */
    private String          shareContent = null;
    private String          shareUrl     = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        activityRef = new WeakReference<>(this);
        // Read before initView, because the QR code is built from shareUrl there.
        shareContent = getIntent().getStringExtra("share_content");
        shareUrl = getIntent().getStringExtra("share_url");
        initView();
    }


    private void initData() {
        for (int i = 0; i < shareCount; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setAppNameId(shareNames[i]);
            shareBean.setIcon(shareIcons[i]);
            shareBean.setType(shareTypes[i]);
            shareBeans.add(shareBean);
        }
        // shareBeans is the list already given to the adapter's constructor; setNewData hands it
        // over again and refreshes the strip.
        shareAdapter.setNewData(shareBeans);
    }

    private void initView() {
        cardLayout = (ConstraintLayout) findViewById(R.id.cl_share_card);
        appFaceImage = (ImageView) findViewById(R.id.iv_app_face);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qr_code);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        userNameView.setText(UserLoginInfo.getInstance().getNickname());

        UserViewUtils.loadCircleImage(activityRef.get(),UserLoginInfo.getInstance().getAppface(),0,appFaceImage);
        // The QR bitmap is generated at 72dp square to match the image slot.
        qrCodeImage.setImageBitmap(ImageLoader.createQrCode(shareUrl,
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(72.0F),
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(72.0F)));

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            finish();
        });

        shareRecycler = (RecyclerView) findViewById(R.id.rv_share);
        shareRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        shareRecycler.setLayoutManager(layoutManager);
        shareAdapter = new ShareItemAdapter(shareBeans);
        shareRecycler.setAdapter(shareAdapter);

        shareRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The header counts as adapter position 0, so only the save button gets the 28dp
                // left inset, while every item gets 26dp on its right.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = ScreenUtil.dip2px(28);
                }
                outRect.right = ScreenUtil.dip2px(26);
            }
        });
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShareBean> shareBeans = adapter.getData();
                shareToPlatform(shareBeans.get(position).getType());
            }
        });

        // Header and footer are added with horizontal orientation so they line up in the same row
        // as the platform items.
        shareAdapter.addHeaderView(createSaveButton(), 0, RecyclerView.HORIZONTAL);
        shareAdapter.addFooterView(createMoreButton(), 0, RecyclerView.HORIZONTAL);

        // Runs last because it calls shareAdapter.setNewData, which needs the adapter created
        // above.
        initData();

    }

    private View createMoreButton() {
        View shareView = LayoutInflater.from(activityRef.get()).inflate(R.layout.share_apps_item_layout, shareRecycler, false);
        ImageView shareIcon = (ImageView) shareView.findViewById(R.id.iv_app_icon);
        shareIcon.setBackground(UserViewUtils.getDrawableRes(activityRef.get(), R.drawable.icon_share_more));

        TextView shareName = (TextView) shareView.findViewById(R.id.tv_app_name);
        shareName.setText(UserViewUtils.getString4(R.string.share_more));

        shareView.setOnClickListener(view -> {
            // Shares the captured bitmap directly, without writing a file first.
            ShareManager.getInstance().shareImage(activityRef.get(), ViewCaptureUtil.captureView(cardLayout), shareContent);
        });
        return shareView;
    }


    private View createSaveButton() {
        View shareView = LayoutInflater.from(activityRef.get()).inflate(R.layout.share_apps_item_layout, shareRecycler, false);
        ImageView shareIcon = (ImageView) shareView.findViewById(R.id.iv_app_icon);
        shareIcon.setBackground(UserViewUtils.getDrawableRes(activityRef.get(), R.drawable.icon_share_save));

        TextView shareName = (TextView) shareView.findViewById(R.id.tv_app_name);
        shareName.setText(UserViewUtils.getString4(R.string.share_save));

        shareView.setOnClickListener(view -> {
            // The millisecond timestamp gives each save its own file name under the storage root.
            File saveFile = BitmapUtil.saveBitmapToFile(ViewCaptureUtil.captureView(cardLayout), FileUtil.sdCardPath() + "/" + System.currentTimeMillis() + ".jpg");
            if (saveFile != null) {
                // The scan broadcast makes the new JPEG show up in gallery apps.
                getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveFile)));
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.share_save_success));
                finish();
            } else {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.share_save_fail));
            }
        });
        return shareView;
    }


    private void shareToPlatform(String shareType) {


        // The card is captured here, on the main thread; only the file write moves to the io
        // scheduler.
        Bitmap bitmap = ViewCaptureUtil.captureView(cardLayout);
        // Save the card image in the background, then share it on the main thread
        Observable.<String>create(emitter -> {
            File file = BitmapUtil.saveBitmapToFile(bitmap,
                    FileUtil.sdCardPath() + "/" + System.currentTimeMillis() + ".jpg");
            // A failed write emits an empty path instead of null, because RxJava 2 does not allow
            // null values in onNext.
            emitter.onNext(file != null ? file.getPath() : "");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(imagePath -> {
            ShareManager.getInstance().share(shareType, UserViewUtils.getString4(R.string.share_wechat_title),
                    imagePath, UserLoginInfo.getInstance().getAppface(), shareUrl, shareContent);
            // The activity closes right after handing off to the share call.
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when another app, such as a share target, comes to the front, so this
        // screen closes then and is not shown again on return.
        finish();
    }
}
