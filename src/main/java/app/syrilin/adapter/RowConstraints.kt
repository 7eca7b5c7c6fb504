package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import androidx.constraintlayout.compose.Dimension as w_2

internal class RowConstraints(private val first: g_2, private val second: g_2) : Function1<f_2, Unit> {
    /**
     * Places the row 16dp after first and lines up its top with first, with 16dp against second.
     */
    fun applyRowConstraints(constrainAs: f_2) {
        constrainAs.top.linkTo(first.bottom, 16.dp)
        constrainAs.start.linkTo(first.start)
        constrainAs.bottom.linkTo(second.top, 16.dp)
        constrainAs.width = w_2.fillToConstraints
    }

    override fun invoke(constrainAs: f_2): Unit {
        applyRowConstraints(constrainAs)
    }
}
