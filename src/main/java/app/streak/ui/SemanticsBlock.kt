package app.streak.ui

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Passes the semantics receiver and anchor straight to j0_2.a and adds nothing else.
 */
class SemanticsBlock(private val anchor: DesignInfoProvider) : Function1<y_2, Unit> {
    override fun invoke(semantics: y_2) {
        j0_2.a(semantics, anchor)
    }
}
