package com.dornerio.tbapp.analytics.analytics_events.attributes;

import androidx.annotation.Keep;

/**
 * Attributes of the refer-and-earn page visited event: whether the student is paid and the screen
 * they came from.
 */
@Keep
public class ReferAndEarnPageVisitEventAttributes {

    private final boolean isPaid;
    private final String previousScreen;

    public ReferAndEarnPageVisitEventAttributes(boolean isPaid, String previousScreen) {
        this.isPaid = isPaid;
        this.previousScreen = previousScreen;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getPreviousScreen() {
        return previousScreen;
    }
}
