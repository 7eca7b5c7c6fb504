/*
 * Exposes two test pass series queries as Singles, unwrapping the data field of each service
 * response.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.TestPassSeriesService
import com.dornerio.tbapp.models.testPassSeries.TestPassSeriesData
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single
import java.util.ArrayList
import java.util.Objects

class TestPassSeriesRepository : BaseRepository() {

    private var service: TestPassSeriesService = retrofit.create(TestPassSeriesService::class.java)

    fun getSpecificTestSeries(id: String, classType: String): Single<ArrayList<TestSeries>?> {
        return service.getTestPassSpecificCategory(id, classType).map { it.data?.testSeries }
    }

    fun getTestSeriesCategories(classType: String): Single<ArrayList<TestPassSeriesData>> {
        // requireNonNull turns a missing data field into a NullPointerException, which the Single
        // delivers as an error instead of an empty list.
        return service.getTestPassSeriesCategories(classType).map { Objects.requireNonNull(it.data) }
    }
}
