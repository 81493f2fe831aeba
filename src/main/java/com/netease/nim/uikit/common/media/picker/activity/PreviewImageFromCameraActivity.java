/*
 * Shows a captured picture above retake and send buttons. Either button returns RESULT_OK with the
 * starting intent's extras plus a true flag under that button's own key.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltetix.hila.R;

/**
 * Shows a new capture with send and retake; the result carries RESULT_SEND or RESULT_RETAKE and
 * the file paths it was given.
 */
public class PreviewImageFromCameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        // The path comes from the "ImageFilePath" extra; an unreadable file gives a null bitmap
        // and an empty image.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("ImageFilePath")));
        // Zero height with weight 1 lets the image take whatever height the two buttons leave.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(button(R.string.take_picture, "RESULT_RETAKE"));
        root.addView(button(R.string.send, "RESULT_SEND"));
        setContentView(root);
    }

    private Button button(int text, String resultKey) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(v -> {
            // Copying the starting intent sends its extras, such as the file paths, back to the
            // caller.
            setResult(RESULT_OK, new Intent(getIntent()).putExtra(resultKey, true));
            finish();
        });
        return b;
    }
}
