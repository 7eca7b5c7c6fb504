/*
 * Mutable, open model carrying the data for one module entry: identity, schedule strings, download
 * state and progress, attachments, assignment marks and many display flags. Callers set the fields
 * directly, and the class derives nothing from them. Instances can be copied with clone, which is
 * a shallow copy, so a copy shares its lists and nested objects with the original. Instances order
 * by updatedTs, so sorting a list puts the oldest update first. The companion's string constants
 * give the status, category and type values that other code compares these fields against.
 */
package com.dornerio.tbapp.models.viewType

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects
import com.dornerio.tbapp.models.selvoLia.download.DownloadStateActions
import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource
import com.dornerio.tbapp.models.stateHandling.course.response.DraroTo

import java.util.ArrayList

open class ModuleItemViewType : Cloneable, Comparable<ModuleItemViewType> {

    var date: String = ""
    var oldDate: String = ""
    var name: String? = null
    var cta: String? = ""
    var thumbnail: String? = null
    var isActive: Boolean = true
    var metaData: String = ""
    var id: String = ""
    var tag: String = ""
    /**
     * The custom setter only assigns the backing field, so it acts like the default setter.
     */
    var type: String = ""
        set(type) {
            field = type
        }
    var startTime: String? = null
    var endTime: String? = null
    var lessonResponse: LessonResponse? = null
    var downloadState: Int = -1
    var downloadProgress: Int = 0
    /**
     * Each new instance gets its own list, but after clone the copy and the original hold the same
     * list object.
     */
    var downloadActions: ArrayList<DownloadStateActions> = ArrayList()
    var selvoLiaModuleBundle: SelvoLiaModuleBundle? = null
    var sectionId: String = ""
    var oldStartTime: String? = null
    var courseName: String = ""
    var parentCourseId: String = ""
    var sectionName: String = ""
    var shouldVisible: Boolean = true
    var isOnSelectPage: Boolean = false
    var roomName: String = ""
    var newStartTime: String = ""
    var isOnDailyPlanPage: Boolean = false
    var isOnNextActivityPage = false
    var entityPos: Int? = 0
    var duration: String = "00:00"
    var isDateVisible: Boolean = false
    var lessonId: String = ""
    var target: String = ""
    var shouldWaitInAnimation: Boolean = false
    var shouldStart: Boolean = false
    var shouldSetHeightFromAspectRatio: Boolean = true
    var parentId: String = ""
    var parentType: String = ""
    var status: String = ""
    var rescheduledInfo: String = ""
    var category: String = ""
    var isExpired: Boolean = false
    var isPremium: Boolean = false
    var availableForDownload: Boolean = false
    var allAttachments: ArrayList<ResourceObjects>? = null
    var attachmentToShow: ResourceObjects? = null
    var shouldShowResumeText: Boolean = false
    var isNonLiveLesson: Boolean = false
    var isPrelaunch: Boolean = false
    var isCurrentEntity: Boolean = false
    var isEvaluated: Boolean = false
    /**
     * The only field compareTo reads; 100 against 200 gives a negative result, and equal
     * timestamps give 0, so a stable sort keeps such items in their existing order.
     */
    var updatedTs: Long = 0
    var isClassRescheduled: Boolean = false
    var curTime: String? = null
    var isDemoClass: Boolean = false
    var isFromNonCourse: Boolean = false
    var isExternal: Boolean? = false
    /**
     * Starts as an empty list rather than null, though the nullable type still lets callers set it
     * to null; like downloadActions, it is shared after clone.
     */
    var external: ArrayList<ExternalResource>? = ArrayList()
    var marks: Float? = 0F
    var deadline: Boolean = false
    var extraDays: Int? = 0
    var isMajor: Boolean = true
    var isSeen: Boolean = false
    var assignmentStatus: String? = null
    var finalDeadlineMissed: Boolean = false
    var totalMarks: String? = null
    var draroTo: DraroTo? = null
    var qCount :Int = 0



    /**
     * These are the expected values for status, category and type; nothing in this class checks
     * that the fields hold one of them.
     */
    companion object {
        const val STATUS_IS_LIVE = "is_live"
        const val STATUS_WAS_LIVE = "was_live"
        const val STATUS_STARTING_SOON = "starting_soon"
        const val STATUS_WILL_BE_LIVE = "will_be_live"
        const val CATEGORY_LIVE = "live"
        const val CATEGORY_UPCOMING = "upcoming"
        const val CATEGORY_CONTINUE = "continue"

        const val MODULE_TYPE_LESSONS = "Lesson"
        const val MODULE_TYPE_VIDEO = "Video"
        const val MODULE_TYPE_PRACTICE = "Practice"
        const val MODULE_TYPE_QUIZ = "Quiz"
        const val MODULE_TYPE_TEST = "Test"
        const val MODULE_TYPE_NOTES = "Notes"
        const val MODULE_TYPE_LIVE_CLASS = "Live Class"
        const val MODULE_TYPE_DOUBT_CLASS = "Doubt Class"
        const val MODULE_TYPE_MULTILANG_VIDEO = "Multilang Video"
        const val MODULE_TYPE_CODING = "CodingProblem"
        const val MODULE_TYPE_ASSIGNMENT_MODULE = "Assignment"
    }

    /**
     * Makes Object.clone public and typed. The cast cannot fail, because super.clone returns an
     * object of the same runtime class, including any subclass. The copy is shallow: lists,
     * lessonResponse and other references are shared, so adding to a list on the copy also changes
     * the original.
     */
    public override fun clone(): ModuleItemViewType {
        return super.clone() as ModuleItemViewType
    }

    /**
     * Sort by least updated timestamp.
     */
    override fun compareTo(other: ModuleItemViewType): Int = updatedTs.compareTo(other.updatedTs)
}
