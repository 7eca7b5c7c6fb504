/*
 * Singleton constraint block that passes the scope's top and start, with the parent's top and
 * start and zero values, to the n2 calls. invoke forwards to applyConstraints.
 */
package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope

object EndAlignConstraints : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        n2.z_2.a_2.a(
            constrainAs.top,
            constrainAs.parent.top,
            0f,
            0f,
            6,
            null
        )
        
        n2.l0_2.a_2.a(
            constrainAs.start,
            constrainAs.parent.start,
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
