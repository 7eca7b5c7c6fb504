/*
 * Wraps the products API call for one pass type as a suspend function object that coroutine
 * builders can take as their block.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.passes.PassProductResponse
import kotlinx.coroutines.CoroutineScope

internal class PassProductResponseContinuation(
    private val productsRepo: ProductsRepo,
    private val type: String
) : suspend (CoroutineScope) -> PassProductResponse {

    override suspend fun invoke(scope: CoroutineScope): PassProductResponse =
        productsRepo.api.getPassProduct(type)
}
