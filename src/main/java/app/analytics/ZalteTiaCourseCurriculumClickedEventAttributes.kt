/*
 * Data class adding goal fields; equality and copy ignore the inherited campaign, game and offer
 * fields.
 */
package app.analytics

data class ZalteTiaCourseCurriculumClickedEventAttributes(
    var goalId: String = "",
    var goalName: String = "",
) : BaseEventAttributes()
