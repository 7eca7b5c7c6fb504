/*
 * Passes each semantics receiver, together with the held DesignInfoProvider, to j0_2.a.
 */
package app.checkout.ui

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsBlock(
    private val semantics: DesignInfoProvider,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        j0_2.a(receiver, semantics)
    }
}
