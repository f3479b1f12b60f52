// Stand-in for the yjPlay player controller (chuangyuan.ycj.videolibrary); it tracks play state and decodes nothing.
package chuangyuan.ycj.videolibrary.video;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ExoUserPlayer {

    private final VideoPlayerView playerView;
    private final String playUri;
    private boolean seekBarSeek = true;
    private boolean playing;
    private boolean released;

    ExoUserPlayer(VideoPlayerView playerView, String playUri) {
        this.playerView = playerView;
        this.playUri = playUri;
    }

    public ExoUserPlayer startPlayer() {
        if (!released) {
            playing = true;
        }
        return this;
    }

    public void setSeekBarSeek(boolean seekBarSeek) {
        this.seekBarSeek = seekBarSeek;
    }

    public void hideControllerView(boolean hide) {
        playerView.hideController(hide);
    }

    public void onResume() {
    }

    public void onPause() {
        playing = false;
    }

    public void onStop() {
        playing = false;
    }

    public void onDestroy() {
        releasePlayers();
    }

    public void releasePlayers() {
        playing = false;
        released = true;
        VideoPlayerManager.getInstance().remove(this);
    }

    /** @return true when the activity should handle the back press (the player is never fullscreen) */
    public boolean onBackPressed() {
        return true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getPlayUri() {
        return playUri;
    }
}
