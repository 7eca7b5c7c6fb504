/*
 * Handles an FAQ expansion by logging an "FAQClicked" exploration event with the course and goal
 * names, then calling the supplied callback.
 */
package app.course.landing2

import android.content.Context
import daltevia.model.DalteViaPageUiModel

internal class FaqClickAction(
    private val pageModel: DalteViaPageUiModel,
    private val context: Context,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Missing names are logged as the literal text "null", not as empty strings.
        val courseName = pageModel.courseOverView?.courseName ?: "null"
        val goalName = pageModel.goalMeta?.goalTitle ?: "null"
        trackEntityExplored(
            courseName,
            goalName,
            context,
            "FAQClicked",
            "Frequently Asked Questions",
        )
        // Runs only after tracking returns, so an exception in tracking skips it.
        onClick()
    }
}
