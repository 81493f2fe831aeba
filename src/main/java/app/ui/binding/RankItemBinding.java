/*
 * Wraps an inflated rank row and exposes its seven required children, found once by bind. bind
 * checks ids in order and throws NullPointerException naming the first one absent. Only a fully
 * resolved tree yields an instance, whose root is kept privately as a ConstraintLayout. The caller
 * supplies a view that is already inflated and keeps its own reference to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.base.ui.view.FontTextView;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class RankItemBinding {
    private final ConstraintLayout rootView;

    public final TextView itemLevel;

    /**
     * Typed as a circular image view class from an imported UI kit; the view under iv_appface must
     * be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    public final CircleImageView ivAppface;

    public final ImageView ivHonor;

    public final FontTextView myRankNum;

    public final TextView nickName;

    public final FontTextView userScore;

    /**
     * Typed as SimpleDraweeView, so the webp_pre view in the layout must be that class or a
     * subclass.
     */
    public final SimpleDraweeView webpPre;

    private RankItemBinding(ConstraintLayout rootView, TextView itemLevel,
                            CircleImageView ivAppface, ImageView ivHonor,
                            FontTextView myRankNum, TextView nickName,
                            FontTextView userScore, SimpleDraweeView webpPre) {
        this.rootView = rootView;
        this.itemLevel = itemLevel;
        this.ivAppface = ivAppface;
        this.ivHonor = ivHonor;
        this.myRankNum = myRankNum;
        this.nickName = nickName;
        this.userScore = userScore;
        this.webpPre = webpPre;
    }

    /**
     * Ids are checked in field order; a row missing both my_rank_num and user_score reports
     * my_rank_num and stops, so adding it may reveal the next missing id on the following run.
     */
    public static RankItemBinding bind(View rootView) {
        int id;
        missingId: {
            TextView itemLevel = rootView.findViewById(R.id.item_level);
            if (itemLevel == null) {
                id = R.id.item_level;
                break missingId;
            }

            CircleImageView ivAppface = rootView.findViewById(R.id.iv_appface);
            if (ivAppface == null) {
                id = R.id.iv_appface;
                break missingId;
            }

            ImageView ivHonor = rootView.findViewById(R.id.iv_honor);
            if (ivHonor == null) {
                id = R.id.iv_honor;
                break missingId;
            }

            FontTextView myRankNum = rootView.findViewById(R.id.my_rank_num);
            if (myRankNum == null) {
                id = R.id.my_rank_num;
                break missingId;
            }

            TextView nickName = rootView.findViewById(R.id.nick_name);
            if (nickName == null) {
                id = R.id.nick_name;
                break missingId;
            }

            FontTextView userScore = rootView.findViewById(R.id.user_score);
            if (userScore == null) {
                id = R.id.user_score;
                break missingId;
            }

            SimpleDraweeView webpPre = rootView.findViewById(R.id.webp_pre);
            if (webpPre == null) {
                id = R.id.webp_pre;
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout is only noticed
            // after all seven children are found.
            return new RankItemBinding((ConstraintLayout) rootView, itemLevel, ivAppface, ivHonor,
                    myRankNum, nickName, userScore, webpPre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
