/*
 * Launches activities from a given Activity in several ways: plainly, for a result, or with a
 * fixed number of string extras. It also applies the app's forward and back transition animations.
 * Each Class-based launcher first calls shouldStart, which returns true when the activity or
 * target class is null. The launcher then returns without doing anything, so such calls do nothing
 * instead of throwing. The animation helpers wrap overridePendingTransition with two fixed pairs
 * of anim resources, one for going forward and one for going back.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.content.Intent;

import com.brarevex.ee.R;

public class IntentUtil {

    /**
     * Starts the target with an empty Intent and no custom animation; a null activity or class
     * makes it a no-op.
     */
    public static void startActivity(Activity activity, Class the) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        activity.startActivity(intent);
    }

    /**
     * The request code is passed through unchanged and comes back in the caller's
     * onActivityResult, so callers pick distinct codes to tell results apart.
     */
    public static void startActivityForResult(Activity activity, Class the, int requestCode) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Despite the name, this takes seven name/value pairs and puts them in order. Extras form a
     * key map, so a repeated name keeps only the last value: if name1 and name3 are both "id",
     * value3 wins.
     */
    public static void startActivityWithSixString(Activity activity, Class the,
                                                  String name1, String value1, String name2, String value2, String name3, String value3,
                                                  String name4, String value4, String name5, String value5, String name6, String value6,
                                                  String name7, String value7) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        intent.putExtra(name3, value3);
        intent.putExtra(name4, value4);
        intent.putExtra(name5, value5);
        intent.putExtra(name6, value6);
        intent.putExtra(name7, value7);
        activity.startActivity(intent);
    }

    /**
     * Puts the same seven name/value pairs as startActivityWithSixString, in the same order.
     */
    public static void startActivityWithSevString(Activity activity, Class the,
                                                  String name1, String value1, String name2, String value2, String name3, String value3,
                                                  String name4, String value4, String name5, String value5, String name6, String value6,
                                                  String name7, String value7) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        intent.putExtra(name3, value3);
        intent.putExtra(name4, value4);
        intent.putExtra(name5, value5);
        intent.putExtra(name6, value6);
        intent.putExtra(name7, value7);
        activity.startActivity(intent);
    }

    /**
     * Eight name/value pairs, put in order; a later duplicate name overwrites an earlier one.
     */
    public static void startActivityWithEightString(Activity activity, Class the,
                                                    String name1, String value1, String name2, String value2, String name3, String value3,
                                                    String name4, String value4, String name5, String value5, String name6, String value6,
                                                    String name7, String value7, String name8, String value8) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        intent.putExtra(name3, value3);
        intent.putExtra(name4, value4);
        intent.putExtra(name5, value5);
        intent.putExtra(name6, value6);
        intent.putExtra(name7, value7);
        intent.putExtra(name8, value8);
        activity.startActivity(intent);
    }


    public static void startActivityWithFiveString(Activity activity, Class the,
                                                   String name1, String value1, String name2, String value2, String name3, String value3,
                                                   String name4, String value4, String name5, String value5) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        intent.putExtra(name3, value3);
        intent.putExtra(name4, value4);
        intent.putExtra(name5, value5);
        activity.startActivity(intent);
    }

    public static void startActivityWithFourString(Activity activity, Class the,
                                                   String name1, String value1, String name2, String value2, String name3, String value3,
                                                   String name4, String value4) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        intent.putExtra(name3, value3);
        intent.putExtra(name4, value4);
        activity.startActivity(intent);
    }


    public static void startActivityWithThreeString(Activity activity, Class the,
                                                    String name1, String value1, String name2, String value2, String name3, String value3) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        intent.putExtra(name3, value3);
        activity.startActivity(intent);
    }

    public static void startActivityWithTwoString(Activity activity, Class the, String name1, String value1, String name2, String value2) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        activity.startActivity(intent);
    }

    /**
     * The receiving activity reads the value back with getStringExtra(name).
     */
    public static void startActivityWithString(Activity activity, Class the, String name, String value) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name, value);
        activity.startActivity(intent);
    }


    /**
     * Always uses request code 1000, whatever the target, so onActivityResult sees 1000 for this
     * launch; startActivityForResult lets the caller choose the code.
     */
    public static void startActivityForsultWithString(Activity activity, Class the, String name, String value) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name, value);
        activity.startActivityForResult(intent, 1000);
    }

    public static void startActivityForsultWithTwoString(Activity activity, Class the, String name1, String value1, String name2, String value2) {
        if (shouldStart(activity, the)) {
            return;
        }
        Intent intent = new Intent(activity, the);
        intent.putExtra(name1, value1);
        intent.putExtra(name2, value2);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Takes a ready-made Intent and does no null check, so oldActivity must be non-null. The
     * forward transition is applied right after starting, which is when overridePendingTransition
     * takes effect.
     */
    public static void startActivityWithIntent(Activity oldActivity, Intent newIntent) {
        oldActivity.startActivity(newIntent);
        oldActivity.overridePendingTransition(R.anim.trans_pre_in, R.anim.trans_pre_out);
    }

    /**
     * 带动画的跳转
     */
    public static void startIntent(Activity activity, Intent intent) {
        // Same effect as startActivityWithIntent: start first, then apply the forward animation.
        activity.startActivity(intent);
        startAnim(activity);
    }

    /**
     * 开启activity动画
     */
    public static void startAnim(Activity activity) {
        // Takes effect only when called right after startActivity, since the override applies to
        // the transition just requested.
        activity.overridePendingTransition(R.anim.trans_pre_in,
                R.anim.trans_pre_out);
    }

    /**
     * 关闭activity动画
     */
    public static void finishAnim(Activity activity) {
        // Takes effect only when called right after finish(), since overridePendingTransition
        // applies to the transition just requested.
        activity.overridePendingTransition(R.anim.trans_pre_in_back,
                R.anim.trans_pre_out_back);
    }

    /**
     * activity关闭并动画
     */
    public static void finishActivityWithAnim(Activity activity) {
        // finish() comes first because the override applies to the transition just requested;
        // reversing the two calls would leave the default animation.
        activity.finish();
        activity.overridePendingTransition(R.anim.trans_pre_in_back,
                R.anim.trans_pre_out_back);
    }

    /**
     * True means do not start, because one of the arguments is null. Every Class-based launcher in
     * this class returns early on true.
     */
    private static boolean shouldStart(Activity activity, Class the) {
        return activity == null || the == null;
    }
}
