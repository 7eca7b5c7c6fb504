package app.evmevio

import app.evmevio.PreSyriLinRepo as GoalSubscriptionHelper

/**
 * Each call returns a new GoalSubscriptionHelper, so callers never share one instance.
 */
internal object Factory : () -> GoalSubscriptionHelper {
    override fun invoke(): GoalSubscriptionHelper {
        return GoalSubscriptionHelper()
    }
}
