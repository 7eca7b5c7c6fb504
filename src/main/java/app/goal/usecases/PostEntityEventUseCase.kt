/*
 * Forwards a product id and type to the page-view tracking repository as an entity event, silently
 * dropping any exception.
 */
package app.goal.usecases

import app.analytics2.PageViewTrackingRepo

class PostEntityEventUseCase(private val pageViewRepo: PageViewTrackingRepo) {
    suspend fun postEntityEvent(product_id: String, product_type: String) {
        try {
            pageViewRepo.postEntityEvents(product_id, product_type)
        } catch (e: Exception) {
            return
        }
    }
}
