package com.zenroro.club.sv.videoshow.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the video of the "path" extra (a file path or a URL) full screen; tapping it closes the screen. */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        if (path == null) {
            finish();
            return;
        }
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoURI(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
        video.setOnCompletionListener(mp -> finish());
        video.setOnClickListener(v -> finish());
        video.start();
    }
}
