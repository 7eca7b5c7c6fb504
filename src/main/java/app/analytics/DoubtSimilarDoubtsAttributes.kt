package app.analytics

/**
 * The values that DoubtSimilarDoubtsClosedEvent sends.
 */
class DoubtSimilarDoubtsAttributes(
    var type: String = "",
    var isSuccess: String = "",
    var doubtViewCount: String = "",
    var clickText: String = ""
)
