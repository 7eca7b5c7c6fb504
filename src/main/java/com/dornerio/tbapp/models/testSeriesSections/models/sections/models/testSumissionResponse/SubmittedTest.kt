package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept so the serialized names in c_2 still match the payload keys after shrinking.
 */
@Keep
data class SubmittedTest(
    @c_2("id")
    var id: String,
    @c_2("attemptedOn")
    val attemptedOn: String,
    @c_2("correct")
    val correct: Int,
    @c_2("markScored")
    val markScored: Double,
    @c_2("rank")
    val rank: Int,
    @c_2("totalStudents")
    val totalStudents: Int,
    @c_2("isAttempted")
    val isAttempted: Boolean,
    @c_2("attemptedQuestions")
    val attemptedQuestions: Int,
    @c_2("timeTaken")
    val timeTaken: Int,
    @c_2("isReattemptable")
    var isReattemptable:Boolean?=false,
    @c_2("attemptNo")
    var attemptsCompleted:Int?=0,
    @c_2("maxAllowedAttempts")
    var maxAllowedAttempts:Int?=0,
    @c_2("isResumableForNextAttempt")
    var isResumableForNextAttempt: Boolean? = false

    ) {

    // attemptedQuestions and timeTaken are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact same runtime class, so a subclass instance never equals a plain
        // SubmittedTest.
        if (javaClass != other?.javaClass) return false

        other as SubmittedTest

        // Only these fields decide equality; two results differing just in attemptedQuestions or
        // timeTaken compare equal.
        if (id != other.id) return false
        if (attemptedOn != other.attemptedOn) return false
        if (correct != other.correct) return false
        if (markScored != other.markScored) return false
        if (rank != other.rank) return false
        if (totalStudents != other.totalStudents) return false
        if (isAttempted != other.isAttempted) return false
        if (isReattemptable != other.isReattemptable) return false
        if (attemptsCompleted != other.attemptsCompleted) return false
        if (maxAllowedAttempts != other.maxAllowedAttempts) return false
        if (isResumableForNextAttempt != other.isResumableForNextAttempt) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, so equal objects always share a hash; null nullable
     * fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + attemptedOn.hashCode()
        result = 31 * result + correct
        result = 31 * result + markScored.hashCode()
        result = 31 * result + rank
        result = 31 * result + totalStudents
        result = 31 * result + isAttempted.hashCode()
        result = 31 * result + (isReattemptable?.hashCode() ?: 0)
        result = 31 * result + (attemptsCompleted?.hashCode() ?: 0)
        result = 31 * result + (maxAllowedAttempts?.hashCode() ?: 0)
        result = 31 * result + (isResumableForNextAttempt?.hashCode() ?: 0)
        return result
    }
}
