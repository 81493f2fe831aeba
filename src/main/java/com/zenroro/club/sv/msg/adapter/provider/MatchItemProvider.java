/*
 * Binds the match entry row and, when the row has two or more match tags, cycles their icons and
 * labels through two stacked photo views. One provider instance serves every match row, so the
 * view and animator fields always refer to the row bound last. Each cycle grows one photo from
 * nothing, pulses it, shrinks it away, and then grows the other photo, which advanceTag has
 * preloaded with the next icon. An attach-state listener pauses the cycle when the row leaves the
 * window and restarts it when the row returns.
 */
package com.zenroro.club.sv.msg.adapter.provider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.MsgTopUser;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class MatchItemProvider extends BaseItemProvider<MsgTopUser, BaseViewHolder> {

    /**
     * Index of the tag whose label is shown; it advances with wrap-around each time a pulse
     * finishes.
     */
    private int tagIndex;
    private List<MsgTopUser.MsgMatchTag> tags;
    private SimpleDraweeView photoView;
    private SimpleDraweeView photoView2;
    private TextView tagView;
    private TextView subTextView;

    private ObjectAnimator enterAnimator;
    private ObjectAnimator exitAnimator;
    private ObjectAnimator scaleAnimator;

    private boolean switching;
    /**
     * Decides which photo is hidden: when false, photoView is on screen and photoView2 receives
     * the next icon. Each finished shrink flips it.
     */
    private boolean showingFirst;
    /**
     * Set while the row is detached; advanceTag checks it so the chain stops at its next step.
     */
    private boolean paused;

    /**
     * Pulse: the scale dips to 0.82 and returns to 1.
     */
    private PropertyValuesHolder vhX = PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.82F, 1.0F);
    private PropertyValuesHolder vhY = PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.82F, 1.0F);
    /**
     * Shrink from full size to nothing.
     */
    private PropertyValuesHolder stayX = PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0F);
    private PropertyValuesHolder stayY = PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0F);
    /**
     * Grow from nothing to full size.
     */
    private PropertyValuesHolder vvX = PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F);
    private PropertyValuesHolder vvY = PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F);

    /**
     * Setting the animators to null makes the next advanceTag build fresh ones and restart the
     * chain with a grow on photoView. That matches the scales restored here: photoView at full
     * size and photoView2 hidden.
     */
    private synchronized void resetAnimation() {
        if (enterAnimator != null) {
            if (enterAnimator.isRunning()) {
                enterAnimator.cancel();
            }
            enterAnimator = null;
        }

        if (exitAnimator != null) {
            if (exitAnimator.isRunning()) {
                exitAnimator.cancel();
            }
            exitAnimator = null;
        }

        if (scaleAnimator != null) {
            if (scaleAnimator.isRunning()) {
                scaleAnimator.cancel();
            }
            scaleAnimator = null;
        }

        showingFirst = false;
        if (photoView != null) {
            photoView.setScaleX(1.0F);
            photoView.setScaleY(1.0F);
        }

        if (photoView2 != null) {
            photoView2.setScaleX(0.0F);
            photoView2.setScaleY(0.0F);
        }
    }


    // Loads the next tag icon into the hidden view and chains pulse, shrink and grow animations between the two photos.
    private synchronized void advanceTag() {
        // A paused row resets instead of advancing; because the shrink listener calls this method,
        // a pause ends the loop here, since scaleAnimator is null afterwards.
        if (paused) {
            resetAnimation();
            return;
        }

        if (switching) {
            return;
        }

        switching = true;
        // iconIndex is the tag after the current one, wrapping to 0; with 3 tags and tagIndex 2 it
        // becomes 0.
        int iconIndex = tagIndex + 1;
        if (iconIndex >= tags.size()) {
            iconIndex = 0;
        }

        // The hidden photo gets the next icon now so it is ready after the current one shrinks;
        // the photo about to grow already holds the current tag's icon.
        SimpleDraweeView targetIcon = showingFirst ? photoView : photoView2;
        ImageLoader.loadCircleImage(targetIcon, tags.get(iconIndex).getIcon());
        // Both photos drop to zero scale; only the grow animation brings one back.
        photoView.setScaleX(0.0F);
        photoView.setScaleY(0.0F);
        photoView2.setScaleX(0.0F);
        photoView2.setScaleY(0.0F);
        // The label comes from the current tag, matching the photo that is about to grow.
        String text = tags.get(tagIndex).getTag();
        if (!TextUtils.isEmpty(text)) {
            tagView.setText(text);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }

        // Animators are built once and reused until resetAnimation drops them; their listeners
        // form the loop grow, pulse, shrink, advanceTag, grow.
        if (enterAnimator == null) {
            enterAnimator = new ObjectAnimator();
            enterAnimator.setValues(vhX, vhY);
            enterAnimator.setDuration(1200L);
            // Two repeats make the pulse play three times, 3600 ms in all, before the end listener
            // runs.
            enterAnimator.setRepeatCount(2);
            enterAnimator.setInterpolator(new LinearInterpolator());
            enterAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Advancing here makes tagIndex equal the icon just preloaded into the hidden
                    // photo.
                    if (tags != null) {
                        tagIndex++;
                        if (tagIndex >= tags.size()) {
                            tagIndex = 0;
                        }
                    }
                    if (exitAnimator != null) {
                        // The shrink targets the photo that was pulsing, chosen by the
                        // not-yet-flipped showingFirst.
                        exitAnimator.setTarget((!showingFirst) ? photoView : photoView2);
                        exitAnimator.start();
                    }
                }
            });
        }

        if (exitAnimator == null) {
            exitAnimator = new ObjectAnimator();
            exitAnimator.setValues(stayX, stayY);
            exitAnimator.setDuration(350);
            exitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Flipping before advanceTag makes it preload into the photo that just shrank,
                    // while the grow below targets the other photo.
                    showingFirst = !showingFirst;
                    advanceTag();
                    if (scaleAnimator != null) {
                        scaleAnimator.setTarget((!showingFirst) ? photoView : photoView2);
                        scaleAnimator.start();
                    }
                }
            });
        }

        if (scaleAnimator == null) {
            scaleAnimator = new ObjectAnimator();
            scaleAnimator.setValues(vvX, vvY);
            scaleAnimator.setDuration(350L);
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (enterAnimator != null) {
                        enterAnimator.setTarget((!showingFirst) ? photoView : photoView2);
                        enterAnimator.start();
                    }
                }
            });
            // The first grow starts only when the chain is freshly built, always on photoView,
            // which convert or setPaused has just loaded with the current tag's icon.
            scaleAnimator.setTarget(photoView);
            scaleAnimator.start();
        }
        switching = false;
    }


    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.msg_top_match_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MsgTopUser item, int position) {
        // These fields are overwritten on every bind; resetAnimation runs after they are stored,
        // so the animators are dropped and the new row's photos get the starting scales.
        photoView = (SimpleDraweeView) helper.getView(R.id.msg_top_item_photo);
        photoView2 = (SimpleDraweeView) helper.getView(R.id.msg_top_item_photo2);
        resetAnimation();
        subTextView = helper.getView(R.id.sub_txt);
        tagView = helper.getView(R.id.msg_top_item_tag);

        helper.setText(R.id.msg_top_item_nickname, item.getTitle());
        // Sex value 1 gets the match_girl text; any other value gets match_boy.
        if (UserLoginInfo.getInstance().getSex() == 1) {
            subTextView.setText(R.string.match_girl);
        } else {
            subTextView.setText(R.string.match_boy);
        }

        // 如果匹配标签可用, 则使用带匹配标签的信息
        tags = item.getList();
        // Two or more tags start the cycle at a random tag, exactly one tag is shown without
        // animation, and no tags fall back to the row's own icon and tag.
        if (tags != null && tags.size() > 0) {
            if (tags.size() > 1) {
                tagIndex = (new Random()).nextInt(tags.size());
                if (tags.get(tagIndex) != null) {
                    ImageLoader.loadCircleImage(photoView, tags.get(tagIndex).getIcon());
                    advanceTag();
                }
            } else {
                if (tags.get(0) != null) {
                    ImageLoader.loadCircleImage(photoView, tags.get(0).getIcon());
                    String text = tags.get(0).getTag();
                    if (!TextUtils.isEmpty(text)) {
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setText(text);
                    } else {
                        tagView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            ImageLoader.loadCircleImage(photoView, item.getIcon());
            if (!TextUtils.isEmpty(item.getTag())) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(item.getTag());
            } else {
                tagView.setVisibility(View.INVISIBLE);
            }
        }

        helper.getView(R.id.sub_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the sub text and the whole row dispatch the row's uri type and url, passing
                // the application's current activity through a weak reference.
                Navigator.dispatchJump(new WeakReference<>(LoveClubApplication.currentActivity), item.getUri_type(), item.getUri_url());
            }
        });
        helper.getView(R.id.msg_top_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.dispatchJump(new WeakReference<>(LoveClubApplication.currentActivity), item.getUri_type(), item.getUri_url());
            }
        });
        // Removing before adding keeps a rebound row from holding the shared listener twice, so
        // one attach or detach causes one pause change.
        helper.getView(R.id.msg_top_item_layout).removeOnAttachStateChangeListener(attachListener);
        helper.getView(R.id.msg_top_item_layout).addOnAttachStateChangeListener(attachListener);

    }

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // attached is set before setPaused so the restart check sees the current state.
            attached = true;
            setPaused(false);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            attached = false;
            setPaused(true);
        }
    };

    private boolean attached;


    /**
     * Resuming restarts the cycle only for an attached row with two or more tags, reloading the
     * current tag into photoView before advanceTag builds fresh animators. Pausing only resets.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            if (tags != null && tags.size() > 1) {
                if (tags.get(tagIndex) != null) {
                    if (attached) {
                        ImageLoader.loadCircleImage(photoView, tags.get(tagIndex).getIcon());
                        advanceTag();
                    }
                }
            }
        } else {
            resetAnimation();
        }
    }

}
