/*
 * Draws one live-room seat. It inflates the seat layout into itself, then setSeatInfo switches
 * between empty, locked, leave, audio and video presentations from a SeatState and a status value.
 * The choice also reads the shared RoomInfoCache singleton (floating window, video-part,
 * live-house), and video goes through the AgoraManager singleton, which creates the remote
 * TextureView or local MTSurfaceView that is placed in videoSurfaceView. streamId, remoteView,
 * localView and lastMicOn carry state between calls, so a repeated update for the same stream can
 * keep the existing video view. reset, setEmptySeat, showLeaveLayout and releaseLocalView each
 * tear that video state down; the camera is released only when a localView exists.
 */
package com.zenroro.club.sv.live.view.seat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.sv.agora.avchat.beauty.MTSurfaceView;
import com.zenroro.club.sv.avchat.call.AgoraManager;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.gift.cache.GiftDownloadHelper;
import com.zenroro.club.sv.products.ProductCache;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.live.view.seatstate.SeatState;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.util.ScaleType;

import com.zenroro.club.sv.util.DebugLog;

import java.io.File;

public class LiveSeatView extends FrameLayout {
    private Context context;
    private LottieAnimationView audioMicDisLot;
    ConstraintLayout layoutLeaveBig;
    ImageView ivLeaveBg;
    ConstraintLayout layoutLeaveSmall;
    ConstraintLayout layoutLeave;

    public ConstraintLayout getLiveVideoLayout() {
        return liveVideoLayout;
    }

    private ConstraintLayout liveVideoLayout;
    public ConstraintLayout getLiveAudioLayout() {
        return liveAudioLayout;
    }

    private ConstraintLayout liveAudioLayout;
    private AnimView seatMicDisEmoticon;
    /**
     * Holds the owner's stream view, while localView holds the local camera preview; each branch
     * that creates one of them first empties videoSurfaceView, so only the newest is attached.
     */
    TextureView remoteView = null;
    MTSurfaceView localView = null;
    /**
     * The seat user's getName() for the video now shown; setSeatInfo compares it
     * case-insensitively to decide whether to keep the current view, and reset and setEmptySeat
     * null it so the next update rebuilds.
     */
    private String streamId;
    private CircleImageView audioAppFace;
    private SimpleDraweeView audioWebpPre;

    private View inflatedView;

    private TextView seatContentNum;

    /**
     * Writes GONE only when the view is not already GONE, so repeated seat updates leave unchanged
     * views alone; GONE also gives up the view's layout space, unlike makeInvisible.
     */
    private void hideView(View v) {
        if (v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so neighbouring views don't shift; like
     * hideView it writes only when the state differs.
     */
    private void makeInvisible(View v) {
        if (v.getVisibility() != View.INVISIBLE) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    private ConstraintLayout rootLayout;
    private FrameLayout videoSurfaceView;
    private View flUserImage;
    private CircleImageView appFace;
    private SimpleDraweeView webpPre;
    private View emptyLayout;
    private View lockMikeLayout;
    private TextView tvNickname;
    private ImageView ivArea;
    private View tvLeaveSmall;
    private View giftLayout;
    private TextView giftNum;
    private ImageView ivMic;
    private LottieAnimationView seatMicDisLot;
    /**
     * Set by setViewPagerSlidHideViews and read only by showView; changing it has no effect on
     * visibility until showView next runs.
     */
    private boolean viewPagerSliding;
    private SeatState seatInfo;
    /**
     * Last isMuted() value seen on the video path, starting at false; a change between calls
     * toggles the camera when a localView exists, e.g. false then true enables video and starts
     * capture.
     */
    boolean lastMicOn = false;
    public TextView getTvGift() {
        return giftNum;
    }


    public LiveSeatView(Context context) {
        this(context, null);
    }

    public LiveSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot true, the layout's children are added to this FrameLayout and inflate
        // returns this view itself, which getRootView later hands out.
        inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_in_seat_layout, this, true);
        initViews();
    }


    private void initViews(){
        findViews();
    }

    /**
     * Every child used by the class is bound here; an id missing from live_room_in_seat_layout
     * leaves its field null, and most later calls on it then throw NullPointerException.
     */
    private void findViews(){
        ivLeaveBg = (ImageView)findViewById(R.id.iv_leave_bg);
        layoutLeaveBig = (ConstraintLayout)findViewById(R.id.layout_leave_big);
        layoutLeaveSmall = (ConstraintLayout)findViewById(R.id.layout_leave_small);
        layoutLeave = findViewById(R.id.layout_leave);
        liveVideoLayout = findViewById(R.id.video_layout);
        liveAudioLayout = findViewById(R.id.audio_layout);
        audioMicDisLot = findViewById(R.id.audio_seat_mic_dis_lot);
        audioAppFace = findViewById(R.id.iv_audio_app_face);
        audioWebpPre = findViewById(R.id.audio_webp_pre);

        rootLayout = findViewById(R.id.root_layout);
        videoSurfaceView = findViewById(R.id.video_surfaceView);

        flUserImage = findViewById(R.id.fl_user_image);
        appFace = findViewById(R.id.iv_app_face);
        webpPre = findViewById(R.id.webp_pre);
        emptyLayout = findViewById(R.id.fl_empty_layout);
        lockMikeLayout = findViewById(R.id.fl_lockmike_layout);

        tvNickname = findViewById(R.id.tv_nickname);
        ivArea = findViewById(R.id.iv_area);
        tvLeaveSmall = findViewById(R.id.tv_leave_small);
        giftLayout = findViewById(R.id.gift_layout);
        giftNum = findViewById(R.id.gift_num);
        ivMic = findViewById(R.id.iv_mic);
        seatMicDisLot = findViewById(R.id.seat_mic_dis_lot);
        seatMicDisEmoticon = findViewById(R.id.seat_mic_dis_emoticon);
        seatContentNum = findViewById(R.id.seat_content_num);
    }


    // gift count, nickname and flag stay invisible while the pager slides or in the floating window
    private void showView(View v) {
        // Example: while viewPagerSliding is true, showView(tvNickname) makes it INVISIBLE, but
        // showView(ivMic) still makes it VISIBLE, because only the three ids are filtered.
        if((viewPagerSliding||RoomInfoCache.getInstance().isFloatingWindow())&&(v.getId()==R.id.gift_layout||v.getId()==R.id.tv_nickname||v.getId()==R.id.iv_area)) {
            makeInvisible(v);
        } else if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The count is written as decimal text through getTvGift; the null check covers a layout
     * without gift_num.
     */
    public void setGiftNum(int gift) {
        if(giftNum != null) {

            getTvGift().setText(String.valueOf(gift));
        }

    }

    /**
     * Drops all video views and the current seat so the next setSeatInfo starts fresh;
     * releaseLocalView also frees the camera when a preview exists, and setSeatInfo calls this
     * when a null user replaces a shown seat.
     */
    public void reset() {
        if (videoSurfaceView != null)
            videoSurfaceView.removeAllViews();
        remoteView = null;
        streamId = null;
        releaseLocalView();
        seatInfo = null;
    }

    public void onSlideChanged(boolean on) {

    }
    public CircleImageView getAppFace() {
        return appFace;
    }
    public CircleImageView getAudioAppFace() {
        return audioAppFace;
    }

    public LottieAnimationView getAudioMicLot() {
        return audioMicDisLot;
    }

    public SimpleDraweeView getAudioWebpPre() {
        return audioWebpPre;
    }

    public View getEmptyLayout() {
        return emptyLayout;
    }

    public ImageView getIvFlag() {
        return ivArea;
    }

    public ImageView getIvMc() {
        return ivMic;
    }

    public LottieAnimationView getMicLot() {
        return seatMicDisLot;
    }

    public TextureView getRemoteView() {
        return remoteView;
    }


    public TextView getTvName() {
        return tvNickname;
    }

    public View getUserLayout() {
        return flUserImage;
    }

    public FrameLayout getVideoLayout() {
        return videoSurfaceView;
    }

    public Context getmContext() {
        return context;
    }

    /**
     * Returns the inflated layout root, which is this view, rather than the window's root that
     * View.getRootView normally climbs to.
     */
    @Override
    public View getRootView() {
        return inflatedView;
    }

    public AnimView getmEmoticon() {
        return seatMicDisEmoticon;
    }

    public SeatState getmSeatInfo() {
        return seatInfo;
    }


    /**
     * Detaches the camera preview from videoSurfaceView if it is attached, then releases the
     * camera; any Throwable is printed and ignored, and localView is cleared either way so the
     * next video update creates a new preview.
     */
    void releaseLocalView() {
        if (localView != null) {
            try {
                if (localView.getParent() != null) {
                    this.videoSurfaceView.removeView(localView);
                }
                AgoraManager.getInstance().releaseCamera();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        localView = null;
    }


    /**
     * Plays the gift's animation file, found by GiftDownloadHelper, in the emoticon AnimView
     * scaled to fit; nothing plays when no path comes back for that gift.
     */
    public void playGiftAnimation(int gift) {
        if (getmEmoticon() != null) {
            getmEmoticon().setScaleType(ScaleType.FIT_CENTER);
            getmEmoticon().enableVersion1(true);
            String path = GiftDownloadHelper.getSvgaPath(gift, AppContext.getContext());
            if (!TextUtils.isEmpty(path)) {
                getmEmoticon().startPlay(new File(path));
            }
        }
    }

    /**
     * Synchronized on this view. A null user resets a shown seat; a hidden seat shows the lock
     * layout; a seat without a user shows the free label; a positive user status shows the leave
     * layout; otherwise status <= 1, not muted and not floating picks the audio layout, and
     * everything else picks the video layout with a camera or remote stream. The status argument
     * is separate from the seat user's getStatus().
     */
    public synchronized void setSeatInfo(SeatState user, int status) {
        // A null user with no seat shown does nothing; with a seat shown, reset clears it.
        if(user == null) {
            if (seatInfo != null && user == null) {
                reset();
                return;
            }
            return;
        }
        // seatInfo is stored before the hidden check, so getmSeatInfo also returns a hidden seat.
        seatInfo = user;
        // A hidden seat returns here, leaving nickname, video and mic views as the previous call
        // left them.
        if (user.isHidden()) {
            lockMikeLayout.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            return;
        }
        lockMikeLayout.setVisibility(GONE);
        // setEmptySeat runs, but execution continues: the background is still chosen and the
        // nickname is set to the free label again below.
        if (user.getUser() == null) {
            setEmptySeat();
        }

        if(RoomInfoCache.getInstance().isFloatingWindow()){
            rootLayout.setBackgroundResource(R.drawable.part_seat_bg);
        }else {
            rootLayout.setBackgroundResource(R.drawable.transparent_img);
        }
        SeatState.SeatUser seat_user = seatInfo.getUser();
        if (seat_user == null) {
            tvNickname.setText(this.context.getString(R.string.hila_free));
        } else {
            // Any mic animation running on the audio layout is stopped before the occupied seat is
            // redrawn.
            audioMicDisLot.cancelAnimation();
            audioMicDisLot.clearAnimation();

            // setBeckoningInfo puts the user's getAppface value into the gift count text, falling
            // back to 0 when it is empty.
            setBeckoningInfo(seat_user.getAppface());

            // Seat index 0 always gets a fixed label; other seats show the uid when getName() is
            // non-empty, or the free label otherwise.
            if (user.getSeatIndex() == 0) {
                tvNickname.setText("厅主");
            } else {
                if (seat_user != null && !TextUtils.isEmpty(seat_user.getName())) {
                    tvNickname.setText("" + seatInfo.getUser().getUid());
                } else {
                    tvNickname.setText(this.context.getString(R.string.hila_free));
                }
            }
            // portrait is true in the floating window; the nickname then goes INVISIBLE, and the
            // video branch below uses it to skip the mic state icon.
            boolean portrait = RoomInfoCache.getInstance().isFloatingWindow();
            if (portrait) {
                makeInvisible(tvNickname);
            } else {
                showView(tvNickname);
            }
            // For a selected non-owner, local audio follows the user's status and is enabled only
            // at 0, so getStatus() 2 turns it off just before the leave layout is shown.
            if(!seat_user.isOwner()) {
                if (seat_user.isSelected()) {
                    AgoraManager.getInstance().enableLocalAudio(seat_user.getStatus() == 0);
                }
            }

            // Any positive user status shows the leave layout and stops here: the small variant in
            // the floating window or when status > 1, the big one otherwise. Example: status 1
            // outside the floating window gives the big variant.
            if (seat_user.getStatus() > 0) {
                if (RoomInfoCache.getInstance().isFloatingWindow() || status > 1)
                    showLeaveLayout(false, seat_user);
                else
                    showLeaveLayout(true, seat_user);
                return;
            } else {
                // Status 0: clear the leave layout and show every content layer first; the branch
                // below then hides whichever of audio and video does not apply.
                makeInvisible(this.layoutLeave);
                showView(this.videoSurfaceView);
                showView(this.flUserImage);
                showView(liveAudioLayout);
                showView(liveVideoLayout);
                // The audio layout is used only when status <= 1, isMuted() is false and the seat
                // is not floating; e.g. status 2, or isMuted() true, falls through to the video
                // layout.
                if (status <= 1 && !seat_user.isMuted() && !RoomInfoCache.getInstance().isFloatingWindow()) {
                    hideView(liveVideoLayout);
                    showView(liveAudioLayout);

                    // getSeat() of 1 selects the picton_blue border and the boy animation; any
                    // other value, including 0, selects heliotrope1 and the girl animation.
                    if(seat_user.getSeat()==1){
                        audioAppFace.setBorderColor(UserViewUtils.getColorRes(context, R.color.picton_blue));
                        audioMicDisLot.setAnimation(R.raw.part_mic_dis_boy_lot);
                    }else {
                        audioAppFace.setBorderColor(UserViewUtils.getColorRes(context, R.color.heliotrope1));
                        audioMicDisLot.setAnimation(R.raw.part_mic_dis_girl_lot);
                    }
                    ImageLoader.loadDefaultImage(audioAppFace, seat_user.getNickname());
                    // A non-zero level looks up a product image URL for that level, passing -1 as
                    // the second argument, and loads it into the overlay only when the URL is
                    // non-empty.
                    if (seat_user.getLevel() != 0) {
                        String url = ProductCache.getInstance().getProductImage(seat_user.getLevel(), -1);
                        DebugLog.log("Head_honor_id",seat_user.getLevel());

                        if (!TextUtils.isEmpty(url)) {
                            ImageLoader.loadPlaceholderImage(audioWebpPre, url, R.drawable.transparent_img);
                        }
                    }
                } else {
                    hideView(liveAudioLayout);
                    showView(liveVideoLayout);
                    // On the video layout, isMuted() true shows the video surface and hides the
                    // avatar; false shows the avatar and keeps the surface INVISIBLE so its space
                    // remains.
                    if (seat_user.isMuted()) {
                        hideView(this.flUserImage);
                        showView(this.videoSurfaceView);
                    } else {
                        makeInvisible(this.videoSurfaceView);
                        showView(this.flUserImage);
                    }
                    // In the floating window the mic icon stays GONE; only the border, animation,
                    // avatar and frame are refreshed.
                    if (portrait) {
                        hideView(ivMic);

                        if(seat_user.getSeat()==1){
                            appFace.setBorderColor(UserViewUtils.getColorRes(context, R.color.picton_blue));
                            seatMicDisLot.setAnimation(R.raw.part_mic_dis_boy_lot);
                        }else {
                            appFace.setBorderColor(UserViewUtils.getColorRes(context, R.color.heliotrope1));
                            seatMicDisLot.setAnimation(R.raw.part_mic_dis_girl_lot);
                        }
                        // 设置成员头像
                        ImageLoader.loadDefaultImage(appFace, seat_user.getNickname());

                        // An empty URL or level 0 clears the frame with a null URI, so a previous
                        // user's frame does not carry over to this seat.
                        if (seat_user.getLevel() != 0) {
                            String url = ProductCache.getInstance().getProductImage(seat_user.getLevel(), -1);
                            DebugLog.log("Head_honor_id",seat_user.getLevel());

                            if (!TextUtils.isEmpty(url)) {
                                ImageLoader.loadPlaceholderImage(webpPre, url, R.drawable.transparent_img);
                            } else {
                                webpPre.setImageURI((String) null);
                            }
                        } else {
                            webpPre.setImageURI((String) null);
                        }
                    } else {
                        // Outside the floating window the mic icon reflects selection: a selected
                        // user gets icon_party_mic but the icon stays hidden, while an unselected
                        // one shows icon_party_mic_dis; isLocked() leads to the same result either
                        // way.
                        hideView(emptyLayout);
                        hideView(ivMic);
                        if (user.isLocked()) {
                            if (seat_user.isSelected()) {
                                ivMic.setBackgroundResource( R.drawable.icon_party_mic);
                                hideView(ivMic);
                                seatMicDisLot.setVisibility(GONE);
                            } else {
                                ivMic.setBackgroundResource(R.drawable.icon_party_mic_dis);
                                showView(ivMic);
                                seatMicDisLot.setVisibility(GONE);
                            }
                        } else {
                            if (seat_user.isSelected()) {
                                ivMic.setBackgroundResource( R.drawable.icon_party_mic);
                                hideView(ivMic);
                                seatMicDisLot.setVisibility(GONE);
                            } else {
                                ivMic.setBackgroundResource(R.drawable.icon_party_mic_dis);
                                showView(ivMic);
                                seatMicDisLot.setVisibility(GONE);
                            }
                        }
                        // Same border and animation rule as the audio branch: getSeat() 1 versus
                        // any other value.
                        if(seat_user.getSeat()==1){
                            appFace.setBorderColor(UserViewUtils.getColorRes(context, R.color.picton_blue));
                            seatMicDisLot.setAnimation(R.raw.part_mic_dis_boy_lot);
                        }else {
                            appFace.setBorderColor(UserViewUtils.getColorRes(context, R.color.heliotrope1));
                            seatMicDisLot.setAnimation(R.raw.part_mic_dis_girl_lot);
                        }

                        // 设置成员头像
                        ImageLoader.loadDefaultImage(appFace, seat_user.getNickname());

                        if (seat_user.getLevel() != 0) {
                            String url = ProductCache.getInstance().getProductImage(seat_user.getLevel(), -1);
                            DebugLog.log("Head_honor_id",seat_user.getLevel());

                            if (!TextUtils.isEmpty(url)) {
                                ImageLoader.loadPlaceholderImage(webpPre, url, R.drawable.transparent_img);
                            } else {
                                webpPre.setImageURI((String) null);
                            }
                        } else {
                            webpPre.setImageURI((String) null);
                        }
                    }

                    // The camera is toggled only when isMuted() differs from the last call, for a
                    // non-owner with an existing local preview; unchanged values skip the engine
                    // calls.
                    if (this.localView != null && !seat_user.isOwner() && lastMicOn != seat_user.isMuted()) {
                        if (seat_user.isMuted()) {
                            AgoraManager.getInstance().enableVideo(true);
                            AgoraManager.getInstance().startCameraCapture();
                        } else {
                            AgoraManager.getInstance().enableVideo(false);
                            AgoraManager.getInstance().stopCameraCapture();
                        }
                    }
                    // Recorded even when no toggle ran, so the next call compares against this
                    // update.
                    lastMicOn = seat_user.isMuted();
                    // A stream view is attached only when isMuted() is true and the room is a
                    // video-part or live-house room; in other rooms the video layout shows without
                    // a stream.
                    if (seat_user.isMuted() && (RoomInfoCache.getInstance().isVideoPart() || RoomInfoCache.getInstance().isLiveHouse())) {
                        // same stream already shown: keep the current view if it is still usable
                        if (!TextUtils.isEmpty(this.streamId) && this.streamId.equalsIgnoreCase(seat_user.getName())) {
                            if (seat_user.getStatus() == 1) {
                                this.remoteView = null;
                                this.localView = null;
                                this.videoSurfaceView.removeAllViews();
                                return;
                            }
                            // The early returns keep a usable view: a valid localView for a
                            // non-owner, or an available remoteView for the owner; otherwise a new
                            // view is built below.
                            if (!seat_user.isOwner() && this.localView != null && this.localView.isValid()) {
                                return;
                            }
                            if (seat_user.isOwner() && this.remoteView != null && this.remoteView.isAvailable()) {
                                return;
                            }
                        }
                        // An invalid preview is dropped without releaseLocalView, so the non-owner
                        // branch below creates a new one.
                        if (this.localView != null && !this.localView.isValid()) {
                            this.localView = null;
                        }
                        // streamId is updated before the view is created; if creation returns
                        // null, the reuse check fails on the next call because remoteView is null,
                        // so creation is tried again.
                        this.streamId = seat_user.getName();
                        LayoutParams lp;
                        if (seat_user.isOwner()) {
                            this.remoteView = null;
                            releaseLocalView();
                            this.videoSurfaceView.removeAllViews();
                            // The owner's getName() is parsed as the int for createRemoteView, so
                            // it must hold a decimal integer or Integer.parseInt throws
                            // NumberFormatException.
                            this.remoteView = AgoraManager.createRemoteView(Integer.parseInt(user.getUser().getName()));
                            if (this.remoteView == null) {
                                return;
                            }
                            this.remoteView.setKeepScreenOn(true);

                            // -1 for both dimensions is MATCH_PARENT, so the stream fills
                            // videoSurfaceView.
                            lp = new LayoutParams(-1, -1);
                            videoSurfaceView.addView(remoteView, lp);
                            LogUtil.getInstance().debug("seatadapter", "change remote true :" + videoSurfaceView.getVisibility() + streamId);
                        } else {
                            this.remoteView = null;
                            this.videoSurfaceView.removeAllViews();

                            // Non-owner path: create the local preview, turn on video and camera
                            // capture, clip the preview to its outline, then attach it at full
                            // size.
                            this.localView = (MTSurfaceView) AgoraManager.createLocalView();
                            LogUtil.getInstance().debug("seatadapter", "change local true :" + streamId);
                            AgoraManager.getInstance().getEngine().setLocalRenderMode(1, 0);
                            AgoraManager.getInstance().enableVideo(true);
                            AgoraManager.getInstance().setClientRole(1);
                            AgoraManager.getInstance().startCameraCapture();
                            localView.setClipToOutline(true);
                            this.localView.setKeepScreenOn(true);

                            lp = new LayoutParams(-1, -1);
                            this.videoSurfaceView.addView(localView, lp);
                        }
                    }
                    hideView(liveAudioLayout);
                    showView(liveVideoLayout);
                }
            }
        }
    }

    public LiveSeatView setSeatIndex(int status) {
        return this;
    }

    /**
     * Teardown for a seat whose user has a positive status: the video layout stays visible, but
     * its surface, avatar and mic views are hidden and any video view is released before the leave
     * layout is shown. isbig picks layoutLeaveBig or layoutLeaveSmall; the other becomes INVISIBLE
     * so the layout keeps its size.
     */
    void showLeaveLayout(boolean isbig, SeatState.SeatUser user) {
        if(user==null)
            return;
        user.getNickname();
        makeInvisible(this.videoSurfaceView);
        hideView(this.flUserImage);
        hideView(liveAudioLayout);
        showView(liveVideoLayout);
        hideView(this.ivMic);
        hideView(seatMicDisLot);
        remoteView = null;
        releaseLocalView();
        videoSurfaceView.removeAllViews();
        if (isbig) {
            showView(layoutLeave);
            showView(layoutLeaveBig);
            makeInvisible(layoutLeaveSmall);
        } else {
            showView(layoutLeave);
            makeInvisible(layoutLeaveBig);
            showView(layoutLeaveSmall);
        }
    }

    /**
     * Example: null or an empty string shows 0, and "15" shows 15; the text is written as given,
     * not parsed.
     */
    public void setBeckoningInfo(String changnumber) {
        if (TextUtils.isEmpty(changnumber)) {
            this.giftNum.setText("0");
        } else {
            this.giftNum.setText(changnumber);
        }
    }

    /**
     * Clears the video views and streamId so the next occupied update rebuilds a stream, then
     * shows the empty layout and the free label; liveVideoLayout keeps its current visibility.
     */
    public void setEmptySeat() {
        remoteView = null;
        this.releaseLocalView();
        videoSurfaceView.removeAllViews();
        this.tvNickname.setText(this.context.getString(R.string.hila_free));
        this.showView(this.emptyLayout);
        this.makeInvisible(this.videoSurfaceView);
        this.hideView(this.flUserImage);
        this.hideView(this.ivMic);
        this.hideView(seatMicDisLot);
        this.hideView(liveAudioLayout);
        this.streamId = null;
    }

    /**
     * Only stores the flag; it takes effect the next time showView runs, for example during
     * setSeatInfo.
     */
    public void setViewPagerSlidHideViews(boolean hideOrshow) {
        viewPagerSliding = hideOrshow;
    }
}
