/*
 * Constraint block placing a title to the right of an anchor: top aligned with the anchor, start
 * 4dp after its end, end 16dp before the parent's end, bottom 16dp above the parent's bottom.
 * fillToConstraints makes the width span from the anchor's end plus 4dp to the parent's end minus
 * 16dp.
 */
package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    fun applyTitleConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor.top)
        constrainAs.start.linkTo(anchor.end, 4.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 16.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 16.dp)
        constrainAs.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainAs: ConstrainScope): Unit {
        applyTitleConstraints(constrainAs)
    }
}
