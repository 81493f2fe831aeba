/*
 * Shows a bottom sheet for sharing the user's own content. It has a card with the logged-in user's
 * nickname, avatar and a QR code of the share link, a row of platform icons, and rows for copying,
 * system share and opening a QR page. The constructor sets up the window and views at once.
 * Platform taps go straight to ShareManager.share with no image path, so each platform gets its
 * text or web-page form. The other rows use the clipboard helper, the system chooser or
 * ShareActivity, and each completed action dismisses the dialog.
 */
package com.zenroro.club.sv.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.common.bean.ShareBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.helper.share.adapter.ShareItemAdapter;
import com.zenroro.club.sv.share.ShareActivity;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface ShareCallback {

    }

    private WeakReference<Context> contextRef;
    private ImageView appFaceView;
    private ImageView qrCodeView;
    private TextView userNameView;
    private ConstraintLayout cardLayout;
    private LinearLayout qrCodeLayout;

    private RecyclerView recyclerView;
    private ShareItemAdapter adapter;
    private List<ShareBean> shareBeans = new ArrayList<>();

    // only the first shareCount platforms are listed
    private int shareCount = 6;

    /**
     * Parallel arrays: index i gives the icon, label and platform name of the i-th share item.
     */
    private int[] iconIds = {
            R.drawable.wechat, R.drawable.pyq, R.drawable.line,
            R.drawable.fb, R.drawable.twitter, R.drawable.whatsapp};

    private int[] nameIds = {
            R.string.app_name_wechat, R.string.app_name_wechat_moments, R.string.app_name_line,
            R.string.app_name_facebook, R.string.app_name_twitter, R.string.app_name_whatsapp};

    private String[] platformNames = {
            PlatformNames.WECHAT, PlatformNames.WECHAT_MOMENTS, PlatformNames.LINE,
            PlatformNames.FACEBOOK, PlatformNames.TWITTER, PlatformNames.WHATSAPP,
            PlatformNames.INSTAGRAM
    };

    private String shareUrl;
    private String shareContent;

    /**
     * shareContent is the text copied, sent to the chooser and posted to platforms; shareUrl is
     * encoded in the QR code and used as the web-page link.
     */
    public ShareDialog(Context context, String shareContent, String shareUrl) {
        super(context, R.style.DialogStyleBottom);

        contextRef = new WeakReference<>(context);
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;

        initWindow();
    }

    /**
     * The layout is set on the window first, because initViews looks views up in it; if getWindow
     * returns null, nothing is bound.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_share_layout);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            initViews();
        }
    }

    /**
     * Fills the list the adapter already holds and refreshes it; it runs once from initViews, and
     * a second call would duplicate the items.
     */
    private void loadShareItems() {
        for (int i = 0; i < shareCount; i++) {
            ShareBean bean = new ShareBean();
            bean.setAppNameId(nameIds[i]);
            bean.setIcon(iconIds[i]);
            bean.setType(platformNames[i]);

            shareBeans.add(bean);
        }

        adapter.setNewData(shareBeans);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_share);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.ll_copy_url).setOnClickListener(this);
        qrCodeLayout = findViewById(R.id.ll_qr_code);
        qrCodeLayout.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        recyclerView.setHasFixedSize(true);

        cardLayout = findViewById(R.id.cl_share_card);
        appFaceView = cardLayout.findViewById(R.id.iv_app_face);
        qrCodeView = cardLayout.findViewById(R.id.iv_qr_code);
        userNameView = cardLayout.findViewById(R.id.tv_user_name);

        // The card reads the login state once, at construction, so later nickname or avatar
        // changes don't appear while this dialog lives.
        userNameView.setText(UserLoginInfo.getInstance().getNickname());
        UserViewUtils.loadCircleImage(contextRef.get(), UserLoginInfo.getInstance().getAppface(),
                0, appFaceView);
        // Encodes shareUrl into a 72dp by 72dp bitmap shown on the card.
        qrCodeView.setImageBitmap(ImageLoader.createQrCode(shareUrl,
                ScreenUtil.dip2px(72), ScreenUtil.dip2px(72)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Created before loadShareItems runs, since that method ends with adapter.setNewData on
        // this same list.
        adapter = new ShareItemAdapter(shareBeans);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // A 28dp gap before the first item and a 26dp gap after every item, so six items
                // sit 26dp apart.
                if (position == 0) {
                    outRect.left = ScreenUtil.dip2px(28);
                }
                outRect.right = ScreenUtil.dip2px(26);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareBean bean = (ShareBean) adapter.getData().get(position);
                shareTo(bean.getType());
            }
        });

        loadShareItems();
    }

    /**
     * An empty imgPath always sends ShareManager.share down its no-image path. For example, WeChat
     * gets a web page with the avatar URL as image and shareUrl as link, while WhatsApp gets
     * shareContent as plain text. The dialog dismisses at once, and the result later arrives as a
     * toast from ShareManager.
     */
    private void shareTo(String type) {

        ShareManager.getInstance().share(type, UserViewUtils.getString4(R.string.share_wechat_title), "",
                UserLoginInfo.getInstance().getAppface(), shareUrl, shareContent);
        dismiss();
    }

    public void setShareListener(ShareCallback callback) {
    }

    @Override
    public void onClick(View v) {
        // Cases that break reach dismiss below; cases that return leave the dialog showing.
        switch (v.getId()) {
            case R.id.iv_close:
                break;
            case R.id.ll_copy_url:
                // Copies shareContent rather than shareUrl; empty or null content returns with no
                // toast and no dismiss.
                if (!TextUtils.isEmpty(shareContent)) {
                    ViewCaptureUtil.copyToClipboard(AppContext.getContext(), shareContent);
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.copy_success));
                } else {
                    return;
                }
                break;
            case R.id.ll_more:
                ShareManager.getInstance().shareText(contextRef.get(), shareContent);
                break;
            case R.id.ll_qr_code:
                // Hands both strings to ShareActivity under the share_content and share_url
                // extras; contextRef.get() must still return the context here, since it is
                // dereferenced to start the activity.
                Intent intent = new Intent(contextRef.get(), ShareActivity.class);
                intent.putExtra("share_content", shareContent);
                intent.putExtra("share_url", shareUrl);
                contextRef.get().startActivity(intent);
                break;
            default:
                return;
        }


        dismiss();
    }
}
