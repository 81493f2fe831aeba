/*
 * Crops an image whose file path arrives in the "path" extra. A square crop frame and 90-degree
 * rotation steps are set up when the screen opens. On confirm the cropped bitmap is saved as a
 * JPEG under the app's external files directory, and that path is returned with RESULT_OK. The
 * output path is fixed during init. The bitmap field holds the crop from clipping until
 * recycleBitmap frees it, which both the confirm handler and onDestroy call.
 */
package com.zenroro.club.sv.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.util.BitmapUtil;
import com.zenroro.club.sv.my.view.ClipImageLayout;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import com.zenroro.club.sv.util.StatusBarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 裁剪页面的activity
 */
public class PhotoClipActivity extends BaseActivity {
    private ClipImageLayout clipLayout;
    private Button okButton;
    private RelativeLayout cancelButton;
    private String savePath;
    private RelativeLayout rotateButton;
    private int rotation = 0;
    private Context context;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_clip);
        context = this;
        init();
    }

    private void init() {
        titleView = (TextView) findViewById(R.id.clip_title);
        titleView.setText(Html.fromHtml(UserViewUtils.getString4(R.string.clip_photo_tips)));
        rotateButton = (RelativeLayout) findViewById(R.id.rotate_menu);
        cancelButton = (RelativeLayout) findViewById(R.id.bt_photo_cancle);
        okButton = (Button) findViewById(R.id.bt_photo_ok);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with a "path" string naming the image to crop.
        String path = (String) bundle.get("path");
        clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        clipLayout.setHorizontalPadding(1);
        // Equal proportions give a square crop frame.
        clipLayout.setProportion(10, 10);
        clipLayout.setImageDrawable(path);
        // The output name is a timestamp taken when the screen opens, at one-second resolution,
        // not when the user confirms.
        savePath = createOutputPath();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bitmap = clipLayout.clip();
                BitmapUtil bitmaputil = new BitmapUtil(getApplicationContext());
                // If clipping yields null, nothing is saved and the screen stays open.
                if (bitmap != null) {
                    bitmaputil.saveBitmap(savePath, bitmap);
                    Intent intent = new Intent();
                    intent.putExtra("path", savePath);
                    setResult(RESULT_OK, intent);
                    finish();
                    recycleBitmap();
                }
            }
        });
        rotateButton.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View v) {

                // The angle passed on goes 90, 180, 270, then resets to -90 so the next press
                // passes 0, repeating every four presses.
                rotation += 90;
                Log.d("mrs", "--------------setOnClickListener----------:" + rotation);

                clipLayout.setRotaingImageView(rotation);

                if (rotation == 270) {
                    rotation = -90;
                }

            }

        });
    }

    @Override
    protected void initImmersionBar() {
        StatusBarHelper instance = StatusBarHelper.with(this);
        instance.statusBarDarkFont(false, 0.2f);
        instance.init();
    }

    private Bitmap bitmap;

    @Override
    protected void onDestroy() {
        recycleBitmap();
        super.onDestroy();
    }

    public String createOutputPath() {
        String dir = getStorageDir();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String filePath = dir + "/" + time + ".jpg";
        return filePath;
    }

    public String getStorageDir() {
        return getExternalFilesDir(null).getPath();
    }

    /**
     * Bitmap对象的处理
     */
    public void recycleBitmap() {
        // Both the confirm path and onDestroy call this. The null and isRecycled checks make the
        // second call do nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }
    }
}
