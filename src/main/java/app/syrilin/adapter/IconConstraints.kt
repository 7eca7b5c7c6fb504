package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope as f_2

internal object IconConstraints : Function1<f_2, Unit> {
    /**
     * Places the icon 26dp below the parent's top-side anchor and 16dp from its start-side anchor.
     */
    fun applyIconConstraints(constrainAs: f_2) {
        constrainAs.start.linkTo(constrainAs.parent.start, 26.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 16.dp)
    }

    override fun invoke(constrainAs: f_2): Unit {
        applyIconConstraints(constrainAs)
    }
}
