/*
 * Named node in a chain of groups linked by parent, owning a GroupLogListener built around itself;
 * isEnabled reads a per-group flag from PreferencesStore, true when unset.
 */
package app.analytics.queue;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.regex.Pattern;

import schema.NameUtils;
import storage.PreferencesStore;

public final class ChannelGroup {

    /**
     * Group name.
     */
    public final String name;

    public final GroupLogListener listener;

    public final ChannelGroup parent;

    public ChannelGroup(String name) {
        new HashMap<>();
        this.parent = null;

        this.name = name;
        this.listener = new GroupLogListener(this);
    }

    public final boolean isEnabled() {
        String prefix = Analytics.getInstance().m() + "/";
        String name = this.name;
        Pattern pattern = NameUtils.pattern;
        // Only the text before the first hyphen forms the key, so the names "a-1" and "a-2" share
        // one flag.
        String key = prefix + name.split("-")[0];
        boolean enabled = PreferencesStore.preferences.getBoolean(key, true);
        return enabled;
    }
}
