package app.zalmeren

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as y_2

/**
 * Forwards the stored properties into each semantics block it is invoked with.
 */
class GoalCardSemanticsBlock(
    private val semanticsProperties: DesignInfoProvider
) : (y_2) -> Unit {
    override fun invoke(semantics: y_2) {

        j0_2.a(semantics, semanticsProperties)
    }

}
