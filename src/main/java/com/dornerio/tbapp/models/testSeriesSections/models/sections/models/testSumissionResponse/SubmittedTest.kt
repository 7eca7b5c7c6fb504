/*
 * Holds the result of one submitted test attempt, read from a JSON payload through Gson's
 * SerializedName keys. It covers score, rank, attempt counters and the reattempt and resume flags.
 * equals and hashCode are written by hand over the same field set, so any two instances that are
 * equal also hash alike.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so the serialized names in SerializedName still match the payload keys after shrinking.
 */
@Keep
data class SubmittedTest(
    @SerializedName("id")
    var id: String,
    @SerializedName("attemptedOn")
    val attemptedOn: String,
    @SerializedName("correct")
    val correct: Int,
    @SerializedName("markScored")
    val markScored: Double,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("totalStudents")
    val totalStudents: Int,
    @SerializedName("isAttempted")
    val isAttempted: Boolean,
    @SerializedName("attemptedQuestions")
    val attemptedQuestions: Int,
    @SerializedName("timeTaken")
    val timeTaken: Int,
    @SerializedName("isReattemptable")
    var isReattemptable:Boolean?=false,
    @SerializedName("attemptNo")
    var attemptsCompleted:Int?=0,
    @SerializedName("maxAllowedAttempts")
    var maxAllowedAttempts:Int?=0,
    @SerializedName("isResumableForNextAttempt")
    var isResumableForNextAttempt: Boolean? = false

    ) {

    // attemptedQuestions and timeTaken are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is check keeps equality symmetric, and it
        // returns false for null.
        if (javaClass != other?.javaClass) return false

        other as SubmittedTest

        if (id != other.id) return false
        if (attemptedOn != other.attemptedOn) return false
        if (correct != other.correct) return false
        if (markScored != other.markScored) return false
        if (rank != other.rank) return false
        if (totalStudents != other.totalStudents) return false
        if (isAttempted != other.isAttempted) return false
        // The four nullable fields compare null as equal only to null, so a null flag is not equal
        // to false even though false is the default.
        if (isReattemptable != other.isReattemptable) return false
        if (attemptsCompleted != other.attemptsCompleted) return false
        if (maxAllowedAttempts != other.maxAllowedAttempts) return false
        if (isResumableForNextAttempt != other.isResumableForNextAttempt) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as result = 31 * result + fieldHash, so the field order changes
        // the value, and the field set must match the set checked in equals.
        var result = id.hashCode()
        result = 31 * result + attemptedOn.hashCode()
        result = 31 * result + correct
        result = 31 * result + markScored.hashCode()
        result = 31 * result + rank
        result = 31 * result + totalStudents
        result = 31 * result + isAttempted.hashCode()
        // A null field adds 0, so two null values hash alike, just as equals treats them as
        // matching.
        result = 31 * result + (isReattemptable?.hashCode() ?: 0)
        result = 31 * result + (attemptsCompleted?.hashCode() ?: 0)
        result = 31 * result + (maxAllowedAttempts?.hashCode() ?: 0)
        result = 31 * result + (isResumableForNextAttempt?.hashCode() ?: 0)
        return result
    }
}
