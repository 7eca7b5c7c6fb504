/*
 * Pins a fixed 32 by 32 dp element 16 dp in from the parent's end edge and 16 dp below the
 * referenced element. As a Function1 it fits any ConstrainScope.() -> Unit parameter.
 */
package app.masterclass.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ButtonRowConstraints(private val firstRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(
            constrainScope.parent.end, margin = 16.dp
        )

        constrainScope.top.linkTo(
            firstRef.bottom,
            margin = 16.dp
        )
        // Fixed value dimensions set the size, so the links above only position the box and never
        // stretch it.
        constrainScope.width = Dimension.value(32.dp)
        constrainScope.height = Dimension.value(32.dp)
    }

}
