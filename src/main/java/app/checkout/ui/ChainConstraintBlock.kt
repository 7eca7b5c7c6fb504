/*
 * Constrain block that always pairs the child's start with the parent's start at zero margin, then
 * pairs its top with the bottom of one of two sibling references.
 */
package app.checkout.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class ChainConstraintBlock(
    private val flag: Boolean,
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        // When flag is true, the top follows first's bottom with a 4.dp gap; when false, it
        // follows second's bottom with 2.dp.
        if (flag) {
            z_2.a_2.a(constrainAs.top, first.bottom, 4.dp, 0.0f, 4, null)
        } else {
            z_2.a_2.a(constrainAs.top, second.bottom, 2.dp, 0.0f, 4, null)
        }
    }
}
