/*
 * Runnable that builds an EventLog named groupName, with the given list as properties and a random
 * UUID, and enqueues it on the Analytics instance's log channel. The target is the task's group or
 * else analytics.h. The log is dropped if that group or any ancestor is disabled, and with neither
 * group the k flag alone decides. A group log is targeted at the group's name and tagged with the
 * group object.
 */
package app.analytics.queue;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import channels.DefaultLogChannel;
import channels.LogChannel;
import events.EventLog;

public final class EnqueueLogTask implements Runnable {

    public final String groupName;

    public final List logs;

    public final int flags;

    public final ChannelGroup group;

    public final Analytics analytics;

    public EnqueueLogTask(Analytics analytics, String groupName, ArrayList logs) {
        this.group = null;
        this.analytics = analytics;
        this.groupName = groupName;
        this.logs = logs;
        this.flags = 1;
    }

    @Override
    public final void run() {
        ChannelGroup group = this.group == null ? this.analytics.h : this.group;
        EventLog log = new EventLog();

        boolean isEnabled;
        boolean allParentsEnabled = true;
        if (group != null) {
            ChannelGroup parent = group.parent;
            // Climbs the ancestors; the first disabled one clears allParentsEnabled and ends the
            // walk, after which the group's own flag no longer matters.
            while(true) {
                if (parent != null) {
                    if (parent.isEnabled()) {
                        parent = parent.parent;
                        continue;
                    }

                    allParentsEnabled = false;
                }

                isEnabled = allParentsEnabled && group.isEnabled();
                break;
            }

            if (!isEnabled) {
                return;
            }

            String name = group.name;
            log.addTarget(name);
            log.tag = group;
            Analytics analytics = this.analytics;
            ChannelGroup defaultGroup = analytics.h;
            if (group == defaultGroup) {
                log.userId = null;
            }
        } else if (!this.analytics.k) {
            return;
        }

        log.id = UUID.randomUUID();
        log.name = groupName;
        log.properties = logs;

        // The low byte must be 1 or 2, otherwise 1 is used: 0x102 masks to 2 and picks the
        // critical channel, while 0x103 masks to 3 and falls back to 1.
        int i = this.flags;
        i = i & 255;
        if (i != 1 && i != 2) {
            i = 1;
        }
        LogChannel logChannel = this.analytics.e;
        String channelName = i == 2 ? "group_analytics_critical" : "group_analytics";
        ((DefaultLogChannel) logChannel).enqueue(log, channelName, i);
    }
}
