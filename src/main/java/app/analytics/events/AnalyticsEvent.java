package app.analytics.events;

/**
 * The base that most events of this package extend; it is AnalyticsEvent7 under the name they use,
 * so AnalyticsRouter tracks both kinds alike.
 */
public abstract class AnalyticsEvent extends AnalyticsEvent7 {
}
