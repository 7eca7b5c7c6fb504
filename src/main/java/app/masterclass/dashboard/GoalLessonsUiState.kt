package app.masterclass.dashboard

/** The lessons block of one goal's dashboard. */
data class GoalLessonsUiState(
    val goalID: String,
    val lessonsUiState: LessonsUiState,
)
