/*
 * Adapts a DesignInfoProvider into a function of a SemanticsPropertyReceiver that, when invoked,
 * passes the receiver and the provider to j0_2.a.
 */
package app.qna.composables

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBinder(private val value: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        j0_2.a(semantics, value)
    }
}
