/*
 * Plays queued VIP welcome animations one at a time inside a single inflated layout holding an
 * SVGA view and an MP4 view. Items enter through enqueue and leave from the head of a deque in
 * playNext. Each finish or error callback calls playNextIfIdle, and that keeps the queue moving.
 * The shared playing flag together with the two views' running state decides whether the next item
 * may start. For MP4 playback the view is resized to the container's measured size, captured after
 * attach.
 */
package com.zenroro.club.sv.live.ui.live.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.LiveVipWelcomeBinding
import com.zenroro.club.sv.gift.cache.GiftDownloadHelper
import com.zenroro.club.sv.room.state.RingtoneManager
import com.zenroro.club.sv.util.app.AppContext
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.io.File
import java.io.FileInputStream
import java.net.URL
import java.util.Deque
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Queues VIP welcome animations (SVGA or MP4) and plays them one after another.
 */

class LiveVipWelcomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout in init, so the callbacks set in
     * onAttachedToWindow can reach both child views.
     */
    private var vipBinding: LiveVipWelcomeBinding ? = null
    /**
     * Stay 0 until the runnable posted in onAttachedToWindow runs. While they are 0,
     * onVideoConfigReady uses its 720x1600 fallback.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Covers the asynchronous SVGA decode, when neither view is animating yet. Without it, a
     * second enqueue during decoding would start another item.
     */
    private var playing = false

    /**
     * FIFO queue: enqueue adds at the tail and playNext takes from the head.
     */
    private val queue: Deque<AnimData> = LinkedList()



    private fun initBinding(){
        vipBinding = LiveVipWelcomeBinding.inflate(LayoutInflater.from(context), this, true)

    }



    /**
     * Every completion and error path goes through here, so a new item starts only when nothing
     * else is loading or playing.
     */
    private fun playNextIfIdle() {
        if (!isBusy()) playNext()
    }

    init {
        initBinding()
    }

    /**
     * 用于展示礼物礼物动画视频的内部工具方法。
     */
    private fun applyVideoItem(giftId:String,svgaVideoItem: SVGAVideoEntity) {
        val mp3Path = GiftDownloadHelper.getMp3Path(giftId.toInt(), AppContext.getContext())
        if (!TextUtils.isEmpty(mp3Path)) {
            RingtoneManager.getInstance().loadFile(mp3Path)
        }
        vipBinding?.apply {
            giftSvgaView.setVideoItem(svgaVideoItem)
            giftSvgaView.startAnimation()
        }
    }

    /**
     * Whether an animation is currently loading or playing
     */
    fun isBusy(): Boolean {
        // Returns false if the binding is null. Otherwise the view is busy if any one of the flag,
        // the SVGA view or the MP4 view reports activity.
        return vipBinding?.let { playing || it.giftSvgaView.isAnimating() || it.giftMp4View.isRunning() } ?: false
    }

    /**
     * play gifts
     */
    fun enqueue(welInfo: AnimData) {
        // Example: if A, B and C are enqueued quickly, A starts at once. B waits until A's finish
        // callback, and C waits until B's.
        queue.add(welInfo)
        if (!isBusy()) {
            playNext()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //get the width and height of rootView
        handler.post(object: Runnable {
            override fun run() {
                videoWidth = vipBinding!!.root.width
                videoHeight = vipBinding!!.root.height
            }
        })
        vipBinding?.apply {
            giftSvgaView.setClearsAfterStop(true)
            giftSvgaView.setCallback(object : SVGACallback {
                override fun onFinished() {
                    playing = false
                    playNextIfIdle()
                }

                override fun onStep(frame: Int, percentage: Double) {
                }

                override fun onRepeat() {
                }
            })
            // The binding is passed so the listener can resize giftMp4View once the video config
            // is known.
            giftMp4View.setAnimListener(AnimConfigListener(this,this@LiveVipWelcomeView))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only pending items are dropped. An animation already playing is not stopped here.
        queue.clear()
    }

    private fun playNext() {
        // Returns null on an empty queue, and that ends the playback chain.
        val data: AnimData? = queue.pollFirst()
        if (data != null) {
            when (data.animType) {
                AnimType.SVG -> {
                    try {
                        // If the id is not numeric, toInt throws. The catch below then skips this
                        // item.
                        val svgaPath = GiftDownloadHelper.getSvgaPath(data.id.toInt(), AppContext.getContext())
                        // With no local file, the SVGA is decoded from data.url. A malformed URL
                        // throws and is also caught below.
                        if (svgaPath.isNullOrEmpty()) {
                            playing = true
                            val parser = SVGAParser(AppContext.getContext())
                            val newUrl = URL(data.url)
                            parser.decodeFromURL(newUrl, SvgaCallbackByUrl(data, this))
                        } else {
                            playing = true
                            val parser = SVGAParser(AppContext.getContext())
                            val fis = FileInputStream(svgaPath)
                            // The item's id is passed as the key for this stream decode.
                            parser.decodeFromInputStream(fis, data.id, SvgaCallbackByGift(data, this), true)
                        }
                    } catch (ex: Exception) {
                        // Resetting the flag lets isBusy report idle, so the failed item is
                        // skipped and the next one starts.
                        playing = false
                        playNextIfIdle()
                    }
                }

                // This branch leaves `playing` unchanged. While an MP4 plays, busy state comes
                // only from `giftMp4View.isRunning()`.
                AnimType.MP4 -> {
                    // An empty path skips this item and moves straight on to the next.
                    val mp4Path = GiftDownloadHelper.getSvgaPath(data.id.toInt(), AppContext.getContext())
                    if (mp4Path.isNullOrEmpty()) {
                        playNextIfIdle()
                    } else {
                        vipBinding?.giftMp4View?.startPlay(File(mp4Path))
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * On success the parsed entity goes to applyVideoItem. The playing flag stays true until the
     * SVGA view's onFinished clears it.
     */
    private class SvgaCallbackByUrl(private var data: AnimData, private var mView: LiveVipWelcomeView) : SVGAParser.ParseCompletion {
        override fun onError() {
            mView.playing = false
            mView.playNextIfIdle()
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            mView.applyVideoItem(data.id, videoItem)
        }
    }

    /**
     * Same handling as SvgaCallbackByUrl, but for items decoded from a local file.
     */
    private class SvgaCallbackByGift(private var data: AnimData, private var mView: LiveVipWelcomeView) : SVGAParser.ParseCompletion {
        override fun onError() {
            mView.playing = false
            mView.playNextIfIdle()
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            mView.applyVideoItem(data.id, videoItem)
        }
    }

    private class AnimConfigListener(private var binding: LiveVipWelcomeBinding,private var mView: LiveVipWelcomeView) : IAnimListener {

        override fun onVideoStart() {
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        }

        override fun onVideoComplete() {
            // Moves onto the main thread before touching the queue and the views.
            GlobalScope.launch(Dispatchers.Main) {
                mView.playNextIfIdle()
            }
        }

        override fun onVideoDestroy() {
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
        }

        override fun onVideoConfigReady(config: AnimConfig): Boolean {
            //could check config or modify config here
            //final layout params
            GlobalScope.launch(Dispatchers.Main) {
                // These defaults apply when the container size has not been measured yet.
                var finalWidth: Int = 720
                var finalHeight: Int = 1600
                if (mView.videoWidth > 0 && mView.videoHeight > 0) {
                    finalWidth = mView.videoWidth
                    finalHeight = mView.videoHeight
                }
                //compute anim width and height
                val animWidth: Float = config.width.toFloat()
                val animHeight: Float = config.height.toFloat()
                // Example: a 1080x2340 container and a 1080x1920 video give 0.5625 > 0.4615, so
                // isFullScreen is true. The height becomes 2340 and the width becomes
                // 2340*1080/1920 = 1316.
                val isFullScreen = (animWidth / animHeight) > (finalWidth.toFloat() / finalHeight)
                //change views layout
                val lp = binding.giftMp4View.layoutParams
                if (isFullScreen) {
                    //fit full screen
                    lp.height = finalHeight
                    lp.width = (finalHeight * config.width * 1.0f / config.height).toInt()
                } else {
                    //fit center
                    lp.width = finalWidth
                    // When the video is relatively taller, the width matches the container and the
                    // height keeps the video's aspect ratio.
                    lp.height = (finalWidth * config.height * 1.0f / config.width).toInt()
                }
                binding.giftMp4View.layoutParams = lp
            }
            return true
        }
    }

}
