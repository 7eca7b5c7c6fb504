package app.coupon

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sets the ribbon on the card's top edge, centred on it, towards the card's end; the 12dp the card
 * is pushed down leaves room for its upper half.
 */
internal class TitleConstraints(private val card: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(card.top)
        scope.bottom.linkTo(card.top)
        scope.end.linkTo(card.end, margin = 16.dp)
    }
}
