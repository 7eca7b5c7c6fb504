/*
 * Each time it runs, passes the semantics receiver and the stored DesignInfoProvider to j0_2.a.
 */
package lorsarix

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsDescription(
    private val description: DesignInfoProvider
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsProperties: SemanticsPropertyReceiver) {
        j0_2.a(semanticsProperties, description)
    }
}
