// Stand-in for AndroidAudioConverter AudioFormat (cafe.adriel.androidaudioconverter.model): the target audio format.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    MP3;

    /** File extension of the format. */
    public String getFormat() {
        return name().toLowerCase();
    }
}
