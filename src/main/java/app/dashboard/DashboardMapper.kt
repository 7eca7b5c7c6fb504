package app.dashboard

/**
 * Held by DashboardRepository for mapping its dashboard responses; the repository calls no member
 * of it yet.
 */
class DashboardMapper
