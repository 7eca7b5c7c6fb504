package app.analytics.events

/** The goal page event under the name the faculty pitch uses. */
typealias SavedCardEvent = GoalSubscriptionEvent
