package app.course.landing2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import daltevia.model.FacultyBannerList
import daltevia.model.DalteViaPageUiModel

/**
 * Renders the faculty carousel as one lazy-list item; the click callback receives a String from
 * the carousel and forwards it to onFacultyClick.
 */
class FacultyItem(
    private val facultyBanners: FacultyBannerList,
    private val manager: FragmentManager,
    private val pageModel: DalteViaPageUiModel,
    private val onFacultyClick: (String) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        FacultyCarousel(facultyBanners, manager, {
            // Tracking runs only when goalMeta is present; a missing courseOverView
            // falls back to the "null" course name, as in the sibling handlers.
            pageModel.goalMeta?.let {
                trackEntityExplored(
                    pageModel.courseOverView?.courseName ?: "null",
                    it.goalTitle,
                    context,
                    "FacultyViewProfile",
                    "View Profile"
                )
            }
            // Called whether or not goalMeta exists, so navigation never depends on tracking.
            onFacultyClick(it)
        })
    }
}
