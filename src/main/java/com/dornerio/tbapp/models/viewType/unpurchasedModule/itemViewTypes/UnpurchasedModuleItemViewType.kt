/*
 * Mutable item state shared by the unpurchased module list items in this package; each subclass
 * inherits every field and adds its own title with a localized fallback. Fields are grouped by the
 * kind of module that reads them. Nearly all fields start with non-null defaults, so an item can
 * be created empty and then filled one field at a time.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle

open class UnpurchasedModuleItemViewType {
    /**
     * Each Module Fragment
     * */
    var date: String = ""

    var prevDate: String = ""

    /**
     * Nullable even though it defaults to 0, so readers must treat null separately from zero.
     */
    var extraDays: Int? = 0

    var cta: String? = ""

    var isActive: Boolean = true
    var metaData: String = ""

    /*
     * Notes
    * */

    var id: String = ""

    var subjectName: String = ""

    var subjectId: String = ""

    /*
     Live classes
    */

    var instructoName: String = ""

    var moduleTitle: String = ""

    var moduleThumbnail: String = ""

    var oldStartTime: String = ""

    /*
    * Practice
    * */


    var tag: String = ""

    /**
     * Each instance builds its own bundle, so items never share one by default.
     */
    var selvoLiaModuleBundle: UnpurchasedCourseModuleListBundle = UnpurchasedCourseModuleListBundle()

    /*
         Live Class
        */

    var isRegistered : Boolean = false
    var isDateVisible: Boolean = false
    var modulesCompleted: Int = 0
    var modulesCount: Int = 0
    /**
     * These three times default to null, unlike the empty-string defaults used elsewhere, so they
     * need null checks.
     */
    var startTime: String? = null
    var endTime: String? = null
    var curTime: String? = null
    /**
     * Nullable Boolean: null is a third state distinct from false.
     */
    var isLiveCurrently : Boolean? = false
    var isExpired: Boolean = false
    var isForNextActivity: Boolean = false

    var isCurrentEntity : Boolean = false

    /*
     * Lesson
     * */

    var totalTime: Long = 0


    /*
     *
     * Live Class 24/7
     * */

    var todayLiveClasspurchasedCourseModuleBundle = SelvoLiaModuleBundle()


    var rescheduledInfo: String = ""
    var newStartTime: String = ""
    var isClassRescheduled: Boolean = false
    var bgImage: String = ""
    var instructorImage: String = ""
    var isEvaluated: Boolean = false
    var type: String = ""
    var isBrokenCurrently : Boolean? = false
    var lessonId : String = ""

    // Quiz
    var totalQuestions: Int = 0
    var maxMarks: Long = 0
    var status: String = ""


    //Asg module
    var marks: Float? = 0f
    var totalMarks: String? = ""
    var name: String? = ""
    /**
     * Null until set; allAttachments below is also null by default rather than an empty list.
     */
    var attachmentToShow: ResourceObjects? = null
    var allAttachments : ArrayList<ResourceObjects>? = null
    var isMajor : Boolean = false
    var finalDeadlineMissed : Boolean = false
    var isSeen : Boolean = false

    //Pdf
    var availableForDownload : Boolean = false

    //Assignment
    var isLesson = false
    var deadline = false

    var assignmentStatus : String? = null
}
