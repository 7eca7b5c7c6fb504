/*
 * Builds the item lists for a subject-based landing screen, fetching recent chapters, subjects and
 * a subject's chapters through the API service on the IO dispatcher. It turns those responses into
 * headings, cards, a category row and an empty-state marker. getLandingPageData starts both of its
 * requests before awaiting either, then buildLandingPage rebuilds the shared items list and writes
 * the selected subject's id into the request. getChaptersBySubjectId stores the subject id, and
 * buildChapterItems swaps the previous chapter cards in items for new ones. Because that swap
 * appends to whatever items already holds, the landing build has to run first to lay down the
 * page.
 */
package app.evmevio

import android.content.res.Resources
import app.api.GalveVanApi
import app.galvevan.search.ChapterRepository
import com.dornerio.tbapp.models.galveVan.NoDataComponent
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItemHorizontal
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.withContext

class SuperPurchasedDrariRoRepo(res: Resources) : BaseRepository() {

    private val resources = res
    private val galveVanService: GalveVanApi = retrofit.create(GalveVanApi::class.java)
    private val chapterMapper = ChapterRepository(res)
    /**
     * Shared page state across calls: buildLandingPage clears and refills it, and
     * buildChapterItems replaces its card entries and then returns this same mutable list, not a
     * copy.
     */
    private val items = mutableListOf<Any?>()
    var selectedSubject: CategoryItem? = null
    /**
     * Written by getChaptersBySubjectId and read on the next landing build, so the category row
     * reopens on the subject that was last fetched.
     */
    var subjectId: String? = null
    /**
     * Holds -1 when items contains no chapter card or empty marker, as happens on the first
     * chapter fetch after buildLandingPage.
     */
    var firstNonCardIndex: Int = 0
        private set

    private fun addSubjectCategories(
        response: BaseResponse<SubjectsResponse>?,
        list: MutableList<Any?>,
        request: SuperRequestBundle
    ) {
        // The heading is added only when at least one subject exists; a null or empty response
        // adds nothing at all.
        if (!response?.data?.subjects.isNullOrEmpty()) {
            list.add(
                SyriLinScreenHeading(title = R.string.all_subjects_filter)
            )
        }

        val subjectCategoryLayout = CategoryItemHorizontal()

        val categories: MutableList<CategoryItem> = arrayListOf()
        // With subject ids [a, b, c], a subjectId of "b" gives 1, while a null or unmatched
        // subjectId makes indexOfFirst return -1, and takeIf turns that into 0.
        val selectedIndex = response?.data?.subjects
            ?.indexOfFirst { it.id == subjectId }?.takeIf { it >= 0 } ?: 0
        response?.data?.subjects?.forEachIndexed { index, subject ->
            categories.add(
                CategoryItem(
                    id = subject.id,
                    title = subject.properties?.title ?: "",
                    isSelected = index == selectedIndex
                )
            )
        }

        if (categories.isNotEmpty()) {
            // A saved subjectId that matches no category falls back to the first category, which
            // is also the one flagged selected, so the row and the request agree.
            selectedSubject = categories.getOrNull(selectedIndex)

            // This mutates the caller's request object, so any later call that reuses it carries
            // the selected subject's id.
            request.subjectId = selectedSubject?.id ?: ""
            subjectCategoryLayout.categories.addAll(categories)
            list.add(subjectCategoryLayout)
        }
    }

    // Remembers where the chapter cards start, then drops them so they can be replaced.
    private fun computeFirstNonCardIndex() {
        // This index must be read before removeAll below, because it points at where the old cards
        // sat.
        firstNonCardIndex = items.indexOfFirst {
            it is SimpleCardWithProgress || it is NoDataComponent
        }
        // Headings and the category row stay in place; only the chapter cards and the empty marker
        // are dropped.
        items.removeAll { it is SimpleCardWithProgress || it is NoDataComponent }
    }

    private fun buildChapterItems(
        response: BaseResponse<ContinueChapterResponse>?,
        examName: String = ""
    ): List<Any?> {
        val chapterList: MutableList<Any?> = arrayListOf()
        // This must run before new cards are added, or cards from the previously selected subject
        // would remain next to the new ones.
        computeFirstNonCardIndex()

        if (!response?.data?.chapters.isNullOrEmpty()) {
            // Each chapter becomes a card with a progress value; all cards share the same screen
            // tags and exam name.
            response?.data?.chapters?.forEach {
                chapterList.add(
                    SimpleCardWithProgress(
                        id = it.id,
                        subjectId = it.subId,
                        chapterId = it.id,
                        title =  it.properties?.title ?: "",
                        subTitle = chapterMapper.getScreenSubtitle(it, "drariRo"),
                        type = "continue",
                        progress = chapterMapper.getChapterProgressPercent(it, "drariRo"),
                        isSuper = true
                    ).also { item->
                        item.onScreen = "screen_landing"
                        item.examName = examName
                        item.screen = "drariRo"
                        item.singleScreen = 2
                    }
                )
            }
        }


        if (chapterList.isNotEmpty()) {
            items.addAll(chapterList)
        } else {
            // A null response or an empty chapter list shows a single empty marker in place of the
            // cards.
            items.add(NoDataComponent())
        }
        // The whole page list is returned, with the new cards at its end, rather than chapterList
        // alone.
        return items
    }

    fun addRecentChapters(
        response: BaseResponse<ContinueChapterResponse>?,
        list: MutableList<Any?>,
        examName: String = ""
    ) {
        if (!response?.data?.chapters.isNullOrEmpty()) {
            list.add(
                SyriLinScreenHeading(
                    title = R.string.recently_viewed_chapters
                )
            )
        }
        // The condition index <= 1 keeps at most the first two chapters, which matches the limit
        // of 2 in the landing request.
        response?.data?.chapters?.forEachIndexed { index, it ->
            if (index <= 1) {
                list.add(
                    SimpleCard(
                        id = it.id,
                        subjectId = it.subId,
                        chapterId = it.id,
                        title = it.properties?.title ?: "",
                        subTitle = chapterMapper.getScreenSubtitle(it, "drariRo"),
                        type = "continue",
                        isSuper = true
                    ).also { item ->
                        item.onScreen = "screen_landing"
                        item.examName = examName
                        item.screen = "drariRo"
                        item.singleScreen = 2
                    }
                )
            }
        }
    }

    suspend fun getChaptersBySubjectId(request: SuperRequestBundle): List<Any?> {
        subjectId = request.subjectId
        // Both the network call and the list building run on the IO dispatcher, so items is also
        // changed there.
        return withContext(ioDispatcher) {
            val chapters = safeAsync {
            galveVanService.getSubjectChapters(
                request.subjectId,
                request.groupId,
                "note",
                false,
                0,
                100,
                chaptersFields)
            }
            buildChapterItems(chapters.await())
        }
    }

    suspend fun getLandingPageData(request: SuperRequestBundle): List<Any?> {
        return withContext(ioDispatcher) {
            val recentChaptersResponse = safeAsync {
                galveVanService.getRecentUserChapters(
                    subjectId = request.subjectId,
                    groupId = request.groupId,
                    sectionType = "note",
                    projection = chaptersFields,
                    skip = 0,
                    limit = 2
                )
            }

            val subjectsResponse = safeAsync {
                galveVanService.getSubjects(
                    groupId = request.groupId,
                    type = "note",
                    projection = subjectFields
                )
            }

            // Either awaited result may be null; the builders treat null the same as an empty
            // response.
            buildLandingPage(request, recentChaptersResponse.await(), subjectsResponse.await())
        }
    }

    fun buildLandingPage(
        request: SuperRequestBundle,
        recentChaptersResponse: BaseResponse<ContinueChapterResponse>?,
        subjectsResponse: BaseResponse<SubjectsResponse>?
    ): List<Any?> {
        val list: MutableList<Any?> = arrayListOf()
        // Clearing first means content from a previous landing or chapter build can't survive the
        // rebuild.
        items.clear()

        // Order sets the layout: the recent-chapter heading and its cards come first, then the
        // subject heading and category row.
        addRecentChapters(recentChaptersResponse, list)
        addSubjectCategories(subjectsResponse, list, request)
        // items receives the same entries, but later chapter swaps change only items and leave the
        // returned list as it is.
        items.addAll(list)

        return list
    }

    /**
     * A JSON field-selection string passed with each chapter request, kept as a getter so it is
     * rebuilt on every access.
     */
    private val chaptersFields: String
        get() = "{\"chapters\":{\"_id\":1,\"meta\":1,\"properties\":{\"title\":1}," +
                "\"subId\":1,\"summary\":1}}"

    private val subjectFields: String
        get() = "{\"subjects\":{\"_id\":1,\"meta\":1,\"properties\":{\"title\":1}}}"
}
