package viewstate

import android.content.Context
import android.view.View

/**
 * The view state the practice question screen saves per question index (its page view, the
 * question's index and position, time and scroll offsets, and whether it is bookmarked), so that
 * coming back to a question finds it as it was left.
 */
class QuestionViewState(
    val view: View,
    val context: Context,
    val questionIndex: Int,
    val position: Int,
    val timeSpent: Long,
    val scrollX: Double,
    val scrollY: Double,
    val isBookmarked: Boolean
)
