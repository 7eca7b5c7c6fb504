/*
 * Places an element 28dp below the referenced element's bottom, with 16dp insets from each side of
 * the parent.
 */
package masterclass.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SelectionIndicatorConstraints(private val indicatorRef: ConstrainedLayoutReference, private val isLastPage: MutableState<Boolean>) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(indicatorRef.bottom, margin = 28.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // On the last page the element shrinks to its content and centers between the insets.
            // On any other page it stretches across the whole span between them.
            width = if (isLastPage.value) Dimension.wrapContent
            else Dimension.fillToConstraints
        }
    }
}
