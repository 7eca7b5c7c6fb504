/*
 * Builds the item lists for a practice landing screen and for one subject's chapter list, turning
 * API responses into heading and card models on the IO dispatcher. getLandingPageData starts three
 * requests at once (recent practice, the two most recent chapters, the subject list), then
 * buildLandingList adds their parts in that order and caches the result in landingItems.
 * getChaptersBySubjectId fetches up to 100 chapters, and buildContinueChapterCards swaps them into
 * that cached list, replacing the previous chapter cards or empty marker. The selected subject
 * state is shared: addSubjectFilter reads the remembered id and writes back the chosen subject and
 * request.subjectId.
 */
package app.evmevio

import android.content.res.Resources
import app.api.GalveVanApi
import app.galvevan.search.ChapterRepository
import app.galvevan.search.PurchaseInfoChecker
import com.dornerio.tbapp.models.galveVan.NoDataComponent
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItemHorizontal
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.withContext

class SuperPurchasedPracticeRepo(private val resources: Resources) : BaseRepository() {

    /**
     * Service proxy made from the retrofit instance of BaseRepository; every network call below
     * goes through it.
     */
    internal val galveVanService: GalveVanApi = retrofit.create(GalveVanApi::class.java)
    private val textFormatter = ChapterRepository(resources)
    private var selectedSubject: CategoryItem? = null
    private var selectedSubjectId: String? = null
    /**
     * Cache of the last landing list, filled by buildLandingList and edited in place by
     * buildContinueChapterCards, which returns it directly.
     */
    private val landingItems = mutableListOf<Any>()
    /**
     * Index where chapter cards or the empty marker started before the last trim, or -1 when the
     * cache held neither.
     */
    var cardEndIndex: Int = 0
        private set

    suspend fun getChaptersBySubjectId(request: SuperRequestBundle): List<Any> {
        // The id is stored before the fetch, so the next subject filter build marks this subject
        // as selected.
        selectedSubjectId = request.subjectId
        return withContext(ioDispatcher) {
            val chapters = safeAsync {
                galveVanService.getSubjectChapters(
                    subjectId = request.subjectId,
                    groupId = request.groupId,
                    type = "practice",
                    isStudentFilter = false,
                    skip = 0,
                    limit = 100,
                    projection = chaptersQuery()
                )
            }
            // A null response still gives a list, because buildContinueChapterCards maps a missing
            // chapter list to a NoDataComponent.
            buildContinueChapterCards(chapters.await(), "")
        }
    }

    suspend fun getLandingPageData(request: SuperRequestBundle): List<Any> {
        return withContext(ioDispatcher) {
            // All three deferreds are started before the first await, so the requests run at the
            // same time. Awaiting them in sequence only sets the order in which results are read.
            val practiceDeferred = safeAsync(RecentPracticeFetch(this@SuperPurchasedPracticeRepo, request))
            val chapterDeferred = safeAsync {
                galveVanService.getRecentUserChapters(
                    subjectId = request.subjectId,
                    groupId = request.groupId,
                    sectionType = "practice",
                    projection = chaptersQuery(),
                    skip = 0,
                    limit = 2
                )
            }
            val subjectsDeferred = safeAsync(SubjectsFetch(this@SuperPurchasedPracticeRepo, request))

            val practiceData = practiceDeferred.await()
            val chapterData = chapterDeferred.await()
            val subjectsData = subjectsDeferred.await()

            // Any of the three results may be null, and each add step below then adds nothing for
            // its section.
            buildLandingList(request, practiceData, chapterData, subjectsData)
        }
    }

    internal fun buildLandingList(
        request: SuperRequestBundle,
        practiceResponse: BaseResponse<RecentLanneVexResponse>?,
        chapterResponse: BaseResponse<ContinueChapterResponse>?,
        subjectsResponse: BaseResponse<SubjectsResponse>?
    ): List<Any> {
        val result = mutableListOf<Any>()
        // The cache is cleared first and refilled from result at the end, so it matches the
        // returned list but is a separate list object.
        landingItems.clear()
        addRecentPractice(practiceResponse, result)
        addChapterCards(chapterResponse, result)
        // Runs last because it may rewrite request.subjectId to the subject it selects.
        addSubjectFilter(subjectsResponse, result, request)
        landingItems.addAll(result)
        return result
    }

    private fun addSubjectFilter(
        subjectsResponse: BaseResponse<SubjectsResponse>?,
        result: MutableList<Any>,
        request: SuperRequestBundle
    ) {
        // The "all subjects" heading appears only when at least one subject came back.
        when (subjectsResponse?.data?.subjects.isNullOrEmpty()) {
            true -> {}
            else -> result.add(
                SyriLinScreenHeading(
                    R.string.all_subjects_filter
                )
            )
        }

        val categoryList = CategoryItemHorizontal()
        val categoryItems = mutableListOf<CategoryItem>()
        // For subjects A, B and C with remembered id "B", the flags come out false, true, false.
        // With no remembered id, only A is flagged.
        subjectsResponse?.data?.subjects?.forEachIndexed { index, subjectData ->
            categoryItems.add(
                CategoryItem(
                    id = subjectData.id,
                    title = subjectData.properties?.title ?: "",
                    isSelected = if (selectedSubjectId.isNullOrEmpty()) index == 0 else subjectData.id == selectedSubjectId
                )
            )
        }

        if (categoryItems.isNotEmpty()) {
            // With no remembered subject id, the first subject is chosen. With an id that matches
            // nothing, the selection becomes null and request.subjectId is set to "". The
            // isSelected flag set above marks the same subject that is chosen here.
            selectedSubject =
                if (selectedSubjectId.isNullOrEmpty()) categoryItems.firstOrNull() else categoryItems.firstOrNull { it.id == selectedSubjectId }
            request.subjectId = selectedSubject?.id ?: ""
            categoryList.categories.addAll(categoryItems)
            result.add(categoryList)
        }
    }

    fun addChapterCards(
        response: BaseResponse<ContinueChapterResponse>?,
        recyclerItems: MutableList<Any>,
        examName: String = ""
    ) {
        // The heading is added only when the chapter list has at least one entry, even if some
        // entries are null.
        if (!response?.data?.chapters.isNullOrEmpty()) {
            val syriLinScreenHeading = SyriLinScreenHeading(R.string.practice_recent_chapters)
            recyclerItems.add(syriLinScreenHeading)
        }

        // Only indices 0 and 1 become cards, so five chapters give one heading and two cards. A
        // null chapter still gives a card, with empty ids and title.
        response?.data?.chapters?.forEachIndexed { index, chapter ->
            if (index <= 1) {
                val chapterCard = SimpleCard(
                    id = chapter?.id.orEmpty(),
                    subjectId = chapter?.subId.orEmpty(),
                    chapterId = chapter?.id.orEmpty(),
                    title = chapter?.properties?.title ?: "",
                    subTitle = textFormatter.getQuestionsSubtitle(chapter),
                    type = "continue",
                    isSuper = true
                ).apply {
                    onScreen = "screen_landing"
                    this.examName = examName
                    screen = "practice"
                    singleScreen = 1
                }
                recyclerItems.add(chapterCard)
            }
        }
    }

    fun addRecentPractice(
        response: BaseResponse<RecentLanneVexResponse>?,
        recyclerItems: MutableList<Any>
    ) {
        // With no practice in the response, this section adds neither a heading nor a card.
        response?.data?.practice?.let { practice ->

            val simpleCard = LanneVexCard(
                id = practice.id,
                sectionId = practice.sectionId ?: "",
                title = practice.title ?: "",
                sectionTitle = practice.sectionTitle ?: "",
                chapterTitle = practice.chapterTitle,
                subTitle = textFormatter.getPracticeQuestionsLabel(practice),
                accuracy = practice.accuracy.toString(),
                speed = practice.speed,
                accuracyStage = practice.accuracyStage,
                speedStage = practice.speedStage,
                totalProgress = practice.quesCount,
                progress = practice.completedQuestionsCount,
                studentProfileImage = practice.studentImages.toMutableList(),
                iconUrl = practice.iconUrl.toString(),
                type = practice.type,
                completedStudentCount = practice.completedStudentCount ?: 0,
                languages = practice.languages?.toMutableList() ?: ArrayList(),
                preventStartTestPopupData = practice.preventStartPopupData,
                isPro = PurchaseInfoChecker.hasTalneVikPurchase(practice.purchaseInfo),
                isFree = PurchaseInfoChecker.hasFreePurchase(practice.purchaseInfo)
            )

            // The heading depends on the type: "continue" and "next" each get their own heading,
            // and any other type adds the card with no heading above it.
            if (practice.type == "continue") {
                recyclerItems.add(SyriLinScreenHeading(R.string.continue_practice))
            } else if (practice.type == "next") {
                recyclerItems.add(SyriLinScreenHeading(R.string.next_chapter))
            }

            recyclerItems.add(simpleCard)
        }
    }

    /**
     * Only stores the id. The selection changes on the next subject filter build or chapter fetch
     * that reads it.
     */
    fun setSubjectId(id: String?) {
        selectedSubjectId = id
    }

    fun getSelectedSubject(): CategoryItem? {
        return selectedSubject
    }

    /**
     * Sets the selection directly, with no check against the current subject list.
     */
    fun setSelectedSubject(subject: CategoryItem?) {
        selectedSubject = subject
    }

    // Remembers where the chapter cards started, then drops the old ones
    private fun trimToCards() {

        // For a cache of heading, filter, card, card the index is 2. Items of other types before
        // the cards set the position.
        cardEndIndex = landingItems.indexOfFirst {
            it is SimpleCardWithProgress || it is NoDataComponent
        }

        // Both item types are removed everywhere in the list, not only after cardEndIndex, so the
        // new cards go to the end.
        landingItems.removeAll {
            it is SimpleCardWithProgress || it is NoDataComponent
        }
    }

    internal fun buildContinueChapterCards(
        response: BaseResponse<ContinueChapterResponse>?,
        examName: String
    ): List<Any> {
        // A null response, missing data or a null chapter list all give an empty list here, which
        // later becomes the empty marker.
        val cards = response?.data?.chapters
            ?.map { chapter ->
                SimpleCardWithProgress(
                    id = chapter?.id.orEmpty(),
                    subjectId = chapter?.subId.orEmpty(),
                    chapterId = chapter?.id.orEmpty(),
                    title = chapter?.properties?.title ?: "",
                    subTitle = textFormatter.getScreenSubtitle(chapter, "practice"),
                    type = "continue",
                    progress = textFormatter.getChapterProgressPercent(chapter, "practice"),
                    isSuper = true
                ).apply {
                    onScreen = "screen_landing"
                    this.examName = examName
                    screen = "practice"
                    singleScreen = 1
                }
            }
            ?.toMutableList<Any>()
            ?: mutableListOf()
        // The trim runs after the new cards are built, so the old cards stay in the cache until
        // the replacement is ready.
        trimToCards()
        if (cards.isNotEmpty()) {
            landingItems.addAll(cards)
        } else {
            // An empty result still leaves one marker item, so the next trim finds a position for
            // cardEndIndex.
            landingItems.add(NoDataComponent())
        }

        // The live cached list is returned, not a copy, so a later build or trim changes what
        // earlier callers hold.
        return landingItems
    }

    /**
     * Projection sent with chapter requests, asking only for each chapter's _id, meta,
     * properties.title, subId and summary.
     */
    internal fun chaptersQuery(): String {
        val populateQuery = "{" +
                "\"chapters\":{" +
                "\"_id\":1," +
                "\"meta\":1," +
                "\"properties\":{" +
                "\"title\":1" +
                "}," +
                "\"subId\":1," +
                "\"summary\":1" +
                "}" +
                "}"
        return populateQuery
    }

    /**
     * Projection of the same form for subjects, asking only for _id, meta and properties.title.
     */
    internal fun subjectsQuery(): String {
        val populateQuery = "{" +
                "\"subjects\":{" +
                "\"_id\":1," +
                "\"meta\":1," +
                "\"properties\":{" +
                "\"title\":1" +
                "}" +
                "}" +
                "}"
        return populateQuery
    }

}
