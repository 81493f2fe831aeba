/*
 * Gives typed access to the four child views of the lucky_dialog_bet_sure layout, whose root must
 * be a FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. Every field is set once in the constructor, so a binding either holds all of its views
 * or is never created.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.luck.R;

public final class BetSureDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView luckBtnClose;

  @NonNull
  public final TextView luckContent;

  @NonNull
  public final TextView luckTitle;

  @NonNull
  public final TextView luckTvOk;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BetSureDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView luckBtnClose,
      @NonNull TextView luckContent, @NonNull TextView luckTitle, @NonNull TextView luckTvOk) {
    this.rootView = rootView;
    this.luckBtnClose = luckBtnClose;
    this.luckContent = luckContent;
    this.luckTitle = luckTitle;
    this.luckTvOk = luckTvOk;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetSureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets a non-null parent supply layout params,
    // while attachToParent alone decides attachment. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.lucky_dialog_bet_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetSureDialogBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.luck_btn_close;
      // The cast throws ClassCastException if the layout declares another class for this id.
      // findViewById also tests the root itself, and otherwise returns the first match in the
      // tree.
      ImageView luckBtnClose = (ImageView) rootView.findViewById(id);
      if (luckBtnClose == null) {
        break missingId;
      }

      id = R.id.luck_content;
      TextView luckContent = (TextView) rootView.findViewById(id);
      if (luckContent == null) {
        break missingId;
      }

      id = R.id.luck_title;
      TextView luckTitle = (TextView) rootView.findViewById(id);
      if (luckTitle == null) {
        break missingId;
      }

      id = R.id.luck_tv_ok;
      TextView luckTvOk = (TextView) rootView.findViewById(id);
      if (luckTvOk == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a FrameLayout, so binding any
      // other root view fails here.
      return new BetSureDialogBinding((FrameLayout) rootView, luckBtnClose, luckContent, luckTitle,
          luckTvOk);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
