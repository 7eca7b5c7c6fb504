/*
 * Sends analytics for profile setting changes through AnalyticsRouter, using the stored context.
 */
package app.settings;

import android.content.Context;

import app.analytics.events.ClickEvent;
import app.analytics.events.CourseStatusEvent;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

public class ProfileEvents {
    private Context context;

    public ProfileEvents(Context context) {
        this.context = context;
    }

    /**
     * Makes two calls per change. It first sets the value as a user attribute for the WEB_ENGAGE
     * provider. It then tracks a click event with category Setting, an empty second field, the
     * action label and the value.
     */
    public void logLocationUpdate(String value){
        AnalyticsRouter.setUserAttribute(new CourseStatusEvent(CourseStatusEvent.UserPropertyKey.USER_LOCATION, AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, value));
        AnalyticsRouter.trackEvent(new ClickEvent("Setting", "", "Location Updated", value), context);
    }

    /**
     * Same two-step pattern as logLocationUpdate, using the reservation category attribute.
     */
    public void logCategoryUpdate(String value){
        AnalyticsRouter.setUserAttribute(new CourseStatusEvent(CourseStatusEvent.UserPropertyKey.USER_RESERVATION_CATEGORY, AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, value));
        AnalyticsRouter.trackEvent(new ClickEvent("Setting", "", "Category Updated", value), context);
    }

    public void logEducationUpdate(String value){
        AnalyticsRouter.setUserAttribute(new CourseStatusEvent(CourseStatusEvent.UserPropertyKey.USER_EDUCATION, AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, value));
        AnalyticsRouter.trackEvent(new ClickEvent("Setting", "", "Education Updated", value), context);
    }

    public void logDobUpdate(String value){
        AnalyticsRouter.setUserAttribute(new CourseStatusEvent(CourseStatusEvent.UserPropertyKey.USER_BIRTH_DATE, AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, value));
        AnalyticsRouter.trackEvent(new ClickEvent("Setting", "", "DOB Updated", value), context);
    }

    /**
     * Unlike the other methods, this sets no user attribute and sends the fixed value Profile
     * instead of the new name.
     */
    public void logNameUpdate() {
        AnalyticsRouter.trackEvent(new ClickEvent("Setting", "", "Name Updated", "Profile"), context);

    }
}
