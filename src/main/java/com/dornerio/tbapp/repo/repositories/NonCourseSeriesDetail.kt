package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail.MasterclassSeriesResponse

/**
 * Plain suspend function object that fetches a masterclass series by a non-null seriesId.
 */
class NonCourseSeriesDetail (private val lessonRepository: LessonsExploreRepo, private val seriesId: String) : suspend () -> MasterclassSeriesResponse {
    override suspend operator fun invoke(): MasterclassSeriesResponse {
        return lessonRepository.masterclassService.fetchSeriesById(seriesId)
    }
}
