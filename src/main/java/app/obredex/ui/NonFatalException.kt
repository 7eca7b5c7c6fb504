package app.obredex.ui

/** A caught failure of a goal page, reported to crash reporting with the screen it happened on. */
typealias NonFatalException = GoalEnrollmentException
