/*
 * Returns a click callback that logs an "AllCourses" / "View all" goal-category event with the
 * holder's context, then sets the feedback option id to "classes".
 */
package app.syrilin.ui

import app.syrilin.SyriLinSharedViewModel

internal fun ViewAllClickAction(
    clickListener: SyriLinSharedViewModel,
    holder: SyriLinCoursesViewHolder,
): () -> Unit = {
    clickListener.run {
        trackGoalCategoryClicked(
            goalTitle,
            "AllCourses",
            "View all",
            "7",
            holder.binding.root.context,
        )
        setFeedbackOptionId("classes")
    }
}
