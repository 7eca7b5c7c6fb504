/*
 * Turns search responses for chapters, practices and notes into one flat list for the search
 * screen, and forwards result clicks to SearchTrackingRepository. search stamps the request with a
 * generated id and then runs GalveVanSearchFetch on ioDispatcher, handing it this repository.
 * buildSearchResults resets pageIndex and then handles the sections in a fixed order. Each
 * non-empty section appends a numbered title and its card list, keeps a copy of the cards in
 * pagedItems under that number, and reports the shown ids to tracking. getSearchAnalytics picks
 * the tracking call from the event name, using positions from analyticsPositions.
 */
package app.galvevan.search

import android.content.res.Resources

import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.SearchTrackingRepository
import com.dornerio.tbapp.resource_module.R

import app.api.SearchApi2
import app.search.AnalyticsResponse
import app.search.EventWrapper

import app.util.IdUtils

import kotlinx.coroutines.withContext

import io.reactivex.Single

class GalveVanSearchRepository(
    private val resources: Resources
) : BaseRepository() {
    /**
     * Built from the retrofit instance inherited from BaseRepository, and internal so that the
     * continuation classes in this package can call getIndividualSearch on it.
     */
    internal val service = retrofit.create(SearchApi2::class.java)
    /**
     * Gives the label text for chapter and practice cards and builds note cards; a note card can
     * come back null.
     */
    private val cardMapper = ChapterRepository(resources)
    private var analyticsRepository = SearchTrackingRepository()
    /**
     * Number for the next section title, also used as that section's key in pagedItems. It starts
     * at 1 and grows by one for each non-empty section, so an empty section takes no number.
     */
    private var pageIndex = 1
    /**
     * Maps a section number to a copy of that section's cards; getPagedItems returns this same
     * map, not a copy of it.
     */
    private val pagedItems = hashMapOf<Int, List<Any>>()
    /**
     * Only "galveVanLesson" is seeded, so the chapter and practice click events pass a null
     * position unless something else fills them.
     */
    private val analyticsPositions = hashMapOf<String, Int>()

    suspend fun search(searchRequest: SearchRequest): List<Any> {
        // The study tab title followed by the current time in milliseconds, so two searches made
        // in different milliseconds give IdUtils.generateId different input.
        val searchId = "${resources.getString(com.dornerio.tbapp.repo.R.string.study_tab_title)}${System.currentTimeMillis()}"
        searchRequest.searchId = IdUtils.generateId(searchId)

        // The caller suspends until GalveVanSearchFetch, run with the stamped request and this
        // repository, returns the list.
        return withContext(ioDispatcher, GalveVanSearchFetch(searchRequest, this))
    }

    fun getSearchAnalytics(
        searchAnalyticsEvent: EventWrapper
    ): Single<AnalyticsResponse>? {
        return mapAnalyticsEvent(searchAnalyticsEvent)
    }

    /**
     * Passed as the last argument of every individual search request that the continuation classes
     * send.
     */
    internal fun getSearchTerm(): String {
        return ""
    }

    private fun addChapterCards(
        chaptersResponse: BaseResponse<SearchResponse>?,
        items: MutableList<Any>,
        term: String
    ): List<Any> {
        val allChapterCards = arrayListOf<Any>()
        val listOfIds = arrayListOf<String>()

        // Nothing is added when the response, its data, its results or its chapter list is null or
        // empty, and pageIndex then stays the same.
        chaptersResponse?.data?.results?.chapters?.run {
            if (isNotEmpty()) {
                // The title goes in first and then the whole card list as one nested element, so
                // items alternates title and list, one pair per non-empty section.
                items.add(LandingScreenTitleWithPosition(resources.getString(R.string.chapters), pageIndex))
                forEach {
                    val chapterCard = SimpleCard(
                        id = it.id,
                        subjectId = it.subId,
                        chapterId = it.id,
                        title = it.properties?.title.orEmpty(),
                        subTitle = cardMapper.getQuestionsHtmlLabel(it),
                        groupTitle = it.groupTitle.orEmpty(),
                        type = SimpleCard.TYPE_SEARCH,
                        category = "chapters"
                    )
                    // toString turns a missing searchId into the text "null" instead of leaving
                    // the field null.
                    chapterCard.searchId = chaptersResponse.data?.searchId.toString()
                    chapterCard.searchTerm = term
                    allChapterCards.add(chapterCard)
                    listOfIds.add(it.id)
                }
                items.add(allChapterCards)
                // toList stores a separate copy under the same number the title carries, so later
                // changes to allChapterCards do not reach the map.
                pagedItems[pageIndex] = allChapterCards.toList()
                pageIndex++
                analyticsRepository.sendSearchResultItems(
                    "GalveVanChapterIndividualSearchPage",
                    term,
                    chaptersResponse.data?.searchId.toString(),
                    chaptersResponse.data?.searchVersion.toString(),
                    listOfIds,
                    resources.getString(com.dornerio.tbapp.repo.R.string.chapters),
                    "GalveVanPage"
                )
            }
        }
        return allChapterCards
    }

    private fun addPracticeCards(
        practicesResponse: BaseResponse<SearchResponse>?,
        items: MutableList<Any>,
        term: String
    ): List<Any> {
        val allPracticeCard = arrayListOf<Any>()
        val listOfIds = arrayListOf<String>()

        practicesResponse?.data?.results?.practices?.run {
            if (isNotEmpty()) {
                items.add(LandingScreenTitleWithPosition(resources.getString(R.string.practice), pageIndex))
                forEach {
                    // Missing completedStudentCount becomes 0 and missing languages become an
                    // empty list; isPro and isFree both come from purchaseInfo through
                    // PurchaseInfoChecker.
                    val practiceCard = LanneVexCard(
                        sectionId = it.sectionId.orEmpty(),
                        id = it.id,
                        title = it.title.orEmpty(),
                        chapterTitle = it.chapterTitle,
                        sectionTitle = cardMapper.getPracticeQuestionsLabel(it),
                        accuracy = it.accuracy.toString(),
                        accuracyStage = it.accuracyStage,
                        speed = it.speed,
                        speedStage = it.speedStage,
                        totalProgress = it.quesCount,
                        progress = it.completedQuestionsCount,
                        studentProfileImage = it.studentImages?.toMutableList(),
                        iconUrl = it.iconUrl.toString(),
                        completedStudentCount = it.completedStudentCount ?: 0,
                        type = SimpleCard.TYPE_SEARCH,
                        languages = (it.languages ?: arrayListOf()).toMutableList(),
                        preventStartTestPopupData = it.preventStartPopupData,
                        isPro = PurchaseInfoChecker.hasTalneVikPurchase(it.purchaseInfo),
                        isFree = PurchaseInfoChecker.hasFreePurchase(it.purchaseInfo),
                    ).apply {
                        groupName = it.groupTitle.toString()
                        searchId = practicesResponse.data?.searchId.toString()
                        searchTerm = term
                        category = "practice"
                    }

                    allPracticeCard.add(practiceCard)
                    listOfIds.add(it.id)
                }
                items.add(allPracticeCard)
                pagedItems[pageIndex] = allPracticeCard.toList()
                pageIndex++
                analyticsRepository.sendSearchResultItems(
                    "GalveVanIndividualPracticeSearchPage",
                    term,
                    practicesResponse.data?.searchId.toString(),
                    practicesResponse.data?.searchVersion.toString(),
                    listOfIds,
                    resources.getString(com.dornerio.tbapp.repo.R.string.practice),
                    "GalveVanPage"
                )
            }
        }
        return allPracticeCard
    }

    private fun addNoteCards(
        notesResponse: BaseResponse<SearchResponse>?,
        items: MutableList<Any>,
        term: String
    ): List<Any> {
        val allNotes = arrayListOf<Any>()
        val listOfIds = arrayListOf<String>()

        notesResponse?.data?.results?.galveVanNote?.run {
            if (isNotEmpty()) {
                items.add(LandingScreenTitleWithPosition(resources.getString(R.string.pdfs_title), pageIndex))
                forEach {
                    // This can return null. That note then gets no card, but its id is still
                    // recorded below, so the ids sent to tracking can outnumber the cards shown.
                    val pdfCard = cardMapper.buildStudyNoteCard(it, "Search", "search", "note")
                    pdfCard?.searchId = notesResponse.data?.searchId.toString()
                    pdfCard?.searchTerm = term
                    if (pdfCard != null) {
                        allNotes.add(pdfCard)
                    }
                    listOfIds.add(it.id)
                }
                items.add(allNotes)
                pagedItems[pageIndex] = allNotes.toList()
                pageIndex++
                analyticsRepository.sendSearchResultItems(
                    "GalveVanIndividualLessonSearchPage",
                    term,
                    notesResponse.data?.searchId.toString(),
                    notesResponse.data?.searchVersion.toString(),
                    listOfIds,
                    resources.getString(com.dornerio.tbapp.repo.R.string.pdfs_title),
                    "GalveVanPage"
                )
            }
        }
        return allNotes
    }

    // The lessons response is not added to the result list.
    internal fun buildSearchResults(
        chapters: BaseResponse<SearchResponse>?,
        lessons: BaseResponse<SearchResponse>?,
        practices: BaseResponse<SearchResponse>?,
        notes: BaseResponse<SearchResponse>?,
        term: String
    ): List<Any> {
        // Reset so that every call numbers sections from 1. For example, if chapters and notes
        // have results and practices has none, the titles get 1 and 2 and pagedItems gets keys 1
        // and 2.
        pageIndex = 1
        val items = arrayListOf<Any>()

        // This call order sets both the order on screen and the numbering: chapters, then
        // practices, then notes.
        addChapterCards(chapters, items, term)
        addPracticeCards(practices, items, term)
        addNoteCards(notes, items, term)
        return items
    }

    private fun initPositions() {
        analyticsPositions["galveVanLesson"] = 0
    }


    private fun mapAnalyticsEvent(
        searchAnalyticsEvent: EventWrapper
    ): Single<AnalyticsResponse>? {
        // The event name decides which tracker runs. data must be the card type that name expects
        // or the cast throws, and any other name returns null without tracking anything.
        return when (searchAnalyticsEvent.event) {
            "search_chapter_click" -> {
                analyticsRepository.trackGalveVanChapterClick(
                    searchAnalyticsEvent.data as SimpleCard,
                    "GalveVanChapterIndividualSearchPage",
                    analyticsPositions["galveVanChapter"],
                    (searchAnalyticsEvent.data as SimpleCard).searchId
                )
            }
            "search_practice_click" -> {
                analyticsRepository.trackGalveVanPracticeClick(
                    searchAnalyticsEvent.data as LanneVexCard,
                    "GalveVanIndividualPracticeSearchPage",
                    analyticsPositions["galveVanPractice"],
                    (searchAnalyticsEvent.data as LanneVexCard).searchId
                )
            }
            "search_lesson_click" -> {
                analyticsRepository.trackGalveVanLessonClick(
                    searchAnalyticsEvent.data as VerticalCard,
                    "GalveVanIndividualLessonSearchPage",
                    analyticsPositions["galveVanLesson"],
                    (searchAnalyticsEvent.data as VerticalCard).searchId
                )
            }

            else -> null
        }
    }

    fun getPagedItems(): HashMap<Int, List<Any>> = pagedItems

    /**
     * This block comes after analyticsPositions, so the map already exists when initPositions
     * writes to it; Kotlin runs property initializers and init blocks from top to bottom.
     */
    init {
        initPositions()
    }
}
