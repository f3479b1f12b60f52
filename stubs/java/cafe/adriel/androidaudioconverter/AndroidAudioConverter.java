// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter): the platform has no encoder for the target formats, so a file already in the
// target format is handed back as is and any other file is reported as a failure (callers then keep the source file).
package cafe.adriel.androidaudioconverter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

public class AndroidAudioConverter {

    private final Context context;
    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter(Context context) {
        this.context = context;
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter(context);
    }

    public AndroidAudioConverter setFile(File originalFile) {
        this.audioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Reports the outcome on the main thread. */
    public void convert() {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (audioFile == null || !audioFile.canRead()) {
            main.post(() -> callback.onFailure(new FileNotFoundException("cannot read " + audioFile)));
            return;
        }
        if (format == null) {
            main.post(() -> callback.onFailure(new IllegalArgumentException("no target format")));
            return;
        }
        if (audioFile.getName().toLowerCase().endsWith("." + format.getFormat())) {
            main.post(() -> callback.onSuccess(audioFile));
            return;
        }
        main.post(() -> callback.onFailure(new UnsupportedOperationException(
                "no " + format.getFormat() + " encoder for " + audioFile.getName())));
    }
}
