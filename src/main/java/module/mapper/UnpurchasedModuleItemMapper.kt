/*
 * Turns one dashboard module, together with its progress record, its entity and the course access
 * response, into a row object for the module list of a course that has not been bought.
 * createViewType picks a private builder from the module's type string. Each builder fills the
 * display fields (title, date, cta, tag, metaData, isActive, isSeen) and attaches an
 * UnpurchasedCourseModuleListBundle that carries ids, access data, a click tag and a purchase type
 * for the click handler. resolveTitle, hasAnyAccess and the deadline helpers are shared by several
 * builders. The only state is the Resources given at construction, and each call builds new
 * objects.
 */
package module.mapper

import android.content.res.Resources
import android.text.TextUtils
import app.course.progress.ProgressTags
import app.helper.LiveLessonUtil
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedAssignmentModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedDoubtClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedNotesItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedPracticeModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedQuizItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedTestItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType
import java.util.Date

/**
 * Keeps only the Resources it is given, which it passes to the ProgressTags label and format
 * calls, so one instance can map any number of modules.
 */
class UnpurchasedModuleItemMapper
(private val resources: Resources) {

    // Returns true when DateUtils reports a negative time left between now and availableFrom,
    // meaning that moment is already in the past. A null time gives false, so a module with no
    // start time is treated as not active. For example, a start one hour ago gives roughly
    // -3600000 and so returns true.
    private fun isAvailableTimePassed(availableFrom: String?) : Boolean {
        return availableFrom?.let {
            // The value is converted with toLong before its sign is checked.
            DateUtils.getTimeLeftFromCurrentTimeInMillis(it).toLong() < 0
        } ?: false
    }

    // Uses the same past-moment test as isAvailableTimePassed. A null deadline gives false, so an
    // entity without a deadline never counts as past its deadline.
    private fun isDeadlinePassed(deadline: String?) : Boolean {
        return deadline?.let {
            DateUtils.getTimeLeftFromCurrentTimeInMillis(it).toLong() < 0
        } ?: false
    }

    // Builds the assignment row. It is the only builder that fills marks, evaluation state,
    // deadline flags and two preformatted date strings. The purchase state from
    // courseAccessResponse chooses the click tag through resolveClickTag.
    private fun createAssignmentItem(
            courseAccessResponse: CourseAccessResponse?,
            courseId: String?,
            module: DashboardBlockModule,
            progress: ProgressModule?,
            entity: Entity?,
            purchaseCourseOptionsType : String?

    ): UnpurchasedAssignmentModuleItemViewType {

        // This is true only when access is exactly true. A missing response, missing data or a
        // null or false flag all lead to the enroll tag in resolveClickTag.
        val hasBundleAccess = courseAccessResponse?.data?.access == true
       
        return UnpurchasedAssignmentModuleItemViewType().apply {
            id = entity?._id.toString()
            lessonId = courseId.orEmpty()
            isMajor = entity?.isMajor == true
            name = entity?.name.toString()
            isSeen = false
            extraDays = if (entity?.extraDays != null) entity.extraDays else null
            marks = progress?.marks
            totalMarks = entity?.totalMarks
            tag = ""
            // With no progress record, the row shows as not evaluated, with status "onTime" and
            // "incomplete".
            isEvaluated = progress?.isEvaluated ?: false
            assignmentStatus = progress?.assignmentStatus ?: "onTime"
            isCurrentEntity = false
            // Activity depends on the module's availableFrom, while the deadline flag depends on
            // the entity's own deadline.
            isActive = isAvailableTimePassed(module.availableFrom)
            deadline = isDeadlinePassed(entity?.deadline)
            // Missing extraDays is replaced by 0, so computeDeadlineDate gets a non-null day count
            // and returns a date. The row is expired when the ceiling day count between that date
            // and now is zero or less. With a null deadline the epoch date from
            // computeDeadlineDate is used.
            isExpired = computeDeadlineDate(entity?.deadline,entity?.extraDays ?: 0)?.let { DateHelper.getDaysBetweenCeil(it, DateUtils2.now()) }!! <= 0
            status = progress?.status ?: "incomplete"

            // The bundle is what the row hands on when tapped. Its fields are filled from the same
            // inputs as the row.
            selvoLiaModuleBundle = UnpurchasedCourseModuleListBundle().apply {
                learningPassAccess = courseAccessResponse?.data
                clickTag = resolveClickTag(hasBundleAccess)
                moduleId = entity?._id
                this.courseId = courseId
                moduleType = "Assignment"
                moduleName = entity?.name
                isActive = isAvailableTimePassed(module.availableFrom)
                // This flag uses the raw deadline through isDeadlinePassed, without the extra days
                // that the row-level isExpired adds.
                isExpired = isDeadlinePassed(entity?.deadline)
                // The purchase mode comes from the learning-pass availability of the access data
                // assigned just above. Setting learningPassAccess first is what makes it visible
                // here.
                purchaseType = ProgressTags.purchaseModeFor(learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)


                // Here extraDays stays nullable. When it is null, computeDeadlineDate returns null
                // and the flag becomes false. Otherwise the flag is true only when the ceiling day
                // count is exactly zero.
                isFinallyExpired = computeDeadlineDate(entity?.deadline,entity?.extraDays)?.let { DateHelper.getDaysBetweenCeil(it, DateUtils2.now()) == 0 } ?: false

                // This is the deadline plus the extra days as month, day and time text.
                // formatExpiryDate decides what happens when the deadline or the extra days are
                // missing.
                finallyExpiredDate = formatExpiryDate(entity?.deadline, entity?.extraDays).toString()

                assignmentStatus = progress?.status ?: "incomplete"

                // The pattern gives an abbreviated month, a two-digit day and the year, then a
                // 12-hour time with AM or PM. The deadline date below uses the same pattern.
                date = module.availableFrom?.let { AppUtils.formatWithPattern(AppUtils.parseServerTime(it), "MMM dd, yyyy | hh:mm a") }.toString()

                deadLineDate = entity?.deadline?.let { AppUtils.formatWithPattern(AppUtils.parseServerTime(it), "MMM dd, yyyy | hh:mm a") }.toString()

            }
        }
    }

    // There are three cases. No deadline gives an empty string. A deadline with extra days gives
    // the deadline shifted by those days and formatted by DateUtils2. A deadline without extra
    // days gives null.
    private fun formatExpiryDate(deadlineDate: String?, extraDays: Int?) : String? {
        return when {
            deadlineDate == null    ->  ""
            extraDays != null       ->  DateUtils2.formatMonthDayTime(
                DateUtils2.addDays(
                    AppUtils.parseServerTime(deadlineDate),
                    extraDays
                )
            )
            else                    ->  null
        }
    }

    private fun computeDeadlineDate(deadlineDate: String?, extraDays: Int?) : Date? {
        return when {
            deadlineDate == null    ->  Date(0)
            extraDays != null       ->  DateUtils2.addDays(
                    AppUtils.parseServerTime(deadlineDate),
                    extraDays
            )
            else                    ->  null
        }
    }

    // Builds the doubt-class row. The cta, tag, live state and activity are worked out only when
    // curTime, availableFrom and startTime are all present.
    private fun createDoubtClassItem(courseAccessResponse: CourseAccessResponse?, courseId: String?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedDoubtClassItemViewType {

        return UnpurchasedDoubtClassItemViewType().apply {

            title = resolveTitle(module, entity)

            // The date and its visibility are set only when the module has a start time. Otherwise
            // they keep the view type's defaults.
            module.startTime?.let {
                date = ProgressTags.formatLaunchDate(it)
                isDateVisible = ProgressTags.isRecentlyReleased(it)
            }

            // A missing duration becomes 0, so duration is non-null from here on.
            val duration = entity?.duration ?: 0L

            // If any of the three times is missing, cta, tag, isLiveCurrently and isActive keep
            // their defaults.
            if (module.curTime != null && module.availableFrom != null && module.startTime != null) {
                // After the null check, filterNotNull yields exactly three non-null strings in the
                // order curTime, availableFrom, startTime. This lets the destructured names be
                // used as non-null String.
                val (curTimeStr, availFromStr, startTimeStr) = arrayOf(
                        module.curTime,
                        module.availableFrom,
                        module.startTime
                ).filterNotNull()

                // Access counts when the demo flag or the purchase flag is set, as decided by
                // hasAnyAccess. Practice stage and network connection are fixed to false for this
                // row.
                cta = ProgressTags.doubtClassActionLabel(
                    hasAnyAccess(module.isDemoClass,courseAccessResponse?.data?.access),
                    resources,
                    progress,
                    curTimeStr,
                    availFromStr,
                    startTimeStr,
                    duration,
                    stageIsPractice = false,
                    isNetworkConnected = false
                )

                // The tag also takes the entity's live and broken flags. The result is turned into
                // text with toString.
                tag = ProgressTags.doubtClassTag(
                        resources,
                        progress,
                        curTimeStr,
                        availFromStr,
                        startTimeStr,
                        duration,
                        liveCurrently = entity?.isLiveCurrently,
                        isBroken = entity?.isBrokenCurrently
                ).toString()

                isLiveCurrently = entity?.isLiveCurrently
                // Activity depends only on the current time and the availability time, not on the
                // start time.
                isActive = ProgressTags.isDoubtClassActive(curTimeStr, availFromStr)

            }

            // Because duration is never null here, the let block always runs and formats it as
            // minutes.
            metaData = duration?.let { ProgressTags.formatMinutes(resources, it) }.toString()

            isSeen = ProgressTags.isModuleAttempted(progress)
            startTime = module.startTime
            curTime = module.curTime

            selvoLiaModuleBundle = UnpurchasedCourseModuleListBundle().apply {

                // learningPassAccess is assigned only when access data exists, so otherwise it
                // keeps the bundle's default.
                courseAccessResponse?.data?.let { learningPassAccess = it }

                // The demo flag is negated before the tag is picked. An unknown demo flag is
                // passed on as null.
                clickTag = ProgressTags.pickNotesOrPractice(module.isDemoClass?.not())


                this.moduleId = entity?._id
                this.courseId = courseId
                // isDemo is overwritten only when the module states it.
                module.isDemoClass?.let { isDemo = it }
                moduleType = "Doubt Class"
                moduleName = module.name
                // This reads learningPassAccess, so it must stay after the assignment above.
                purchaseType = ProgressTags.purchaseModeFor(learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

            }

            // The attachment fields are filled only when ProgressTags finds a valid resource.
            // Otherwise they stay at their defaults.
            if (ProgressTags.hasValidResource(module.resourceUrls)) {
                attachmentToShow = ProgressTags.firstResource(module.resourceUrls)
                allAttachments = ProgressTags.flattenFirstResources(module.resourceUrls)
            }

            module.availableForDownload?.let { availableForDownload = it }

        }
    }

    // Builds the lesson row. Its tag and its metaData line depend on the live status that
    // LiveLessonUtil derives from the module's times and the entity's isLive flag.
    private fun createLessonItem(courseAccessResponse: CourseAccessResponse?, courseId: String?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedLessonItemViewType {

        return UnpurchasedLessonItemViewType().apply {
            // A null or empty name gives an empty title. The non-null assertion is reached only
            // when the name has text.
            title =  if (TextUtils.isEmpty(module.name)) "" else module.name!!
            startTime = module.startTime
            curTime = module.curTime

            // These locals record whether the status produced an unlock date. That decides, after
            // the block, whether metaData shows the date or the activity count.
            var subtitle = ""
            var isTagValid = true

            // The live status is worked out only when the entity has a modules list. Without one,
            // the tag is left as it was and metaData falls back to the activity count.
            entity?.modules?.let {

                val lessonStatus = LiveLessonUtil.getLessonStatusStartTime(entity?.isLive, module.startTime, module.availableFrom,
                        module.endTime, module.curTime)


                // The tag is reset first, so any status not matched below ends with an empty tag.
                tag = ""
                when (lessonStatus.status) {
                    "IS_LIVE" -> {
                        tag = ProgressTags.getLessonIsLiveTag();
                    }
                    "WAS_LIVE" -> {
                        tag = ProgressTags.getLessonWasLiveTag()
                    }
                    "WILL_BE_LIVE" -> {
                        // For an upcoming live lesson, the tag says it will be live, and the
                        // subtitle holds the unlock date of the status's start time. isTagValid is
                        // cleared so that metaData shows that date.
                        tag = ProgressTags.getLessonWillBeLiveTag()
                        subtitle = ProgressTags.formatUnlockDate(lessonStatus.startTime);
                        isTagValid = false;
                    }
                    "NON_LIVE_NOT_AVAILABLE_LESSON" -> {
                        // For a non-live lesson that is not yet available, the unlock subtitle
                        // replaces the count only when startTime and curTime are both present.
                        if(module.startTime != null && module.curTime != null) {
                            subtitle = ProgressTags.formatUnlockDate(module.availableFrom!!);
                            isTagValid = false;
                        }
                    }
                }
                isLiveCurrently =  entity?.isLiveCurrently
            }


            isSeen = ProgressTags.isModuleAttempted(progress)
            // For example, a WILL_BE_LIVE lesson gets its formatted unlock date as metaData, while
            // an IS_LIVE lesson gets the activity count of the entity.
            if(isTagValid)
                metaData =  ProgressTags.formatActivityCount(resources, entity);
            else
                metaData = subtitle;


            selvoLiaModuleBundle = UnpurchasedCourseModuleListBundle().apply {
                courseAccessResponse?.data?.access
                courseAccessResponse?.data?.let {
                    it.access
                    learningPassAccess = it
                }

                module.isDemoClass?.let {
                    isDemo = it
                }

                // This reads learningPassAccess, so it stays after the block that assigns it.
                purchaseType = ProgressTags.purchaseModeFor(learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

                // The lesson click tag is fixed and does not depend on the demo flag or on access.
                clickTag = ProgressTags.getLessonTag()

                moduleId = entity?._id

                this.courseId = courseId
            }
        }
    }

    // Builds the live-class row with the same shape as the doubt-class row. It differs in its
    // ProgressTags calls: a release date, a cta with registration fixed to false, a live status
    // tag without override, an activity window without prelaunch, and minutes with a suffix.
    private fun createLiveClassItem(courseAccessResponse: CourseAccessResponse?, courseId: String?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedLiveClassItemViewType {

        return UnpurchasedLiveClassItemViewType().apply {

            title = resolveTitle(module, entity)
            // moduleTitle gets the same value as title.
            moduleTitle = resolveTitle(module, entity)

            module.startTime?.let {
                date = ProgressTags.formatReleaseDate(it)
                isDateVisible = ProgressTags.isRecentlyReleased(it)
            }

            val duration = entity?.duration ?: 0L

            // All three times must be present. Otherwise cta, tag, isLiveCurrently and isActive
            // keep their defaults.
            if (module.curTime != null && module.availableFrom != null && module.startTime != null) {
                val (curTimeStr, availFromStr, startTimeStr) = arrayOf(
                        module.curTime,
                        module.availableFrom,
                        module.startTime
                ).filterNotNull()

                // canRegister and isRegistered are passed as false, so registration never shapes
                // this label.
                cta = ProgressTags.classActionLabelWithDuration(
                    hasAnyAccess(module.isDemoClass,courseAccessResponse?.data?.access),
                    resources,
                    progress,
                    curTimeStr,
                    availFromStr,
                    startTimeStr,
                    duration,
                    canRegister = false,
                    isRegistered = false
                )

                tag = ProgressTags.liveStatusNoOverride(
                        resources,
                        progress,
                        curTimeStr,
                        availFromStr,
                        startTimeStr,
                        duration,
                        entity?.isLiveCurrently,
                        entity?.isBrokenCurrently
                ).toString()

                isLiveCurrently = entity?.isLiveCurrently
                // The activity window is judged from the current time and the availability time
                // only.
                isActive = ProgressTags.isWindowOpenNoPrelaunch(curTimeStr, availFromStr)

            }

            // duration is non-null here, so the minutes text is always produced.
            metaData = duration?.let { ProgressTags.formatMinutesSuffix(resources, it) }.toString()

            isSeen = ProgressTags.isModuleAttempted(progress)
            startTime = module.startTime
            curTime = module.curTime

            selvoLiaModuleBundle = UnpurchasedCourseModuleListBundle().apply {

                courseAccessResponse?.data?.let { learningPassAccess = it }

                // The tag is chosen from the negated demo flag, and a null flag is passed through.
                clickTag = ProgressTags.pickPracticeOrQuiz(module.isDemoClass?.not())


                moduleId = entity?._id
                this.courseId = courseId
                module.isDemoClass?.let { isDemo = it }
                moduleType = "Live Class"
                moduleName = module.name
                // This uses the learningPassAccess set at the top of this block.
                purchaseType = ProgressTags.purchaseModeFor(learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

            }

            if (ProgressTags.hasValidResource(module.resourceUrls)) {
                attachmentToShow = ProgressTags.firstResource(module.resourceUrls)
                allAttachments = ProgressTags.flattenFirstResources(module.resourceUrls)
            }

            // The download flag is copied whether or not an attachment was found, but only when
            // the module states it.
            module.availableForDownload?.let { availableForDownload = it }

        }
    }


    // Returns the module name when it is non-null and non-empty, otherwise the entity name,
    // otherwise an empty string. For example, an empty module name with the entity name "Algebra"
    // gives "Algebra".
    private fun resolveTitle(module: DashboardBlockModule, entity: Entity?): String {

        return when {
            module.name != null && module.name!!.isNotEmpty() -> module.name!!
            else -> entity?.name ?: ""
        }
    }

    // Builds the notes row. The cta and activity need both the current time and the availability
    // time, while metaData is always the fixed reading label.
    private fun createNotesItem(courseAccessResponse: CourseAccessResponse?, courseId: String?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedNotesItemViewType {

        return UnpurchasedNotesItemViewType().apply {

            title = resolveTitle(module, entity)

            if (module.curTime != null && module.availableFrom != null) {
                // listOf keeps the element type nullable. The non-null assertions below are safe
                // only because the guard above has already checked both values.
                val (curTimeStr, availFromStr) = listOf(
                        module.curTime,
                        module.availableFrom
                )

                // The entity's stage is passed as given and may be null.
                cta = ProgressTags.notesActionLabel(
                    hasAnyAccess(module.isDemoClass,courseAccessResponse?.data?.access),
                    resources, progress, curTimeStr!!, availFromStr!!, entity?.stage
                )

                isActive = ProgressTags.isNotesActive(curTimeStr, availFromStr)
            }

            // This label comes only from resources and does not depend on the module or on
            // progress.
            metaData = ProgressTags.readingAssignmentLabel(resources)
            isSeen = ProgressTags.isModuleAttempted(progress)

            startTime = module.startTime
            curTime = module.curTime

            selvoLiaModuleBundle = UnpurchasedCourseModuleListBundle().apply {

                courseAccessResponse?.data?.let { learningPassAccess = it }

                // The tag is picked from the negated demo flag.
                clickTag = ProgressTags.pickPracticeOrCoding(module.isDemoClass?.not())


                moduleId = entity?._id
                this.courseId = courseId
                module.isDemoClass?.let { isDemo = it }
                moduleType = "Notes"
                moduleName = module.name
                purchaseType =  ProgressTags.purchaseModeFor(learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

            }

            // The date comes from availableFrom, so notes without one keep the default date and
            // visibility.
            module.availableFrom?.let {
                isDateVisible = ProgressTags.isRecentlyReleased(it)
                date = ProgressTags.formatOpenDate(it)
            }

            // The attachments are filled only when a valid resource exists. This row never sets
            // availableForDownload.
            if (ProgressTags.hasValidResource(module.resourceUrls)) {
                attachmentToShow = ProgressTags.firstResource(module.resourceUrls)
                allAttachments = ProgressTags.flattenFirstResources(module.resourceUrls)
            }

        }
    }

    // Builds the practice row. The cta needs both times and an entity stage, and the bundle's
    // click tag also takes the progress record into account.
    private fun createPracticeItem(courseAccessResponse: CourseAccessResponse?, courseId: String?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedPracticeModuleItemViewType {

        return UnpurchasedPracticeModuleItemViewType().apply {

            // A null or empty name gives an empty title.
            title = if (TextUtils.isEmpty(module.name)) "" else module.name!!

            module.availableFrom?.let {
                date = ProgressTags.formatUnlockDate(it)
                isDateVisible = ProgressTags.isRecentlyReleased(it)
            }

                    if (module.curTime != null && module.availableFrom != null) {
                        val (curTimeStr, availFromStr) = listOf(
                                module.curTime,
                                module.availableFrom
                        )

                        // With no entity or no stage, cta is set to null.
                        cta = entity?.stage?.let {
                            ProgressTags.practiceActionLabel(
                                hasAnyAccess(module.isDemoClass,courseAccessResponse?.data?.access),
                                resources, progress, curTimeStr!!, availFromStr!!, it
                            )

                        }

                        // The activity state is set whenever both times exist, even when cta
                        // stayed null.
                        isActive = ProgressTags.isPracticeActive(curTimeStr!!, availFromStr!!)
                    }

                    // metaData is built from the entity alone, together with resources.
                    metaData = ProgressTags.practiceMetaData(resources, entity)
                    isSeen = ProgressTags.isModuleAttempted(progress)

                    startTime = module.startTime
                    curTime = module.curTime


                    selvoLiaModuleBundle = UnpurchasedCourseModuleListBundle().apply {

                        courseAccessResponse?.data?.access

                        // The click tag depends on the negated demo flag and on progress, so it
                        // can change once the user has attempted the module.
                        clickTag = ProgressTags.pickLessonTagForModule(module.isDemoClass?.not(), progress)


                        // learningPassAccess is set here, before purchaseType reads it a few lines
                        // below.
                        courseAccessResponse?.data?.let {
                            it.access
                            learningPassAccess = it
                        }

                        moduleId = entity?._id
                        this.courseId = courseId
                        module.isDemoClass?.let { isDemo = it }
                        purchaseType =  ProgressTags.purchaseModeFor(learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

                    }

        }
    }

    // Builds the quiz row. Its parameters start with courseId and then courseAccessResponse, and
    // createViewType passes them in that order. The bundle is built as a separate value, so its
    // click tag can be set inside the time-guarded block.
    private fun createQuizItem(courseId: String?, courseAccessResponse: CourseAccessResponse?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedQuizItemViewType {

        return UnpurchasedQuizItemViewType().apply {

            title = resolveTitle(module, entity)

            module.availableFrom?.let {
                date = ProgressTags.formatAvailability(it)
                isDateVisible = ProgressTags.isRecentlyReleased(it)
            }

                    // The question count is turned into text before the call, and a missing entity
                    // yields the text of a null value.
                    metaData = ProgressTags.quizMetaData(resources, (entity?.qCount).toString(), entity?.duration, progress?.attemptInfo)

                    isSeen = ProgressTags.isModuleAttempted(progress)

                    startTime = module.startTime
                    curTime = module.curTime
                    // The bundle is assigned to the row only at the end, after all of its fields
                    // are filled.
                    val bundle = UnpurchasedCourseModuleListBundle()

                    courseAccessResponse?.data?.let {
                        bundle.learningPassAccess = it
                    }

                    if (module.curTime != null && module.availableFrom != null) {
                        val (curTimeStr, availFromStr) = listOf(
                                module.curTime,
                                module.availableFrom
                        )

                        cta = ProgressTags.quizActionLabel(
                            hasAnyAccess(module.isDemoClass,courseAccessResponse?.data?.access),
                            resources, progress, curTimeStr!!, availFromStr!!, entity?.stage
                        )

                        isActive = ProgressTags.isQuizActive(curTimeStr, availFromStr)

                        // The click tag is set only when both times are known. Otherwise it keeps
                        // the bundle's default.
                        bundle.clickTag= ProgressTags.quizClickTag(module.isDemoClass?.not(), progress, curTimeStr, availFromStr)

                    }

                    bundle.also{
                        it.moduleId = entity?._id
                        // courseId comes from the entity's first listed course. The caller's
                        // courseId goes to secondCourseId, or an empty string when it is null.
                        it.courseId = entity?.courses?.firstOrNull()?.id
                        it.secondCourseId = courseId.orEmpty()
                        module.isDemoClass?.let { isDemo -> it.isDemo = isDemo }
                        it.moduleType = "Quiz"
                        // When an entity exists, its name is used even if that name is null. The
                        // module name is used only when there is no entity.
                        entity?.let { quizEntity -> it.moduleName = quizEntity.name } ?: run { it.moduleName = module.name }
                        // This reads learningPassAccess, which was set on the bundle earlier in
                        // this method.
                        it.purchaseType =  ProgressTags.purchaseModeFor(it.learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

                    }

                    selvoLiaModuleBundle = bundle

        }
    }

    // Builds the test row. It follows the same flow as the quiz row: a separate bundle, and a
    // click tag set only when both times exist. It differs in that courseId comes straight from
    // the caller and moduleName from the module.
    private fun createTestItem(courseAccessResponse: CourseAccessResponse?, courseId: String?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedTestItemViewType {
        return UnpurchasedTestItemViewType().apply {
            title = resolveTitle(module, entity)

            module.availableFrom?.let {
                date = ProgressTags.formatScheduleDate(it)
                isDateVisible = ProgressTags.isRecentlyReleased(it)
            }

                    // Marks and maximum marks are cut to whole numbers with toInt before being
                    // turned into text. For example, marks of 7.9 become "7".
                    metaData = ProgressTags.testMetaData(resources, progress?.status, progress?.marks?.toInt().toString(), entity?.maxM?.toInt().toString(), entity?.duration, (entity?.qCount).toString())

                    isSeen = ProgressTags.isModuleAttempted(progress)

                    startTime = module.startTime
                    curTime = module.curTime

                    val bundle = UnpurchasedCourseModuleListBundle()

                    courseAccessResponse?.data?.let {
                        bundle.learningPassAccess = it
                    }

                    if (module.curTime != null && module.availableFrom != null) {

                        val (curTimeStr, availFromStr) = listOf(
                                module.curTime,
                                module.availableFrom
                        )

                        cta = ProgressTags.testActionLabel(
                            hasAnyAccess(module.isDemoClass, courseAccessResponse?.data?.access),
                            resources, progress, curTimeStr!!, availFromStr!!, entity?.stage
                        )

                        isActive = ProgressTags.isTestActive(curTimeStr,availFromStr)

                        // Without both times, the click tag keeps the bundle's default.
                        bundle.clickTag = ProgressTags.testClickTag (module.isDemoClass?.not(), progress, curTimeStr, availFromStr)

                    }

                    bundle.also{
                        it.moduleId = entity?._id
                        it.courseId = courseId
                        module.isDemoClass?.let { isDemo -> it.isDemo = isDemo }
                        it.moduleType = "Test"
                        // Unlike the quiz row, the name always comes from the module, never from
                        // the entity.
                        it.moduleName = module.name
                        it.purchaseType =  ProgressTags.purchaseModeFor(it.learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

                    }

                    selvoLiaModuleBundle = bundle

        }
    }

    // Builds the video row. The date is a countdown from availableFrom, the cta needs an entity
    // stage, and metaData formats the duration as seconds.
    private fun createVideoItem(courseAccessResponse: CourseAccessResponse?, courseId: String?, module: DashboardBlockModule, progress: ProgressModule?, entity: Entity?, purchaseCourseOptionsType: String?): UnpurchasedVideoLessonItemViewType {
        return UnpurchasedVideoLessonItemViewType().apply {
            title = resolveTitle(module, entity)

            module.availableFrom?.let {
                date = ProgressTags.formatCountdownDate(it)
                isDateVisible = ProgressTags.isRecentlyReleased(it)
            }

            // A missing duration becomes 0, so the let block below always runs.
            val duration = entity?.duration ?: 0L

            if (module.curTime != null && module.availableFrom != null) {
                val (curTimeStr, availFromStr) = listOf(
                        module.curTime,
                        module.availableFrom
                )

                // With no entity or no stage, cta is set to null, while isActive is still
                // computed.
                cta = entity?.stage?.let { stage ->

                    ProgressTags.videoActionLabel(
                        hasAnyAccess(module.isDemoClass, courseAccessResponse?.data?.access),
                        resources, progress, curTimeStr!!, availFromStr!!, stage
                    )
                }

                isActive = ProgressTags.isVideoActive(curTimeStr!!, availFromStr!!)
            }

            metaData = duration?.let { ProgressTags.formatDurationSecs(resources, it) }.toString()
            isSeen = ProgressTags.isModuleAttempted(progress)

            startTime = module.startTime
            curTime = module.curTime

            selvoLiaModuleBundle = UnpurchasedCourseModuleListBundle().apply {

                courseAccessResponse?.data?.let { learningPassAccess = it }

                // The tag is picked from the negated demo flag, and null passes through.
                clickTag = ProgressTags.pickTagOrUnlock(module.isDemoClass?.not())


                moduleId = entity?._id
                this.courseId = courseId
                module.isDemoClass?.let { isDemo = it }
                moduleType = "Video"
                moduleName = module.name
                purchaseType =  ProgressTags.purchaseModeFor(learningPassAccess?.learningPassAvail,purchaseCourseOptionsType)

            }

            if (ProgressTags.hasValidResource(module.resourceUrls)) {
                attachmentToShow = ProgressTags.firstResource(module.resourceUrls)
                allAttachments = ProgressTags.flattenFirstResources(module.resourceUrls)
                // Unlike the doubt-class and live-class rows, the download flag is copied only
                // when a valid resource exists.
                module.availableForDownload?.let { availableForDownload = it }
            }
        }
    }

    // True only when both flags are known and at least one of them is set.
    private fun hasAnyAccess(it: Boolean?, b: Boolean?) =
            it != null && b != null && (it || b)

    // Returns the assignment tag only when the flag is exactly true. False or null gives the
    // enroll tag.
    fun resolveClickTag(hasBundleAccess: Boolean?): String {
        return if (hasBundleAccess==true) ProgressTags.getAssignmentTag() else ProgressTags.getEnrollTag()
    }

    // This is the public entry point. It dispatches on the module's type string, which must match
    // one of the listed values exactly, including case and spaces. It returns one of the nine row
    // types as Any?, so callers must check the type. A null or unlisted type gives null.
    fun createViewType(
        courseAccessResponse: CourseAccessResponse?,
        courseId: String,
        it: DashboardBlockModule,
        progress: ProgressModule?,
        entity: Entity?,
        canPurchaseThrough: String
    ): Any? {

        return it.type?.let { type ->
            when (type) {

                "Lesson" -> createLessonItem(courseAccessResponse,courseId, it, progress, entity, canPurchaseThrough)

                "Practice" -> createPracticeItem(courseAccessResponse,courseId, it, progress, entity, canPurchaseThrough)

                "Assignment" -> createAssignmentItem(courseAccessResponse, courseId, it, progress, entity, canPurchaseThrough)

                "Quiz"      -> createQuizItem(courseId, courseAccessResponse, it, progress, entity, canPurchaseThrough)

                "Test"      -> createTestItem(courseAccessResponse, courseId, it, progress, entity, canPurchaseThrough)

                "Notes"     -> createNotesItem(courseAccessResponse, courseId, it, progress, entity, canPurchaseThrough)

                "Video"     -> createVideoItem(courseAccessResponse, courseId, it, progress, entity, canPurchaseThrough)

                "Doubt Class" -> createDoubtClassItem(courseAccessResponse, courseId, it, progress, entity, canPurchaseThrough)
                
                "Live Class" -> createLiveClassItem(courseAccessResponse, courseId, it, progress, entity, canPurchaseThrough)
                else        -> null
            }
        }
    }
}
