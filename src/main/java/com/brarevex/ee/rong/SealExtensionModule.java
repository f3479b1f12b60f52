/*
 * Extension module that decides which plugins appear in the chat input bar. Emoticon tabs come
 * unchanged from DefaultExtensionModule. The plugin set depends on the isHighIMOpen flag fixed at
 * construction, and the stored context is handed on to the video and voice plugins.
 */
package com.brarevex.ee.rong;

import android.content.Context;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.ArrayList;
import java.util.List;

public class SealExtensionModule extends DefaultExtensionModule {

    private Context context;

    /**
     * Fixed for the module's lifetime; it chooses between the short plugin list and the full one.
     */
    private boolean isHighIMOpen;

    public SealExtensionModule(Context context, boolean isHighIMOpen) {
        super(context);
        this.context = context;
        this.isHighIMOpen = isHighIMOpen;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }

    /**
     * Builds a new list on each call and ignores conversationType, so every conversation type gets
     * the same plugins. With the flag off the list is [PicPlugin]. With it on, video, voice and
     * sight are appended after it, in that order, which sets their order in the bar.
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        pluginModuleList.add(new PicPlugin());
        if(isHighIMOpen){
            pluginModuleList.add(new VideoPlugin(context));
            pluginModuleList.add(new VoicePlugin(context));
            pluginModuleList.add(new SightPlugin());

        }
        return pluginModuleList;
    }
}
