package app.zaltetia

import app.goal.live.GoalAllCaltaZaPageModel

/**
 * The screen treats Data, Error and Idle as the only states; Idle shows the shimmer placeholder.
 */
sealed class CaltaZaPageState {
    data class Data(
        val allCaltaZaPageModel: GoalAllCaltaZaPageModel
    ) : CaltaZaPageState()

    data class Error(val error: Throwable) : CaltaZaPageState()
    object Idle : CaltaZaPageState()
}
