package app.qna.composables

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Applies the given value to a semantics block when invoked.
 */
class SemanticsBinder(private val value: DesignInfoProvider) : Function1<y_2, Unit> {
    override fun invoke(semantics: y_2) {
        j0_2.a(semantics, value)
    }
}
