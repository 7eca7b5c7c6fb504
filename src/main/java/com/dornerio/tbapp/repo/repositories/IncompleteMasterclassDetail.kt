/*
 * Fetches series details as a suspend function of a CoroutineScope, through the lessons
 * repository's masterclass repository.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel
import kotlinx.coroutines.CoroutineScope

class IncompleteMasterclassDetail (private val lessonRepository: LessonsExploreRepo, private val tag: String?) : suspend (CoroutineScope) -> SeriesDetailsModel {
    override suspend operator fun invoke(scope: CoroutineScope): SeriesDetailsModel{
        // A null tag is sent as an empty string.
        return lessonRepository.masterclassRepo.getSeriesDetails(tag ?: "")
    }
}
