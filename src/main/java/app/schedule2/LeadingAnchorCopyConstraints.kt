package app.schedule2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *  Linked start to anchors end
 *  Top linked to parent's top
 *  12dp start and top margin
 */
class LeadingAnchorCopyConstraints(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(cons: ConstrainScope) {
        cons.apply {
            // This uses the same rules as LeadingAnchorConstraints: 12dp after anchorRef's end and
            // 12dp below the parent top, with the size left to the content.
            start.linkTo(anchorRef.end, margin = 12.dp)
            top.linkTo(parent.top, margin = 12.dp)
        }
    }
}
