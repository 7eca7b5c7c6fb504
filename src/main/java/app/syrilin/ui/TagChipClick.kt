/*
 * Returns a chip click handler that ignores tags with a null id or that are already selected. For
 * any other tag it posts a subject click with the tag id and logs an "ExploreSubjects" event. It
 * then posts either a viewed or a clicked tag-stats report.
 */
package app.syrilin.ui

import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

internal fun TagChipClick(
    stats: TagStats,
    clickListener: SyriLinSharedViewModel,
    holder: SyriLinCoursesViewHolder,
    viewed: Boolean,
) = { _: String ->
    if (stats.id != null) {
        if (!stats.isSelected) {
            clickListener.postZalteTiaSubjectClicked(stats.id ?: "")
            clickListener.trackGoalCategoryClicked(
                clickListener.goalTitle,
                "ExploreSubjects",
                stats.titles ?: "",
                "5",
                holder.binding.root.context,
            )
            // Both reports pass "classes" and the course language id, or an empty string when
            // there is no language.
            if (viewed) {
                clickListener.postTagStatsViewed(
                    stats,
                    "classes",
                    clickListener.getCourseLanguage()?.id ?: "",
                )
            } else {
                clickListener.postTagStatsClicked(
                    stats,
                    "classes",
                    clickListener.getCourseLanguage()?.id ?: "",
                )
            }
        }
    }
}
