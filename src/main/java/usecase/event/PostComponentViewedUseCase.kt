/*
 * Posts a component-viewed event, printing and swallowing any exception so a failed post does not
 * reach the caller.
 */
package usecase.event

import app.repo.componentviewed.ComponentViewedRepo

class PostComponentViewedUseCase (private val repository: ComponentViewedRepo) {

    suspend operator fun invoke(screen: String, goalId: String = "", popupType: String = "",
                                entityId: String = "", groupingId: String = "") {
        try {

            // Arguments are renamed on the way: entityId goes as examName, goalId as examCipher,
            // groupingId as viewTime.
            repository.postComponentViewed(componentName = screen, examName = entityId,
                examCipher = goalId, type = popupType, viewTime = groupingId)
        }

        catch (e: Exception){
            e.printStackTrace()
        }

    }
}
