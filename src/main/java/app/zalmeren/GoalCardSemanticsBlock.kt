package app.zalmeren

import n2.c0_2
import n2.j0_2
import t1.y_2

/**
 * Forwards the stored properties into each semantics block it is invoked with.
 */
class GoalCardSemanticsBlock(
    private val semanticsProperties: c0_2
) : (y_2) -> Unit {
    override fun invoke(semantics: y_2) {

        j0_2.a(semantics, semanticsProperties)
    }

}
