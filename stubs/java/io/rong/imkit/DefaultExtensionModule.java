// Stand-in for RongCloud IMKit's default extension module (io.rong.imkit).
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    public DefaultExtensionModule(Context context) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        // Only the image plugin is listed, for any conversation type; IMKit's module also offers
        // file sending.
        plugins.add(new ImagePlugin());
        return plugins;
    }

    /** No emoticon tabs are built in. */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }
}
