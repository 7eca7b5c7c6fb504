package app.select.viewholder

import n2.c0_2
import t1.y_2

/**
 * Applies the given reference to the semantics scope of the node it is attached to.
 */
class SemanticsBlock(private val ref: c0_2) : Function1<y_2, Unit> {
    override fun invoke(semantics: y_2) {
        n2.j0_2.a(semantics, ref)
    }
}
