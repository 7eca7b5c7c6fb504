package app.zaltetia

import app.goal.live.GoalAllCaltaZaPageModel

/**
 * The screen treats Loaded, Failed and Idle as the only states; Idle shows the shimmer placeholder.
 */
sealed class CaltaZaPageState {
    data class Loaded(
        val pageModel: GoalAllCaltaZaPageModel
    ) : CaltaZaPageState()

    data class Failed(val error: Throwable) : CaltaZaPageState()
    object Idle : CaltaZaPageState()
}
