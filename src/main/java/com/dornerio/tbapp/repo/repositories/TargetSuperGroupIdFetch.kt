/*
 * Returns the skill super-group id held by the app's remote config singleton, read again on every
 * invocation.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.analytics.AppRemoteConfig
import kotlinx.coroutines.CoroutineScope

internal class TargetSuperGroupIdFetch() : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return AppRemoteConfig.getInstance().getSkillSuperGroupId()
    }
}
