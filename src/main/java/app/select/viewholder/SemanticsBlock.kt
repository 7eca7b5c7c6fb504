package app.select.viewholder

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Applies the given reference to the semantics scope of the node it is attached to.
 */
class SemanticsBlock(private val ref: DesignInfoProvider) : Function1<y_2, Unit> {
    override fun invoke(semantics: y_2) {
        n2.j0_2.a(semantics, ref)
    }
}
