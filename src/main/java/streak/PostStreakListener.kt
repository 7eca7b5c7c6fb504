package streak

/**
 * Told when a streak card has been seen, with the kind of streak.
 */
interface PostStreakListener {
    fun onPostStreakSeen(streak: String)
}
