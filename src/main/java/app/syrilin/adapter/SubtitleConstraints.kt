package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope as f_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g_2

internal class SubtitleConstraints(private val anchor: g_2) : Function1<f_2, Unit> {
    /**
     * Keeps a 16dp margin against the parent and aligns vertically with the anchor.
     */
    fun applySubtitleConstraints(constrainAs: f_2) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 16.dp)
        constrainAs.start.linkTo(anchor.start)
    }

    override fun invoke(constrainAs: f_2): Unit {
        applySubtitleConstraints(constrainAs)
    }
}
