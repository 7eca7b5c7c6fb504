/*
 * Fetches the pass-screen page data on the IO dispatcher through safeAsync and returns only its
 * inner data. A null response yields null.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.PassService
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class TalneVikIntroRepo : BaseRepository() {

    private val service = retrofit.create(PassService::class.java)

    suspend fun getTalneVikIntroData(): PassesPageData? {
        return withContext(ioDispatcher) {
            val response = safeAsync { service.getPassScreenData() }
            val data = response.await()
            data?.data
        }
    }
}
