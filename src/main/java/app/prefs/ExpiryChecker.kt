/*
 * Compares rating and review timestamps from AppPrefs with the current clock.
 */
package app.prefs

object ExpiryChecker {
    fun isRecentlyShown(): Boolean {
        val lastShownTime = AppPrefs.getFiveStarRatingGivenDate()
        val currentTime = System.currentTimeMillis()
        // A rating shown three days ago gives 259,200,000 ms, which is under the 7-day limit, so
        // the result is true. A future timestamp gives a negative difference and is also true.
        val difference = currentTime - lastShownTime
        // 7 days in milliseconds
        return difference < 604800000L
    }

    /**
     * Both timestamps must fall within 15 days; if either is older, the result is false.
     */
    fun isWithinTwoWeeks(): Boolean {
        val timeDifference = System.currentTimeMillis() -
                AppPrefs.getPlaystoreReviewShownTime()
        val tbTimeDifference = System.currentTimeMillis() -
                AppPrefs.getBottomRatingShownTime()
        // 15 days in milliseconds
        return (timeDifference < 1296000000L
                && tbTimeDifference < 1296000000L)
    }

    fun clearTimestamps() {
        AppPrefs.clearReviewState()
    }
}
