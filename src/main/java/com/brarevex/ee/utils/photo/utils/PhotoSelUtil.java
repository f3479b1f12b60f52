package com.brarevex.ee.utils.photo.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

/**
 * Opens the photo album for one picture. The picked file comes back to the activity's
 * onActivityResult, where SmartMediaPicker.getResultData gives its local path, as for the camera.
 */
public class PhotoSelUtil {

    /**
     * One photo, no video. With showCamera the album also offers taking a new picture.
     */
    public static void singlePhoto(Activity activity, boolean showCamera) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        SmartMediaPicker.Builder builder = SmartMediaPicker.builder((FragmentActivity) activity);
        builder.withMediaPickerType(showCamera ? MediaPickerEnum.BOTH : MediaPickerEnum.PHOTO_PICKER);
        builder.withMaxImageSelectable(1);
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }
}
