/*
 * Builds the data for a saved-items landing page as a map with a "top" list (a search header, then
 * a grid of per-category count tiles) and a "bottom" list of recently saved entries.
 * getVaultPageData starts four fetches at once on the IO dispatcher, waits for all of them, and
 * passes the results, any of which may be null, to buildVaultPage. Counts from the server response
 * go through updateCounts into this repository's count and label fields. buildVaultItems then
 * reads those labels to make the tiles, so the labels carry over from one build to the next. The
 * recent list is turned into display models one entity at a time, based on each entity's
 * entityType string.
 */
package app.zalsatix.repo

import android.content.res.Resources
import android.text.TextUtils

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.events.EventVaultItemsCount
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SavedItemSubTitle
import com.dornerio.tbapp.models.savedItems.vault.ItemType
import com.dornerio.tbapp.models.savedItems.vault.VaultGridParent
import com.dornerio.tbapp.models.savedItems.vault.VaultItem
import com.dornerio.tbapp.models.savedItems.vault.api.VaultCountResponse
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import com.dornerio.tbapp.models.vault.savedNotes.StudentNoteForUserLibrary
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.DailyNewsRepo
import com.dornerio.tbapp.repo.repositories.EntityRepository
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import com.dornerio.tbapp.resource_module.R

import app.api.SavedItemsApi
import app.exam.ExamConfig
import config.DownloadConfig
import app.prefs.AppPrefs
import app.prefs.SavedTestHelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.roundToInt

class VaultRepo(private val resources: Resources) : BaseRepository() {
    private val vaultService: SavedItemsApi = retrofit.create(SavedItemsApi::class.java)
    private val downloadRepository = VideoDownloadRepo()
    private val savedItemMapper = ZalsaTixRepo(resources)
    private val titleRepository = EntityRepository()
    internal val itemRepository = DailyNewsRepo()
    /**
     * Starts as true and is replaced on every addVaultGrid call. It decides whether the news label
     * is overwritten with the separate news count after updateCounts runs.
     */
    private var loaded = true
    /**
     * These are the labels shown until a count response has been processed. The lesson, question,
     * test and article forms write no space after the 0, so any gap has to come from the string
     * resource itself.
     */
    private var videoText = "0 ${resources.getString(R.string.videos)}"
    private var downloadsText = "0 ${resources.getString(R.string.videos)}"
    private var lessonsText = "0${resources.getString(R.string.space_lessons)}"
    private var questionsText = "0${resources.getString(R.string.space_questions)}"
    private var reportedText = "0${resources.getString(R.string.space_questions)}"
    private var newsText = "0 ${resources.getString(R.string.news)}"
    private var classNotesText = "0 ${resources.getString(R.string.notes)}"
    private var testsText = "0${resources.getString(R.string.space_test)}"
    private var articlesText = "0${resources.getString(R.string.articles)}"
    private var drariRoText = "0${resources.getString(R.string.notes)}"
    /**
     * These hold the counts from the last non-null count response. Only updateCounts writes them,
     * and some label setters read them back instead of using their parameter.
     */
    private var videoCount = 0
    private var savedVideoCount = 0
    private var lessonCount = 0
    private var questionCount = 0
    private var studentNotesCount = 0
    private var testCount = 0
    private var articleCount = 0
    private var newsCount = 0
    private var mireLinCount = 0
    private var notesCount = 0


    /**
     * The four async blocks are all started before the first await, so the count, download, news
     * and recent-item fetches overlap. The total wait is about as long as the slowest fetch. Each
     * block is built with this repository as its argument. The resulting map is built on the IO
     * dispatcher and is returned to the caller's context by withContext.
     */
    suspend fun getVaultPageData(loaded: Boolean): HashMap<String, List<Any>> = withContext(ioDispatcher) {
        val deferredItemCounts: Deferred<VaultCountResponse?> = async(block = VaultCountContinuation(this@VaultRepo))
        val deferredDownloadCount: Deferred<Int?> = async(block = VaultDownloadedCountContinuation(this@VaultRepo))
        val deferredVaultNews: Deferred<Int?> = async(block = VaultNewsCountContinuation(this@VaultRepo))
        val deferredRecentSavedItems: Deferred<BaseResponse<SavedEntityData?>?> =
            async(block = VaultRecentItemsContinuation(this@VaultRepo))


        // The awaits run in a fixed order, but that order only affects when each result is read,
        // not when the work runs.
        val vaultCount: VaultCountResponse? = deferredItemCounts.await()
        val downloadCount: Int? = deferredDownloadCount.await()
        val vaultNews: Int? = deferredVaultNews.await()
        val vaultSavedItems: BaseResponse<SavedEntityData?>? = deferredRecentSavedItems.await()

        return@withContext buildVaultPage(
            vaultCount,
            downloadCount,
            vaultNews,
            vaultSavedItems,
            loaded
        )

    }

    /**
     * Any Exception from the call, such as a network or parsing failure, becomes null.
     * addRecentSavedItems treats null as "no recent section", so the bottom list comes back empty
     * rather than the page failing.
     */
    suspend fun getRecentSavedItems(): BaseResponse<SavedEntityData?>? {
        return try {
            vaultService.getRecentSavedItems()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getVaultCount(): VaultCountResponse? {
        return try {
            // The user id is read inside the try, so a failure while reading it also ends in null
            // instead of being thrown.
            val userId = AppPrefs.getUserId()
            vaultService.getVaultCount(userId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A failure while counting local downloads gives null. updateCounts then uses 0 for the
     * downloads label.
     */
    internal suspend fun getDownloadedVideoCount(): Int? =
        try {
            downloadRepository.countDownloads()
        } catch (e: Exception) {
            null
        }

    /**
     * This is synchronous and works on data that has already been fetched. The map only ever has
     * the two keys "top" and "bottom", and both are present even when their lists are empty. It
     * changes the count and label fields as a side effect through addVaultGrid.
     */
    fun buildVaultPage(
        vaultCount: VaultCountResponse?,
        downloadedCount: Int?,
        vaultNews: Int?,
        vaultSavedItems: BaseResponse<SavedEntityData?>?,
        loaded: Boolean
    ): HashMap<String, List<Any>> {


        val topItems = ArrayList<Any>()
        val bottomItems = ArrayList<Any>()
        val pageData = HashMap<String, List<Any>>()
        // The order of these calls sets the order of the top list: the search header is always
        // first and the grid second.
        addSearchHeader(topItems)
        addVaultGrid(topItems, vaultCount, downloadedCount, vaultNews, loaded)
        addRecentSavedItems(bottomItems, vaultSavedItems)
        pageData["top"] = topItems
        pageData["bottom"] = bottomItems
        return pageData
    }

    private fun addSearchHeader(topItems: ArrayList<Any>) {
        val title =
            resources.getString(R.string.saved_item_search_hint)
        val item = LandingScreenSearch(title, action = LandingScreenSearch.ACTION_STUDY_TAB_SEARCH_PAGE)
        topItems.add(item)
    }

    private fun addVaultGrid(
        topItems: ArrayList<Any>,
        vaultCount: VaultCountResponse?,
          downloadedCount: Int?, vaultNews: Int?, loaded: Boolean
    ) {
        // The flag is kept on the instance, overwriting whatever the previous build set.
        this.loaded = loaded
        // With a null response the counts and labels keep their earlier values, or their initial
        // "0" values on a new instance. Even the downloads and news labels are not refreshed in
        // that case, because that only happens inside updateCounts.
        if (vaultCount != null) {
            updateCounts(vaultCount.data, downloadedCount, vaultNews)
        }
        // For example, with savedNews at 3 in the response, vaultNews at 7 and loaded false,
        // updateCounts first writes "3 ..." and this line then replaces it with "7 ...". With
        // loaded true the label stays "3 ...".
        if(!this.loaded && vaultNews != null) setNewsText(vaultNews)
        val vaultItems = buildVaultItems(loaded)
        val vaultParent = VaultGridParent(vaultItems)
        topItems.add(vaultParent)
    }

    private fun addRecentSavedItems(bottomItems: ArrayList<Any>, vaultSavedItems: BaseResponse<SavedEntityData?>?) {
        if (vaultSavedItems != null) {
            // A null body or a null entity list counts as zero, and then no header or rows are
            // added at all.
            val itemCount = vaultSavedItems.data?.savedEntities?.size ?: 0
            if (itemCount > 0) {
                // The header is added whenever the list is non-empty, even if every entity later
                // falls into the else branch and adds no row.
                bottomItems.add(DefaultPageTitle(resources.getString(R.string.recently_saved)))
                // The index counts position across all entities of every type, not only the
                // questions. It later becomes questionIndex.
                vaultSavedItems.data?.savedEntities?.forEachIndexed { index, it ->
                    when (it.entityType) {
                        "Lesson" -> {
                            // The mapper builds the lesson subtitle from the type, progress and
                            // parent details. Missing ids and parent types become empty strings.
                            val subTitle = SavedItemSubTitle(
                                type = it.entityType ?: "",
                                progress = it.progress,
                                parentDetails = it.parentDetails
                            )

                            bottomItems.add(
                                SavedItemData(
                                    id = it.id ?: "",
                                    parentId = it.parentDetails?.id ?: "",
                                    title =
                                    AppUtils.stripTrailingBreaks(it.title),
                                    subTitle =
                                    savedItemMapper.buildSubtitle(subTitle),
                                    subjectIdsList = ArrayList(),
                                    "",
                                    0,
                                    itemType = it.entityType,
                                    parentEntityType =
                                    it.parentDetails?.type ?: "",
                                    isArticle = false
                                )
                            )
                        }


                        "Video" -> {
                            // Unlike the lesson branch, the video subtitle also gets the whole
                            // entity, and the row also carries the duration and the lessonId taken
                            // from the parent details.
                            val subTitle = SavedItemSubTitle(
                                type = it.entityType ?: "",
                                savedVideoListData = it,
                                progress = it.progress,
                                parentDetails = it.parentDetails
                            )

                            bottomItems.add(
                                SavedItemData(
                                    id = it.id ?: "",
                                    parentId = it.parentDetails?.id ?: "",
                                    title =
                                    AppUtils.stripTrailingBreaks(it.title),
                                    subTitle =
                                    savedItemMapper.buildSubtitle(subTitle),
                                    subjectIdsList = ArrayList(),
                                    "",
                                    0,
                                    itemType = it.entityType,
                                    parentEntityType =
                                    it.parentDetails?.type ?: "",
                                    isArticle = false,
                                    duration = it.duration,
                                    lessonId = it.parentDetails?.lessonId ?: ""
                                )
                            )
                        }


                        "notes" -> {

                            // A lower-case "notes" entity is turned into a note record first, with
                            // no note body, an empty updatedOn and the current user id as sid, and
                            // then mapped by the mapper.
                            val savedNote = StudentNoteForUserLibrary(
                                parentId = it.parentDetails?.id ?: "",
                                className = it.parentDetails?.title ?: "",
                                classType =
                                it.entityType,
                                createdOn = it.savedOn,
                                entityId = it.entityId,
                                entityName = it.title ?: "",
                                id = it.id,
                                note = emptyList(),
                                sid = AppPrefs.getUserId(),
                                updatedOn = "",
                                parentType = it.parentDetails?.type ?: "",
                                lessonId = it.parentDetails?.lessonId ?: ""
                            )

                            // When the mapper returns null the entity is skipped. Any note that is
                            // shown has its option menu hidden.
                            savedItemMapper.toNoteItem(savedNote)?.let { note ->
                                note.hideOptionMenu = true
                                bottomItems.add(note)
                            }
                        }
                        "Notes" -> {
                            // A capitalised "Notes" entity goes straight into a row whose subtitle
                            // is the parent's subject title, or empty. It does not go through the
                            // mapper.
                            bottomItems.add(
                                SavedItemData(
                                    id = it.id ?: "",
                                    parentId = it.parentDetails?.id ?: "",
                                    title = it.title ?: "",
                                    subTitle =
                                    it.parentDetails?.subjectTitle ?: "",

                                    itemType = it.entityType,
                                    parentEntityType =
                                    it.parentDetails?.type ?: ""
                                )
                            )
                        }


                        "savedQuestion" -> {
                            // This collects the subject ids of the global concepts, skipping
                            // concepts whose subject or id is null. A missing concept list leaves
                            // it empty.
                            val sub = mutableListOf<String>()
                            it.globalConcepts?.mapNotNull { concept ->
                                concept.subject?.id
                            }?.forEach { id ->
                                sub.add(id)
                            }
                            // This copies the entity's question fields into the list model. Both
                            // id and qid are set from the entity id.
                            val data = SavedQuestionListData(
                                client = it.client,
                                createdOn = it.createdOn,
                                data = it.data,
                                entity = it.entity,
                                globalConcepts = it.globalConcepts,
                                id = it.id,
                                isAttempted = it.isAttempted,
                                lang = it.lang,
                                languages = it.languages,
                                qid = it.id,
                                sid = it.sid,
                                title = AppUtils.stripTrailingBreaks(it.title),
                                updatedOn = it.updatedOn,
                                likeCount = it.likeCount,
                                disLikeCount = it.disLikeCount,
                                type = it.type,
                                isNum = it.isNum,
                                tips = it.tips)
                            // The row carries a copy of the collected subject ids and the overall
                            // list index from forEachIndexed.
                            bottomItems.add(
                                SavedSubjectQuestionData(
                                    question = AppUtils.stripTrailingBreaks(it.data?.value ?: ""),
                                    title = titleRepository.stripTrailingSeparator(it.title ?: ""),
                                    qid = it.id ?: "",
                                    subjectIdsList = ArrayList(sub),
                                    subjectName = "",
                                    questionIndex = index,
                                    savedQuestionListData = data,
                                    showIcon = true,
                                )
                            )
                        }


                        "blogPost" -> {
                            // The category name is looked up by ttId. When the lookup gives null
                            // or an empty string, the entity title is used instead.
                            var readTime = ExamConfig.tagNames[it.ttId]

                            // TextUtils.isEmpty is true for null as well as for "", so both cases
                            // fall back to the title.
                            if (TextUtils.isEmpty(readTime)) {
                                readTime = it.title
                            }

                          // Reading time in minutes, assuming 200 words per minute
                          val formattedTime =
                                it.wordCount?.toFloatOrNull()?.let { words ->
                                    (words / 200).roundToInt()
                                            .toString()
                                } ?: ""
                            // For example, a wordCount of "950" gives 4.75, which rounds to 5, so
                            // the subtitle becomes "5 <mins> | <category>". A missing or
                            // non-numeric wordCount leaves formattedTime empty, and then the
                            // subtitle is just the category name.
                            val all = when {
                                formattedTime.isEmpty() -> readTime
                                else ->
                                    "${formattedTime} ${resources.getString(R.string.mins)} | $readTime"
                            }
                         // savedOn is parsed into a Date and reduced to epoch milliseconds. A null
                         // savedOn is passed to the parser as an empty string.
                         val  s = AppUtils.parseServerTimeOrEpoch(it.savedOn.orEmpty()).time

                            // The entity's own date is preferred. Only a null or empty date falls
                            // back to the savedOn milliseconds, written as a decimal string.
                            val time = when {
                                it.date.isNullOrEmpty() -> s.toString()
                                else -> it.date
                            }




                            // Article rows always use the fixed itemType "4" and isArticle true.
                            // The ttId is stored as both categoryId and ttId.
                            bottomItems.add(
                                SavedItemData(
                                    id = it.id ?: "",
                                    parentId = it.parentDetails?.id ?: "",
                                    title =
                                    AppUtils.stripTrailingBreaks(it.title),
                                    subTitle =
                                    all ?: "",
                                    parentEntityType = it.entityType ?: "",
                                    isArticle = true,
                                    slug = it.slug ?: "",
                                    wordCount = it.wordCount ?: "",
                                    content = it.content ?: "",
                                    categoryId = it.ttId ?: "",
                                    date = time ?: "",
                                    itemType = "4",
                                    ttId = it.ttId ?: "",
                                    categoryName = readTime ?: ""
                                )
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Each count is read from the server list by type string and then turned straight into its
     * label. A null list leaves every count and label unchanged.
     */
    private fun updateCounts(
        vaultItems: ArrayList<EventVaultItemsCount.VaultItemCount>?,
        downloadedCount: Int?,
        vaultNews: Int?
    ) {
        vaultItems?.let { vaultList ->
            videoCount = countOfType(vaultList, "Video")
            setVideoText(videoCount)
            // The downloads tile uses the local download count rather than the server list. A null
            // count shows as 0.
            savedVideoCount = downloadedCount ?: 0
            setVideoCountText(savedVideoCount)
            lessonCount = countOfType(vaultList, "Lesson")
            setLessonText(lessonCount)
            // Saved and test questions share one tile. For example, 4 savedQuestion plus 2
            // testQuestion gives 6.
            val questionCount1 = countOfType(vaultList, "savedQuestion")
            val questionCount2 = countOfType(vaultList, "testQuestion")
            questionCount = questionCount1 + questionCount2
            setQuestionText(questionCount)
            // The "studentNotes" count feeds the class notes tile. The capitalised "Notes" count
            // further down feeds the study notes tile.
            studentNotesCount = countOfType(vaultList, "studentNotes")
            setNotesText(studentNotesCount)
            // The test count comes from the locally stored saved tests rather than from the server
            // response. A null result counts as 0.
            testCount = SavedTestHelper.getSavedTests()?.size ?: 0
            setTestsText(testCount)
            articleCount = countOfType(vaultList, "blogPost")
            setArticlesText(articleCount)
            newsCount = countOfType(vaultList, "savedNews")
            // The separate news count is used only when the server reports zero saved news. For
            // example, savedNews 0 with vaultNews 4 gives 4, while savedNews 2 keeps 2.
            if(newsCount == 0) {
                newsCount = vaultNews ?: 0
            }
            setNewsText(newsCount)
            mireLinCount = countOfType(vaultList, "mireLin")
            setReportedText(mireLinCount)
            notesCount = countOfType(vaultList, "Notes")
            setDrariRoText(notesCount)
        }
    }

    /**
     * The tiles always come in this order: videos, lessons, class notes, study notes, articles,
     * news, questions, tests, then downloads if enabled, and reported last. That makes nine or ten
     * tiles. Each tile reads the label field as it stands at call time.
     */
    private fun buildVaultItems(loaded: Boolean): ArrayList<VaultItem> {
        val vaultItems = ArrayList<VaultItem>()
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.videos),
                videoText, ItemType.SAVED_VIDEOS, R.attr.vault_repo_video
            )
        )
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.lessons_title),
                lessonsText, ItemType.SAVED_LESSONS, R.attr.vault_repo_lesson
            )
        )
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.class_notes_title),
                classNotesText, ItemType.CLASS_NOTES, R.attr.vault_repo_class_notes
            )
        )
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.study_notes_title),
                drariRoText, ItemType.SAVED_NOTES, R.attr.vault_repo_study_notes
            )
        )
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.articles_title),
                articlesText, ItemType.BLOG_ARTICLES, R.attr.vault_repo_articles
            )
        )
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.saved_news),
                newsText, ItemType.SAVED_NEWS, R.attr.vault_repo_news
            )
        )
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.questions),
                questionsText, ItemType.SAVED_QUESTIONS, R.attr.vault_repo_question
            )
        )
        vaultItems.add(
            VaultItem(
                resources.getString(R.string.tests),
                testsText, ItemType.TESTS, R.attr.vault_repo_test
            )
        )
        // The downloads tile is left out completely when downloads are disabled, which moves the
        // reported tile up one place.
        if (DownloadConfig.isDownloadEnabled()) {
            vaultItems.add(
                VaultItem(
                    resources.getString(R.string.downloads_title),
                    downloadsText, ItemType.DOWNLOADED_VIDEOS, R.attr.vault_repo_download
                )
            )
        }

        vaultItems.add(
            VaultItem(
                resources.getString(R.string.reported_title),
                reportedText, ItemType.REPORTED_QUESTIONS, R.attr.vault_repo_reported
            )
        )

        return vaultItems
    }

    /**
     * A linear scan that returns the count of the first entry whose type matches exactly. Later
     * duplicates are ignored, and a type that is not present gives 0.
     */
    fun countOfType(vaultItems: ArrayList<EventVaultItemsCount.VaultItemCount>, type: String): Int {
        for (i in vaultItems.indices) {
            if (vaultItems[i].type == type) {
                return vaultItems[i].count
            }
        }
        return 0
    }

    /**
     * Only a count of exactly 1 uses the singular resource, so 0 and 2 both give the plural form,
     * for example "0 <videos>".
     */
    private fun setVideoText(savedVideoCount: Int) {
        videoText = "$savedVideoCount " +
                if (savedVideoCount == 1) resources.getString(R.string.video_no_dot_design)
                else resources.getString(R.string.videos)
    }
    /**
     * The singular or plural form is chosen by the articleCount field, which updateCounts sets
     * just before calling this.
     */
    fun setArticlesText(articleCount: Int) {
        articlesText = "$articleCount " +
                if (this.articleCount == 1) resources.getString(R.string.title_article)
                else resources.getString(R.string.articles_title)
    }

    /**
     * This writes the downloads label, not the saved videos label, with the same rule that only
     * exactly 1 is singular.
     */
    private fun setVideoCountText(savedVideoCount: Int) {
        downloadsText = "$savedVideoCount " +
                if (savedVideoCount == 1) resources.getString(R.string.video_no_dot_design)
                else resources.getString(R.string.videos)
    }

    /**
     * The form is chosen by the questionCount field, which updateCounts sets to the summed total
     * just before this call.
     */
    private fun setQuestionText(questionsCount: Int) {
        questionsText = "$questionsCount" +
                if (questionCount == 1) resources.getString(R.string.space_question)
                else resources.getString(R.string.space_questions)

    }

    /**
     * There is no singular form here, so a count of 1 gives "1 <notes>".
     */
    private fun setNotesText(studentNotesCount: Int) {
        classNotesText = "$studentNotesCount " +
                resources.getString(R.string.notes)

    }

    fun setDrariRoText(notesCount: Int) {
        drariRoText = "$notesCount " +
                resources.getString(R.string.notes)

    }


    /**
     * No space is written after the number, so the resource has to supply it. For example, 1 gives
     * "1" followed by the singular lesson resource.
     */
    private fun setLessonText(lessonCount: Int) {
        lessonsText = "$lessonCount" +
                if (lessonCount == 1) resources.getString(R.string.space_lesson)
                else resources.getString(R.string.space_lessons)
    }

    /**
     * The form is chosen by the testCount field, which is set just before this call. Only exactly
     * 1 picks the first resource.
     */
    fun setTestsText(testCount: Int) {
        testsText = "$testCount" +
                if (this.testCount == 1) resources.getString(R.string.space_tests)
                else resources.getString(R.string.space_test)
    }

    /**
     * The news label has one form for every count and is written both from updateCounts and from
     * the override in addVaultGrid.
     */
    private fun setNewsText(newsCount: Int) {
        newsText = "$newsCount " +
                resources.getString(R.string.news)
    }

    /**
     * The form is chosen by the mireLinCount field, which updateCounts sets just before this call.
     * The label reuses the question resources.
     */
    private fun setReportedText(mireLinCount: Int) {
        reportedText = "$mireLinCount" +
                if (this.mireLinCount == 1) resources.getString(R.string.space_question)
                else resources.getString(R.string.space_questions)

    }
}
