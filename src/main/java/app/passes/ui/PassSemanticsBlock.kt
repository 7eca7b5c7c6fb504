package app.passes.ui

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

class PassSemanticsBlock(
    private val property: DesignInfoProvider
) : (y_2) -> Unit {
    override fun invoke(semantics: y_2) {
        // Applies the single stored property to the semantics receiver; that property is captured
        // when the block is built.
        j0_2.a(semantics, property)
    }
}
