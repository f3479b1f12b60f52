// Stand-in for Luban (top.zibin.luban): shrinks images to JPEG in the app cache off the main thread and calls back on it.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /** Longest side a compressed image keeps, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Files no bigger than this many KB are passed through untouched. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        /** Paths the predicate rejects are passed through untouched. */
        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded path in the background; each result is reported on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> work = new ArrayList<>(paths);
            new Thread(() -> {
                for (String path : work) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        File result = compress(path);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban-compress").start();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no image at " + path);
            }
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreSizeKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            // The sample size doubles while half the longer side still reaches MAX_SIDE, a simpler
            // rule than Luban's own. For example, a 4000-pixel side gives 2, since 4000/2 reaches
            // 1280 and 4000/4 does not, so the image is decoded at 2000 pixels.
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // No EXIF orientation is applied, so a JPEG taken on its side is written as stored,
            // where Luban turns JPEGs upright by their orientation tag.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
