/*
 * Semantics lambda that passes the receiver and the stored DesignInfoProvider to j0_2.a; it keeps
 * no state of its own.
 */
package app.syrilin.adapter

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(private val provider: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        j0_2.a(semantics, provider)
    }
}
