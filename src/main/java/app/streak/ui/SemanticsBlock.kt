/*
 * A semantics block that, when invoked, passes the receiver and its stored DesignInfoProvider to
 * j0_2.a.
 */
package app.streak.ui

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(private val anchor: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        j0_2.a(semantics, anchor)
    }
}
