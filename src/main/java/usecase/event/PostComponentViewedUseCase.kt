package usecase.event

import app.repo.componentviewed.ComponentViewedRepo

/**
 * Posts a component-viewed event; optional fields default to empty strings and any exception is
 * only printed.
 */
class PostComponentViewedUseCase (private val repository: ComponentViewedRepo) {

    suspend operator fun invoke(eventName: String,screen :String = "",section :String = "",
                                subSection :String = "",value: String = "") {
        try {

            repository.postComponentViewed(eventName = eventName,screen =screen,section =section,
                subSection =subSection,value = value)
        }

        catch (e: Exception){
            e.printStackTrace()
        }

    }
}
