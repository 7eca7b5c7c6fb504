package app.syrilin.ui

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Returns a callback that passes each SemanticsPropertyReceiver it gets, together with target, to j0_2.a.
 */
fun SemanticsBlock(target: DesignInfoProvider): (SemanticsPropertyReceiver) -> Unit =
    {
        j0_2.a(it, target)
    }
