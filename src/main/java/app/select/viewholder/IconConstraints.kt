package app.select.viewholder

import n2.f_2
import n2.g_2

/**
 * Places an element at the parent's start and 5 dp below the anchor ref.
 */
class IconConstraints(private val ref: g_2) : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
        val parentStart = constrainAs.f().d()
        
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
            ref.a(),
            l2.h_2.m(5f),
            0f,
            4,
            null
        )
    }
}
