/*
 * Shows a bottom sheet for sharing a post. It has a horizontal row of platform icons plus rows for
 * copying the link, sharing through the system chooser, ignoring and reporting. The constructor
 * sizes the window and binds every view at once, so the dialog is ready before show() is called.
 * Platform taps and the ignore and report rows are handed to a DynamicShareListener set by the
 * caller, while copy and system share are handled here with the clipboard helper and ShareManager.
 * Platform picks, copy, system share and close dismiss the dialog; ignore and report leave it
 * showing.
 */
package com.zenroro.club.sv.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenroro.club.sv.common.bean.ShareBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.helper.share.adapter.ShareItemAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DynamicShareDialog extends Dialog implements View.OnClickListener {

    /**
     * onShare receives the platform name string copied from PlatformNames into each item, the same
     * string ShareManager compares when picking a platform branch.
     */
    public interface DynamicShareListener {
        void onShare(String type);
        void onIgnore();
        void onReport();
    }

    /**
     * Optional: every use checks for null, so without a listener a platform tap only dismisses and
     * the ignore and report rows do nothing.
     */
    private DynamicShareListener listener;

    private WeakReference<Context> contextRef;

    private RecyclerView recyclerView;
    private ShareItemAdapter adapter;
    private List<ShareBean> shareBeans = new ArrayList<>();

    private LinearLayout ignoreLayout;
    private LinearLayout reportLayout;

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
    private String userId;

    /**
     * userId decides whether the ignore and report rows are shown; shareUrl is what the copy and
     * system share rows use.
     */
    public DynamicShareDialog(Context context, String userId, String shareUrl) {
        super(context, R.style.DialogStyleBottom);

        contextRef = new WeakReference<>(context);
        this.userId = userId;
        this.shareUrl = shareUrl;

        initWindow();
    }

    /**
     * The layout is set on the window before initViews because findViewById finds nothing until
     * content is in place; if getWindow returns null, no view is bound and no click is wired.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_share_dynamic_layout);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            initViews();
        }
    }

    /**
     * Appends shareCount beans to the same list the adapter was built with, then refreshes it; it
     * runs once from initViews, and a second call would duplicate every item.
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
        findViewById(R.id.iv_close).setOnClickListener(this);
        ignoreLayout = findViewById(R.id.ll_ignore);
        ignoreLayout.setOnClickListener(this);
        reportLayout = findViewById(R.id.ll_report);
        reportLayout.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);

        // When isSelf(userId) holds, both rows are hidden, so onIgnore and onReport cannot be
        // reached for that user.
        if (UserLoginInfo.getInstance().isSelf(userId)) {
            ignoreLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the shareBeans list that loadShareItems fills, and must exist before
        // that call because it ends with adapter.setNewData.
        adapter = new ShareItemAdapter(shareBeans);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The first item gets a 28dp leading gap and every item a 26dp trailing gap: with
                // six items the row starts 28dp in, items sit 26dp apart and 26dp follow the last
                // one.
                if (position == 0) {
                    outRect.left = ScreenUtil.dip2px(28);
                }
                outRect.right = ScreenUtil.dip2px(26);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, so the bean's type is the platform name set
                // in loadShareItems.
                ShareBean bean = (ShareBean) adapter.getData().get(position);
                shareTo(bean.getType());
            }
        });

        loadShareItems();
    }

    /**
     * The listener performs the actual share; the dialog closes even when no listener is set.
     */
    private void shareTo(String type) {
        if (listener != null) {
            listener.onShare(type);
        }

        dismiss();
    }

    public void setListener(DynamicShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cases that break reach dismiss below; cases that return leave the dialog showing.
        switch (v.getId()) {
            case R.id.iv_close:
                break;
            case R.id.ll_ignore:
                if (listener != null) {
                    listener.onIgnore();
                }
                return;
            case R.id.ll_report:
                if (listener != null) {
                    listener.onReport();
                }
                return;
            case R.id.ll_copy_url:
                // An empty or null shareUrl returns without copying, toasting or dismissing.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ViewCaptureUtil.copyToClipboard(AppContext.getContext(), shareUrl);
                    UserViewUtils.showToast(UserViewUtils.getString4(R.string.copy_success));
                } else {
                    return;
                }
                break;
            case R.id.ll_more:
                // Opens the system chooser with shareUrl as plain text.
                ShareManager.getInstance().shareText(contextRef.get(), shareUrl);
                break;
            default:
                return;
        }


        dismiss();
    }
}
