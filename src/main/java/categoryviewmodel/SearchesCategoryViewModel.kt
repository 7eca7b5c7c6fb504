package categoryviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search3.SearchRepo
import com.dornerio.tbapp.models.search.SearchResults
import com.dornerio.tbapp.models.search.SearchTabType
import com.dornerio.tbapp.network.RequestResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * One search category tab (tests, quizzes, courses, ...): pages the individual search of that type
 * for the term and publishes all rows loaded so far as one list.
 */
class SearchesCategoryViewModel(private val repository: SearchRepo) : ViewModel() {

    private val searchResults = MutableLiveData<RequestResult<Any>>()
    private val disposables = CompositeDisposable()
    private val items = ArrayList<Any>()

    private var term = ""
    private var type = ""
    private var targetId = ""
    private var hasMore = true
    private var loading = false

    fun getSearchResults(): LiveData<RequestResult<Any>> = searchResults

    /**
     * An initial load starts again from the first page; otherwise the rows already loaded stay and
     * the next page is added. Loading is shown only while the tab is active.
     */
    fun fetchSearchResults(term: String, type: String, initialLoad: Boolean, isActive: Boolean, targetId: String) {
        this.term = term
        this.type = type
        this.targetId = targetId
        if (initialLoad) {
            disposables.clear()
            loading = false
            items.clear()
            hasMore = true
        }
        if (isActive) searchResults.value = RequestResult.Loading(type)
        loadPage()
    }

    /** The next page of the same search; nothing happens once a page came back short. */
    fun fetchNextPage() {
        if (hasMore) loadPage()
    }

    /** The tab the user sees: result clicks are tracked on its page. */
    fun onCategoryVisible(type: String) {
        repository.publishIndividualResponse(type)
    }

    private fun loadPage() {
        if (loading || term.isEmpty()) return
        loading = true
        repository.searchService.getIndividualSearch(
            searchObj = type,
            term = term,
            skip = items.size,
            limit = PAGE_SIZE,
            projection = repository.searchFields,
            targetId = targetId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    loading = false
                    val page = rowsOf(response.data?.results)
                    hasMore = page.size >= PAGE_SIZE
                    items.addAll(page)
                    searchResults.value = RequestResult.Success(ArrayList(items))
                },
                { error ->
                    loading = false
                    searchResults.value = RequestResult.Error(error)
                }
            )
            .let { disposables.add(it) }
    }

    /** The result list of this tab's type (the tab ids are the keys of SearchResults). */
    private fun rowsOf(results: SearchResults?): List<Any> {
        if (results == null) return emptyList()
        val rows: List<Any>? = when (type) {
            SearchTabType.TEST -> results.tests
            SearchTabType.TEST_SERIES -> results.testSeries
            SearchTabType.FREE_TESTS -> results.freeTests
            SearchTabType.QUIZZES -> results.quizzes
            SearchTabType.PYP -> results.pyp
            SearchTabType.COURSES -> results.courses
            SearchTabType.TARGETS -> results.targets
            SearchTabType.STUDY_TAB_LESSON -> results.galveVanLesson
            SearchTabType.STUDY_TAB_CHAPTER -> results.galveVanChapter
            SearchTabType.STUDY_TAB_PRACTICE -> results.galveVanPractice
            SearchTabType.MASTERCLASSES -> results.masterclassLessonItems
            SearchTabType.VIDEOS -> results.videos
            SearchTabType.ARTICLES -> results.articles
            SearchTabType.FACULTIES -> results.faculties
            // the "all results" tab: every type's results, in the order of the tabs
            SearchTabType.ALL_RESULT -> listOf(results.tests, results.testSeries, results.freeTests, results.quizzes,
                results.pyp, results.courses, results.targets, results.galveVanLesson, results.galveVanChapter,
                results.galveVanPractice, results.masterclassLessonItems, results.videos, results.articles,
                results.faculties)
                .flatMap { it.orEmpty() }
            else -> null
        }
        return rows.orEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private companion object {
        const val PAGE_SIZE = 15
    }
}
