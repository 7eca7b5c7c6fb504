/*
 * Holds an immutable snapshot of the series screen: loading flags, lessons, series details,
 * instructor data, flags for further lessons, and an error message.
 */
package app.masterclass.ui2

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel

/**
 * Both loading flags default to true, so a fresh instance reads as loading until a copy with new
 * values replaces it.
 */
data class MasterclassSeriesAllClassesUiState(
    val isSeriesDataLoading: Boolean = true,
    val areLessonsLoading : Boolean = true,
    val lessons: List<MasterclassUILessonItem>? = null,
    val seriesDetail: MasterclassUISeriesDetailsModel? = null,
    val recentItemIndex : Int = 0,
    val instructorImage : String? = null,
    val instructorName : String? = null,
    val hasMorePastLessons : Boolean = false,
    val hasMoreUpcomingLessons : Boolean = false,
    val error : String? = null
)
