/*
 * Resolves a course's feature images as a suspend function: it uses the images already embedded in
 * the course response when that list is non-empty, and otherwise fetches them through the
 * repository's product flag API.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.FeatureImages
import kotlinx.coroutines.CoroutineScope

internal class FeatureImagesResolver(
    private val response: CourseResponse?,
    private val repo: VelviRaRepo
) : suspend (CoroutineScope) -> FeatureImages? {

    override suspend fun invoke(scope: CoroutineScope): FeatureImages? {
        // Prefer the images already present on the course; fetch them otherwise
        if (!response?.data?.product?.featureImages.isNullOrEmpty()) {
            return FeatureImages(response?.data?.product?.featureImages!!)
        }
        // The scope argument is not used here; the request is awaited before returning.
        val featureImagesResponse = repo.safeAsync {
            repo.getProductFlagApi().getFeatures()
        }.await()
        // Yields null when the fetch returns no response or no data.
        return featureImagesResponse?.data
    }
}
