package app.masterclass.dashboard

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem

/** The live-class lessons of one group as a screen shows them: the lessons, or loading, or an error. */
data class LessonsUiState(
    val lessons: List<MasterclassUILessonItem>? = null,
    val error: String? = null,
    val isLoading: Boolean = false,
    val title: String? = null,
    val exploreText: String? = null,
) {
    val errorMessage: String? get() = error
}
