/*
 * Holds the state of the doubt screen in two LiveData streams, one for the doubt page and one for
 * comments, each carrying Loading, Success or Error results built from DoubtsRepo calls. getDoubt
 * and refreshPage set Loading, fetch the page inside viewModelScope, and on success publishDoubt
 * remembers the subject and doubt ids so reloadDoubt can fetch again without arguments. Item edits
 * such as marking a best answer or removing answers publish the repo's result at once, with no
 * Loading step. refreshPage replaces the repository before fetching, so every later call goes to
 * the new instance.
 */
package app.doubt.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import kotlinx.coroutines.launch

/**
 * Manages UI actions over repo data.
 * */
class DoubtViewModel(private var repository: DoubtsRepo) : ViewModel() {
    /**
     * Observed for the doubt page; getDoubt, refreshPage, loadDoubtItem and deleteDoubt all write
     * to it, so the last call to finish wins.
     */
    val doubtLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val pendingLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Only publishDoubt sets these; until a page loads successfully, reloadDoubt sends a null-free
     * empty doubtId "" to getDoubt.
     */
    private var subjectId: String? = ""
    private var doubtId = ""

    /**
     * Fed by getComment for fetched pages and by loadComments for local item changes.
     */
    val commentsLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * Discards the current repository and any data it has cached, and points this ViewModel at a
     * new one.
     */
    private fun createRepository() {
        repository = DoubtsRepo()
    }

    /**
     * A null list publishes nothing, so commentsLiveData stays at the Loading value getComment set
     * just before.
     */
    private fun publishComments(list: ArrayList<Any>?) {
        if (list != null) {
            commentsLiveData.value = RequestResult.Success(list)
        }
    }

    /**
     * Ids are saved only after a successful fetch, so a failed getDoubt keeps the previous ids for
     * reloadDoubt.
     */
    private fun publishDoubt(subjectId: String?, doubtId: String, list: List<Any>) {
        doubtLiveData.value = RequestResult.Success(list)
        this.subjectId = subjectId
        this.doubtId = doubtId
    }

    /**
     * A null type does nothing; otherwise the repo's updated item list is published straight away
     * as Success.
     */
    fun loadDoubtItem(type: DoubtItemViewType?) {
        type?.let {
            doubtLiveData.value = RequestResult.Success(repository.markBestAnswer(type))
        }
    }

    fun loadComments(type: DoubtItemViewType?) {
        type?.let {
            commentsLiveData.value = RequestResult.Success(repository.replaceAnswerItems(type))
        }
    }

    /**
     * Published as Success directly, with no Loading step or error handling around the repo call.
     */
    fun deleteDoubt(deleteDoubtBundle: DeleteDoubtBundle) {
        doubtLiveData.value = RequestResult.Success(repository.removeAnswerItems(deleteDoubtBundle))
    }

    /**
     * Returns early with no new value once the repo says every comment for this answer is fetched,
     * so observers keep the state they already had.
     */
    fun getComment(answerId: String) {
        viewModelScope.launch {
            try {
                if (repository.getAllCommentsFetchedMap()[answerId] == true) {
                    return@launch
                }
                // Set only after the fetched check, inside the coroutine, so a fully fetched
                // answer never flashes Loading.
                commentsLiveData.value = RequestResult.Loading("")
                val list = repository.getComment(answerId)
                publishComments(list)
            } catch (e: Exception) {
                commentsLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Loading is set before launching, so observers see it even before the coroutine starts.
     */
    fun getDoubt(subjectId: String?, doubtId: String, refresh: Boolean) {
        doubtLiveData.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                val list = repository.getDoubtPage(doubtId, subjectId,
                    refresh
                )
                publishDoubt(subjectId, doubtId, list)
            } catch (e: Exception) {
                doubtLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Does nothing once the repo reports all answers fetched; otherwise it repeats getDoubt with
     * the stored ids.
     */
    fun reloadDoubt(refresh: Boolean) {
        if (repository.getAllAnswersFetched())
            return
        getDoubt(subjectId, doubtId, refresh)
    }

    /**
     * Same flow as getDoubt, except that the repository is replaced first.
     */
    fun refreshPage(subjectId: String?, doubtId: String, refresh: Boolean) {
        doubtLiveData.value = RequestResult.Loading("")
        viewModelScope.launch {
            try {
                // Runs inside the try, so a failure while building the new repo is published as
                // Error.
                createRepository()
                val updatedItems = repository.getDoubtPage(doubtId, subjectId,
                    refresh
                )
                publishDoubt(subjectId, doubtId, updatedItems)
            } catch (e: Exception) {
                doubtLiveData.value = RequestResult.Error(e)
            }
        }
    }

}
