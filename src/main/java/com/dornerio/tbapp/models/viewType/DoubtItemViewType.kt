/*
 * Holds the mutable state of one list row for a doubt, answer, comment or similar entry, with type
 * set to one of the companion constants to pick the kind of row. Most fields are nullable and
 * start empty, zero or false, so a row can be filled one field at a time. equals and hashCode
 * compare a chosen subset of fields, clone gives a field-by-field copy, and getShareableLink turns
 * the row into share text.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.Details
import com.dornerio.tbapp.models.misc.DoubtTag
import com.dornerio.tbapp.models.misc.User
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter

@Keep
class DoubtItemViewType : Cloneable {

    var examName = ""
    var details: Details? = null
    /**
     * Defaults to DOUBT; the companion object lists the other named values.
     */
    var type: String = DOUBT
    /**
     * Nullable flags such as this one treat null and false as different values in both equals and
     * hashCode.
     */
    var bestAnswerExists: Boolean? = false
    var answered: Boolean? = false
    var isPinned: Boolean? = false
    var entityId: String? = ""
    var upVotes: Int? = 0
    var entityType: String? = ""
    var isArchived: Boolean? = false
    var subjectId: String? = ""
    var upvoted: Boolean? = false
    var sid: String? = ""
    var isSolved: Boolean? = false
    var client: String? = ""
    var answersCount: Int? = 0
    var id: String? = ""
    var on: String? = ""
    var user: User? = null
    var addedToMyDoubt: Boolean? = false
    var subjectFilter: SubjectFilter? = null
    var requiresReview: Boolean? = false

    var isSimilarDoubt: Boolean? = false
    var pageType: String = ""
    var isBestAnswer: Boolean? = false

    var commentsCount: Int? = 0

    var answerId: String? = ""

    var isMyDoubt = false
    var containComments = false
    var showLoadMoreComments = false
    var allCommentsFetched = false
    var commentId: String? = ""
    var isLastItem = false
    var isModeratorAns = false
    var isLastElement = false
    var isFirstElement = false

    var myAnswerCount: Int? = 0

    var myAnswerId: String? = ""

    var myAnswerupVotes: Int? = 0
    var myAnswercanBeDeleted = false
    var canBeDeleted = false
    var canBeReported = false
    var myAnswercanBeReported = false
    var myAnswerupvoted: Boolean? = false
    var isFromExamScreen = false
    var myAnswerDetails: Details? = null
    var myAnswerOn = ""
    var score: Float? = 0.0f
    var myAnswerUser: User? = null
    var tags: String = ""
    var doubtTag: DoubtTag? = null

    /**
     * Makes the protected Object.clone public. The copy shares objects such as details and user
     * with the original, so changing those objects shows in both rows.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Leaves out examName, isSimilarDoubt, every myAnswer field, canBeDeleted, canBeReported,
     * isFromExamScreen, tags and doubtTag. Two rows that differ only in those fields compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain instance.
        if (javaClass != other?.javaClass) return false
        other as DoubtItemViewType
        // The leading true only lets every clause below start with &&.
        return true
                && type == other.type
                && bestAnswerExists == other.bestAnswerExists
                && answered == other.answered
                && isPinned == other.isPinned
                && entityType == other.entityType
                && isArchived == other.isArchived
                && upVotes == other.upVotes
                && entityId == other.entityId
                && subjectId == other.subjectId
                && upvoted == other.upvoted
                && sid == other.sid
                && isSolved == other.isSolved
                && client == other.client
                && details == other.details
                && answersCount == other.answersCount
                && id == other.id
                && user == other.user
                && on == other.on
                && addedToMyDoubt == other.addedToMyDoubt
                && subjectFilter == other.subjectFilter
                && pageType == other.pageType
                && isBestAnswer == other.isBestAnswer
                && commentsCount == other.commentsCount
                && answerId == other.answerId
                && isMyDoubt == other.isMyDoubt
                && containComments == other.containComments
                && showLoadMoreComments == other.showLoadMoreComments
                && allCommentsFetched == other.allCommentsFetched
                && commentId == other.commentId
                && isLastItem == other.isLastItem
                && isModeratorAns == other.isModeratorAns
                && requiresReview == other.requiresReview
                && isLastElement == other.isLastElement
                && isFirstElement == other.isFirstElement
                && score == other.score
    }

    /**
     * With checkOutPost true the message names examName; with false it quotes the doubt's details
     * text instead. Both forms then add a blank line and a deep link.
     */
    fun getShareableLink(checkOutPost: Boolean): String {
        return buildString {
            append("Hi,\n")
            if (checkOutPost)
                append("check out this post about \n\n ${examName}")
            else
                append("Can you solve this doubt:\n\n").append(details?.text)
            append("\n\n")
            // The escaped dollar sign keeps deeplink_path as literal text, while entityId and id
            // are filled in; for example, entityId e1 and id d9 give a path ending
            // entity/e1/doubt/d9/.
            append("https://link.app.example/j9ZGihjgA4?\$deeplink_path=exampleapp://app/entity/$entityId/doubt/$id/")
        }
    }

    /**
     * Mixes the same fields as equals except score, multiplying by 31 at each step. Because it
     * uses a subset of those fields, equal rows still hash alike. Nullable fields add 0 when null,
     * and Int fields add their own value, so upVotes 5 adds 5.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (bestAnswerExists?.hashCode() ?: 0)
        result = 31 * result + (answered?.hashCode() ?: 0)
        result = 31 * result + (isPinned?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (isArchived?.hashCode() ?: 0)
        result = 31 * result + (upVotes ?: 0)
        result = 31 * result + (entityId?.hashCode() ?: 0)
        result = 31 * result + (subjectId?.hashCode() ?: 0)
        result = 31 * result + (upvoted?.hashCode() ?: 0)
        result = 31 * result + (sid?.hashCode() ?: 0)
        result = 31 * result + (isSolved?.hashCode() ?: 0)
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (answersCount ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (on?.hashCode() ?: 0)
        result = 31 * result + (addedToMyDoubt?.hashCode() ?: 0)
        result = 31 * result + (subjectFilter?.hashCode() ?: 0)
        result = 31 * result + pageType.hashCode()
        result = 31 * result + (isBestAnswer?.hashCode() ?: 0)
        result = 31 * result + (commentsCount ?: 0)
        result = 31 * result + (answerId?.hashCode() ?: 0)
        result = 31 * result + isMyDoubt.hashCode()
        result = 31 * result + containComments.hashCode()
        result = 31 * result + showLoadMoreComments.hashCode()
        result = 31 * result + allCommentsFetched.hashCode()
        result = 31 * result + (commentId?.hashCode() ?: 0)
        result = 31 * result + isLastItem.hashCode()
        result = 31 * result + isModeratorAns.hashCode()
        result = 31 * result + (requiresReview?.hashCode() ?: 0)
        result = 31 * result + isLastElement.hashCode()
        result = 31 * result + isFirstElement.hashCode()
        return result
    }

    /**
     * String values that type takes to mark the kind of row; DOUBT is the default.
     */
    companion object {
        const val DOUBT = "doubt"
        const val ANSWERS = "answers"
        const val ANSWER_DOUBT = "answer_doubt"
        const val COMMENT = "comment"
        const val MY_ANSWER = "my_answer"
        const val MOD_ANSWER = "mod_answer"
    }
}
