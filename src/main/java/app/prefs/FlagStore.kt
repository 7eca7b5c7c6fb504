/*
 * Keeps per-goal and session flags in memory only, with no method here to reset them.
 */
package app.prefs

object FlagStore {

    private var introShown = false
    private var reviewShown = false
    private val goalCloseFlags = hashMapOf<String, Boolean>()
    private val goalOpenFlags = hashMapOf<String, Boolean>()

    /**
     * An unknown goal reads true. markGoalClosed stores false, so after marking, this returns
     * false. isGoalOpened and markGoalOpened behave the same way.
     */
    fun isGoalClosed(goalId: String) = goalCloseFlags[goalId] ?: true

    fun isGoalOpened(goalId: String) = goalOpenFlags[goalId] ?: true

    fun markGoalOpened(goalId: String) {
        goalOpenFlags[goalId] = false
    }

    fun markGoalClosed(goalId: String) {
        goalCloseFlags[goalId] = false
    }

    fun isIntroShown() =
        introShown

    fun isReviewShown() =
        reviewShown

    fun markIntroShown() {
        introShown = true
    }

    fun markReviewShown() {
        reviewShown = true
    }
}
