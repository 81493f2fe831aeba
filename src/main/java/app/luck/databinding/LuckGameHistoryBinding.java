/*
 * Binds the views of the luck_game_history_fragment layout to final fields: a content FrameLayout,
 * three LinearLayouts, two ImageViews and two TextViews. inflate creates the layout and passes its
 * root to bind. bind resolves the eight ids in a fixed order and stops at the first one it cannot
 * find. A full lookup returns a holder whose getRootView gives back the same root. A failed one
 * throws NullPointerException naming that id, so a holder never carries a null field.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.luck.R;

public final class LuckGameHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMyHistory;

  @NonNull
  public final LinearLayout myHistory;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMyHistory;

  private LuckGameHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout historyLayout,
      @NonNull ImageView ivHistory, @NonNull ImageView ivMyHistory,
      @NonNull LinearLayout myHistory, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvHistory, @NonNull TextView tvMyHistory) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.historyLayout = historyLayout;
    this.ivHistory = ivHistory;
    this.ivMyHistory = ivMyHistory;
    this.myHistory = myHistory;
    this.titleLayout = titleLayout;
    this.tvHistory = tvHistory;
    this.tvMyHistory = tvMyHistory;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LuckGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so a non-null parent only supplies layout params. The
    // root is added to the parent afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.luck_game_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckGameHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Because ids are tried from content_layout through tv_my_history in this order, an error
    // names only the earliest missing id, even if later ones are absent too.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // historyLayout is filled from the id history and myHistory from my_history, so the field
      // names do not always match the ids.
      id = R.id.history;
      LinearLayout historyLayout = (LinearLayout) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.iv_history;
      // Each lookup casts to the declared type. An id that exists on a different widget class
      // throws ClassCastException instead of reaching the missing-view path.
      ImageView ivHistory = (ImageView) rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_my_history;
      ImageView ivMyHistory = (ImageView) rootView.findViewById(id);
      if (ivMyHistory == null) {
        break missingId;
      }

      id = R.id.my_history;
      LinearLayout myHistory = (LinearLayout) rootView.findViewById(id);
      if (myHistory == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_my_history;
      TextView tvMyHistory = (TextView) rootView.findViewById(id);
      if (tvMyHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException on a root of any
      // other type.
      return new LuckGameHistoryBinding((LinearLayout) rootView, contentLayout, historyLayout,
          ivHistory, ivMyHistory, myHistory, titleLayout, tvHistory, tvMyHistory);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry. For
    // example, a missing tv_history shows as that id's full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
