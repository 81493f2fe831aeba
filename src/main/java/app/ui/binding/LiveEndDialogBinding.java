/*
 * Binds the sixteen named children of the dialog_live_end layout, whose root must be a
 * FrameLayout, into a holder of typed, final fields. inflate builds the tree from
 * R.layout.dialog_live_end and passes the root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each id in a fixed order, from dialog_live_end_back to
 * webp_pre, and constructs the holder only after all sixteen return a view. The first id that
 * resolves to nothing ends the search and is reported by name in a NullPointerException. A view of
 * an unexpected type fails at its cast instead.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beltetix.hila.R;

public final class LiveEndDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every field here, this is non-null after bind returns, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ImageView dialogLiveEndBack;

  @NonNull
  public final TextView dialogLiveEndFollow;

  @NonNull
  public final TextView dialogLiveEndNickname;

  @NonNull
  public final ImageView dialogLiveEndPhoto;

  @NonNull
  public final TextView dialogLiveEndToP2p;

  /**
   * The Guideline views are bound as required views too, so removing either guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * ivArea, partImgBg and webpPre are cast to SimpleDraweeView, so a plain ImageView under these
   * ids fails the cast in bind.
   */
  @NonNull
  public final SimpleDraweeView ivArea;

  @NonNull
  public final TextView liveUserLevel;

  /**
   * Cast to LinearLayout, so the live_user_menu view must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout liveUserMenu;

  @NonNull
  public final TextView liveUserSex;

  @NonNull
  public final SimpleDraweeView partImgBg;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final SimpleDraweeView webpPre;

  /**
   * Private. The parameter order equals both the field order and the argument order in bind, so
   * each of the sixteen views lands in its same-named field.
   */
  private LiveEndDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogLiveEndBack,
      @NonNull TextView dialogLiveEndFollow, @NonNull TextView dialogLiveEndNickname,
      @NonNull ImageView dialogLiveEndPhoto, @NonNull TextView dialogLiveEndToP2p,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull SimpleDraweeView ivArea, @NonNull TextView liveUserLevel,
      @NonNull LinearLayout liveUserMenu, @NonNull TextView liveUserSex,
      @NonNull SimpleDraweeView partImgBg, @NonNull ConstraintLayout photoLayout,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvArea,
      @NonNull SimpleDraweeView webpPre) {
    this.rootView = rootView;
    this.dialogLiveEndBack = dialogLiveEndBack;
    this.dialogLiveEndFollow = dialogLiveEndFollow;
    this.dialogLiveEndNickname = dialogLiveEndNickname;
    this.dialogLiveEndPhoto = dialogLiveEndPhoto;
    this.dialogLiveEndToP2p = dialogLiveEndToP2p;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivArea = ivArea;
    this.liveUserLevel = liveUserLevel;
    this.liveUserMenu = liveUserMenu;
    this.liveUserSex = liveUserSex;
    this.partImgBg = partImgBg;
    this.photoLayout = photoLayout;
    this.rvRecommend = rvRecommend;
    this.tvArea = tvArea;
    this.webpPre = webpPre;
  }

  /**
   * The parent, if any, is passed to the inflater only to generate the root's layout params.
   * Attaching is done afterwards by addView, which throws when attachToParent is true and parent
   * is null.
   */
  @NonNull
  public static LiveEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEndDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so after a break id is the first missing one. For
    // example, if only rv_recommend is absent, thirteen lookups succeed, the fourteenth breaks,
    // and the message ends with id/rv_recommend.
    missingId: {
      id = R.id.dialog_live_end_back;
      ImageView dialogLiveEndBack = (ImageView) rootView.findViewById(id);
      if (dialogLiveEndBack == null) {
        break missingId;
      }

      id = R.id.dialog_live_end_follow;
      TextView dialogLiveEndFollow = (TextView) rootView.findViewById(id);
      if (dialogLiveEndFollow == null) {
        break missingId;
      }

      id = R.id.dialog_live_end_nickname;
      TextView dialogLiveEndNickname = (TextView) rootView.findViewById(id);
      if (dialogLiveEndNickname == null) {
        break missingId;
      }

      id = R.id.dialog_live_end_photo;
      ImageView dialogLiveEndPhoto = (ImageView) rootView.findViewById(id);
      if (dialogLiveEndPhoto == null) {
        break missingId;
      }

      id = R.id.dialog_live_end_to_p2p;
      TextView dialogLiveEndToP2p = (TextView) rootView.findViewById(id);
      if (dialogLiveEndToP2p == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_area;
      SimpleDraweeView ivArea = (SimpleDraweeView) rootView.findViewById(id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.live_user_level;
      TextView liveUserLevel = (TextView) rootView.findViewById(id);
      if (liveUserLevel == null) {
        break missingId;
      }

      id = R.id.live_user_menu;
      LinearLayout liveUserMenu = (LinearLayout) rootView.findViewById(id);
      if (liveUserMenu == null) {
        break missingId;
      }

      id = R.id.live_user_sex;
      TextView liveUserSex = (TextView) rootView.findViewById(id);
      if (liveUserSex == null) {
        break missingId;
      }

      id = R.id.part_img_bg;
      SimpleDraweeView partImgBg = (SimpleDraweeView) rootView.findViewById(id);
      if (partImgBg == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      ConstraintLayout photoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = (RecyclerView) rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.webp_pre;
      SimpleDraweeView webpPre = (SimpleDraweeView) rootView.findViewById(id);
      if (webpPre == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root of dialog_live_end is a
      // FrameLayout.
      return new LiveEndDialogBinding((FrameLayout) rootView, dialogLiveEndBack, dialogLiveEndFollow,
          dialogLiveEndNickname, dialogLiveEndPhoto, dialogLiveEndToP2p, guideline1, guideline2,
          ivArea, liveUserLevel, liveUserMenu, liveUserSex, partImgBg, photoLayout, rvRecommend,
          tvArea, webpPre);
    }
    // Reached only by a break. getResourceName renders the id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
