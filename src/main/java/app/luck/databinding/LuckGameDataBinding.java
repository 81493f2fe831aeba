/*
 * Binds the views of the luck_game_data layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up a SmartRefreshLayout, a RecyclerView and a title TextView
 * by id. bind then either returns a holder with all three or throws, naming the first id it could
 * not find. The fields are final and set once, so each inflated view tree gets its own binding.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.luck.R;

public final class LuckGameDataBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private LuckGameDataBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LuckGameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so a non-null parent still supplies layout
    // params. The root is added to the parent only when asked, and either way the same root
    // reaches bind.
    View root = inflater.inflate(R.layout.luck_game_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckGameDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Ids are checked in a fixed order: refresh_layout, then rv_data, then title. When several are
    // missing, only the first one in that order appears in the error.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new LuckGameDataBinding((FrameLayout) rootView, refreshLayout, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
