package app.test

/** The countdown of a test attempt, [CountDownTimerViewModel], under the name its screens import. */
typealias CountDownViewModel = CountDownTimerViewModel
