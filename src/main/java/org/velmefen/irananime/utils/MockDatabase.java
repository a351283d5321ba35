package org.velmefen.irananime.utils;

import android.content.Context;

import org.velmefen.irananime.model.Subscription;

/**
 * Stand-in store for the player's home-screen channel subscription. The app never creates such a
 * channel, so the subscription it gives has channel id 0 (no channel).
 */
public class MockDatabase {

    /**
     * Each call builds a new Subscription with only the channel id set, to 0.
     */
    public static Subscription getVideoSubscription(Context context) {
        Subscription subscription = new Subscription();
        subscription.setChannelId(0);
        return subscription;
    }
}
