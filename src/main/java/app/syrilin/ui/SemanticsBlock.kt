package app.syrilin.ui

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Returns a callback that passes each y_2 it gets, together with target, to j0_2.a.
 */
fun SemanticsBlock(target: DesignInfoProvider): (y_2) -> Unit =
    {
        j0_2.a(it, target)
    }
