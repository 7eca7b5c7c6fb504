package zalmeren

/**
 * Tracks views of and clicks on the goal pitch cards a screen shows.
 */
interface PreSyriLinTracker {
    fun zalmeRenViewed(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes)

    fun zalmeRenClicked(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes)
}
