/*
 * Collects the views of a ranking layout into final, non-null fields. It has no inflate method:
 * bind works on a root the caller has already inflated, and that root must be a ConstraintLayout.
 * The layout holds three numbered sets of avatar, image, layout, level and name views, plus a
 * title, a bottom image and three coin texts. bind checks the ids in alphabetical order, from
 * pk_rank_avatar_1 to tv_coins2, and throws on the first absent one. Only when all are present
 * does it cast the root and call the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class PkRankBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields ending in 1, 2 or 3 come from ids with the same digit; for example, avatar2 comes from
   * pk_rank_avatar_2 and rankName2 from rank_name_2.
   */
  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final ImageView rankImg1;

  @NonNull
  public final ImageView rankImg2;

  @NonNull
  public final ImageView rankImg3;

  @NonNull
  public final ConstraintLayout rankLayout1;

  @NonNull
  public final ConstraintLayout rankLayout2;

  @NonNull
  public final ConstraintLayout rankLayout3;

  @NonNull
  public final TextView rankLevel1;

  @NonNull
  public final TextView rankLevel2;

  @NonNull
  public final TextView rankLevel3;

  @NonNull
  public final TextView rankName1;

  @NonNull
  public final TextView rankName2;

  @NonNull
  public final TextView rankName3;

  @NonNull
  public final TextView title;

  /**
   * coin3, coins and coins2 are read from tv_coin3, tv_coins and tv_coins2 in that order.
   */
  @NonNull
  public final TextView coin3;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coins2;

  /**
   * Twenty views are passed by position, and most are TextViews, so swapping two same-typed
   * arguments in bind would compile and bind the wrong view. Keep this order matched to the call
   * at the end of bind.
   */
  private PkRankBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar1,
      @NonNull CircleImageView avatar2, @NonNull CircleImageView avatar3,
      @NonNull ImageView bottomImg, @NonNull ImageView rankImg1, @NonNull ImageView rankImg2,
      @NonNull ImageView rankImg3, @NonNull ConstraintLayout rankLayout1,
      @NonNull ConstraintLayout rankLayout2, @NonNull ConstraintLayout rankLayout3,
      @NonNull TextView rankLevel1, @NonNull TextView rankLevel2, @NonNull TextView rankLevel3,
      @NonNull TextView rankName1, @NonNull TextView rankName2, @NonNull TextView rankName3,
      @NonNull TextView title, @NonNull TextView coin3, @NonNull TextView coins,
      @NonNull TextView coins2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.bottomImg = bottomImg;
    this.rankImg1 = rankImg1;
    this.rankImg2 = rankImg2;
    this.rankImg3 = rankImg3;
    this.rankLayout1 = rankLayout1;
    this.rankLayout2 = rankLayout2;
    this.rankLayout3 = rankLayout3;
    this.rankLevel1 = rankLevel1;
    this.rankLevel2 = rankLevel2;
    this.rankLevel3 = rankLevel3;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.title = title;
    this.coin3 = coin3;
    this.coins = coins;
    this.coins2 = coins2;
  }

  /**
   * The root passed in must be a ConstraintLayout because of the cast at the return. It must also
   * contain every id below, since no view here is optional.
   */
  @NonNull
  public static PkRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to the id just tried. The return inside the
    // block runs only if no check breaks.
    missingId: {
      id = R.id.pk_rank_avatar_1;
      CircleImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.pk_rank_avatar_2;
      CircleImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.pk_rank_avatar_3;
      CircleImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.rank_bottom_img;
      ImageView bottomImg = rootView.findViewById(id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.rank_img1;
      ImageView rankImg1 = rootView.findViewById(id);
      if (rankImg1 == null) {
        break missingId;
      }

      id = R.id.rank_img2;
      ImageView rankImg2 = rootView.findViewById(id);
      if (rankImg2 == null) {
        break missingId;
      }

      id = R.id.rank_img3;
      ImageView rankImg3 = rootView.findViewById(id);
      if (rankImg3 == null) {
        break missingId;
      }

      id = R.id.rank_layout1;
      ConstraintLayout rankLayout1 = rootView.findViewById(id);
      if (rankLayout1 == null) {
        break missingId;
      }

      id = R.id.rank_layout2;
      ConstraintLayout rankLayout2 = rootView.findViewById(id);
      if (rankLayout2 == null) {
        break missingId;
      }

      id = R.id.rank_layout3;
      ConstraintLayout rankLayout3 = rootView.findViewById(id);
      if (rankLayout3 == null) {
        break missingId;
      }

      id = R.id.rank_level1;
      TextView rankLevel1 = rootView.findViewById(id);
      if (rankLevel1 == null) {
        break missingId;
      }

      id = R.id.rank_level2;
      TextView rankLevel2 = rootView.findViewById(id);
      if (rankLevel2 == null) {
        break missingId;
      }

      id = R.id.rank_level3;
      TextView rankLevel3 = rootView.findViewById(id);
      if (rankLevel3 == null) {
        break missingId;
      }

      id = R.id.rank_name_1;
      TextView rankName1 = rootView.findViewById(id);
      if (rankName1 == null) {
        break missingId;
      }

      id = R.id.rank_name_2;
      TextView rankName2 = rootView.findViewById(id);
      if (rankName2 == null) {
        break missingId;
      }

      id = R.id.rank_name_3;
      TextView rankName3 = rootView.findViewById(id);
      if (rankName3 == null) {
        break missingId;
      }

      // The title view uses the shared id "title" (the sticker library named it, its R merges into
      // the app's R).
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coin3;
      TextView coin3 = rootView.findViewById(id);
      if (coin3 == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.tv_coins2;
      TextView coins2 = rootView.findViewById(id);
      if (coins2 == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ConstraintLayout but
      // has every child therefore fails with ClassCastException rather than the missing-view
      // message.
      return new PkRankBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3, bottomImg,
          rankImg1, rankImg2, rankImg3, rankLayout1, rankLayout2, rankLayout3, rankLevel1,
          rankLevel2, rankLevel3, rankName1, rankName2, rankName3, title, coin3, coins, coins2);
    }
    // Example: if rank_layout2 and tv_coins are both absent, rank_layout2 is reached first. id
    // then holds R.id.rank_layout2, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
