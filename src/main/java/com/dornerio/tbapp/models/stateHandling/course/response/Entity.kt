/*
 * Holds one item of a course (such as a class, video, PDF or test) as it is read from a JSON
 * response through Gson, with each field filled from the key named in its SerializedName
 * annotation or, when it has none, from its own property name. Items can contain further items
 * through two lists of the same type, so a whole module tree is parsed in one pass. Many fields
 * are var and can be changed after parsing. Because several parameters have no default, the class
 * has no no-argument constructor, so unless Gson is set up otherwise it creates objects without
 * running the constructor: the Kotlin defaults are then skipped, and a missing key leaves a field
 * null, 0 or false even where its type is non-null, such as learningType or drmInfo.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass

/**
 * Keep stops shrinking from removing or renaming these fields, which Gson finds by reflection.
 * Several keys map to differently named properties: entityMods fills modules, while modules fills
 * modulesList; streamBroken fills isStreamBroken, promoMetaDetails fills teacherIntroDetails, and
 * preLaunch fills isPrelaunch. For id, either "id" or "_id" is accepted, and if both appear the
 * one read last wins. Gson fills languages, typed Any?, with its default shapes, such as a map,
 * list, Double or String. Since equals and hashCode include the var fields, changing one after an
 * Entity has been put into a hash-based set or map makes it hard to find again.
 */
@Keep
data class Entity(
        @SerializedName("embedDisqus")
        val embedDisqus: Boolean = false,
        @SerializedName("hasAccess")
        var hasAccess: Boolean = false,
        @SerializedName("downloadUrl")
        val downloadUrl: String = "",
        @SerializedName("draroTo")
        val draroTo: DraroTo?,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("learningType")
        val learningType: LearningType,
        @SerializedName("aspectRatio")
        val aspectRatio: AspectRatio,
        @SerializedName("type")
        val type: String = "",
        @SerializedName("createdOn")
        val createdOn: String = "",
        @SerializedName("availableFrom")
        var availableFrom: String = "",

        @SerializedName("completeBy")
        val completeBy: String? = "",
        @SerializedName("canPurchaseThrough")
        val canPurchaseThrough: String?,
        @SerializedName("duration")
        val duration: Long = 0L,
        @SerializedName("totalT")
        val totalT: Int = 0,
        @SerializedName("entityName")
        val entityName: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("customChat")
        val customChat: Boolean = false,
        @SerializedName("startTime")
        val startTime: String = "",
        @SerializedName("maxM")
        val maxM: Int = 0,
        @SerializedName(
                value = "id",
                alternate = ["_id"])
        val id: String = "",
        @SerializedName("order")
        val order: Int = 0,
        @SerializedName("target")
        val target: List<Target>?,
        @SerializedName("courses")
        val courses: List<CoursesItem>?,
        @SerializedName("languages")
        val languages: Any? = null,
        @SerializedName("availableForDownload")
        val availableForDownload: Boolean = false,

        @SerializedName("isDemoClass")
        val isDemoClass: Boolean = false,
        @SerializedName("qCount")
        val qCount: Int = 0,
        @SerializedName("qsAdded")
        val qsAdded: Int? = 0,
        @SerializedName("analysisPresent")
        val analysisPresent: Boolean = false,
        @SerializedName("updatedOn")
        val updatedOn: String = "",
        @SerializedName("servesOn")
        val servesOn: String = "",
        @SerializedName("stage")
        var stage: String = "",
        @SerializedName("drmInfo")
        val drmInfo: DrmInfo,
        @SerializedName("availableTill")
        val availableTill: String = "",
        @SerializedName("isOffline")
        val isOffline: Boolean = false,
        @SerializedName("endTime")
        val endTime: String = "",
        @SerializedName("isInClass")
        val isInClass: Boolean = false,
        @SerializedName("hostingMedium")
        val hostingMedium: String? = null,
        @SerializedName("thumbnail")
        val thumbnail: String? = null,
        @SerializedName("m3u8")
        var m3u8: String? = null,
        @SerializedName("videoId")
        var videoId: String? = null,

        @SerializedName("embedChat")
        val embedChat: Boolean? = false,

        @SerializedName("hasChatReplay")
        var hasChatReplay: Boolean? = false,

        @SerializedName("isLiveNow")
        var isLiveNow: Boolean? = false,

        @SerializedName("streamBroken")
        var isStreamBroken: Boolean? = false,

        @SerializedName("isLiveCurrently")
        var isLiveCurrently: Boolean? = false,

        @SerializedName("instructors")
        val instructors: List<Instructor>?,

        @SerializedName("entityMods")
        val modules: ArrayList<Entity>? = null,

        @SerializedName("modules")
        val modulesList: ArrayList<Entity>? = null,
        val resourceUrls: List<List<ResourceUrl>>?,
        var curTime: String? = null,
        var hoursLeft: Long? = null,
        var timeDiff: Long? = null,
        var recordedVideo: Boolean = false,
        var liveStreamingVideo: Boolean = false,

        var isReleased: Boolean = false,

        @SerializedName("note")
        var note: String? = "",

        val isSaved: Boolean = false,

        var entityUIComponentList: List<Any?>? = null,

        var watchProgress: Long = 0,

        @SerializedName("streamStartTime")
        val streamStartTime: String? = "",
        @SerializedName("streamInfo")
        val streamInfo: List<StreamInfo>? = null,

        @SerializedName("liveQuestionInfo")
        var liveQuestionInfo: List<LiveQuestionInfo?>? = null,
        @SerializedName("oldStartTime")
        var oldStartTime: String? = null,
        @SerializedName("isLive")
        var isLive: Boolean = false,
        @SerializedName("url")
        var url: String? = "",
        var pdfList: List<Any?>? = null,
        @SerializedName("chatRoomId")
        var chatRoomId: String? = "",
        @SerializedName("promoMetaDetails")
        var teacherIntroDetails: TeacherIntroDetails? = null,
        var chatIsNotGeneratedYet: Boolean? = null,
        var lessonResponse: LessonResponse? = null,

        @SerializedName("preLaunch")
        var isPrelaunch: Boolean? = false,

        @SerializedName("streamStatus")
        var streamStatus: String? = null,

        @SerializedName("isRecordingAvailable")
        var isRecordingAvailable: Boolean? = false,

        @SerializedName("rscInfo")
        val rscInfo: DailyScheduleClass.ModuleEntity.RscInfo? = null,

        @SerializedName("superGroup")
        val superGroup: String? = "",

        @SerializedName("targetSuperGroup")
        val targetSuperGroup: List<com.dornerio.tbapp.models.tests.asm.TargetSuperGroup>? = null,
        @SerializedName("isBrokenCurrently")
        var isBrokenCurrently: Boolean? = null,
        val isExternal: Boolean? = false,
        val external: ArrayList<ExternalResource>? = arrayListOf(),
        var externalUrlList: List<Any?>? = null,
        val isCompleted: Boolean? = false,
        val isDRMVod: Boolean? = false,
        val drmVodObject: DrmVodObject? = null,
        val skipDuration: Long? = null,
        var isMajor: Boolean = false,
        var totalMarks: String? = "",
        var deadline: String? = null,
        var extraDays: Int? = 0,
        val resource: String? = null
)
