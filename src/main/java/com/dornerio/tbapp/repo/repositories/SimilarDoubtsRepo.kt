/*
 * Fetches doubts and similar doubts through two Retrofit services and turns the results into
 * display rows for a list. createDraftDoubt posts a doubt and rewrites the returned search results
 * in place, while getDoubtAndSimilarDoubts fetches a doubt and its similar items at the same time
 * and flattens them under headings. Both paths pass each doubt through mapToDoubtItemViewType,
 * which fills a view item with tag text, relative age and ownership flags checked against
 * AppPrefs.userId. questionCount and doubtCount are shared state that grows with each entry mapped
 * from a draft response.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.DoubtApi
import app.api.DoubtApi2
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.doubts.DoubtResponse
import com.dornerio.tbapp.models.doubts.FeedbackResponse
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.similarDoubts.DraftDoubtResponse
import com.dornerio.tbapp.models.doubts.similarDoubts.SimilarDoubtsResponse
import com.dornerio.tbapp.models.misc.DoubtTag
import com.dornerio.tbapp.models.misc.DoubtsItem
import com.dornerio.tbapp.models.misc.User
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.models.viewType.HeadingItemViewType
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.math.abs

class SimilarDoubtsRepo : BaseRepository() {

    internal val similarDoubtsService: DoubtApi = retrofit.create(DoubtApi::class.java)
    private val doubtService = retrofit.create(DoubtApi2::class.java)

    /**
     * Running totals of the questions and doubts counted by toItemList; nothing in this class
     * resets them, so they add up across every createDraftDoubt call on the same instance.
     */
    var questionCount = 0
        private set
    var doubtCount = 0
        private set

    /**
     * Posts the doubt on ioDispatcher and returns the same response object after its search
     * results are replaced by display items.
     */
    suspend fun createDraftDoubt(body: PostDoubtBody): BaseResponse<DraftDoubtResponse> = withContext(ioDispatcher) {
        val similarDoubts = async { similarDoubtsService.createDoubt(body) }
        attachSimilarDoubts(similarDoubts.await())
    }

    /**
     * Starts both requests at once and waits for both, so the call takes as long as the slower
     * one, and a failure in either cancels the other and propagates to the caller.
     */
    suspend fun getDoubtAndSimilarDoubts(key: String, doubtId: String): ArrayList<Any> {
        return withContext(ioDispatcher) {
            val doubt = async { doubtService.getDoubt(doubtId) }
            val similarDoubts = async { similarDoubtsService.fetchSimilarDoubts(doubtId) }
            buildResultList(doubt.await(), similarDoubts.await())
        }
    }

    suspend fun postReview(
        doubtId: String,
        userId: String,
        reason: String,
        comment: String
    ): FeedbackResponse {
        // Runs the PostReviewCoroutine object as the withContext block on ioDispatcher and returns
        // the FeedbackResponse it yields.
        return withContext(
            ioDispatcher,
            PostReviewCoroutine(reason, userId, comment, this@SimilarDoubtsRepo, doubtId)
        )
    }

    suspend fun setDoubtGoal(bundle: DoubtGoalBundle) {
        withContext(ioDispatcher, SetDoubtGoalCoroutine(bundle))
    }

    /**
     * Row order is the user's own doubt first (flagged as similar), then the first search item
     * under a top heading, then every other item under one shared heading. With three search items
     * the list is user doubt, top heading, item 0, other heading, item 1, item 2; with one item
     * there is no second heading. Items whose type is neither doubt nor question add no row but
     * can still trigger a heading.
     */
    private fun buildResultList(
        doubt: DoubtResponse,
        similar: BaseResponse<DraftDoubtResponse>
    ): ArrayList<Any> {
        val result = ArrayList<Any>()
        val bottomResult = ArrayList<Any>()
        val userDoubt = doubt.data?.doubt
        result.add(mapToDoubtItemViewType(userDoubt, true))

        similar.data?.searchResult?.doubtsAndQuestions?.forEachIndexed { index, doubtItem ->
            if (index == 0) {
                result.add(HeadingItemViewType(R.string.top_similar_doubts))
                if (doubtItem.type == doubtType) {
                    result.add(mapToDoubtItemViewType(doubtItem.doubt))
                } else if (doubtItem.type == questionType) {
                    // Only questions get the entry's score here; a doubt keeps whatever score its
                    // DoubtsItem already carries.
                    doubtItem.question.score = doubtItem.score
                    result.add(doubtItem.question)
                }
            } else {
                if (bottomResult.isEmpty()) { // Put only one heading in this list
                    bottomResult.add(HeadingItemViewType(R.string.other_suggested_doubts))
                }
                if (doubtItem.type == doubtType) {
                    bottomResult.add(mapToDoubtItemViewType(doubtItem.doubt))
                } else if (doubtItem.type == questionType) {
                    doubtItem.question.score = doubtItem.score
                    bottomResult.add(doubtItem.question)
                }
            }
        }

        result.addAll(bottomResult)
        return result
    }

    /**
     * Joins at most two tags into breadcrumb text, and zero or more than two tags give an empty
     * string. With two tags the first is printed first when its type is subject, otherwise the
     * second leads, so [topic algebra, subject maths] gives Maths > Algebra.
     */
    private fun buildTagsText(tags: ArrayList<DoubtTag>?): String {
        return if (tags == null || tags.size == 0) {
            ""
        } else if (tags.size == 1) {
            val tag = tags[0]
            tag.name?.capitalizeFirst() ?: ""
        } else if (tags.size == 2) {
            val result = if (tags[0].type == "subject") {
                val subject = tags[0].name
                val topic = tags[1].name
                "${subject?.capitalizeFirst()} > ${topic?.capitalizeFirst()}"
            } else {
                val topic = tags[1].name
                val subject = tags[0].name
                "${topic?.capitalizeFirst()} > ${subject?.capitalizeFirst()}"
            }
            result
        } else {
            ""
        }
    }

    private fun firstTag(tags: ArrayList<DoubtTag>?): DoubtTag? {
        return if (tags == null || tags.size == 0)
            null
        else
            tags[0]
    }

    private fun isCurrentUser(user: User?): Boolean {
        return if (user != null) user.id.equals(AppPrefs.userId) else false
    }

    /**
     * Upper-cases only the first character, in the default locale, and only for strings longer
     * than one character, so maths becomes Maths while a single letter such as a stays a.
     */
    fun String.capitalizeFirst(): String {
        return if (this.length > 1) {
            this.substring(0, 1).uppercase(Locale.getDefault()) + this.substring(1)
        } else {
            this
        }
    }

    private fun attachSimilarDoubts(response: BaseResponse<DraftDoubtResponse>): BaseResponse<DraftDoubtResponse> {
        val searchResult = response.data?.searchResult
        if (searchResult != null) {
            // The cast is unchecked, so after it doubtsAndQuestions holds the DoubtItemViewType
            // and question objects from toItemList rather than raw DoubtAndQuestions entries.
            @Suppress("UNCHECKED_CAST")
            searchResult.doubtsAndQuestions = toItemList(
                response.data?.searchResult?.doubtsAndQuestions
            ) as MutableList<SimilarDoubtsResponse.DoubtAndQuestions>
        }

        return response
    }

    /**
     * Flags the first and last raw entries on both their doubt and their question, so a one-entry
     * list gets both flags. It then maps doubts to view items and keeps questions as they are,
     * copying the entry's score to each. Entries of any other type are flagged but dropped.
     */
    private fun toItemList(list: List<SimilarDoubtsResponse.DoubtAndQuestions>?): List<Any> {
        val result = ArrayList<Any>()
        list?.forEachIndexed { index, raw ->
            if (index == list.size - 1) {
                raw.doubt.isLastElement = true
                raw.question.isLastElement = true
            }
            if (index == 0) {
                raw.doubt.isFirstElement = true
                raw.question.isFirstElement = true
            }
            if (raw.type == doubtType) {
                doubtCount++
                raw.doubt.score = raw.score
                result.add(mapToDoubtItemViewType(raw.doubt))
            } else if (raw.type == questionType) {
                questionCount++
                raw.question.score = raw.score
                result.add(raw.question)
            }
        }

        return result
    }

    // Relative age of a server timestamp, such as "• 3h"
    private fun formatTimeAgo(oldTime: String?): String {
        var timeDisplay = ""

        val parsedTime = oldTime?.let { AppUtils.parseServerTime(it) }
        // A missing timestamp, or one that parses to null, yields an empty string.
        val oldTimeMillis = parsedTime?.time ?: return timeDisplay
        val currentTimeMillis = System.currentTimeMillis()

        // Each instant is truncated to whole units since the epoch on its own, so the differences
        // count unit boundaries crossed, and days turn over at UTC midnight.
        val oldHours = MILLISECONDS.toHours(oldTimeMillis)
        val oldMinutes = TimeUnit.MILLISECONDS.toMinutes(oldTimeMillis)
        val oldSeconds = MILLISECONDS.toSeconds(oldTimeMillis)
        val oldDays = MILLISECONDS.toDays(oldTimeMillis)

        val hours = MILLISECONDS.toHours(currentTimeMillis)
        val minutes = MILLISECONDS.toMinutes(currentTimeMillis)
        val seconds = MILLISECONDS.toSeconds(currentTimeMillis)
        val days = MILLISECONDS.toDays(currentTimeMillis)

        // The largest unit wins once the next smaller span exceeds its size. With old 10:50 and
        // now 12:10 on the same day, hours differ by 2 and minutes by 80, so the result is 2h
        // although only 80 minutes passed.
        if (days != oldDays && hours - oldHours > 23) {
            timeDisplay = (days - oldDays).toString() + "d"
        } else if (hours != oldHours && minutes - oldMinutes > 59) {
            timeDisplay = (hours - oldHours).toString() + "h"
        } else if (minutes != oldMinutes && seconds - oldSeconds > 59) {
            timeDisplay = (minutes - oldMinutes).toString() + "m"
        } else if (seconds != oldSeconds) {
            timeDisplay = abs(seconds - oldSeconds).toString() + "s"
        }
        return "\u2022 $timeDisplay"
    }

    /**
     * Copies each field from the item, or null when the item is null. Ownership flags compare the
     * author's id with AppPrefs.userId, and the first and last flags default to false.
     */
    fun mapToDoubtItemViewType(
        doubtsItem: DoubtsItem?,
        similarDoubt: Boolean = false
    ): DoubtItemViewType {
        val item = DoubtItemViewType()
        item.entityType = doubtsItem?.entityType
        item.isSimilarDoubt = similarDoubt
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
        item.isMyDoubt = isCurrentUser(doubtsItem?.user)
        item.addedToMyDoubt = doubtsItem?.addedToMyDoubt
        item.requiresReview = doubtsItem?.requiresReview
        item.bestAnswerExists = doubtsItem?.bestAnswerExists
        // Only the exact status answered marks a moderator answer.
        item.isModeratorAns = doubtsItem?.modStatus == "answered"
        item.pageType = "all_doubts_page"
        item.on = formatTimeAgo(doubtsItem?.on)
        item.canBeDeleted = doubtsItem?.user?.id == AppPrefs.userId
        item.canBeReported = doubtsItem?.user?.id != AppPrefs.userId
        item.tags = buildTagsText(doubtsItem?.doubtTag)
        item.doubtTag = firstTag(doubtsItem?.doubtTag)
        item.isFirstElement = doubtsItem?.isFirstElement == true
        item.isLastElement = doubtsItem?.isLastElement == true
        item.score = doubtsItem?.score

        return item
    }

    private val questionType = "question"
    private val doubtType = "doubt"
}
