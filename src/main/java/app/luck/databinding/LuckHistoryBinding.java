/*
 * Binds the views of the luck_history_fragment layout under a ConstraintLayout root: two
 * AppCompatTextViews, a ProgressBar, a SmartRefreshLayout, a RecyclerView and a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind resolves the six ids in a fixed
 * order and returns a holder with final fields. If one is absent, it throws NullPointerException
 * naming the first missing id.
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

public final class LuckHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView betCoin;

  @NonNull
  public final AppCompatTextView gameWinTotalCoin;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout titleLayout;

  private LuckHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView betCoin, @NonNull AppCompatTextView gameWinTotalCoin,
      @NonNull ProgressBar loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHistory, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.betCoin = betCoin;
    this.gameWinTotalCoin = gameWinTotalCoin;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LuckHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added to the parent only when
    // attachToParent is true. The parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.luck_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The order bet_coin, game_win_total_coin, loading, refresh_layout, rv_history, title decides
    // which single id the error names.
    missingId: {
      id = R.id.bet_coin;
      // Each found view is cast to its field type. An id on a different widget class, such as a
      // plain TextView where AppCompatTextView is expected, throws ClassCastException.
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
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      // titleLayout is filled from the id title and must be a LinearLayout, unlike the title id in
      // the data and rule layouts, which is bound as a TextView.
      id = R.id.title;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new LuckHistoryBinding((ConstraintLayout) rootView, betCoin, gameWinTotalCoin, loading,
          refreshLayout, rvHistory, titleLayout);
    }
    // getResourceName gives the failed id's full package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
