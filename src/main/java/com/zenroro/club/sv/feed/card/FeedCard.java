/*
 * Binds one recommended user to a feed tile: avatar, nickname, online dot and one randomly chosen
 * intro line. The intro line is either the intro text, the trade name or up to three skill tags.
 * Tapping the tile logs analytics and opens the user's profile under a tab derived from the item's
 * desc. Tapping the video button runs a slide that hides the follow view and widens the video
 * button to the left. createView caches the child views and the video view's original background.
 * updateViews restores that background and the follow view on every bind, undoing any slide from a
 * previously bound user.
 */
package com.zenroro.club.sv.feed.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenroro.club.sv.base.ui.view.TagTextView;
import com.zenroro.club.sv.bean.RecommendUser;
import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.constants.TabCategory;
import com.zenroro.club.core.TabType;
import com.zenroro.club.sv.feed.card.model.RecommendUserItem;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.RandomUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 各个页签的热门主播
 * 最近，活跃，附近
 */
public class FeedCard extends BaseItemCard<RecommendUserItem> {


    ImageView followView;
    ImageView avatarView;
    TextView nicknameView;
    /**
     * Found in createView and looked up again on each bind in updateViews.
     */
    ImageView videoView;
    /**
     * Set by the slide animation and cleared on each bind, so the background swap happens at
     * most once per bound user.
     */
    boolean hasMoved;
    /**
     * The video view's background as first inflated. It is restored on each bind because the slide
     * animation replaces it.
     */
    private Drawable videoBackground;

    public FeedCard(Context context) {
        super(context);
        context.getResources().getDisplayMetrics();

        hasMoved = false;
    }

    @Override
    protected void updateViews() {
        // Same id as avatarView, looked up again on each bind.
        ImageView imageView = itemView.findViewById(R.id.fragment_feed_item_appface);
        ImageLoader.loadCircleImage(imageView, data.getData().getAppface_webp());

        // Concatenating with an empty string turns a null nickname into the text "null".
        nicknameView.setText(data.getData().getNickname() + "");

        // Candidate intro kinds: 1 is the intro text and is always present. 2 is the trade name,
        // added only when a trade with a non-empty name exists. 3 is the skill tags, added only
        // when the skill list is non-empty.
        List<Integer> section = new ArrayList<Integer>();
        section.add(1);
        if (data.getData().getTrade() != null && !TextUtils.isEmpty(data.getData().getTrade().getName())) {
            section.add(2);
        }
        if(data.getData().getSkill() != null && data.getData().getSkill().size() > 0) {
            section.add(3);
        }
        LinearLayout container = itemView.findViewById(R.id.ll_intro_container);
        // Removes tags from a previous bind, since the card's views are reused.
        container.removeAllViewsInLayout();
        TextView textView = itemView.findViewById(R.id.fragment_feed_item_intro);

        // The returned index must fall inside section for section.get to succeed. For example,
        // with no trade but some skills, section is [1, 3] and the choice is between intro text
        // and tags.
        int randomSection = RandomUtils.randomInt(section.size());

        // Any value other than 1 or 2 reaches default, which handles kind 3.
        switch (section.get(randomSection)) {
            case 1:
                //显示自定义标签
                textView.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                textView.setText(data.getData().getIntro() + "");
                break;
            case 2:
                //显示行业
                textView.setText(data.getData().getTrade().getName() + "");
                textView.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                break;
            default:
                //显示三个技能或性格标签
                textView.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                // Counts the tags added so no more than three are shown.
                int max = 0;
                for (Skill tag: data.getData().getSkill()){
                    if (max >= 3) {
                        break;
                    }
                    TagTextView tagTextView;
                    // Sex 1 shows the skill's girl_name label; any other value shows its name. The
                    // last argument is 0 for the first tag and 8 for each later one.
                    if (data.getData().getSex() == 1) {
                        tagTextView = new TagTextView(context, tag.getGirl_name(), container.getChildCount() > 0 ? 8 : 0);
                    } else {
                        tagTextView = new TagTextView(context, tag.getName(), container.getChildCount() > 0 ? 8 : 0);
                    }
                    container.addView(tagTextView);
                    max++;
                }
                break;
        }


        final View statusView = itemView.findViewById(R.id.fragment_feed_item_online);
        videoView = itemView.findViewById(R.id.fragment_feed_item_video);
        // These resets undo a slide animation from an earlier bind: hasMoved is cleared, the
        // follow view is shown at its origin with full opacity, and the original background
        // returns.
        hasMoved = false;
        followView.setVisibility(View.VISIBLE);
        followView.setTranslationX(0f);
        followView.setAlpha(1f);
        videoView.setBackground(videoBackground);
        // Requests a layout pass so the video view's bounds are recomputed after the slide moved
        // its left edge through layout().
        videoView.requestLayout();
        // The online dot is visible only when online equals 1.
        if (data.getData().getOnline() == 1) {
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }

    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_feed_item, parent, false);
        avatarView = view.findViewById(R.id.fragment_feed_item_appface);
        nicknameView = view.findViewById(R.id.fragment_feed_item_nickname);
        videoView = view.findViewById(R.id.fragment_feed_item_video);
        // Captured once so updateViews can restore it after an animation swaps it.
        videoBackground = videoView.getBackground();
        followView = view.findViewById(R.id.fragment_feed_item_follow);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendUser recommendUser = data.getData();
                TabType type = TabType.RECOMMEND;
                // The event tag always uses RECOMMEND, regardless of the tab computed below.
                Analytics.onEvent("analy_find_check_uinfo", UserLoginInfo.getInstance().getSex() + "_track_" + type.getValue());
                // A desc equal to ALL's name, ignoring case, maps to RECOMMEND. NEARBY's name maps
                // to NEARBY, and any other value maps to RECENT. A null desc throws.
                TabType tab = data.getDesc().equalsIgnoreCase(TabCategory.ALL.getName())
                        ? TabType.RECOMMEND
                        : data.getDesc().equalsIgnoreCase(TabCategory.NEARBY.getName())
                        ? TabType.NEARBY : TabType.RECENT;
                // uid is parsed as an int, so a non-numeric uid throws NumberFormatException.
                Navigator.startUserInfoWithTracking(context, Integer.parseInt(recommendUser.getUid()), recommendUser.getAppface(), tab);
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide hides the follow view as it starts, so later taps return here and the
                // slide runs at most once per bind.
                if (followView.getVisibility() != View.VISIBLE) {
                    return;
                }
                startSlideAnimation();
            }
        });
        return view;
    }

    @Override
    protected void onViewAttached() {

    }

    @Override
    protected void findViews() {

    }


    @Override
    protected void onDataChanged() {

    }

    void startSlideAnimation() {
        // The follow view moves right by 75% of the video view's width while fading to half
        // opacity. For example, a 200 px video view moves it 150 px.
        PropertyValuesHolder tranlenValues = PropertyValuesHolder.ofFloat("translationX", 0, videoView.getWidth() * 0.75f);
        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f);
        ObjectAnimator fadeOutAnimator =
                ObjectAnimator.ofPropertyValuesHolder(followView, tranlenValues, alphaValues);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The follow view becomes GONE as soon as the set starts. That GONE state is what
                // the video click check reads.
                followView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });


        Log.d("TEst", "first:" + followView.getWidth());
        // The left edge is read once so every frame offsets from the same starting point.
        final int left = videoView.getLeft();

        // The video view's left edge moves left by up to a third of the follow view's width, using
        // integer division. For example, a 90 px follow view gives a step of 30, and the
        // background swaps once the value passes 15.
        final int step = followView.getWidth() / 3;
        ValueAnimator animator = ValueAnimator.ofInt(0, step);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer)animation.getAnimatedValue();
                if (val > step / 2 && ! hasMoved ) {
                    hasMoved = true;
                    // Swaps to the fully rounded background past the halfway value. hasMoved makes
                    // this happen once per bind.
                    videoView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rect_corners_50_all));
                }
                // Only the left edge changes, so the view widens leftward by val pixels. Calling
                // layout() directly bypasses the layout params.
                videoView.layout(left - val, videoView.getTop(), videoView.getRight(), videoView.getBottom());

            }
        });
        AnimatorSet fadeOutSet = new AnimatorSet();
        // The set's 300 ms linear timing applies to both child animators.
        fadeOutSet.setDuration(300).setInterpolator(new LinearInterpolator());
        fadeOutSet.playTogether(fadeOutAnimator, animator);
        fadeOutSet.start();
    }

}
