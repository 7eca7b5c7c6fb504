/*
 * Positions a ConstraintLayout element right after trailingDaysRef, pins it to the parent's top
 * and end, and stretches its width across the space between those links.
 */
package app.schedule2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DayRowConstraint(private val trailingDaysRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(trailingDaysRef.end)
        ref.top.linkTo(ref.parent.top)
        ref.end.linkTo(ref.parent.end)
        ref.width = Dimension.fillToConstraints
    }
}
