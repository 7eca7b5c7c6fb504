/*
 * Wraps a DesignInfoProvider as a semantics block; each call hands the receiver and provider to
 * j0_2.a.
 */
package app.zalmeren

import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class GoalCardSemanticsBlock(
    private val semanticsProperties: DesignInfoProvider
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {

        j0_2.a(semantics, semanticsProperties)
    }

}
