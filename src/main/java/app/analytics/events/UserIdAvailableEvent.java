/*
 * Defines the userID_available event around a user id, but isSupportedBy returns false for every
 * provider, whatever the id.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

public class UserIdAvailableEvent extends AnalyticsEvent {
    private String userId;

    public UserIdAvailableEvent(String userId) {
        this.userId = userId;
    }

    @Override
    public String getEventName() {
        return "userID_available";
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        // Not sent to any provider
        switch (provider) {
            default:
                return false;
        }
    }
}
