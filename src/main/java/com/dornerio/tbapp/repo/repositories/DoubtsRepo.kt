/*
 * Holds the client-side state for the doubt screens and turns server responses into
 * DoubtItemViewType rows for them. There are three lists: doubtItems for the doubt feed,
 * myAnswerItems for the user's answers, and items for one doubt's detail page with its headings,
 * answers and comments. Each update builds a new list, assigns it to the field and returns it, so
 * callers always receive the current list. Answer and comment paging is tracked by answerOffset,
 * allAnswersFetched and skipCommentMap. Network calls run either as suspend functions on
 * ioDispatcher or as RxJava Single values that the caller subscribes to.
 */
package com.dornerio.tbapp.repo.repositories

import android.util.Log
import app.api.DoubtApi2
import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.dnd.tag.DoubtTag
import com.dornerio.tbapp.models.dnd.tag.TagFilterBody
import com.dornerio.tbapp.models.doubts.DoubtImageResponse
import com.dornerio.tbapp.models.doubts.DoubtResponse
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.SelectedDoubtTag
import com.dornerio.tbapp.models.doubts.UploadImageResponse
import com.dornerio.tbapp.models.doubts.answer.AnswersItem
import com.dornerio.tbapp.models.doubts.answer.DoubtAnswerResponse
import com.dornerio.tbapp.models.doubts.answer.PostAnswerResponse
import com.dornerio.tbapp.models.doubts.comments.CommentItem
import com.dornerio.tbapp.models.doubts.comments.CommentResponse
import com.dornerio.tbapp.models.doubts.comments.PostCommentResponse
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.exam.examScreen.StringUtil
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.models.misc.DoubtsItem
import com.dornerio.tbapp.models.misc.DoubtsResponse
import com.dornerio.tbapp.models.misc.User
import com.dornerio.tbapp.models.myAnswer.MyAnswerResponse
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.reportDoubt.BlockDoubtUserBody
import com.dornerio.tbapp.models.reportDoubt.ReportDoubtResponse
import com.dornerio.tbapp.models.students.StudentTarget
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.models.viewType.HeadingItemViewType
import com.dornerio.tbapp.models.viewType.NoAnswerItemViewType
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.reportDoubt.data.models.request.ReportDoubtBody
import com.dornerio.tbapp.resource_module.R
import app.dao.DoubtSubjectDao
import json.GsonHolder as JsonHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import app.prefs.AppPrefs
import doubt.model.DoubtAttachments
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.dornerio.tbapp.models.misc.DoubtTag as MiscDoubtTag
import com.dornerio.tbapp.models.myAnswer.DoubtsItem as MyAnswerDoubtsItem

class DoubtsRepo : BaseRepository() {

    /**
     * Built from the retrofit instance that BaseRepository provides; every request in this class
     * goes through it.
     */
    internal val api: DoubtApi2 = retrofit.create(DoubtApi2::class.java)
    internal val helper = SubjectFilterRepo()
    /**
     * Feed rows. updatePelriRel appends to it, and the replace, prepend, remove and filter methods
     * swap in edited copies. lastDoubtId reads its last element to page the next request.
     */
    private var doubtItems = ArrayList<DoubtItemViewType>()
    /**
     * Subject id to SubjectFilter map. It is stored by updatePelriRel and updateMyAnswerList and
     * read by the item builders; it stays null until one of those two methods runs.
     */
    private var subjectFilters: HashMap<String, SubjectFilter>? = null
    /**
     * Local store of subjects and their chapters. getSelectedTags and hasSubjects read it, and
     * clearDoubts empties it.
     */
    private var doubtDao: DoubtSubjectDao = AppDatabase.getInstance().getNewsDao()
    private var myAnswerItems = ArrayList<DoubtItemViewType>()
    /**
     * Tag path of the most recently built doubt item. toAnswerItem copies it into every answer
     * row, so the doubt must be built before its answers.
     */
    private var lastTags = ""
    /**
     * Page size for answers. A batch of at least this many answers means more may follow; a
     * smaller batch marks all answers as fetched.
     */
    private var pageSize = 5
    /**
     * Number of answers counted so far on the detail page. At 0, buildPage adds the top answers
     * and can show the no-answer row.
     */
    private var answerOffset = 0
    private var allAnswersFetched = false
    private var allCommentsFetched = false
    /**
     * Copied from the last doubt passed to buildDoubtItem and given to each answer row that
     * toAnswerItem builds.
     */
    private var requiresReview = false
    /**
     * Rows of the detail page in display order: the doubt, headings, answers, comments and the
     * no-answer row. Rows of different types share this list, which is why it is typed Any.
     */
    private var items: ArrayList<Any> = ArrayList()
    /**
     * Per answer id, the number of comments already loaded. A comment batch of commentPreviewCount
     * or more raises it, and toCommentItems reads it to decide which row is last.
     */
    private var skipCommentMap: HashMap<String, Int> = HashMap()
    /**
     * Number of comments shown as a preview. When an answer has more replies than this, its row
     * shows "load more"; a batch of at least this size counts as not yet complete.
     */
    private var commentPreviewCount: Int = 2
    /**
     * Per answer id (an empty string when the id is null), true once a comment batch smaller than
     * commentPreviewCount arrives. Callers read it through getAllCommentsFetchedMap.
     */
    private var allCommentsFetchedMap: HashMap<String, Boolean> = HashMap()


    /**
     * Returns the answerId of the last detail-page row when that row is a DoubtItemViewType, and
     * an empty string otherwise. The `!!` means such a last row must carry a non-null answerId, or
     * the call throws.
     */
    internal fun lastAnswerId() : String{
        return  if (items.size > 0 && items[items.size-1] is DoubtItemViewType) {
            (items.last() as DoubtItemViewType).answerId!!
        }else{
            ""
        }
    }

    /**
     * Works like lastAnswerId but reads commentId. A last DoubtItemViewType row with a null
     * commentId throws.
     */
    internal fun lastCommentId() : String{
        return  if (items.size > 0 && items[items.size-1] is DoubtItemViewType) {
            (items.last() as DoubtItemViewType).commentId!!
        }else{
            ""
        }
    }

    /**
     * Id of the last feed row, used as the paging cursor in getDoubtsPage. It falls back to an
     * empty string when the feed is empty or that row has no id.
     */
    internal fun lastDoubtId(): String {
        return if (doubtItems.size > 0) {
            doubtItems[doubtItems.size - 1].id ?: ""
        } else {
            ""
        }
    }

    /**
     * Builds the tag filter JSON from the stored subjects: one entry per subject, each with its
     * selected chapters as children. For a subject with 3 chapters and 2 selected, the entry holds
     * those 2. With all 3 selected the children are cleared. With none selected the children are
     * also empty.
     */
    internal fun getSelectedTags(): String {
        val subjectTags = ArrayList<TagFilterBody>()
        for (subject in doubtDao.getAllSubjects()) {
            val children = ArrayList<TagFilterBody>()
            var childSelectedCount = 0
            subject.children?.let { list ->
                list.forEach { chapter ->
                    if (chapter.isSelected) {
                        childSelectedCount++
                        children.add(
                            TagFilterBody(
                                chapter.Id,
                                chapter.type,
                                null
                            )
                        )
                    }
                }

                // every chapter selected: the subject is sent without a chapter filter
                if (childSelectedCount == subject.childrenCount) {
                    children.clear()
                }
            }

            subjectTags.add(TagFilterBody(subject.Id, subject.type, children))
        }

        // Returns a JSON array, for example "[]" when no subjects are stored.
        return toJson(subjectTags)
    }

    /**
     * Maps each DoubtTag to a SelectedDoubtTag. Any tag with a null id, name or type makes the
     * `!!` throw.
     */
    internal fun toSelectedDoubtTags(tags: ArrayList<DoubtTag>): ArrayList<SelectedDoubtTag> {
        val list = ArrayList<SelectedDoubtTag>()
        for (tag in tags) {
            list.add(SelectedDoubtTag(tag.id!!, tag.name!!, tag.type!!))
        }
        return list
    }

    /**
     * Comments already loaded for the answer. Returns 0 when none are recorded or the id is null.
     */
    internal fun getSkipCommentCount(answerId: String?): Int {
        return skipCommentMap[answerId] ?: 0
    }

    /**
     * Id of the draft doubt in the response, or an empty string when the data, the doubt or its id
     * is missing.
     */
    internal fun draftDoubtId(response: BaseResponse<DraftDoubtResponse>): String = response.data?.doubt?.Id ?: ""

    /**
     * Converts one response into feed rows without changing doubtItems. Each row is built with
     * isFromExamScreen set to false.
     */
    internal fun toDoubtItems(
        doubtsResponse: DoubtsResponse,
        pageType: String
    ): List<DoubtItemViewType> {
        val list = ArrayList<DoubtItemViewType>()
        doubtsResponse.data?.doubts?.forEach {
            list.add(buildDoubtItem(it, pageType, false))
        }

        return list

    }

    /**
     * Builds a "my answer" row from the doubt and from the user's answer to it. The answer fields
     * are assigned after the doubt fields, so the answer's values are the ones kept for pageType
     * ("my_answer_doubt_page"), id (the answer's did) and entityId.
     */
    private fun toMyAnswerItem(doubtsItem: MyAnswerDoubtsItem, pageType: String?, callingScreen: String?): DoubtItemViewType {
        val item = DoubtItemViewType()
        // Elvis binds tighter than ==, so a null callingScreen is compared as an empty string and
        // gives false.
        item.isFromExamScreen = callingScreen ?: "" == "Exam Screen"
        item.answersCount = doubtsItem.doubt?.answersCount
        item.entityType = doubtsItem.doubt.entityType
        item.subjectFilter = subjectFilters?.get(doubtsItem.doubt?.subjectId)
        item.answered = doubtsItem.doubt?.answered
        item.upVotes = doubtsItem.doubt?.upVotes
        item.subjectId = doubtsItem.doubt?.subjectId
        item.upvoted = doubtsItem.doubt?.liked
        item.isSolved = doubtsItem.doubt?.isSolved
        item.details = doubtsItem.doubt?.details
        item.answersCount = doubtsItem.doubt?.answersCount
        item.id = doubtsItem.doubt?.Id
        item.entityId = doubtsItem.doubt?.entityId
        item.user = doubtsItem.doubt?.user
        item.isMyDoubt = isOwnDoubt(doubtsItem.doubt?.user)
        item.addedToMyDoubt = doubtsItem.doubt?.addedToMyDoubt
        item.pageType = pageType.orEmpty()
        item.on = formatTimeAgo(doubtsItem.doubt?.on)
        // Delete and report are exclusive: a row can be deleted only by its author and reported
        // only by others.
        item.canBeDeleted = doubtsItem.doubt?.user?.id == AppPrefs.userId
        item.canBeReported = doubtsItem.doubt?.user?.id != AppPrefs.userId
        item.tags = buildTagPath(doubtsItem.doubt?.doubtTag)

        item.myAnswerCount = doubtsItem.answerCount
        item.myAnswerId = doubtsItem.answerId
        item.myAnswerOn = formatTimeAgo(doubtsItem.on)
        item.myAnswerupVotes = doubtsItem.answer.upVotes
        item.myAnswerupvoted = doubtsItem.answer.upVoted
        item.myAnswerDetails = doubtsItem.answer.details
        item.myAnswerUser = doubtsItem.answer.user
        item.isBestAnswer = doubtsItem.answer.isBestAnswer
        item.answerId = doubtsItem.answer.Id
        item.entityId = doubtsItem.answer.entityId
        item.commentsCount = doubtsItem.answer.replies
        item.type = "my_answer"
        item.pageType = "my_answer_doubt_page"
        item.id = doubtsItem.answer.did
        // For example, 3 replies against a preview count of 2 shows "load more", while 2 replies
        // does not.
        item.showLoadMoreComments = doubtsItem.answer.replies > commentPreviewCount
        item.myAnswercanBeDeleted = doubtsItem.answer?.user?.id == AppPrefs.userId
        item.myAnswercanBeReported = doubtsItem.answer?.user?.id != AppPrefs.userId
        return item
    }

    /**
     * True only when the user is present and its id equals the stored user id. A null user gives
     * false.
     */
    private fun isOwnDoubt(user: User?): Boolean {
        user?.let {
            return it.id.equals(AppPrefs.userId)
        }
        return false
    }

    /**
     * Builds a feed or detail row from a doubt. As a side effect it records requiresReview and
     * lastTags on the repository, and toAnswerItem copies both into the answer rows built after
     * it. The exam name comes from target and is empty when target is null.
     */
    fun buildDoubtItem(
        doubtsItem: DoubtsItem?,
        pageType: String,
        isFromExamScreen: Boolean,
        target: StudentTarget? = null
    ): DoubtItemViewType {
        val item = DoubtItemViewType()
        item.isFromExamScreen = isFromExamScreen
        item.examName = target?.title ?: ""
        item.entityType = doubtsItem?.entityType
        item.isSimilarDoubt = doubtsItem?.isSimilarDoubt
        item.subjectFilter = subjectFilters?.get(doubtsItem?.subjectId)
        item.answered = doubtsItem?.answered
        item.upVotes = doubtsItem?.upVotes
        item.subjectId = doubtsItem?.subjectId
        item.upvoted = doubtsItem?.liked
        item.isSolved = doubtsItem?.isSolved
        item.details = doubtsItem?.details
        item.answersCount = doubtsItem?.answersCount
        item.id = doubtsItem?.Id
        item.entityId = doubtsItem?.entityId
        item.user = doubtsItem?.user
        item.isMyDoubt = isOwnDoubt(doubtsItem?.user)
        item.addedToMyDoubt = doubtsItem?.addedToMyDoubt
        item.requiresReview = doubtsItem?.requiresReview
        item.bestAnswerExists = doubtsItem?.bestAnswerExists
        // The moderator flag is set only when modStatus is exactly "answered".
        item.isModeratorAns = doubtsItem?.modStatus == "answered"
        requiresReview = doubtsItem?.requiresReview ?: false
        item.pageType = pageType
        item.on = formatTimeAgo(doubtsItem?.on)
        item.canBeDeleted = doubtsItem?.user?.id == AppPrefs.userId
        item.canBeReported = doubtsItem?.user?.id != AppPrefs.userId
        item.tags = buildTagPath(doubtsItem?.doubtTag)
        lastTags = item.tags
        // Stores the subject-type tag, or the first tag when no subject tag exists.
        item.doubtTag = findSubjectTag(doubtsItem?.doubtTag)
        return item
    }

    /**
     * Builds a row from the first doubt in an analysis response; any other doubts are ignored.
     * Tags are cast to ArrayList. When tags are null, the `!!` on their size throws.
     */
    fun toAnalysisDoubtItem(
        doubtsItem: DoubtsResponseOnAnalysis?,
        pageType: String
    ): DoubtItemViewType {
        val item = DoubtItemViewType()
        item.subjectFilter = subjectFilters?.get(doubtsItem?.data?.doubts?.get(0)?.subjectId)
        item.answered = doubtsItem?.data?.doubts?.get(0)?.answered
        item.upVotes = doubtsItem?.data?.doubts?.get(0)?.upVotes
        item.subjectId = doubtsItem?.data?.doubts?.get(0)?.subjectId
        item.upvoted = doubtsItem?.data?.doubts?.get(0)?.liked
        item.isSolved = doubtsItem?.data?.doubts?.get(0)?.isSolved
        item.details = doubtsItem?.data?.doubts?.get(0)?.details
        item.answersCount = doubtsItem?.data?.doubts?.get(0)?.answersCount
        item.id = doubtsItem?.data?.doubts?.get(0)?.id
        item.entityId = doubtsItem?.data?.doubts?.get(0)?.entityId
        item.user = doubtsItem?.data?.doubts?.get(0)?.user
        item.isMyDoubt = isOwnDoubt(doubtsItem?.data?.doubts?.get(0)?.user)
        item.addedToMyDoubt = doubtsItem?.data?.doubts?.get(0)?.addedToMyDoubt
        item.pageType = pageType
        item.on = formatTimeAgo(doubtsItem?.data?.doubts?.get(0)?.on)
        item.canBeDeleted = doubtsItem?.data?.doubts?.get(0)?.user?.id == AppPrefs.userId
        item.canBeReported = doubtsItem?.data?.doubts?.get(0)?.user?.id != AppPrefs.userId
        item.tags = buildTagPath(doubtsItem?.data?.doubts?.get(0)?.tags as ArrayList<MiscDoubtTag>?)
        // Walks every tag and keeps the last one whose type is "subject". With tags [chapter,
        // subject], doubtTag becomes the subject tag; with no subject tag, doubtTag stays unset.
        for (i in 0 until doubtsItem?.data?.doubts?.get(0)?.tags?.size!!) {
            if ((doubtsItem?.data?.doubts?.get(0)?.tags as ArrayList<MiscDoubtTag>)[i].type.equals("subject")) {
                item.doubtTag = (doubtsItem?.data?.doubts?.get(0)?.tags as ArrayList<MiscDoubtTag>)[i]
            }

        }
        return item
    }

    /**
     * Stores the subject filters first so the builders can look them up, then appends the new
     * doubts to a copy of the feed. The copy replaces doubtItems and is returned, so successive
     * pages accumulate.
     */
    internal fun updatePelriRel(
        doubtsResponse: DoubtsResponse,
        subjectFilters: HashMap<String, SubjectFilter>?,
        pageType: String,
        callingScreen: String?
    ): List<DoubtItemViewType> {
        this.subjectFilters = subjectFilters
        val newList = doubtItems.clone() as ArrayList<DoubtItemViewType>
        doubtsResponse.data?.doubts?.forEach {
            // Every row in the batch gets the same exam flag, along with the exam target carried
            // in the response.
            val isFromExamScreen = callingScreen == "Exam Screen"
            newList.add(buildDoubtItem(it, pageType, isFromExamScreen, doubtsResponse.data?.target))
        }
        this.doubtItems = newList
        return newList
    }

    /**
     * Works like updatePelriRel but for the "my answer" list. A null response leaves the list
     * unchanged and returns a copy of it.
     */
    internal fun updateMyAnswerList(
        doubtsResponse: MyAnswerResponse?,
        subjectFilters: HashMap<String, SubjectFilter>?,
        pageType: String?,
        callingScreen: String?
    ): List<DoubtItemViewType> {
        this.subjectFilters = subjectFilters
        val newList = myAnswerItems.clone() as ArrayList<DoubtItemViewType>
        doubtsResponse?.data?.doubts?.forEach {
            newList.add(toMyAnswerItem(it, pageType, callingScreen))
        }
        this.myAnswerItems = newList
        return newList
    }

    /**
     * Builds a display path from zero to two tags, with the subject first. [subject "maths",
     * chapter "algebra"] gives "Maths > Algebra", and the reverse order gives the same result. A
     * single tag gives its capitalised name. Null, an empty list, or three or more tags give an
     * empty string.
     */
    private fun buildTagPath(tags: ArrayList<MiscDoubtTag>?): String {
        tags?.let {
            if (it.size == 0) {
                return ""
            } else if (it.size == 1) {
                return tags[0].name?.capitalizeFirst() ?: ""
            } else if (it.size == 2) {
                return if (tags[0].type == "subject")
                    "${tags[0].name?.capitalizeFirst()} > ${tags[1].name?.capitalizeFirst()}"
                else
                    "${tags[1].name?.capitalizeFirst()} > ${tags[0].name?.capitalizeFirst()}"
            }
        }
        return ""
    }

    /**
     * Uppercases the first character only when the string has more than one character; a
     * one-character string is returned unchanged.
     */
    fun String.capitalizeFirst(): String {
        return if (length > 1) {
            "${substring(0, 1).uppercase()}${substring(1)}"
        } else {
            this
        }
    }

    /**
     * Picks the first tag whose type is "subject", else the first tag, else a tag whose fields are
     * all empty strings when the list is null or empty.
     */
    private fun findSubjectTag(tags: ArrayList<MiscDoubtTag>?): MiscDoubtTag {
        tags?.let {
            val filteredList = it.filter { tag ->
                tag.type.equals("subject")
            }
            if (filteredList.isNotEmpty()) {
                return filteredList[0]
            } else if (it.isNotEmpty()) {
                return it[0]
            }
        }
        //just to set the default value empty string
        return MiscDoubtTag("", "", "")
    }

    /**
     * Builds answer rows and then updates the answer paging from the batch size.
     */
    private fun toAnswerItems(
        answers: List<AnswersItem>?,
        response: DoubtResponse,
        isFromExamScreen: Boolean
    ): ArrayList<DoubtItemViewType> {
        val list = ArrayList<DoubtItemViewType>()
        answers?.forEach {
            list.add(toAnswerItem(it, response, isFromExamScreen))
        }

        updatePaging(list)
        return list

    }

    /**
     * Turns one batch of comments into rows for the given answer. Only the final comment can be
     * flagged as the last item, and only when no comments were loaded earlier for this answer.
     * mergeCommentResponse calls this before updateCommentPaging, so the skip count read here does
     * not yet include the current batch.
     */
    private fun toCommentItems(
        answers: ArrayList<CommentItem>,
        answerId: String?
    ): ArrayList<Any> {
        val list = ArrayList<Any>()
        var fetchedCommentCount = 0
        answers.forEach {
            val item = DoubtItemViewType()
            item.upVotes = it.upVotes
            item.upvoted = it.upVoted
            item.details = it.details
            item.isBestAnswer = it.isBestAnswer
            item.commentId = it.Id
            // The comment's entityId is stored as answerId, which ties the comment row to its
            // answer for markBestAnswer and removeAnswerItems.
            item.answerId = it.entityId
            item.user = it.user
            item.type = "comment"
            item.pageType = "doubt_page"
            item.id = it.did
            item.isLastItem = skipCommentMap[answerId] ?: 0 == 0 && fetchedCommentCount == answers.size - 1
            item.on = formatTimeAgo(it.on)
            item.canBeDeleted = it.user?.id == AppPrefs.userId
            item.canBeReported = it.user?.id != AppPrefs.userId
            list.add(item)
            fetchedCommentCount++
        }
        return list
    }

    /**
     * With a page size of 5, a batch of 5 raises the offset by 5 and leaves paging open. A batch
     * of 3 marks all answers fetched and leaves the offset as it was.
     */
    private fun updatePaging(list: ArrayList<DoubtItemViewType>) {
        if (list.isNotEmpty() && list.size >= pageSize) {
            allAnswersFetched = false
            answerOffset += list.size
        } else {
            allAnswersFetched = true
        }
    }

    fun getAllAnswersFetched(): Boolean {
        return allAnswersFetched
    }

    /**
     * Adds the batch size to the answer's skip count. A null answer id is ignored.
     */
    private fun addSkipCount(answerId: String?, size: Int) {
        answerId?.let {
            val skipCount = skipCommentMap[it] ?: 0
            skipCommentMap[it] = skipCount + size
        }
    }

    /**
     * With a preview count of 2, a batch of 2 comments raises the skip count by 2 and leaves the
     * answer open. A batch of 0 or 1 marks the answer complete on the row and in
     * allCommentsFetchedMap. Either way the row is marked as having comments.
     */
    private fun updateCommentPaging(
        list: ArrayList<CommentItem>,
        doubtsItem: DoubtItemViewType
    ) {
        if (list.isNotEmpty() && list.size >= commentPreviewCount) {
            addSkipCount(doubtsItem.answerId, list.size)
            doubtsItem.allCommentsFetched = false
        } else {
            allCommentsFetched = true
            doubtsItem.allCommentsFetched = true
            allCommentsFetchedMap[doubtsItem.answerId ?: ""] = allCommentsFetched
        }
        doubtsItem.containComments = true
    }

    /**
     * Builds an answer row. Review state and tag path are copied from the last doubt built.
     * isMyDoubt compares the owner of the parent doubt, not the answer's author, with the current
     * user.
     */
    private fun toAnswerItem(
        answerItem: AnswersItem,
        response: DoubtResponse,
        isFromExamScreen: Boolean
    ): DoubtItemViewType {
        val item = DoubtItemViewType()
        item.isFromExamScreen = isFromExamScreen
        item.upVotes = answerItem.upVotes
        item.upvoted = answerItem.upVoted
        item.details = answerItem.details
        item.isBestAnswer = answerItem.isBestAnswer
        item.entityType = answerItem.entityType
        item.answerId = answerItem.Id
        item.entityId = answerItem.entityId
        item.user = answerItem.user
        item.commentsCount = answerItem.replies
        item.type = "answers"
        item.pageType = "doubt_page"
        item.id = answerItem.did
        item.requiresReview = this.requiresReview
        item.tags = lastTags
        item.type = "answers"
        item.isModeratorAns = answerItem.isModeratorAns
        item.showLoadMoreComments = answerItem.replies > commentPreviewCount
        item.isMyDoubt = response.data?.doubt?.user?.id.equals(AppPrefs.userId)
        item.on = formatTimeAgo(answerItem.on)
        item.canBeDeleted = answerItem.user?.id == AppPrefs.userId
        item.canBeReported = answerItem.user?.id != AppPrefs.userId

        return item
    }

    /**
     * Turns a server time into an elapsed label by comparing whole days, hours, minutes and
     * seconds since the epoch. From 10:00:00 to 12:30:00, hours differ and 150 minutes exceeds 59,
     * so the result is "2h". From 10:59:50 to 11:00:10, only the seconds step applies, giving
     * "20s". Equal times leave only the prefix.
     */
    private fun formatTimeAgo(date: String?): String {
        // A null or unparseable date yields an empty string.
        val time = date?.let { AppUtils.parseServerTime(it) }?.time ?: return ""
        val currentTimeMillis = System.currentTimeMillis()
        val unit = TimeUnit.MILLISECONDS
        val hours = unit.toHours(time)
        val minutes = unit.toMinutes(time)
        val seconds = unit.toSeconds(time)
        val days = unit.toDays(time)
        val currentHours = unit.toHours(currentTimeMillis)
        val currentMinutes = unit.toMinutes(currentTimeMillis)
        val currentSeconds = unit.toSeconds(currentTimeMillis)
        val currentDays = unit.toDays(currentTimeMillis)
        // shows the largest elapsed unit
        return "\u2022 " + when {
            currentDays != days && currentHours - hours > 23L -> "${currentDays - days}d"
            currentHours != hours && currentMinutes - minutes > 59L -> "${currentHours - hours}h"
            currentMinutes != minutes && currentSeconds - seconds > 59L -> "${currentMinutes - minutes}m"
            currentSeconds != seconds -> "${Math.abs(currentSeconds - seconds)}s"
            else -> ""
        }
    }

    /**
     * Appends rows to a copy of items and makes that copy the current list.
     */
    private fun updateItems(newItems: List<Any>): ArrayList<Any> {
        val list = ArrayList<Any>(items)
        list.addAll(newItems)
        this.items = list

        return list
    }

    /**
     * Builds the reply screen: the doubt row tagged with the answer being replied to, a
     * description row with the reply hint, and an attachments row. items is left unchanged.
     */
    internal fun buildCommentPage(response: DoubtResponse, answerId: String?, isFromExamScreen: Boolean): ArrayList<Any> {
        val list = ArrayList<Any>()
        response.data?.doubt?.let {
             val doubtItem = buildDoubtItem(it, "comment", isFromExamScreen)
             doubtItem.answerId = answerId
             list.add(doubtItem)
         }

        // The hint resource is chosen through stringSwitcher using the exam flag.
        list.add(DoubtDescription(hint =  StringUtil.stringSwitcher(R.string.reply_to_this_answer,isFromExamScreen)))
        list.add(DoubtAttachments())
        return list
    }

    /**
     * Builds the answer-writing screen in the same shape as buildCommentPage, with the passed
     * doubt id put on the doubt row. items is left unchanged.
     */
    internal fun buildAnswerPage(response: DoubtResponse, doubtId: String?, isFromExamScreen: Boolean): ArrayList<Any> {
        val list = ArrayList<Any>()
        response.data?.doubt?.let {
            val item = buildDoubtItem(it,"answer_doubt",isFromExamScreen)
            item.id = doubtId
            list.add(item)
        }
        list.add(DoubtDescription(hint =  StringUtil.stringSwitcher(R.string.provide_detailed_answer,isFromExamScreen)))
        list.add(DoubtAttachments())
        return list
    }

    /**
     * Serialises through Gson with an explicit list type, then returns the text of the resulting
     * JSON array.
     */
    private fun toJson(filterBody: ArrayList<TagFilterBody>): String {
       val tokenType = object : TypeToken<ArrayList<TagFilterBody>?>() {}.type
        val element = JsonHelper.JsonHelperInstance.getGson().toJsonTree(filterBody, tokenType)
        return element.asJsonArray.toString()
    }

    /**
     * Adds one page of the detail screen to items. Top answers are added only before any answers
     * have been counted, and headings only while items is still empty. Each toAnswerItems call
     * updates the paging.
     */
    internal fun buildPage(
        response: DoubtResponse,
        subjectFilterMap: HashMap<String, SubjectFilter>?,
        answerResponse: DoubtAnswerResponse?,
        isForExamScreen: Boolean
    ): ArrayList<Any> {
        val list = ArrayList<Any>()
        val answerList = ArrayList<DoubtItemViewType>()

        // On an exception the error is logged, and the rows built up to that point are still
        // appended and returned.
        try {

            //Add doubt
            if (items.size == 0) {
                val item = buildDoubtItem(response.data?.doubt, "doubt_page", isForExamScreen)
                if (subjectFilterMap != null) {
                    // Here the passed map replaces the filter that buildDoubtItem looked up from
                    // the stored map.
                    item.subjectFilter = subjectFilterMap[item.subjectId]
                }
                list.add(item)
            }

            //Add top answers
            if (answerOffset == 0 && answerResponse != null) {
                answerResponse.data?.topAnswers?.let {
                    val topAnswers = toAnswerItems(it, response, isForExamScreen)
                    answerList.addAll(topAnswers)
                    if (answerList.isNotEmpty() && items.size == 0) {
                        list.add(HeadingItemViewType(R.string.top_answers_caps))
                    }
                    list.addAll(topAnswers)
                }
            }

            //Add answers
                answerResponse?.data?.answers?.let {
                    val answerItems = toAnswerItems(it, response, isForExamScreen)
                    answerList.addAll(answerItems)
                    if (answerItems.isNotEmpty() && items.size == 0) {
                        list.add(
                            HeadingItemViewType(
                                StringUtil.stringSwitcher(R.string.answers_cap, isForExamScreen)
                            )
                        )
                    }
                    list.addAll(answerItems)
                }

            //Add no answer layout
            if (answerList.size == 0 && answerOffset == 0) {
                list.add(NoAnswerItemViewType(isForExamScreen))
            }

            return updateItems(list)

        } catch (e: Exception) {
            Log.e("DoubtsRepo", e.toString())
        }

        return updateItems(list)
    }

    /**
     * Inserts a batch of comments directly after the answer they belong to. The answer id comes
     * from the first comment, so the response must contain at least one comment or get(0) throws.
     */
    internal fun mergeCommentResponse(response: CommentResponse): ArrayList<Any> {
        val list = ArrayList<Any>()
        val answerId = response.data?.answers?.get(0)?.entityId ?:""
        items.forEach {
            if (it is DoubtItemViewType && it.type == "answers" && it.answerId == answerId) {
                list.add(it)
                response.data?.answers?.let { list2 ->
                    list2.reverse()
                    list.addAll(toCommentItems(list2, it.answerId))
                    // Updates the skip count after the rows are built, so toCommentItems sees the
                    // count from before this batch.
                    updateCommentPaging(list2, it)
                }
            } else {
                list.add(it)
            }
        }
        items = list
        return list
    }

    /**
     * Runs the patch on ioDispatcher and waits for it. A null tags or requiresReview throws
     * through the `!!`.
     */
    suspend fun patchDoubt(
        requiresReview: String?,
        tags: ArrayList<DoubtTag>?,
        routedFromDoubtGoal: DoubtGoalBundle?
    ): Any {
        return withContext(ioDispatcher) {
            async(block = PatchDoubtContinuation(this@DoubtsRepo, tags!!, routedFromDoubtGoal, requiresReview!!)).await()
        }
    }

    /**
     * Runs the patch as the withContext block on ioDispatcher. productId, requiresReview and
     * doubtId must not be null.
     */
    suspend fun patchProductDoubt(
        doubtId: String?,
        requiresReview: String?,
        productId: String?,
        routedFromDoubtGoal: DoubtGoalBundle?
    ): Any {
        return withContext(
            ioDispatcher,
            PatchProductDoubtAwaitContinuation(productId!!, routedFromDoubtGoal, requiresReview!!, this, doubtId!!)
        )
    }

    /**
     * doubtId and data must not be null; extras may be.
     */
    suspend fun postAnswer(doubtId: String?, data: ArrayList<*>?, extras: Any?): PostAnswerResponse {
        return withContext(ioDispatcher, PostAnswerContinuation(data!!, extras, this, doubtId!!))
    }

    suspend fun postComment(data: ArrayList<*>?, extras: Any?): PostCommentResponse {
        return withContext(ioDispatcher, PostCommentContinuation(data!!, extras, this))
    }

    suspend fun postFeedbackComment(entityId: String?, feedback: String?): PostCommentResponse {
        return withContext(ioDispatcher, PostFeedbackCommentContinuation(feedback!!, entityId!!, this))
    }

    /**
     * Creates a draft, reads its id and then patches the tags onto it, waiting for each step in
     * turn. The draft response is returned; awaiting it a second time gives the result already
     * produced. When the draft has no id, the patch receives an empty string.
     */
    suspend fun postDoubtDirectly(body: PostDoubtBody?, tags: ArrayList<SelectedDoubtTag>?): Any {
        return withContext(ioDispatcher) {
            val draftResponse = async(block = PostDoubtDraftContinuation(this@DoubtsRepo, body!!))
            val draftId = draftDoubtId(draftResponse.await())
            val patchResponse = async(block = PostDoubtPatchContinuation(tags!!, this@DoubtsRepo, draftId))
            patchResponse.await()
            draftResponse.await()
        }
    }

    /**
     * Calls the api directly inside ioDispatcher. A null body throws through the `!!`.
     */
    suspend fun blockDoubtUser(body: BlockDoubtUserBody?): ReportDoubtResponse {
        return withContext(ioDispatcher) {
            api.blockDoubtUser(body!!)
        }
    }

    suspend fun reportDoubt(body: ReportDoubtBody?): ReportDoubtResponse {
        return withContext(ioDispatcher) {
            async(block = ReportDoubtContinuation(this@DoubtsRepo, body!!)).await()
        }
    }

    suspend fun setDoubtGoalData(doubtGoalBundle: DoubtGoalBundle?) {
        withContext(ioDispatcher, SetDoubtGoalDataCoroutine(doubtGoalBundle!!))
    }

    suspend fun uploadDoubtImage(part: MultipartBody.Part?): DoubtImageResponse {
        return withContext(ioDispatcher) {
            async(block = UploadDoubtImageCoroutine(this@DoubtsRepo, part!!)).await()
        }
    }

    suspend fun uploadImage(part: MultipartBody.Part?): UploadImageResponse {
        return withContext(ioDispatcher) {
            async(block = UploadImageCoroutine(this@DoubtsRepo, part!!)).await()
        }
    }

    /**
     * Loads the doubt and builds the answer-writing rows from it.
     */
    suspend fun getAddAnswer(doubtId: String?, isFromExamScreen: Boolean): ArrayList<Any> {
        return withContext(ioDispatcher) {
            val response = async(block = AddAnswerDoubtCoroutine(this@DoubtsRepo, doubtId)).await()
            buildAnswerPage(response, doubtId, isFromExamScreen)
        }
    }

    /**
     * Loads the doubt for the given answer and builds the reply rows. The answer id is the one
     * placed on the doubt row.
     */
    suspend fun getAddComment(doubtId: String?, answerId: String?, isFromExamScreen: Boolean): ArrayList<Any> {
        return withContext(ioDispatcher) {
            val response = async(block = AddCommentDoubtCoroutine(this@DoubtsRepo, doubtId, answerId)).await()
            buildCommentPage(response, answerId, isFromExamScreen)
        }
    }

    /**
     * Loads comments for an answer and merges them into items, which also updates that answer's
     * comment paging.
     */
    suspend fun getComment(answerId: String?): ArrayList<Any> {
        return withContext(ioDispatcher) {
            val response = async(block = CommentCoroutine(this@DoubtsRepo, answerId)).await()
            mergeCommentResponse(response)
        }
    }

    /**
     * Dashboard rows always use the "all_doubts_page" page type and do not change doubtItems.
     */
    suspend fun getDashBoardDoubts(type: String?, doubtId: String?) : List<DoubtItemViewType> {
        return withContext(ioDispatcher) {
            val response = async(block = DashBoardDoubtsCoroutine(this@DoubtsRepo, type, doubtId)).await()
            toDoubtItems(response,"all_doubts_page")
        }

    }

    suspend fun getDoubts(
        type: String?,
        entityId: String?,
        pageType: String?,
        skip: Int,
        limit: Int,
        sort: String?,
        callingScreen: String?,
        selectedUserId: String?,
        subjectFilterJson: String?
    ): List<DoubtItemViewType> {
        return withContext(
            ioDispatcher,
            DoubtsCoroutine(
                pageType,
                type,
                this,
                selectedUserId,
                entityId,
                skip,
                limit,
                sort,
                subjectFilterJson,
                callingScreen
            )
        )
    }

    /**
     * Runs the detail-page load as the withContext block on ioDispatcher.
     */
    suspend fun getDoubtPage(doubtId: String?, routedEntityId: String?, isFromExamScreen: Boolean): ArrayList<Any> {
        return withContext(ioDispatcher, DoubtPageCoroutine(doubtId, this, isFromExamScreen, routedEntityId))
    }

    /**
     * The Exam Screen path ignores type, sort and filters.
     * The other path pages with the id of the last loaded doubt and the tags from the database.
     */
    suspend fun getDoubtsPage(
        type: String?,
        entityId: String?,
        skip: Int,
        limit: Int,
        sort: String?,
        lastEvaluatedId: String?,
        subjectFilterJson: String?,
        selectedUserId: String?,
        callingScreen: String?
    ) : DoubtsResponse {
        // This method does not switch dispatchers, so the database read in getSelectedTags runs on
        // whichever thread calls it.
        if (callingScreen == "Exam Screen") {
            return api.getGlobalDoubts("", entityId.orEmpty(), skip, limit, "", "", "", callingScreen.orEmpty())
        }
        // The passed lastEvaluatedId and subjectFilterJson are not used. The cursor comes from
        // lastDoubtId and the filter from getSelectedTags.
        return api.getDoubts(
            type.orEmpty(), entityId.orEmpty(), skip, limit, sort.orEmpty(), lastDoubtId(),
            tagFilter = getSelectedTags(), userId = selectedUserId.orEmpty()
        )
    }

    fun getCommentPreviewCount(): Int {
        return commentPreviewCount
    }

    fun getAllCommentsFetchedMap(): HashMap<String, Boolean> {
        return allCommentsFetchedMap
    }

    fun getPageSize(): Int {
        return pageSize
    }

    /**
     * Replaces the row that matches the new row's type: comments are matched by commentId, answers
     * by answerId, and "doubt" rows by id. Rows of any other type are kept as they are.
     */
    fun replaceAnswerItems(doubtsItem: DoubtItemViewType): ArrayList<Any> {
        val updatedItems = ArrayList<Any>()
        val pageType = doubtsItem.type
        items.forEach {
            if (it is DoubtItemViewType && it.type == "comment" && it.type == pageType && doubtsItem.commentId == it.commentId) {
                updatedItems.add(doubtsItem)
            } else if (it is DoubtItemViewType && it.type == "answers" && it.type == pageType && doubtsItem.answerId == it.answerId) {
                updatedItems.add(doubtsItem)
            } else if (it is DoubtItemViewType && it.type == "doubt" && it.type == pageType && doubtsItem.id == it.id) {
                updatedItems.add(doubtsItem)
            } else {
                updatedItems.add(it)
            }
        }
        this.items = updatedItems

        return updatedItems

    }

    /**
     * Puts the result of cloning the new row in place of every feed row with the same id.
     */
    fun replaceDoubtItem(doubtsItem: DoubtItemViewType): ArrayList<DoubtItemViewType> {
        val updatedDoubtItems = ArrayList<DoubtItemViewType>()
        (doubtItems.clone() as ArrayList<DoubtItemViewType>).forEach {
            if (it.id == doubtsItem.id) {
                updatedDoubtItems.add(doubtsItem.clone() as DoubtItemViewType)
            } else {
                updatedDoubtItems.add(it)
            }
        }
        this.doubtItems = updatedDoubtItems

        return updatedDoubtItems
    }

    /**
     * Puts the row at the top of a copy of the feed.
     */
    fun prependDoubtItem(doubtsItem: DoubtItemViewType): ArrayList<DoubtItemViewType> {
        val updatedDoubtItems = doubtItems.clone() as ArrayList<DoubtItemViewType>
        updatedDoubtItems.add(0, doubtsItem)

        this.doubtItems = updatedDoubtItems
        return updatedDoubtItems
    }

    /**
     * Gives the new row's isBestAnswer value to every row with the same answerId, including that
     * answer's comment rows, and sets false on every other DoubtItemViewType. Rows of other types
     * are kept. All DoubtItemViewType rows are cloned before being changed.
     */
    fun markBestAnswer(doubtsItem: DoubtItemViewType): ArrayList<Any> {
        val updatedItems = ArrayList<Any>()
        (items.clone() as ArrayList<Any>).forEach {
            if (it is DoubtItemViewType && doubtsItem.answerId == it.answerId) {
                val item = it.clone() as DoubtItemViewType
                item.isBestAnswer = doubtsItem.isBestAnswer
                updatedItems.add(item)
            } else if (it is DoubtItemViewType) {
                val item = it.clone() as DoubtItemViewType
                item.isBestAnswer = false
                updatedItems.add(item)
            } else {
                updatedItems.add(it)
            }
        }

        this.items = updatedItems
        return updatedItems
    }

    /**
     * Removes every row whose answerId matches, which covers the answer together with its comments
     * because comment rows carry their answer's id.
     */
    fun removeAnswerItems(deleteDoubtBundle: DeleteDoubtBundle): ArrayList<Any> {
        val updatedItems = ArrayList<Any>()
        val answerId = deleteDoubtBundle.answerId
        (items.clone() as ArrayList<Any>).forEach {
            if (!(it is DoubtItemViewType && it.answerId == answerId)) {
                updatedItems.add(it)
            }
        }

        this.items = updatedItems
        return updatedItems
    }

    fun getAnswerOffset(): Int {
        return answerOffset
    }

    fun deleteDoubt(doubtId: String): Single<AppPostNetworkResponse> = api.deleteDoubt(doubtId)

    fun deleteAnswer(doubtId: String, answerId: String): Single<AppPostNetworkResponse> = api.deleteAnswer(doubtId, answerId)

    fun deleteComment(commentId: String): Single<AppPostNetworkResponse> = api.deleteComment(commentId)

    /**
     * Returns null when the row has no id, so no request is made.
     */
    fun addDoubt(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        return doubt.id?.let {
            api.addDoubt(it)
        }
    }

    /**
     * Sends the request only when both the doubt id and the answer id are present. filterNotNull
     * then yields exactly two values for the destructuring; otherwise the method returns null.
     */
    fun updateAnswer(doubt: DoubtItemViewType, status: String?, requireReview: String): Single<AppPostNetworkResponse>? {
        val ids = arrayOf(doubt.id, doubt.answerId)
        return if (ids.all { it != null }) {
            val (doubtId, answerId) = ids.filterNotNull()
            api.updateAnswer(doubtId, answerId, requireReview, status)
        } else {
            null
        }
    }

    /**
     * Attaches the row and a "downVote" action to the response so the subscriber knows which row
     * to update.
     */
    fun downVoteAnswer(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        val ids = arrayOf(doubt.id, doubt.answerId)
        return if (ids.all { it != null }) {
            val (doubtId, answerId) = ids.filterNotNull()
            api.removeAnswerVote(doubtId, answerId).map { response ->
                response.doubtItem = doubt
                response.action = "downVote"
                response
            }
        } else {
            null
        }
    }

    /**
     * Works like downVoteAnswer but calls the upvote endpoint and uses the "upVote" action.
     */
    fun upVoteAnswer(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        val ids = arrayOf(doubt.id, doubt.answerId)
        return if (ids.all { it != null }) {
            val (doubtId, answerId) = ids.filterNotNull()
            api.upVoteAnswer(doubtId, answerId).map { response ->
                response.doubtItem = doubt
                response.action = "upVote"
                response
            }
        } else {
            null
        }
    }

    /**
     * Requires both the doubt id and the answer id, as updateAnswer does; returns null when either
     * is missing.
     */
    fun updateDoubtResponse(doubtItemViewType: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        val ids = arrayOf(doubtItemViewType.id, doubtItemViewType.answerId)
        return if (ids.all { it != null }) {
            val (doubtId, answerId) = ids.filterNotNull()
            api.updateCommentOrAnswer(doubtId, answerId)
        } else {
            null
        }
    }

    /**
     * Requires both the doubt id and the answer id, as updateAnswer does.
     */
    fun sendAnswerAction(doubtItemViewType: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        val ids = arrayOf(doubtItemViewType.id, doubtItemViewType.answerId)
        return if (ids.all { it != null }) {
            val (doubtId, answerId) = ids.filterNotNull()
            api.sendAnswerAction(doubtId, answerId)
        } else {
            null
        }
    }

    /**
     * Returns null when the row has no id.
     */
    fun seeMyAnswer(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        return doubt.id?.let {
            api.seeMyAnswerAsSeen(it)
        }
    }

    fun postAnswerAction(doubtId: String, answerId: String): Single<AppPostNetworkResponse> {
        return api.postAnswerAction(doubtId, answerId)
    }

    fun postCommentAction(commentId: String): Single<AppPostNetworkResponse> {
        return api.postCommentAction(commentId)
    }

    fun postDoubtAction(doubtId: String): Single<AppPostNetworkResponse> {
        return api.postDoubtAction(doubtId)
    }

    /**
     * Reads the local subject store on the calling thread.
     */
    fun hasSubjects(): Boolean {
        return doubtDao.getAllSubjects().isNotEmpty()
    }

    /**
     * Returns null when the row has no commentId. The response is tagged with the row and
     * "upVote".
     */
    fun upVoteComment(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        return doubt.commentId?.let {
            api.likeComment(it).map { response ->
                response.doubtItem = doubt
                response.action = "upVote"
                response
            }
        }
    }

    fun downVoteComment(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        return  doubt.commentId?.let {
            api.removeCommentLike(it).map { response ->
                response.doubtItem = doubt
                response.action = "downVote"
                response
            }
        }
    }

    /**
     * Returns null when the row has no id. The response is tagged with the row and "upVote".
     */
    fun upVoteDoubt(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        return doubt.id?.let {
            api.upVoteDoubt(it).map { response ->
                response.doubtItem = doubt
                response.action = "upVote"
                response
            }
        }
    }

    fun downVoteDoubt(doubt: DoubtItemViewType): Single<AppPostNetworkResponse>? {
        return doubt.id?.let {
            api.removeDoubtVote(it).map { response ->
                response.doubtItem = doubt
                response.action = "downVote"
                response
            }
        }
    }

    /**
     * Removes every feed row with the same id as the given row.
     */
    fun removeDoubtItem(doubtsItem: DoubtItemViewType): ArrayList<DoubtItemViewType> {
        val newItems = ArrayList<DoubtItemViewType>()
        (doubtItems.clone() as ArrayList<DoubtItemViewType>).forEach {
            if (it.id != doubtsItem.id) {
                newItems.add(it)
            }
        }

        doubtItems = newItems

        return newItems
    }

    /**
     * The page type selects the list: "my_answer_doubt_page" filters myAnswerItems, and any other
     * value filters doubtItems. Only the list that was filtered is replaced.
     */
    fun filterOutDoubt(doubtId: String, pageType: String): ArrayList<DoubtItemViewType> {
        val updatedDoubtItems = ArrayList<DoubtItemViewType>()
        if (pageType == "my_answer_doubt_page") {
            (myAnswerItems.clone() as ArrayList<DoubtItemViewType>).forEach {
                if (it.id != doubtId) {
                    updatedDoubtItems.add(it)
                }
            }
            myAnswerItems = updatedDoubtItems
        } else {
            (doubtItems.clone() as ArrayList<DoubtItemViewType>).forEach {
                if (it.id != doubtId) {
                    updatedDoubtItems.add(it)
                }
            }
            doubtItems = updatedDoubtItems
        }
        return updatedDoubtItems
    }

    /**
     * Empties the local subject store, after which getSelectedTags returns "[]" and hasSubjects
     * returns false.
     */
    fun clearDoubts() {
        doubtDao.clearSubjects()
    }

    companion object

}
