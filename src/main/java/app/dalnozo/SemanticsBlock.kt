/*
 * Semantics lambda that passes the receiver, together with the stored DesignInfoProvider, to an
 * external helper.
 */
package app.dalnozo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2

class SemanticsBlock(
    private val node: DesignInfoProvider
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        j0_2.a(p1, node)
    }

}
