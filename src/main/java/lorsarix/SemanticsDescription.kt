package lorsarix

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Writes the given constraint-layout description into the node's semantics properties.
 */
class SemanticsDescription(
    private val description: DesignInfoProvider
) : Function1<y_2, Unit> {
    override fun invoke(semanticsProperties: y_2) {
        j0_2.a(semanticsProperties, description)
    }
}
