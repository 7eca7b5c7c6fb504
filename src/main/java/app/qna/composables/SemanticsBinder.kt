package app.qna.composables

import n2.c0_2
import n2.j0_2

import t1.y_2

/**
 * Applies the given value to a semantics block when invoked.
 */
class SemanticsBinder(private val value: c0_2) : Function1<y_2, Unit> {
    override fun invoke(semantics: y_2) {
        j0_2.a(semantics, value)
    }
}
