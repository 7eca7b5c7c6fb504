package com.dornerio.tbapp.repo.repositories

import app.course.progress.ProgressTags
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.selvoLia.ClassProgressModuleList
import com.dornerio.tbapp.models.selvoLia.ClassProperties
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.Section
import com.dornerio.tbapp.models.selvoLia.SectionBlock
import com.dornerio.tbapp.models.selvoLia.TodayRenleRel
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

open class AnnouncementRepo : BaseRepository() {

    private var atleastOneClassActive = false
    private val isDalteVia = false

    private var toShowReferralComponent = false

    private val liveClassTodayUpcoming = "Upcoming Classes"
    private val liveClassTodayPast = "Past Classes"
    private val upcomingRenleRel = "Upcoming Live Class"
    private val spaceCharSpanMin = 40


    private fun checkForLineBreak(longNameStringMaxChar: String): Int {
        val strWithoutBlank = longNameStringMaxChar.replace("\n", "")
        val numberOfLineBreaks = longNameStringMaxChar.length - strWithoutBlank.length
        if(numberOfLineBreaks ==0){
            return 0
        }

        // Text with no line breaks gets no extra span; with n breaks the span covers n+1 lines, so
        // 2 breaks give (2+1)*40 = 120.
        return  (numberOfLineBreaks+1)*spaceCharSpanMin
    }

    private fun addUpcomingClasses(todayLiveItem: ArrayList<Any>?, modulesList: ArrayList<Any>) {
        if (todayLiveItem !=null && todayLiveItem.isNotEmpty()){
            val titleItem = TitleItem()
            titleItem.isForLiveClass = true
            titleItem.isForJoinLiveClass = false
            titleItem.title = upcomingRenleRel
            modulesList.add(titleItem)
            // Only the first item is shown under the title, and the title is added only when that
            // item exists.
            modulesList.add((todayLiveItem[0]))
        }
    }

    private fun addTodayRenleRel(list: ArrayList<Any>, zoomLiveClass: DailyScheduleClassResponse, title: String) {
        val classes = PurchasedTodayRenleRel()
        val classListWasLive = ArrayList<Any>()
        classes.titleId = R.string.today_live_classes
        classes.subTitle = R.string.show_all_classes
        classes.isOnGoingClass = true
        zoomLiveClass.data.classes?.forEach { aClass ->
            aClass.moduleEntities?.forEach {
                val liveClass = TodayRenleRel()
                aClass.id?.let { id -> liveClass.courseId = id }
                it?.thumbnail?.let { thumbnail -> liveClass.thumbnailUrl = thumbnail }
                it?.isExternal?.let { external -> liveClass.isExternal = external }
                liveClass.courseName = title
                it?.entityName?.let { entityName -> liveClass.moduleName = entityName }
                it?._id?.let { moduleId -> liveClass.moduleId = moduleId }
                it?.startTime?.let { startTime -> liveClass.startTime = startTime }
                it?.endTime?.let { endTime -> liveClass.endtime = endTime }
                it?.modules?.let { modules -> liveClass.activityCount = modules.size }

                liveClass.currTime = zoomLiveClass.curTime
                // The live window is inclusive at both ends, and both bounds must be valid server
                // dates, so a class with a missing or default time is never flagged live.
                if (liveClass.currTime <= liveClass.endtime && liveClass.currTime >= liveClass.startTime && AppUtils.isValidServerDate(liveClass.endtime) && AppUtils.isValidServerDate(liveClass.startTime)) {
                    liveClass.isLive = true
                    liveClass.isLiveNow = true
                }


                it?.instructors?.getOrNull(0)?.name?.let { name ->
                    if (name.isNotEmpty())
                        liveClass.instructor = name
                }

                // This repeats the earlier startTime assignment and leaves the value unchanged.
                it?.startTime?.let { startTime -> liveClass.startTime = startTime }

                it?.subjects?.forEach { subject ->
                    val name = subject?.name
                    // Section headings such as the past, upcoming and "Today's Classes" labels are
                    // not real subjects; when several subjects qualify, the last one wins the tag.
                    if (name != null && name != liveClassTodayPast && name != "Today's Classes" && name != liveClassTodayUpcoming) {
                        liveClass.isSubjectTagAvailable = true
                        liveClass.subjectTag = name
                    }
                }

                it?.oldStartTime?.let { oldStartTime ->
                    if (AppUtils.isValidServerDate(oldStartTime)) {
                        // The first 10 characters of each parsed date's string form are compared,
                        // so the class is marked rescheduled only when the old start falls on the
                        // same day prefix as the server's current time.
                        val dateString = AppUtils.parseServerTime(zoomLiveClass.curTime).toString().substring(0, 10)
                        val dateString1 = AppUtils.parseServerTime(oldStartTime).toString().substring(0, 10)
                        if (dateString == dateString1)
                            liveClass.isResheduled = true
                    }
                }

                val type = it?.type
                // Only "Live Class", "Doubt Class" and lessons whose isLive is true are kept; any
                // other module type is dropped from the today list.
                if (it != null && type != null && (type == "Live Class" || type == "Doubt Class" || (type == "Lesson" && it.isLive))) {
                    if(type == "Lesson"){
                        if(it.isLive){
                            liveClass.isLiveLesson = true
                            liveClass.isLesson = false
                        }
                        if (!AppUtils.isValidServerDate(liveClass.startTime)) {
                            it.availableFrom?.let { availableFrom ->
                                if(liveClass.isLesson){
                                    liveClass.startTime = availableFrom
                                    liveClass.endtime = availableFrom
                                }
                            }
                        }
                    }
                    else
                        liveClass.isLesson = false

                    if (liveClass.isLesson && liveClass.startTime < liveClass.currTime) {
                        liveClass.isLive = true
                    }

                    // A class counts as finished only once the server time is past a valid end
                    // time; with an invalid end time it stays in the main list.
                    if (liveClass.currTime > liveClass.endtime && AppUtils.isValidServerDate(liveClass.endtime)) {
                        liveClass.isWasLive = true
                        classListWasLive.add(liveClass)
                    } else {
                        classes.moduleList.add(liveClass)
                    }
                }
            }
        }

        // Not-yet-ended and already-ended classes are sorted separately and the ended ones
        // appended afterwards, so every still-relevant class comes before any finished class.
        sortClasses(classes.moduleList)
        sortClasses(classListWasLive)

        classListWasLive.forEach {
            classes.moduleList.add(it)
        }
        // The whole block is added only when at least one class qualified, and only then is
        // atleastOneClassActive set; an empty schedule leaves the flag unchanged.
        if(classes.moduleList.isNotEmpty()) {
            list.add(classes)
            atleastOneClassActive = true
        }
    }

    private fun addUpcomingOngoingRenleRel(todayLiveItemsActivity: ArrayList<Any>, listOfModules: ArrayList<Any>) {
        val onGoingClasses = ArrayList<Any>()
        todayLiveItemsActivity.forEach {
         if (it is LiveClassItemViewType && (it as LiveClassItemViewType)?.cta=="Join Class")
             onGoingClasses.add(it)
        }

        // Upcoming classes appear only when nothing is currently joinable; items with an empty cta
        // get their CTA switched on before being shown.
        if (onGoingClasses.isEmpty()){
            val todayLiveClassItem = ArrayList<Any>()
            todayLiveItemsActivity.forEach {
                if (it is LiveClassItemViewType && (it as LiveClassItemViewType)?.cta == ""){
                    it.isShowCTA = true
                    todayLiveClassItem.add(it)
                }
            }
            addUpcomingClasses(todayLiveClassItem, listOfModules)
        }
    }

    private fun announcementTimeConvert(timeString:String?):String{
        val itemDate = if(timeString !=null) AppUtils.parseServerTime(timeString) else null
        // Throws when timeString is null, because itemDate is then null.
        val providedTime = itemDate!!.time
        val currentTime = System.currentTimeMillis()
        val providedTimeHr = TimeUnit.MILLISECONDS.toHours(providedTime)
        val providedTimeMin = TimeUnit.MILLISECONDS.toMinutes(providedTime)
        val providedTimeSec = TimeUnit.MILLISECONDS.toSeconds(providedTime)
        val providedTimeDay = TimeUnit.MILLISECONDS.toDays(providedTime)

        val currentTimeHr = TimeUnit.MILLISECONDS.toHours(currentTime)
        val currentTimeMin = TimeUnit.MILLISECONDS.toMinutes(currentTime)
        val currentTimeSec = TimeUnit.MILLISECONDS.toSeconds(currentTime)
        val currentTimeDay = TimeUnit.MILLISECONDS.toDays(currentTime)

       // Each unit is checked from largest to smallest, so a time 2 days old gives "2 d" rather
       // than hours. Seconds use an absolute value, so a future time still yields a positive
       // count; equal seconds give an empty string.
       return if (currentTimeDay != providedTimeDay && (currentTimeHr - providedTimeHr) > 23){
            "${currentTimeDay - providedTimeDay} d"
        }else if (currentTimeHr != providedTimeHr && (currentTimeMin - providedTimeMin) > 59){
           "${currentTimeHr - providedTimeHr} hrs"
       }else if (currentTimeMin != providedTimeMin && (currentTimeSec - providedTimeSec) > 59){
           "${currentTimeMin - providedTimeMin} mins"
       }else if (currentTimeSec != providedTimeSec){
           "${Math.abs((currentTimeSec - providedTimeSec))} secs"
       }else{
           ""
       }
    }

    private fun getAssignmentAvailable(availableData: String?) :Boolean{
        var res = false
        if (availableData != null) {
            val availableFromTime = AppUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            // A negative time left means availableFrom is already past, so the assignment is open;
            // a null date counts as not open.
            res = availableFromTime < 0
        }

        return res

    }

    private fun getAssignmentExpired(deadlineData: String?): Boolean {
        var res = false
        if (deadlineData != null) {
            val assignmentExpired = AppUtils.getTimeLeftFromCurrentTimeInMillis(deadlineData)
            // A deadline already passed gives true; a null deadline is treated as not expired.
            res = assignmentExpired < 0
        }
        return res

    }

    private fun getAssignmentModuleItem(
        classProperties: CourseAccessResponse,
        productId: String,
        classTabData: DashboardBlockModule,
        progress: ProgressModule?,
        withBlabla: com.dornerio.tbapp.models.selvoLia.Entity?,
        b: Boolean,
        startDateObj: DailyScheduleDate,
        lesson: LessonResponse? = null,
        dailyEntityResponse: DailyScheduleClass.ModuleEntity? = null
    ): ModuleItemViewType {


        val assignment = AssignmentModuleViewType()
        assignment.id = withBlabla?._id.toString()
        assignment.lessonId = productId
        assignment.isMajor = withBlabla?.isMajor != null && withBlabla.isMajor
        assignment.name = withBlabla?.name.toString()
        assignment.isSeen = false
        assignment.extraDays = withBlabla?.extraDays

        // Both branches yield progress?.marks, so marks is null whenever progress is null.
        assignment.marks = progress?.marks ?: if (progress != null) progress.marks else null
        assignment.totalMarks = withBlabla?.totalMarks
        assignment.tag = ""
        assignment.isEvaluated = progress?.isEvaluated
            ?: false
        assignment.assignmentStatus = progress?.assignmentStatus ?: "onTime"
        assignment.isCurrentEntity = false
        assignment.isActive = getAssignmentAvailable(classTabData.availableFrom)
        assignment.isDeadline = getAssignmentExpired(withBlabla?.deadline)
        val finalDeadlineMissedOrNot = getFinalDeadlineMissedOrNot(withBlabla?.deadline, withBlabla?.extraDays)
        val daysLeft = if (finalDeadlineMissedOrNot != null)
            DateUtils2.daysBetween(finalDeadlineMissedOrNot, DateUtils2.getCurrentDate()) else null
        // Throws when the final deadline cannot be computed, because daysLeft is then null;
        // otherwise zero or fewer days left counts as expired.
        assignment.expired = daysLeft!! <= 0
        assignment.status = progress?.status ?: "incomplete"
        val entity123 = SelvoLiaModuleBundle()
        entity123.clickTag = ProgressTags.getTagLesson()
        entity123.moduleId = withBlabla?._id
        entity123.courseId = productId
        entity123.moduleType = "Assignment"
        entity123.moduleName = withBlabla?.name
        entity123.active = getAssignmentAvailable(classTabData.availableFrom)
        entity123.expired = getAssignmentExpired(withBlabla?.deadline)
        // finallyExpired is true only on exactly zero days left, unlike expired above, which also
        // accepts negative counts.
        entity123.finallyExpired =
            getFinalDeadlineMissedOrNot(withBlabla?.deadline, withBlabla?.extraDays)
                ?.let { DateUtils2.daysBetween(it, DateUtils2.getCurrentDate()) == 0 } ?: false
        entity123.finallyExpiredDate = getFinalDeadlineMissedDate(withBlabla?.deadline, withBlabla?.extraDays).toString()
        entity123.assignmentStatus = progress?.status?.toString() ?: "incomplete"
        // With no availableFrom, toString on the null result stores the text "null" instead of a
        // date.
        entity123.date = classTabData.availableFrom?.let {
            AppUtils.formatWithPattern(
                AppUtils.parseServerTime(it),
                "MMM dd, yyyy | hh:mm a"
            )
        }.toString()
        entity123.deadLineDate = withBlabla?.deadline?.let {
            AppUtils.formatWithPattern(
                AppUtils.parseServerTime(it),
                "MMM dd, yyyy | hh:mm a"
            )
        }.toString()

        assignment.selvoLiaModuleBundle = entity123
        return assignment

    }

    private fun getAttemptedModulesFromSection(sectionId: String,classProgress: ArrayList<ClassProgressModuleList>?): Int {
        var attemptCount = 0
        if (classProgress == null)
            return 0
        classProgress.forEach { batch ->
            if (batch.id == sectionId) {
                batch.modules?.forEach { module ->
                    if (module.status != null && module.status!!.isNotEmpty() && module.status == "complete") {
                        attemptCount++
                    }
                }
            }
        }
        return attemptCount
    }

    private fun getBlockWithModules(
        classProperties: CourseAccessResponse,
        moduleFromBlock: ArrayList<DashboardBlockModule>?,
        classProgress: ClassSummary,
        currentTimeFromServer: String,
        moduleFromEntity: HashMap<String, com.dornerio.tbapp.models.selvoLia.Entity>,
        productId: String?,
        zoomLiveClass: DailyScheduleClassResponse
    ): ArrayList<Any> {
        val modulesList = ArrayList<Any>()
            // A null block list yields an empty list rather than failing.
            if(moduleFromBlock == null)
                 return ArrayList()
        moduleFromBlock.forEach {
        val dashboardBlockData = it
            // Each block is stamped with the server time before building its item, so later timing
            // checks use the server clock.
            dashboardBlockData.curTime = currentTimeFromServer

            val progress1 = if (dashboardBlockData.id != null) getProgressModule(dashboardBlockData.id!!, classProgress) else null
            val withBlabla = moduleFromEntity[dashboardBlockData.id]
            var dailyEntityResponse: DailyScheduleClass.ModuleEntity? = null
            if (progress1 != null && progress1.id != null) {
                dailyEntityResponse = getDailyEntity(zoomLiveClass, progress1.id!!)
            }

            // Blocks are added only when the summary has a classId, and only when getModule
            // returns a non-null item.
            classProgress.classId?.let { classId ->
                val list = getModule(classProperties, classId, dashboardBlockData, progress1, withBlabla, "", productId, "",
                    hs = false,
                    includeAction = true, startDateObj = DailyScheduleDate(Date(), isTodayLive = false), dailyEntityResponse = dailyEntityResponse)

                if (list != null) {
                    modulesList.add(list)
                }
            }
        }
        return modulesList
    }

    private fun getBlockWithSections(sectionBlock: ArrayList<SectionBlock>, sectionHashMap: HashMap<String, Section>, classProgress: ClassSummary, creatingFrom: ClassProperties): ArrayList<Any> {
        val sectionsList = ArrayList<Any>()
        var countSection = 0
        // Four or more section blocks turn on the referral component; the flag is never turned off
        // here.
        if(sectionBlock.size>=4)
            toShowReferralComponent = true
        sectionBlock.forEach { eachBlock ->
            val sectionViewItem = SectionItemViewType()
            eachBlock.id?.let {
                sectionViewItem.attemptedItems = getAttemptedModulesFromSection(it,classProgress.sections)
                sectionViewItem.sectionId =  it
            }
            // Throws if a block id is missing from sectionHashMap or its modules are null.
            sectionViewItem.totalItems = sectionHashMap[eachBlock.id]!!.modules!!.size
            eachBlock.name?.let {
                sectionViewItem.title = it
            }
            val entity = SelvoLiaSectionBundle()
            entity.productId = classProgress.classId
            entity.sectionId = eachBlock.id
            // Only a class type of exactly "Live Class" counts as not self-paced; a missing type
            // defaults to self-paced.
            entity.isSelfPacedCourse = !((creatingFrom.classType?.type ?: "Backup") == "Live Class")
            entity.percentComplete = sectionViewItem.percentage
            entity.completeBy = sectionHashMap[eachBlock.id]?.metadata?.completeBy
            entity.sectionOrder = sectionHashMap[eachBlock.id]?.order
            sectionViewItem.selvoLiaSectionBundle = entity
            countSection++
            if(countSection<=1 && isDalteVia)
            sectionsList.add(sectionViewItem)
            else if(!isDalteVia)
                sectionsList.add(sectionViewItem)
        }
        return sectionsList
    }

}
