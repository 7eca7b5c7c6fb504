/*
 * Semantics block that passes the receiver and the stored DesignInfoProvider to n2.j0_2.a each
 * time it runs. The provider is its only state.
 */
package app.select.viewholder

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(private val ref: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        n2.j0_2.a(semantics, ref)
    }
}
