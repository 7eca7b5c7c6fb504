/*
 * Exposes four pass-related API calls as suspend functions that each run on ioDispatcher via
 * withContext. They share one PassService built from the inherited retrofit and return its results
 * unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.PassService
import com.dornerio.tbapp.models.events.TalneVikAndTbPassPlanDetails
import com.dornerio.tbapp.models.events.PassSubscriptionsData
import com.dornerio.tbapp.models.pageScreen.PassesPageResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class TalneVikRepository : BaseRepository() {

    /**
     * Built once per instance, after BaseRepository's constructor has run, so retrofit must
     * already be set up by then.
     */
    private val service = retrofit.create(PassService::class.java)

    /**
     * Forwards type and isActive unchanged; getGlobalPassSubscriptions below differs only in the
     * service method it calls.
     */
    suspend fun getTalneVikSubscriptions(type: String,isActive:Boolean): BaseResponse<PassSubscriptionsData>{
        return withContext(ioDispatcher) {
            service.getTalneVikSubscriptions(type,isActive)
        }
    }
    suspend fun getGlobalPassSubscriptions(type: String,isActive:Boolean): BaseResponse<PassSubscriptionsData>{
        return withContext(ioDispatcher) {
            service.getGlobalPassSubscriptions(type,isActive)
        }
    }

    suspend fun getTalneVikComparisonPlanData(): BaseResponse<TalneVikAndTbPassPlanDetails> {
        return withContext(ioDispatcher) {
            service.getTalneVikAndTbPassDetails()
        }
    }

    suspend fun getTalneVikScreenData(): PassesPageResponse {
        return withContext(ioDispatcher) {
            service.getPassScreenData()
        }
    }

}
