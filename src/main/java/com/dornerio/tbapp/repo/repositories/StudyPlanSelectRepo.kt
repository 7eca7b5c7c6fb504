/*
 * Loads a course's schedule and class progress from the server and turns them into two kinds of
 * screen data: a flat list of module view items for one day, and timetable events with colours,
 * times and status flags. getData and getData2 start the schedule and progress loads as parallel
 * coroutines on ioDispatcher. They then start the course access load and fetch lesson details for
 * the chosen class, and hand everything to buildModuleListForDay, which wraps the modules in a
 * ModuleListViewType and marks each one seen or not. getScheduledClassesForTimetableView loads a
 * date range and runs buildTimetableEvents over every module entity of every class. Results live
 * in mutable list fields of the instance, so the same list objects are reused and refilled across
 * calls.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.CourseApi4
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.AppUtils.parseServerTime
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.TimetableEvent
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.helper.ModelMapper
import app.course.progress.ProgressTags
import java.util.Calendar
import java.util.Date

/**
 * Keeps state between calls: the day's module blocks and flattened modules, the accumulated
 * timetable events, a colour palette, the last saved id and the pending course access load.
 */
class StudyPlanSelectRepo(private val resources: Resources) : BaseRepository() {
    /**
     * Built from the retrofit instance inherited from BaseRepository; getData2 calls its
     * getDailySchedule directly, while the other loads go through loader objects that are given
     * this repository.
     */
    internal val apiService: CourseApi4 = retrofit.create(CourseApi4::class.java)
    internal val classMapper = CourseRepo(resources)
    internal val timetableHelper = LessonsExploreRepo(resources)
    internal val moduleMapper = StudentsRepo()
    internal val eventMapper = ClassProgressRepo()
    /**
     * Supplies progress lookups by module id and builds each module's view type for
     * buildModuleList and markModulesSeen.
     */
    private val progressHelper = SelvoLiaDashboardRepo(resources)

    /**
     * Holds the ModuleListViewType blocks of the current day; buildModuleListForDay clears it and
     * markModulesSeen adds one block and casts every stored item back, so only ModuleListViewType
     * may be stored here.
     */
    private val dailyPlanModules: ArrayList<Any> = arrayListOf()
    /**
     * Rebuilt by markModulesSeen and returned as is; because the same object is handed out, a
     * later call empties and refills a list that an earlier caller may still hold.
     */
    private val seenModules: ArrayList<Any> = arrayListOf()
    /**
     * Points at the list last returned by buildModuleListForDay, which after a first run is
     * seenModules itself, so clearing it at the start of the next run clears that shared list too.
     */
    private var moduleList: ArrayList<Any> = arrayListOf()
    private val modulePool: ArrayList<Any> = arrayListOf()
    /**
     * buildTimetableEvents only appends here, so events from earlier calls on this instance stay
     * in the returned list and the next event index continues from its size.
     */
    private val timetableEvents: ArrayList<TimetableEvent> = arrayListOf()
    /**
     * Pairs of (main colour, light colour) resource ids, filled on the first buildTimetableEvents
     * call; the type branches pick pairs by index 0 to 7.
     */
    private val colorPairs: ArrayList<Pair<Int, Int>> = arrayListOf()
    private val colorMap: HashMap<String, Pair<Int, Int>> = hashMapOf()
    private var testCounter = 0
    /**
     * Holds the class id given to getData or the course id given to getData2; read back through
     * getClickedDate and passed on to LessonLoader via addLessonSubModules. It is empty until
     * either method sets it.
     */
    private var clickedDate: String = ""
    /**
     * Set only when getData or getData2 finds a class; it is not reset when none is found, so
     * buildModuleListForDay then awaits the earlier load, or gets null if there never was one.
     */
    internal var courseAccessResponse: Deferred<CourseAccessResponse>? = null

    /**
     * Requests only classFrom and classTill under product.classProperties.classType, the two
     * values getClassValidity reads; each requested leaf is set to 1.
     */
    internal fun getClassResponseProjection() =
        "{\"product\": {\"classProperties\": {\"classType\": {\"classFrom\": 1, \"classTill\": 1}}}}"

    /**
     * Sent with getDailySchedule in getData2: the calendar flag of each class plus the module
     * entity fields read by buildTimetableEvents and buildModuleList, such as times, duration,
     * subjects, live flags and rscInfo.
     */
    internal fun getTimetableProjection() =
        "{\"classes\":{\"isCalendarForNonLiveModules\":1,\"moduleEntities\":{\"_id\":1,\"type\":1,\"availableFrom\":1,\"startTime\":1,\"duration\":1,\"entityName\":1,\"instructors\":1,\"qCount\":1,\"maxM\":1,\"duration\":1,\"oldStartTime\":1,\"subjects\":1,\"isLive\":1,\"isExternal\":1,\"rscInfo\":1,\"isLiveCurrently\":1}}}"

    /**
     * Requests the entity, basicClassInfo, nextActivity and sectionInfo fields, each set to 1.
     */
    internal fun getEntityDetailsProjection() =
        "{\"entity\":1,\"basicClassInfo\":1,\"nextActivity\":1,\"sectionInfo\":1}"

    /**
     * Adds the block, then rebuilds seenModules as the concatenation of every stored block's
     * module list, in block order. Each ModuleItemViewType is flagged as shown on the daily plan,
     * and for the seven listed subtypes isSeen is set from whether its progress counts as
     * attempted; other items keep their isSeen. summary must be non-null once any
     * ModuleItemViewType is met, because of summary!! below.
     */
    private fun markModulesSeen(mlv: ModuleListViewType, summary: ClassSummary?): ArrayList<Any> {
        dailyPlanModules.add(mlv)
        // Cleared first so that blocks already added earlier are not duplicated when every block
        // is walked again.
        seenModules.clear()
        for (block in dailyPlanModules) {
            val mlvt = block as ModuleListViewType
            var moduleList: List<Any>? = mlvt.moduleList
            if (!moduleList.isNullOrEmpty()) {
                seenModules.addAll(moduleList)
                for (modul in moduleList) {
                    if (modul is ModuleItemViewType) {
                        modul.isOnDailyPlanPage = true
                        val progress = progressHelper.getProgressModule(modul.id, summary!!)
                        if (modul is PracticeModuleItemViewType || modul is NotesItemViewType
                            || modul is LiveClassItemViewType || modul is DoubtItemViewType
                            || modul is QuizItemViewType || modul is VideoLessonItemViewType
                            || modul is TestItemViewType
                        ) {
                            // Overwritten on each call, so isSeen follows the summary passed most
                            // recently.
                            modul.isSeen = ProgressTags.helper.isModuleAttempted(progress)
                        }
                    }
                }
            }
        }
        return seenModules
    }

    /**
     * Turns the class's module entities into view types in list order. A null list leaves
     * mlv.moduleList as ModuleListViewType sets it, and an empty list gives an empty moduleList.
     * Null entries are skipped, nothing is added when summary.classId is null, and an entity for
     * which getModule returns null adds nothing.
     */
    private fun buildModuleList(
        access: CourseAccessResponse,
        list: List<DailyScheduleClass.ModuleEntity?>?,
        summary: ClassSummary,
        curTime: String?,
        timingStr: String,
        clickedDate: String,
        isDemo: Boolean
    ): ModuleListViewType {
        val moduleList: ArrayList<Any> = arrayListOf()
        val mlv = ModuleListViewType()
        if (list != null) {
            if (list.isNotEmpty()) {
                var isFirstLesson = true
                list.forEach { me ->
                    me?.let { module ->
                        module.curTime = curTime ?: ""
                        // The entity is converted twice: into a DashboardBlockModule for its id
                        // and progress, and into a schedule entity that is passed on to getModule.
                        val dm: DashboardBlockModule = ModelMapper.toDashboardBlockModule(module)
                        // Stays null when the mapped module has no id, and getModule then receives
                        // no progress.
                        var progress: ProgressModule? = null
                        val dmId = dm.id
                        if (dmId != null)
                            progress = progressHelper.getProgressModule(dmId, summary)
                        val caes = ModelMapper.toScheduleEntity(module)
                        // The section id serves as the module title; a null id becomes an empty
                        // string.
                        val moduleTitle = module.sectionId ?: ""
                        // getModule also receives the class id, the day as a DailyScheduleDate
                        // parsed from clickedDate, the lesson loaded by addLessonSubModules and
                        // the first-lesson flag.
                        summary.classId?.let { classid ->
                            progressHelper.getModule(access, classid, dm, progress, caes,
                                moduleTitle, timingStr, "", isDemo, false,
                                DailyScheduleDate(parseServerTime(clickedDate), false), module.lessonResponse,
                                isFirstLesson)
                                ?.let { viewType ->
                                    moduleList.add(viewType)
                                }
                            // Cleared after the first entity that reaches getModule, whether or
                            // not a view type came back, so only that entity is passed true.
                            // Example: entities [null, A, B] give A true and B false.
                            isFirstLesson = false
                        }
                    }
                }
            }
            mlv.moduleList = moduleList
        }
        return mlv
    }

    /**
     * Rebuilds the day's list from scratch: both list fields are cleared, then the chosen class's
     * entities are mapped and marked. validation is that class; when it is null, buildModuleList
     * gets a null list and the titles default to an empty string.
     */
    internal fun buildModuleListForDay(
        response: DailyScheduleClassResponse,
        summary: ClassSummary,
        access: CourseAccessResponse?,
        validation: DailyScheduleClass?,
        clickedDate: String,
        isDemo: Boolean,
    ): ArrayList<Any> {
        dailyPlanModules.clear()
        moduleList.clear()
        val test: ModuleListViewType? = access?.let {
            buildModuleList(
                it,
                validation?.moduleEntities,
                summary,
                response.curTime, validation?.titles ?: "",
                clickedDate, isDemo
            )
        }
        val list = test?.let { markModulesSeen(it, summary) } ?: arrayListOf()
        // When access is null no list is built, and an empty list is returned.
        moduleList = list
        return list
    }

    /**
     * Returns (classFrom, classTill) from the course response, each an empty string when any link
     * on its path is null.
     */
    internal fun getClassValidity(response: CourseResponse) = Pair(
        response.data?.product?.classProperties?.classType?.classFrom ?: "",
        response.data?.product?.classProperties?.classType?.classTill ?: ""
    )

    /**
     * ie: it builds all the timetable details
     */
    internal fun buildTimetableEvents(
        response: DailyScheduleClassResponse,
        rdt: String,
        isCalendar: Boolean,
        isCalendarEnabled: Boolean
    ): List<TimetableEvent> {
        // Adds an event for each non-null entity of every class that is a Live Class, Doubt Class
        // or Test, or a live Lesson, or is of any type when isCalendarEnabled is set and its class
        // has isCalendarForNonLiveModules. For each one it picks colours and a title, fixes a
        // duration, derives start and end from rscInfo.status, and adds the event only when a
        // start was set. The isEmpty check fills the palette only once.
        if (colorPairs.isEmpty()) {
            colorPairs.add(Pair(R.color.dodger_blue, R.color.light_grayish_blue))
            colorPairs.add(Pair(R.color.purple, R.color.light_grayish_violet))
            colorPairs.add(Pair(R.color.orange, R.color.pale_orange))
            colorPairs.add(Pair(R.color.red, R.color.light_grayish_red))
            colorPairs.add(Pair(R.color.yellow, R.color.pale_white_orange))
            colorPairs.add(Pair(R.color.cornflower, R.color.light_grayish_white_blue))
            colorPairs.add(Pair(R.color.neon_blue, R.color.light_grayish_cyan))
            colorPairs.add(Pair(R.color.grey70, R.color.light_grayish_cyan))
        }
        val colors = colorPairs.size
        val mTestFeedColor = R.color.algae_green
        val mTestFeedColorButton = R.color.lime_green
        val mCalendarFeedColor = R.color.dark_gray
        val mCalendarFeedColorButton = R.color.extra_light_grey
        val mCancelledFeedColor = R.color.cool_grey
        val mCancelledFeedColorButton = R.color.light_periwinkle
        response.data.classes?.let { classes: List<DailyScheduleClass> ->
            classes.forEach { dailyScheduleClass: DailyScheduleClass ->
                dailyScheduleClass.moduleEntities?.let { mEntities: List<DailyScheduleClass.ModuleEntity?> ->
                    mEntities.forEach { me: DailyScheduleClass.ModuleEntity? ->
                        me?.run {
                            // Practice, Notes and Video entities pass this test only through the
                            // calendar clause, so their colour branches below apply only in that
                            // case.
                            if (type == "Live Class" || type == "Doubt Class" || type == "Test" || (type == "Lesson" && isLive == true) || (isCalendarEnabled && dailyScheduleClass.isCalendarForNonLiveModules == true)) {
                                // Entities without an _id produce no event.
                                _id?.let { id: String ->
                                    var subjectName: String
                                    var subjectColor = 0
                                    var subjectColorButton = 0
                                    val subjectList = subjects
                                    // With subjects, the title starts from the first subject's
                                    // name, which must be non-null, and the type picks a palette
                                    // pair; types with no branch here, such as a live Lesson, keep
                                    // colour 0 until the checks below.
                                    if (subjectList != null && subjectList.isNotEmpty()) {
                                        subjectName = subjectList[0]!!.name!!

                                        when (type) {
                                            //Practice Module Feed
                                            "Practice" -> {
                                                subjectColor = colorPairs[0].first
                                                subjectColorButton = colorPairs[0].second
                                            }

                                            //Notes Module Feed
                                            "Notes" -> {
                                                subjectColor = colorPairs[1].first
                                                subjectColorButton = colorPairs[1].second
                                            }

                                            //Video lesson feed
                                            "Video" -> {
                                                subjectColor = colorPairs[7].first
                                                subjectColorButton = colorPairs[7].second
                                            }

                                            //Doubt Class feed
                                            "Doubt Class" -> {
                                                subjectColor = colorPairs[2].first
                                                subjectColorButton = colorPairs[2].second
                                            }

                                            //Live Class feed
                                            "Live Class" -> {
                                                subjectColor = colorPairs[3].first
                                                subjectColorButton = colorPairs[3].second
                                            }
                                        }
                                    } else {
                                        subjectName = ""
                                    }

                                    //Test feed
                                    if (type == "Test") {
                                        // Tests take the green pair, replacing any subject colour;
                                        // the status branches below can still grey it out.
                                        subjectColor = mTestFeedColor
                                        subjectColorButton = mTestFeedColorButton
                                        if (testCounter > 0) testCounter--
                                    }

                                    //case for calendar
                                    if (subjectColorButton == 0) {
                                        // Any entity still without a button colour, such as a live
                                        // Lesson or any non-Test without subjects, falls back to
                                        // the grey calendar pair. Example: a Live Class with
                                        // subjects gets colorPairs[3], and the same class with no
                                        // subjects gets dark grey.
                                        subjectColor = mCalendarFeedColor
                                        subjectColorButton = mCalendarFeedColorButton
                                    }

                                    // Without subjects the entity name must be non-null and
                                    // becomes the title; with subjects the type is appended, so
                                    // subject Maths and type Live Class give "Maths Live Class".
                                    if (subjectName.isEmpty()) {
                                        subjectName = entityName!!
                                    } else {
                                        // add type succeeding subject name
                                        subjectName += " $type"
                                    }

                                    if (isCalendarEnabled && type == "Video") {
                                        // With the calendar enabled, every Video lasts 30 minutes,
                                        // replacing any duration sent by the server.
                                        duration = 1800000000000
                                    }

                                    // After this if/else, duration is never null, so the later
                                    // duration!! calls cannot throw. The values are nanoseconds
                                    // (see nanosToMinutes): 1800000000000 is 30 minutes and
                                    // 3600000000000 is 60 minutes. Only a calendar-enabled entity
                                    // with no duration gets 30 minutes; any other entity with no
                                    // duration gets 60, and a duration already set is kept.
                                    if (isCalendarEnabled && duration == null) {
                                        duration = 1800000000000
                                    } else if (duration == null) {
                                        duration = 3600000000000
                                    }

                                    var startDate: Calendar? = null
                                    var startDateText = ""
                                    var endDate: Calendar
                                    // Live Class, Doubt Class and live Lessons are timed from
                                    // startTime and all other types from availableFrom; this
                                    // endDate stays unless a status branch moves the event.
                                    val isLiveLike = type == "Live Class"
                                            || type == "Doubt Class"
                                            || (type == "Lesson"
                                            && isLive == true)
                                    if (!isLiveLike) {
                                        endDate = DateUtils2.getCalendar(
                                            DateUtils2.addNanos(parseServerTime(availableFrom), duration!!)
                                        )
                                    } else {
                                        endDate = DateUtils2.getCalendar(
                                            DateUtils2.addNanos(parseServerTime(startTime), duration!!)
                                        )
                                    }
                                    Calendar.getInstance()
                                    var mCardTextName = ""
                                    var mCardQuestions = ""
                                    var mCardMarks = ""
                                    var mCardDuration = ""
                                    // Defaults: cancelled, moved and pending events keep them
                                    // apart from isReverted, so they count as scheduled and not
                                    // finished, online, ongoing or displayable.
                                    var isFinished = false
                                    var isOnline = false
                                    var isOngoing = false
                                    var isScheduled = true
                                    var isReverted = false
                                    var canDisplay = false
                                    var isCalendarLive = false

                                    if (AppUtils.isValidServerDate(rscInfo?.prevStartTime)) {
                                        DateUtils2.getCalendar(
                                            DateUtils2.addNanos(parseServerTime(rscInfo?.prevStartTime), duration!!)
                                        )
                                    }

                                    //Update response according to status
                                    when (rscInfo?.status) {
                                        "cancelled" -> {
                                            // The status sets start, end and card fields. A null
                                            // rscInfo or status, or any status without a branch,
                                            // leaves startDate null, so that entity adds no event.
                                            // Cancelled: the event stays at the previous start
                                            // with the same duration, greyed out and titled as
                                            // cancelled.
                                            startDate =
                                                DateUtils2.getCalendar(
                                                    parseServerTime(rscInfo?.prevStartTime)
                                                )
                                            endDate = DateUtils2.getCalendar(
                                                DateUtils2.addNanos(
                                                    parseServerTime(rscInfo?.prevStartTime),
                                                    duration!!
                                                )
                                            )
                                            subjectColor = mCancelledFeedColor
                                            subjectColorButton = mCancelledFeedColorButton
                                            mCardTextName =
                                                resources.getString(R.string.lesson_cancelled)
                                            subjectName =
                                                resources.getString(R.string.lesson_cancelled)
                                            isReverted = true
                                        }

                                        "rescheduled" -> {
                                            // The move counts only when oldStartTime differs from
                                            // the earliest timestamp 0001-01-01T00:00:00Z;
                                            // otherwise the entity is shown at its current time
                                            // like an unchanged one.
                                            val isTimeUpdated =
                                                oldStartTime != "0001-01-01T00:00:00Z"
                                            if (isTimeUpdated) {
                                                // The event is drawn in the old slot, from
                                                // prevStartTime to prevStartTime plus the duration,
                                                // while startDateText keeps the new start that the
                                                // titles below format.
                                                startDateText = startTime.toString()
                                                endDate = DateUtils2.getCalendar(
                                                    DateUtils2.addNanos(
                                                        parseServerTime(rscInfo?.prevStartTime),
                                                        duration!!
                                                    )
                                                )
                                                startDate = DateUtils2.getCalendar(
                                                    parseServerTime(rscInfo?.prevStartTime)
                                                )
                                                subjectColor = mCancelledFeedColor
                                                subjectColorButton = mCancelledFeedColorButton

                                                // The ISO date is read as yyyy-MM-dd: characters 8-9
                                                // give the day, 5-6 the month and 0-3 the year for
                                                // isCurrentDate. A new start today gives "Today, "
                                                // plus the 12-hour time; any other day gives the
                                                // formatted date, a bar and the weekday name.
                                                val dateToCurrent =
                                                    DateUtils2.formatToIsoDate(startDateText)

                                                val revertedTitle = if (DateUtils2.isCurrentDate(
                                                        dateToCurrent.substring(8, 10),
                                                        dateToCurrent.substring(5, 7),
                                                        dateToCurrent.substring(0, 4))
                                                ) {
                                                    val time =
                                                        DateUtils2.formatTime12h(startDateText)
                                                    "Today, $time"
                                                } else {
                                                    val date =
                                                        DateUtils2.formatDayMonthYear(startDateText)
                                                    val day = DateUtils2.getDayOfWeekName(
                                                        parseServerTime(startDateText)
                                                    )
                                                    "$date | $day"
                                                }

                                                val replaceStartTime =
                                                    resources.getString(R.string.lesson_rescheduled_to_date)
                                                // The {date} placeholder in the resource string is
                                                // replaced by that title, matching case exactly.
                                                mCardTextName = replaceStartTime.replace(
                                                    "{date}",
                                                    revertedTitle,
                                                    false)
                                                val date =
                                                    DateUtils2.formatDayMonth(parseServerTime(startDateText)) +
                                                            ", " + DateUtils2.formatTime12h(startDateText)
                                                subjectName =
                                                    resources.getString(R.string.lesson_rescheduled) + " $date"
                                                isReverted = true
                                            } else {
                                                // Unchanged time: a Test is timed from availableFrom
                                                // and other types from startTime, and a Test with no
                                                // name is shown as "Test".
                                                if (type == "Test") {
                                                    startDate = DateUtils2.getCalendar(
                                                        parseServerTime(availableFrom)
                                                    )
                                                } else {
                                                    startDate = DateUtils2.getCalendar(
                                                        parseServerTime(startTime)
                                                    )
                                                }
                                                if (type == "Test") {
                                                    if (entityName.isNullOrEmpty()) {
                                                        mCardTextName = "Test"
                                                    } else {
                                                        mCardTextName = entityName.toString()
                                                    }
                                                } else {
                                                    mCardTextName = entityName.toString()
                                                }
                                                // Displayable once availableFrom is now or earlier;
                                                // the date checks here read -1 as before now and 1
                                                // as after now.
                                                canDisplay = AppUtils.compareDates(
                                                    parseServerTime(
                                                        availableFrom
                                                    ), Date()
                                                ) <= 0
                                                startDateText =
                                                    if (type == "Test") availableFrom.toString() else startTime.toString()
                                                // Only Tests get question, mark and minute text; for
                                                // example, qCount 25, maxM 100 and 3600000000000 ns
                                                // give "25 Questions", "100 Marks" and "60 Minutes".
                                                // A missing count or mark gives an empty string.
                                                mCardQuestions =
                                                    if (type == "Test") qCount?.let { "$it Questions" }
                                                        ?: "" else ""
                                                mCardMarks =
                                                    if (type == "Test") maxM?.let { "$it Marks" }
                                                        ?: "" else ""
                                                mCardDuration =
                                                    if (type == "Test") "${
                                                        DateUtils2.nanosToMinutes(duration!!)
                                                    } Minutes" else ""
                                                // Finished when the end set above is already past;
                                                // for a Test that end is availableFrom plus the
                                                // duration.
                                                isFinished = AppUtils.compareDates(
                                                    endDate.time, Date()
                                                ) == -1
                                                // Computed only when the server does not flag the
                                                // entity as live now: true when now lies strictly
                                                // between startDateText and that time plus the
                                                // duration. When the server flags it live, isOnline
                                                // is false.
                                                isOnline =
                                                    if (isLiveCurrently == null || isLiveCurrently == false) {
                                                        val currentTime = Date()
                                                        val start = parseServerTime(startDateText)
                                                        val end = DateUtils2.addNanos(start, duration!!)
                                                        currentTime.after(start) && currentTime.before(end)
                                                    } else {
                                                        false
                                                    }
                                                // Ongoing and scheduled are judged from startTime
                                                // even for a Test, whose event start comes from
                                                // availableFrom.
                                                isOngoing = AppUtils.compareDates(
                                                    parseServerTime(startTime), Date()
                                                ) == -1 && AppUtils.compareDates(
                                                    DateUtils2.addNanos(parseServerTime(startTime), duration!!), Date()
                                                ) == 1
                                                isScheduled = AppUtils.compareDates(
                                                    parseServerTime(startTime), Date()
                                                ) == 1
                                            }
                                        }

                                        "pending" -> {
                                            // A pending change moves the event only when the
                                            // previous start differs from the current one; when
                                            // they are equal, startDate stays null and no event is
                                            // added. The event then sits in the old slot, greyed
                                            // out, while startDateText holds the new start
                                            // formatted by formatAvailableTime, which needs a
                                            // non-null startTime.
                                            if (rscInfo?.prevStartTime != startTime) {
                                                startDate =
                                                    DateUtils2.getCalendar(
                                                        parseServerTime(rscInfo?.prevStartTime)
                                                    )
                                                endDate = DateUtils2.getCalendar(
                                                    DateUtils2.addNanos(
                                                        parseServerTime(rscInfo?.prevStartTime),
                                                        duration!!
                                                    )
                                                )
                                                mCardTextName =
                                                    resources.getString(R.string.lesson_rescheduled_pending)
                                                val sTime =
                                                    ProgressTags.helper.formatAvailableTime(
                                                        startTime!!
                                                    )
                                                startDateText = sTime
                                                subjectName =
                                                    resources.getString(R.string.lesson_rescheduled)
                                                subjectColor = mCancelledFeedColor
                                                subjectColorButton = mCancelledFeedColorButton
                                                isReverted = true
                                            }
                                        }

                                        "" -> {
                                            // Empty status is the ordinary case: the start follows
                                            // the same isLiveLike rule as the default endDate,
                                            // which is kept.
                                            if (!isLiveLike) {
                                                startDate =
                                                    DateUtils2.getCalendar(
                                                        parseServerTime(availableFrom)
                                                    )
                                            } else {
                                                startDate =
                                                    DateUtils2.getCalendar(
                                                        parseServerTime(startTime)
                                                    )
                                            }
                                            // Only a Test with no name becomes "Test"; for any
                                            // other entity, a null entityName is shown as the text
                                            // "null".
                                            if (type == "Test" && entityName.isNullOrEmpty()) {
                                                mCardTextName = "Test"
                                            } else {
                                                mCardTextName = entityName.toString()
                                            }
                                            // Set only for live-like entities whose startTime is
                                            // reached; others stay not displayable.
                                            canDisplay = isLiveLike && AppUtils.compareDates(
                                                parseServerTime(startTime), Date()
                                            ) <= 0
                                            startDateText =
                                                if (isLiveLike) startTime.toString() else availableFrom.toString()
                                            // Unlike the moved-time branch, the question count
                                            // here is the bare number with no suffix, and it is
                                            // filled for every type.
                                            mCardQuestions = qCount?.toString() ?: ""
                                            mCardMarks =
                                                if (type == "Test") maxM?.let { "$it Marks" }
                                                    ?: "" else ""
                                            mCardDuration =
                                                if (type == "Test") "${
                                                    DateUtils2.nanosToMinutes(duration!!)
                                                } Minutes" else ""
                                            // Finished, ongoing and scheduled use the same start
                                            // and end as the event: ongoing means the start is
                                            // past and the end is not, and scheduled means the
                                            // start is still ahead.
                                            isFinished = AppUtils.compareDates(
                                                endDate.time, Date()
                                            ) == -1
                                            isOnline =
                                                if (isLiveCurrently == null || isLiveCurrently == false) {
                                                    val currentTime = Date()
                                                    val start = parseServerTime(startDateText)
                                                    val end = DateUtils2.addNanos(start, duration!!)
                                                    currentTime.after(start) && currentTime.before(end)
                                                } else {
                                                    false
                                                }
                                            isOngoing = if (!isLiveLike) {
                                                AppUtils.compareDates(
                                                    parseServerTime(availableFrom), Date()
                                                ) == -1 && AppUtils.compareDates(
                                                    endDate.time, Date()
                                                ) == 1
                                            } else {
                                                AppUtils.compareDates(
                                                    parseServerTime(startTime), Date()
                                                ) == -1 && AppUtils.compareDates(
                                                    endDate.time, Date()
                                                ) == 1
                                            }
                                            isScheduled = if (!isLiveLike) {
                                                AppUtils.compareDates(
                                                    parseServerTime(availableFrom), Date()
                                                ) == 1
                                            } else {
                                                AppUtils.compareDates(
                                                    parseServerTime(startTime), Date()
                                                ) == 1
                                            }
                                            // Marks live-like entities only when the calendar is
                                            // enabled, and only for this status.
                                            isCalendarLive = isCalendarEnabled && isLiveLike
                                        }
                                    }
                                    // Only entities whose status branch set a start reach here;
                                    // the instructor is the first in the list, or null when there
                                    // is no list.
                                    startDate?.let { tsStart ->
                                        val instructor =
                                            instructors?.get(0)
                                        // The number of events already stored, so the first event
                                        // this instance adds gets "0" and the count carries on
                                        // across calls.
                                        val index = timetableEvents.size.toString()
                                        // Maps the type to its progress tag; types not listed get
                                        // an empty tag.
                                        val tag: String = when (type) {
                                            "Lesson" -> ProgressTags.helper.getLessonTag()
                                            "Practice" -> ProgressTags.helper.getPracticeTag()
                                            "Assignment" -> ProgressTags.helper.getAssignmentTag()
                                            "CodingProblem" -> ProgressTags.helper.getCodingTag()
                                            "Quiz" -> ProgressTags.helper.getQuizAttemptTag()
                                            "Test" -> ProgressTags.helper.getTestAttemptTag()
                                            "Notes" -> ProgressTags.helper.getNotesTag()
                                            "Video" -> ProgressTags.helper.getVideoClassTag()
                                            "Doubt Class" -> ProgressTags.helper.getDoubtClassTag()
                                            "Live Class" -> ProgressTags.helper.getPremiumLiveTag()
                                            else -> ""
                                        }
                                        // The entity name as text; the string template turns a
                                        // null name into "null".
                                        val summary = "${entityName}"
                                        // The constructor arguments are positional, so their order
                                        // must match TimetableEvent's parameters.
                                        timetableEvents.add(
                                            TimetableEvent(
                                                tsStart,
                                                endDate,
                                                subjectName,
                                                mCardTextName,
                                                rdt,
                                                id,
                                                type ?: "",
                                                instructor,
                                                startDateText,
                                                index,
                                                subjectColor,
                                                subjectColorButton,
                                                tag,
                                                mCardQuestions,
                                                mCardMarks,
                                                mCardDuration,
                                                isFinished,
                                                isOnline,
                                                isOngoing,
                                                isScheduled,
                                                isReverted,
                                                summary,
                                                canDisplay,
                                                isCalendarLive
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the field itself, not a copy, so the caller also sees events that later calls
        // append.
        return timetableEvents
    }

    /**
     * Returns the class id saved by getData or the course id saved by getData2.
     */
    fun getClickedDate() = clickedDate

    /**
     * The schedule and progress loads start together on ioDispatcher; the schedule is awaited
     * first because the class is picked from it by id. When a class is found, its access load
     * starts and its lessons are fetched before progress is awaited. rdt, not classId, is what
     * buildModuleListForDay gets as the clicked date.
     */
    suspend fun getData(rdt: String, courseId: String, classId: String?, isDemo: Boolean): ArrayList<Any> {
        // A null classId keeps the previous clickedDate; it then matches only a class whose id is
        // null.
        if (classId != null) {
            clickedDate = classId
        }
        return withContext(ioDispatcher) {
            val schedule = async(block = DailyScheduleLoader(this@StudyPlanSelectRepo, rdt, courseId))
            val progress = async(block = ClassProgressLoader(this@StudyPlanSelectRepo))
            val result = schedule.await()
            val classObj = result.data.classes?.find { it.id == classId }
            if (classObj != null) {
                courseAccessResponse =
                    async(block = CourseAccessLoader(this@StudyPlanSelectRepo, classObj))
                // Runs while the access load proceeds, and changes classObj in place; the module
                // list built below reads those changes.
                addLessonSubModules(classObj, result.curTime, getClickedDate())
            }
            // Progress is awaited only after the lessons have loaded.
            val summary = progress.await().data.classes
            buildModuleListForDay(
                result,
                summary,
                courseAccessResponse?.await(),
                classObj,
                rdt,
                isDemo
            )
        }
    }

    /**
     * The module list of the class schedule between two dates (modulesFrom, modulesTo), built the
     * same way as one day's list in getData, for the first class of the response.
     */
    suspend fun getData2(from: String, to: String, courseId: String, supportsLesson: Boolean): ArrayList<Any> {
        clickedDate = courseId // the class whose progress ClassProgressLoader reads, as getData keeps it
        return withContext(ioDispatcher) {
            val progress = async(block = ClassProgressLoader(this@StudyPlanSelectRepo))
            // Unlike getData, the schedule request runs directly on this coroutine while progress
            // loads alongside it; the first class of the response is used, demo mode is off, and
            // from serves as the clicked date.
            val result = apiService.getDailySchedule(courseId, from, to, supportsLesson, getTimetableProjection())
            val classObj = result.data.classes?.firstOrNull()
            if (classObj != null) {
                courseAccessResponse =
                    async(block = CourseAccessLoader(this@StudyPlanSelectRepo, classObj))
                addLessonSubModules(classObj, result.curTime, courseId)
            }
            buildModuleListForDay(
                result,
                progress.await().data.classes,
                courseAccessResponse?.await(),
                classObj,
                from,
                false
            )
        }
    }

    /**
     * Fills lessonResponse on the qualifying entities of data and returns the same object. An
     * entity qualifies when it is a Lesson whose availableFrom is before curTime, or when it is
     * prelaunch. Null entities fail both tests, so entity!! below never meets null. Entities
     * without sub modules get nothing, and each load is awaited before the next starts.
     */
    suspend fun addLessonSubModules(
        data: DailyScheduleClass,
        curTime: String?,
        clickedDate: String
    ): DailyScheduleClass {
        // With no entities, data is returned unchanged.
        val moduleEntities = data.moduleEntities ?: return data
        for (entity in moduleEntities) {
            if ((parseServerTime(entity?.availableFrom)
                    .before(parseServerTime(curTime)) && entity?.type == "Lesson") || entity?.isPrelaunch == true
            ) {
                entity!!.modules?.let { modules ->
                    // the lesson is loaded once for every sub module
                    modules.forEach { _ ->
                        entity.lessonResponse = withContext(
                            ioDispatcher,
                            LessonLoader(this, clickedDate, entity)
                        )
                    }
                }
            }
        }
        return data
    }

    /**
     * Loads the schedule between fromDate and toDate and turns it into events. The arguments are
     * positional: isShowingAll fills buildTimetableEvents' isCalendar parameter, and isCalendar
     * fills its isCalendarEnabled, which drives the filter and the default durations. rawDate is
     * stored on every event.
     */
    suspend fun getScheduledClassesForTimetableView(
        courseId: String,
        rawDate: String,
        fromDate: String,
        toDate: String,
        isShowingAll: Boolean,
        isCalendar: Boolean,
    ): List<TimetableEvent> = withContext(ioDispatcher) {
        // Awaited straight after async, so the load completes before the events are built.
        val result = async(
            block = TimetableScheduleLoader(
                this@StudyPlanSelectRepo,
                courseId, fromDate, toDate)
        ).await()
        buildTimetableEvents(result, rawDate, isShowingAll, isCalendar)
    }

    /**
     * Loads the course on ioDispatcher and returns its (classFrom, classTill) pair, with empty
     * strings where a value is missing.
     */
    suspend fun getClassResponse(courseId: String): Pair<String, String> = withContext(ioDispatcher) {
        val classResponse = async(
            block = CourseResponseLoader(this@StudyPlanSelectRepo, courseId)
        ).await()
        getClassValidity(classResponse)
    }
}
