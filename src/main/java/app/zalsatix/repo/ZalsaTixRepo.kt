/*
 * Turns saved-entity API responses into display rows for a saved-items screen: subject grid cards,
 * section titles, month headers and per-item rows with composed subtitles. The suspend entry
 * points run loader blocks on ioDispatcher through async and pass the awaited responses to the
 * builders. buildLessonItems keeps paging state in the mutable fields (seenDates, items, lessons,
 * lessonCount), so a call with page 0 must come before later pages for the same key. The to*Item
 * mappers convert single entries of each saved type and reuse buildSubtitle and the current
 * lessonCount.
 */
package app.zalsatix.repo

import android.content.res.Resources
import android.text.TextUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SavedItemDateTitle
import com.dornerio.tbapp.models.savedItems.SavedItemSubTitle
import com.dornerio.tbapp.models.savedItems.SubjectGridItem
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedArticleListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonSubjectsResponse
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedNotesListData
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import com.dornerio.tbapp.models.vault.savedNotes.StudentNoteForUserLibrary
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.EntityRepository
import com.dornerio.tbapp.resource_module.R
import app.api.SavedEntityApi
import constants.Constants
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class ZalsaTixRepo(private val resources:Resources):BaseRepository() {

    /**
     * Retrofit service built once per repository from BaseRepository's getRetrofit(); internal so
     * the loader blocks given this repository can reach it.
     */
    internal val api: SavedEntityApi = getRetrofit().create(SavedEntityApi::class.java)
    private val helper: EntityRepository = EntityRepository()
    /**
     * Maps a list key (category or search query) to the month titles already shown as headers for
     * it, so a month gets one header across pages.
     */
    var seenDates = HashMap<String, MutableList<String>>()
    /**
     * Rows built so far for the current list; buildLessonItems appends to it and returns this same
     * list, so pages build up until a page-0 call replaces it.
     */
    var items: MutableList<Any> = ArrayList()
    /**
     * Raw lesson entries not in excludedIds, gathered alongside items and reset at page 0.
     */
    var lessons: MutableList<Any> = ArrayList()
    /**
     * Counts every entry buildLessonItems processes since the last reset, excluded ones included;
     * it becomes each row's questionIndex and the mappers reuse its current value.
     */
    var lessonCount = 0
        private set
    /**
     * Entries whose id is listed here are left out of lessons and produce no rows or headers,
     * though they still advance lessonCount.
     */
    val excludedIds = mutableListOf<String>()

    /**
     * Both loaders are started before either is awaited, so the subject request and the
     * recent-items request run at the same time.
     */
    suspend fun getLandingPageData() = withContext(ioDispatcher) {
        val categories = async(block = SubjectsLoader(this@ZalsaTixRepo))
        val recentlySaved = async(block = RecentQuestionsLoader(this@ZalsaTixRepo))

        buildLandingItems(categories.await(),recentlySaved.await())

    }


    /**
     * Result order is fixed: the subject grid, if any, then the recently-saved title followed by
     * the lesson rows, each part skipped when its data is empty.
     */
    internal fun buildLandingItems(categories: SavedLessonSubjectsResponse, recentlySaved: BaseResponse<SavedEntityData>): MutableList<Any> {
        val dataItems = mutableListOf<Any>()

        val subjectsGridParent = SubjectGridParent()
        subjectsGridParent.subjectList = arrayListOf()

        // Null subjects are dropped; a missing id or title becomes "", and the count goes through
        // formatLessonCount for display while the raw count is kept.
        categories.data?.subjects?.filterNotNull()?.forEach { it ->
            subjectsGridParent.subjectList.add(
                SubjectGridItem(
                    it.id ?: "",
                    it.title ?: "",
                    formatLessonCount(it.count),
                    "Lesson",
                    it.count
                )
            )
        }
        if (subjectsGridParent.subjectList.isNotEmpty()) {
            dataItems.add(subjectsGridParent)
        }

        // Passes page 0 and an empty key, which resets the paging fields and adds no month
        // headers.
        recentlySaved.data?.zalsaTix?.takeIf { it.isNotEmpty() }?.let {
            dataItems.add(
                DefaultPageTitle(
                    resources.getString(
                        R.string.recently_saved)
                )
            )
            dataItems.addAll(buildLessonItems(recentlySaved,"",0,""))
        }
        return dataItems
    }

    /**
     * Returns "" for null, zero or negative counts; otherwise the number followed by one resource
     * for counts of 1 and another for larger counts, e.g. 1 uses space_lesson and 3 uses
     * space_lessons.
     */
    fun formatLessonCount(count: Int?): String {
        if (count != null) {
            val countToDisplay = count
            val space = if (countToDisplay <= 1) {
                resources.getString(R.string.space_lesson)
            } else {
                resources.getString(R.string.space_lessons)
            }
            if (countToDisplay > 0)
                return "$countToDisplay$space"
        }
        return ""
    }

    /**
     * Removes one trailing "| " only when the string is longer than two characters, e.g. "Algebra|
     * " becomes "Algebra" while "| " alone is kept.
     */
    fun stripTrailingSeparator(source: String): String {
        var tempSource = source
        if (tempSource.length > 2 && tempSource.substring(tempSource.length - 2) == "| ") {
            tempSource = tempSource.substring(0, tempSource.length - 2)
        }
        return tempSource
    }

    /**
     * Picks the subtitle by the type tag; any tag other than the four handled ones, or a
     * studentNotes entry with no class name and an unmatched parent type, yields "".
     */
    fun buildSubtitle(savedItemSubTitle: SavedItemSubTitle): String {
        var subtitle = emptyString()
        when (savedItemSubTitle.type) {
            "Lesson" -> {
                val inActivity =
                    savedItemSubTitle.parentDetails?.title ?: ""
                val progressDone = savedItemSubTitle.progress?.totalModules ?: 0

                // E.g. totalModules 5 with parent title "Algebra" gives "5" plus the
                // space_activities text, then " | Algebra"; a missing parent title leaves nothing
                // after the bar.
                subtitle = "${progressDone}${resources.getString(R.string.space_activities)} | $inActivity"
            }
            "Video" -> {
                val duration = savedItemSubTitle.savedVideoListData?.duration ?: 0L

                val time =
                    if (duration == 0L) "" else DateUtils2.nanosToMinutes(duration).toString() + " Mins"

                val inLesson = savedItemSubTitle.parentDetails?.title ?: emptyString()

                // A zero duration gives an empty time, so the result is the time alone, the parent
                // title alone, both joined by " | ", or "" when both are missing.
                subtitle = if (inLesson.isEmpty()) {
                    time
                } else if (time.isEmpty()) {
                    inLesson
                } else {
                    "$time | $inLesson"
                }
            }
            "savedQuestion" -> {
                subtitle = savedItemSubTitle.savedQuestionListData?.title ?: ""
                // Trailing-separator stripping here goes through helper, not this class's own
                // stripTrailingSeparator.
                subtitle = helper.stripTrailingSeparator(subtitle)
            }
            "studentNotes" -> {
                val category = savedItemSubTitle.studentNote?.className

                if (category.isNullOrEmpty()) {
                    val type = savedItemSubTitle.studentNote?.parentType

                    if (type == "galveVan") {
                        subtitle = "Study Section Videos"
                    } else if (type == "masterClassSeries") {
                        subtitle = "Master Class Series Videos"
                    }
                } else {
                    subtitle = category
                }

            }

        }
        return subtitle
    }


    /**
     * When page is 0, an existing month list for key is emptied and items, lessons and lessonCount
     * are reset before this page is appended; other page values keep building on the previous
     * state.
     */
    internal fun buildLessonItems(response: BaseResponse<SavedEntityData>, key: String, page:Int, subjectName:String): List<Any> {

        if (page == 0) {
            if (seenDates.containsKey(key)) {
                seenDates[key] = ArrayList()
            }
            items = ArrayList()
            lessons = ArrayList()
            lessonCount = 0
        }
        response.data?.zalsaTix?.forEach {
            if(!excludedIds.contains(it.id))
            {
                it.title?.let { it1 -> it.title = stripTrailingSeparator(it1) }
                lessons.add(it)
            }
        }

        // The last parsed date carries over to lessons without a saved date
        var dateTitle = ""
        response.data?.zalsaTix?.forEach {
            lessonCount++

            if(!excludedIds.contains(it.id))
            {
                // Only a present savedOn changes dateTitle; a value that fails to parse or format
                // sets it to "", so an empty month title can become a header.
                it.savedOn?.let{ it1 ->
                    try {
                        dateTitle = AppUtils.formatWithPattern(AppUtils.parseServerTime(it1), "MMM yyyy")
                    } catch (e: Exception) {
                        dateTitle = ""
                    }
                }

                // With an empty key no headers are ever added; otherwise the first entry for a new
                // key, or the first entry in a month not yet recorded for the key, adds a
                // SavedItemDateTitle before its row.
                if (!seenDates.containsKey(key) && key.isNotEmpty()) {
                    seenDates[key] = ArrayList()
                    val dateTitle1 =
                        SavedItemDateTitle(dateTitle)
                    items.add(dateTitle1)
                    seenDates[key]?.add(dateTitle)
                } else if (key.isNotEmpty() && seenDates[key]?.contains(dateTitle) == false) {
                    val dateTitle1 =
                        SavedItemDateTitle(dateTitle)
                    items.add(dateTitle1)
                    seenDates[key]?.add(dateTitle)
                }

                val savedItemSubTitle = SavedItemSubTitle(
                    "Lesson",
                    savedLessonListData = it,
                    parentDetails = it.parentDetails,
                    progress = it.progress
                )
                val subjectIds = arrayListOf<String>()

                // Collects the subject id of each global concept; when none are found the row
                // falls back to a list holding only key.
                it.globalConcepts?.forEach {
                    it.subject?.id?.let { it1 -> subjectIds.add(it1) }
                }

                val savedItemData = SavedItemData(
                    it.id?:"",
                    it.parentDetails?.id?:"",
                    AppUtils.stripTrailingBreaks(it.title),
                    this@ZalsaTixRepo.buildSubtitle(savedItemSubTitle),
                    if (subjectIds.size > 0) subjectIds
                    else arrayListOf(key),
                    subjectName,
                    lessonCount,
                    "Lesson",
                    parentEntityType = it.parentDetails?.type?:"",
                )
                this@ZalsaTixRepo.items.add(savedItemData)
            }
        }
        return items
    }

    /**
     * Always passes page 0 with the query as key, so each search replaces the previous rows and
     * groups results by month under that query.
     */
    suspend fun getLessonsBySearch(query: String, category: String, skip: Int, limit: Int) = withContext(ioDispatcher){
        val result = async(block = SearchLessonsLoader(this@ZalsaTixRepo, category, skip, limit, query))
        buildLessonItems(result.await(), query, 0,"")
    }

    suspend fun getLessonListData(category: String, key: String, skip: Int, limit: Int, sort: String, subjectName:String) = withContext(ioDispatcher) {

        val result = async(block = LessonListLoader(this@ZalsaTixRepo, key, skip, limit, sort))
        // skip is used as the page argument, so only a request starting at offset 0 resets the
        // accumulated rows.
        buildLessonItems(result.await(), key, skip, subjectName)
    }

    /**
     * Builds a single lesson row like buildLessonItems does, but with no month header and no
     * fallback subject id, so the id list stays empty when no concept has a subject; lessonCount
     * is read, not advanced.
     */
    fun toLessonItem(data: SavedLessonListData?,subjectName: String = ""): SavedItemData?{
        if(data == null) return null
        val progress = data.progress
        val parentDetails = data.parentDetails
        val savedItemSubTitle = SavedItemSubTitle(
            "Lesson",
            savedLessonListData = data,
            parentDetails = parentDetails,
            progress = progress
        )
        val subjectIds = arrayListOf<String>()

        data.globalConcepts?.forEach {
            it.subject?.id?.let { it1 -> subjectIds.add(it1) }
        }

        val savedItemData = SavedItemData(
            data.id?:"",
            data.parentDetails?.id?:"",
            AppUtils.stripTrailingBreaks(data.title),
            this@ZalsaTixRepo.buildSubtitle(savedItemSubTitle),
            subjectIds,
            subjectName,
            lessonCount,
            "Lesson",
            parentEntityType = data.parentDetails?.type?:"",
        )
        return savedItemData
    }

    /**
     * The display text is the question value with trailing breaks removed, the title goes through
     * helper's separator stripping, and questionIndex is always 0.
     */
    fun toQuestionItem(data: SavedQuestionListData?, subjectName: String = ""): SavedSubjectQuestionData?{
        if(data == null) return null

        val savedItemSubTitle = SavedItemSubTitle(
            "savedQuestion",
            savedQuestionListData = data
        )
        val subjectIds = arrayListOf<String>()

        data.globalConcepts?.forEach {
            it.subject?.id?.let { it1 -> subjectIds.add(it1) }
        }

        return SavedSubjectQuestionData(
            AppUtils.stripTrailingBreaks(data.data?.value?:""),
            helper.stripTrailingSeparator(data.title?:""),
            data.qid?:"",
            subjectIds,
            subjectName,
            questionIndex = 0,
            savedQuestionListData = data
        )
    }

    /**
     * Note rows carry no subject ids; the subtitle comes from the note's class name or its parent
     * type as handled in buildSubtitle.
     */
    fun toNoteItem(data: StudentNoteForUserLibrary?,subjectName: String = ""): SavedItemData?{
        if(data == null) return null

        val savedItemSubTitle = SavedItemSubTitle(
            "studentNotes",
            studentNote = data
        )
        val savedItemData = SavedItemData(
            data.entityId?:"",
            data.parentId?:"",
            data.entityName?:"",
            this@ZalsaTixRepo.buildSubtitle(savedItemSubTitle),
            arrayListOf(),
            subjectName,
            lessonCount,
            "studentNotes",
            parentEntityType = data.parentType,
            lessonId = data.lessonId
        )
        return savedItemData
    }

    /**
     * No subtitle is passed here, so the row relies on SavedItemData's default for it, and the
     * item type is "Notes".
     */
    fun toNotesItem(data: SavedNotesListData?,subjectName: String = ""):SavedItemData?{
        if(data == null) return null

        val subjectIds = arrayListOf<String>()

        data.globalConcepts?.forEach {
            it.subject?.id?.let { it1 -> subjectIds.add(it1) }
        }
        val savedItemData = SavedItemData(
            data.id?:"",
            data.parentDetails?.id?:"",
            AppUtils.stripTrailingBreaks(data.title),
            subjectIdsList = subjectIds,
            subjectName = subjectName,
            questionIndex = lessonCount,
            itemType = "Notes",
            parentEntityType = data.parentDetails?.type?:"",
        )
        return savedItemData
    }
    fun toArticleItem(data: SavedArticleListData?,subjectName: String = "") : SavedItemData? {
        if(data == null) return null

        var categoryName = ""
        var categoryId = ""

        // Only the first category is used: its ttId is looked up in BLOG_CATEGORYNAME_TTID_MAP,
        // and if that gives no name the category's own name is used.
        data.terms?.categories?.let {
            if (it.isNotEmpty()) {
                categoryId = it.get(0).ttId ?: ""
                categoryName = Constants.BLOG_CATEGORYNAME_TTID_MAP[categoryId] ?: ""
                if (TextUtils.isEmpty(categoryName)) {
                    categoryName = it.get(0).name ?: ""
                }
            }
        }
        val wordCount = data.wordCount

        var wordMins = ""

        // Reading time in minutes, assuming 200 words per minute
        wordCount?.toFloatOrNull()?.let {
            // E.g. a wordCount of "450" gives 2.25, rounded to 2; "500" gives 2.5, rounded to 3; a
            // non-numeric count leaves wordMins empty.
            val count = (it / 200)
            val percentage =
                count.roundToInt()
            wordMins = percentage.toString()
        }

        // With no reading time the subtitle is the category name alone, else minutes, the mins
        // resource, " | " and the category name.
        val subtitle =
            if (wordMins.isEmpty()) categoryName else wordMins + " "+
                    resources.getString(R.string.mins) + " | " + categoryName

        // The same first-category ttId is stored as both categoryId and ttId.
        return SavedItemData(
            id = data.id ?: "",
            title = AppUtils.stripTrailingBreaks(data.title),
            subTitle = subtitle,
            itemType = "4",
            parentEntityType = data.entityType ?: "",
            isArticle = true,
            content = data.content ?: "",
            wordCount = data.wordCount ?: "",
            date = data.date ?: "",
            slug = data.slug ?: "",
            categoryName = categoryName,
            categoryId = categoryId,
            ttId = categoryId
        )
    }

    fun toVideoItem(data: SavedEntityListData?,subjectName: String = ""): SavedItemData?{
        if(data == null) return null

        // A missing type defaults to "Video"; the same value is the subtitle tag and the itemType,
        // so types buildSubtitle does not handle get an empty subtitle.
        val status = data.type ?: "Video"
        val progress = data.progress
        val parentDetails = data.parentDetails
        val savedItemSubTitle = SavedItemSubTitle(
            status,
            savedVideoListData = data,
            parentDetails = parentDetails,
            progress = progress
        )
        val subjectIds = arrayListOf<String>()

        data.globalConcepts?.forEach {
            it.subject?.id?.let { it1 -> subjectIds.add(it1) }
        }

        return SavedItemData(
            data.id?:"",
            data.parentDetails?.id?:"",
            AppUtils.stripTrailingBreaks(data.title),
            this@ZalsaTixRepo.buildSubtitle(savedItemSubTitle),
            subjectIds,
            subjectName,
            questionIndex = lessonCount,
            itemType = status,
            parentEntityType = data.parentDetails?.type?:"",
            lessonId = data.parentDetails?.lessonId?:"",
            duration = data.duration
        )
    }

    /**
     * Runs the removal loader on ioDispatcher and returns its response body unchanged.
     */
    suspend fun postRemoveSavedLessonId(postRequest: PostResponseQuestionBody): PostResponseBody {
        return withContext(ioDispatcher) {
            val result = async(block = RemoveLessonDataLoader(this@ZalsaTixRepo, postRequest))
            result.await()
        }
    }

    internal fun emptyString(): String = ""

}
