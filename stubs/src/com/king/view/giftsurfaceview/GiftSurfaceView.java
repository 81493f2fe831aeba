// Stand-in for the GiftSurfaceView library (com.king.view.giftsurfaceview): a surface that moves a
// gift bitmap along a list of points. Nothing is drawn; a started run ends after its run time and
// tells the listener.
package com.king.view.giftsurfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.SurfaceView;

import java.util.List;

public class GiftSurfaceView extends SurfaceView {
    public interface OnAnimationListener {
        void onAnimationEnd();
    }

    private OnAnimationListener listener;
    private Bitmap bitmap;
    private float bitmapScale = 1f, pointScale = 1f;
    private int offsetX, offsetY, runTime = 3000;
    private List<Point> points;
    private boolean multiple;

    public GiftSurfaceView(Context context) { super(context); }

    public void setImageBitmap(Bitmap bitmap, float scale) { this.bitmap = bitmap; bitmapScale = scale; }

    public void setListener(OnAnimationListener l) { listener = l; }

    public void setRunTime(int ms) { runTime = ms; }

    public void setPointScale(float scale, int offsetX, int offsetY) { pointScale = scale; this.offsetX = offsetX; this.offsetY = offsetY; }

    public void setListPoint(List<Point> points) { setListPoint(points, false); }

    public void setListPoint(List<Point> points, boolean multiple) { this.points = points; this.multiple = multiple; }

    public void startAnimation() {
        postDelayed(() -> { if (listener != null) listener.onAnimationEnd(); }, runTime);
    }
}
