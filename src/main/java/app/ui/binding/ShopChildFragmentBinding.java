/*
 * Binds a child shop page: a refresh container around a list, plus an empty-state layout with text
 * and a button. The layout is inflated detached and passed to bind, which requires all five views
 * and a FrameLayout root. bind throws a NullPointerException naming the first missing ID. The
 * binding only holds references, so choosing between the list and the empty state is left to
 * callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.club.sv.base.ui.view.smartrefresh.AppRecyclerView;
import com.beltetix.hila.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShopChildFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button emptyBt;

  @NonNull
  public final TextView emptyData;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppRecyclerView shopList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ShopChildFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button emptyBt,
      @NonNull TextView emptyData, @NonNull LinearLayout emptyLayout,
      @NonNull AppRecyclerView shopList, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyBt = emptyBt;
    this.emptyData = emptyData;
    this.emptyLayout = emptyLayout;
    this.shopList = shopList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root. When attachToParent is true, the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.shop_chiild_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopChildFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is assigned before each one so the break path can name
    // it. For example, a layout without smart_refresh_layout fails only after the other four views
    // are found.
    missingId: {
      id = R.id.empty_bt;
      Button emptyBt = rootView.findViewById(id);
      if (emptyBt == null) {
        break missingId;
      }

      id = R.id.empty_data;
      TextView emptyData = rootView.findViewById(id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.shop_list;
      AppRecyclerView shopList = rootView.findViewById(id);
      if (shopList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a FrameLayout.
      return new ShopChildFragmentBinding((FrameLayout) rootView, emptyBt, emptyData, emptyLayout,
          shopList, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
