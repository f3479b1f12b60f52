/*
 * Voice entry in the chat input bar. A tap posts a MainBus.Conversation event carrying 1 on the
 * default EventBus and does nothing else, so an EventBus subscriber does the real work. The value
 * 1 separates this event from the one VideoPlugin posts with 0.
 */
package com.brarevex.ee.rong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.MainBus;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import org.greenrobot.eventbus.EventBus;

public class VoicePlugin implements IPluginModule {
    private Context context;


    public VoicePlugin (Context context) {
        this.context = context;
    }


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_chat_voice);
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音";
    }

    /**
     * Posting is the whole action; the fragment and the extension are ignored.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        EventBus.getDefault().post(new MainBus.Conversation(1));

    }

    /**
     * Empty because onClick never starts an activity for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
