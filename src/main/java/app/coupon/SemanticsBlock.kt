/*
 * Semantics lambda that passes its receiver and the DesignInfoProvider captured at construction to
 * j0_2.a, adding nothing of its own.
 */
package app.coupon

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(
    private val measurer: DesignInfoProvider
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        j0_2.a(
            semantics,
            measurer
        )
        return Unit
    }
}
