package app.select.viewholder

import n2.f_2

/**
 * Pins an element to the parent's top and start; the name says end, but no end link is set.
 */
object EndAlignConstraints : (f_2) -> Unit {
    fun applyConstraints(constrainAs: f_2) {
        n2.z_2.a_2.a(
            constrainAs.i(),
            constrainAs.f().e(),
            0f,
            0f,
            6,
            null
        )
        
        n2.l0_2.a_2.a(
            constrainAs.g(),
            constrainAs.f().d(),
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
