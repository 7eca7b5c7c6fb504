/*
 * Holds one entry as a mutable set of fields, each given a default value, so an instance can be
 * created empty and then filled in one field at a time. Besides text, counts and flags, it carries
 * a module bundle and three item view-type objects.
 */
package com.dornerio.tbapp.models.selvoLia

import androidx.annotation.Keep

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType

@Keep
class TodayRenleRel {
    var courseName: String = ""
    var productName: String = ""
    var sectionName: String = ""
    var availableInFuture: Boolean = false
    var activityCount: Int = 0
    var modulesCount: Int = 0
    var modulesCompleted: Int = 0
    var moduleId: String = ""
    var courseId: String = ""
    var sectionId: String = ""
    var thumbnailUrl: String = ""
    var tag: String = ""
    var instructor: String = ""
    var liveWatching: String = ""
    var isSubjectTagAvailable:Boolean = false
    var moduleName: String = ""
    var isLive: Boolean = false
    /**
     * Start, end and current times are plain strings, and nothing here parses or compares them.
     */
    var startTime: String = ""
    var endtime: String = ""
    var currTime: String = ""
    var wasLive: Boolean = false
    var liveAgo: Int = 0
    var liveNow: Boolean = false
    /**
     * isLesson starts true, while every other Boolean flag here starts false.
     */
    var isLesson: Boolean = true
    var subjectTag: String = ""
    /**
     * This is the only nullable field, so readers must handle null as well as false.
     */
    var isExternal: Boolean? = false
    /**
     * Each instance builds its own bundle and item objects, so separate instances never share
     * them.
     */
    var selvoLiaModuleList: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
    var videoItem: UnpurchasedVideoLessonItemViewType = UnpurchasedVideoLessonItemViewType()
    var liveClassItem: UnpurchasedLiveClassItemViewType = UnpurchasedLiveClassItemViewType()
    var liveLessonItem: UnpurchasedLessonItemViewType = UnpurchasedLessonItemViewType()
    var isRegistered: Boolean = false
    var isRecordedVideo: Boolean = false
    var isFromSelect: Boolean = false
    var type:String = ""
    var isLiveClass = false
    var isLiveLesson = false
    var isDoubtClass:Boolean = false
    var isResheduled:Boolean = false
}
