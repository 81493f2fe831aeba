/*
 * Binds the luck_samll_game layout, a ConstraintLayout root with eight required children, to typed
 * final fields. inflate creates the tree and passes it to bind. bind looks up each child in a
 * fixed order, casts it, and either returns a complete binding or throws a NullPointerException
 * naming the first absent id. Three of the children use the project's LuckCustomFontTextView
 * class, so the layout must declare that class at num_1, num_2 and num_3.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mz.luckygame.view.LuckCustomFontTextView;

import app.luck.R;

public final class SmallGameBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gameResultView;

  @NonNull
  public final ImageView ivClose;

  /**
   * num1, num2 and num3 are bound from num_1, num_2 and num_3 respectively and share one custom
   * text view class.
   */
  @NonNull
  public final LuckCustomFontTextView num1;

  @NonNull
  public final LuckCustomFontTextView num2;

  @NonNull
  public final LuckCustomFontTextView num3;

  /**
   * Filled by looking up R.id.root_view, not from the root argument. Because findViewById also
   * tests the view it is called on, this is the root itself if the root carries that id, and
   * otherwise a descendant.
   */
  @NonNull
  public final ConstraintLayout rootView2;

  @NonNull
  public final TextView tvBeting;

  @NonNull
  public final AppCompatTextView tvResultTip;

  /**
   * Private, so instances exist only after bind has checked all nine arguments for null. Three
   * arguments share LuckCustomFontTextView, so their order must match the call in bind exactly.
   */
  private SmallGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gameResultView, @NonNull ImageView ivClose,
      @NonNull LuckCustomFontTextView num1, @NonNull LuckCustomFontTextView num2,
      @NonNull LuckCustomFontTextView num3, @NonNull ConstraintLayout rootView2,
      @NonNull TextView tvBeting, @NonNull AppCompatTextView tvResultTip) {
    this.rootView = rootView;
    this.gameResultView = gameResultView;
    this.ivClose = ivClose;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.rootView2 = rootView2;
    this.tvBeting = tvBeting;
    this.tvResultTip = tvResultTip;
  }

  @NonNull
  public static SmallGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps layout params from a non-null parent while attachToParent alone decides
    // attachment. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.luck_samll_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallGameBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.game_result_view;
      LinearLayout gameResultView = (LinearLayout) rootView.findViewById(id);
      if (gameResultView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.num_1;
      // The cast throws ClassCastException if num_1 is declared as an ordinary TextView, since the
      // field needs the custom subclass.
      LuckCustomFontTextView num1 = (LuckCustomFontTextView) rootView.findViewById(id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num_2;
      LuckCustomFontTextView num2 = (LuckCustomFontTextView) rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num_3;
      LuckCustomFontTextView num3 = (LuckCustomFontTextView) rootView.findViewById(id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Unlike container in other bindings, this field comes from an id lookup, so a layout
      // without root_view fails here even though the root exists.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_beting;
      TextView tvBeting = (TextView) rootView.findViewById(id);
      if (tvBeting == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      // Cast to AppCompatTextView, so a plain TextView at tv_result_tip would not bind.
      AppCompatTextView tvResultTip = (AppCompatTextView) rootView.findViewById(id);
      if (tvResultTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast requires a ConstraintLayout as
      // the layout's top-level element.
      return new SmallGameBinding((ConstraintLayout) rootView, gameResultView, ivClose, num1, num2,
          num3, rootView2, tvBeting, tvResultTip);
    }
    // Reached only through a break, so id holds the first id not found, which getResourceName
    // expands into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
