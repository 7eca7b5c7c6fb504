package app.checkout.ui

import n2.c0_2
import n2.j0_2
import t1.y_2

/**
 * Applies the held semantics value to each receiver through j0_2.a; holds no other state.
 */
internal class SemanticsBlock(
    private val semantics: c0_2,
) : Function1<y_2, Unit> {
    override fun invoke(receiver: y_2) {
        j0_2.a(receiver, semantics)
    }
}
