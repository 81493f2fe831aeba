/*
 * Shows a screen for applying to go live: a title bar, a banner, a task list and one action
 * button, all filled from a single GET request to the live-apply endpoint. onCreate inflates the
 * binding and sets up the static views and the list adapter once. onResume sends the request again
 * on every resume, and a successful reply is handed to bindData to refresh the content. The
 * binding and adapter fields must be set before bindData runs, which the onCreate-then-onResume
 * order provides.
 */
package com.zenroro.club.sv.mission.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.http.LiveRequestNewResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.mission.adapter.LiveRequestAdapter;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;
import app.ui.binding.RequestLiveBinding;
import app.ui.res.ViewIds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LiveRequestNewActivity extends BaseActivity {
  private RequestLiveBinding liveBinding;
  private LiveRequestAdapter requestAdapter;
  /**
   * Holds views found by _$_findCachedViewById, keyed by view id; it is created on first lookup.
   */
  private HashMap viewCache;

  private final void initData() {
    // The shared user parameters are sent as the query string of the GET request.
    HashMap<String, String> params = UserViewUtils.buildUserParams();
    String url = DomainConfig.withApiHost("/live/Anchor/applyLive");
    HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback<Object>(LiveRequestNewResponse.class) {
      @Override
      public void onFailure(Throwable throwable) {
        UserViewUtils.showToastRes(R.string.fail_to_net);
      }

      @Override
      public void onSuccess(HttpBaseResponse response) {
        // Only a result code of 1 with a non-null data body updates the screen; other successful
        // replies leave the current content unchanged.
        if (response.getResult() == 1 && ((LiveRequestNewResponse)response).getData() != null) {
          LiveRequestNewResponse.DataBean data = ((LiveRequestNewResponse)response).getData();
          LiveRequestNewActivity.this.bindData(data);
        }

      }
    });
  }

  private final void initView() {
    // A null binding here makes Intrinsics throw, so initView must only run after onCreate has set
    // liveBinding.
    RequestLiveBinding binding = this.liveBinding;
    if (binding != null) {
      TextView titleView = (TextView)this._$_findCachedViewById(ViewIds.top_title);
      Intrinsics.checkNotNullExpressionValue(titleView, "top_title");
      titleView.setText(UserViewUtils.getString4(com.beltetix.hila.R.string.live_request));
      RelativeLayout backView = (RelativeLayout)this._$_findCachedViewById(ViewIds.top_back);
      backView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          LiveRequestNewActivity.this.finish();
        }
      });
      RecyclerView recyclerView = binding.rvVerifyInfo;
      // The adapter is created here but gets no items until bindData passes it the task list.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.requestAdapter = new LiveRequestAdapter();
      LiveRequestAdapter adapter = this.requestAdapter;
      if (adapter != null) {
        recyclerView.setAdapter(adapter);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("requestAdapter");
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("liveBinding");
    }
  }

  /**
   * This runs on each successful reply, so repeated resumes rebind the same views and replace the
   * click listeners rather than adding to them.
   */
  private final void bindData(final LiveRequestNewResponse.DataBean data) {
    final RequestLiveBinding binding = this.liveBinding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("liveBinding");
    }

    SimpleDraweeView bannerView = binding.rlBanner;
    List<LiveRequestNewResponse.DataBean.BannerListBean> bannerList = data.getBanner_list();
    LiveRequestNewResponse.DataBean.BannerListBean banner;
    // Only the first banner is used; a null list, an empty list or a null first entry passes a
    // null URL to the image loader.
    ImageLoader.loadDefaultImage(bannerView, bannerList != null && !bannerList.isEmpty() && (banner = bannerList.get(0)) != null ? banner.getImg_url() : null);
    binding.rlBanner.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The banner list is read again when the click happens, from the same data object this
        // binding captured. The click does nothing unless the first banner has room info.
        List<LiveRequestNewResponse.DataBean.BannerListBean> list = data.getBanner_list();
        LiveRequestNewResponse.DataBean.BannerListBean firstBanner;
        if (list != null && !list.isEmpty() && (firstBanner = list.get(0)) != null) {
          LiveRequestNewResponse.DataBean.BannerListBean.RoomInfoBean roomInfo;
          if ((roomInfo = firstBanner.getRoom_info()) != null) {
            Navigator.dispatchJump(new WeakReference<>(LiveRequestNewActivity.this), roomInfo.getUri_type(), roomInfo.getUri_param());
          }
        }

      }
    });
    binding.tvChatNotify.setText(data.getBanner_desc());
    binding.tvVerifyTitle.setText(data.getTitle());
    BaseQuickAdapter adapter = this.requestAdapter;
    if (adapter != null) {
      // setNewData replaces the whole list, so a reply with a new task list fully overwrites the
      // previous one.
      adapter.setNewData(data.getTask_list());
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("requestAdapter");
    }

    binding.settingPrice.setText(data.getBtn_title());
    binding.settingPrice.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Navigator.dispatchJump(new WeakReference<>(LiveRequestNewActivity.this), data.getUri_type(), data.getUri_param());
      }
    });
    Integer status = data.getStatus();
    // Only a status of exactly 1 enables the button. Null or any other value disables it and shows
    // the lighter background.
    if (status != null && status == 1) {
      binding.settingPrice.setEnabled(true);
      binding.settingPrice.setBackgroundResource(com.beltetix.hila.R.drawable.shape_round_4b2aad_bg);
    } else {
      binding.settingPrice.setEnabled(false);
      binding.settingPrice.setBackgroundResource(com.beltetix.hila.R.drawable.shape_round_ccc3f0_bg);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RequestLiveBinding binding = RequestLiveBinding.inflate(this.getLayoutInflater());
    this.liveBinding = binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("liveBinding");
    }

    this.setContentView(binding.getRoot());
    this.initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The data is fetched here instead of in onCreate, so returning to the screen, for example
    // after following the button's jump, shows fresh status.
    this.initData();
  }

  /**
   * Lookup misses are stored as null, and a null entry causes findViewById to run again on the
   * next call.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
