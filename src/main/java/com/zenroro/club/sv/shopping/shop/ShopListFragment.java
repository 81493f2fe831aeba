/*
 * Shows one category of items in a pull-to-refresh list and refetches it each time the page
 * resumes. onCreate reads type and source back from the arguments and picks an adapter over an
 * empty list, createContentView inflates the binding, and initData wires the refresh listener,
 * layout manager, spacing and adapter onto it. requestShopList sends a GET with user params and
 * the type to one of two paths chosen by source. Its callback stops the progress and refresh
 * indicators, then either hands the returned list to the adapter or shows an empty layout whose
 * tip depends on source and type.
 */
package com.zenroro.club.sv.shopping.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.fragment.BaseLiveFragment;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.shopping.bean.ShopListResponse;
import com.zenroro.club.sv.shopping.shop.adapter.ShopDisplayType;
import com.zenroro.club.sv.shopping.shop.adapter.ShopListBubblesAdapter;
import com.zenroro.club.sv.shopping.shop.adapter.ShopListPartCoverAdapter;
import com.zenroro.club.sv.shopping.shop.adapter.ShopListPartPlateAdapter;
import com.zenroro.club.sv.shopping.shop.adapter.ShopListPartStyleAdapter;
import com.zenroro.club.sv.shopping.shop.adapter.ShopListProfileAdapter;
import com.zenroro.club.sv.shopping.shop.adapter.ShopListUserCardAdapter;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.binding.ShopChildFragmentBinding;
import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShopListFragment extends BaseLiveFragment {

    /**
     * Compared against ShopDisplayType getType() values to pick the adapter, the layout manager
     * and the empty tip; also sent as the request's type parameter.
     */
    private int shopType;
    // 0: honours list, otherwise: users owning them
    private int source;
    /**
     * Handed to the adapter in onCreate; responses reach the adapter through setNewData rather
     * than through this field.
     */
    private final List<ShopListResponse.DataBean.ShopInfo> shopList;
    /**
     * Created in onCreate and attached in initData; the success callback checks it for null before
     * setting data.
     */
    private BaseQuickAdapter<ShopListResponse.DataBean.ShopInfo, BaseViewHolder> adapter;
    /**
     * Set in createContentView and cleared in onDestroyView; code that touches views checks it for
     * null first, so callbacks arriving after the view is gone skip view work.
     */
    private ShopChildFragmentBinding binding;


    public static final Companion Companion = new Companion();

    private HashMap viewCache;

    /** The system re-creates the page with this one (after a rotation, say); onCreate reads both values back. */
    public ShopListFragment() {
        shopList = new ArrayList<>();
    }

    /**
     * Both values stay fixed for the fragment's lifetime, kept in the arguments for a re-created
     * page. shopList starts empty and is handed to the adapter in onCreate.
     */
    public ShopListFragment(int shopType, int source) {
        this.shopType = shopType;
        this.source = source;
        shopList = new ArrayList<>();
        Bundle args = new Bundle();
        args.putInt("shopType", shopType);
        args.putInt("source", source);
        setArguments(args);
    }

    /**
     * Static bridges used from the anonymous callback in requestShopList. finishRefresh only calls
     * dismissProgress; each callback stops the refresh layout's own indicator separately.
     */
    public static final void finishRefresh(ShopListFragment shopListFragment) {
        shopListFragment.dismissProgress();
    }

    public static final ShopChildFragmentBinding getBinding(ShopListFragment shopListFragment) {
        return shopListFragment.binding;
    }

    public static final BaseQuickAdapter getAdapter(ShopListFragment shopListFragment) {
        return shopListFragment.adapter;
    }

    /**
     * Forwards to the private showEmptyView, so the null-binding guard applies here too.
     */
    public static final void setEmptyViewVisible(ShopListFragment shopListFragment, boolean visible) {
        shopListFragment.showEmptyView(visible);
    }

    /**
     * Does nothing while binding is null, for example after onDestroyView, so late callbacks never
     * touch a destroyed view. The empty layout and the list are shown one at a time.
     */
    private final void showEmptyView(boolean visible) {
        ShopChildFragmentBinding shopChildFragmentBinding = this.binding;
        if (shopChildFragmentBinding != null) {
            if (visible) {
                shopChildFragmentBinding.emptyLayout.setVisibility(View.VISIBLE);
                int tipsRes = R.string.empty_data;
                // Source 0 always uses the generic empty_data text. Example: source 1 with
                // shopType equal to USER_CARD's type yields shop_empty_card_tips, while a type
                // with no branch here, such as PART_PLATE or PART_COVER, keeps empty_data.
                if (this.source != 0) {
                    int type = this.shopType;
                    if (type == ShopDisplayType.PROFILE.getType()) {
                        tipsRes = R.string.shop_empty_avatar_tips;
                    } else if (type == ShopDisplayType.USER_CARD.getType()) {
                        tipsRes = R.string.shop_empty_card_tips;
                    } else if (type == ShopDisplayType.PART_BUBBLES.getType()) {
                        tipsRes = R.string.shop_empty_part_tips;
                    } else if (type == ShopDisplayType.MSG_BUBBLES.getType()) {
                        tipsRes = R.string.shop_empty_msg_tips;
                    } else if (type == ShopDisplayType.PART_STYLE.getType()) {
                        tipsRes = R.string.shop_empty_party_back_tips;
                    }
                }
                shopChildFragmentBinding.emptyData.setText(UserViewUtils.getString4(tipsRes));
                shopChildFragmentBinding.shopList.setVisibility(View.GONE);
                return;
            }
            shopChildFragmentBinding.emptyLayout.setVisibility(View.GONE);
            shopChildFragmentBinding.shopList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the root is returned without being added to viewGroup here.
        ShopChildFragmentBinding binding = ShopChildFragmentBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    @Override
    public void initData() {
        ShopChildFragmentBinding shopChildFragmentBinding = this.binding;
        if (shopChildFragmentBinding != null) {
            // Pulling to refresh repeats the same request; load-more is turned off and the request
            // carries no paging parameter, so each successful non-empty response replaces the
            // whole list.
            shopChildFragmentBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    ShopListFragment.this.requestShopList();
                }
            });
            shopChildFragmentBinding.smartRefreshLayout.setEnableLoadMore(false);
            shopChildFragmentBinding.shopList.setHasFixedSize(true);
            // Only PART_STYLE uses the two-column grid with GridSpacingDecoration; every other
            // type gets a vertical list with ListSpacingDecoration.
            if (this.shopType == ShopDisplayType.PART_STYLE.getType()) {
                shopChildFragmentBinding.shopList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                shopChildFragmentBinding.shopList.addItemDecoration(new GridSpacingDecoration());
            } else {
                shopChildFragmentBinding.shopList.setLayoutManager(new LinearLayoutManager(getActivity()));
                shopChildFragmentBinding.shopList.addItemDecoration(new ListSpacingDecoration());
            }
            // Attaches the adapter built in onCreate, so onCreate must have run before this.
            shopChildFragmentBinding.shopList.setAdapter(this.adapter);
        }
    }

    @Override
    public void onLazyPause() {
    }

    @Override
    public void onLazyResume() {
        // Each resume shows progress and issues a fresh request, so returning to the page reloads
        // it; onLazyPause does nothing.
        showProgress();
        requestShopList();
    }

    public void requestShopList() {
        Map buildUserParams = UserViewUtils.buildUserParams();
        // Adds the type and a fixed melo_v1 of 1 to the shared user params before the request.
        buildUserParams.put("type", String.valueOf(this.shopType));
        buildUserParams.put("melo_v1", String.valueOf(1));
        // ShopListResponse.class is handed to the callback, and onSuccess casts its argument to
        // that type.
        HttpApi.sendGet(DomainConfig.withApiHost(this.source == 0 ? "/magic-mall/Honour/Honours" : "/magic-mall/Honour/users"), new RequestParams(buildUserParams), new HttpResponseCallback<Object>(ShopListResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                SmartRefreshLayout smartRefreshLayout;
                ShopListFragment.finishRefresh(ShopListFragment.this);
                ShopChildFragmentBinding binding = ShopListFragment.getBinding(ShopListFragment.this);
                if (!(binding == null || (smartRefreshLayout = binding.smartRefreshLayout) == null)) {
                    smartRefreshLayout.finishRefresh();
                }
                UserViewUtils.showToastRes(R.string.fail_to_net);
                ShopListFragment.setEmptyViewVisible(ShopListFragment.this, true);
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                SmartRefreshLayout smartRefreshLayout;
                ShopListFragment.finishRefresh(ShopListFragment.this);
                // The empty layout is hidden before the result is checked; the final line shows it
                // again for any case that does not set new data.
                ShopListFragment.setEmptyViewVisible(ShopListFragment.this, false);
                ShopChildFragmentBinding binding = ShopListFragment.getBinding(ShopListFragment.this);
                if (!(binding == null || (smartRefreshLayout = binding.smartRefreshLayout) == null)) {
                    smartRefreshLayout.finishRefresh();
                }
                ShopListResponse shopListResponse = (ShopListResponse) httpBaseResponse;
                // Data replaces the list only for result 1 with a non-empty list. Example: result
                // 1 with three items calls setNewData with those three; result 1 with null data, a
                // null list or no items, or any other result, falls through to the empty layout.
                if (shopListResponse.getResult() == 1) {
                    List<ShopListResponse.DataBean.ShopInfo> list = null;
                    int size = (shopListResponse.getData() == null || (list = shopListResponse.getData().getList()) == null) ? 0 : list.size();
                    if (size > 0) {
                        BaseQuickAdapter adapter = ShopListFragment.getAdapter(ShopListFragment.this);
                        // With no adapter the method returns without showing the empty layout, so
                        // the list stays visible as it was.
                        if (adapter != null) {
                            ShopListResponse.DataBean data = shopListResponse.getData();
                            adapter.setNewData(data.getList());
                            return;
                        }
                        return;
                    }
                }
                ShopListFragment.setEmptyViewVisible(ShopListFragment.this, true);
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Throws NullPointerException when there is no binding, that is before createContentView
        // or after onDestroyView.
        ShopChildFragmentBinding shopChildFragmentBinding = this.binding;
        SmartRefreshLayout smartRefreshLayout = shopChildFragmentBinding != null ? shopChildFragmentBinding.smartRefreshLayout : null;
        if (smartRefreshLayout == null) {
            throw new NullPointerException();
        }
        return smartRefreshLayout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when no arguments are set, so the fragment
        // must come from newInstance, the two-argument constructor, or a system re-creation that
        // kept those arguments.
        this.shopType = requireArguments().getInt("shopType");
        this.source = requireArguments().getInt("source");
        int type = this.shopType;
        // PART_BUBBLES and MSG_BUBBLES share ShopListBubblesAdapter, and a type matching none of
        // the branches falls back to ShopListProfileAdapter, the same as PROFILE. Example: the
        // USER_CARD type picks ShopListUserCardAdapter.
        this.adapter = type == ShopDisplayType.PROFILE.getType() ? new ShopListProfileAdapter(this.shopType, this.shopList) : type == ShopDisplayType.USER_CARD.getType() ? new ShopListUserCardAdapter(this.shopType, this.shopList) : (type == ShopDisplayType.PART_BUBBLES.getType() || type == ShopDisplayType.MSG_BUBBLES.getType()) ? new ShopListBubblesAdapter(this.shopType, this.shopList) : type == ShopDisplayType.PART_PLATE.getType() ? new ShopListPartPlateAdapter(this.shopType, this.shopList) : type == ShopDisplayType.PART_COVER.getType() ? new ShopListPartCoverAdapter(this.shopType, this.shopList) : type == ShopDisplayType.PART_STYLE.getType() ? new ShopListPartStyleAdapter(this.shopType, this.shopList) : new ShopListProfileAdapter(this.shopType, this.shopList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets pending network callbacks see null and skip their view
        // updates.
        this.binding = null;
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final ShopListFragment newInstance(int shopType, int source) {
            return new ShopListFragment(shopType, source);
        }
    }
}
