package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the course for one product id. The second request argument is always an empty string.
 */
internal class ProductDetailsContinuation(
    private val productsRepo: ProductsRepo,
    private val productId: String
) : suspend (CoroutineScope) -> CourseResponse {

    // Blocks on the request; there is no suspension point here
    override suspend fun invoke(scope: CoroutineScope): CourseResponse =
        productsRepo.api.getProductCourse(productId, "").blockingGet()
}
