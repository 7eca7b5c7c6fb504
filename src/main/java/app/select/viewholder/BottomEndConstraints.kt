package app.select.viewholder

import n2.f_2

/**
 * Pins an element to the parent's bottom-end corner.
 */
object BottomEndConstraints : (f_2) -> Unit {
    fun applyConstraints(constrainAs: f_2) {
        val parentEnd = constrainAs.f().b()
        val parentBottom = constrainAs.f().a()
        
        n2.l0_2.a_2.a(
            constrainAs.d(),
            parentEnd,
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
