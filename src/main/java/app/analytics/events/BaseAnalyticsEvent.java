package app.analytics.events;

/**
 * The base that the Java events of this package extend; it is AnalyticsEvent7 under the name they
 * use, so AnalyticsRouter tracks them like every other event.
 */
public abstract class BaseAnalyticsEvent extends AnalyticsEvent7 {
}
