// Stand-in for SmartMediaPicker 1.1.x MediaPickerEnum (me.bzcoder.mediapicker.config): which source the picker opens.
package me.bzcoder.mediapicker.config;

public enum MediaPickerEnum {
    /** The device camera: a photo, a video, or the user's choice of the two. */
    CAMERA,
    /** The album: one image picked from the gallery. */
    PHOTO_PICKER,
    /** The user's choice of the camera and the album. */
    BOTH
}
