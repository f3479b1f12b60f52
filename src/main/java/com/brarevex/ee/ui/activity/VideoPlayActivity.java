/*
 * Plays a single video described by an AddVideoLogBean passed in the "entryBean" extra. start and
 * startActivityResult put that bean into the intent. init resolves its URL and title, and initData
 * hands them to showVideo, which builds and starts the player. The resulting userPlayer is used
 * afterwards by the back, pause, resume and destroy handlers, which also forward pause, resume and
 * destroy to the VideoPlayerManager singleton.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

public class VideoPlayActivity extends BaseActivity {

    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView playerView;
    /**
     * Set only in showVideo. Every lifecycle override below dereferences it.
     */
    ExoUserPlayer userPlayer;
    private String url;
    private String title;

    /**
     * Sets the title and options on the view, then builds the player from url with
     * VideoPlayerManager.Builder and starts playback.
     */
    private void showVideo() {
        playerView.setTitle(title);
        playerView.setWGh(true);
        userPlayer = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(url)
                .create()
                .startPlayer();
        userPlayer.setSeekBarSeek(true);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes, with any transition animation, only when the player's own back
        // handling returns true.
        boolean isBackPressed = userPlayer.onBackPressed();
        if (isBackPressed) {
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players and destroys this player instance first, then tells the shared
        // manager to clean up.
        userPlayer.releasePlayers();
        userPlayer.onDestroy();
        VideoPlayerManager.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        userPlayer.onPause();
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        userPlayer.onResume();
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The bean must be present and must carry a non-null url, because url.contains is called
        // on it.
        AddVideoLogBean entryBean = intent.getParcelableExtra("entryBean");
        url = entryBean.url;
        // relative paths are served from the media host
        if(!url.contains("http")){
            // The check looks for "http" anywhere in the string. For example, "video/a.mp4" gets
            // the media host prepended, while any string that already contains "http" is used as
            // it is.
            url = "https://cdn.example/"+url;
        }
        // A null or empty title becomes an empty string, so setTitle never receives null.
        title = TextUtils.isEmpty(entryBean.title)?"":entryBean.title;
        Log.e("VideoPlayActivity",url);
    }

    @Override
    public void initData() {
        showVideo();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.video_education_play_activity;
    }

    public static void start(Context context, AddVideoLogBean entryBean) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("entryBean", entryBean);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, because it is cast to one to start the activity for a
     * result.
     */
    public static void startActivityResult(Context context, AddVideoLogBean item, int requestCode) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("entryBean", item);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

}
