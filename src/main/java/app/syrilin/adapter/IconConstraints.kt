/*
 * Stateless constraint block for an icon that pins its start 26dp from the parent's start and its
 * top 16dp from the parent's top; invoke only forwards the scope.
 */
package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object IconConstraints : Function1<ConstrainScope, Unit> {
    fun applyIconConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 26.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 16.dp)
    }

    override fun invoke(constrainAs: ConstrainScope): Unit {
        applyIconConstraints(constrainAs)
    }
}
