package app.passes.ui

import n2.c0_2
import n2.j0_2
import t1.y_2

class PassSemanticsBlock(
    private val property: c0_2
) : (y_2) -> Unit {
    override fun invoke(semantics: y_2) {
        // Applies the single stored property to the semantics receiver; that property is captured
        // when the block is built.
        j0_2.a(semantics, property)
    }
}
