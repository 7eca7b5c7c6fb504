/*
 * Pairs one enrolled class with its live video, progress counts and next-live-class status, and
 * derives display text and a percentage from them. The status text comes either from the raw
 * string or from a string resource id plus an optional suffix, so building it needs an Android
 * Context. getPercentage stores its result in progressPercentage, and equality and hashing both
 * read that field, so calling it can change comparisons.
 */
package com.dornerio.tbapp.models.course.allCourses

import android.content.Context
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

data class EnrolledClassData (
    @SerializedName("class")
    val classes: Classes,
    val liveVideo: VideoData,
    val progress: ClassProgress,
    var progressPercentage: Int,
    var nextLiveClassStatus: String,
    var nextLiveClassTimeLeft: Long,
    var nextLiveClassStatusInt:Int,
    var nextLiveClassStatusValue:String = ""
){
    fun getNextLiveClassStatusString(context: Context): String =
        when {
            // With id 0 the raw nextLiveClassStatus string is returned and no resource lookup
            // happens.
            nextLiveClassStatusInt == 0 -> nextLiveClassStatus
            // A non-empty suffix is joined straight after the resource text with no separator.
            nextLiveClassStatusValue.isNotEmpty() -> String.format(
                "%s%s",
                context.getString(nextLiveClassStatusInt),
                nextLiveClassStatusValue
            )
            else -> context.getString(nextLiveClassStatusInt)
        }

    // Recomputes and stores the progress percentage from the completed and total counts.
    fun getPercentage(): Int {
        // The float division avoids integer truncation, e.g. 3 of 8 gives 37.5, which rounds to
        // 38. A zero total gives 0 when nothing is completed (0/0), or Infinity, which
        // clamps to Int.MAX_VALUE.
        progressPercentage = progress.totalCount.toFloat().let { total->
            (progress.count/total*100f).takeUnless { it.isNaN() } ?: 0f
        }.roundToInt()
        return progressPercentage
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares six fields; nextLiveClassStatusInt and nextLiveClassStatusValue are ignored, so
        // instances differing only there are equal.
        if (javaClass != other?.javaClass) return false

        other as EnrolledClassData
        if (classes != other.classes) return false
        if (liveVideo != other.liveVideo) return false
        if (progress != other.progress) return false
        if (progressPercentage != other.progressPercentage) return false
        if (nextLiveClassStatus != other.nextLiveClassStatus) return false
        if (nextLiveClassTimeLeft != other.nextLiveClassTimeLeft) return false
        return true
    }

    /**
     * Hashes a subset of the fields equals compares, so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = classes.hashCode()
        result = 31 * result + liveVideo.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + progressPercentage
        result = 31 * result + nextLiveClassTimeLeft.hashCode()
        return result
    }
}
