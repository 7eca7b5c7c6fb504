/*
 * Pins an element 26dp below the parent top and 16dp from its start; holding no state, one shared
 * object serves every constrainAs call.
 */
package testseries.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object ImageConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(p1: ConstrainScope) {

        with(p1) {
            top.linkTo(
                anchor = parent.top,
                margin = 26.dp
            )

            start.linkTo(
                anchor = parent.start,
                margin = 16.dp
            )
        }
    }
}
