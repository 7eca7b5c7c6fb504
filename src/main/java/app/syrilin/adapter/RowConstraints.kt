/*
 * Constraint block for a row placed between two references: 16dp below first, aligned to first's
 * start, 16dp above second, with width set to fill its constraints. invoke forwards to
 * applyRowConstraints, so an instance can be passed wherever a ConstrainScope lambda is expected.
 */
package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RowConstraints(private val first: ConstrainedLayoutReference, private val second: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    fun applyRowConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(first.bottom, 16.dp)
        constrainAs.start.linkTo(first.start)
        constrainAs.bottom.linkTo(second.top, 16.dp)
        constrainAs.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainAs: ConstrainScope): Unit {
        applyRowConstraints(constrainAs)
    }
}
