// Stand-in for RongCloud IMKit's voice-message player (io.rong.imkit); it plays nothing.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;

public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private boolean playing;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlay() {
        playing = false;
    }

    /** True when the device audio is in normal mode (no call or other communication in progress). */
    public boolean isInNormalMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null || audioManager.getMode() == AudioManager.MODE_NORMAL;
    }
}
