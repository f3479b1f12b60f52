// Stand-in for RongCloud IMKit's image-sending plugin (io.rong.imkit); it opens no picker.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public class ImagePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // No icon is given, where IMKit's image plugin supplies its own drawable.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "Image";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
