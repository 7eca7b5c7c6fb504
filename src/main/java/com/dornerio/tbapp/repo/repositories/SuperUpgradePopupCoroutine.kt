/*
 * Returns the upgrade-popup headline items from AppRemoteConfig with no constructor arguments, and
 * the nullable list is passed through unchanged, so callers must handle null.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem
import kotlinx.coroutines.CoroutineScope

internal class SuperUpgradePopupCoroutine : suspend (CoroutineScope) -> ArrayList<SuperUpgradePopupDataItem>? {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<SuperUpgradePopupDataItem>? {
        return AppRemoteConfig.getInstance().getUpgradeToSuperPopupHeadline()
    }
}
