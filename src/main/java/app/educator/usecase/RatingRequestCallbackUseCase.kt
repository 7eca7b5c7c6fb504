package app.educator.usecase

import app.educator.model.PopularEducatorsSectionModel
import app.repo.educator.EducatorRepository

/**
 * The educators the profile names as similar ones, fetched by id, as the page's similar-educators
 * section; null when there are none or the fetch fails.
 */
class RatingRequestCallbackUseCase(private val educatorRepository: EducatorRepository) {

    suspend fun getSimilarEducators(educatorIds: List<String>?): PopularEducatorsSectionModel? {
        if (educatorIds.isNullOrEmpty()) return null
        val educators = try {
            educatorRepository.getEducatorsByIds(educatorIds.joinToString(","))
        } catch (e: Exception) {
            null
        }
        return if (educators.isNullOrEmpty()) null else PopularEducatorsSectionModel(educators)
    }
}
