/*
 * Builds a constraint block placing an element 16dp after the title, top-aligned with it, and
 * ending 16dp before coursesRef's start.
 */
package app.syrilin.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun CoursesConstraints(
    titleRef: ConstrainedLayoutReference,
    coursesRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit =
    {
        start.linkTo(titleRef.end, 16.dp)
        top.linkTo(titleRef.top)
        end.linkTo(coursesRef.start, 16.dp)
        width = Dimension.preferredWrapContent
    }
