package app.coupon

import kotlin.Function1 as l_2
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit as k0_2

/**
 * Attaches the layout measurer to semantics so constraint layout can report its placement.
 */
class SemanticsBlock(
    private val measurer: DesignInfoProvider
) : Lambda<k0_2>(1), l_2<SemanticsPropertyReceiver, k0_2> {
    override fun invoke(semantics: SemanticsPropertyReceiver): k0_2 {
        j0_2.a(
            semantics,
            measurer
        )
        return k0_2
    }
}
