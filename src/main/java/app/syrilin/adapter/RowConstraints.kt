package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import n2.f_2
import n2.g_2
import n2.w_2

internal class RowConstraints(private val first: g_2, private val second: g_2) : Function1<f_2, Unit> {
    /**
     * Places the row 16dp after first and lines up its top with first, with 16dp against second.
     */
    fun applyRowConstraints(constrainAs: f_2) {
        constrainAs.g().a(first.b(), 16.dp)
        constrainAs.i().a(first.e())
        constrainAs.d().a(second.d(), 16.dp)
        constrainAs.r(w_2.a_5.a())
    }

    override fun invoke(constrainAs: f_2): Unit {
        applyRowConstraints(constrainAs)
    }
}
