/*
 * Full-screen video player reached through the "/nw/playvideo" route. onCreate resolves the
 * "videoUrl" extra into the view model's URL LiveData. Each value posted there is played in the
 * VideoView with media controls, while a progress overlay stays up until the first frame renders.
 */
package com.elvitec.note.ui.playvideo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvitec.note.R;
import com.elvitec.note.databinding.ActivityPlayVideoBinding;
import com.orhanobut.logger.Logger;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * ReceiveAdapter navigates to this path. The up button and back both just finish the activity.
 */
@Route(path = "/nw/playvideo", name = "PlayVideoActivity")
@AndroidEntryPoint
public class PlayVideoActivity extends Hilt_PlayVideoActivity {
    private static final String TAG = "PlayVideoActivity";
    private PlayVideoViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before widgetVideo, which writes the URL into it.
        viewModel = new ViewModelProvider(this).get(PlayVideoViewModel.class);
        widgetVideo();
        setupActionbar();
        // The overlay is shown before observing, so it covers the gap until playVideo's info
        // listener sees rendering start.
        getViewBinding().rlProgress.setVisibility(View.VISIBLE);
        // LiveData hands over the value widgetVideo already set once the activity is started. Any
        // later value replays on the same VideoView.
        viewModel.getStringUrlMutableLiveData().observe(this, this::playVideo);
    }

    private void widgetVideo() {
        String url = getIntent().getStringExtra("videoUrl");
        // An extra starting with "{" is treated as a serialized PlayVideoQuery, as ReceiveAdapter
        // sends via withObject, and is read back through the view model. Anything else is used as
        // the URL itself.
        if (url.startsWith("{")) {
            viewModel.initQueryUrlBean();
        } else {
            viewModel.updateUrl(url);
        }
    }

    private void setupActionbar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setTitle(getString(R.string.play_video_title));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }


    private void playVideo(String url) {
        VideoView videoView = getViewBinding().videoView;
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        Logger.t(TAG).d(url);
        videoView.start();
        // Hide the progress indicator once the first frame is rendered
        videoView.setOnInfoListener((player, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                getViewBinding().rlProgress.setVisibility(View.GONE);
                // Only the rendering-start event is consumed. Other info codes return false as
                // unhandled.
                return true;
            }
            return false;
        });
        videoView.setOnCompletionListener(player -> {
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onBackPressed is overridden to finish, so up and back behave the same.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
