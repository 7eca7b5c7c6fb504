/*
 * Loads saved videos and per-subject counts through SavedEntityApi and turns them into a flat list
 * of display rows: a subject grid, section titles, month headers and video items. Each public
 * suspend function runs its request on ioDispatcher inside async and awaits it before building
 * rows. buildVideoItems keeps paging state in the fields items, videos, videoIndex and
 * groupedDates. A call with skip 0 resets that state and later pages append to it, so one list's
 * page loads must arrive in order and must not interleave with another list's loads.
 */
package app.zalsatix.repo

import android.content.res.Resources

import app.api.SavedEntityApi

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SavedItemDateTitle
import com.dornerio.tbapp.models.savedItems.SavedItemSubTitle
import com.dornerio.tbapp.models.savedItems.SubjectGridItem
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonSubjectsResponse
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.EntityRepository
import com.dornerio.tbapp.resource_module.R

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CyroLiaRepo(private val resources: Resources) : BaseRepository() {
    internal val apiService: SavedEntityApi = getRetrofit().create(SavedEntityApi::class.java)
    private val savedItemMapper = EntityRepository()
    private val zalsaTixRepo = ZalsaTixRepo(resources)
    /**
     * Per grouping key, the month labels that already have a header row; a skip-0 call empties
     * only its own key's list.
     */
    var groupedDates: HashMap<String, MutableList<String>> = HashMap()
    /**
     * Rows accumulated across pages; buildVideoItems returns this same instance, so a list handed
     * out earlier grows when the next page is appended.
     */
    var items: MutableList<Any> = mutableListOf()
    /**
     * Running position across pages, counted for every returned entry including excluded ones, and
     * stored as each row's questionIndex.
     */
    var videoIndex = 0
        private set
    /**
     * Non-excluded raw entries with cleaned titles, in the order received since the last reset.
     */
    var videos: MutableList<Any> = mutableListOf()
    /**
     * Ids that produce no row; they still advance videoIndex.
     */
    val excludedIds = mutableListOf<String>()
    suspend fun getLandingPageData() =
        withContext(ioDispatcher) {
            // Both requests start before either is awaited, so the subject counts and the first
            // ten saved videos load concurrently.
            val subjectsDeferred = async {
                apiService.getCyroLiaSubjects()
            }

            val videoDataDeffered = async {
                apiService.getCyroLia("", 0, 10, "", excludeLessonsFilter())
            }
            return@withContext buildLandingPage(
                response = subjectsDeferred.await(),
                videoResponse = videoDataDeffered.await()
            )
        }

    suspend fun getVideoListData(
        category: String,
        dateRange: String,
        skip: Int,
        limit: Int,
        subject: String,
        chapterName: String
    ) = withContext(ioDispatcher) {
        // The continuation object is the async block, and its result is the response type
        // buildVideoItems takes; dateRange, not category, becomes the grouping key for month
        // headers.
        val videoListDeferred = async(
            block = CyroLiaListDataContinuation(this@CyroLiaRepo, dateRange, skip, limit, subject)
        )
        return@withContext buildVideoItems(data = videoListDeferred.await(), category = dateRange, skip = skip, chapterName = chapterName)
    }

    suspend fun getVideosBySearch(category: String, keyWord: String, offset: Int, limit: Int) = withContext(
        ioDispatcher
    ) {
        // skip is fixed at 0 when building, so each search resets the shared paging state even
        // when offset is not 0.
        val searchVideosDeffered = async(
            block = CyroLiaSearchContinuation(this@CyroLiaRepo, keyWord, offset, limit, category)
        )
        return@withContext buildVideoItems(data = searchVideosDeffered.await(), category = category, skip = 0, chapterName = "")
    }

    suspend fun removeSavedVideo(data: PostResponseQuestionBody) =
        withContext(ioDispatcher) {
            val removeLessonDeffered =
                async(block = SavedVideoRemoveContinuation(this@CyroLiaRepo, data))
            return@withContext removeLessonDeffered.await()
        }

    private fun buildLandingPage(
        response: SavedLessonSubjectsResponse,
        videoResponse: BaseResponse<SavedEntityData>
    ): List<Any> {
        val mainItemList = mutableListOf<Any>()
        val parent = SubjectGridParent()
        parent.subjectList = mutableListOf<SubjectGridItem>()
        // Null subjects or fields become empty strings, and the subtitle comes from
        // formatVideoCount, so a null or zero count gives an empty subtitle.
        response.data?.subjects?.forEach {
            parent.subjectList.add(SubjectGridItem(id = it?.id ?: "", title = it?.title ?: "", subTitle = formatVideoCount(it?.count), itemType = "Video", count = it?.count))
        }
        // The grid row is added only when at least one subject came back.
        if (!parent.subjectList.isNullOrEmpty()) {
            mainItemList.add(parent)
        }
        // Title and video rows are added only when saved videos exist; the empty grouping key
        // means no month headers, and skip 0 resets the paging state of any list loaded earlier.
        return if (videoResponse.data?.cyroLia?.isNotEmpty() == true) {
            mainItemList.add(DefaultPageTitle
                (resources.getString(R.string.recently_saved)))
            mainItemList.addAll(
                buildVideoItems(
                    videoResponse,
                    "",
                    0,
                    ""
                )
            )
            mainItemList
        } else {
            mainItemList
        }
    }

    private fun buildVideoItems(
        data: BaseResponse<SavedEntityData>,
        category: String,
        skip: Int,
        chapterName: String
    ): List<Any> {
        // First page: clears this key's recorded months and all accumulated rows, so headers
        // reappear and indexes restart at 1, while other keys keep their months.
        if (skip == 0) {
            if (groupedDates.containsKey(category)) groupedDates[category] = mutableListOf()
            items = mutableListOf()
            videos = mutableListOf()
            videoIndex = 0
        }
        // This pass rewrites each kept entry's title in place, so the row-building pass below also
        // sees the cleaned title.
        data.data?.cyroLia?.forEach {
            if (!excludedIds.contains(it.id)) {
                it.title?.let { title ->
                    it.title = cleanTitle(title)
                }
                videos.add(it)
            }
        }
        // Kept across items: an item without savedOn reuses the previous date
        var date: String = ""
        data.data?.cyroLia?.forEach {
            // Incremented before the exclusion check: if a first page has 10 entries and one is
            // excluded, the next page's first entry still gets questionIndex 11.
            videoIndex++
            if (!excludedIds.contains(it.id)) {
                it.savedOn?.let { savedOn ->
                    try {
                        date = AppUtils.formatWithPattern(
                            AppUtils.parseServerTime(savedOn),
                            "MMM yyyy"
                        )
                    } catch (e: Exception) {
                        // An unparsable savedOn gives an empty label, which is then grouped like
                        // any other month.
                        date = ""
                    }
                }
                // Headers are made only for a non-empty key, once per month label per key; an
                // entry whose month already has a header goes under whichever header was added
                // last.
                if (!groupedDates.containsKey(category) && !category.isNullOrEmpty()) {
                    groupedDates[category] = mutableListOf()
                    items.add(SavedItemDateTitle(date))
                    groupedDates[category] = groupedDates[category]!!.apply {
                        this.add(date)
                    }
                } else if (!category.isNullOrEmpty()) {
                    val dates = groupedDates[category]!!
                    if (!dates.contains(date)) {
                        items.add(SavedItemDateTitle(date))
                        dates.add(date)
                        groupedDates[category] = dates
                    }
                }
                val subTitle = SavedItemSubTitle(
                    type = "Video",
                    savedVideoListData = it,
                    parentDetails = it.parentDetails,
                    progress = it.progress
                )
                // Subject ids come from globalConcepts; when there are none, the grouping key
                // becomes the only subject id.
                val chapterIdList = mutableListOf<String>()
                it.globalConcepts?.forEach {
                    it.subject?.id?.let { it1 ->
                        chapterIdList.add(
                            it1
                        )
                    }
                }
                items.add(
                    (SavedItemData(
                        id = it.id ?: "",
                        parentId = it.parentDetails?.id ?: "",
                        title = AppUtils.stripTrailingBreaks(it.title),
                        subTitle = zalsaTixRepo.buildSubtitle(subTitle),
                        subjectIdsList = if (chapterIdList.size > 0) ArrayList(chapterIdList) else arrayListOf(
                            category
                        ),
                        subjectName = chapterName,
                        questionIndex = videoIndex,
                        itemType = "Video",
                        parentEntityType = it.parentDetails?.type ?: "",
                        lessonId = it.parentDetails?.lessonId ?: ""
                    ))
                )
            }
        }
        // Returns every row since the last skip-0 call, not just this page.
        return items
    }

    /**
     * Examples: null gives "", 0 or a negative count gives "", 1 gives "1 " plus video_title, and
     * 5 gives "5 " plus videos.
     */
    fun formatVideoCount(count: Int?): String {
        var countNumber = ""
        count?.let { count ->
            val lessonTitle =
                if (count <= 1) resources.getString(R.string.video_title) else resources.getString(
                    R.string.videos
                )
            val lessonCount = if (count > 0) "$count $lessonTitle" else ""
            countNumber = lessonCount
        }
        return countNumber
    }

    /**
     * Removes one trailing pipe-and-space pair when the title is longer than two characters:
     * "Algebra| " becomes "Algebra", "Algebra| | " loses only the last pair, and a bare "| " is
     * kept.
     */
    fun cleanTitle(source: String):String{
        var title = source
        if(title.length>2&&title.subSequence(title.length-2,title.length)=="| "){
            title = title.subSequence(0,title.length-2).toString()
        }
        return title
    }
    /**
     * Joins the ids with commas in order and drops the final comma: ["a","b"] gives "a,b", and an
     * empty list gives "".
     */
    fun joinIds(chapterIdList: MutableList<String>): String {
        var chapterId = ""
        if (!chapterIdList.isEmpty()) {
            val builder = StringBuilder()
            for (id in chapterIdList) {
                builder.append("$id,")
            }
            chapterId = builder.substring(0, builder.length - 1)
        }
        return chapterId
    }

    /**
     * Always returns an empty string, so the landing request passes an empty last argument.
     */
    private fun excludeLessonsFilter(): String {
        return ""
    }
}
