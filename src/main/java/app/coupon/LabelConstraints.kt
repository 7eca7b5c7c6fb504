package app.coupon

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The deal's text column: after the prize image (8dp apart when the deal has an image of its own)
 * to the parent's end, centred on the image's height.
 */
internal class LabelConstraints(
    private val imageUrl: String?,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(icon.end, margin = if (imageUrl.isNullOrEmpty()) 0.dp else 8.dp)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
