/*
 * Runnable that registers a channel group's GroupLogListener with the log channel held by an
 * Analytics instance, by adding it to that channel's listeners collection.
 */
package app.analytics.queue;

import android.content.Context;

import com.microsoft.appcenter.analytics.Analytics;

import channels.DefaultLogChannel;
import channels.LogChannel;

public final class AddListenerTask implements Runnable {
    public final ChannelGroup group;

    public final Analytics analytics;

    public AddListenerTask(Analytics analytics, ChannelGroup channelGroup) {
        this.analytics = analytics;
        this.group = channelGroup;
    }

    @Override
    public final void run() {
        ChannelGroup group = this.group;
        Analytics analytics = this.analytics;
        Context context = analytics.j;
        // Cast below to DefaultLogChannel, so any other LogChannel type would throw
        // ClassCastException.
        LogChannel logChannel = analytics.e;
        GroupLogListener listener = group.listener;
        ((DefaultLogChannel) logChannel).listeners.add(listener);
    }
}
