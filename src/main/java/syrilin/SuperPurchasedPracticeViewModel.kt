/*
 * Loads a subject landing page and then its chapters through the repository, posting each outcome
 * as a one-shot Event wrapping a RequestResult on two LiveData streams. A successful landing-page
 * load fills the request's subjectId from the repository's selected subject, stores the request
 * and chains into the chapter load. Category clicks reuse that stored request with a new
 * subjectId, and clear() drops it and resets the repository's subject state.
 */
package syrilin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.weldafen.CategoryClickListener
import app.evmevio.SuperPurchasedPracticeRepo
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event
import kotlinx.coroutines.launch

class SuperPurchasedPracticeViewModel(private val repo: SuperPurchasedPracticeRepo) : ViewModel(),
    CategoryClickListener {

    val landingPageLiveData by lazy {
        MutableLiveData<Event<RequestResult<Any>>>()
    }

    val chaptersLiveData by lazy {
        MutableLiveData<Event<RequestResult<Any>>>()
    }

    fun getRepo() = repo

    /**
     * Unlike the landing page, no Loading state is posted before the fetch.
     */
    fun loadChapters(request: SuperRequestBundle) {
        viewModelScope.launch {
            try {
                setPosition(repo.cardEndIndex)
                chaptersLiveData.value =
                    Event(RequestResult.Success(repo.getChaptersBySubjectId(request)))
            } catch (e: Exception) {
                chaptersLiveData.value = Event(RequestResult.Error(e))
            }
        }
    }

    fun loadLandingPage(request: SuperRequestBundle) {
        landingPageLiveData.value = Event(RequestResult.Loading("Loading..."))
        viewModelScope.launch {
            try {
                landingPageLiveData.value =
                    Event(RequestResult.Success(repo.getLandingPageData(request)))
                // Falls back to an empty id when the repository has no selected subject.
                request.subjectId = repo.getSelectedSubject()?.id ?: ""
                // Kept so later category clicks can reload chapters with the same object, whose
                // subjectId they overwrite.
                setRequest(request)
                loadChapters(request)
            } catch (e: Exception) {
                landingPageLiveData.value = Event(RequestResult.Error(e))
            }
        }
    }

    private var request: SuperRequestBundle? = null
    private var position = 0

    fun clear() {
        request = null
        repo.setSelectedSubject(null)
        repo.setSubjectId(null)
    }

    fun setPosition(index: Int) {
        this.position = index
    }

    fun setRequest(request: SuperRequestBundle?) {
        this.request = request
    }

    override fun onCategoryClick(item: CategoryItem, index: Int) {
        // Does nothing if no landing page has loaded yet, or after clear().
        request?.subjectId = item.id
        request?.let {
            loadChapters(it)
        }
    }
}
