// Stand-in for the face UI module's camera: the "camera frame" is the image file named by the system property face.image.
package com.brarevex.face;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FrameSource {

    static final String PROPERTY = "face.image";

    private FrameSource() {
    }

    /**
     * @return the bytes of the configured image, or null when none is set or it cannot be read
     */
    static byte[] read() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return off == data.length ? data : null;
        } catch (IOException e) {
            return null;
        }
    }
}
