/*
 * Plays a single video whose relative path arrives in the "content" intent extra. init only builds
 * the full address, and playback starts in initData through showVideo, which reads url, so init
 * has to run before initData. A back press goes to the player first. Pause, resume and destroy are
 * forwarded to the player and to the shared VideoPlayerManager, the same way as in the message
 * video fragment.
 */
package com.brarevex.ee.ui.activity.message;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

public class VideoPlayActivity  extends BaseActivity{

    public static final String TAG = VideoPlayActivity.class.getSimpleName();

    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView  playerView;

    ExoUserPlayer userPlayer;

    private  String  url;

    private  String  content;

    @Override
    public void setThemeAndLayoutId() {
        // This screen uses NONE_THEME, while the two preview screens use WHITE_THEME.
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.video_education_play_activity;
    }


    @Override
    public void init() {
        this.content=getIntent().getStringExtra("content");
        this.url="https://media.example/"+content;
    }

    @Override
    public void initData() {
        showVideo();
    }

    private void showVideo() {
        playerView.setTitle("");
        playerView.setWGh(true);
        // 1.创建ExoUserPlayer
        // 2.设置视频源
        userPlayer = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(url)    // 设置视频地址
                .create().startPlayer();
        userPlayer.setSeekBarSeek(true);
    }

    @Override
    public void onBackPressed() {
        // When the player returns false, it has consumed the press and the activity stays open.
        // super.onBackPressed is never called, so the activity can close here only through
        // finishAfterTransition.
        if(userPlayer.onBackPressed()){
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onDestroy() {
        // The activity teardown runs first, then the player releases its players, then the shared
        // manager is destroyed.
        super.onDestroy();
        //release player
        userPlayer.releasePlayers();
        //in fragment,activity
        userPlayer.onDestroy();
        //in fragment destroy view
        VideoPlayerManager.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //in fragment,activity
        userPlayer.onPause();

        VideoPlayerManager.getInstance().onPause(true);   //fragment切换时 true. 自动暂停，按home键 false手动暂停
    }

    @Override
    public void onResume() {
        super.onResume();
        //in fragment, activity
        userPlayer.onResume();

        VideoPlayerManager.getInstance().onResume();
    }
}
