package doubtfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtFilterRepo
import doubt.listeners.DoubtSubjectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The doubts' subject filter: the subject chips of the doubts list, the filter screen's subject
 * lists and tag search, and the selection that DoubtFilterRepo keeps and saves.
 */
class DoubtFilterViewModel(private val repo: DoubtFilterRepo) : ViewModel(), DoubtSubjectListener {

    /** The subjects of the doubts list's chip row. */
    val filterResult = MutableLiveData<RequestResult<Any>>()

    /** The subjects of a filter tab. */
    val results = MutableLiveData<RequestResult<Any>>()

    val searchResults = MutableLiveData<RequestResult<Any>>()

    private val selectedFilterType = MutableLiveData<String>()

    private var lastQuery = ""

    /** The saved selection's filter type ("subject" when nothing is saved): the tab to open. */
    fun getSelectedFilterType(): LiveData<String> = selectedFilterType

    /** Without a type, tells the saved filter type; with one, loads that tab's subjects. */
    fun loadFilters(filterType: String = "") {
        if (filterType.isEmpty()) {
            viewModelScope.launch {
                selectedFilterType.value = withContext(Dispatchers.IO) { repo.getDoubtType() }
            }
        } else {
            load(results) { repo.getGlobalFilterResponse(filterType) }
        }
    }

    fun fetchFilters(filterType: String) = load(filterResult) { repo.getGlobalFilterResponse(filterType) }

    /** A forced search starts over; otherwise the next page of the same query is appended. */
    fun search(query: String, forceFetch: Boolean) {
        lastQuery = query
        load(searchResults) { repo.getSearchResults(query, forceFetch) }
    }

    fun loadNextPage() {
        if (!repo.isEmpty()) search(lastQuery, false)
    }

    fun selectSubject(subject: DoubtSubjectItem) = repo.selectSubject(subject)

    fun deselectSubject(subject: DoubtSubjectItem) {
        repo.deselectSubject(subject)
    }

    /** The filter lists' tick boxes (PelriRelAdapter, DoubtSubjectAdapter). */
    override fun onSubjectSelected(item: DoubtSubjectItem) = selectSubject(item)

    override fun onSubjectDeselected(item: DoubtSubjectItem) = deselectSubject(item)

    /** The subject a doubt on an analysis result was asked under, as a selected subject. */
    fun subjectsFromInformation(information: DoubtsOnAnalysisResultInformation?): ArrayList<Any> {
        val tag = information?.doubtTag ?: return arrayListOf()
        return arrayListOf(
            DoubtSubjectItem(Id = tag.id.orEmpty(), title = tag.name, type = tag.type, isSelected = true)
        )
    }

    fun setSelectedSubjects(subjects: ArrayList<Any>) = repo.addSubjects(subjects)

    /** Saves the selected subjects, the filter the doubts list is loaded with. */
    fun applySelection() = repo.addSubjects(null)

    fun applyFilters(filters: ArrayList<Any>?) = repo.addSubjects(filters)

    /** The ids of the selected subjects and chapters. */
    fun getAppliedFilters(): ArrayList<Any> = ArrayList(repo.getSelectedIds())

    /** Unticks the search results. */
    fun clearFilters() {
        searchResults.value = RequestResult.Success(repo.clearSelection())
    }

    /** Unticks the tab's subjects and their chapters. */
    fun resetFilters() {
        results.value = RequestResult.Success(repo.copySelectedSubjects())
    }

    /** Unticks every subject and saves the empty selection. */
    fun resetSelection() {
        repo.copySelectedSubjects()
        repo.addSubjects(null)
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
}
