package app.select.viewholder

import n2.f_2

/**
 * Pins an element to the parent's start, top and bottom, so it fills the height at the left edge.
 */
object FullWidthConstraints : (f_2) -> Unit {
    fun applyConstraints(constrainAs: f_2) {
        val parentStart = constrainAs.f().d()
        val parentTop = constrainAs.f().e()
        val parentBottom = constrainAs.f().a()
        
        n2.l0_2.a_2.a(
            constrainAs.g(),
            parentStart,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.i(),
            parentTop,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.c(),
            parentBottom,
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(constrainAs: f_2) {
        applyConstraints(constrainAs)
    }
}
