/*
 * Queues room gift effects and plays them one at a time. Per gift it uses a scaled image, an MP4
 * AnimView, a Fresco animated image via GiftLoader, an SVGA from a file or URL, or per-seat SVGA
 * views for combo gifts. Gifts enter pendingGifts through addGift, addMagicBallGifts and
 * receiveGift. Playback paths end by posting finishRunnable, which clears the drawee views and
 * calls playNextIfIdle; isBusy holds the queue while any player or pooled combo view is active. A
 * second queue, pendingUrlGifts, feeds the number-shaped GiftSurfaceView effect and advances from
 * onAnimationEnd. Level-up and win tips are separate overlays hidden by delayed runnables.
 */
package com.zenroro.club.sv.room.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.view.giftsurfaceview.GiftSurfaceView;
import com.zenroro.club.core.DensityAdapter;
import com.zenroro.club.sv.room.state.RingtoneManager;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.GiftInfo;
import com.zenroro.club.sv.bean.RoomLevelUpTips;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.gift.cache.GiftDownloadHelper;
import com.zenroro.club.sv.gift.download.GiftDownloadManager;
import com.zenroro.club.sv.gift.view.GiftSender;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.util.CachedSizes;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.beltetix.hila.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import com.zenroro.club.sv.util.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BigGiftPanel extends FrameLayout implements GiftSurfaceView.OnAnimationListener {
    /**
     * True from the start of showFunnyGift's scale animation until it ends; isBusy treats it as a
     * running effect.
     */
    private boolean funnyPlaying;
    /**
     * Set before an asynchronous SVGA decode starts, so isBusy blocks the queue while parsing.
     * Cleared on decode failure or when svgaView reports onFinished.
     */
    private boolean svgaPlaying;
    /**
     * Main effect queue, consumed from the front by playNextGift and filled by enqueueGift and
     * addMagicBallGifts.
     */
    private Deque<GiftInfo> pendingGifts = new LinkedList<>();
    SimpleDraweeView webpGiftView;
    /**
     * True once a number-effect bitmap is on giftSurfaceView and until onAnimationEnd; while true,
     * loadGift only queues new requests.
     */
    private boolean surfaceLoaded;
    private GiftSurfaceView giftSurfaceView;
    /**
     * Number-effect requests waiting for the surface to free up or for their point list to be
     * parsed; loadNextRunnable takes one per run.
     */
    private Deque<GiftInfo> pendingUrlGifts = new LinkedList<>();
    private TextView winTipsView;
    private FrameLayout numEffectLayout;
    ImageView castlePhotoOne;
    ImageView castlePhotoTwo;
    SimpleDraweeView nobleGiftView;
    private LinearLayout levelUpTipsLayout;
    private LinearLayout levelUpContentLayout;
    private ImageView levelUpPhoto;
    private TextView levelUpTitle;
    private TextView levelUpNickname;
    private TextView levelUpContent;
    private View parentView;
    private int parentWidth;
    private int parentHeight;
    private ImageView funnyGiftView;
    private SVGAImageView svgaView;
    private AnimView mp4View;
    private ImageView centerImageView;
    /**
     * Gift id shown by showCenterImage at frame 92 of svgaView. playGift overwrites it with each
     * gift's baoGiftId, and only positive values show the image.
     */
    private int centerGiftId;
    /**
     * Combo SVGA views currently on screen. While the list is non-empty isBusy reports busy, so
     * the next queued gift waits until removeSvgaView has taken every one of them out.
     */
    private GiftViewPool svgaViewPool = new GiftViewPool();
    private Context context;
    /**
     * Time of the last startPendingDownloads trigger. It starts at zero, so the first
     * clearCacheIfDue call always fires.
     */
    private long lastCacheClearTime;
    /**
     * Minimum gap between download triggers, 60 000 ms.
     */
    private long cacheClearIntervalMs = 60 * 1000;

    public BigGiftPanel(Context context) {
        super(context);
        initView(context);
    }

    public BigGiftPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigGiftPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared completion step posted by the playback paths. It stops and detaches any Fresco
     * animation on both drawee views, because isBusy counts a non-null controller as busy, then
     * starts the next gift if nothing else is playing.
     */
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            com.facebook.drawee.interfaces.DraweeController animatable = webpGiftView.getController();
            if (animatable != null) {
                Animatable animatable1 = animatable.getAnimatable();
                if (animatable1 != null) {
                    animatable1.stop();
                }
            }
            webpGiftView.setController(null);
            com.facebook.drawee.interfaces.DraweeController nobleAnimatable = nobleGiftView.getController();
            if (nobleAnimatable != null) {
                Animatable animatable1 = nobleAnimatable.getAnimatable();
                if (animatable1 != null) {
                    animatable1.stop();
                }
            }
            nobleGiftView.setController(null);
            // Runs after the clearing above, so these two drawee views no longer count as busy.
            playNextIfIdle();
        }
    };

    /**
     * Wraps the arguments in a GiftInfo and appends it to pendingGifts without starting playback;
     * callers decide when to call playNextIfIdle or playNextGift. For ids that
     * GiftDownloadHelper.isSpecial accepts, a second entry carrying only the gift id is appended
     * right after, so that id is played again once the first entry finishes.
     */
    private void enqueueGift(int giftId, int giftNum, List<ChatRoomSendGiftResponse.RepeatNumBean> repeatNumBeanList, String appface, String toAppface,
                             String svgaurl, int effect, int shan, int funny, int funnyType, int ismp4) {
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setGiftId(giftId);
        giftInfo.setFromAppface(appface);
        giftInfo.setToAppface(toAppface);
        giftInfo.setSvgaurl(svgaurl);
        giftInfo.setEffect(effect);
        giftInfo.setShan(shan);
        giftInfo.setIs_mp4(ismp4);
        giftInfo.setRepeatNumBeans(repeatNumBeanList);
        giftInfo.setFunny(funny);
        giftInfo.setFunnyType(funnyType);
        pendingGifts.add(giftInfo);
        if (GiftDownloadHelper.isSpecial(giftId)) {
            GiftInfo giftInfo0 = new GiftInfo();
            giftInfo0.setGiftId(giftId);
            pendingGifts.add(giftInfo0);
        }
    }

    /**
     * A gift goes to the full-screen queue when isSvgaGift accepts its id or any of the
     * super-gift, effect or shan flags equals exactly 1; other flag values such as 0 or 2 do not
     * count.
     */
    private boolean isSpecialGift(int giftId, int g_supergift, int g_effect, int g_shan) {
        return GiftDownloadHelper.isSvgaGift(giftId) ||
                g_supergift == 1 ||
                g_effect == 1 ||
                g_shan == 1;
    }

    /**
     * 连击礼物播放完后移除对应的view
     */
    final void removeSvgaView(SVGAImageView svgaImageView) {
        // Taking the view out of the pool is what lets isBusy go false once the last combo view is
        // gone; the posted finishRunnable then starts the next gift. Decode failures and the end
        // of a fade-out both come through here.
        removeView(svgaImageView);
        svgaImageView.stopAnimation();
        svgaImageView.clearAnimation();
        svgaViewPool.getViews().remove(svgaImageView);
        post(finishRunnable);
    }

    /**
     * 当所有动画停止时，播放下一个
     */
    private void playNextIfIdle() {
        // Without this check a new gift would start on top of one that is still running.
        if (isBusy()) {
            return;
        }
        playNextGift();
    }

    private boolean isBusy() {
        // Busy when svgaView is decoding or animating, the funny scale runs, the MP4 view runs,
        // either drawee view still has a controller, or any combo view remains in the pool.
        // Because a non-null controller alone counts, finishRunnable clearing the controllers is
        // what frees the two drawee views.
        return (svgaView != null && (svgaPlaying || svgaView.isAnimating())) || funnyPlaying || mp4View.isRunning() ||
                (webpGiftView != null && webpGiftView.getController() != null) ||
                (nobleGiftView != null && nobleGiftView.getController() != null) || (svgaViewPool != null && svgaViewPool.getViews().size() > 0) ||
                (this.webpGiftView.getController() != null && this.webpGiftView.getController().getAnimatable() != null && this.webpGiftView.getController().getAnimatable().isRunning()) ||
                (nobleGiftView.getController() != null && nobleGiftView.getController().getAnimatable() != null && nobleGiftView.getController().getAnimatable().isRunning());
    }

    /**
     * 距上次调用超过间隔时才触发一次下载管理器
     */
    private void clearCacheIfDue() {
        // Example: with the mark at 0 any call fires; a call 30 s after a trigger does nothing,
        // while one 61 s after fires and moves the mark. The only action taken is
        // GiftDownloadManager.startPendingDownloads.
        long now = System.currentTimeMillis();
        if (now - lastCacheClearTime > cacheClearIntervalMs) {
            lastCacheClearTime = now;
            GiftDownloadManager.Companion.getInstance().startPendingDownloads();
        }
    }

    private void measureParent() {
        // Posting defers the read until the parent has been laid out. Until it runs, parentWidth
        // and parentHeight stay 0 and the MP4 sizing falls back to 720 by 1600.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                parentWidth = parentView.getWidth();
                parentHeight = parentView.getHeight();
            }
        });
    }


    /**
     * Called from the SVGA decode callbacks once a video entity is ready. It picks the sound for
     * the gift id, for gift 46 also schedules the castle photo overlay, then binds and starts
     * svgaView, whose onFinished posts finishRunnable.
     */
    private void playGiftEffect(final int giftId, final String pic1, final String pic2, final SVGAVideoEntity videoItem) {
        if (giftId == 6011) {//飞机场景播放飞机音效
            RingtoneManager.getInstance().playSound(RingtoneManager.SoundType.FLY_MUSIC);
        } else if (giftId == 84) {//守护场景播放守护音效
            RingtoneManager.getInstance().playSound(RingtoneManager.SoundType.SHOUHU_MUSIC);
        } else if (giftId == 46) {//城堡场景播放城堡音效，播放两张图片
            RingtoneManager.getInstance().playSound(RingtoneManager.SoundType.CASTLE_MUSIC);
            // Cancelling pending fades first keeps a repeated gift 46 from stacking a second pair.
            // The fade-in starts at 7000 ms and the fade-out at 11500 ms, after the 2000 ms
            // fade-in has ended.
            removeCallbacks(castleFadeInRunnable);
            removeCallbacks(castleFadeOutRunnable);
            postDelayed(castleFadeInRunnable, 7000);
            postDelayed(castleFadeOutRunnable, 7000 + 4500);
            // pic1 and pic2 are the sender and receiver face URLs from the queued GiftInfo. Both
            // load circle-cropped into the two castle photos, which the fade-in later makes
            // visible.
            post(new Runnable() {
                @Override
                public void run() {
                    int defaultResourceId = 0;
                    RequestBuilder<Drawable> RequestBuilder;
                    RequestBuilder = Glide.with(AppContext.getContext()).load(pic1);
                    RequestBuilder.apply(new RequestOptions().placeholder(defaultResourceId).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE));
                    RequestBuilder.into(castlePhotoOne);
                    RequestBuilder = Glide.with(AppContext.getContext()).load(pic2);
                    RequestBuilder.apply(new RequestOptions().placeholder(defaultResourceId).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE));
                    RequestBuilder.into(castlePhotoTwo);
                }
            });
        } else {
            //其他svga场景播放礼物的音效
            String mp3 = GiftDownloadHelper.getMp3Path(giftId, AppContext.getContext());
            // An empty path means this gift has no sound file; the animation still plays.
            if (!TextUtils.isEmpty(mp3)) {
                RingtoneManager.getInstance().loadFile(mp3);
            }
        }
        svgaView.setVideoItem(videoItem);
        svgaView.startAnimation();
    }

    /**
     * Inflates the layout into this panel, looks up the child views, and installs the SVGA and MP4
     * listeners that post finishRunnable when playback ends.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.big_gift_layout, this, true);
        parentView = view.findViewById(R.id.room_gift_parent);
        measureParent();
        webpGiftView = (SimpleDraweeView) view.findViewById(R.id.room_gift_webp);
        nobleGiftView = (SimpleDraweeView) view.findViewById(R.id.room_gift_noble);
        svgaView = (SVGAImageView) view.findViewById(R.id.room_gift_svga_image);
        centerImageView = (ImageView) view.findViewById(R.id.room_gift_matrix_view);
        FrameLayout.LayoutParams svgaParams = (FrameLayout.LayoutParams) svgaView.getLayoutParams();
        // svgaView is cachedRatio wide with a 720:1600 aspect; for example, 1080 wide gives 1080 ×
        // 1600 / 720 = 2400 high.
        svgaParams.width = (int) CachedSizes.cachedRatio;
        svgaParams.height = (int) (CachedSizes.cachedRatio * 1600f / 720f);
        svgaView.setClearsAfterStop(true);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Clearing the flag before posting lets isBusy see svgaView as idle when
                // finishRunnable runs.
                svgaPlaying = false;
                post(finishRunnable);
            }

            @Override
            public void onStep(int i, double v) {
                // At frame 92 of the playing SVGA, the bundled gift's center image pops in, but
                // only when playGift set a positive centerGiftId.
                if (centerGiftId > 0 && i == 92) {
                    showCenterImage();
                }
            }

            @Override
            public void onRepeat() {
            }
        });
        numEffectLayout = (FrameLayout) view.findViewById(R.id.room_gift_num_effect);
        castlePhotoOne = (ImageView) view.findViewById(R.id.room_castle_photo1);
        castlePhotoTwo = (ImageView) view.findViewById(R.id.room_castle_photo2);

        levelUpTipsLayout = (LinearLayout) view.findViewById(R.id.room_level_up_tips_layout);
        levelUpContentLayout = (LinearLayout) view.findViewById(R.id.room_level_up_tips_content_layout);
        levelUpPhoto = (ImageView) view.findViewById(R.id.room_level_up_tips_photo);
        levelUpTitle = (TextView) view.findViewById(R.id.room_level_up_tips_title);
        levelUpNickname = (TextView) view.findViewById(R.id.room_level_up_tips_nickname);
        levelUpContent = (TextView) view.findViewById(R.id.room_level_up_tips_content);
        funnyGiftView = (ImageView) view.findViewById(R.id.room_gift_matrix_view);
        FrameLayout.LayoutParams funnyParams = (FrameLayout.LayoutParams) funnyGiftView.getLayoutParams();
        // The funny image is half of cachedRatio on each side, e.g. 540 × 540 for 1080.
        funnyParams.width = (int) CachedSizes.cachedRatio / 2;
        funnyParams.height = (int) CachedSizes.cachedRatio / 2;
        winTipsView = (TextView) view.findViewById(R.id.room_win_tips);
        mp4View = (AnimView) view.findViewById(R.id.room_gift_mp4);
        mp4View.setScaleType(ScaleType.CENTER_CROP);
        mp4View.enableVersion1(true);
        mp4View.setAnimListener(new IAnimListener() {
            @Override
            public boolean onVideoConfigReady(final AnimConfig config) {
                // Layout params are changed on the main thread, hence the post to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Fall back to 720 × 1600 until measureParent has recorded real sizes.
                        int parentWidth1 = 720;
                        int parentHeight1 = 1600;
                        if (parentWidth > 0 && parentHeight > 0) {
                            parentWidth1 = parentWidth;
                            parentHeight1 = parentHeight;
                        }
                        float widthRatio = (float) config.getWidth() / config.getHeight();
                        ViewGroup.LayoutParams lp = mp4View.getLayoutParams();
                        // Fits the video by comparing its aspect with the parent's: a relatively
                        // wider video matches the parent height, otherwise it matches the parent
                        // width. Example with parent 720 × 1600 (0.45) and video 1080 × 1920
                        // (0.5625): height 1600, width 1600 × 1080 / 1920 = 900.
                        if (widthRatio > (float) parentWidth1 / parentHeight1) {
                            lp.height = parentHeight1;
                            lp.width = (int) (parentHeight1 * config.getWidth() * 1.0f / config.getHeight());
                        } else {
                            lp.width = parentWidth1;
                            lp.height = (int) (parentWidth1 * config.getHeight() * 1.0f / config.getWidth());
                        }
                        mp4View.setLayoutParams(lp);
                    }
                });
                return true;
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoRender(int i, AnimConfig animConfig) {

            }

            @Override
            public void onVideoComplete() {
                // Hands control back to the queue through finishRunnable once the MP4 has played
                // through.
                post(finishRunnable);
            }

            @Override
            public void onVideoDestroy() {

            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    /**
     * Fades both castle photos from 0 to 1 together over 2000 ms with an overshoot curve; they are
     * set visible when the set starts.
     */
    Runnable castleFadeInRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator alphaOneAnim = ObjectAnimator.ofFloat(castlePhotoOne, "alpha", 0.0f, 1f);
            alphaOneAnim.setInterpolator(new OvershootInterpolator());
            alphaOneAnim.setDuration(2000);
            ObjectAnimator alphaTwoAnim = ObjectAnimator.ofFloat(castlePhotoTwo, "alpha", 0.0f, 1f);
            alphaTwoAnim.setInterpolator(new OvershootInterpolator());
            alphaTwoAnim.setDuration(2000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(alphaOneAnim).with(alphaTwoAnim);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    castlePhotoOne.setVisibility(View.VISIBLE);
                    castlePhotoTwo.setVisibility(View.VISIBLE);
                }
            });
            animatorSet.start();
        }
    };

    /**
     * Reverse of the fade-in, from 1 to 0 over 2000 ms. Both photos are then set to GONE so they
     * take no layout space.
     */
    Runnable castleFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator alphaOneAnim = ObjectAnimator.ofFloat(castlePhotoOne, "alpha", 1f, 0.0f);
            alphaOneAnim.setInterpolator(new OvershootInterpolator());
            alphaOneAnim.setDuration(2000);
            ObjectAnimator alphaTwoAnim = ObjectAnimator.ofFloat(castlePhotoTwo, "alpha", 1f, 0.0f);
            alphaTwoAnim.setInterpolator(new OvershootInterpolator());
            alphaTwoAnim.setDuration(2000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(alphaOneAnim).with(alphaTwoAnim);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    castlePhotoOne.setVisibility(View.GONE);
                    castlePhotoTwo.setVisibility(View.GONE);
                }
            });
            animatorSet.start();
        }
    };

    /**
     * Takes one queued number effect and hands it to loadGift. If the queue is empty, or the
     * polled entry lacks a url or json name, that entry is dropped and nothing more runs until the
     * next post of this runnable.
     */
    private Runnable loadNextRunnable = new Runnable() {
        @Override
        public void run() {
            GiftInfo info = pendingUrlGifts.pollFirst();
            if (info == null || info.getGiftUrl() == null || info.getGiftNumJsonFileName() == null) {
                return;
            }
            loadGift(info.getGiftId(), info.getGiftUrl(), info.getGiftNumJsonFileName());
        }
    };

    /**
     * Clears both drawee views first so a leftover Fresco animation cannot overlap the next gift,
     * then pops one entry. An empty queue or gift id 0 stops here.
     */
    private void playNextGift() {
        com.facebook.drawee.interfaces.DraweeController animatable = webpGiftView.getController();
        if (animatable != null) {
            Animatable animatable1 = animatable.getAnimatable();
            if (animatable1 != null) {
                animatable1.stop();
            }
        }
        webpGiftView.setController(null);
        com.facebook.drawee.interfaces.DraweeController nobleAnimatable = nobleGiftView.getController();
        if (nobleAnimatable != null) {
            Animatable animatable1 = nobleAnimatable.getAnimatable();
            if (animatable1 != null) {
                animatable1.stop();
            }
        }
        nobleGiftView.setController(null);
        GiftInfo giftInfo = pendingGifts.pollFirst();
        if (giftInfo == null || giftInfo.getGiftId() == 0) {
            return;
        }
        // Combo entries (funny == 1) go to the per-seat SVGA views. Any throwable is logged and
        // reported to Bugly rather than thrown out of the panel.
        if (giftInfo.getFunny() == 1) {
            try {
                showRepeatGifts(giftInfo);
            } catch (Throwable e) {
                DebugLog.log(e.getMessage());
                CrashReport.postCatchedException(e);
            }
            return;
        } else {
            // Other entries go to playGift, with the sender and receiver faces as pic1 and pic2.
            playGift(giftInfo.getGiftId(), giftInfo.getBaoGiftId(), giftInfo.getFromAppface(), giftInfo.getToAppface(),
                    giftInfo.getSvgaurl(), giftInfo.getEffect(), giftInfo.getShan(), giftInfo.getIs_mp4());
        }
    }

    /**
     * Pops the bundled gift's image in the center. It scales from 0 to 1 in 250 ms, then over 1200
     * ms dips to 0.93 and grows to 1.2. Alpha holds at 1 for the first three quarters of that time
     * and drops to 0 in the last quarter. The end listener pins alpha at 0.
     */
    private void showCenterImage() {
        Log.e("sym", "showCenterImageView");
        if (centerGiftId > 0) {
            ImageLoader.loadPlaceholderImage(centerImageView, DomainConfig.getGiftImageUrl(centerGiftId), R.color.transparent);
            centerImageView.setVisibility(View.VISIBLE);
            centerImageView.setAlpha(1.0f);

            PropertyValuesHolder animatorX1 = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1f);
            PropertyValuesHolder animatorY1 = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f);


            PropertyValuesHolder animatorX2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.93f, 1.2f);
            PropertyValuesHolder animatorY2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.93f, 1.2f);
            PropertyValuesHolder animatorA2 = PropertyValuesHolder.ofFloat("alpha", 1f, 1f, 1F, 1f, 0f);


            ObjectAnimator scaleXObservableObject1 = ObjectAnimator.ofPropertyValuesHolder(centerImageView, animatorX1, animatorY1);
            scaleXObservableObject1.setDuration(250);
            ObjectAnimator scaleXObservableObject2 = ObjectAnimator.ofPropertyValuesHolder(centerImageView, animatorX2, animatorY2, animatorA2);
            scaleXObservableObject2.setDuration(1200);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleXObservableObject1).before(scaleXObservableObject2);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    centerImageView.setAlpha(0f);
                }
            });
        }
    }

    /**
     * Chooses one player per gift in this order: an effect or shan flag goes to showFunnyGift;
     * ismp4 plays a local MP4 file; isSvgaGift goes to GiftLoader with Fresco; anything else plays
     * an SVGA from the local file, then from svgaurl. Branches that cannot play post
     * finishRunnable so the queue keeps moving.
     */
    private void playGift(int giftId, int baoGiftId, final String pic1, final String pic2, String svgaurl, int effect, int shan, int ismp4) {
        // Set before dispatch so the SVGA step callback sees this gift's bundled id.
        centerGiftId = baoGiftId;
        if (effect == 1 || shan == 1) {
            showFunnyGift(giftId);
        } else if (ismp4 == 1) {
            String path = GiftDownloadHelper.getSvgaPath(giftId, AppContext.getContext());
            // An empty path means there is no local MP4 file for this gift, so it is skipped.
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                mp4View.startPlay(file);
            } else {
                post(finishRunnable);
            }
        } else if (GiftDownloadHelper.isSvgaGift(giftId)) {
            // GiftLoader installs a drawee controller; GiftImageListener later posts
            // finishRunnable.
            post(new GiftLoader(this, giftId, pic1, pic2));
        } else {
            try {
                String path = GiftDownloadHelper.getSvgaPath(giftId, AppContext.getContext());
                if (!TextUtils.isEmpty(path)) {
                    // The flag goes true before the asynchronous decode, so isBusy stays true in
                    // the gap before svgaView.isAnimating turns on.
                    svgaPlaying = true;
                    SVGAParser mySVGAParser = new SVGAParser(AppContext.getContext());
                    try {
                        FileInputStream stream = new FileInputStream(path);
                        // The gift id serves as the decode cache key; onComplete passes the entity
                        // to playGiftEffect.
                        mySVGAParser.decodeFromInputStream(stream, String.valueOf(giftId), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onError() {
                                svgaPlaying = false;
                                post(finishRunnable);
                            }

                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                playGiftEffect(giftId, pic1, pic2, videoItem);
                            }
                        }, true);
                    } catch (Exception e) {
                        LogUtil.getInstance().error(e);
                        svgaPlaying = false;
                        post(finishRunnable);
                    }
                } else {
                    // No local file: fall back to decoding the remote svgaurl, with the same
                    // failure handling.
                    if (svgaurl != null) {
                        svgaPlaying = true;
                        SVGAParser mySVGAParser = new SVGAParser(AppContext.getContext());
                        try {
                            URL httpsurl = new URL(svgaurl);
                            mySVGAParser.decodeFromURL(httpsurl, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onError() {
                                    svgaPlaying = false;
                                    post(finishRunnable);
                                }

                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    //动态下载的url，直接播放
                                    playGiftEffect(giftId, pic1, pic2, videoItem);
                                }
                            });
                        } catch (MalformedURLException e) {
                            LogUtil.getInstance().error(e);
                            svgaPlaying = false;
                            post(finishRunnable);
                        }
                    } else {
                        // Neither a file nor a URL, so there is nothing to play.
                        post(finishRunnable);
                    }
                }
            } catch (Exception e) {
                LogUtil.getInstance().error(e);
                post(finishRunnable);
            }
        }
    }

    /**
     * 播放搞笑礼物效果
     */
    private void showFunnyGift(int giftId) {
        // The flag keeps isBusy true for the full 1500 ms scale from 0 to 1.
        funnyPlaying = true;
        ImageLoader.loadPlaceholderImage(funnyGiftView, DomainConfig.getGiftImageUrl(giftId), R.color.transparent);
        PropertyValuesHolder animatorX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        PropertyValuesHolder animatorY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        ObjectAnimator scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(funnyGiftView, animatorX, animatorY).setDuration(1500);
        scaleAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                funnyGiftView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag clears before finishRunnable is posted, so the next gift can start.
                funnyPlaying = false;
                funnyGiftView.setVisibility(View.GONE);
                post(finishRunnable);
            }
        });
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.start();
    }

    /**
     * 连击礼物展示
     */
    private void showRepeatGifts(GiftInfo giftInfo) {
        // Keeps only combo targets whose tuid matches a user in the room's broadcast list,
        // removing the rest in place through the iterator. With an empty broadcast list the inner
        // loop never runs and every target is kept.
        if (giftInfo.getRepeatNumBeans() == null || giftInfo.getRepeatNumBeans().size() == 0) {
            return;
        }
        Iterator<ChatRoomSendGiftResponse.RepeatNumBean> iterator = giftInfo.getRepeatNumBeans().iterator();
        while (iterator.hasNext()) {
            ChatRoomSendGiftResponse.RepeatNumBean tu = iterator.next();
            boolean shouldRemove = false;
            for (RoomUserInfo u : RoomInfoCache.getInstance().getRoomBoradCastUser()) {
                if (tu.getTuid().equals(u.getUid())) {
                    shouldRemove = false;
                    break;
                }
                shouldRemove = true;
            }
            if (shouldRemove) {
                iterator.remove();
            }
        }
        int size = giftInfo.getRepeatNumBeans().size();
        // No target left, so finish at once and let the queue move on.
        if (size == 0) {
            post(finishRunnable);
            return;
        }
        getMeasuredHeight();
        // The pool is cleared before filling, so it holds only this combo's views.
        svgaViewPool.getViews().clear();
        for (int i = 0; i < size; i++) {
            final ChatRoomSendGiftResponse.RepeatNumBean response = giftInfo.getRepeatNumBeans().get(i);
            final View seatView = GiftSender.getInstance().getSeatView(null);
            // A null seat view skips that target, and no view is added for it.
            if (seatView != null) {
                int[] location = new int[2];
                seatView.getLocationOnScreen(location);
                SVGAImageView svgaImageView = new SVGAImageView(context);
                final int index = GiftSender.getInstance().getSeatIndex();
                svgaImageView.setLoops(0);
                svgaImageView.setClearsAfterStop(false);
                LayoutParams svgaImageParams;
                // Layout depends on seat index. Index 0 or 1 gets a 220 dp square centered in the
                // panel. Index 2 gets half the seat size, centered horizontally just below the
                // seat. Higher indexes get a half-width square two seat heights below the seat
                // top. Example: a 160 × 160 seat at y 400 with index 3 gives an 80 px square at
                // top margin 720.
                if (index <= 1) {
                    svgaImageParams = new LayoutParams(DensityAdapter.dpToPx(220.0F), DensityAdapter.dpToPx(220.0F), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                } else if (index <= 2) {
                    svgaImageParams = new LayoutParams(seatView.getMeasuredWidth() / 2, seatView.getMeasuredHeight() / 2, Gravity.CENTER_HORIZONTAL);
                    svgaImageParams.topMargin = location[1] + seatView.getMeasuredHeight();
                } else {
                    svgaImageParams = new LayoutParams(seatView.getMeasuredWidth() / 2, seatView.getMeasuredWidth() / 2, Gravity.CENTER_HORIZONTAL);
                    svgaImageParams.topMargin = location[1] + seatView.getMeasuredHeight() * 2;
                }
                addView(svgaImageView, svgaImageParams);
                // Pooling each view before its decode keeps isBusy true until every view has gone
                // through removeSvgaView.
                svgaViewPool.getViews().add(svgaImageView);
                loadRepeatSvga(svgaImageView, giftInfo, response);
            }
        }
    }

    /**
     * 播放连击礼物
     */
    private void loadRepeatSvga(final SVGAImageView svgaImageView, final GiftInfo giftInfo, final ChatRoomSendGiftResponse.RepeatNumBean response) {
        // Decodes the gift's SVGA for one combo view, preferring the downloaded file over svgaurl.
        // Every failure path removes the view, which also posts finishRunnable, so a failed combo
        // view does not hold the queue.
        try {
            String path = GiftDownloadHelper.getSvgaPath(giftInfo.getGiftId(), AppContext.getContext());
            if (!TextUtils.isEmpty(path)) {
                DebugLog.logWithTag("svgaImageView", path);
                SVGAParser mySVGAParser = new SVGAParser(AppContext.getContext());
                try {
                    mySVGAParser.decodeFromInputStream(new FileInputStream(path), String.valueOf(giftInfo.getGiftId()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                            removeSvgaView(svgaImageView);
                        }

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            startRepeatSvga(svgaImageView, videoItem, giftInfo, response);
                        }
                    }, true);
                } catch (Exception e) {
                    LogUtil.getInstance().error(e);
                    removeSvgaView(svgaImageView);
                }
            } else if (giftInfo.getSvgaurl() != null) {
                DebugLog.logWithTag("svgaImageView", giftInfo.getSvgaurl());
                SVGAParser mySVGAParser = new SVGAParser(AppContext.getContext());
                try {
                    URL httpsurl = new URL(giftInfo.getSvgaurl());
                    mySVGAParser.decodeFromURL(httpsurl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onError() {
                            removeSvgaView(svgaImageView);
                        }

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            startRepeatSvga(svgaImageView, videoItem, giftInfo, response);
                        }
                    });
                } catch (MalformedURLException e) {
                    removeSvgaView(svgaImageView);
                }
            } else {
                removeSvgaView(svgaImageView);
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
            removeSvgaView(svgaImageView);
        }

    }

    /**
     * Fades and scales the view in from 0 to 1 over 500 ms. RepeatGiftListener starts the SVGA
     * when this animation starts, and moves or fades the view when it ends.
     */
    private void startRepeatSvga(final SVGAImageView svgaImageView, SVGAVideoEntity videoItem, GiftInfo giftInfo, final ChatRoomSendGiftResponse.RepeatNumBean response) {
        svgaImageView.setVideoItem(videoItem);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1f);
        PropertyValuesHolder animatorX1 = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1f);
        PropertyValuesHolder animatorY1 = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f);
        ObjectAnimator alphaOne = ObjectAnimator.ofPropertyValuesHolder(svgaImageView, alphaHolder, animatorX1, animatorY1);
        alphaOne.addListener(new RepeatGiftListener(this, svgaImageView, giftInfo, response));
        alphaOne.setDuration(500);
        alphaOne.setInterpolator(new LinearInterpolator());
        alphaOne.start();
    }

    /**
     * 加入动画播放队列
     */
    public void addGift(int giftId, int gSuperGift, final int giftNum, String appface, String toAppface,
                        String svgaurl, int effect, int shan, int ismp4) {
        // Each call may also trigger the download manager, at most once per interval.
        clearCacheIfDue();
        // Special gifts are queued and started if idle. The number effect below runs
        // independently, so one call can produce both.
        if (isSpecialGift(giftId, gSuperGift, effect, shan)) {
            enqueueGift(giftId, giftNum, null, appface, toAppface, svgaurl, effect, shan, 0, -1, ismp4);
            playNextIfIdle();
        }
        // getJsonName maps the gift count to a point-layout file; a null result means this count
        // has no number effect.
        String jsonName = com.king.view.giftsurfaceview.util.PointUtils.getJsonName(giftNum);
        if (jsonName != null) {
            loadGift(giftId, (DomainConfig.getGiftImageUrl(giftId)), jsonName);
        }
    }

    /**
     * For a magic-ball result, queues one ball entry per unit of each won gift, with baoGiftId
     * naming the won gift for the center image. When the won gift is special, it is queued right
     * after its ball. Example: two of special gift A and one of B give ball(A), A, ball(A), A,
     * ball(B). Responses without a ball id or list fall back to addGift.
     */
    public void addMagicBallGifts(ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData response, String toAppface) {
        if (response.getMagic_ball_gift_id() > 0 && response.getMagic_ball_list() != null && response.getMagic_ball_list().size() > 0) {
            for (Gift gift : response.getMagic_ball_list()) {
                for (int i = 0; i < gift.getGiftNum(); i++) {
                    GiftInfo giftInfo = new GiftInfo();
                    giftInfo.setGiftId(response.getMagic_ball_gift_id());
                    giftInfo.setBaoGiftId(gift.getGiftid());
                    giftInfo.setIs_mp4(response.getIs_mp4());
                    pendingGifts.add(giftInfo);
                    if (isSpecialGift(gift.getGiftid(), gift.getSupergift(), gift.getEffect(), gift.getShan())) {
                        enqueueGift(gift.getGiftid(), 1,
                                null, response.getAppface(),
                                toAppface, null,
                                gift.getEffect(), gift.getShan(), 0, -1, response.getIs_mp4());
                    }
                }
            }
            // One start attempt after the whole batch is queued; the rest play through
            // finishRunnable.
            playNextIfIdle();
        } else {
            addGift(response.getGiftId(), response.getSupergift(), response.getGiftNum(), response.getAppface(), toAppface,
                    response.getSvgaurl(), response.getEffect(), response.getShan(), response.getIs_mp4());
        }
    }

    /**
     * Drops both queues, removes and releases the number-effect surface, stops svgaView, and halts
     * any running Fresco animations. Runnables already posted stay scheduled.
     */
    public void stopAll() {
        pendingGifts.clear();
        pendingUrlGifts.clear();
        numEffectLayout.removeAllViews();
        if (giftSurfaceView != null && giftSurfaceView.getHolder() != null) {
            // The surface is released and the field nulled, so the next number effect builds a new
            // GiftSurfaceView.
            giftSurfaceView.getHolder().getSurface().release();
            giftSurfaceView = null;
        }
        if (svgaView.isAnimating()) {
            svgaView.stopAnimation(true);
        }
        if (webpGiftView != null) {
            com.facebook.drawee.interfaces.DraweeController animatable = webpGiftView.getController();
            if (animatable != null) {
                Animatable animatable1 = animatable.getAnimatable();
                if (animatable1 != null) {
                    if (animatable1.isRunning()) {
                        animatable1.stop();
                    }
                }
            }
        }
        if (nobleGiftView != null) {
            com.facebook.drawee.interfaces.DraweeController animatable = nobleGiftView.getController();
            if (animatable != null) {
                Animatable animatable1 = animatable.getAnimatable();
                if (animatable1 != null) {
                    if (animatable1.isRunning()) {
                        animatable1.stop();
                    }
                }
            }
        }
    }

    /**
     * Does the same queue, surface and SVGA clean-up as stopAll. Instead of stopping Fresco
     * animations, it cancels the panel's named delayed runnables, including tip hiding and castle
     * fades.
     */
    public void reset() {
        pendingGifts.clear();
        pendingUrlGifts.clear();
        numEffectLayout.removeAllViews();
        if (giftSurfaceView != null && giftSurfaceView.getHolder() != null) {
            giftSurfaceView.getHolder().getSurface().release();
            giftSurfaceView = null;
        }
        if (svgaView.isAnimating()) {
            svgaView.stopAnimation(true);
        }
        removeCallbacks(hideWinTipsRunnable);
        removeCallbacks(hideLevelUpRunnable);
        removeCallbacks(finishRunnable);
        removeCallbacks(loadNextRunnable);
        removeCallbacks(castleFadeInRunnable);
        removeCallbacks(castleFadeOutRunnable);
    }

    /**
     * Starts or queues a number effect, in which the gift image is drawn along the point list from
     * numJsonFileName on a GiftSurfaceView. While surfaceLoaded is true, or while the points are
     * still being parsed, the request waits in pendingUrlGifts.
     */
    public void loadGift(final int giftId, final String giftUrl, final String numJsonFileName) {
        if (numJsonFileName == null) {
            return;
        }
        if (surfaceLoaded) {
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.setGiftId(giftId);
            giftInfo.setGiftUrl(giftUrl);
            giftInfo.setGiftNumJsonFileName(numJsonFileName);
            pendingUrlGifts.add(giftInfo);
        } else {
            // Points not cached yet: queue the request, parse on AppExecutor, then post
            // loadNextRunnable back to the main thread. On IOException the entry stays queued
            // until a later post.
            if (com.king.view.giftsurfaceview.util.PointUtils.getCached(numJsonFileName) == null) {
                GiftInfo giftInfo = new GiftInfo();
                giftInfo.setGiftId(giftId);
                giftInfo.setGiftUrl(giftUrl);
                giftInfo.setGiftNumJsonFileName(numJsonFileName);
                pendingUrlGifts.add(giftInfo);
                AppExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            com.king.view.giftsurfaceview.util.PointUtils.getListPoint(AppContext.getContext(), numJsonFileName);
                            post(loadNextRunnable);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    // Glide fetches the gift image as a high-priority bitmap. A failed load starts
                    // no animation and leaves surfaceLoaded false.
                    RequestBuilder<Bitmap> builder = Glide.with(AppContext.getContext()).asBitmap();
                    builder.load(giftUrl);
                    int defaultResourceId = 0;
                    builder.apply(new RequestOptions().placeholder(defaultResourceId).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE));
                    builder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                try {
                                    // Set here, so later loadGift calls queue until
                                    // onAnimationEnd.
                                    surfaceLoaded = true;
                                    if (giftSurfaceView == null) {
                                        giftSurfaceView = new GiftSurfaceView(AppContext.getContext());
                                    }
                                    // Bitmap scale is cachedHeight × 0.5 / 1920: 0.5 on a 1920 px
                                    // screen, 0.625 on 2400.
                                    giftSurfaceView.setImageBitmap(resource, CachedSizes.cachedHeight * 0.5f / 1920.0f);
                                    giftSurfaceView.setListener(BigGiftPanel.this);
                                    final String v66 = "assets/json/v66.json";
                                    // Each known point file gets its own run time and x offset:
                                    // v66.json uses 4500 ms, cachedRatio / 10 and a true flag on
                                    // setListPoint. v188 and v520 use 3500 ms and / 6, v1314 uses
                                    // / 7, and v9999 uses / 5. The y offset is cachedHeight / 3.8
                                    // for all of them, and any other file name gets no point list.
                                    if (numJsonFileName.equals(v66)) {
                                        giftSurfaceView.setRunTime(4500);
                                        giftSurfaceView.setPointScale(CachedSizes.cachedHeight / 1920f,
                                                (int) (CachedSizes.cachedRatio / 10),
                                                (int) (CachedSizes.cachedHeight / 3.8f));
                                        giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.util.PointUtils.getListPoint(AppContext.getContext(), v66), true);
                                    } else {
                                        final String v188 = "assets/json/v188.json";
                                        if (numJsonFileName.equals(v188)) {
                                            giftSurfaceView.setRunTime(3500);
                                            giftSurfaceView.setPointScale(CachedSizes.cachedHeight / 1920f,
                                                    (int) (CachedSizes.cachedRatio / 6),
                                                    (int) (CachedSizes.cachedHeight / 3.8f));
                                            giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.util.PointUtils.getListPoint(AppContext.getContext(), v188));
                                        } else {
                                            final String v520 = "assets/json/v520.json";
                                            if (numJsonFileName.equals(v520)) {
                                                giftSurfaceView.setRunTime(3500);
                                                giftSurfaceView.setPointScale(CachedSizes.cachedHeight / 1920f,
                                                        (int) (CachedSizes.cachedRatio / 6),
                                                        (int) (CachedSizes.cachedHeight / 3.8f));
                                                giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.util.PointUtils.getListPoint(AppContext.getContext(), v520));
                                            } else {
                                                final String v1314 = "assets/json/v1314.json";
                                                if (numJsonFileName.equals(v1314)) {
                                                    giftSurfaceView.setRunTime(3500);
                                                    giftSurfaceView.setPointScale(CachedSizes.cachedHeight / 1920f,
                                                            (int) (CachedSizes.cachedRatio / 7),
                                                            (int) (CachedSizes.cachedHeight / 3.8f));
                                                    giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.util.PointUtils.getListPoint(AppContext.getContext(), v1314));
                                                } else {
                                                    final String v9999 = "assets/json/v9999.json";
                                                    if (numJsonFileName.equals(v9999)) {
                                                        giftSurfaceView.setRunTime(3500);
                                                        giftSurfaceView.setPointScale(CachedSizes.cachedHeight / 1920f,
                                                                (int) (CachedSizes.cachedRatio / 5),
                                                                (int) (CachedSizes.cachedHeight / 3.8f));
                                                        giftSurfaceView.setListPoint(com.king.view.giftsurfaceview.util.PointUtils.getListPoint(AppContext.getContext(), v9999));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // One surface view is reused, so it is added only when the
                                    // layout is empty.
                                    if (numEffectLayout.getChildCount() == 0) {
                                        numEffectLayout.addView(giftSurfaceView);
                                    }
                                    giftSurfaceView.startAnimation();
                                } catch (Exception e) {
                                    LogUtil.getInstance().error(e);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    private Runnable hideLevelUpRunnable = new Runnable() {
        @Override
        public void run() {
            levelUpTipsLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Only the types "cost" and "rcost" show the banner, each with its own title, background and
     * text; any other type is ignored. Each call restarts the 5 s hide timer.
     */
    public void showLevelUpTips(RoomLevelUpTips tips) {
        if (tips.getType().equals("cost")) {//能量
            removeCallbacks(hideLevelUpRunnable);
            postDelayed(hideLevelUpRunnable, 5 * 1000);
            levelUpTipsLayout.setVisibility(View.VISIBLE);
            levelUpTitle.setText("能量等级升级");
            levelUpContentLayout.setBackgroundResource(R.drawable.room_level_up_tips_boy);
            levelUpNickname.setText(tips.getNickname());
            levelUpContent.setText("能量等级升级至" + tips.getLevel() + "级");
            ImageLoader.loadCircleImage(levelUpPhoto, tips.getAppface());
        } else if (tips.getType().equals("rcost")) {//魅力
            removeCallbacks(hideLevelUpRunnable);
            postDelayed(hideLevelUpRunnable, 5 * 1000);
            levelUpTipsLayout.setVisibility(View.VISIBLE);
            levelUpTitle.setText("魅力等级升级");
            levelUpContentLayout.setBackgroundResource(R.drawable.room_level_up_tips_girl);
            levelUpNickname.setText(tips.getNickname());
            levelUpContent.setText("魅力等级升级至" + tips.getLevel() + "级");
            ImageLoader.loadCircleImage(levelUpPhoto, tips.getAppface());
        }
    }

    /**
     * Queues every received gift, including combo entries with their repeat targets and the room's
     * own face as receiver, then starts it at once when nothing plays.
     */
    public void receiveGift(ChatRoomSendGiftResponse.ChatBaseRoomSendGiftData response) {
        enqueueGift(response.getGiftId(), response.getGiftNum(), response.getRepeatNum(),
                response.getAppface(), RoomInfoCache.getInstance().getAppface(), response.getSvgaurl(),
                response.getEffect(), response.getShan(), response.getFunny(), response.getFunnyType(), response.getIs_mp4());
        if (isBusy()) {
            return;
        }
        playNextGift();
    }

    /**
     * GiftSurfaceView callback at the end of a number effect: it frees the surface slot and posts
     * the next queued request.
     */
    @Override
    public void onAnimationEnd() {
        if (surfaceLoaded) {
            surfaceLoaded = false;
        }
        post(loadNextRunnable);
    }

    private Runnable hideWinTipsRunnable = new Runnable() {
        @Override
        public void run() {
            winTipsView.setVisibility(View.GONE);
        }
    };

    /**
     * Formats live_win_tips with the nickname, the count and the K-formatted gold amount; the
     * count and gold are wrapped in colored font tags and rendered through Html.fromHtml. The
     * background depends on whether the locale is Chinese, and each call restarts the 3 s hide
     * timer.
     */
    public void showWinTips(String nickname, int giftnum, long goldNum) {
        String winTipsFormat = context.getString(R.string.live_win_tips);
        String numText = "<font color='#ff5676'>" + giftnum + "</font>";
        String goldText = "<font color='#ff5676'>" + UserViewUtils.formatCountK(goldNum) + "</font>";
        String winTipsFinal = String.format(winTipsFormat, nickname, numText, goldText);
        winTipsView.setText(Html.fromHtml(winTipsFinal));
        if (LocaleManager.getInstance().isChinese()) {
            winTipsView.setBackgroundResource(R.drawable.live_win_tips);
        } else {
            winTipsView.setBackgroundResource(R.drawable.live_win_tips_en);
        }
        winTipsView.setVisibility(View.VISIBLE);
        removeCallbacks(hideWinTipsRunnable);
        postDelayed(hideWinTipsRunnable, 3 * 1000);
    }

    /**
     * Holds the combo SVGA views on screen. The list is created on first access, so getViews never
     * returns null.
     */
    public static class GiftViewPool {
        private List<SVGAImageView> views;

        public List<SVGAImageView> getViews() {
            if (views == null) {
                views = new ArrayList<>();
            }
            return views;
        }

    }

}
