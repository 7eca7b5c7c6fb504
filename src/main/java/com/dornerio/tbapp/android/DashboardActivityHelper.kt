package com.dornerio.tbapp.android

/**
 * Implemented by the dashboard host so that a page can report the days left before the user's
 * pass expires, for the host to show as a count.
 */
interface DashboardActivityHelper {
    fun updateCount(daysLeftToExpire: Int)
}
