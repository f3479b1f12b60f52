/*
 * Requests Android runtime permissions from an Activity. requestPermissions sends a single
 * permission straight to the system. For several, it first keeps only those not yet granted and
 * shows a CommonDialog before asking. The context must be an Activity, since it is cast both for
 * the request and for finishing on refusal; results arrive through the Activity's
 * permission-result callback with the given request code.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brarevex.ee.ui.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissonUtil {

    /**
     * Appends the permission to permissionList only when it is not currently granted.
     */
    private static void addPermision(Context context, List<String> permissionList, String permission) {
        int hasRecordAudioPermission = ContextCompat.checkSelfPermission(context, permission);

        //获取权限判断是否开启
        if (hasRecordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission);
        }
    }

    /**
     * Returns false at the first permission not granted; an empty list returns true.
     */
    public static boolean hasPermission(Context context, List<String> permissionList) {
        boolean b = true;
        for (String permission : permissionList) {
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(context, permission);

            if (hasRecordAudioPermission!= PackageManager.PERMISSION_GRANTED) {
                b = false;
                break;
            }
        }

        return b;
    }

    private static void requestMorePermissions(final Context context, final List<String> permissionList, final int requestPermiss) {
        final List<String> permisonNeededList = new ArrayList<>();

        for (String permission : permissionList) {
            addPermision(context, permisonNeededList, permission);
        }

        // Cancel finishes the Activity, while OK asks the system for just the permissions
        // collected as missing above.
        if (permisonNeededList.size() > 0) {
            new CommonDialog(
                    context,
                    "是否允许权限？",
                    "没有权限将无法正常使用！",
                    "允许",
                    "拒绝",
                    new CommonDialog.OnOKCancelListener() {
                        @Override
                        public void cancel() {
                            ((Activity) context).finish();
                        }

                        @Override
                        public void ok() {
                            ActivityCompat.requestPermissions(
                                    ((Activity) context),
                                    permisonNeededList.toArray(new String[0]),
                                    requestPermiss
                            );
                        }
                    }
            ).show();


        } else {
            ActivityCompat.requestPermissions(
                    ((Activity) context),
                    permisonNeededList.toArray(new String[0]),
                    requestPermiss
            );
        }
    }

    private static void requestOnePermission(Context context, List<String> permissionList, int requestPermiss) {
        // Only the first entry is requested, with no check of whether it is already granted.
        ActivityCompat.requestPermissions(
                ((Activity) context),
                new String[]{permissionList.get(0)},
                requestPermiss
        );
    }

    public static void requestPermissions(Context context, List<String> permissionList, int requestPermiss) {
        // An empty list matches neither branch, so nothing is requested.
        if (permissionList.size() == 1) {

            requestOnePermission(context, permissionList, requestPermiss);

        } else if (permissionList.size() > 1) {

            requestMorePermissions(context, permissionList, requestPermiss);
        }
    }

}
