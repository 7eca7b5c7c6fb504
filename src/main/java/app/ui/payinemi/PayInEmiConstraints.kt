/*
 * Constraint block passed to constrainAs: start and end both link to the reference's end edge,
 * centring the element on that edge, with its bottom 20dp above the reference's bottom.
 */
package app.ui.payinemi

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class PayInEmiConstraints(
    private val ref: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(this.ref.end)
        constrainAs.end.linkTo(this.ref.end)
        constrainAs.bottom.linkTo(this.ref.bottom, 20.dp)
    }
}
