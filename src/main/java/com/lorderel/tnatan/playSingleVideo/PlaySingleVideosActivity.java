package com.lorderel.tnatan.playSingleVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.base.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays one video, given as a URL or a local file path, in a loop; a tap pauses or resumes it.
 */
public class PlaySingleVideosActivity extends BaseActivity {
    private static final String EXTRA_VIDEO = "video_url";
    private VideoView videoView;
    private View playIcon;

    public static void start(Context context, String urlOrPath) {
        Intent intent = new Intent(context, PlaySingleVideosActivity.class);
        intent.putExtra(EXTRA_VIDEO, urlOrPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_single_video);
        videoView = findViewById(R.id.video_view);
        playIcon = findViewById(R.id.play_iv);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        videoView.setOnClickListener(v -> togglePlay());
        videoView.setUrl(getIntent().getStringExtra(EXTRA_VIDEO));
        videoView.setLooping(true);
        videoView.start();
    }

    private void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playIcon.setVisibility(View.VISIBLE);
        } else {
            videoView.resume();
            playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playIcon.getVisibility() != View.VISIBLE) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
