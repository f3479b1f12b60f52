/*
 * Image plugin for the chat input bar that keeps the base ImagePlugin behaviour and only swaps its
 * icon and its title, which reads "picture".
 */
package com.brarevex.ee.rong;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brarevex.ee.R;

import io.rong.imkit.plugin.ImagePlugin;

public class PicPlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_chat_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
