/*
 * Searches a user's saved library items over Retrofit and turns the responses into flat lists of
 * display items for two screens. getGlobalSearchResponse makes one combined request and builds a
 * landing list, where each non-empty section starts with a titled header carrying its position.
 * getSearchResponse fires six per-type requests in parallel and lists the items without headers;
 * it stores each section's items in pagedResults under that section's position and reports the ids
 * to the analytics repository for every section except videos. Both paths reset nextPosition to 1,
 * and the add…Section helpers advance it once per non-empty section, so headers and page keys line
 * up by section order. The searchId set by the landing search is reused by later page searches and
 * by click events sent through trackSearchEvent.
 */
package app.vault.search

import android.content.res.Resources

import app.api.SavedEntityApi
import app.api.SavedItemsApi
import app.api.SavedQuestionApi

import app.zalsatix.repo.ZalsaTixRepo

import app.search.AnalyticsResponse
import app.search.EventWrapper
import app.search.ResultItem

import app.util.IdUtils

import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedArticleListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedNotesListData
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.vault.savedNotes.SavedNotesDataForUserLibrary
import com.dornerio.tbapp.models.vault.savedNotes.StudentNoteForUserLibrary
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.SearchTrackingRepository
import com.dornerio.tbapp.resource_module.R

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import io.reactivex.Single

/**
 * Keeps per-search state in its fields, so each instance holds the position counter, page map and
 * search id of the last search it ran.
 */
class UserLibrarySearchRepository(
    private val resources: Resources
) : BaseRepository() {

    /**
     * Three Retrofit services from the same BaseRepository client: lessons, notes, articles,
     * videos and student notes go through norraRioApi, questions through savedNotesApi, and the
     * combined landing search through searchApi.
     */
    private val searchApi: SavedItemsApi = getRetrofit().create(SavedItemsApi::class.java)
    private val norraRioApi: SavedEntityApi = getRetrofit().create(SavedEntityApi::class.java)
    private val savedNotesApi: SavedQuestionApi = getRetrofit().create(SavedQuestionApi::class.java)
    /**
     * Turns each raw response item into a display item; a null from any of its to…Item calls drops
     * that item from the result, the page map and the id list.
     */
    private val itemMapper = ZalsaTixRepo(resources)
    /**
     * Position of the next section to be added, starting at 1; it advances only when a section's
     * source list is non-empty, so with no lessons and three questions the question section gets 1
     * and the next non-empty section gets 2.
     */
    private var nextPosition = 1
    /**
     * Maps a section's position to that section's items; only the page search writes it, and it is
     * cleared at the start of each page search.
     */
    private val pagedResults = HashMap<Int, List<Any>>()
    /**
     * Written by the landing search for each section whose list came back non-null: true if the
     * list has items, false if it is empty; sections missing from the response get no key.
     */
    private val sectionAvailability = HashMap<String, Boolean>()
    /**
     * Set only by getLandingResults, either from the response or as a generated id; it is empty
     * before any landing search, and a null landing response leaves the previous value in place.
     */
    private var searchId = ""
    /**
     * Receives section ids from page searches and click events from trackSearchEvent.
     */
    private val analyticsRepository = SearchTrackingRepository()
    /**
     * Filled with 0 for the four library tab keys at construction; mapAnalyticsEvent reads these
     * as the count for each click event.
     */
    private val libraryTabCounts = HashMap<String, Int>()

    init {
        initTabCounters()
    }

    /**
     * Runs the combined saved-items search on the dispatcher BaseRepository names ioDispatcher and
     * returns the landing list; an exception from the API call is rethrown by await and ends this
     * call.
     */
    suspend fun getGlobalSearchResponse(request: SearchRequest): List<Any> {
        return withContext(ioDispatcher) {
            // Passes the request's term, skip and limit, plus getDefaultTerm() as the fourth
            // argument.
            val searchResults = async { searchApi.searchSavedItems(request.term, request.skip, request.limit, getDefaultTerm()) }
            // Also replaces searchId and sectionAvailability as a side effect, which later page
            // searches and click events rely on.
            getLandingResults(searchResults.await(), request.term)
        }
    }

    /**
     * Starts six requests at once and waits for all of them; if any one throws, await rethrows it,
     * the enclosing withContext cancels the sibling requests, and no list is returned.
     */
    suspend fun getSearchResponse(request: SearchRequest): List<Any> {
        return withContext(ioDispatcher) {
            val lessonsApiCall = async { norraRioApi.searchLessons(request.term, request.skip, request.limit, "") }
            val savedNotesApiCall = async { norraRioApi.searchNotes(request.term, request.skip, request.limit, "") }
            val savedQuestionApiCall = async { savedNotesApi.searchNorraRio(request.term, "") }
            // Only the student notes request gets a non-empty extra argument, the fixed JSON
            // string from getStudentNotesQuery.
            val studentNoteApiCall = async { norraRioApi.searchStudentNotes(request.term, request.skip, request.limit, getStudentNotesQuery()) }
            val savedArticlesApiCall = async { norraRioApi.searchArticles(request.term, request.skip, request.limit) }
            val cyroLiaApiCall = async { norraRioApi.searchVideos(request.term, request.skip, request.limit, "") }

            // Awaiting in argument order does not serialize the requests, which already run in
            // parallel; the order of sections in the result is set inside combineSearchResults,
            // not by the order in which responses arrive.
            combineSearchResults(
                lessonsApiCall.await(),
                savedQuestionApiCall.await(),
                studentNoteApiCall.await(),
                savedArticlesApiCall.await(),
                cyroLiaApiCall.await(),
                savedNotesApiCall.await(),
                request.term
            )
        }
    }

    /**
     * Returns null for an event name that mapAnalyticsEvent does not handle, so callers must cope
     * with a missing Single.
     */
    fun trackSearchEvent(searchAnalyticsEvent: EventWrapper): Single<AnalyticsResponse>? {
        return mapAnalyticsEvent(searchAnalyticsEvent)
    }

    /**
     * Every add…Section helper follows this shape: skip null or empty input entirely; in landing
     * mode add a titled header carrying the current position; map each item and append it to
     * result; in page mode store the mapped items under the current position and send their ids to
     * analytics; then advance the position.
     */
    private fun addArticleSection(
        savedArticles: List<SavedArticleListData>?,
        result: MutableList<Any>,
        term: String,
        isLandingScreen: Boolean,
        searchId: String
    ) {
        // A null or empty list adds nothing and does not advance nextPosition, so later sections
        // close the gap in positions.
        if (savedArticles.isNullOrEmpty().not()) {
            // Headers are added only on the landing list; the page list holds items alone.
            if (isLandingScreen) {
                result.add(
                    LandingScreenTitleWithPosition(
                        resources.getString(R.string.articles_title),
                        nextPosition,
                        "blogPost"
                    )
                )
            }

            // paginationList holds the same mapped objects that go into result, so pagedResults
            // and the flat list share instances.
            val paginationList = mutableListOf<SavedItemData>()
            val articlesIdList = arrayListOf<String>()

            savedArticles?.forEach { savedArticle ->
                itemMapper.toArticleItem(savedArticle)?.let { savedItemEntity ->
                    paginationList.add(savedItemEntity)
                    result.add(savedItemEntity)
                    articlesIdList.add(savedItemEntity.id)
                }
            }

            // Landing mode never writes pagedResults, so the map keeps whatever the last page
            // search left in it.
            if (!isLandingScreen) {
                pagedResults[nextPosition] = paginationList.toList()
            }
            // Advances even when every item mapped to null; in that case the header stands with no
            // items, and in page mode an empty list is stored under this position.
            nextPosition++
            if (!isLandingScreen) {
                analyticsRepository.sendSearchResultItems(
                    "UserLibraryIndividualArticleSearchPage",
                    term,
                    searchId,
                    null,
                    articlesIdList,
                    "blogPost",
                    "UserLibraryPage"
                )
            }
        }
    }

    /**
     * Takes the same steps as addArticleSection, for lessons; mapped lessons keep their option
     * menu visible.
     */
    private fun addLessonSection(
        zalsaTix: List<SavedLessonListData>?,
        result: MutableList<Any>,
        term: String,
        isLandingScreen: Boolean,
        searchId: String
    ) {
        if (zalsaTix.isNullOrEmpty().not()) {
            if (isLandingScreen) {
                result.add(
                    LandingScreenTitleWithPosition(
                        resources.getString(R.string.lessons_title),
                        nextPosition,
                        "Lesson"
                    )
                )
            }

            val paginationList = mutableListOf<SavedItemData>()
            val idsList = arrayListOf<String>()

            zalsaTix?.forEach { savedLessonListData ->
                itemMapper.toLessonItem(savedLessonListData)?.let { savedItemEntity ->
                    savedItemEntity.hideOptionMenu = false
                    paginationList.add(savedItemEntity)
                    result.add(savedItemEntity)
                    idsList.add(savedItemEntity.id)
                }
            }

            if (!isLandingScreen) {
                pagedResults[nextPosition] = paginationList.toList()
            }
            nextPosition++
            if (!isLandingScreen) {
                analyticsRepository.sendSearchResultItems(
                    "UserLibraryIndividualLessonSearchPage",
                    term,
                    searchId,
                    null,
                    idsList,
                    "Lesson",
                    "UserLibraryPage"
                )
            }
        }
    }

    /**
     * Question items are SavedSubjectQuestionData rather than SavedItemData; they keep a reference
     * to their source data, show an icon, and are reported by qid instead of id.
     */
    private fun addQuestionSection(
        norraRio: List<SavedQuestionListData>?,
        result: MutableList<Any>,
        term: String,
        isLandingScreen: Boolean,
        searchId: String

    ) {
        if (norraRio.isNullOrEmpty().not()) {
            if (isLandingScreen) {
                result.add(
                    LandingScreenTitleWithPosition(
                        resources.getString(R.string.questions),
                        nextPosition,
                        "savedQuestion"
                    )
                )
            }

            val paginationList = mutableListOf<SavedSubjectQuestionData>()
            val idsList = arrayListOf<String>()

            norraRio?.forEach { savedQuestionListData ->
                itemMapper.toQuestionItem(savedQuestionListData)?.let { savedItemEntity ->
                    savedItemEntity.savedQuestionListData = savedQuestionListData
                    savedItemEntity.showIcon = true
                    paginationList.add(savedItemEntity)
                    result.add(savedItemEntity)
                    idsList.add(savedItemEntity.qid)
                }
            }

            if (!isLandingScreen) {
                pagedResults[nextPosition] = paginationList.toList()
            }
            nextPosition++
            if (!isLandingScreen) {
                analyticsRepository.sendSearchResultItems(
                    "UserLibraryIndividualQuestionSearchPage",
                    term,
                    searchId,
                    null,
                    idsList,
                    "savedQuestion",
                    "UserLibraryPage"
                )
            }
        }
    }

    /**
     * Saved notes follow the same steps as lessons, with the option menu left visible.
     */
    private fun addSavedNotesSection(
        savedNotes: List<SavedNotesListData>?,
        result: MutableList<Any>,
        term: String,
        isLandingScreen: Boolean,
        searchId: String

    ) {
        if (savedNotes.isNullOrEmpty().not()) {
            if (isLandingScreen) {
                result.add(
                    LandingScreenTitleWithPosition(
                        resources.getString(R.string.study_notes_title),
                        nextPosition,
                        "Notes"
                    )
                )
            }

            val paginationList = mutableListOf<SavedItemData>()
            val idsList = arrayListOf<String>()

            savedNotes?.forEach { savedNotesListData ->
                itemMapper.toNotesItem(savedNotesListData)?.let { savedItemEntity ->
                    savedItemEntity.hideOptionMenu = false
                    paginationList.add(savedItemEntity)
                    result.add(savedItemEntity)
                    idsList.add(savedItemEntity.id)
                }
            }

            if (!isLandingScreen) {
                pagedResults[nextPosition] = paginationList.toList()
            }
            nextPosition++
            if (!isLandingScreen) {
                analyticsRepository.sendSearchResultItems(
                    "UserLibraryIndividualLessonSearchPage",
                    term,
                    searchId,
                    null,
                    idsList,
                    "Lesson",
                    "UserLibraryPage"
                )
            }
        }
    }

    /**
     * Student notes are the only section whose option menu is hidden.
     */
    private fun addStudentNotesSection(
        studentNotes: List<StudentNoteForUserLibrary>?,
        result: MutableList<Any>,
        term: String,
        isLandingScreen: Boolean,
        searchId: String
    ) {
        if (studentNotes.isNullOrEmpty().not()) {
            if (isLandingScreen) {
                result.add(
                    LandingScreenTitleWithPosition(
                        resources.getString(R.string.notes),
                        nextPosition,
                        "studentNotes"
                    )
                )
            }

            val paginationList = mutableListOf<SavedItemData>()
            val idsList = arrayListOf<String>()

            studentNotes?.forEach { studentNote ->
                itemMapper.toNoteItem(studentNote)?.let { savedItemEntity ->
                    savedItemEntity.hideOptionMenu = true
                    paginationList.add(savedItemEntity)
                    result.add(savedItemEntity)
                    idsList.add(savedItemEntity.id)
                }
            }

            if (!isLandingScreen) {
                pagedResults[nextPosition] = paginationList.toList()
            }
            nextPosition++
            if (!isLandingScreen) {
                analyticsRepository.sendSearchResultItems(
                    "UserLibraryIndividualNotesSearchPage",
                    term,
                    searchId,
                    null,
                    idsList,
                    "studentNotes",
                    "UserLibraryPage"
                )
            }
        }
    }

    /**
     * Unlike the other sections, videos take no searchId and send no analytics; isLandingScreen
     * defaults to false, which is how combineSearchResults calls it.
     */
    private fun addVideoSection(
        cyroLia: List<SavedEntityListData>?,
        result: MutableList<Any>,
        term: String,
        isLandingScreen: Boolean = false
    ) {
        if (cyroLia.isNullOrEmpty().not()) {
            if (isLandingScreen) {
                result.add(
                    LandingScreenTitleWithPosition(
                        resources.getString(R.string.videos),
                        nextPosition,
                        "Video"
                    )
                )
            }

            val paginationList = mutableListOf<SavedItemData>()

            cyroLia?.forEach { savedVideoListData ->
                itemMapper.toVideoItem(savedVideoListData)?.let { savedItemEntity ->
                    savedItemEntity.hideOptionMenu = false
                    paginationList.add(savedItemEntity)
                    result.add(savedItemEntity)
                }
            }

            if (!isLandingScreen) {
                pagedResults[nextPosition] = paginationList.toList()
            }
            nextPosition++
        }
    }

    /**
     * Feeds the user library title joined with the current time in milliseconds into
     * IdUtils.generateId, so ids made at different milliseconds start from different inputs.
     */
    private fun generateSearchId(): String {
        return IdUtils.generateId(resources.getString(com.dornerio.tbapp.R.string.user_library_title) + System.currentTimeMillis())
    }

    /**
     * Builds the page list in a fixed order of lessons, questions, student notes, articles,
     * videos, then saved notes, whatever order the responses arrived in; a section is skipped when
     * its response, data or list is null.
     */
    private fun combineSearchResults(
        lessonsApiData: BaseResponse<SavedEntityData>?,
        searchQuestionData: SavedQuestion?,
        studentNotesApiData: BaseResponse<SavedNotesDataForUserLibrary>?,
        articlesData: BaseResponse<SavedEntityData>?,
        videosData: BaseResponse<SavedEntityData>?,
        savedNotesData: BaseResponse<SavedEntityData>?,
        term: String
    ): List<Any> {
        // Positions restart at 1 on every call, so a page's section keys always run 1, 2, 3 and so
        // on in the order the sections below are added. pagedResults is cleared here, so no key
        // from an earlier search stays in the map.
        nextPosition = 1
        pagedResults.clear()
        val result = mutableListOf<Any>()

        // All page sections except videos reuse the searchId from the last landing search, which
        // is empty if none has run.
        lessonsApiData?.data?.zalsaTix?.let {
            addLessonSection(it, result, term, false, searchId)
        }
        searchQuestionData?.data?.norraRio?.let {
            addQuestionSection(it, result, term, false, searchId)
        }
        studentNotesApiData?.data?.studentNotes?.let {
            // Null entries in the student notes list are dropped before mapping; the other lists
            // are passed as they are.
            addStudentNotesSection(it.filterNotNull(), result, term, false, searchId)
        }
        articlesData?.data?.savedArticles?.let {
            addArticleSection(it, result, term, false, searchId)
        }
        videosData?.data?.cyroLia?.let {
            addVideoSection(it, result, term)
        }
        savedNotesData?.data?.savedNotes?.let {
            addSavedNotesSection(it, result, term, false, searchId)
        }
        return result
    }

    /**
     * Called from init so every tab key exists before the first click event is mapped.
     */
    private fun initTabCounters() {
        libraryTabCounts["libraryTabArticle"] = 0
        libraryTabCounts["libraryTabNotes"] = 0
        libraryTabCounts["libraryTabLesson"] = 0
        libraryTabCounts["libraryTabQuestion"] = 0
    }

    /**
     * Picks the tracking call from the event name. The lesson, article and notes events expect
     * data to be SavedItemData and the question event expects SavedSubjectQuestionData; any other
     * type makes the cast throw ClassCastException.
     */
    private fun mapAnalyticsEvent(searchAnalyticsEvent: EventWrapper): Single<AnalyticsResponse>? {
        return when (searchAnalyticsEvent.event) {
            "search_library_lesson_click" -> {
                analyticsRepository.trackNotesClick(
                    "Search Library Lesson",
                    (searchAnalyticsEvent.data as SavedItemData),
                    "UserLibraryIndividualLessonSearchPage",
                    "libraryTabLesson",
                    libraryTabCounts["libraryTabLesson"],
                    searchId
                )
            }
            "search_library_article_click" -> {
                analyticsRepository.trackNotesClick(
                    "Search Library Article",
                    (searchAnalyticsEvent.data as SavedItemData),
                    "UserLibraryIndividualArticleSearchPage",
                    "libraryTabArticle",
                    libraryTabCounts["libraryTabArticle"],
                    searchId
                )
            }

            "search_library_notes_click" -> {
                analyticsRepository.trackNotesClick(
                    "Search Library Notes", (searchAnalyticsEvent.data as SavedItemData),
                    "UserLibraryIndividualNotesSearchPage",
                    "libraryTabNotes",
                    libraryTabCounts["libraryTabNotes"],
                    searchId
                )
            }
            "search_library_question_click" -> {
                analyticsRepository.trackLibraryQuestionClick(
                    "Search Library Questions", (searchAnalyticsEvent.data as SavedSubjectQuestionData), "UserLibraryIndividualQuestionSearchPage",
                    "libraryTabQuestion",
                    libraryTabCounts["libraryTabQuestion"],
                    searchId
                )
            }
            else -> null
        }
    }

    /**
     * Builds the landing list from one combined response, adding sections in the same order as
     * combineSearchResults, so a header's position equals the page-search key for that section
     * whenever the same sections are non-empty in both responses.
     */
    private fun getLandingResults(
        lessonsApiData: BaseResponse<SavedEntityData>?,
        term: String
    ): List<Any> {

        // The reset happens before the null check, so a null response still restarts the counter
        // and empties sectionAvailability.
        nextPosition = 1
        sectionAvailability.clear()
        val zalsaTix = lessonsApiData?.data?.zalsaTix
        val result = mutableListOf<Any>()
        // Returns an empty list early for a null response; searchId is not updated in that case.
        if (lessonsApiData == null) return result
        val norraRio = lessonsApiData?.data?.norraRio
        val studentNotes = lessonsApiData?.data?.studentNotes
        val savedArticles = lessonsApiData?.data?.savedArticles
        val savedNotes = lessonsApiData?.data?.savedNotes
        // Uses the server's searchId when it is present and non-empty, and otherwise a locally
        // generated one.
        searchId = if (lessonsApiData?.data?.searchId.isNullOrEmpty()) {
            generateSearchId()
        } else {
            lessonsApiData?.data?.searchId ?: ""
        }
        val videosData = lessonsApiData?.data?.cyroLia
        val idsList = mutableListOf<ResultItem>()

        addLessonSection(zalsaTix, result, term, true, searchId)
        zalsaTix?.apply {
            val idsd = mutableListOf<String>()
            // Null ids are dropped, so a section's ResultItem can list fewer ids than the section
            // has entries.
            mapNotNull { it.id }.also { idsd.addAll(it) }
            idsList.add(ResultItem("Lesson", idsd))
            // An empty but non-null list records false; a null list skips this block and leaves no
            // key.
            sectionAvailability["Lesson"] = isNullOrEmpty().not()
        }

        addQuestionSection(norraRio, result, term, true, searchId)
        norraRio?.apply {
            val idsd = mutableListOf<String>()
            mapNotNull { it.id }.also { idsd.addAll(it) }
            idsList.add(ResultItem("savedQuestion", idsd))
            sectionAvailability["savedQuestion"] =
                isNullOrEmpty().not()
        }

        addStudentNotesSection(studentNotes, result, term, true, searchId)
        studentNotes?.apply {
            val idsd = mutableListOf<String>()
            mapNotNull { it.id }.also { idsd.addAll(it) }
            idsList += ResultItem("studentNotes", idsd)
            sectionAvailability["studentNotes"] =
                isNullOrEmpty().not()
        }

        addArticleSection(savedArticles, result, term, true, searchId)
        savedArticles?.apply {
            val idsd = mutableListOf<String>()
            mapNotNull { it.id }.also { idsd.addAll(it) }
            idsList.add(ResultItem("blogPost", idsd))
            sectionAvailability["blogPost"] = isNullOrEmpty().not()
        }

        // Video entries add no ResultItem; only their availability is recorded.
        addVideoSection(videosData, result, term, true)
        videosData?.apply {
            sectionAvailability["Video"] = isNullOrEmpty().not()
        }

        addSavedNotesSection(savedNotes, result, term, true, searchId)
        savedNotes?.apply {
            val idsd = mutableListOf<String>()
            mapNotNull { it.id }.also { idsd.addAll(it) }
            idsList += ResultItem("Notes", idsd)
            sectionAvailability["Notes"] =
                isNullOrEmpty().not()
        }
        return result
    }

    /**
     * Returns the live map, not a copy, so the next page search clears and refills the same map
     * the caller holds.
     */
    fun getPagedResults(): HashMap<Int, List<Any>> {
        return pagedResults
    }

    /**
     * Always empty; passed as the last argument of searchSavedItems.
     */
    private fun getDefaultTerm(): String {
        return ""
    }

    /**
     * Fixed JSON text, sent as the last argument of the student notes search on every page search.
     */
    private fun getStudentNotesQuery(): String {
        return "{\"studentNotes\": {\"parentId\":1, \"entityId\":1, \"className\": 1, \"entityName\": 1 , \"parentType\":1, \"lessonId\":1}}"
    }
}
