// Stand-in for SmartMediaPicker 1.1.x (me.bzcoder.mediapicker): opens the camera through Intents and hands back the taken files' paths.
package me.bzcoder.mediapicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.bzcoder.mediapicker.cameralibrary.util.FileUtil;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

public class SmartMediaPicker {

    private static final String TAG = "SmartMediaPicker";
    /** Request code of the picker's startActivityForResult; getResultData answers only to it. */
    private static final int REQUEST_CODE = 0x4d50;

    /** Where the camera was asked to write the photo; kept until the result comes back. */
    private static Uri pendingImageUri;

    private final Builder builder;

    private SmartMediaPicker(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(FragmentActivity activity) {
        return new Builder(activity);
    }

    /**
     * Starts the album, or the user's choice of album and camera, or the camera: a photo when no video may be picked, a
     * video when no image may, else the user's choice.
     */
    public void show() {
        // Android's own album and camera Intents do the picking here, one file each time, where
        // SmartMediaPicker opens its own camera screen and a multi-select album.
        FragmentActivity activity = builder.activity;
        Intent intent;
        Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (builder.mediaPickerType == MediaPickerEnum.PHOTO_PICKER) {
            intent = album;
        } else if (builder.mediaPickerType == MediaPickerEnum.BOTH) {
            intent = Intent.createChooser(album, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{imageIntent(activity)});
        } else if (builder.maxVideoSelectable <= 0) {
            intent = imageIntent(activity);
        } else if (builder.maxImageSelectable <= 0) {
            intent = videoIntent();
        } else {
            intent = Intent.createChooser(imageIntent(activity), null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{videoIntent()});
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no camera app", e);
        }
    }

    private static Intent imageIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pendingImageUri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            pendingImageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.w(TAG, "no media store entry, the camera's thumbnail is used", e);
        }
        if (pendingImageUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    private Intent videoIntent() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (builder.maxVideoLength > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, builder.maxVideoLength / 1000));
        }
        if (builder.maxVideoSize > 0) {
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, builder.maxVideoSize * 1024L * 1024L);
        }
        return intent;
    }

    /**
     * Called from onActivityResult: the local paths of what the picker brought back, or an empty list when the result
     * is not the picker's or was cancelled. The files are copies the caller owns.
     */
    public static List<String> getResultData(Context context, int requestCode, int resultCode, Intent data) {
        List<String> paths = new ArrayList<>();
        if (requestCode != REQUEST_CODE) {
            return paths;
        }
        Uri pending = pendingImageUri;
        pendingImageUri = null;
        try {
            if (resultCode != Activity.RESULT_OK) {
                return paths;
            }
            Uri uri = data != null && data.getData() != null ? data.getData() : pending;
            String path = uri != null ? copyToLocal(context, uri) : null;
            if (path == null && data != null) {
                Bundle extras = data.getExtras();
                Object thumbnail = extras != null ? extras.get("data") : null;
                if (thumbnail instanceof Bitmap) {
                    path = FileUtil.saveBitmap(context, "media_picker", (Bitmap) thumbnail);
                }
            }
            // At most one path is ever added, whatever maxImageSelectable or maxVideoSelectable
            // allow, where the library hands back every file picked.
            if (path != null) {
                paths.add(path);
            }
            return paths;
        } finally {
            if (pending != null) {
                try {
                    context.getContentResolver().delete(pending, null, null);
                } catch (RuntimeException e) {
                    Log.w(TAG, "media store entry not removed", e);
                }
            }
        }
    }

    private static String copyToLocal(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.length() > 0 ? file.getAbsolutePath() : null;
        }
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (extension == null) {
            extension = type != null && type.startsWith("video") ? "mp4" : "jpg";
        }
        File folder = context.getExternalFilesDir("media_picker");
        if (folder == null) {
            folder = new File(context.getFilesDir(), "media_picker");
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, "media_" + System.currentTimeMillis() + "." + extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
            if (total == 0) {
                file.delete();
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot copy " + uri, e);
            file.delete();
            return null;
        }
    }

    /** The first frame of a local video, or null. */
    public static Bitmap getVideoPhoto(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Log.w(TAG, "no frame from " + videoPath, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    public static class Builder {
        private final FragmentActivity activity;
        private MediaPickerEnum mediaPickerType = MediaPickerEnum.CAMERA;
        private int maxImageSelectable = 1;
        private int maxVideoSelectable = 1;
        private int maxVideoLength;
        private int maxVideoSize;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder withMediaPickerType(MediaPickerEnum type) {
            this.mediaPickerType = type;
            return this;
        }

        public Builder withMaxImageSelectable(int count) {
            this.maxImageSelectable = count;
            return this;
        }

        public Builder withMaxVideoSelectable(int count) {
            this.maxVideoSelectable = count;
            return this;
        }

        /** Longest video in milliseconds. */
        public Builder withMaxVideoLength(int millis) {
            this.maxVideoLength = millis;
            return this;
        }

        /** Largest video in megabytes. */
        public Builder withMaxVideoSize(int megabytes) {
            this.maxVideoSize = megabytes;
            return this;
        }

        public SmartMediaPicker build() {
            return new SmartMediaPicker(this);
        }
    }
}
