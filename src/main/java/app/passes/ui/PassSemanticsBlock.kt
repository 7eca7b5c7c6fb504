/*
 * A semantics block that passes its receiver and the held DesignInfoProvider to j0_2.a on each
 * invocation.
 */
package app.passes.ui

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class PassSemanticsBlock(
    private val property: DesignInfoProvider
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        j0_2.a(semantics, property)
    }
}
