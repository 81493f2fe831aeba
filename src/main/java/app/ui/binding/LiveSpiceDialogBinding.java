/*
 * Exposes the fourteen named views of the dialog_live_spice layout, whose root must be a
 * FrameLayout, as typed, final fields. inflate builds the tree from R.layout.dialog_live_spice
 * without attaching it, adds it to the parent if asked, and passes it to bind. bind resolves each
 * id in a fixed order from dialog_gift_coin_btn to textView3, and the holder exists only after all
 * fourteen resolve. The first missing id ends the search and is reported by name in a
 * NullPointerException. getRoot returns the same root view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.club.sv.base.ui.view.PagePointNew;
import com.beltetix.hila.R;

public final class LiveSpiceDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * dialog_gift_coin_btn and dialog_gift_score_btn are cast to LinearLayout, not Button, so the
   * layout must declare them as LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout dialogGiftCoinBtn;

  @NonNull
  public final TextView dialogGiftCoinNum;

  @NonNull
  public final LinearLayout dialogGiftContainer;

  @NonNull
  public final TextView dialogGiftNum;

  @NonNull
  public final LinearLayout dialogGiftNumLayout;

  @NonNull
  public final TextView dialogGiftNumTitle;

  /**
   * Cast directly from dialog_gift_point, so any other view type under that id fails the cast in
   * bind.
   */
  @NonNull
  public final PagePointNew dialogGiftPoint;

  @NonNull
  public final LinearLayout dialogGiftScoreBtn;

  @NonNull
  public final TextView dialogGiftScoreNum;

  @NonNull
  public final ViewPager dialogGiftViewpager;

  /**
   * Bound from the id imageView4, just as textView3 is bound from textView3. Both are required
   * like every other view here.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout lvGift;

  /**
   * Bound from rv_gift_onwer_list and cast to RecyclerView.
   */
  @NonNull
  public final RecyclerView rvGiftOnwerList;

  @NonNull
  public final TextView textView3;

  /**
   * The parameter order matches both the field order and the argument order in bind.
   */
  private LiveSpiceDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogGiftCoinBtn, @NonNull TextView dialogGiftCoinNum,
      @NonNull LinearLayout dialogGiftContainer, @NonNull TextView dialogGiftNum,
      @NonNull LinearLayout dialogGiftNumLayout, @NonNull TextView dialogGiftNumTitle,
      @NonNull PagePointNew dialogGiftPoint, @NonNull LinearLayout dialogGiftScoreBtn,
      @NonNull TextView dialogGiftScoreNum, @NonNull ViewPager dialogGiftViewpager,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout lvGift,
      @NonNull RecyclerView rvGiftOnwerList, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.dialogGiftCoinBtn = dialogGiftCoinBtn;
    this.dialogGiftCoinNum = dialogGiftCoinNum;
    this.dialogGiftContainer = dialogGiftContainer;
    this.dialogGiftNum = dialogGiftNum;
    this.dialogGiftNumLayout = dialogGiftNumLayout;
    this.dialogGiftNumTitle = dialogGiftNumTitle;
    this.dialogGiftPoint = dialogGiftPoint;
    this.dialogGiftScoreBtn = dialogGiftScoreBtn;
    this.dialogGiftScoreNum = dialogGiftScoreNum;
    this.dialogGiftViewpager = dialogGiftViewpager;
    this.imageView4 = imageView4;
    this.lvGift = lvGift;
    this.rvGiftOnwerList = rvGiftOnwerList;
    this.textView3 = textView3;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params. addView then
   * attaches the root when requested, and a null parent with attachToParent true throws there.
   */
  @NonNull
  public static LiveSpiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_spice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSpiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it on the missing view. For example,
    // if dialog_gift_point and lv_gift are both absent, six lookups succeed, the seventh breaks,
    // and only dialog_gift_point is reported.
    missingId: {
      id = R.id.dialog_gift_coin_btn;
      LinearLayout dialogGiftCoinBtn = (LinearLayout) rootView.findViewById(id);
      if (dialogGiftCoinBtn == null) {
        break missingId;
      }

      id = R.id.dialog_gift_coin_num;
      TextView dialogGiftCoinNum = (TextView) rootView.findViewById(id);
      if (dialogGiftCoinNum == null) {
        break missingId;
      }

      id = R.id.dialog_gift_container;
      LinearLayout dialogGiftContainer = (LinearLayout) rootView.findViewById(id);
      if (dialogGiftContainer == null) {
        break missingId;
      }

      id = R.id.dialog_gift_num;
      TextView dialogGiftNum = (TextView) rootView.findViewById(id);
      if (dialogGiftNum == null) {
        break missingId;
      }

      id = R.id.dialog_gift_num_layout;
      LinearLayout dialogGiftNumLayout = (LinearLayout) rootView.findViewById(id);
      if (dialogGiftNumLayout == null) {
        break missingId;
      }

      id = R.id.dialog_gift_num_title;
      TextView dialogGiftNumTitle = (TextView) rootView.findViewById(id);
      if (dialogGiftNumTitle == null) {
        break missingId;
      }

      id = R.id.dialog_gift_point;
      PagePointNew dialogGiftPoint = (PagePointNew) rootView.findViewById(id);
      if (dialogGiftPoint == null) {
        break missingId;
      }

      id = R.id.dialog_gift_score_btn;
      LinearLayout dialogGiftScoreBtn = (LinearLayout) rootView.findViewById(id);
      if (dialogGiftScoreBtn == null) {
        break missingId;
      }

      id = R.id.dialog_gift_score_num;
      TextView dialogGiftScoreNum = (TextView) rootView.findViewById(id);
      if (dialogGiftScoreNum == null) {
        break missingId;
      }

      id = R.id.dialog_gift_viewpager;
      ViewPager dialogGiftViewpager = (ViewPager) rootView.findViewById(id);
      if (dialogGiftViewpager == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lv_gift;
      ConstraintLayout lvGift = (ConstraintLayout) rootView.findViewById(id);
      if (lvGift == null) {
        break missingId;
      }

      id = R.id.rv_gift_onwer_list;
      RecyclerView rvGiftOnwerList = (RecyclerView) rootView.findViewById(id);
      if (rvGiftOnwerList == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the dialog_live_spice root is a
      // FrameLayout. The argument order follows the constructor.
      return new LiveSpiceDialogBinding((FrameLayout) rootView, dialogGiftCoinBtn, dialogGiftCoinNum,
          dialogGiftContainer, dialogGiftNum, dialogGiftNumLayout, dialogGiftNumTitle,
          dialogGiftPoint, dialogGiftScoreBtn, dialogGiftScoreNum, dialogGiftViewpager, imageView4,
          lvGift, rvGiftOnwerList, textView3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
