package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel

/**
 * Plain suspend function object; it takes no scope, unlike the receiver-typed siblings.
 */
class IncompleteMasterclassDetail (private val lessonRepository: LessonsExploreRepo, private val tag: String?) : suspend () -> SeriesDetailsModel {
    override suspend operator fun invoke(): SeriesDetailsModel{
        // A null tag is sent as an empty string.
        return lessonRepository.stateMapper.getSeriesDetails(tag ?: "")
    }
}
