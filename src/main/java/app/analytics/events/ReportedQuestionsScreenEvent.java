package app.analytics.events;

/**
 * A screen view handed to AnalyticsRouter.trackScreen: PassEventInfo under the name its callers
 * use.
 */
public class ReportedQuestionsScreenEvent extends PassEventInfo {

    @Deprecated
    public ReportedQuestionsScreenEvent(String val, String displayName, boolean isEnabled) {
        super(val, displayName, isEnabled);
    }

    public ReportedQuestionsScreenEvent(String displayName) {
        super(displayName);
    }
}
