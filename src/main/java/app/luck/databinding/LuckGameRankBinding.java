package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.luck.R;

/**
 * Holds the views of R.layout.luck_game_rank_fragment. rankLayout and rankRecycler are found by
 * R.id.rank and R.id.rv_rank, not by ids matching their names.
 */
public final class LuckGameRankBinding {
  \u0040NonNull
  private final LinearLayout rootView;

  \u0040NonNull
  public final TextView luckRankTitle;

  \u0040NonNull
  public final LinearLayout rankLayout;

  \u0040NonNull
  public final RecyclerView rankRecycler;

  \u0040NonNull
  public final LinearLayout titleLayout;

  private LuckGameRankBinding(\u0040NonNull LinearLayout rootView,
      \u0040NonNull TextView luckRankTitle, \u0040NonNull LinearLayout rankLayout,
      \u0040NonNull RecyclerView rankRecycler, \u0040NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.luckRankTitle = luckRankTitle;
    this.rankLayout = rankLayout;
    this.rankRecycler = rankRecycler;
    this.titleLayout = titleLayout;
  }

  \u0040NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  \u0040NonNull
  public static LuckGameRankBinding inflate(\u0040NonNull LayoutInflater inflater,
      \u0040Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.luck_game_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  \u0040NonNull
  public static LuckGameRankBinding bind(\u0040NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Only the first missing id is reported, and the ids after it are not looked up.
    missingId: {
      id = R.id.luck_rank_title;
      TextView luckRankTitle = (TextView) rootView.findViewById(id);
      if (luckRankTitle == null) {
        break missingId;
      }

      id = R.id.rank;
      LinearLayout rankLayout = (LinearLayout) rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rankRecycler = (RecyclerView) rootView.findViewById(id);
      if (rankRecycler == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LuckGameRankBinding((LinearLayout) rootView, luckRankTitle, rankLayout,
          rankRecycler, titleLayout);
    }
    // id still holds the view that was not found, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
