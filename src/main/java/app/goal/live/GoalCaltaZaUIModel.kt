package app.goal.live

/**
 * Only caltaZaId, startTime and endTime are non-null; every other field may be null.
 */
data class GoalCaltaZaUiModel (
    val caltaZaId: String,
    val caltaZaTitle: String?,
    val features: String?,
    val photo: String?,
    val instructorName: String?,
    val instructorImage: String?,
    val scheduleDays: List<String>?,
    val startTime: String,
    val endTime: String
)
