package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import n2.f_2
import n2.g_2

internal class SubtitleConstraints(private val anchor: g_2) : Function1<f_2, Unit> {
    /**
     * Keeps a 16dp margin against the parent and aligns vertically with the anchor.
     */
    fun applySubtitleConstraints(constrainAs: f_2) {
        constrainAs.d().a(constrainAs.f().b(), 16.dp)
        constrainAs.i().a(anchor.e())
    }

    override fun invoke(constrainAs: f_2): Unit {
        applySubtitleConstraints(constrainAs)
    }
}
