package doubttag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.dnd.tag.DoubtTag
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtTagRepo
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import kotlinx.coroutines.launch
import w40.RepoUseCase

/**
 * The tag screen of a new doubt: suggested tags, a subject's chapters, tag search, and posting the
 * draft doubt with the chosen tag path (and its goal, when it was asked under one).
 */
class DoubtTagViewModel(
    private val doubtTagRepo: DoubtTagRepo,
    private val doubtsRepo: DoubtsRepo
) : ViewModel() {

    private val suggestionTags = MutableLiveData<RequestResult<Any>>()
    private val relatedTags = MutableLiveData<RequestResult<Any>>()
    private val searchTags = MutableLiveData<RequestResult<Any>>()
    private val postDoubt = MutableLiveData<RequestResult<Any>>()

    fun suggestionTagsResult(): LiveData<RequestResult<Any>> = suggestionTags

    fun relatedTagsResult(): LiveData<RequestResult<Any>> = relatedTags

    fun searchTagsResult(): LiveData<RequestResult<Any>> = searchTags

    fun postDoubtResult(): LiveData<RequestResult<Any>> = postDoubt

    fun fetchSuggestionTags() = load(suggestionTags) { doubtTagRepo.getDoubtTags() }

    fun fetchRelatedTags(subjectId: String) = load(relatedTags) { doubtTagRepo.getRelatedTags(subjectId) }

    fun searchTags(query: String) = load(searchTags) { doubtTagRepo.getSearchTags(query) }

    /** Tags the draft doubt [doubtId] with [tags] (subject first) and, when given, its goal. */
    fun postDoubt(doubtId: String?, tags: ArrayList<DoubtTag>, doubtGoalBundle: DoubtGoalBundle?) =
        load(postDoubt) { doubtsRepo.patchDoubt(doubtId, tags, doubtGoalBundle) }

    /** Records the goal the posted doubt belongs to. */
    fun notifyGoalDoubtPosted(doubtGoalBundle: DoubtGoalBundle) {
        viewModelScope.launch {
            try {
                doubtsRepo.setDoubtGoalData(doubtGoalBundle)
            } catch (e: Exception) {
                // the doubt is posted; a failed goal update is not shown
            }
        }
    }

    private fun load(target: MutableLiveData<RequestResult<Any>>, block: suspend () -> Any) {
        target.value = RequestResult.Loading("")
        viewModelScope.launch {
            target.value = try {
                RequestResult.Success(block())
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }

    /** The fragment's factory: fresh repositories, as the doubts module provides them. */
    companion object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RepoUseCase(DoubtTagRepo(), DoubtsRepo()).create(modelClass)
    }
}
