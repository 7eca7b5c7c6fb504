package app.live

/**
 * Receives the click on a live class's summary.
 */
interface LiveCoachingListener {
    fun createClassSummaryClickListener(classId: String)
}
