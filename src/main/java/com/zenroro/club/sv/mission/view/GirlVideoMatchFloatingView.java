/*
 * Shows the live stream's GL surface in a floating window that the user can drag and tap. initView
 * inflates the layout and puts the surface from LiveStreamManager into the container. onTouchEvent
 * tracks the press and move positions and moves the window through WindowManager, using the params
 * from setWindowParams, which must be set before the first drag. A tap that barely moves toggles
 * matching, and the close button stops the live stream.
 */
package com.zenroro.club.sv.mission.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.live.stream.LiveStreamManager;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;

import java.lang.reflect.Field;

public class GirlVideoMatchFloatingView extends RelativeLayout {

    /**
     * Latest finger position on screen, with y measured from below the status bar.
     */
    private float touchRawX;

    private float touchRawY;

    /**
     * Screen position at the press, compared with the touch position on release to tell a tap from
     * a drag.
     */
    private float downRawX;

    private float downRawY;

    private WindowManager.LayoutParams layoutParams;

    private WindowManager windowManager;

    /**
     * Finger offset inside the view at the press, kept so the grabbed point stays under the finger
     * while dragging.
     */
    private float downX;

    private float downY;

    private FrameLayout container;

    private ImageView closeButton;

    private Context context;

    private int statusBarHeight;

    public GirlVideoMatchFloatingView(Context context) {
        super(context);
        initView(context);
    }

    public GirlVideoMatchFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GirlVideoMatchFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.girl_video_match_floating_window, this);
        container = findViewById(R.id.girl_video_match_float_window_parent);
        closeButton = findViewById(R.id.girl_video_match_float_window_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveStreamManager.getInstance().stopLive(true);
            }
        });
        // If the surface cannot be obtained or added, for example because it is still attached to
        // another parent, the error is logged and the window shows an empty container.
        try {
            container.addView(LiveStreamManager.getInstance().getGLSurfaceView());
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    private void updateWindowPosition() {
        // Example: the user pressed 40 px into the view and has moved the finger to raw x 350, so
        // the window's x becomes 310; y works the same way after the status bar height is
        // subtracted.
        layoutParams.x = (int)(touchRawX - downX);
        layoutParams.y = (int)(touchRawY - downY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                touchRawX = downRawX;
                touchRawY = downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                touchRawX = event.getRawX();
                touchRawY = event.getRawY() - getStatusBarHeight();
                updateWindowPosition();
                break;
            case MotionEvent.ACTION_UP:
                if (DoubleUtils.isFastDoubleClick()) {
                    break;
                }
                // Moved less than 5 px since the press: treat as a tap
                if ((Math.abs(downRawX - touchRawX) < 5) &&
                        (Math.abs(downRawY - touchRawY) < 5)) {
                   // Posting to the main looper runs toggleMatch after the current touch dispatch
                   // finishes, not inside it.
                   new Handler(context.getMainLooper()).post(new Runnable() {
                       @Override
                       public void run() {
                           LiveStreamManager.getInstance().toggleMatch();
                       }
                   });
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    // Reads the system status bar height via the internal dimen resource, cached after the first lookup
    private int getStatusBarHeight() {
        // Zero also means "not looked up yet", so a failed lookup is retried on each call, and 0
        // is returned until one succeeds.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public void clearViews() {
        // Detaches the GL surface; nothing in this class adds it back.
        container.removeAllViews();
    }

    public void setWindowParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }
}
