/*
 * Singleton constraint block that passes the scope's start, top and bottom, with the parent's
 * matching edges and zero values, to the n2 calls. invoke forwards to applyConstraints, so calling
 * the object or the method gives the same result.
 */
package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope

object FullWidthConstraints : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        // The three parent edges are read into locals once, before any of the calls.
        val parentStart = constrainAs.parent.start
        val parentTop = constrainAs.parent.top
        val parentBottom = constrainAs.parent.bottom
        
        n2.l0_2.a_2.a(
            constrainAs.start,
            parentStart,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.top,
            parentTop,
            0f,
            0f,
            6,
            null
        )
        
        n2.z_2.a_2.a(
            constrainAs.bottom,
            parentBottom,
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
