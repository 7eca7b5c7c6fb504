/*
 * Returns a handler for a tag selection that ignores its Int argument and does nothing for an
 * already-selected tag. Otherwise it posts a subject click, logs an "ExploreSubjects" event and
 * posts a viewed or clicked tag-stats report.
 */
package app.syrilin.ui

import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

internal fun TagSelectAction(
    clickListener: SyriLinSharedViewModel,
    holder: SyriLinCoursesViewHolder,
    viewed: Boolean,
) = { _: Int, tagStats: TagStats ->
    if (!tagStats.isSelected) {
        // Passes the tag's title, or an empty string when it is null.
        clickListener.postZalteTiaSubjectClicked(tagStats.titles ?: "")
        clickListener.trackGoalCategoryClicked(
            clickListener.goalTitle,
            "ExploreSubjects",
            tagStats.titles ?: "",
            "5",
            holder.binding.root.context,
        )
        // Both reports pass "classes" and the course language id, or an empty string when none is
        // set.
        if (viewed) {
            clickListener.postTagStatsViewed(
                tagStats,
                "classes",
                clickListener.getCourseLanguage()?.id ?: "",
            )
        } else {
            clickListener.postTagStatsClicked(
                tagStats,
                "classes",
                clickListener.getCourseLanguage()?.id ?: "",
            )
        }
    }
}
