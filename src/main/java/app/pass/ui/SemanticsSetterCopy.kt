/*
 * Has the same body as SemanticsSetter: it passes the semantics receiver and the held
 * DesignInfoProvider to j0_2.a.
 */
package app.pass.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2

class SemanticsSetterCopy(private val layoutIdRef: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        j0_2.a(semanticsPropertyReceiver, layoutIdRef)
    }
}
