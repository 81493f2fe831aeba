/*
 * Binds sixteen child views of the luck_game_history_detail_fragment layout to final fields. They
 * include a ConstraintLayout, a RelativeLayout, three LinearLayouts, an ImageView, a RecyclerView,
 * eight TextViews and two untyped views. inflate creates the layout and passes its root to bind.
 * bind resolves each id in a fixed order and either returns the complete holder or throws
 * NullPointerException for the first id it misses. getRootView returns the LinearLayout root that
 * bind received.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.luck.R;

public final class LuckGameHistoryDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout gameInfo;

  @NonNull
  public final TextView gamePlayingPeople;

  @NonNull
  public final TextView gameTotalCoin;

  @NonNull
  public final TextView gameWinCoin;

  @NonNull
  public final TextView gameWinPeople;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWinInfo;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvGameBout;

  @NonNull
  public final TextView tvGameWinInfo;

  @NonNull
  public final TextView tvHistory;

  /**
   * v1 and v2 are typed only as View, so any widget class declared with those ids can be bound.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView winNum;

  @NonNull
  public final LinearLayout winTitle;

  private LuckGameHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout gameInfo,
      @NonNull TextView gamePlayingPeople, @NonNull TextView gameTotalCoin,
      @NonNull TextView gameWinCoin, @NonNull TextView gameWinPeople,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvWinInfo,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvGameBout,
      @NonNull TextView tvGameWinInfo, @NonNull TextView tvHistory, @NonNull View v1,
      @NonNull View v2, @NonNull TextView winNum, @NonNull LinearLayout winTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.gameInfo = gameInfo;
    this.gamePlayingPeople = gamePlayingPeople;
    this.gameTotalCoin = gameTotalCoin;
    this.gameWinCoin = gameWinCoin;
    this.gameWinPeople = gameWinPeople;
    this.ivBack = ivBack;
    this.rvWinInfo = rvWinInfo;
    this.topLayout = topLayout;
    this.tvGameBout = tvGameBout;
    this.tvGameWinInfo = tvGameWinInfo;
    this.tvHistory = tvHistory;
    this.v1 = v1;
    this.v2 = v2;
    this.winNum = winNum;
    this.winTitle = winTitle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LuckGameHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without adding the
    // root. The manual addView happens only when the caller asks for it, and bind always sees the
    // same root.
    View root = inflater.inflate(R.layout.luck_game_history_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckGameHistoryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run from content_view to win_title in this order. With several ids absent, the error
    // reports only the earliest, for example content_view ahead of rv_win_info.
    missingId: {
      id = R.id.content_view;
      // The cast to the field's type means an id placed on a different widget class throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentView = (ConstraintLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.game_info;
      LinearLayout gameInfo = (LinearLayout) rootView.findViewById(id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_playing_people;
      TextView gamePlayingPeople = (TextView) rootView.findViewById(id);
      if (gamePlayingPeople == null) {
        break missingId;
      }

      id = R.id.game_total_coin;
      TextView gameTotalCoin = (TextView) rootView.findViewById(id);
      if (gameTotalCoin == null) {
        break missingId;
      }

      id = R.id.game_win_coin;
      TextView gameWinCoin = (TextView) rootView.findViewById(id);
      if (gameWinCoin == null) {
        break missingId;
      }

      id = R.id.game_win_people;
      TextView gameWinPeople = (TextView) rootView.findViewById(id);
      if (gameWinPeople == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_win_info;
      RecyclerView rvWinInfo = (RecyclerView) rootView.findViewById(id);
      if (rvWinInfo == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_bout;
      TextView tvGameBout = (TextView) rootView.findViewById(id);
      if (tvGameBout == null) {
        break missingId;
      }

      id = R.id.tv_game_win_info;
      TextView tvGameWinInfo = (TextView) rootView.findViewById(id);
      if (tvGameWinInfo == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      // No cast is applied to v1 and v2, so the only way this step can fail is the id being absent
      // under the root.
      View v1;
      id = R.id.v1;
      v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      View v2;
      id = R.id.v2;
      v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.win_num;
      TextView winNum = (TextView) rootView.findViewById(id);
      if (winNum == null) {
        break missingId;
      }

      id = R.id.win_title;
      LinearLayout winTitle = (LinearLayout) rootView.findViewById(id);
      if (winTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; bind on a root of any other type throws
      // ClassCastException at this cast.
      return new LuckGameHistoryDetailBinding((LinearLayout) rootView, contentView, gameInfo,
          gamePlayingPeople, gameTotalCoin, gameWinCoin, gameWinPeople, ivBack, rvWinInfo,
          topLayout, tvGameBout, tvGameWinInfo, tvHistory, v1, v2, winNum, winTitle);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into a full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
