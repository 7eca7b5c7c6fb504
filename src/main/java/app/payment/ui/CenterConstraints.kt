/*
 * Constraint block that passes the scope's top, start and end anchors with the parent's matching
 * anchors, zero values and flag 6. It then sets width to Dimension.fillToConstraints so the width
 * follows those start and end anchors.
 */
package app.payment.ui

import androidx.constraintlayout.compose.ConstrainScope
import n2.l0_2
import androidx.constraintlayout.compose.Dimension
import n2.z_2

internal object CenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The trailing mask and marker keep the library's default margins
        z_2.a_2.a(constrainScope.top, constrainScope.parent.top, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainScope.start, constrainScope.parent.start, 0.0f, 0.0f, 6, null)
        l0_2.a_2.a(constrainScope.end, constrainScope.parent.end, 0.0f, 0.0f, 6, null)
        constrainScope.width = Dimension.fillToConstraints
    }
}
