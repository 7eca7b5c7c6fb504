/*
 * Describes the JSON shape of a daily schedule and the module entities inside it, filled by Gson
 * through the SerializedName keys. DailyScheduleClass holds a list of ModuleEntity items, and each
 * item nests small value types for DRM data, learning type, exams, subjects, targets and
 * reschedule info. Besides the parsed keys, ModuleEntity carries mutable fields such as isLive,
 * summary, lessonResponse, shouldVisible and curTime that other code can set after parsing. No
 * parsing or business logic lives here, and most fields are nullable so a partial response still
 * yields an object.
 */
package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep

import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects
import com.dornerio.tbapp.models.selvoLia.Courses
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.Instructor

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson creates this class without running its constructor, so a
 * response lacking _id leaves id null at runtime despite its non-null type, and the default for
 * isCalendarForNonLiveModules is not applied by the constructor.
 */
@Keep
data class  DailyScheduleClass(
    @SerializedName("_id")
    val id: String,
    @SerializedName("titles")
    val titles: String?,
    @SerializedName("isCalendarForNonLiveModules")
    val isCalendarForNonLiveModules: Boolean? = null,
    @SerializedName("moduleEntities")
    val moduleEntities: List<ModuleEntity>?
) {
    /**
     * The secondary constructor's 55 positional nulls fill name through modules exactly, so isLive
     * and every later parameter keep their declared defaults, for example isMajor true and
     * chatRoomId an empty string. Parameters without SerializedName, such as isMajor or deadline,
     * are still matched by Gson on their Kotlin field name. Both _id and id are kept because the
     * JSON may send either key.
     */
    @Keep
    data class ModuleEntity(
        @SerializedName("name")
        val name: String?,
        @SerializedName("analysisPresent")
        val analysisPresent: Boolean?,
        @SerializedName("aspectRatio")
        val aspectRatio: AspectRatio?,
        @SerializedName("availableForDownload")
        val availableForDownload: Boolean?,
        @SerializedName("availableFrom")
        val availableFrom: String?,
        @SerializedName("availableTill")
        val availableTill: String?,
        @SerializedName("category")
        val category: String?,
        @SerializedName("completeBy")
        val completeBy: String?,
        @SerializedName("courses")
        val courses: ArrayList<Courses>?,
        @SerializedName("createdOn")
        val createdOn: String?,
        @SerializedName("customChat")
        val customChat: Boolean?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("downloadUrl")
        val downloadUrl: String?,
        @SerializedName("drmInfo")
        val drmInfo: DrmInfo?,
        @SerializedName("duration")
        var duration: Long?,
        @SerializedName("embedChat")
        val embedChat: Boolean?,
        @SerializedName("embedDisqus")
        val embedDisqus: Boolean?,
        @SerializedName("endTime")
        val endTime: String?,
        @SerializedName("entityName")
        val entityName: String?,
        @SerializedName("hasAccess")
        val hasAccess: Boolean?,
        @SerializedName("hasChatReplay")
        val hasChatReplay: Boolean?,
        @SerializedName("hostingMedium")
        val hostingMedium: String?,
        @SerializedName("_id")
        val _id: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("isDemoClass")
        val isDemoClass: Boolean?,
        @SerializedName("isInClass")
        val isInClass: Boolean?,
        @SerializedName("isOffline")
        val isOffline: Boolean?,
        @SerializedName("languages")
        val languages: List<Any?>?,
        @SerializedName("learningType")
        val learningType: LearningType?,
        @SerializedName("m3u8")
        val m3u8: String?,
        @SerializedName("maxM")
        val maxM: Long?,
        @SerializedName("draroTo")
        val draroTo: DraroTo?,
        @SerializedName("order")
        val order: Int?,
        @SerializedName("qCount")
        val qCount: Int?,
        @SerializedName("qsAdded")
        val qsAdded: Int?,
        @SerializedName("resourceUrls")
        val resourceUrls: ArrayList<ArrayList<ResourceObjects>>?,
        @SerializedName("servesOn")
        val servesOn: String?,
        @SerializedName("specificExams")
        val specificExams: List<SpecificExam>?,
        @SerializedName("stage")
        val stage: String?,
        @SerializedName("startTime")
        val startTime: String?,
        @SerializedName("subjects")
        val subjects: List<Subject>?,
        @SerializedName("target")
        val target: List<Target>?,
        @SerializedName("targetGroup")
        val targetGroup: List<TargetGroup>?,
        @SerializedName("targetSuperGroup")
        val targetSuperGroup: List<TargetSuperGroup>?,
        @SerializedName("totalT")
        val totalT: Int?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("updatedOn")
        val updatedOn: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("sectionId")
        val sectionId: String?,
        @SerializedName("sectionName")
        val sectionName: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("instructors")
        val instructors: List<Instructor?>?,
        @SerializedName("oldStartTime")
        val oldStartTime: String?,
        @SerializedName("entityMods")
        val entityMods: ArrayList<Entity>?,
        @SerializedName("modules")
        val modules: ArrayList<Entity>?,
        @SerializedName("isLive")
        var isLive: Boolean = false,
        @SerializedName("chatRoomId")
        var chatRoomId: String? = "",
        @SerializedName("preLaunch")
        var isPrelaunch: Boolean? = false,
        @SerializedName("summary")
        var summary: ProgressModule? = null,
        @SerializedName("summaryModules")
        var summaryModules: ArrayList<ProgressModule>? = null,
        @SerializedName("isLiveCurrently")
        var isLiveCurrently: Boolean = false,
        @SerializedName("streamBroken")
        var isStreamBroken: Boolean? = false,
        val isExternal: Boolean? = false,
        var isMajor: Boolean = true,
        var totalMarks: String? = "",
        var extraDays: Int? = 0,
        var deadline: String? = null,
        var lessonResponse: LessonResponse? = null,
        @SerializedName("rscInfo")
        @Keep
        val rscInfo: RscInfo?
    ) {
        // Declared in the body rather than the primary constructor, so this flag takes no part in
        // the data class equals, hashCode, copy or toString; two items differing only here compare
        // equal.
        var shouldVisible: Boolean = true
        // Like shouldVisible, this sits outside the primary constructor; Gson can still fill it
        // from a curTime key, and it stays an empty string when the key is absent because the
        // no-argument constructor runs its initializer.
        var curTime: String = ""

        // Gson builds a parsed item through this constructor, so the defaults above and these two
        // values hold for it as for an item built in code.
        constructor() : this(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            rscInfo = null
        )

        // Declares no fields, so Gson drops every member of an aspectRatio object and yields an
        // empty instance; being a plain class, two instances compare by identity.
        @Keep
        class AspectRatio

        // Plain id and name pair; the courses field above is typed with the imported Courses, not
        // with this class.
        @Keep
        data class Course(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        // Both keys are optional strings, so a missing key leaves null rather than an empty
        // string.
        @Keep
        data class DrmInfo(
            @SerializedName("contentId")
            val contentId: String?,
            @SerializedName("manifestUrl")
            val manifestUrl: String?
        )

        // Has the same id and name shape as SpecificExam and Subject, but as a separate type it is
        // not interchangeable with them.
        @Keep
        data class LearningType(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        // Eleven nullable Int keys; absent keys stay null, while a value with a fraction or beyond
        // Int range makes Gson fail the whole parse instead of clamping it.
        @Keep
        data class DraroTo(
            @SerializedName("accuracy")
            val accuracy: Int?,
            @SerializedName("correct")
            val correct: Int?,
            @SerializedName("incorrect")
            val incorrect: Int?,
            @SerializedName("marks")
            val marks: Int?,
            @SerializedName("partial")
            val partial: Int?,
            @SerializedName("rank")
            val rank: Int?,
            @SerializedName("skipped")
            val skipped: Int?,
            @SerializedName("speed")
            val speed: Int?,
            @SerializedName("timeTaken")
            val timeTaken: Int?,
            @SerializedName("totalMarks")
            val totalMarks: Int?,
            @SerializedName("totalStudents")
            val totalStudents: Int?
        )

        // Element type of specificExams; each entry is an id and name pair, both optional.
        @Keep
        data class SpecificExam(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        // Element type of subjects, with the same optional id and name pair.
        @Keep
        data class Subject(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        // The JSON key _id lands in id here, whereas ModuleEntity keeps separate _id and id
        // fields.
        @Keep
        data class Target(
            @SerializedName("_id")
            val id: String?,
            @SerializedName("isPrimary")
            val isPrimary: Boolean?,
            @SerializedName("title")
            val title: String?
        )

        // Same three fields and _id mapping as Target, used for the targetGroup list.
        @Keep
        data class TargetGroup(
            @SerializedName("_id")
            val id: String?,
            @SerializedName("isPrimary")
            val isPrimary: Boolean?,
            @SerializedName("title")
            val title: String?
        )

        // Same three fields and _id mapping as Target, used for the targetSuperGroup list.
        @Keep
        data class TargetSuperGroup(
            @SerializedName("_id")
            val id: String?,
            @SerializedName("isPrimary")
            val isPrimary: Boolean?,
            @SerializedName("title")
            val title: String?
        )

        // status is kept as the raw string the server sends and is meant to be compared with the
        // constants below; prevStartTime stays a string, not a parsed time.
        @Keep
        data class RscInfo(
            @SerializedName("oldEntityId")
            val oldEntityId: String?,
            @SerializedName("prevStartTime")
            val prevStartTime: String?,
            @SerializedName("status")
            val status: String?
        ) {
            // Known values of RscInfo.status; any other string, or null, matches none of them.
            companion object {
                /**
                 * Compared against status for an entity that has been called off.
                 */
                const val CANCELLED = "cancelled"
                /**
                 * Compared against status for an entity moved to a new time.
                 */
                const val RESCHEDULED_TO_TIME = "rescheduled"
                /**
                 * Holds "pending", not a word about rescheduling, so a move to a later date is
                 * detected only by comparing status with this constant.
                 */
                const val RESCHEDULED_TO_LATER_DATE = "pending"
            }
        }
    }
}
