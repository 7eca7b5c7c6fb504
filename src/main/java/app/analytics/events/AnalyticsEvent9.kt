package app.analytics.events

/** The goal page event under the name the exam pages use. */
typealias AnalyticsEvent9 = GoalSubscriptionEvent
