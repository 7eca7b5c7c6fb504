package educator.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class CoachingSemanticsBlock(
    private val layoutTag: n2.c0_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        n2.j0_2.a(semantics, layoutTag)
    }
}
