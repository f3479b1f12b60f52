/*
 * Opens the media at the "url" intent extra, either as a zoomable image or as a video.
 * GlideUtil.isPic decides which view is shown. Videos play in a VideoView with a standard
 * controller and an ExoPlayer-based player. On a playback error that player releases the view and
 * restarts the same URL with Android's MediaPlayer. Back presses and the pause, resume and destroy
 * lifecycle calls are passed to the VideoView, so playback follows the activity.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import uk.co.senab.photoview.PhotoView;
import com.google.android.exoplayer2.PlaybackException;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class PlayerActivity extends BaseActivity {

    @ViewInject(id = R.id.player)
    private VideoView mVideoView;

    private String url;

    public static final String TAG = "PlayerActivity";
    @ViewInject(id = R.id.photoview)
    private PhotoView photoview;

    /**
     * Only shown or hidden here; playback itself runs on mVideoView.
     */
    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView playerView;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.player_activity;
    }

    @Override
    public void init() {
        // Read before initView runs, because both the image/video choice and playback use it.
        url = getIntent().getStringExtra("url");

    }

    @Override
    public void initView() {
        // A URL that GlideUtil does not take as a picture is treated as a video.
        if (!isPic()) {
            photoview.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            showVideo();
        } else {
            photoview.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            GlideUtil.loadPic(this, url, -1, photoview);
        }
    }

    private boolean isPic() {
        return GlideUtil.isPic(url);
    }

    private void showVideo() {
        StandardVideoController controller = new StandardVideoController(this);
        // Adds the standard controller parts with an empty title and live mode off, plus the
        // on-demand seek and progress bar.
        controller.addDefaultControlComponent("", false);
        controller.addControlComponent(new VodControlView(this));

        mVideoView.setVideoController(controller);
        // Each player this factory creates is an ExoMediaPlayer that can fall back to the system
        // player on error.
        mVideoView.setPlayerFactory(new PlayerFactory() {
            @Override
            public AbstractPlayer createPlayer(Context context) {
                // 创建一个自定义的 ExoMediaPlayer
                return new ExoMediaPlayer(context) {
                    @Override
                    public void onPlayerError(PlaybackException error) {
                        super.onPlayerError(error);
                        // 核心错误处理：切换到系统 API
                        Log.e("PlayerError", "ExoPlayer error, switch to MediaPlayer", error);
                        // The switch touches the VideoView, so it is posted to the main thread
                        // instead of running in the error callback.
                        runOnUiThread(this::switchToMediaPlayer);
                    }

                    private void switchToMediaPlayer() {
                        try {
                            // Releases the failed player first so the new factory is used when
                            // start builds the next player. The factory stays set, so later starts
                            // also use MediaPlayer.
                            mVideoView.release();

                            // 重新初始化使用系统 src 的播放器
                            mVideoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
                            mVideoView.setUrl(url); // 重新设置 URL
                            mVideoView.start();
                        } catch (Exception e) {
                            Log.e("PlayerError", "Switch failed", e);
                        }
                    }
                };
            }
        });
        mVideoView.setUrl(url);
        mVideoView.start();
    }


    @Override
    public void onBackPressed() {
        // The VideoView gets the back press first and returns true when it handled it itself; only
        // otherwise does the activity close.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }

}
