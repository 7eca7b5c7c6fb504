package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail.MasterclassSeriesResponse

/**
 * Deferred fetch of a masterclass series, run only when invoked.
 */
internal class MasterclassSeriesFetch(
    private val repo: CourseVideoRepo,
    private val seriesId: String
) : suspend () -> MasterclassSeriesResponse {
    override suspend fun invoke(): MasterclassSeriesResponse {
        return repo.masterclassCommonService.fetchSeriesById(seriesId)
    }
}
