/*
 * Binds the luck_my_history_fragment layout, a ConstraintLayout root with six required children,
 * including a RecyclerView and a SmartRefreshLayout from the SmartRefresh library. inflate creates
 * the view tree and passes it to bind. bind looks up each child in a fixed order, casts it to its
 * declared class, and returns a binding with every field non-null or throws a NullPointerException
 * naming the first absent id. The fields are final and hold references into that one tree.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.luck.R;

public final class MyHistoryFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView betCoin;

  @NonNull
  public final AppCompatTextView gameWinTotalCoin;

  /**
   * Bound as a plain ProgressBar, so any ProgressBar subclass declared in the layout also casts
   * cleanly.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * Typed as the SmartRefresh library's layout, so the layout file must declare that class, or a
   * subclass, at refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout title;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private MyHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView betCoin, @NonNull AppCompatTextView gameWinTotalCoin,
      @NonNull ProgressBar loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHistory, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.betCoin = betCoin;
    this.gameWinTotalCoin = gameWinTotalCoin;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps layout params from a non-null parent without attaching twice. The
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.luck_my_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHistoryFragmentBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.bet_coin;
      // Cast to AppCompatTextView rather than TextView, so a plain TextView at bet_coin would
      // throw ClassCastException instead of binding.
      AppCompatTextView betCoin = (AppCompatTextView) rootView.findViewById(id);
      if (betCoin == null) {
        break missingId;
      }

      id = R.id.game_win_total_coin;
      AppCompatTextView gameWinTotalCoin = (AppCompatTextView) rootView.findViewById(id);
      if (gameWinTotalCoin == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The cast ties this layout to the SmartRefresh library's class. Replacing it in the layout
      // file means changing the field type too.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = (LinearLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires a ConstraintLayout at
      // the top of the layout.
      return new MyHistoryFragmentBinding((ConstraintLayout) rootView, betCoin, gameWinTotalCoin,
          loading, refreshLayout, rvHistory, title);
    }
    // Only reached through a break, with id at the first view not found. getResourceName expands
    // it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
