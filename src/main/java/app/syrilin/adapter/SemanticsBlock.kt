package app.syrilin.adapter

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Passes the semantics receiver and the stored provider on to j0_2.a.
 */
class SemanticsBlock(private val provider: DesignInfoProvider) : Function1<y_2, Unit> {
    override fun invoke(semantics: y_2): Unit {
        j0_2.a(semantics, provider)
    }
}
