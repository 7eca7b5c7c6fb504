/*
 * Aligns the top of View All with the title's top and keeps its end 16dp from the parent end. With
 * no start link, it stays at the right edge.
 */
package testseries.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class ViewAllConstraints(val titleRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(anchor = titleRef.top)
            end.linkTo(anchor = parent.end, margin = 16.dp)
        }
    }
}
