/*
 * Fetches a masterclass series by id from the masterclass service, as a suspend function of a
 * CoroutineScope so it can run wherever a scoped suspend block is expected.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail.MasterclassSeriesResponse
import kotlinx.coroutines.CoroutineScope

class NonCourseSeriesDetail (private val lessonRepository: LessonsExploreRepo, private val seriesId: String) : suspend (CoroutineScope) -> MasterclassSeriesResponse {
    override suspend operator fun invoke(scope: CoroutineScope): MasterclassSeriesResponse {
        return lessonRepository.masterclassService.getMasterclassSeriesByID(seriesId)
    }
}
