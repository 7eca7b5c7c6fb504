/*
 * Loads a landing page and then its chapters through the repo, publishing each outcome as an
 * Event2-wrapped RequestResult on one of two LiveData streams. fetchLandingPage posts Loading,
 * fetches the landing data, stamps the repo's selected subject id onto the request, keeps it as
 * requestBundle and then chains into fetchChapters. Category clicks reuse that stored bundle with
 * the clicked item's id, so clicks before a successful landing load do nothing. clearState drops
 * the bundle and the repo's subject selection.
 */
package app.garrirex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.weldafen.CategoryClickListener
import app.evmevio.SuperPurchasedDrariRoRepo
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event2
import kotlinx.coroutines.launch

class DrariRoViewModel constructor(val repo: SuperPurchasedDrariRoRepo) :
    ViewModel(), CategoryClickListener {

    val landingData: MutableLiveData<Event2<RequestResult<Any>>> by lazy{
     MutableLiveData<Event2<RequestResult<Any>>>()
    }
    val chaptersData: MutableLiveData<Event2<RequestResult<Any>>> by lazy {
        MutableLiveData()
    }

    var requestBundle : SuperRequestBundle? = null
    var selectedIndex = 0

    fun fetchLandingPage(request: SuperRequestBundle) {
        landingData.value = Event2(RequestResult.Loading("Loading..."))
        viewModelScope.launch {
            try {
                val data = repo.getLandingPageData(request)
                landingData.value = Event2(RequestResult.Success(data))
                // The subject comes from repo state set by getLandingPageData, so it must be read
                // after that call returns.
                request.subjectId = repo.selectedSubject?.id ?: ""
                requestBundle = request
                fetchChapters(request)
            } catch (e: Exception) {
                landingData.value = Event2(RequestResult.Error(e))
            }
        }
    }

    fun fetchChapters(request: SuperRequestBundle) {
        viewModelScope.launch {
            try {
                // Read before the chapter request, so selectedIndex is updated even when that
                // request throws.
                selectedIndex = repo.firstNonCardIndex
                val data = repo.getChaptersBySubjectId(request)
                chaptersData.value = Event2(RequestResult.Success(data))
            } catch (e: Exception) {
                chaptersData.value = Event2(RequestResult.Error(e))
            }
        }
    }

    fun clearState() {
        requestBundle = null
        repo.selectedSubject = null
        repo.subjectId = null
    }

    override fun onCategoryClick(item: CategoryItem, position: Int) {
        "Boom ${item.title}"
        // Mutates the shared bundle in place, so later fetches also use the clicked subject.
        requestBundle?.subjectId = item.id
        requestBundle?.let { fetchChapters(it) }
    }
}
