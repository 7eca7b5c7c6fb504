package app.analytics

/** The app's navigation channel (tracker.AnalyticsTracker) under the name some screens import. */
typealias AnalyticsTracker = tracker.AnalyticsTracker
