/*
 * Places a badge over one of two elements, chosen by details.showRecommendedOnSuper. When the flag
 * is true it uses the super anchor and reference; when false it uses the other pair.
 */
package app.pass.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class RecommendedBadgeConstraints(
    private val details: PlanDetails,
    private val superRef: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val superRefs: ConstrainedLayoutReference,
    private val otherRef: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val otherRefs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Both branches use the same offsets as BadgeConstraints, a -9 dp top margin and a 10 dp
        // start inset. Here they are measured from the chosen element's start instead of the
        // parent's start, so the anchor and reference in each pair should describe the same
        // element.
        if (details.showRecommendedOnSuper) {
            constrainAs.top.linkTo(superRef, margin = (-9).dp)
            constrainAs.start.linkTo(superRefs.start, margin = 10.dp)
        } else {
            constrainAs.top.linkTo(otherRef, margin = (-9).dp)
            constrainAs.start.linkTo(otherRefs.start, margin = 10.dp)
        }
    }

}
