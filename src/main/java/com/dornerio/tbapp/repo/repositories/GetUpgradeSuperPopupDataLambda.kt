/*
 * Exposes the upgradeToSuperPopup list from the RemoteConfig singleton as a suspend function
 * value, so it has the same call shape as the service-backed lambdas.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem
import kotlinx.coroutines.CoroutineScope

class GetUpgradeSuperPopupDataLambda : suspend (CoroutineScope) -> ArrayList<SuperUpgradePopupDataItem> {

    override suspend operator fun invoke(scope: CoroutineScope): ArrayList<SuperUpgradePopupDataItem> {
        return RemoteConfig.getInstance().upgradeToSuperPopup
    }
}
