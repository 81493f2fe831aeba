/*
 * Binds the views of the luck_game_rule layout: three TextViews and a RecyclerView, under a
 * FrameLayout root. inflate creates the layout and passes its root to bind. bind finds each id in
 * a fixed order and returns a holder with final fields, or throws NullPointerException naming the
 * first id it cannot find.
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

import app.luck.R;

public final class LuckGameRuleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ratioTitle;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGameRule;

  private LuckGameRuleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ratioTitle, @NonNull RecyclerView rvRatio,
      @NonNull TextView title, @NonNull TextView tvGameRule) {
    this.rootView = rootView;
    this.ratioTitle = ratioTitle;
    this.rvRatio = rvRatio;
    this.title = title;
    this.tvGameRule = tvGameRule;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LuckGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to the parent only when attachToParent
    // is true, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.luck_game_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckGameRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Ids are tried as ratio_title, rv_ratio, title, tv_game_rule. The error names the first
    // absent one in that order.
    missingId: {
      id = R.id.ratio_title;
      TextView ratioTitle = (TextView) rootView.findViewById(id);
      if (ratioTitle == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = (RecyclerView) rootView.findViewById(id);
      if (rvRatio == null) {
        break missingId;
      }

      // The id title is resolved only inside this root, so other layouts can reuse the same id for
      // a different widget type.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_game_rule;
      TextView tvGameRule = (TextView) rootView.findViewById(id);
      if (tvGameRule == null) {
        break missingId;
      }

      // bind requires a FrameLayout root; another root type throws ClassCastException here.
      return new LuckGameRuleBinding((FrameLayout) rootView, ratioTitle, rvRatio, title,
          tvGameRule);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
