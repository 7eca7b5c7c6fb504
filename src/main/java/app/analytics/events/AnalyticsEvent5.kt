package app.analytics.events

/** The error event under the name the Volley requests of app/api2 use. */
class AnalyticsEvent5(message: String) : ErrorEvent(message)
