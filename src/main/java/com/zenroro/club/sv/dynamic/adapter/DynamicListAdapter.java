/*
 * Multi-type RecyclerView adapter for lists of dynamics and their comments. The constructor maps
 * item types to layouts: 0 empty, 1 to 5 a dynamic row, 6 a comment title, 7 a comment and 8 a
 * horizontal recommendation strip; convert binds rows by type. Row buttons start network calls
 * (like, unlike, follow, gift, translation, block, delete), and their callbacks edit the shared
 * Dynamic or comment models before notifying the adapter to rebind. Delete and share go through
 * this package's listener classes, which call back into deleteDynamic, blockUser and
 * showReportDialog.
 */
package com.zenroro.club.sv.dynamic.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.LikeView;
import com.zenroro.club.sv.base.ui.view.dialog.CommonDialog;
import com.zenroro.club.sv.bean.HallMasterData;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.dynamic.DynamicComment;
import com.zenroro.club.sv.bean.dynamic.DynamicImg;
import com.zenroro.club.sv.bean.dynamic.TranslateModel;
import com.zenroro.club.sv.bean.http.TranslateResponse;
import com.zenroro.club.sv.bean.http.dynamic.DynamicRecommendResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.imagepicker.PickerLauncher;
import com.zenroro.club.sv.dynamic.activity.DynamicDetailActivity;
import com.zenroro.club.sv.dynamic.view.DynamicOptionsDialog;
import com.zenroro.club.sv.dynamic.view.DynamicReportDialog;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.zenroro.club.sv.feed.card.BaseItemCard;
import com.zenroro.club.sv.feed.card.model.CardItem;
import com.zenroro.club.sv.feed.card.model.RecommendFeedListItem;
import com.zenroro.club.sv.feed.card.model.FeedRecommendItem;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.room.view.gift.FlowerGiftDialog;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.DeviceInfo;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.cache.GiftCache;

import net.config.HttpResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are MultiItemEntity items, and each item's type must be one registered in the constructor.
 * Because convert casts by type, types 1 to 5 must be Dynamic, 7 a DynamicComment and 8 a
 * RecommendFeedListItem.
 */
public class DynamicListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Package-visible and read by ShareClickListener for its dialog; also used here for dialogs,
     * navigation and resource lookups.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * Read only by the row-tap handler: FeedList opens the detail screen directly, and every other
     * value opens it for a result.
     */
    ListType listType;
    /**
     * On the self page the age badge is hidden and the follow button is never offered.
     */
    private boolean isSelfPage;
    /**
     * Upper bounds for a single picture in bindSingleImage. A value of 0 means not yet computed;
     * after the first computation both keep their values for the adapter's life.
     */
    private int cachedImageMaxWidth = 0, cachedImageMaxHeight = 0;
    /**
     * Selects the analytics key logged at the start of sendGift; 101 is the default, and only 101
     * to 104 log anything.
     */
    private int source = 101;
    /**
     * May stay null; sendGift checks it before passing on the reply's SVGA URL.
     */
    private SvgaUrlListener svgaListener;
    /**
     * Receives taps on the recommendation strip's check-more button; while it is null the tap does
     * nothing.
     */
    BaseItemCard.ItemCallback relatedListener;

    /**
     * Implemented by the host to receive the animation URL from a successful gift reply.
     */
    public interface SvgaUrlListener {
        void onSvgaUrl(String svgaUrl);
    }

    public DynamicListAdapter(Context context, List<MultiItemEntity> data, ListType type, boolean isSelfPage) {
        super(data);
        this.listType = type;
        this.context = context;
        this.isSelfPage = isSelfPage;
        // convert has no branch for type 0 or type 6, so those rows only show their inflated
        // layout.
        addItemType(0, R.layout.dynamic_list_item_empty);

        // Types 1 to 5 share one row layout and differ only in how convert fills the media area.
        addItemType(1, R.layout.dynamic_list_item);
        addItemType(2, R.layout.dynamic_list_item);
        addItemType(3, R.layout.dynamic_list_item);
        addItemType(4, R.layout.dynamic_list_item);
        addItemType(5, R.layout.dynamic_list_item);
        addItemType(6, R.layout.dynamic_list_item_comment_title);
        addItemType(7, R.layout.dynamic_list_item_comment);
        addItemType(8, R.layout.fragment_find_item_recommend);
        inflater = LayoutInflater.from(context);
        // Tapping a dynamic opens its detail screen with the tapped position. Tapping a comment
        // starts a private chat with its author unless the uid is empty or belongs to the current
        // user. Other rows ignore taps.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);

                if (item instanceof Dynamic) {
                    // Only FeedList skips the for-result call. When the current activity is
                    // DynamicDetailActivity, DeleteResponseCallback and blockUser return results
                    // of type 1 and type 2.
                    switch (listType) {
                        case FeedList:
                            Navigator.openDynamicDetail(0, (Dynamic) item, position);
                            break;
                        default:
                            Navigator.openDynamicDetailForResult(0, (Dynamic) item, position);
                            break;
                    }

                } else if (item instanceof DynamicComment) {
                    DynamicComment comment = (DynamicComment) item;
                    if (!TextUtils.isEmpty(comment.getUid())) {
                        if (!UserLoginInfo.getInstance().isSelf(comment.getUid())) {
                            SessionHelper.startP2pChat(context, comment.getUid(), null, comment.getUname());
                        }
                    }
                }

            }
        });
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSvgaListener(SvgaUrlListener listener) {
        this.svgaListener = listener;
    }

    public void setRelatedListener(BaseItemCard.ItemCallback listener) {
        this.relatedListener = listener;
    }

    /**
     * Keeps a header in front of the first comment. When the list is empty or its last item is not
     * a DynamicComment, an empty DynamicComment is added first through the list overload;
     * otherwise the comment is appended alone. For example, [dynamic] plus comment A gives
     * [dynamic, empty, A], and a later comment B gives [dynamic, empty, A, B]. Items that are not
     * comments pass straight through.
     */
    @Override
    public void addData(MultiItemEntity data) {
        if (data instanceof DynamicComment) {
            int currentCount = getData().size();
            boolean isNotHasComment = true;
            if (currentCount > 0) {
                isNotHasComment = !(getData().get(currentCount - 1) instanceof DynamicComment);
            }
            if (isNotHasComment) {
                List<MultiItemEntity> list = new ArrayList<>();
                list.add(new DynamicComment());
                list.add(data);
                addData(list);
            } else {
                super.addData(data);
            }
        } else {
            super.addData(data);
        }
    }

    /**
     * Animates the follow button away and sends the follow request only when the animation ends.
     * It returns at once if the button is not visible, which is its state after an earlier follow.
     * Over 300 ms on a linear curve, the button slides right by three quarters of the video
     * button's width while fading to half alpha, and the video button widens 10 dp to the left.
     */
    void playFollowAnimation(View followBtn, View videoBtn, Dynamic dynamic) {
        if (followBtn.getVisibility() != View.VISIBLE) {
            return;
        }
        // For example, a 120 px wide video button moves the follow button 90 px to the right.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(followBtn,
                PropertyValuesHolder.ofFloat("translationX", 0f, videoBtn.getWidth() * 0.75f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f));
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Reset at start so a reused button begins from its resting alpha and position.
                followBtn.setAlpha(1.0f);
                followBtn.setTranslationX(0);
                followBtn.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The request is tied to the end of the animation, and the button then stays
                // INVISIBLE, matching how convert binds an already followed user.
                followUser(dynamic);
                followBtn.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        Log.d("TEst", "first:" + followBtn.getWidth());
        // The left edge is read once. Each frame lays the button out from left minus the animated
        // value with the right edge fixed, so it grows leftwards from 0 to 10 dp.
        int left = videoBtn.getLeft();

        ValueAnimator widthAnimator = ValueAnimator.ofInt(0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F));
        // Switches to the background that convert uses for an already followed user before the
        // widening starts.
        videoBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_video_go));
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                videoBtn.layout(left - value, videoBtn.getTop(),
                        videoBtn.getRight(),
                        videoBtn.getBottom());
            }
        });
        AnimatorSet set = new AnimatorSet();
        // Duration and interpolator set on the AnimatorSet apply to both child animators, so they
        // run in step.
        set.setDuration(300).setInterpolator(new LinearInterpolator());
        set.playTogether(alphaAnimator, widthAnimator);
        set.start();
    }

    /**
     * Binds one row by view type. Holders are reused, so visibility, widths, backgrounds and click
     * listeners are set again on each bind rather than taken from the layout.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case 8:
                // Type 8: the item's data is a list of DynamicRecommendItem. Each is wrapped in a
                // FeedRecommendItem, and the strip gets a new horizontal layout manager and
                // ItemAdapter on every bind.
                CardItem item1 = (RecommendFeedListItem) item;
                holder.getView(R.id.check_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (relatedListener != null) {
                            // Forwards the click with the id "1000" and no item, then logs a
                            // related click.
                            relatedListener.onItemClick("1000", null);
                            Analytics.trackAction("home_find_tab", "click", "related");
                        }
                    }
                });
                RecyclerView recycleView = holder.getView(R.id.fragment_find_item_recycleview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleView.setLayoutManager(linearLayoutManager);
                List<CardItem> recycledData = new ArrayList<>();
                List<DynamicRecommendResponse.DynamicRecommendItem> originalData = (List<DynamicRecommendResponse.DynamicRecommendItem>) item1.getData();
                for (int i = 0; i < originalData.size(); i++) {
                    FeedRecommendItem item2 = new FeedRecommendItem(originalData.get(i));
                    recycledData.add(item2);
                }
                ItemAdapter itemAdapter = new ItemAdapter(mContext, recycledData);
                recycleView.setAdapter(itemAdapter);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Types 1 to 5 are a Dynamic. The header, content and follow controls, media area,
                // counters, like button, options, inline comments and gift button are bound in
                // that order.
                final Dynamic dynamic = (Dynamic) item;
                SimpleDraweeView dynamicPhoto = (SimpleDraweeView) holder.getView(R.id.dynamic_list_item_photo);
                SimpleDraweeView webP = (SimpleDraweeView) holder.getView(R.id.webp_pre);
                TextView dynamicName = (TextView) holder.getView(R.id.dynamic_list_item_name);
                TextView dynamicLevel = (TextView) holder.getView(R.id.dynamic_list_item_level);
                TextView dynamicTime = (TextView) holder.getView(R.id.dynamic_list_item_time);
                TextView dynamicAge = (TextView) holder.getView(R.id.dynamic_list_item_age);
                ImageView deleteBtn = (ImageView) holder.getView(R.id.iv_delete_item);
                View partingBottomLayout = holder.getView(R.id.parting_layout);
                // The banner acts only when the uid is set and getParing() is 1. With a room id it
                // joins that room; otherwise it opens the author's profile. For any other
                // getParing() value the tap does nothing.
                partingBottomLayout.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(dynamic.getUid())) {
                        if (dynamic.getParing() == 1) {
                            if (!TextUtils.isEmpty(dynamic.getRoom_id())) {
                                HallMasterData data1 = new HallMasterData();
                                data1.setRoomid(dynamic.getRoom_id());
                                Navigator.joinRoom(new WeakReference<>(holder.itemView.getContext()), data1, false);
                                Analytics.trackValue("analy_home_dynamic_item_part_click",  "" + UserLoginInfo.getInstance().getSex());
                            } else {
                                // The uid must parse as an integer, or Integer.valueOf throws
                                // NumberFormatException.
                                Navigator.startUserInfo(context, Integer.valueOf(dynamic.getUid()), dynamic.getAppface());
                            }
                        }
                    }
                });
                // The time is set in both branches; only rows outside the self page get a gender
                // badge carrying the age.
                if (isSelfPage) {
                    dynamicTime.setText(dynamic.getTime());
                    dynamicAge.setVisibility(View.GONE);
                } else {
                    //隐藏等级挂件
                    if (dynamic.getSex() == 2) {
                        dynamicLevel.setVisibility(View.GONE);
                    }
                    dynamicTime.setText(dynamic.getTime());
                    //设置年龄
                    UserViewUtils.setGenderBadge(dynamicAge, dynamic.getSex(), dynamic.getAge());
                }

                // The delete button appears only on the current user's own posts. Tapping it opens
                // DynamicOptionsDialog, and the choice is handled by DeleteOptionClickListener
                // with this holder and dynamic.
                if (UserLoginInfo.getInstance().isSelf(dynamic.getUid())) {
                    deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    deleteBtn.setVisibility(View.GONE);
                }

                deleteBtn.setOnClickListener(v -> {
                    final DynamicOptionsDialog optionsDialog = new DynamicOptionsDialog(context, dynamic.getUid());
                    optionsDialog.setOptionClickListener(new DeleteOptionClickListener(this, optionsDialog, holder, dynamic));
                    optionsDialog.show();
                });

                ImageLoader.loadCircleImage(dynamicPhoto, dynamic.getAppface());
                RoomHonor honor = dynamic.getHonor();
                // The head decoration needs an honor, its head and a non-empty webp URL. Otherwise
                // it is INVISIBLE, so it keeps its space but shows nothing.
                if (honor != null && honor.getHead() != null && !TextUtils.isEmpty(honor.getHead().getWebp())) {
                    webP.setVisibility(View.VISIBLE);
                    ImageLoader.loadPlaceholderImage(webP, honor.getHead().getWebp(), R.drawable.transparent_img);
                } else {
                    webP.setVisibility(View.INVISIBLE);
                }
                dynamicName.setText(dynamic.getUname());
                UserViewUtils.setLevelBadge(dynamicLevel, dynamic.getSex(), dynamic.getLevel());

                // Avatar, name, level badge and time share one listener that opens the author's
                // profile; it does nothing for an empty uid.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(dynamic.getUid())) {
                            Navigator.startUserInfo(context, Integer.valueOf(dynamic.getUid()), dynamic.getAppface());
                        }
                    }
                };
                dynamicPhoto.setOnClickListener(onClickListener);
                dynamicName.setOnClickListener(onClickListener);
                dynamicLevel.setOnClickListener(onClickListener);
                dynamicTime.setOnClickListener(onClickListener);

                final String originalContent = dynamic.getContent();
                final TextView dynamicContent = (TextView) holder.getView(R.id.dynamic_list_item_content);
                final TextView translateView = (TextView) holder.getView(R.id.dynamic_list_item_translate);
                View transLayout = holder.getView(R.id.layout_translate);
                View followBtn = holder.getView(R.id.dynamic_list_item_follow);
                View videoBtn = holder.getView(R.id.fragment_feed_item_video);
                TextView dynamicPrivate = (TextView) holder.getView(R.id.dynamic_list_item_private);
                // Reset to visible because a recycled row may have hidden it for a post without
                // text.
                dynamicContent.setVisibility(View.VISIBLE);

                // On the user's own post, the follow, video and banner controls are hidden. A
                // privacy label shows unless getVisible() is 2, with 0 and 1 choosing different
                // texts. The content is shown untranslated and the translate row is hidden.
                if (UserLoginInfo.getInstance().isSelf(dynamic.getUid())) {
                    followBtn.setVisibility(View.GONE);
                    videoBtn.setVisibility(View.GONE);
                    //非公开需要提示用户显示隐藏内容
                    partingBottomLayout.setVisibility(View.GONE);
                    if (dynamic.getVisible() == 2) {
                        dynamicPrivate.setVisibility(View.GONE);
                    } else {
                        if (dynamic.getVisible() == 0) {
                            dynamicPrivate.setText(UserViewUtils.getString4(R.string.close_friends_only));
                            dynamicPrivate.setVisibility(View.VISIBLE);
                        } else if (dynamic.getVisible() == 1) {
                            dynamicPrivate.setText(UserViewUtils.getString4(R.string.myself_only));
                            dynamicPrivate.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!TextUtils.isEmpty(originalContent)) {
                        dynamicContent.setText(originalContent);
                    } else {
                        dynamicContent.setVisibility(View.GONE);
                    }
                    transLayout.setVisibility(View.GONE);
                } else {
                    // On another user's post, a getParing() of 1 or 2 hides follow and video and
                    // plays the bottom banner animation, with a text for each value. Any other
                    // value stops that animation if it is running and shows the video button.
                    dynamicPrivate.setVisibility(View.GONE);
                    final LottieAnimationView partingStartLot = holder.getView(R.id.parting_start_lot);
                    final TextView partingStartText = holder.getView(R.id.parting_start_lot_text);
                    if (dynamic.getParing() == 1) {
                        followBtn.setVisibility(View.GONE);
                        videoBtn.setVisibility(View.GONE);
                        partingStartText.setText(mContext.getResources().getString(R.string.parting_tips));
                        partingBottomLayout.setVisibility(View.VISIBLE);
                        partingStartLot.playAnimation();
                    } else if (dynamic.getParing() == 2) {
                        followBtn.setVisibility(View.GONE);
                        videoBtn.setVisibility(View.GONE);
                        partingStartText.setText(mContext.getResources().getString(R.string.living_tips));
                        partingBottomLayout.setVisibility(View.VISIBLE);
                        partingStartLot.playAnimation();
                    } else {
                        partingBottomLayout.setVisibility(View.GONE);
                        if (partingStartLot.isAnimating()) {
                            partingStartLot.cancelAnimation();
                        }
                        videoBtn.setVisibility(View.VISIBLE);
                        // Follow is offered only outside the self page and while getNoticeflg() is
                        // not 1. The widths pair with playFollowAnimation: the offered state uses
                        // 40 dp, the animation adds 10 dp, and the followed state is bound at 40 +
                        // 10 = 50 dp with the follow button INVISIBLE.
                        if (!isSelfPage && dynamic.getNoticeflg() != 1) {//关注状态
                            followBtn.setVisibility(View.VISIBLE);
                            followBtn.setAlpha(1.0f);
                            followBtn.setTranslationX(0);
                            videoBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_video_right));
                            ViewGroup.LayoutParams layoutParams = videoBtn.getLayoutParams();
                            layoutParams.width = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(40.0F);
                            videoBtn.setLayoutParams(layoutParams);
                        } else {
                            followBtn.setVisibility(View.INVISIBLE);
                            videoBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_video_go));
                            ViewGroup.LayoutParams layoutParams = videoBtn.getLayoutParams();
                            layoutParams.width = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(50.0F);
                            videoBtn.setLayoutParams(layoutParams);
                        }
                        // Attached in both states; when the button is INVISIBLE,
                        // playFollowAnimation returns before sending anything.
                        followBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Analytics.trackEvent("analy_feed_follow");
                                playFollowAnimation(followBtn, videoBtn, dynamic);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(originalContent)) {
                        // Called with isClicked false, so it only restores the text the model last
                        // showed and wires the translate link. The adapter position is kept for
                        // the rebind after a translation request.
                        toggleTranslation(holder.getAdapterPosition(), dynamicContent, translateView, dynamic, false);
                        // The translation link appears only when DeviceInfo.isAllowedPath
                        // accepts the content.
                        if (DeviceInfo.isAllowedPath(dynamic.getContent())) {
                            translateView.setVisibility(View.VISIBLE);
                            transLayout.setVisibility(View.VISIBLE);
                        } else {
                            transLayout.setVisibility(View.GONE);
                        }

                    } else {
                        dynamicContent.setVisibility(View.GONE);
                        transLayout.setVisibility(View.GONE);
                    }
                }
                // The media area depends on view type: 1 the first image, 2 the video poster, 3
                // two images, 4 the grid, 5 hidden. RecyclerView reuses a holder only for the same
                // view type, so each FrameLayout receives one binder's layout, inflated on its
                // first bind.
                final FrameLayout imgParent = (FrameLayout) holder.getView(R.id.dynamic_list_item_img_parent);
                switch (holder.getItemViewType()) {
                    case 1:
                        List<DynamicImg> imgs = dynamic.getImgs();
                        // Type 1 reads imgs.get(0), so the list must hold at least one image.
                        bindSingleImage(imgParent, false, imgs.get(0));
                        break;
                    case 2:
                        bindSingleImage(imgParent, true, dynamic.getVideo());
                        break;
                    case 3:
                        bindTwoImages(imgParent, dynamic.getImgs());
                        break;
                    case 4:
                        bindImageGrid(imgParent, dynamic.getImgs());
                        break;
                    case 5:
                        imgParent.setVisibility(View.GONE);
                        break;
                }
                // A count of 0 shows an empty label rather than "0"; the gift and comment counts
                // below follow the same rule.
                holder.setText(R.id.dynamic_list_item_love_num, dynamic.getZannum() == 0 ? "" : "" + dynamic.getZannum());
                TextView dynamicGiftNum = (TextView) holder.getView(R.id.dynamic_list_item_gift_num);
                TextView dynamicMsgNum = (TextView) holder.getView(R.id.dynamic_list_item_msg_num);
                dynamicGiftNum.setText(dynamic.getGiftnum() == 0 ? "" : "" + dynamic.getGiftnum());
                dynamicMsgNum.setText(dynamic.getCommentnum() == 0 ? "" : "" + dynamic.getCommentnum());

                final TextView dynamicLoveNum = (TextView) holder.getView(R.id.dynamic_list_item_love_num);
                // Registers both parents for the base adapter's child-click callback.
                holder.addOnClickListener(R.id.dynamic_list_item_gift_parent);
                holder.addOnClickListener(R.id.dynamic_list_item_msg_parent);

                final ImageView love_icon = holder.getView(R.id.dynamic_list_item_love);
                final LikeView like_anim = holder.getView(R.id.dynamic_list_item_love_anim);
                // The icon starts from the model: a getZanflg() of 1 shows the clicked drawable,
                // and anything else the plain one.
                love_icon.setImageResource(dynamic.getZanflg() == 1?R.drawable.dynamic_item_love_click:R.drawable.dynamic_item_love);
                love_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated fast taps are dropped, and the user's own posts only show a
                        // toast. Unlike changes nothing until the reply arrives and the row
                        // rebinds. Like switches the icon and runs the scale pop and the LikeView
                        // at once, and likeDynamic restores the plain icon if the request fails.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (UserLoginInfo.getInstance().isSelf(dynamic.getUid())) {
                            UserViewUtils.showToastRes(R.string.does_not_support_likes);
                        } else {
                            if (dynamic.getZanflg() == 1) {
                                unlike(dynamicLoveNum, dynamic, holder.getAdapterPosition());
                            } else {
                                like_anim.setCheckedWithoutAnimator(false);
                                love_icon.setImageResource(R.drawable.dynamic_item_love_click);
                                playScaleAnimation(love_icon);
                                likeDynamic(dynamicLoveNum, dynamic, love_icon, holder.getAdapterPosition());
                                like_anim.toggle();
                            }
                        }
                    }
                });
                ImageView dynamicOptions = (ImageView)holder.getView(R.id.dynamic_list_item_options);
                // The view type goes with the listener, so sharing picks a picture that matches
                // the media area.
                dynamicOptions.setOnClickListener(new ShareClickListener(this,dynamic,holder.getItemViewType()));

                // Each bind builds a new DynamicCommentAdapter filled from dynamic.getComments().
                // The same adapter is passed to the gift flow, which appends the sent gift as a
                // comment.
                RecyclerView dynamicCommentList = (RecyclerView) holder.getView(R.id.dynamic_comment_list);
                dynamicCommentList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                dynamicCommentList.setHasFixedSize(true);
                final DynamicCommentAdapter adapter = new DynamicCommentAdapter(0, new ArrayList<DynamicComment>());
                dynamicCommentList.setAdapter(adapter);
                if (dynamic.getComments() != null && dynamic.getComments().size() > 0) {
                    adapter.getData().clear();
                    adapter.addData(dynamic.getComments());
                }

                // Nothing happens when no flower gift is cached. While the
                // IS_SHOW_DYNAMIC_SEND_FLOWER_TIPS setting is true, which is its default, a
                // FlowerGiftDialog with GiftSendFlowerListener is shown first. Otherwise one
                // flower is sent at once, not from the bag.
                holder.getView(R.id.dynamic_list_item_gift_parent).setOnClickListener(v -> {
                    if (GiftCache.getInstance().getFlower() == null) {
                        return;
                    }
                    if (UserSession.getInstance().getSettings().getBoolean("IS_SHOW_DYNAMIC_SEND_FLOWER_TIPS", true)) {
                        FlowerGiftDialog mPresentDialog = new FlowerGiftDialog(this.context, GiftCache.getInstance().getFlower().getName(), 1, 1, dynamic.getSex()
                                , new GiftSendFlowerListener(this, adapter, dynamic, dynamicGiftNum, dynamicMsgNum));
                        mPresentDialog.show();
                    } else {
                        sendGift(adapter, dynamic, dynamicGiftNum, dynamicMsgNum, GiftCache.getInstance().getFlower().getGiftid(), 1, GiftCache.getInstance().getFlower().getName(), false);
                    }
                });
                break;
            case 7:
                // Type 7 is a comment. Avatar, name, level and time are always bound; the content
                // and icons are bound only when getType() is not null.
                DynamicComment dynamicComment = (DynamicComment) item;
                ImageView commentUICon = (ImageView) holder.getView(R.id.dynamic_list_item_photo);
                ImageLoader.loadCircleImage(commentUICon, dynamicComment.getAppface());
                holder.setText(R.id.dynamic_list_item_comment_name, dynamicComment.getUname());
                TextView dynamicCommentLevel = holder.getView(R.id.dynamic_list_item_comment_level);
                UserViewUtils.setLevelBadge(dynamicCommentLevel, dynamicComment.getSex(), dynamicComment.getLevel());
                holder.setText(R.id.dynamic_list_item_comment_time, dynamicComment.getCtime());
                final TextView comment_content = holder.getView(R.id.dynamic_list_item_comment_content);
                SimpleDraweeView giftIcon = holder.getView(R.id.dynamic_list_item_comment_gift_icon);
                TextView commentTranslateView = holder.getView(R.id.dynamic_list_item_comment_translate);
                String commentContent;
                if (null != dynamicComment.getType()) {
                    // A type ending in "gift" shows the gift icon, hides the translate link and
                    // writes pink text. For example, gift name Rose with count 3 appends “Rose” X3
                    // to the give_you string.
                    if (dynamicComment.getType().endsWith("gift")) {
                        giftIcon.setVisibility(View.VISIBLE);
                        commentTranslateView.setVisibility(View.GONE);
                        comment_content.setTextColor(context.getResources().getColor(R.color.color_ff3473));
                        commentContent = UserViewUtils.getString4(R.string.give_you);
                        commentContent += "\u201c" + dynamicComment.getGiftname() + "\u201d X" + dynamicComment.getGiftnum();
                        comment_content.setText(commentContent);
                        // The gift id must parse as an integer to build the gift image URL.
                        ImageLoader.loadPlaceholderImage(giftIcon, DomainConfig.getGiftImageUrl(Integer.valueOf(dynamicComment.getGiftid())), R.color.transparent);
                    } else {
                        // Any other type shows black text with the same translation toggle as a
                        // dynamic; the translate link is hidden on the current user's own
                        // comments.
                        giftIcon.setVisibility(View.GONE);
                        comment_content.setTextColor(context.getResources().getColor(R.color.black));
                        toggleTranslation(holder.getAdapterPosition(), comment_content, commentTranslateView, dynamicComment, false);
                        if (!UserLoginInfo.getInstance().isSelf(dynamicComment.getUid())) {
                            commentTranslateView.setVisibility(View.VISIBLE);
                        } else {
                            commentTranslateView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends giftNum of giftID for the dynamic; fromBag adds from=bag, and a getFrom() of "1" adds
     * source=2. The adapter, giftTv and commentTv belong to the row that started the send, and the
     * reply updates them directly instead of rebinding. Result 1 updates counts and comments, -5
     * opens the pay dialog, and any other result toasts the server message.
     */
    final void sendGift(DynamicCommentAdapter adapter, Dynamic dynamic, TextView giftTv, TextView commentTv, String giftID, int giftNum, String giftName, boolean fromBag) {
        // Each source from 101 to 104 logs its own key with the user's sex; other values log
        // nothing.
        if (source == 101){
            String sex = "" + UserLoginInfo.getInstance().getSex();
            Analytics.trackValue("analy_recommend_send_flower_click", sex);
        } else if (source == 102){
            String sex = "" + UserLoginInfo.getInstance().getSex();
            Analytics.trackValue("analy_attention_send_flower_click", sex);
        } else if (source == 103){
            String sex = "" + UserLoginInfo.getInstance().getSex();
            Analytics.trackValue("analy_dynamic_detail_send_flower_click", sex);
        } else if (source == 104){
            String sex = "" + UserLoginInfo.getInstance().getSex();
            Analytics.trackValue("analy_userpage_send_flower_click", sex);
        }
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("dynamic_id", dynamic.getDynamic_id());
        params.put("giftid", giftID);
        params.put("giftnum", giftNum + "");
        if (fromBag) {
            params.put("from", "bag");
        }
        if("1".equals(dynamic.getFrom())){
            params.put("source", "2");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/social/sendgift"),
                new RequestParams(params), new HttpResponseCallback(IMSendGiftNewResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            IMSendGiftNewResponse data = (IMSendGiftNewResponse) response;
                            Analytics.trackCount(5);
                            String sex = "" + UserLoginInfo.getInstance().getSex();
                            Analytics.trackValue("analy_dynamic_send_flower_success", sex);
                            Analytics.trackAction("community_moment", "click", "gift");

                            if (null != svgaListener){
                                svgaListener.onSvgaUrl(data.getData().getSvgaUrl());
                            }

                            // Each count rises by exactly one whatever giftNum is. For example,
                            // sending 3 flowers to a dynamic with 4 gifts and 2 comments shows 5
                            // and 3.
                            dynamic.setGiftnum(dynamic.getGiftnum()+1);
                            dynamic.setCommentnum(dynamic.getCommentnum()+1);
                            giftTv.setText("" + dynamic.getGiftnum());
                            commentTv.setText("" + dynamic.getCommentnum());

                            // The local comment is built from the current user's profile, the gift
                            // id in the reply, the gift name and count passed in, and the just_now
                            // time text.
                            DynamicComment comment = new DynamicComment();
                            comment.setType("gift");
                            comment.setAppface(UserLoginInfo.getInstance().getAppface());
                            comment.setUid(""+ UserLoginInfo.getInstance().getUid());
                            comment.setUname(UserLoginInfo.getInstance().getNickname());
                            comment.setGiftid(data.getData().getGiftID());
                            comment.setGiftname(giftName);
                            comment.setGiftnum(""+giftNum);
                            comment.setCtime(UserViewUtils.getString4(R.string.just_now));
                            comment.setSex(UserLoginInfo.getInstance().getSex());
                            int level;
                            // Sex 1 shows the wealth level from the reply; any other sex shows the
                            // charm level.
                            if (UserLoginInfo.getInstance().getSex() == 1){
                                level = data.getData().getWealthLevel();
                            } else {
                                level = data.getData().getCharmLevel();
                            }
                            comment.setLevel(level);
                            List<DynamicComment> comments = new ArrayList<>();
                            comments.add(comment);

                            // The comment is added both to the inline adapter, for the row on
                            // screen, and to the model, because convert rebuilds the inline list
                            // from dynamic.getComments() on the next bind.
                            adapter.getData().addAll(comments);
                            adapter.notifyDataSetChanged();

                            if (null == dynamic.getComments()){
                                dynamic.setComments(comments);
                            } else {
                                dynamic.getComments().addAll(comments);
                            }

                        } else if (response.getResult() == -5) {
                            Navigator.openPayDialog();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                    }
                });
    }

    /**
     * Shared by dynamics and comments through TranslateModel. With isClicked false it only
     * renders. If showTransContent is set and a translation is cached, it shows the translated
     * text with the view_original label; otherwise the original with the translation_full_text
     * label. It then wires the link to call back with isClicked true. With isClicked true it flips
     * the state.
     */
    private void toggleTranslation(int position, final TextView dynamicContent, final TextView translateText,
                                   final TranslateModel translateModel, boolean isClicked) {
        String content;
        // Any model that is not a Dynamic is treated as a DynamicComment.
        if (translateModel instanceof Dynamic) {
            content = ((Dynamic) translateModel).getContent();
        } else {
            content = ((DynamicComment) translateModel).getContent();
        }

        boolean isTranslated = translateModel.isShowTransContent();

        String translateContent = translateModel.getTranslate_content();
        if (!isClicked) {
            if (isTranslated && !TextUtils.isEmpty(translateContent)) {
                dynamicContent.setText(translateContent);
                translateText.setText(UserViewUtils.getString4(R.string.view_original));
            } else {
                dynamicContent.setText(content);
                translateText.setText(UserViewUtils.getString4(R.string.translation_full_text));
            }

            translateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleTranslation(position, dynamicContent, translateText, translateModel, true);
                }
            });
        } else {
            if (!isTranslated) {
                // A cached translation is shown at once. Without one, the link shows loading and
                // requestTranslation fetches it; showTransContent stays unchanged until the reply
                // sets it and rebinds.
                if (!TextUtils.isEmpty(translateContent)) {
                    dynamicContent.setText(translateContent);
                    translateModel.setShowTransContent(true);
                    translateText.setText(UserViewUtils.getString4(R.string.view_original));
                } else {
                    translateText.setText(UserViewUtils.getString4(R.string.loading));
                    requestTranslation(position, content, translateModel);
                }
            } else {
                translateText.setText(UserViewUtils.getString4(R.string.translation_full_text));
                translateModel.setShowTransContent(false);
                dynamicContent.setText(content);
            }
        }
    }

    /**
     * Sizes one picture or video poster from its stored width and height. The base box is a bigW
     * square; a wide image widens by its aspect ratio up to cachedImageMaxWidth, and a tall one
     * grows taller up to cachedImageMaxHeight. For example, with cachedRatio 1080 and density 3,
     * bigW = (1080 - 120) / 2 = 480, the maximum width is 1080 - 90 = 990 and the maximum height
     * is 480 * 224 / 168 = 640. So 1600x900 shows at 853x480, 900x1600 at 480x640, and a square at
     * 480x480.
     */
    private void bindSingleImage(FrameLayout parentView, final boolean isVideo, final DynamicImg img2) {
        if (parentView.getChildCount() == 0) {
            View view = inflater.inflate(R.layout.dynamic_list_item_image_single, null, false);
            parentView.addView(view);
        }
        final ImageView iv = (ImageView) parentView.findViewById(R.id.dynamic_list_item_image_single_img);
        ImageView play = (ImageView) parentView.findViewById(R.id.dynamic_list_item_image_single_play);
        // A null image hides the picture and play icon but leaves the container visible.
        if (img2 == null) {
            iv.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            return;
        }
        // 计算宽度
        int bigW = (int) ((CachedSizes.cachedRatio - ScreenUtil.dip2px(10 * 4f)) / 2f);
        if (cachedImageMaxWidth == 0) {
            cachedImageMaxWidth = (int) (CachedSizes.cachedRatio - ScreenUtil.dip2px(10 * 3f));
            cachedImageMaxHeight = bigW * 224 / 168;
        }
        int showWidth = bigW;
        int showHeight = bigW;
        int tmpWidth = img2.getWidth();
        int tmpHeight = img2.getHeight();
        // A zero height gives an infinite float ratio, which the cap brings down to the maximum
        // width; a zero width likewise gives the maximum height. Equal sizes, including both zero,
        // keep the square.
        if (tmpWidth > tmpHeight) {
            float ratio = (float) tmpWidth / (float) tmpHeight;
            showWidth = (int) (showWidth * ratio);
            showWidth = showWidth < cachedImageMaxWidth ? showWidth : cachedImageMaxWidth;
        } else if (tmpWidth < tmpHeight) {
            float ratio = (float) tmpHeight / (float) tmpWidth;
            showHeight = (int) (showHeight * ratio);
            showHeight = showHeight < cachedImageMaxHeight ? showHeight : cachedImageMaxHeight;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = showWidth;
        layoutParams.height = showHeight;
        iv.setLayoutParams(layoutParams);
        String url;
        // Videos show the poster with the play icon; the tap still hands over the DynamicImg, and
        // the player uses its getUrl.
        if (isVideo) {
            url = img2.getPost();
            play.setVisibility(View.VISIBLE);
        } else {
            url = img2.getUrl();
            play.setVisibility(View.GONE);
        }
        ImageLoader.loadDefaultImage(iv, url);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DynamicImg> list = new ArrayList<>();
                list.add(img2);
                openImagePreview(list, 0, isVideo);
            }
        });
    }

    /**
     * Needs exactly two images; null or any other count hides the whole media container. Each tap
     * opens the preview at that picture's index.
     */
    private void bindTwoImages(FrameLayout parentView, final List<DynamicImg> imgs) {

        if (parentView.getChildCount() == 0) {
            View view = inflater.inflate(R.layout.dynamic_list_item_image_two, null, false);
            parentView.addView(view);
        }
        ImageView iv1 = (ImageView) parentView.findViewById(R.id.dynamic_list_item_image_two_img1);
        ImageView iv2 = (ImageView) parentView.findViewById(R.id.dynamic_list_item_image_two_img2);
        if (imgs == null || imgs.size() != 2) {
            parentView.setVisibility(View.GONE);
            return;
        }
        ImageLoader.loadDefaultImage(iv1, imgs.get(0).getUrl());
        ImageLoader.loadDefaultImage(iv2, imgs.get(1).getUrl());
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.dynamic_list_item_image_two_img1) {
                    openImagePreview(imgs, 0, false);
                } else {
                    openImagePreview(imgs, 1, false);
                }
            }
        };
        iv1.setOnClickListener(onClickListener);
        iv2.setOnClickListener(onClickListener);
    }

    /**
     * Fills a nine-cell grid in rows of three. Null or fewer than three images hide the container.
     * Images past the ninth get no cell, though the preview still receives the whole list. Empty
     * cells inside the last used row stay INVISIBLE to keep columns aligned, and cells after it
     * are GONE: 4 images give 2 rows, with cells 4 and 5 INVISIBLE and 6 to 8 GONE.
     */
    private void bindImageGrid(FrameLayout parentView, final List<DynamicImg> imgs) {
        if (parentView.getChildCount() == 0) {
            View view = inflater.inflate(R.layout.dynamic_list_item_image_more, null, false);
            parentView.addView(view);
        }
        int ids[] = new int[]{R.id.dynamic_list_item_image_img1,
                R.id.dynamic_list_item_image_img2,
                R.id.dynamic_list_item_image_img3,
                R.id.dynamic_list_item_image_img4,
                R.id.dynamic_list_item_image_img5,
                R.id.dynamic_list_item_image_img6,
                R.id.dynamic_list_item_image_img7,
                R.id.dynamic_list_item_image_img8,
                R.id.dynamic_list_item_image_img9,
        };
        final SimpleDraweeView[] sdvs = new SimpleDraweeView[9];
        for (int i = 0; i < sdvs.length; i++) {
            sdvs[i] = (SimpleDraweeView) parentView.findViewById(ids[i]);
        }
        if (imgs == null || imgs.size() <= 2) {
            parentView.setVisibility(View.GONE);
            return;
        }
        int size = imgs.size();
        int showLength = 0;
        // The row count is the image count divided by three, rounded up: 7 images give 3 rows.
        if (size % 3 == 0) {
            showLength = size / 3;
        } else {
            showLength = (size / 3) + 1;
        }
        for (int i = 0; i < sdvs.length; i++) {
            if (i < imgs.size()) {
                sdvs[i].setVisibility(View.VISIBLE);
                ImageLoader.loadDefaultImage(sdvs[i], imgs.get(i).getUrl());
                final int index = i;
                sdvs[i].setOnClickListener(v -> {
                    openImagePreview(imgs, index, false);
                });
            } else {//判断行数，利用隐藏占位
                if (i < showLength * 3) {
                    sdvs[i].setVisibility(View.INVISIBLE);
                } else {//省略
                    sdvs[i].setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Does nothing for a null or empty list. A video plays the first item's getUrl. Images become
     * LocalMedia entries, with getUrl2 as path and getUrl as compressed path, and open in the
     * external preview from the application's current activity at startPosition.
     */
    private void openImagePreview(List<DynamicImg> list, int startPosition, boolean isVideo) {
        if (list == null || list.size() == 0) {
            return;
        }

        if (isVideo) {
            PickerLauncher.playVideo(context, list.get(0).getUrl());
        } else {
            List<LocalMedia> imgs = new ArrayList<>();
            for (DynamicImg img : list) {
                LocalMedia media = new LocalMedia();
                media.setWidth(img.getWidth());
                media.setHeight(img.getHeight());
                media.setPath(img.getUrl2());
                media.setCompressPath(img.getUrl());
                imgs.add(media);
            }
            PickerLauncher.openExternalPreview2(LoveClubApplication.currentActivity, startPosition, imgs);
        }
    }

    /**
     * Sends the text as input, with the current user's uid as target_uid. The model's translating
     * flag stops a second request while one is pending. Every outcome clears the flag and rebinds
     * the row at the position captured when the link was bound, which replaces the loading label.
     * Only a result of 1 with non-null output stores the translation and marks it shown.
     */
    private void requestTranslation(final int position, final String content, final TranslateModel translateModel) {
        if (translateModel.isTranslating()) {
            return;
        }
        translateModel.setTranslating(true);
        Map<String, String> map = UserViewUtils.buildUserParams();
        map.put("input", content);
        map.put("target_uid", "" + UserLoginInfo.getInstance().getUid());
        HttpApi.sendGet(DomainConfig.withApiHost("/v1-1/im/msg_trans"), new RequestParams(map), new HttpResponseCallback(TranslateResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                TranslateResponse translateResponse = (TranslateResponse) response;
                if (translateResponse.getResult() == 1 && translateResponse.getData() != null && translateResponse.getData().getOutput() != null) {
                    translateModel.setTranslate_content(translateResponse.getData().getOutput());
                    translateModel.setShowTransContent(true);
                    translateModel.setTranslating(false);
                    notifyItemChanged(position);
                } else {
                    translateModel.setTranslating(false);
                    notifyItemChanged(position);
                    UserViewUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                translateModel.setTranslating(false);
                notifyItemChanged(position);
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }
        });
    }

    /**
     * Unlike is not applied ahead of the reply. On result 1, zanflg becomes 0 and zannum drops by
     * one but never below 0, so a count of 0 stays 0; then the row rebinds. A getFrom() of "1"
     * adds type=2, and failures only show a toast.
     */
    private void unlike(final TextView view, final Dynamic dynamic, final int position) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("dynamic_id", dynamic.getDynamic_id());
        if("1".equals(dynamic.getFrom())){
            params.put("type", "2");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/social/unzan"),
                new RequestParams(params),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            dynamic.setZanflg(0);
                            int num = dynamic.getZannum() - 1;
                            dynamic.setZannum(num >= 0 ? num : 0);
                            notifyItemChanged(position);
                            Analytics.trackAction("community_moment", "click", "like");
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToast(AppContext.get().getString(R.string.fail_to_net));
                    }
                });
    }

    /**
     * Called when the follow animation ends. On result 1, every Dynamic in the list whose uid
     * equals the followed one gets noticeflg 1. The whole list is then rebound, so all posts by
     * that author lose their follow button.
     */
    private void followUser(final Dynamic dynamic) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("follow_uid", dynamic.getUid());
        HttpApi.sendGet(DomainConfig.withApiHost("/live/fans/follow"),
                new RequestParams(params),
                new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            UserViewUtils.showToast(UserViewUtils.getString4(R.string.follow_success));
                            dynamic.setNoticeflg(1);
                            Analytics.trackAction("community_moment", "click", "follow");
                            for (MultiItemEntity entity : getData()) {
                                if (entity instanceof Dynamic) {
                                    Dynamic d = (Dynamic) entity;
                                    if (d.getUid().equals(dynamic.getUid())) {
                                        d.setNoticeflg(1);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                    }
                });
    }

    /**
     * Asks for confirmation, then sends the author's uid as tuid. On result 1 in the detail
     * screen, the result intent carries type 2 and the dynamic, and the screen finishes. Elsewhere
     * every Dynamic by that uid is removed and the list refreshes once. The confirmation closes
     * only on result 1; other results and network failures toast and leave it open.
     */
    final void blockUser(final Dynamic dynamic) {
        //dontWatchIt
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(UserViewUtils.getString4(R.string.dont_watch_it_moment));
        dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = UserViewUtils.buildUserParams();
                params.put("tuid", dynamic.getUid());
                HttpApi.sendGet(DomainConfig.withApiHost("/feed/users/black"), new RequestParams(params),
                        new HttpResponseCallback(HttpBaseResponse.class) {
                            @Override
                            public void onSuccess(HttpBaseResponse response) {
                                if (response.getResult() == 1) {
                                    UserViewUtils.showToast(response.getMsg());
                                    Activity activity = LoveClubApplication.currentActivity;
                                    if (activity.getClass().equals(DynamicDetailActivity.class)) {
                                        Intent mIntent = new Intent();
                                        mIntent.putExtra("type", 2);
                                        mIntent.putExtra("dynamic", dynamic);
                                        activity.setResult(Activity.RESULT_OK, mIntent);
                                        activity.finish();
                                    } else {
                                        int removePosition = -1;
                                        List<MultiItemEntity> entities = getData();
                                        // Walking backwards keeps unvisited indices valid: with
                                        // matches at 1 and 3, removing 3 first does not move 1.
                                        for (int i = entities.size() - 1; i >= 0; i--) {
                                            MultiItemEntity object = entities.get(i);
                                            if (object instanceof Dynamic) {
                                                Dynamic dynamic1 = (Dynamic) object;
                                                if (dynamic.getUid().equals(dynamic1.getUid())) {
                                                    entities.remove(i);
                                                    removePosition = i;
                                                }
                                            }
                                        }
                                        // removePosition only records whether anything was
                                        // removed; one full refresh covers removals at several
                                        // positions.
                                        if (removePosition >= 0) {
                                            notifyDataSetChanged();
                                        }
                                    }
                                    dialog.dismiss();
                                } else {
                                    UserViewUtils.showToast(response.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * The click handler has already switched the icon. On result 1, zanflg becomes 1, zannum rises
     * by one and the row rebinds. A result other than 1 or a network failure restores the plain
     * icon and shows a toast. A getFrom() of "1" adds type=2.
     */
    private void likeDynamic(final TextView view, final Dynamic dynamic, final ImageView loveIcon, final int position) {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("dynamic_id", dynamic.getDynamic_id());
        if("1".equals(dynamic.getFrom())){
            params.put("type", "2");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/social/zan"),
                new RequestParams(params), new HttpResponseCallback(HttpBaseResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (response.getResult() == 1) {
                            dynamic.setZanflg(1);
                            dynamic.setZannum(dynamic.getZannum() + 1);
                            notifyItemChanged(position);
                        } else {
                            UserViewUtils.showToast(response.getMsg());
                            loveIcon.setImageResource(R.drawable.dynamic_item_love);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        UserViewUtils.showToast(AppContext.get().getString(R.string.fail_to_net));
                        loveIcon.setImageResource(R.drawable.dynamic_item_love);
                    }
                });
    }

    /**
     * Shows a confirmation whose positive button is a DeleteClickListener holding this adapter,
     * the dynamic, the dialog and the position. Cancel only closes it; the positive path closes it
     * only after a successful reply.
     */
    final void deleteDynamic(int position, Dynamic dynamic) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(UserViewUtils.getString4(R.string.sure_delete_this_moment));
        dialog.setNegativeButton(UserViewUtils.getString4(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(UserViewUtils.getString4(R.string.ok3), new DeleteClickListener(this, dynamic, dialog, position));
        dialog.show();
    }

    /**
     * Opens the report dialog for a dynamic id; called from ShareOptionListener.
     */
    final void showReportDialog(String id) {
        DynamicReportDialog dynamicReportDialog = new DynamicReportDialog(context, id);
        dynamicReportDialog.show();
    }

    /**
     * Pops the view from zero to full size on both axes over 700 ms with ease-in-out timing.
     */
    private void playScaleAnimation(View v) {
        ObjectAnimator likeAnimator = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f))
                .setDuration(700);
        likeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        likeAnimator.start();
    }
    /**
     * Only FeedList is compared in this adapter; every other value takes the for-result path when
     * a row is tapped.
     */
    public enum ListType {
        Detail,
        SweetList,
        FeedList,
        UserFeed
    }


}
