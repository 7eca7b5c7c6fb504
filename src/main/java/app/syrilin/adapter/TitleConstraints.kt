package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import n2.f_2
import n2.g_2
import n2.w_2

internal class TitleConstraints(private val anchor: g_2) : Function1<f_2, Unit> {
    /**
     * Both horizontal sides are tied to the parent with 16dp margins, and the title starts 4dp
     * after the anchor.
     */
    fun applyTitleConstraints(constrainAs: f_2) {
        constrainAs.g().a(anchor.d())
        constrainAs.i().a(anchor.a(), 4.dp)
        constrainAs.c().a(constrainAs.f().a(), 16.dp)
        constrainAs.d().a(constrainAs.f().b(), 16.dp)
        constrainAs.r(w_2.a_5.a())
    }

    override fun invoke(constrainAs: f_2): Unit {
        applyTitleConstraints(constrainAs)
    }
}
