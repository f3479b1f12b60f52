package com.brarevex.ee.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyBoardUtil {

    /**
     * Hides the keyboard of the activity's focused view, if any.
     */
    public static void dismissSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hide(activity, view);
    }

    /**
     * Hides the keyboard opened for this view.
     */
    public static void closeKeybord(View view) {
        if (view == null) {
            return;
        }
        hide(view.getContext(), view);
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
