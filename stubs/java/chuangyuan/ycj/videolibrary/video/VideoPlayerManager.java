// Stand-in for the yjPlay player manager (chuangyuan.ycj.videolibrary).
package chuangyuan.ycj.videolibrary.video;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private ExoUserPlayer current;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    void setCurrent(ExoUserPlayer player) {
        if (current != null && current != player) {
            current.releasePlayers();
        }
        current = player;
    }

    void remove(ExoUserPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public void onResume() {
        if (current != null) {
            current.onResume();
        }
    }

    /** @param isPause true when leaving for another screen (pause), false when the app goes to background */
    public void onPause(boolean isPause) {
        if (current != null) {
            current.onPause();
        }
    }

    public void onDestroy() {
        if (current != null) {
            current.releasePlayers();
        }
    }

    public static class Builder {

        private final int type;
        private final VideoPlayerView playerView;
        private String playUri;

        public Builder(int type, VideoPlayerView playerView) {
            this.type = type;
            this.playerView = playerView;
        }

        public Builder setPlayUri(String uri) {
            this.playUri = uri;
            return this;
        }

        public ExoUserPlayer create() {
            ExoUserPlayer player = new ExoUserPlayer(playerView, playUri);
            VideoPlayerManager.getInstance().setCurrent(player);
            return player;
        }
    }
}
