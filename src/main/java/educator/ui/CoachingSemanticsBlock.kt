/*
 * Function object that, when invoked on a semantics receiver, hands it and the stored layout tag
 * to an external helper.
 */
package educator.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class CoachingSemanticsBlock(
    private val layoutTag: androidx.constraintlayout.compose.DesignInfoProvider,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        n2.j0_2.a(semantics, layoutTag)
    }
}
