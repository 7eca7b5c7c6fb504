package app.dashboard3

/**
 * The click handler the dashboard screen takes from its view model; it holds the view model that
 * the clicks go to.
 */
class DashboardClickHandler(val viewModel: DashboardViewModel)
