/*
 * Loads one masterclass series by id from the masterclass video repository, as a suspend function
 * of a scope it never uses; failures are not caught here.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail.MasterclassSeriesResponse
import kotlinx.coroutines.CoroutineScope

internal class MasterclassSeriesFetch(
    private val repo: CourseVideoRepo,
    private val seriesId: String
) : suspend (CoroutineScope) -> MasterclassSeriesResponse {
    override suspend fun invoke(scope: CoroutineScope): MasterclassSeriesResponse {
        return repo.masterclassVideoRepository.getMasterclassSeriesByID(seriesId)
    }
}
