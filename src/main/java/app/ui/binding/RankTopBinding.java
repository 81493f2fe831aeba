/*
 * Binds a layout holding three parallel sets of views, numbered 1 to 3; each set has an avatar, a
 * tag image, a nickname, a score text and the layouts around them. bind resolves all twenty-four
 * children by id in a fixed order, from the appface views through the userScore views. It throws
 * NullPointerException naming the first id it cannot find. Only after every lookup succeeds is the
 * root cast to ConstraintLayout and the binding built. Fields are grouped by their numeric suffix.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenroro.club.sv.base.ui.view.FontTextView;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class RankTopBinding {
    private final ConstraintLayout rootView;

    /**
     * Each of the three avatars must be the imported circular image view class or a subclass, or
     * bind throws ClassCastException at its lookup.
     */
    public final CircleImageView appface1;

    public final CircleImageView appface2;

    public final CircleImageView appface3;

    /**
     * ivUserTag1 to ivUserTag3 are plain ImageViews found under iv_user_tag1 to iv_user_tag3; the
     * underscore ids and the camelCase fields differ, so match them by digit.
     */
    public final ImageView ivUserTag1;

    public final ImageView ivUserTag2;

    public final ImageView ivUserTag3;

    /**
     * nickName1 to nickName3 come from nick_name1 to nick_name3, one per numbered set.
     */
    public final TextView nickName1;

    public final TextView nickName2;

    public final TextView nickName3;

    /**
     * rank1 to rank3 are ConstraintLayouts, while rankLayout1 to rankLayout3 are FrameLayouts
     * under separate ids; the similar names do not make them the same view.
     */
    public final ConstraintLayout rank1;

    public final ConstraintLayout rank2;

    public final ConstraintLayout rank3;

    public final FrameLayout rankLayout1;

    public final FrameLayout rankLayout2;

    public final FrameLayout rankLayout3;

    /**
     * score1 to score3 are FontTextViews, distinct from the userScore1 to userScore3
     * LinearLayouts, which are looked up under their own ids.
     */
    public final FontTextView score1;

    public final FontTextView score2;

    public final FontTextView score3;

    /**
     * userInfoN and rankN are both ConstraintLayouts, so an id swapped between them still passes
     * the type check; only the layout ids keep them apart.
     */
    public final ConstraintLayout userInfo1;

    public final ConstraintLayout userInfo2;

    public final ConstraintLayout userInfo3;

    public final LinearLayout userScore1;

    public final LinearLayout userScore2;

    public final LinearLayout userScore3;

    /**
     * Private, with twenty-five parameters, many of the same type; the order must mirror the call
     * in bind, because swapping nickName2 and nickName3, for example, would compile and silently
     * bind the wrong views.
     */
    private RankTopBinding(ConstraintLayout rootView, CircleImageView appface1,
                           CircleImageView appface2, CircleImageView appface3,
                           ImageView ivUserTag1, ImageView ivUserTag2,
                           ImageView ivUserTag3, TextView nickName1,
                           TextView nickName2, TextView nickName3,
                           ConstraintLayout rank1, ConstraintLayout rank2,
                           ConstraintLayout rank3, FrameLayout rankLayout1,
                           FrameLayout rankLayout2, FrameLayout rankLayout3,
                           FontTextView score1, FontTextView score2,
                           FontTextView score3, ConstraintLayout userInfo1,
                           ConstraintLayout userInfo2, ConstraintLayout userInfo3,
                           LinearLayout userScore1, LinearLayout userScore2,
                           LinearLayout userScore3) {
        this.rootView = rootView;
        this.appface1 = appface1;
        this.appface2 = appface2;
        this.appface3 = appface3;
        this.ivUserTag1 = ivUserTag1;
        this.ivUserTag2 = ivUserTag2;
        this.ivUserTag3 = ivUserTag3;
        this.nickName1 = nickName1;
        this.nickName2 = nickName2;
        this.nickName3 = nickName3;
        this.rank1 = rank1;
        this.rank2 = rank2;
        this.rank3 = rank3;
        this.rankLayout1 = rankLayout1;
        this.rankLayout2 = rankLayout2;
        this.rankLayout3 = rankLayout3;
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;
        this.userInfo1 = userInfo1;
        this.userInfo2 = userInfo2;
        this.userInfo3 = userInfo3;
        this.userScore1 = userScore1;
        this.userScore2 = userScore2;
        this.userScore3 = userScore3;
    }

    /**
     * Walks the ids group by group, each group in 1, 2, 3 order; with both appface3 and
     * iv_user_tag1 absent, the message names appface3 because it is checked first.
     */
    public static RankTopBinding bind(View rootView) {
        int id;
        missingId: {
            // findViewById searches nested children too, so each numbered view may sit inside its
            // own container at any depth; if an id appears twice in the tree, only the first match
            // found is returned.
            CircleImageView appface1 = rootView.findViewById(R.id.appface1);
            if (appface1 == null) {
                id = R.id.appface1;
                break missingId;
            }

            CircleImageView appface2 = rootView.findViewById(R.id.appface2);
            if (appface2 == null) {
                id = R.id.appface2;
                break missingId;
            }

            CircleImageView appface3 = rootView.findViewById(R.id.appface3);
            if (appface3 == null) {
                id = R.id.appface3;
                break missingId;
            }

            ImageView ivUserTag1 = rootView.findViewById(R.id.iv_user_tag1);
            if (ivUserTag1 == null) {
                id = R.id.iv_user_tag1;
                break missingId;
            }

            ImageView ivUserTag2 = rootView.findViewById(R.id.iv_user_tag2);
            if (ivUserTag2 == null) {
                id = R.id.iv_user_tag2;
                break missingId;
            }

            ImageView ivUserTag3 = rootView.findViewById(R.id.iv_user_tag3);
            if (ivUserTag3 == null) {
                id = R.id.iv_user_tag3;
                break missingId;
            }

            TextView nickName1 = rootView.findViewById(R.id.nick_name1);
            if (nickName1 == null) {
                id = R.id.nick_name1;
                break missingId;
            }

            TextView nickName2 = rootView.findViewById(R.id.nick_name2);
            if (nickName2 == null) {
                id = R.id.nick_name2;
                break missingId;
            }

            TextView nickName3 = rootView.findViewById(R.id.nick_name3);
            if (nickName3 == null) {
                id = R.id.nick_name3;
                break missingId;
            }

            ConstraintLayout rank1 = rootView.findViewById(R.id.rank1);
            if (rank1 == null) {
                id = R.id.rank1;
                break missingId;
            }

            ConstraintLayout rank2 = rootView.findViewById(R.id.rank2);
            if (rank2 == null) {
                id = R.id.rank2;
                break missingId;
            }

            ConstraintLayout rank3 = rootView.findViewById(R.id.rank3);
            if (rank3 == null) {
                id = R.id.rank3;
                break missingId;
            }

            FrameLayout rankLayout1 = rootView.findViewById(R.id.rank_layout1);
            if (rankLayout1 == null) {
                id = R.id.rank_layout1;
                break missingId;
            }

            FrameLayout rankLayout2 = rootView.findViewById(R.id.rank_layout2);
            if (rankLayout2 == null) {
                id = R.id.rank_layout2;
                break missingId;
            }

            FrameLayout rankLayout3 = rootView.findViewById(R.id.rank_layout3);
            if (rankLayout3 == null) {
                id = R.id.rank_layout3;
                break missingId;
            }

            FontTextView score1 = rootView.findViewById(R.id.score1);
            if (score1 == null) {
                id = R.id.score1;
                break missingId;
            }

            FontTextView score2 = rootView.findViewById(R.id.score2);
            if (score2 == null) {
                id = R.id.score2;
                break missingId;
            }

            FontTextView score3 = rootView.findViewById(R.id.score3);
            if (score3 == null) {
                id = R.id.score3;
                break missingId;
            }

            ConstraintLayout userInfo1 = rootView.findViewById(R.id.user_info1);
            if (userInfo1 == null) {
                id = R.id.user_info1;
                break missingId;
            }

            ConstraintLayout userInfo2 = rootView.findViewById(R.id.user_info2);
            if (userInfo2 == null) {
                id = R.id.user_info2;
                break missingId;
            }

            ConstraintLayout userInfo3 = rootView.findViewById(R.id.user_info3);
            if (userInfo3 == null) {
                id = R.id.user_info3;
                break missingId;
            }

            LinearLayout userScore1 = rootView.findViewById(R.id.user_score1);
            if (userScore1 == null) {
                id = R.id.user_score1;
                break missingId;
            }

            LinearLayout userScore2 = rootView.findViewById(R.id.user_score2);
            if (userScore2 == null) {
                id = R.id.user_score2;
                break missingId;
            }

            LinearLayout userScore3 = rootView.findViewById(R.id.user_score3);
            if (userScore3 == null) {
                id = R.id.user_score3;
                break missingId;
            }

            // Reached only after all twenty-four checks pass; the root cast comes last, so a wrong
            // root type is reported as ClassCastException rather than as a missing id.
            return new RankTopBinding((ConstraintLayout) rootView, appface1, appface2, appface3,
                    ivUserTag1, ivUserTag2, ivUserTag3, nickName1, nickName2, nickName3, rank1, rank2,
                    rank3, rankLayout1, rankLayout2, rankLayout3, score1, score2, score3, userInfo1,
                    userInfo2, userInfo3, userScore1, userScore2, userScore3);
        }
        // Turns the failing numeric id into its full resource name, qualified by package and type;
        // a missing user_score2 yields a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
