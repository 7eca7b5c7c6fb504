/*
 * Fetches successful-batch testimonials for a group, or returns null without any request when skip
 * is set.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch.OurSuccessfulBatch
import kotlinx.coroutines.CoroutineScope

class PreviousBatchTestimonialFetch(private val repo: TestBookSelectRepo, val skip: Boolean, val groupId: String?) : suspend (CoroutineScope) -> OurSuccessfulBatch? {
  override suspend fun invoke(scope: CoroutineScope): OurSuccessfulBatch? {
    // A null groupId is passed on as an empty string.
    return if (skip) null
    else repo.courseCategoryRepo().getOurSuccessfulBatch(groupId.orEmpty(), "")
  }
}
