// Stand-in for the hjq ToastUtils toast helper (com.hjq.toast): shows text in a custom toast view at a set gravity.
package com.hjq.toast;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static View toastView;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    private static boolean gravitySet;

    private ToastUtils() {
    }

    /** The view the next toasts show; its TextView (the view itself, android:id/message, or the first one) gets the text. */
    public static void setView(View view) {
        toastView = view;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
        gravitySet = true;
    }

    public static void show(CharSequence text) {
        final View view = toastView;
        // Without a view set, the text is only logged here, while the hjq library falls back to
        // its own default toast style.
        if (view == null) {
            Log.w("ToastUtils", "no toast view set: " + text);
            return;
        }
        Runnable show = () -> {
            TextView message = messageView(view);
            if (message != null) {
                message.setText(text);
            }
            Toast toast = new Toast(view.getContext().getApplicationContext() != null
                    ? view.getContext().getApplicationContext() : view.getContext());
            toast.setView(view);
            toast.setDuration(text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (gravitySet) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static TextView messageView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        View byId = view.findViewById(android.R.id.message);
        if (byId instanceof TextView) {
            return (TextView) byId;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = messageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
