/*
 * Lazily created singleton that owns one player engine, one TextureView and the Surface joining
 * them. Prepare and release run as messages on a private HandlerThread, while transform and view
 * updates run on the main thread through AppExecutor. The first surface texture to become
 * available triggers a prepare; later ones are swapped for the stored texture. Stopping, or losing
 * the texture, queues a release and lets go of the current ListPlayView.
 */
package com.zenroro.club.sv.room.listplay;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.util.app.AppContext;

public class PlayerManager implements TextureView.SurfaceTextureListener {
    private static PlayerManager instance;
    /**
     * Created once and reused; its prepare and release run only on the handler thread.
     */
    private PlayerEngine player;
    private String url;
    private ListPlayView listPlayView;
    private TextureView textureView;
    private Surface surface;
    private static final String TAG = PlayerManager.class.toString();
    private PlayerHandler handler;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private SurfaceTexture surfaceTexture;
    private int viewWidth;
    private int viewHeight;

    private PlayerManager() {
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        this.handler = new PlayerHandler(thread.getLooper());


        if(player == null) {
            player = new KsyPlayerEngine();
        }
        // Built from the application context, not from any single view's context.
        textureView = new TextureView(AppContext.getContext());
        textureView.setSurfaceTextureListener(this);
    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }


    private void schedulePrepare() {
        // 先释放
        scheduleRelease();
        //然后再准备
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    private void scheduleRelease() {
        // 先清除掉之前的全部消息
        handler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    private class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 resets the known video size so the next size report applies the
                // transform again. It then builds a new player and wraps the stored texture in a
                // new Surface, releasing the previous Surface first.
                case 0:
                    videoWidth = 0;
                    videoHeight = 0;
                    player.prepare();
                    if (surfaceTexture != null) {
                        if (PlayerManager.this.surface != null) {
                            PlayerManager.this.surface.release();
                        }

                        surface = new Surface(surfaceTexture);
                        player.setSurface(surface);
                    }
                    break;
                case 1:
                    player.release();
                    break;
            }
        }
    }

    void updateVideoTransform(int videoWidth, int videoHeight) {
        AppExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (PlayerManager.this.videoWidth != videoWidth || PlayerManager.this.videoHeight != videoHeight) {
                    PlayerManager.this.videoWidth = videoWidth;
                    PlayerManager.this.videoHeight = videoHeight;
                    // The view size is cached and read again from the TextureView only while a
                    // cached dimension is 0.
                    if (viewWidth == 0 || viewHeight == 0) {
                        viewWidth = textureView.getWidth();
                        viewHeight = textureView.getHeight();
                    }

                    RectF srcRect;
                    // Portrait video is scaled to cover the view; other video fits the view's
                    // width and is centred vertically. For example, a 1080x540 view with 1280x720
                    // video gives scale 0.84375, height 607.5 and offset -33.75.
                    if (videoWidth < videoHeight) {
                        float scale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
                        srcRect = new RectF(0, 0, videoWidth * scale, videoHeight * scale);
                    } else {
                        float scale = (float) viewWidth / videoWidth;
                        float offset = (viewHeight - videoHeight * scale) / 2;
                        srcRect = new RectF(0, offset, videoWidth * scale, offset + videoHeight * scale);
                    }

                    RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);

                    Matrix matrix = new Matrix();
                    // Mapping the view rect onto the scaled rect turns the TextureView's default
                    // stretch-to-fill into the computed shape.
                    matrix.setRectToRect(viewRect, srcRect, Matrix.ScaleToFit.FILL);
                    textureView.setTransform(matrix);
                }

                if (PlayerManager.getInstance().getListPlayView() != null) {
                    PlayerManager.getInstance().getListPlayView().updateBackgroundVisibility();
                }
            }
        });
    }

    public ListPlayView getListPlayView() {
        return listPlayView;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first texture is kept and starts a prepare; later callbacks reattach the stored
        // one so the existing surface keeps rendering.
        if(surfaceTexture == null) {
            surfaceTexture = surface;
            schedulePrepare();
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        scheduleRelease();
        if(listPlayView != null) {
            listPlayView.setVisibility(View.GONE);
        }
        setListPlayView(null);
        // Returning false while a texture is stored tells TextureView not to release it so it can
        // be reattached; once detachTexture has cleared it, the texture is released.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public String getUrl() {
        return url;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void stop() {
        // Queues a release, hides and drops the current view, and leaves the URL field unchanged.
        scheduleRelease();
        if(listPlayView != null) {
            listPlayView.hide();
            listPlayView = null;
        }

    }

    public void setListPlayView(ListPlayView listPlayView) {
        this.listPlayView = listPlayView;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }
}
