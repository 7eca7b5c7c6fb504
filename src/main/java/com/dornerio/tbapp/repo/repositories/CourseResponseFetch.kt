/*
 * Wraps one course request as a suspend function of a coroutine scope, returning the
 * CourseResponse for the stored course id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class CourseResponseFetch(
  private val repo: PostPaymentScreenRepo,
  private val courseId: String,
  private val cardVisible: Boolean,
) : suspend (CoroutineScope) -> CourseResponse {

  /**
   * The selling token is read from repo on every call, not when the object is built.
   */
  override suspend fun invoke(scope: CoroutineScope): CourseResponse =
    repo.velviRaService
      .getCourse(courseId, token = repo.getSellingToken(), cardVisible = cardVisible)
}
