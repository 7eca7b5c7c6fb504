package app.search3

import android.content.res.Resources
import app.api.SearchApi
import app.dao.SearchTermDao
import app.prefs.AppPrefs
import app.search.AnalyticsResponse
import app.search.EventWrapper
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.search.SearchResults
import com.dornerio.tbapp.models.search.SearchTabType
import com.dornerio.tbapp.models.search.SearchTerm
import com.dornerio.tbapp.models.search.searchSuggestions.SearchSuggestionsResponse
import com.dornerio.tbapp.models.search.searchSuggestions.Suggestion
import com.dornerio.tbapp.models.search.trendingExams.TrendingExamsResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.SearchTrackingRepository
import com.dornerio.tbapp.resource_module.R
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.dornerio.tbapp.models.ixbeVex.model.Entity as VideoEntity

/**
 * The search screen's data: global search tabs, the tests tab's sub-tabs, suggestions, trending
 * exams, the search terms saved on this device, and the click tracking of search results.
 * [query] is the screen type the search was opened from ("test_page", "global_page", ...); saved
 * terms are stored with it as their page.
 */
class SearchRepo(private val query: String?, private val resources: Resources) : BaseRepository() {

    internal val searchService: SearchApi = retrofit.create(SearchApi::class.java)
    private val searchTermDao: SearchTermDao = AppDatabase.getInstance().questionDao
    private val analyticsRepository = SearchTrackingRepository()

    /** The result types the tests tab asks the global search for. */
    internal val additionalTypes = listOf(
        SearchTabType.TEST, SearchTabType.TEST_SERIES, SearchTabType.FREE_TESTS,
        SearchTabType.QUIZZES, SearchTabType.PYP
    ).joinToString(",")

    /** Projection of the global search: the result lists and the ids the tracking sends. */
    internal val searchFields = "{\"results\":1,\"searchId\":1,\"searchVersion\":1}"

    /** The terms last read by [getRecentSearches]. */
    val tabItems = ArrayList<Any>()

    private var searchId: String? = null
    private var searchType = SearchTabType.ALL_RESULT

    /** The saved target id of the user (read as a number by the search analytics). */
    val totalCount: String
        get() = AppPrefs.getTargetId()

    suspend fun getSearchSuggestions(term: String): SearchSuggestionsResponse =
        searchService.getSearchSuggestions(term)

    suspend fun getTrendingExams(): TrendingExamsResponse =
        searchService.getTrendingExams(projection = "{\"targets\":1}")

    suspend fun postSuggestionClick(suggestion: Suggestion): AnalyticsResponse =
        withContext(ioDispatcher) { analyticsRepository.trackSuggestionClick(suggestion).blockingGet() }

    /** Terms saved on this device that contain [term]. */
    suspend fun findSearchTerms(term: String): List<SearchTerm> =
        withContext(ioDispatcher) { searchTermDao.getSearchTermsByQuery("%$term%").orEmpty() }

    /** The newest saved terms searched on the page [searchType]. */
    fun getRecentSearches(searchType: String): Single<ArrayList<Any>>? = Single.fromCallable {
        val terms = searchTermDao.getSearchTerms().orEmpty()
            .filter { term -> term.pages.let { pages -> pages.isNullOrEmpty() || pages.contains(searchType) } }
        tabItems.clear()
        tabItems.addAll(terms)
        ArrayList<Any>(terms)
    }

    fun saveSearchTerm(term: String, searchTerm: String?): Long =
        searchTermDao.insertSearchTerm(SearchTerm(System.currentTimeMillis(), term, arrayListOf(query.orEmpty())))

    /** The tab the user is on; clicks outside the all-results tab are tracked on its page. */
    fun publishIndividualResponse(searchType: String) {
        this.searchType = searchType
    }

    /**
     * Searches all types for [term] and returns the tabs to show: all results first, then one tab
     * for each type that has results.
     */
    fun getSearchTabs(term: String?, targetId: String): Single<ArrayList<SearchTabType>>? {
        val searchOn = if (query == "test_page") additionalTypes else ""
        return searchService.getGlobalSearchAsync(searchOn, term.orEmpty(), targetId, searchFields)
            .map { response ->
                response.term = term
                response.searchPage = query
                searchId = response.data?.searchId
                AppPrefs.saveGlobalSearchId(searchId)
                analyticsRepository.sendGlobalSearchResult(response)
                ArrayList<SearchTabType>().apply {
                    add(SearchTabType(R.string.all_results_search_tab_title, SearchTabType.ALL_RESULT))
                    addAll(tabsWithResults(response.data?.results))
                }
            }
    }

    /** The sub-tabs of the tests tab: one for each test type that has results for [term]. */
    suspend fun getTabListForTests(term: String, targetId: String): ArrayList<SearchTabType> =
        withContext(ioDispatcher) {
            val response = async(block = GlobalSearchTestFetch(this@SearchRepo, term, targetId)).await()
            val testTypes = additionalTypes.split(",")
            ArrayList(tabsWithResults(response.data?.results).filter { it.id in testTypes })
        }

    fun trackSearchEvent(searchAnalyticsEvent: EventWrapper): Single<AnalyticsResponse>? {
        val page = if (searchAnalyticsEvent.event == "search") {
            "AllResultsPage"
        } else {
            "Individual" + searchType.replaceFirstChar { it.uppercase() } + "SearchPage"
        }
        return when (val data = searchAnalyticsEvent.data) {
            is Target -> analyticsRepository.trackTargetClick(data, page, 0, searchId)
            is Course -> analyticsRepository.trackCourseClick(data, page, 0, searchId)
            is VideoEntity -> analyticsRepository.trackVideoClick(data, page, 0, searchId)
            is BlogPost -> analyticsRepository.trackArticleClick(data, page, 0, searchId)
            is PopularTestSeries -> analyticsRepository.trackPopularTestSeriesClick(data, page, 0, searchId)
            is TestSeriesSectionTest -> analyticsRepository.trackTestClick(data, page, 0, searchId)
            is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test ->
                analyticsRepository.trackPypClick("", data, page, 0, searchId)
            is LanneVexCard -> analyticsRepository.trackPracticeClick("", data, page, 0, searchId.orEmpty())
            is MasterclassLessonItem -> analyticsRepository.trackMasterclassLessonClick(data, page, 0, searchId)
            is GoalCard -> analyticsRepository.trackGoalCardClick(data, page, 0, searchId)
            else -> null
        }
    }

    private fun tabsWithResults(results: SearchResults?): List<SearchTabType> {
        if (results == null) return emptyList()
        return listOfNotNull(
            tab(results.tests, R.string.tests, SearchTabType.TEST),
            tab(results.testSeries, R.string.test_series, SearchTabType.TEST_SERIES),
            tab(results.freeTests, R.string.free_tests, SearchTabType.FREE_TESTS),
            tab(results.quizzes, R.string.quizzes, SearchTabType.QUIZZES),
            tab(results.pyp, R.string.pyp, SearchTabType.PYP),
            tab(results.courses, R.string.courses, SearchTabType.COURSES),
            tab(results.targets, R.string.exams, SearchTabType.TARGETS),
            tab(results.galveVanLesson, R.string.lessons_title, SearchTabType.STUDY_TAB_LESSON),
            tab(results.galveVanChapter, R.string.chapters, SearchTabType.STUDY_TAB_CHAPTER),
            tab(results.galveVanPractice, R.string.practice, SearchTabType.STUDY_TAB_PRACTICE),
            tab(results.masterclassLessonItems, R.string.daily_live_class, SearchTabType.MASTERCLASSES),
            tab(results.videos, R.string.videos, SearchTabType.VIDEOS),
            tab(results.articles, R.string.articles, SearchTabType.ARTICLES)
        )
    }

    private fun tab(items: List<*>?, title: Int, id: String): SearchTabType? =
        if (items.isNullOrEmpty()) null else SearchTabType(title, id)
}
