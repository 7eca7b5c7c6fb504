/*
 * Constraint block for a subtitle that puts its bottom 16dp above the parent's bottom and aligns
 * its start with the anchor's start. No top or end link is set, so only the bottom edge fixes its
 * vertical place.
 */
package app.syrilin.adapter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubtitleConstraints(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    fun applySubtitleConstraints(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 16.dp)
        constrainAs.start.linkTo(anchor.start)
    }

    override fun invoke(constrainAs: ConstrainScope): Unit {
        applySubtitleConstraints(constrainAs)
    }
}
