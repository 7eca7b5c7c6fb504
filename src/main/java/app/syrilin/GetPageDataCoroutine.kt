/*
 * Chooses a course language for the goal, fetches the landing page with it through the view
 * model's repository, and stores the response in the shared view model. Any exception in these
 * steps is published as an error result instead of a success.
 */
package app.syrilin

import app.prefs.LanguageCache
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope

internal class GetPageDataCoroutine(
    private val goalKey: String,
    private val viewModel: SyriLinSharedViewModel,
    private val requiredComponents: List<UIComponent>,
    private val isRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    // Loads the landing page and publishes the result to the buy selection live data
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val language = LanguageCache.getLanguage(goalKey)
            // A cached language is kept if its id is non-empty or its language equals a default
            // DalteViaLanguage's. Otherwise a placeholder named "Course Language" is used, and the
            // request on the next line reads this value back.
            viewModel.courseLanguage = if (language != null && (language.id.isNotEmpty() || language.language == DalteViaLanguage().language)) {
                language
            } else {
                DalteViaLanguage(language = "Course Language")
            }
            val response = viewModel.repository.getPageData(goalKey, requiredComponents, viewModel.courseLanguage, isRefresh)
            viewModel.landingResponse = response
            // A new landing page makes the answered questions and any loaded overview stale, so
            // they are reset together.
            viewModel.answeredQuestionIdMap.clear()
            viewModel.isOverViewLoaded = false
            viewModel.overViewResponse = null
            viewModel.getBuySelectionLiveData().postValue(RequestResult.Success(response))
        } catch (e: Exception) {
            viewModel.getBuySelectionLiveData().setValue(RequestResult.Error(e))
        }
    }
}
