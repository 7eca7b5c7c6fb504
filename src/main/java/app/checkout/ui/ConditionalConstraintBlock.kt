/*
 * Constrain block that places the child either beside ref or at the parent's top-start corner,
 * depending on flag.
 */
package app.checkout.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import n2.l0_2
import n2.z_2

internal class ConditionalConstraintBlock(
    private val flag: Boolean,
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // When flag is true, start follows ref's end and top follows ref's top, each with 4.dp;
        // otherwise both anchors take the parent's at zero margin.
        if (flag) {
            l0_2.a_2.a(constrainAs.start, ref.end, 4f.dp, 0.0f, 4, null)
            z_2.a_2.a(constrainAs.top, ref.top, 4f.dp, 0.0f, 4, null)
        } else {
            l0_2.a_2.a(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
            z_2.a_2.a(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        }
    }
}
