/*
 * Holds one class or course entry as read from JSON by Gson, with counts, prices, flags, modules
 * and instructors. The next-live-class fields can be changed after parsing, and two helpers turn
 * them and the color into values for display. getNextLiveClassStatusString needs a Context to
 * resolve a string resource, and parsedColor may rewrite the stored color so that later calls read
 * the normalised form.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import android.content.Context
import android.graphics.Color

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.dornerio.tbapp.models.courses.allcourses.Instructor
import com.dornerio.tbapp.models.exam.liveVideosReponse.Video
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.ClassType

@Keep
data class Classes(
    @SerializedName("availTill")
    val availTill: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("cost")
    val cost: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("incomplete")
    val incomplete: Int?,
    @SerializedName("liveClassCompleted")
    val liveClassCompleted: Int?,
    @SerializedName("totalRenleRel")
    val totalRenleRel: Int?,
    @SerializedName("moduleEmbedDisqus")
    val moduleEmbedDisqus: Boolean?,
    @SerializedName("oldCost")
    val oldCost: Int?,
    @SerializedName("practiceModuleCompleted")
    val practiceModuleCompleted: Int?,
    @SerializedName("totalPracticeModules")
    val totalPracticeModules: Int?,
    @SerializedName("totalQuizzes")
    val totalQuizzes: Int?,
    @SerializedName("quizzesCompleted")
    val quizzesCompleted: Int?,
    @SerializedName("titles")
    val titles: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("liveVideo")
    val liveVideo: Video?,
    @SerializedName("addedOn")
    val addedOn: String,
    @SerializedName("classType")
    val classType: ClassType,
    @SerializedName("courseLogo")
    val courseLogo: String?,
    @SerializedName("freeProdValidity")
    val freeProdValidity: Long?,
    @SerializedName("isFree")
    val isFree: Boolean,
    @SerializedName("isSkillCourse")
    val isSkillCourse: Boolean?,
    @SerializedName("isCoachNotAvailable")
    val isCoachNotAvailable: Boolean?,
    @SerializedName("canEnroll")
    val canEnroll: Boolean?,
    @SerializedName("completedModules")
    val completedModules: Int?,
    @SerializedName("totalModules")
    val totalModules: Int?,
    @SerializedName("totalDemoModules")
    val totalDemoModules: Int?,
    @SerializedName("facultiesImage")
    val facultiesImage: String?,
    @SerializedName("isPremium")
    val isPremium: Boolean?,
    @SerializedName("modules")
    val modules: List<DailyScheduleClass.ModuleEntity>?,
    @SerializedName("instructors")
    val instructors: List<Instructor>?,
    @SerializedName("lastActivityDate")
    val lastActivityDate: String,
    @SerializedName("languagesInfo")
    val languagesInfo: String?,
    val languagesTags: ArrayList<LanguageTag>? = null,
    @SerializedName("courseBadge")
    val courseBadge: String?,
    @SerializedName("courseCardBadgeDetails")
    val courseCardBadgeDetails: CourseCardBadge?,
    val expiresOn: String? = null,
    var nextLiveClassStatusInt: Int,
    var nextLiveClassStatusValue: String = "",
    var nextLiveClassStatus: String,
    var nextLiveClassTimeLeft: Long

) {
    // Builds the status label from either a raw string or a string resource with an optional
    // suffix.
    fun getNextLiveClassStatusString(context: Context): String {
        // Zero is taken to mean that no resource id is set, so the plain status text is returned
        // and no resource lookup happens.
        if (nextLiveClassStatusInt == 0) {
            return nextLiveClassStatus
        }
        // The value is joined straight onto the resource text with no separator. For example,
        // resource text "A" and value "B" give "AB", and an empty value gives just the resource
        // text.
        return if (nextLiveClassStatusValue.isNotEmpty()) {
            String.format(
                "%s%s",
                context.getString(nextLiveClassStatusInt),
                nextLiveClassStatusValue
            )
        } else {
            context.getString(nextLiveClassStatusInt)
        }
    }

    // Parses the color, prefixing "#" when missing; falls back to the default blue on failure
    fun parsedColor(): Int {
        // Starts from the default blue, so a null or unparseable color still returns a usable
        // value.
        var parsedColor = Color.parseColor("#4788f4")
        try {
            // A null color skips parsing altogether and returns the default.
            this.color?.let {
                if (!it.startsWith("#")) {
                    // Writes the prefixed value back to the field. For example, "ff0000" becomes
                    // "#ff0000", so later calls find the "#" and leave it unchanged.
                    this.color = "#${this.color}"
                }
                parsedColor = Color.parseColor(this.color)
            }
        } catch (e: Exception) {
            // A parse failure is only logged, and parsedColor keeps the default blue.
            e.printStackTrace()
        }
        return parsedColor
    }
}
