package app.dashboard

/**
 * Held by DashboardRepository as its dashboard helper; the repository calls no member of it yet.
 */
class DashboardHelper
