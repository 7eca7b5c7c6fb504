/*
 * Zero-argument function object that builds a new GoalSubscriptionPageRepo on every call.
 */
package com.dornerio.tbapp.repo.repositories

import app.evmevio.GoalSubscriptionPageRepo

internal object InstanceFactory : () -> GoalSubscriptionPageRepo {
    override fun invoke(): GoalSubscriptionPageRepo {
        return GoalSubscriptionPageRepo()
    }
}
