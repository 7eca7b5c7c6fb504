/*
 * Singleton constraint block that passes the scope's end and bottom, with the parent's end and
 * bottom and zero values, to the n2 calls.
 */
package app.select.viewholder

import androidx.constraintlayout.compose.ConstrainScope

object BottomEndConstraints : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        val parentEnd = constrainAs.parent.end
        val parentBottom = constrainAs.parent.bottom
        
        n2.l0_2.a_2.a(
            constrainAs.end,
            parentEnd,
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

    /**
     * Calling the object as a function only delegates to applyConstraints, so both entry points
     * give the same result.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
