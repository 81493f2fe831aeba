/*
 * Binds the views of the luck_game_rank_fragment layout: a title TextView, two LinearLayouts and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind looks up the four ids
 * in a fixed order and returns a holder with final fields, or throws NullPointerException naming
 * the first missing id. getRootView returns the LinearLayout root that bind received.
 */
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

public final class LuckGameRankBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView luckRankTitle;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final RecyclerView rankRecycler;

  @NonNull
  public final LinearLayout titleLayout;

  private LuckGameRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView luckRankTitle, @NonNull LinearLayout rankLayout,
      @NonNull RecyclerView rankRecycler, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.luckRankTitle = luckRankTitle;
    this.rankLayout = rankLayout;
    this.rankRecycler = rankRecycler;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LuckGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand: the inflater never attaches, and the root is added to the
    // parent only when the flag is true.
    View root = inflater.inflate(R.layout.luck_game_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckGameRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The order luck_rank_title, rank, rv_rank, title_layout decides which id the error names when
    // more than one is missing.
    missingId: {
      id = R.id.luck_rank_title;
      TextView luckRankTitle = (TextView) rootView.findViewById(id);
      if (luckRankTitle == null) {
        break missingId;
      }

      // rankLayout comes from the id rank and rankRecycler from rv_rank, so field names and ids
      // differ here.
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

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LuckGameRankBinding((LinearLayout) rootView, luckRankTitle, rankLayout,
          rankRecycler, titleLayout);
    }
    // getResourceName gives the failed id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
