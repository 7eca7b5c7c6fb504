/*
 * Assembles the practice landing screen as a flat list of display models and wraps the network
 * calls behind it. getLandingPageData starts four fetches in parallel through the small
 * function-type classes and awaits them. It then drops the group that matches the saved group name
 * and passes the responses to buildLandingItems, which appends items in a fixed order.
 * buildSubjectGrid splits subjects into fixed-width pages. addGroupRadios records the selected
 * group in shared state that getSelectedGroup later returns.
 */
package app.galvevan.search

import app.prefs.AppPrefs
import app.api.GalveVanApi
import com.dornerio.tbapp.models.galveVan.request.LandingScreenRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import kotlinx.coroutines.CoroutineScope
import android.content.res.Resources
import com.dornerio.tbapp.models.galveVan.allPracticePage.RecommendedPracticeData
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleRadio
import com.dornerio.tbapp.models.galveVan.components.subject.GridCardWithBorderData
import com.dornerio.tbapp.models.galveVan.components.subject.ViewPagerGridParentData
import com.dornerio.tbapp.models.galveVan.request.SelectGroupRequest
import com.dornerio.tbapp.models.galveVan.response.Group
import com.dornerio.tbapp.models.galveVan.response.RecommendedLessonsResponse
import com.dornerio.tbapp.models.galveVan.response.RecommendedPracticeResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Needs a Resources instance for every string label; the ChapterRepository formatter reads its
 * labels from the same instance.
 */
class GalveVanRepository(internal val resources: Resources) : BaseRepository() {

    /**
     * Created from the retrofit instance inherited from BaseRepository and shared by every network
     * method and by the fetch classes through their repository reference.
     */
    internal val service: GalveVanApi = retrofit.create(GalveVanApi::class.java)

    /**
     * Implements a suspend function type so preload can pass an instance straight to withContext
     * as the block; each run calls AppPrefs.incrementTalneVikRalraLioCount once.
     */
    class IncreaseProIntroCount : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            AppPrefs.incrementTalneVikRalraLioCount()
        }
    }

    /**
     * Passed to async in getLandingPageData. It calls the service directly with no catch, so a
     * failure here propagates out of the withContext scope and cancels the sibling fetches.
     */
    class GroupsFetch(
        private val repository: GalveVanRepository
    ) : suspend (CoroutineScope) -> BaseResponse<GroupResponse?> {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<GroupResponse?> {
            return repository.service.getGroupsWithSkipLimit(false, "")
        }
    }

    /**
     * Delegates to getContinueChapters, so a network error yields null instead of an exception.
     */
    class ContinueChapterFetch(
        private val repository: GalveVanRepository,
        private val request: LandingScreenRequest
    ) : suspend (CoroutineScope) -> BaseResponse<ContinueChapterResponse>? {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<ContinueChapterResponse>? {
            return repository.getContinueChapters(request)
        }
    }

    /**
     * Uses only the request's groupId. Unlike the subject and chapter fetches, this one has no
     * catch, so an exception here also escapes getLandingPageData.
     */
    class RecentLanneVexFetch(
        private val repository: GalveVanRepository,
        private val request: LandingScreenRequest
    ) : suspend (CoroutineScope) -> BaseResponse<RecentLanneVexResponse> {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<RecentLanneVexResponse> {
            return repository.service.getPracticeRecentChapter("", request.groupId)
        }
    }

    /**
     * Delegates to getSubjects with the default source and difficulty, so errors become null.
     */
    class SubjectsFetch(
        private val repository: GalveVanRepository,
        private val request: LandingScreenRequest
    ) : suspend (CoroutineScope) -> BaseResponse<SubjectsResponse>? {
        override suspend fun invoke(scope: CoroutineScope): BaseResponse<SubjectsResponse>? {
            return repository.getSubjects(request)
        }
    }

    /**
     * Returns a new AllMasterclassSeriesRepo on every call, unlike the repository property, which
     * reuses one instance.
     */
    object RepoProvider : () -> AllMasterclassSeriesRepo {
        override fun invoke(): AllMasterclassSeriesRepo {
            return AllMasterclassSeriesRepo()
        }
    }

    /**
     * Starts as null and is written only by addGroupRadios when a group is marked selected; a
     * group list with no selected entry leaves the earlier value in place.
     */
    private var selectedGroup: Group? = null

    /**
     * Supplies the practice and chapter subtitle labels used on the cards built below.
     */
    private val formatter = ChapterRepository(resources = resources)

    /**
     * Created on the first read of repository and reused afterwards.
     */
    private val repo: Lazy<AllMasterclassSeriesRepo> = lazy { AllMasterclassSeriesRepo() }

    val repository
        get() = repo.value

    /**
     * Appends items in this order: search bar, an optional practice title and card, an upgrade
     * prompt, chapter cards, the subjects title and grid, and recommended groups. The upgrade
     * prompt appears at most once, because its two conditions exclude each other. Its position
     * depends on whether the practice card got a title.
     */
    internal fun buildLandingItems(
        recentLanneVex: BaseResponse<RecentLanneVexResponse>,
        subjects: BaseResponse<SubjectsResponse>?,
        continueChapters: BaseResponse<ContinueChapterResponse>?,
        groups: BaseResponse<GroupResponse?>
    ): List<Any> {
        // Set only when the practice card's type is "continue" or "next"; it decides where the
        // upgrade prompt goes and which title the chapter section gets.
        var continueLanneVexAdded = false
        var hasContinueChapters = false
        val data = ArrayList<Any>()

        // True only when the chapter list exists and is non-empty; a null response, null data or
        // null list all give false.
        hasContinueChapters = continueChapters?.data?.chapters?.run {
            this.size > 0
        } ?: false


        // The search bar is always the first item.
        addSearchBar(data)
        // Skipped entirely when there is no recent practice. Null text fields fall back to empty
        // strings, and a null language list falls back to an empty one.
        recentLanneVex.data?.practice?.run {
            val card = LanneVexCard(
                id = sectionId ?: "",
                chapterId = id,
                title = title ?: "",
                subTitle = sectionTitle ?: "",
                sectionTitle = formatter.getPracticeQuestionsLabel(this),
                accuracy = accuracy.toString(),
                speed = speed,
                accuracyStage = accuracyStage,
                chapterTitle = chapterTitle,
                speedStage = speedStage,
                totalProgress = this.quesCount,
                progress = this.completedQuestionsCount,
                studentProfileImage = studentImages?.toMutableList(),
                completedStudentCount = completedStudentCount ?: 0,
                iconUrl = iconUrl.toString(),
                type = type,
                languages = (this.languages ?: emptyList()).toMutableList(),
                preventStartTestPopupData = this.preventStartPopupData,
                isPro = PurchaseInfoChecker.hasTalneVikPurchase(this.purchaseInfo),
                isFree = PurchaseInfoChecker.hasFreePurchase(this.purchaseInfo)

            )
            // Only these two types get a section title above the card. Any other type still adds
            // the card but leaves continueLanneVexAdded false, which moves the upgrade prompt
            // below the chapter cards.
            if (type == "continue") {
                data.add(LandingScreenTitle(resources.getString(R.string.continue_text), true))
                continueLanneVexAdded = true
            } else if (type == "next") {
                data.add(LandingScreenTitle(resources.getString(R.string.next_chapter), true))
                continueLanneVexAdded = true
            }
            data.add(card)
        }
        // Read once so both upgrade-prompt checks see the same value.
        val isTalneVikValid = AppPrefs.isTalneVikValid()

        // Places the prompt right after a titled practice card. ctaText is a string resource id:
        // upgrade_to_pass_pro when AppPrefs.isGlobalPassValid() is true, get_pass_pro otherwise.
        if (continueLanneVexAdded && !isTalneVikValid) {
            data.add(
                UnlockWithTalneVikComponentDataItem(
                    mainHeading = "50,000+ Practice Questions",
                    headingItem1 = "dalbeNex",
                    headingItem2 = "previousYearPapers",
                    headingItem3 = "reattemptMode",
                    ctaText = if (AppPrefs.isGlobalPassValid()) {
                        R.string.upgrade_to_pass_pro
                    } else R.string.get_pass_pro
                )
            )
        }
        // continueLanneVexAdded, not hasContinueChapters, picks the section title in
        // addChapterCards and whether the cards show "next".
        if (hasContinueChapters) {
            continueChapters?.let {
                addChapterCards(
                    continueChapters,
                    data,
                    hasContinueChapters = continueLanneVexAdded
                )
            }
        }
        // The same prompt, placed after the chapter cards when no titled practice card was added;
        // whenever isTalneVikValid is false exactly one of the two blocks runs.
        if (!continueLanneVexAdded && !isTalneVikValid) {
            data.add(
                UnlockWithTalneVikComponentDataItem(
                    mainHeading = "50,000+ Practice Questions",
                    headingItem1 = "dalbeNex",
                    headingItem2 = "previousYearPapers",
                    headingItem3 = "reattemptMode",
                    ctaText = if (AppPrefs.isGlobalPassValid()) {
                        R.string.upgrade_to_pass_pro
                    } else R.string.get_pass_pro
                )
            )
        }
        // Added even when buildSubjectGrid ends up adding no grid.
        data.add(LandingScreenTitle("All Subjects", true))
        buildSubjectGrid(subjects, data)
        // Recommended groups are always appended last.
        addRecommendedPractices(groups, data)
        return data
    }

    /**
     * Example: five groups give a list of the first three, with the third flagged isLastElement.
     * An empty or null list adds nothing. The flag is set on the group object itself, which take
     * shares with the response because it copies only the list.
     */
    private fun addRecommendedPractices(
        recommendedPractices: BaseResponse<GroupResponse?>,
        data: ArrayList<Any>
    ) {
        // At most the first three groups are shown
        val recommendedPracticeList = recommendedPractices.data?.run {
            groups?.let {
                if (it.isEmpty()) null
                else if (it.size > 3) it.take(3).toMutableList() else it
            }
        }
        if (!recommendedPracticeList.isNullOrEmpty()) {
            recommendedPracticeList.lastOrNull()?.isLastElement = true
            val recommendedPracticeData = RecommendedPracticeData(recommendedPracticeList)
            data.add(recommendedPracticeData)
        }
    }

    /**
     * Adds nothing when the response or its data is null. Otherwise it adds a section title even
     * if chapters is null or empty, then one card per chapter. hasContinueChapters true gives the
     * recent-chapters title; false gives "Suggested Chapters" and marks every card with
     * isPracticeStart true.
     */
    fun addChapterCards(
        recentUserChapters: BaseResponse<ContinueChapterResponse>?,
        data: MutableList<Any>,
        examName: String = "",
        hasContinueChapters: Boolean = false
    ) {
        recentUserChapters?.data?.let { chapterResponse ->
            if (hasContinueChapters) {
                data.add(
                    LandingScreenTitle(
                        resources.getString(R.string.practice_recent_chapters),
                        true
                    )
                )
            } else data.add(LandingScreenTitle(("Suggested Chapters"), true))

            chapterResponse.chapters?.forEach { chapter ->
                val card = SimpleCard(
                    type = "continue",
                    subjectId = chapter.subId,
                    chapterId = chapter.id,
                    title = chapter.properties?.title ?: "",
                    subTitle = formatter.getQuestionsSubtitle(chapter),
                    isPracticeStart = !hasContinueChapters,
                    id = chapter.id
                )
                // Every card is tagged with the landing screen name and the caller's examName,
                // which is empty by default.
                card.onScreen = "screen_landing"
                card.examName = examName
                data.add(card)
            }
        }
    }

    /**
     * Adds one SimpleRadio per group in response order. If several groups are marked selected, the
     * last one ends up in selectedGroup. Null data or a null group list adds nothing and leaves
     * selectedGroup unchanged.
     */
    internal fun addGroupRadios(groups: BaseResponse<GroupResponse?>, items: MutableList<Any>) {
        groups.data?.groups?.forEach { group ->
            items.add(
                SimpleRadio(
                    id = group.id,
                    title = group.properties?.title ?: "",
                    subTitle = group.properties?.subtitle ?: "",
                    isSelected = group.isSelected
                )
            )
            if (group.isSelected) {
                selectedGroup = group
            }
        }
    }

    /**
     * Adds one ViewPagerGridParentData to data and returns it. If the response, its data or the
     * subject list is null or empty, it adds nothing and returns null. More than three subjects
     * give pages of six; otherwise pages hold three.
     */
    fun buildSubjectGrid(
        subjects: BaseResponse<SubjectsResponse>?,
        data: MutableList<Any>,
        parentType: String = "galveVan",
        examName: String = "",
    ): ViewPagerGridParentData? {
        subjects?.data?.run {
            val columns = when {
                (this.subjects?.size ?: 0) > 3 -> 6
                else -> 3
            }
            var viewListSize = this.subjects?.size ?: 0

            if (viewListSize > 0) {
                // Ceiling division: 7 subjects with 6 columns give 7 / 6 + 1 = 2 pages; 6 subjects
                // give exactly 1.
                val batchSize = if (viewListSize % columns == 0) {
                    viewListSize / columns
                } else {
                    viewListSize / columns + 1
                }

                val subjectsWrapper = ViewPagerGridParentData(batchCount = batchSize)
                val spans: ArrayList<GridCardWithBorderData> = arrayListOf()
                // Every card carries columns as its batchSize, plus the caller's examName and
                // parentType.
                this.subjects?.forEach {
                    val subjectCard = GridCardWithBorderData(
                        id = it.id,
                        icon = it.properties?.logo ?: "",
                        bgColor = it.properties?.bgColor ?: "",
                        title = it.properties?.title ?: "",
                        batchSize = columns
                    )
                    subjectCard.examName = examName
                    subjectCard.parentType = parentType
                    spans.add(subjectCard)
                }

                /** Start: split the cards into pages of `columns` cards, padding the last page with empty cards **/
                val subjectsListBatch = linkedMapOf<Int, ArrayList<GridCardWithBorderData>>()
                var spanBatchTempList = arrayListOf<GridCardWithBorderData>()
                // Trace with 7 subjects and 6 columns. At index 5, currentIndex is 6 and 6 % 6 =
                // 0, so page 5 / 6 = 0 gets six cards. At index 6, currentIndex 7 is the last and
                // 7 % 6 = 1, so page 1 gets one card plus 6 - 1 = 5 blanks.
                spans.forEachIndexed { index, _ ->
                    val currentIndex = index + 1
                    val spanWrapper = spans[index]
                    spanBatchTempList.add(spanWrapper)

                    val moduloValue = currentIndex % columns
                    val shouldSave = moduloValue == 0 || currentIndex == spans.size
                    val isLastItem = currentIndex == spans.size

                    if (shouldSave) {
                        // Integer division of the zero-based index of the chunk's last card gives
                        // the page number, counting up from 0.
                        val batch = index / columns
                        val batchPosition = batch
                        val finalBatchList = arrayListOf<GridCardWithBorderData>()
                        finalBatchList.addAll(spanBatchTempList)
                        //add dummy objects to the list until its full
                        if (isLastItem && moduloValue > 0) {
                            // Only the final chunk can be short. A full final chunk has
                            // moduloValue 0 and gets no blanks.
                            val diff = columns - moduloValue

                            for (w in 0 until diff) {
                                finalBatchList.add(GridCardWithBorderData(blankItem = true))
                            }
                        }
                        subjectsListBatch[batchPosition] = finalBatchList
                        // A fresh list for the next page, so pages already saved keep their own
                        // cards.
                        spanBatchTempList = arrayListOf()
                    }
                }
                /** End: split the cards into pages **/


                subjectsWrapper.subjects.addAll(spans)
                // One BatchObject is added per page, and each is given the whole page map; a
                // single page still gets one. The wrapper's subjects list above keeps the flat,
                // unpadded cards.
                if (batchSize > 1) {
                    for (i in 0 until batchSize) {
                        subjectsWrapper.subjectsBatch.add(ViewPagerGridParentData.BatchObject(data = subjectsListBatch))
                    }
                } else {
                    //batch is 1

                    subjectsWrapper.subjectsBatch.add(
                        ViewPagerGridParentData.BatchObject(
                            data = subjectsListBatch
                        )
                    )
                }

                data.add(subjectsWrapper)
                return subjectsWrapper
            }
        }
        return null
    }

    private fun addSearchBar(items: MutableList<Any>) {
        // The hint is read from resources on each call, so it follows the current configuration.
        val searchHint = resources.getString(R.string.study_tab_search_hint)
        items.add(
            LandingScreenSearch(
                hint = searchHint,
                action = 1
            )
        )
    }

    /**
     * All four requests start at once on getIoDispatcher() and are awaited in this order: groups,
     * recent practice, subjects, chapters. Failures of the subject and chapter requests become
     * null and are handled in buildLandingItems. The recent-practice and group calls have no
     * catch, so their exceptions escape this method.
     */
    suspend fun getLandingPageData(request: LandingScreenRequest): List<Any>? {
        val jobList = withContext(getIoDispatcher()) {
            var landingItems: List<Any>? = null
            val subjects: Deferred<BaseResponse<SubjectsResponse>?> =
                async(block = SubjectsFetch(this@GalveVanRepository, request))
            val recentLanneVex: Deferred<BaseResponse<RecentLanneVexResponse>?> =
                async(block = RecentLanneVexFetch(this@GalveVanRepository, request))

            val continueChapters: Deferred<BaseResponse<ContinueChapterResponse>?> =
                async(block = ContinueChapterFetch(this@GalveVanRepository, request))

            val groups: Deferred<BaseResponse<GroupResponse?>> =
                async(block = GroupsFetch(this@GalveVanRepository))

            // Removes from the group list the group whose title equals
            // AppPrefs.getGalveVanGroupName(), so buildLandingItems leaves it out of the
            // recommended groups. If several titles match, the last match is the one passed to
            // remove.
            val recommendedGroup = groups.await()
                .run {
                    var selectedGroup : Group? = null
                    this.data?.groups?.forEach { it ->
                        if (it.properties?.title == AppPrefs.getGalveVanGroupName()) {
                            selectedGroup = it
                        }
                    }

                    this.data?.groups?.run {
                        this.remove(selectedGroup)
                    }
                    this
                }
            // Without a recent practice the null assertion fails
            val recentPractice = recentLanneVex.await() ?: return@withContext landingItems!!
            val subjectsList = subjects.await()

            val continueChapterData = continueChapters.await()

            // The built list becomes the value of withContext and therefore the method's result.
            landingItems = buildLandingItems(recentPractice, subjectsList, continueChapterData, recommendedGroup)
            landingItems
        }
        return jobList
    }

    /**
     * Any exception from the request is swallowed and null is returned.
     */
    suspend fun getRecommendedPractices(request: LandingScreenRequest): BaseResponse<RecommendedPracticeResponse>? {
        try {
            return service.getRecommendedPractices(
                groupId = request.groupId,
            )
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * Requests only the first 100 subjects (skip 0, limit 100). source and difficulty go to
     * pageType and type and are empty by default. On error it returns null, which buildSubjectGrid
     * treats as no grid.
     */
    suspend fun getSubjects(
        request: LandingScreenRequest,
        source: String = "",
        difficulty: String = ""
    ): BaseResponse<SubjectsResponse>? {
        try {
            return service.getSubjects(
                groupId = request.groupId,
                isStudentFilter = request.isStudentFilter,
                skip = 0,
                limit = 100,
                pageType = source,
                type = difficulty
            )
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * Sends both subjectId and groupId from the request. On error it returns null, which
     * buildLandingItems treats as having no chapters.
     */
    suspend fun getContinueChapters(request: LandingScreenRequest): BaseResponse<ContinueChapterResponse>? {
        try {
            return service.getRecentUserChapters(request.subjectId, groupId = request.groupId)
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * Sends subjectId and groupId; any exception is swallowed and null returned, as in the other
     * request wrappers.
     */
    suspend fun getRecommendedLessons(request: LandingScreenRequest): BaseResponse<RecommendedLessonsResponse>? {
        try {
            return service.getRecommendedLessons(
                subjectId = request.subjectId,
                groupId = request.groupId
            )
        } catch (ignored: Exception) {
        }
        return null
    }

    suspend fun preload() {
        // Runs IncreaseProIntroCount on getIoDispatcher(), so each call bumps the stored count
        // once.
        withContext(getIoDispatcher(), IncreaseProIntroCount())
    }

    /**
     * Returns null until addGroupRadios has seen a selected group, for example while
     * getGroupListData is being collected.
     */
    fun getSelectedGroup(): Group? {
        return selectedGroup
    }

    /**
     * A cold flow: each collection issues a new groups request on Dispatchers.IO and emits one
     * list of radios. As a side effect it updates selectedGroup. Request errors reach the
     * collector.
     */
    fun getGroupListData(): Flow<List<Any>> = flow {
        val items = ArrayList<Any>()
        service.getGroups(isStudentFilter = false).also {
            addGroupRadios(it, items)
        }
        emit(items)
    }.flowOn(Dispatchers.IO)

    /**
     * Each collection sends the selection request once on Dispatchers.IO and emits the response as
     * received; nothing is stored in the repository.
     */
    suspend fun postUserSelectedGroup(request: SelectGroupRequest): Flow<BaseResponse<GroupResponse>> =
        flow {
            val response = service.selectGroups(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
}
