package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2
import androidx.constraintlayout.compose.Dimension as w_2

internal class TitleConstraints(private val anchor: g_2) : Function1<f_2, Unit> {
    /**
     * Both horizontal sides are tied to the parent with 16dp margins, and the title starts 4dp
     * after the anchor.
     */
    fun applyTitleConstraints(constrainAs: f_2) {
        constrainAs.top.linkTo(anchor.top)
        constrainAs.start.linkTo(anchor.end, 4.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 16.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 16.dp)
        constrainAs.width = w_2.fillToConstraints
    }

    override fun invoke(constrainAs: f_2): Unit {
        applyTitleConstraints(constrainAs)
    }
}
