/*
 * Holds the landing screen's whole display state as one immutable value that is replaced rather
 * than edited. A fresh instance shows loading with every list null and every other flag false.
 */
package masterclass.landing

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag

data class MasterclassLandingUiState(
    val lessons: List<MasterclassUILessonItem>? = null,
    val error: String? = null,
    val isLoading: Boolean = true,
    val recommendedGroupingTags: List<MasterclassGroupingTag>? = null,
    val hasMoreGroupings: Boolean = false,
    val suggestedLessons: List<MasterclassUILessonItem>? = null,
    val suggestionsLoading: Boolean = false,
    val isLoadingPreviousLessons: Boolean = false,
    val isSeriesLoading: Boolean = false,
    val isViewMoreVisible: Boolean = false,
    val message: String? = null
)
