package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subscribed channel record; channel_id is 0 when there is none.
 */
public class Subscription {

    /**
     * This is a primitive long, so a missing or null channel_id reads as 0, the same as no
     * channel.
     */
    @SerializedName("channel_id")
    @Expose
    private long channelId;

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }
}
