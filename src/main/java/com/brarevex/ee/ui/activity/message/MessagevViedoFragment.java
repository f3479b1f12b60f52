/*
 * Plays one video inside a preview page. newInstance packs a position and a relative address into
 * the fragment arguments, and init reads them back, prepends a fixed base address and starts
 * playback through VideoPlayerManager.Builder. The pause, resume and destroy callbacks forward to
 * both this fragment's player and the shared VideoPlayerManager instance. Each of these callbacks
 * dereferences userPlayer, so showVideo must have created it first.
 */
package com.brarevex.ee.ui.activity.message;

import android.os.Bundle;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.inject.ViewInject;

public class MessagevViedoFragment extends BaseFragment{

    public static final String TAG=MessagevViedoFragment.class.getSimpleName();

    @ViewInject(id = R.id.video_play)
    private VideoPlayerView  playerView;

    private int position;

    private String url;

    /**
     * Created in showVideo and used by every lifecycle callback below.
     */
    ExoUserPlayer userPlayer;

    /**
     * Values stored in the argument Bundle are restored when Android recreates the fragment,
     * unlike plain fields.
     */
    public static MessagevViedoFragment newInstance(int position,String url){

        MessagevViedoFragment fragment=new MessagevViedoFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        this.position=getArguments().getInt("position");
        // The argument holds only a path, so the full address is the base address followed by that
        // path.
        this.url="https://media.example/"+ getArguments().getString("url");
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
    public void setLayoutId() {
        layoutId = R.layout.message_viedo_fragment;
    }

    @Override
    public void onDestroy() {
        // The player's own players are released before the shared manager is destroyed.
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
