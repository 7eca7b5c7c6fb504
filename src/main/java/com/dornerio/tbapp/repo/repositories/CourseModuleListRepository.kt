/*
 * Turns a course demo response and a class progress response into the rows of an unpurchased
 * course's module list. getModuleList waits for both network results and hands them to
 * buildModuleList. buildModuleList walks the section modules in response order and matches each to
 * its progress entry, its entity and its lesson summary. It then picks a per-type builder through
 * createItemForType, and each builder fills one view-type item plus the click bundle that goes
 * with it. A header row is put first whenever at least one item was built.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.text.TextUtils
import app.course.progress.ProgressTags
import app.helper.LiveLessonUtil
import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.course.demo.LessonSummary
import com.dornerio.tbapp.models.course.demo.SectionModule
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress
import com.dornerio.tbapp.models.selvoLia.Courses
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.Entity
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.models.viewType.CourseDemoHeaderItemViewType
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedDoubtClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedNotesItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedPracticeModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedQuizItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedTestItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The Android resources are kept only so that ProgressTags can produce localized labels, durations
 * and metadata text for the items.
 */
class CourseModuleListRepository(private val resources: Resources): BaseRepository() {

    /**
     * Created lazily, so the goal page repository is only built on the first fetchGoal call and
     * the module list path never creates it.
     */
    val api by lazy { GoalSubscriptionPageRepo() }


    /**
     * Searches every section of classProgress.data.classes in order and returns a ProgressModule
     * for the first module whose id equals moduleId. If ids repeat, the first match wins. It
     * returns null when data, classes or sections are missing, or when no module matches.
     */
    fun findModuleProgress(moduleId: String, classProgress: ClassProgress): ProgressModule? {
        // takeIf drops data whose classes field is null, so the walk below only starts when there
        // is something to search.
        classProgress.data?.takeIf {
            it.classes != null
        }?.let { classInfo ->
            classInfo.classes?.sections?.forEach { section ->
                section.modules?.forEach { module ->
                    if (moduleId == module.id) {
                        // Copies the correct, incorrect and skipped counts one by one. Each count
                        // becomes null when the module has no attemptInfo.
                        val attemptInfo = com.dornerio.tbapp.models.selvoLia.AttemptInfo(module.attemptInfo?.correct, module.attemptInfo?.incorrect, module.attemptInfo?.skipped)
                        // Only the id, status, completedOn, the attempt counts and marks come from
                        // the progress data. The other positional arguments are fixed constants.
                        return ProgressModule(module.id, true,module.status, "", false, module.completedOn,attemptInfo,module.marks,false,"tbapp",null)
                    }
                }
            }
        }

        // Reached when no module id matched, or when the progress data had no classes.
        return null
    }


    /**
     * Maps an ixbeVex entity onto the selvoLia Entity type that the item builders read, and keys
     * it by courseId (the caller passes the module id). It needs both e and e.stage to be
     * non-null: if either is null, the trailing !! throws a NullPointerException.
     */
    private fun toPurchasedEntity(courseId: String, e: com.dornerio.tbapp.models.ixbeVex.modulesList.Entity?): com.dornerio.tbapp.models.selvoLia.Entity {
        // The course list is rebuilt as id/name pairs. It stays empty when e or e.courses is null.
        val courses = arrayListOf<Courses>()
        e?.also {
            it.courses?.forEach { c ->
                courses.add(Courses(c.id, c.name))
            }
        }

        // The Entity is only built inside the stage let, so a null stage reaches the !! below.
        return e?.stage?.let {
            com.dornerio.tbapp.models.selvoLia.Entity(
                _id = courseId,
                stage = it,
                qCount = e.qCount,
                qsAdded = e.qsAdded,
                duration = e.duration,
                maxM = e.maxM?.toLong(),
                courses = courses,
                name = e.name,
                hostingMedium = "",
                url = e.url,
                m3u8 = "",
                modules = e.modules,
                isLive = e.isLive,
                endTime = e.endTime,
                totalT = e.totalT
            ).apply {
                // These fields are set after construction. Null subjects become an empty list and
                // a null thumbnail becomes "", so later code can read them without null checks.
                instructors = e.instructors
                subjects = e.subjects ?: emptyList()
                isRegistered = e.isRegistered
                thumbnail = e.thumbnail ?: ""
            }
        }!!

    }

    // Picks the item builder by the module's type; unknown types give no item.
    private fun createItemForType(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        courseDemoResponse: CourseDemoResponse,
        notLastCTA: Boolean,
        sectionModule: SectionModule,
        lessonSummary : LessonSummary?
    ): Any? {
        // The match is exact and case-sensitive. "Doubt Class" and "Live Class" contain a space,
        // and a type such as "lesson" falls to the else branch, so buildModuleList drops that
        // module.
        return when(m.type){
            "Lesson" -> createLessonItem(courseId, m, progressModule, entity, courseDemoResponse, notLastCTA, sectionModule, lessonSummary)
            "Practice" -> createPracticeItem(courseId, m, progressModule, entity, notLastCTA)
            "Quiz" -> createQuizItem(courseId, m, progressModule, entity, notLastCTA)
            "Test" -> createTestItem(courseId, m, progressModule, entity, notLastCTA)
            "Notes" -> createNotesItem(courseId, m, progressModule, entity, notLastCTA)
            "Video" -> createVideoLessonItem(courseId, m, progressModule, entity, notLastCTA, sectionModule)
            "Doubt Class" -> createDoubtClassItem(courseId, m, progressModule, entity, notLastCTA, sectionModule)
            "Live Class" -> createLiveClassItem(courseId, m, progressModule, entity, courseDemoResponse, notLastCTA, sectionModule)
            else -> null
        }
    }
    /**
     * Returns true as soon as any registered module's mid equals the entity's _id. It returns
     * false for a null entity, a null registered list, or no match.
     */
    private fun isEntityRegistered(entity: com.dornerio.tbapp.models.selvoLia.Entity?, courseDemoResponse: CourseDemoResponse):Boolean{
        entity?.let { _entity ->
            val eId = _entity._id
            courseDemoResponse.data.registeredModuleList?.forEach { resgiteredModule ->
                if (resgiteredModule.mid == eId) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Builds one row per section module in the order the response gives them. Modules whose type
     * has no builder are skipped, and a CourseDemoHeaderItemViewType is put at index 0 whenever
     * any row exists.
     */
    private fun buildModuleList(
        courseId: String,
        courseDemoResponse: CourseDemoResponse,
        classProgress: ClassProgress,
        forNextActivity: Boolean
    ): ModuleListViewType {
        val itemList = arrayListOf<Any>()

        val viewType = ModuleListViewType()

        // The registered list is read once and reused for every item to mark registration after
        // each item is built.
        var registeredModuleList = courseDemoResponse.data.registeredModuleList

        courseDemoResponse.data.sectionModule.forEach { module ->
            val progressForModule = findModuleProgress(module.id, classProgress)
            // The entities map is keyed by module id. A missing key gives null here, and
            // toPurchasedEntity then throws on it.
            val entity =
                courseDemoResponse.data.entities[module.id] as com.dornerio.tbapp.models.ixbeVex.modulesList.Entity?
            val lessonSummary = courseDemoResponse.data.lessonSummaries?.get(module.id)
            // The converted entity is what the builders read for name, stage, duration, counts,
            // subjects and instructors.
            val purchasedEntity = toPurchasedEntity(module.id, entity)

            // Sets moduleName from the entity's name, which must be non-null because of the !!.
            // resourceUrls is always null here, so every attachment field the builders fill is
            // derived from null.
            val dm = DashboardBlockModule(
                curTime = courseDemoResponse.curTime,
                id = module.id,
                availableFrom = module.availableFrom,
                moduleName = entity?.name!!,
                startTime = module.startTime,
                type = module.type,
                isDemoClass = module.isDemoClass,
                resourceUrls = null,
                availableForDownload = module.availableForDownload,
                oldStartTime = module.oldStartTime,
                endTime = module.endTime,
                name = module.name
            )

            // forNextActivity is passed through as notLastCTA, and each builder copies it into
            // isForNextActivity.
            val item = createItemForType(
                courseId = courseId,
                m = dm,
                progressModule = progressForModule,
                entity = purchasedEntity,
                courseDemoResponse = courseDemoResponse,
                notLastCTA = forNextActivity,
                sectionModule = module,
                lessonSummary = lessonSummary
            )

            // This check only ever sets isRegistered to true when an id matches. It never resets
            // it to false, so a value set earlier by a builder (lesson and live class use
            // isEntityRegistered) is kept.
            if(item is UnpurchasedModuleItemViewType){
                registeredModuleList?.forEach {
                    if(it.mid == item.id)
                        item.isRegistered = true
                }
            }

            // createItemForType returns null for unknown types, and those modules leave no row.
            item?.let {
                itemList.add(item)
            }

        }

        // The header is only added for a non-empty list, so an empty response gives an empty
        // moduleList with no header.
        if(itemList.size > 0)
            itemList.add(0, CourseDemoHeaderItemViewType())

        viewType.moduleList = itemList

        return viewType
    }

    /**
     * Builds a lesson row. The title falls back from moduleName to name to "". The live status
     * picks the tag and decides whether metaData shows a duration or a date. The entity must be
     * non-null because of the !! on its modules below.
     */
    private fun createLessonItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        courseDemoResponse: CourseDemoResponse,
        notLastCTA: Boolean,
        sectionModule: SectionModule,
        lessonSummary: LessonSummary?
    ): UnpurchasedLessonItemViewType {
        // Registration is worked out from the response's registered list before the entity is
        // read, so isRegistered below reflects that lookup.
        entity?.also {
            it.isRegistered = isEntityRegistered(entity, courseDemoResponse)
        }
        val lesson = UnpurchasedLessonItemViewType()

        lesson.type = "lesson"

        val title: String = if (TextUtils.isEmpty(m.moduleName)) {
            if (TextUtils.isEmpty(m.name)) {
                ""
            } else {
                m.name ?: ""
            }
        } else {
            m.moduleName ?: ""
        }
        lesson.title = title
        lesson.startTime = m.startTime
        lesson.curTime = m.curTime
        lesson.endTime = m.endTime
        lesson.moduleTitle = title

        // tag stays "" and setLessonDuration stays true for any status not matched below, so such
        // lessons show duration metadata and no tag.
        var tag = ""

        var date = ""
        var setLessonDuration = true
        // LiveLessonUtil decides the live status from isLive and the four times. Its startTime
        // field is what the WAS_LIVE and WILL_BE_LIVE branches format.
        val liveLessonObject = LiveLessonUtil.getLiveStatus(entity?.isLive, m.startTime, m.availableFrom, m.endTime, m.curTime)
        // This default date comes from availableFrom. Three of the branches below replace it.
        m.availableFrom?.let {
            date = ProgressTags.formatClassDate(it)
        }


        // For example, WILL_BE_LIVE sets the will-be-live tag, turns duration off and formats the
        // live start, so metaData shows that start date instead of a duration.
        when (liveLessonObject.status) {
            "IS_LIVE" -> {
                tag = ProgressTags.liveTag()
                setLessonDuration = true
            }
            "WAS_LIVE" -> {
                tag = ProgressTags.wasLiveTag()
                setLessonDuration = true
                date = ProgressTags.formatLessonDate(liveLessonObject.startTime)
            }
            "WILL_BE_LIVE" -> {
                tag = ProgressTags.willBeLiveTag()
                setLessonDuration = false
                date = ProgressTags.formatLessonDate(liveLessonObject.startTime)
            }
            "NON_LIVE_NOT_AVAILABLE_LESSON" -> {
                // The not-available tag is only applied when both startTime and curTime are
                // present. Otherwise the lesson keeps an empty tag and duration metadata. This
                // branch also needs availableFrom to be non-null because of the !!.
                if(m.startTime != null && m.curTime != null) {
                    tag = ProgressTags.notAvailableTag()
                    setLessonDuration = false
                    date = ProgressTags.formatLessonDate(m.availableFrom!!)

                }
            }

        }


        lesson.tag = tag
        lesson.isSeen = ProgressTags.isSeen(progressModule)

        // metaData is either the entity-based lesson description or the same date string that is
        // written to lesson.date below.
        if (setLessonDuration) {
            lesson.metaData = ProgressTags.lessonMetaData(resources, entity)
        } else {
            lesson.metaData = date
        }

        lesson.date = date

        val bundle = UnpurchasedCourseModuleListBundle()

        lesson.isForNextActivity = notLastCTA

        m.isDemoClass?.let { bundle.isDemo = it }

        bundle.clickTag = ProgressTags.lessonClickTag()

        lesson.isRegistered = entity?.isRegistered ?: false

        bundle.moduleId = entity?._id

        bundle.courseId = courseId

        lesson.selvoLiaModuleBundle = bundle

        lesson.isLesson = true

        applySubject(lesson, entity)
        applyInstructor(lesson, entity)

        // Sets modulesCount from the entity's module list size. The lessonSummary below overrides
        // it when present.
        entity!!.modules?.also {
            lesson.modulesCount = it.size
        }

        lesson.bgImage = sectionModule.cardBGImage

        // Only the first instructor's image is used. It must be non-null when the list is
        // non-empty, or the !! throws.
        sectionModule?.instructorDetails?.let { list ->
            if(list.size > 0) {
                val image = list[0].image
                lesson.instructorImage = image!!
            }
        }

        // Summary counts come from the response's lessonSummaries map, so a lesson with a summary
        // shows those counts instead of the entity's module count.
        lessonSummary?.also {
            lesson.modulesCount = it.modulesCount
            lesson.modulesCompleted = it.modulesCompleted
        }

        // isActive is only computed when both times exist. Otherwise it keeps the item's default
        // value.
        m.let { module ->
            if(listOf(m.curTime, m.startTime).all{it != null}){
                // After the all-non-null check, filterNotNull keeps both values in order, so the
                // destructuring gets exactly curTime then startTime.
                val (curTime, startTime) = arrayOf(module.curTime, module.startTime).filterNotNull()
                lesson.isActive = ProgressTags.isItemActive(curTime, startTime)
            }
        }

        return lesson
    }

    /**
     * Builds a video row. The title comes from getModuleName, the date from availableFrom and the
     * CTA from the entity's stage. The id and the background image fall back to the entity's id
     * and a fixed image.
     */
    private fun createVideoLessonItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        notLastCTA: Boolean,
        sectionModule: SectionModule
    ): UnpurchasedVideoLessonItemViewType {
        val videoLesson = UnpurchasedVideoLessonItemViewType()

        // Title and moduleTitle share the same name lookup: the module name first, then the entity
        // name.
        videoLesson.title = getModuleName(m, entity)
        videoLesson.moduleTitle = getModuleName(m, entity)
        m.availableFrom?.let {
            videoLesson.date = ProgressTags.formatVideoDate(it)
            videoLesson.isDateVisible = ProgressTags.isDateVisible(it)
        }

        // A missing duration becomes 0, so the duration text below is always built.
        val duration = entity?.duration ?: 0L

        // Here startTime is bound to availableFrom. The CTA and isActive are only set when both
        // curTime and availableFrom exist.
        m.let { module ->
            if(listOf(m.curTime, module.availableFrom).all{it != null}){
                val (curTime, startTime) = arrayOf(module.curTime, module.availableFrom).filterNotNull()
                // The CTA label is null when the entity or its stage is null, and that null is
                // stored as cta.
                val status = entity?.stage?.let { stage ->
                    ProgressTags.videoActionLabel(module.isDemoClass, resources, progressModule, curTime, startTime, stage)
                }


                videoLesson.cta =   status

                videoLesson.isActive =  ProgressTags.isVideoActive(curTime, startTime)
            }

        }



        // Duration is formatted through resources. For example, 0 from a missing duration still
        // goes through videoDuration.
        val duration_str = ProgressTags.videoDuration(resources, duration)
        videoLesson.metaData = "$duration_str"

        videoLesson.isSeen = ProgressTags.isSeen(progressModule)

        videoLesson.startTime = m.startTime
        videoLesson.curTime = m.curTime

        val bundle = UnpurchasedCourseModuleListBundle()

        // The click tag takes the negated demo flag. It is null when isDemoClass is null.
        bundle.clickTag = ProgressTags.videoClickTag(m.isDemoClass?.not())
        bundle.moduleId = entity?._id
        bundle.moduleName = entity?.name
        bundle.moduleType = "Video"
        bundle.courseId = courseId

        m.isDemoClass?.let { bundle.isDemo = it }

        videoLesson.selvoLiaModuleBundle = bundle

        // resourceUrls comes through as null from buildModuleList, so both attachment fields are
        // computed from null.
        videoLesson.attachmentToShow = ProgressTags.attachmentToShow(m.resourceUrls)
        videoLesson.allAttachments = ProgressTags.allAttachments(m.resourceUrls)

        videoLesson.isForNextActivity = notLastCTA

        // The module id wins when non-empty. Otherwise the entity must be non-null for the !!, and
        // its _id is only used when non-empty, so both empty leaves the item's default id.
        if (!TextUtils.isEmpty(m.id) && m.id != null) {
            videoLesson.id = m.id!!
        } else if (!TextUtils.isEmpty(entity!!._id)) {
            videoLesson.id = entity._id!!
        }


        applySubject(videoLesson, entity)

        applyInstructor(videoLesson, entity)

        // A section card background is used when present. Otherwise a fixed promotional image is
        // assigned, so bgImage is never left unset.
        sectionModule?.cardBGImage?.let {
            videoLesson.bgImage = it
        } ?: run {
            videoLesson.bgImage = "https://cdn.example/promotions/img4.png_temporary_1623064039.png"
        }

        videoLesson.thumbnail = entity?.thumbnail ?: ""
        videoLesson.moduleThumbnail = entity?.thumbnail ?: ""

        return videoLesson
    }

    /**
     * Builds a test row. Its metaData comes from the progress status, marks, the entity's maximum
     * marks, duration and question count. Its CTA, active flag and click tag are set only when
     * curTime and availableFrom both exist.
     */
    private fun createTestItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        notLastCTA: Boolean
    ): UnpurchasedTestItemViewType {
        val test = UnpurchasedTestItemViewType()

        test.title = getModuleName(m, entity)

        test.type = "test"
        m.availableFrom?.let {
            test.date = ProgressTags.formatTestDate(it)
            test.isDateVisible = ProgressTags.isDateVisible(it)
        }

        test.isSeen = ProgressTags.isSeen(progressModule)

        test.startTime = m.startTime
        test.curTime = m.curTime

        // The string templates pass text, not numbers: marks go through toInt, so 12.7 becomes
        // "12", and any missing value becomes the text "null".
        test.metaData = ProgressTags.testMetaData(resources, progressModule?.status, "${progressModule?.marks?.toInt()}", "${entity?.maxM}", entity?.duration, "${entity?.qCount}")


        val bundle = UnpurchasedCourseModuleListBundle()
        // The click tag is only set inside this branch, so without both times the bundle keeps its
        // default clickTag.
        m.let { module ->
            if(listOf(m.curTime, module.availableFrom).all{it != null}){
                val (curTime, startTime) = arrayOf(module.curTime, module.availableFrom).filterNotNull()
                val status = ProgressTags.testActionLabel(module.isDemoClass, resources, progressModule, curTime, startTime, entity?.stage)

                test.cta = status

                test.isActive = ProgressTags.isTestActive(curTime, startTime)

                // The click tag depends on demo status, progress and the time window, unlike the
                // lesson and video tags, which use fixed or demo-only inputs.
                bundle.clickTag = ProgressTags.testClickTag(module.isDemoClass?.not(), progressModule, curTime, startTime)
            }

        }

        bundle.moduleId = entity?._id
        bundle.moduleName = entity?.name
        bundle.moduleType = "Test"
        bundle.courseId = courseId

        m.isDemoClass?.let { bundle.isDemo = it }

        test.selvoLiaModuleBundle = bundle

        test.isForNextActivity = notLastCTA

        if (!TextUtils.isEmpty(m.id) && m.id != null) {
            test.id = m.id!!
        } else if (!TextUtils.isEmpty(entity!!._id)) {
            test.id = entity._id!!
        }

        // qCount, maxM and totalT are copied only when present. Otherwise the item keeps its
        // defaults.
        entity?.qCount?.let {
            test.totalQuestions = it.toInt()
        }

        entity?.maxM?.let {
            test.maxMarks = it.toLong()
        }

        entity?.totalT?.let {
            test.totalTime = it.toLong()
        }


        applySubject(test, entity)

        applyInstructor(test, entity)

        return test
    }

    /**
     * Builds a quiz row like the test row. In addition it marks the bundle available when the item
     * is active, and it fills secondCourseId.
     */
    private fun createQuizItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        notLastCTA: Boolean
    ): UnpurchasedQuizItemViewType {
        val quiz = UnpurchasedQuizItemViewType()
        quiz.title = getModuleName(m, entity)

        quiz.type = "quiz"
        m.availableFrom?.let {
            quiz.date = ProgressTags.formatQuizDate(it)
            quiz.isDateVisible = ProgressTags.isDateVisible(it)
        }

        quiz.isSeen =ProgressTags.isSeen(progressModule)

        quiz.startTime = m.startTime
        quiz.curTime = m.curTime

        // The id comes from the module when non-empty, else from the entity's _id. This needs a
        // non-null entity because of the !!.
        if (!TextUtils.isEmpty(m.id) && m.id != null) {
            quiz.id = m.id!!
        } else if (!TextUtils.isEmpty(entity!!._id)) {
            quiz.id = entity._id!!
        }

        // The question count is passed as text, so a missing qCount arrives as "null". The
        // progress attempt counts come from findModuleProgress.
        quiz.metaData = ProgressTags.quizMetaData(resources, "${entity?.qCount}", entity?.duration, progressModule?.attemptInfo)

        val bundle = UnpurchasedCourseModuleListBundle()
        m.let { module ->
            if(listOf(m.curTime, module.availableFrom).all{it != null}){
                val (curTime, startTime) = arrayOf(module.curTime, module.availableFrom).filterNotNull()
                val status = ProgressTags.quizActionLabel(module.isDemoClass, resources, progressModule, curTime, startTime, entity?.stage)

                quiz.cta = status

                // The bundle's availability and the item's isActive come from the same
                // isItemActive call, so they always agree.
                bundle.isModuleAvailable = ProgressTags.isItemActive(curTime, startTime)

                quiz.isActive = ProgressTags.isItemActive(curTime, startTime)

                bundle.clickTag = ProgressTags.quizClickTag(module.isDemoClass?.not(), progressModule, curTime, startTime)
            }

        }

        bundle.moduleId = entity?._id
        bundle.moduleName = entity?.name
        bundle.moduleType = "Quiz"
        bundle.courseId = courseId
        // Both course id fields get the same courseId.
        bundle.secondCourseId = courseId
        m.isDemoClass?.let { bundle.isDemo = it }

        quiz.selvoLiaModuleBundle = bundle
        quiz.isForNextActivity = notLastCTA

        entity?.qCount?.let {
            quiz.totalQuestions = it.toInt()
        }

        entity?.maxM?.let {
            quiz.maxMarks = it.toLong()
        }

        entity?.totalT?.let {
            quiz.totalTime = it.toLong()
        }

        applySubject(quiz, entity)

        applyInstructor(quiz, entity)

        return quiz
    }

    /**
     * Builds a doubt class row. The date comes from startTime. CTA, tag and active state come from
     * the time window and the entity's live flags. A rescheduled class shows both its new and its
     * old start time.
     */
    private fun createDoubtClassItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        notLastCTA: Boolean,
        sectionModule: SectionModule
    ): UnpurchasedDoubtClassItemViewType {
        val doubtClass = UnpurchasedDoubtClassItemViewType()

        doubtClass.title = getModuleName(m, entity)

        // Doubt classes share the "video_class" type string with live classes.
        doubtClass.type = "video_class"

        // Unlike most item types, the date here is formatted from startTime, not availableFrom.
        m.startTime?.let {
            doubtClass.isDateVisible = ProgressTags.isDateVisible(it)
            doubtClass.date = ProgressTags.formatDoubtClassDate(it)

        }


        // A missing duration counts as 0 minutes for the CTA, the tag and the minutes text.
        val duration = entity?.duration ?: 0L

        // This block needs all three of curTime, availableFrom and startTime to be non-null.
        m.let { module ->
            if(listOf(m.curTime, module.availableFrom, module.startTime).all{it != null}){
                // The names map by position: startTime holds availableFrom and endTime holds
                // module.startTime, and that is what ProgressTags receives.
                val (curTime, startTime, endTime) = arrayOf(module.curTime, module.availableFrom, module.startTime).filterNotNull()
                val status = ProgressTags.doubtClassCta(module.isDemoClass, resources, progressModule, curTime, startTime, endTime, duration, false, false)

                doubtClass.cta = status

                // The tag reads the entity's isLiveCurrently and isBrokenCurrently flags. A null
                // result is stored as the text "null" because of the template.
                val tag = ProgressTags.liveStatus(resources, progressModule, curTime, startTime, endTime, duration, false, entity?.isLiveCurrently, entity?.isBrokenCurrently)

                doubtClass.tag = "$tag"

                doubtClass.isActive = ProgressTags.isDoubtActive(curTime, startTime)
            }

        }



        // formatMinutes turns the duration into the text shown as metaData.
        val duration_str = ProgressTags.formatMinutes(resources, duration)
        doubtClass.metaData = "$duration_str"

        doubtClass.isSeen = ProgressTags.isSeen(progressModule)


        doubtClass.startTime = m.startTime
        doubtClass.curTime = m.curTime
        val bundle = UnpurchasedCourseModuleListBundle()
        bundle.clickTag = ProgressTags.doubtClassClickTag(m.isDemoClass?.not())
        bundle.moduleId = entity?._id
        bundle.moduleName = entity?.name
        bundle.moduleType = "Doubt Class"
        bundle.courseId = courseId
        m.isDemoClass?.let { bundle.isDemo = it }
        doubtClass.selvoLiaModuleBundle = bundle
        doubtClass.attachmentToShow = ProgressTags.attachmentToShow(m.resourceUrls)
        doubtClass.allAttachments = ProgressTags.allAttachments(m.resourceUrls)
        doubtClass.isForNextActivity = notLastCTA

        // Same id rule as the other builders: the module id first, then the entity _id when
        // non-empty.
        if (!TextUtils.isEmpty(m.id) && m.id != null) {
            doubtClass.id = m.id!!
        } else if (!TextUtils.isEmpty(entity!!._id)) {
            doubtClass.id = entity._id!!
        }

        applySubject(doubtClass, entity)

        applyInstructor(doubtClass, entity)

        // Falls back to the fixed promotional image when the section has no card background.
        sectionModule?.cardBGImage?.let {
            doubtClass.bgImage = it
        } ?: run {
            doubtClass.bgImage = "https://cdn.example/promotions/img4.png_temporary_1623064039.png"
        }

        doubtClass.isRegistered = entity?.isRegistered ?: false

        // A class moved by more than 15 minutes shows both the old and the new start time.
        var rescheduledTime = m.oldStartTime
        // Only modules with an oldStartTime can be shown as rescheduled.
        if(rescheduledTime != null){
            // The gap is measured between the module's startTime and the item's curTime, both
            // parsed by AppUtils, and not against oldStartTime.
            val minutes = AppUtils.minutesBetween(AppUtils.parseServerTime(m.startTime), AppUtils.parseServerTime(doubtClass.curTime))
            var isValidDate = AppUtils.isValidDate(rescheduledTime)
            // Both tests must pass. For example, a valid oldStartTime with a gap of 20 minutes
            // sets the flag, while a gap of 15 leaves the row unchanged.
            if(isValidDate && minutes>15) {
                doubtClass.isClassRescheduled = true
                val newTime = doubtClass.startTime
                var newTimeString = newTime?.let { ProgressTags.formatClassDate(it) }
                doubtClass.newStartTime = "$newTimeString"

                // After a reschedule, date shows the old start time and newStartTime shows the
                // current one.
                doubtClass.date = ProgressTags.formatClassDate(rescheduledTime)
            }
        }

        return doubtClass
    }


    /**
     * Builds a notes row. Its date, CTA, active state and bundle availability all come from
     * availableFrom and curTime, and its metaData is fixed text from resources.
     */
    private fun createNotesItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        notLastCTA: Boolean
    ): UnpurchasedNotesItemViewType {
        val notes = UnpurchasedNotesItemViewType()
        notes.title = getModuleName(m, entity)

        notes.type = "notes"
        // The date and its visibility are only set when availableFrom exists.
        m.availableFrom?.let {
            notes.date = ProgressTags.formatNotesDate(it)
            notes.isDateVisible = ProgressTags.isDateVisible(it)

        }

        // The CTA is computed from the entity's stage, which may be null here. Unlike video and
        // practice, null stages are passed straight to ProgressTags.
        m.let { module ->
            if(listOf(m.curTime, module.availableFrom).all{it != null}){
                val (curTime, startTime) = arrayOf(module.curTime, module.availableFrom).filterNotNull()
                val status = ProgressTags.notesActionLabel(module.isDemoClass, resources, progressModule, curTime, startTime, entity?.stage)

                notes.cta = status


                notes.isActive = ProgressTags.isNotesActive(curTime, startTime)
            }

        }


        // Notes metaData depends only on resources, not on the entity or progress.
        notes.metaData = ProgressTags.notesMetaData(resources)

        notes.isSeen = ProgressTags.isSeen(progressModule)

        notes.startTime = m.startTime
        notes.curTime = m.curTime

        if (!TextUtils.isEmpty(m.id) && m.id != null) {
            notes.id = m.id!!
        } else if (!TextUtils.isEmpty(entity!!._id)) {
            notes.id = entity._id!!
        }

        val bundle = UnpurchasedCourseModuleListBundle()
        bundle.clickTag = ProgressTags.notesClickTag(m.isDemoClass?.not())
        bundle.moduleId = entity?._id
        bundle.moduleName = entity?.name
        bundle.moduleType = "Notes"
        bundle.courseId = courseId
        m.isDemoClass?.let { bundle.isDemo = it }

        // The same time check is repeated so that the bundle's isModuleAvailable matches the
        // item's isActive.
        m.let { module ->
            if(listOf(m.curTime, module.availableFrom).all{it != null}){
                val (curTime, startTime) = arrayOf(module.curTime, module.availableFrom).filterNotNull()
                bundle.isModuleAvailable = ProgressTags.isNotesActive(curTime, startTime)
            }
        }

        notes.selvoLiaModuleBundle = bundle
        notes.attachmentToShow = ProgressTags.attachmentToShow(m.resourceUrls)
        notes.allAttachments = ProgressTags.allAttachments(m.resourceUrls)
        notes.isForNextActivity = notLastCTA

        applySubject(notes, entity)

        applyInstructor(notes, entity)

        return notes
    }

    /**
     * Builds a practice row. Its title comes only from the module's name, with no entity fallback.
     * Its CTA needs the entity's stage, and its availability needs curTime and availableFrom.
     */
    private fun createPracticeItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        notLastCTA: Boolean
    ): UnpurchasedPracticeModuleItemViewType {
        val practice = UnpurchasedPracticeModuleItemViewType()
        // An empty or null name gives an empty title. getModuleName is not used here, so the
        // entity name is ignored.
        if (TextUtils.isEmpty(m.name)) {
            practice.title = ""
        } else {
            practice.title = m.name ?: ""
        }
        practice.type = "practice"
        // Practice dates use the lesson date format.
        m.availableFrom?.let {
            practice.date = ProgressTags.formatLessonDate(it)
            practice.isDateVisible = ProgressTags.isDateVisible(it)
        }

        val bundle = UnpurchasedCourseModuleListBundle()

        m.let { module ->
            if(listOf(m.curTime, module.availableFrom).all{it != null}){
                val (curTime, startTime) = arrayOf(module.curTime, module.availableFrom).filterNotNull()
                // The CTA is null whenever the entity or its stage is null.
                val status = entity?.stage?.let { stage ->
                    ProgressTags.practiceActionLabel(module.isDemoClass, resources, progressModule, curTime, startTime, stage)
                }


                practice.cta =   status

                practice.isActive =  ProgressTags.isPracticeActive(curTime, startTime)

                bundle.isModuleAvailable = ProgressTags.isPracticeActive(curTime, startTime)
            }

        }


        practice.metaData = ProgressTags.practiceMetaData(resources, entity)

        practice.isSeen = ProgressTags.isSeen(progressModule)

        practice.startTime = m.startTime
        practice.curTime = m.curTime
        // The practice click tag takes progress into account along with the negated demo flag.
        bundle.clickTag = ProgressTags.practiceClickTag(m.isDemoClass?.not(), progressModule)
        bundle.moduleId = entity?._id
        bundle.moduleName = entity?.name
        bundle.moduleType = "Practice"
        bundle.courseId = courseId
        m.isDemoClass?.let { bundle.isDemo = it }

        practice.selvoLiaModuleBundle = bundle
        practice.isForNextActivity = notLastCTA

        if (!TextUtils.isEmpty(m.id) && m.id != null) {
            practice.id = m.id!!
        } else if (!TextUtils.isEmpty(entity!!._id)) {
            practice.id = entity._id!!
        }

        entity?.qCount?.let {
            practice.totalQuestions = it.toInt()
        }

        applySubject(practice, entity)

        applyInstructor(practice, entity)

        return practice
    }

    /**
     * Builds a live class row. It checks registration against the response, takes the date from
     * startTime and CTA/tag/active state from the time window, and handles a reschedule the same
     * way as doubt classes.
     */
    private fun createLiveClassItem(
        courseId: String,
        m: DashboardBlockModule,
        progressModule: ProgressModule?,
        entity: com.dornerio.tbapp.models.selvoLia.Entity?,
        courseDemoResponse: CourseDemoResponse,
        notLastCTA: Boolean,
        sectionModule: SectionModule
    ): UnpurchasedLiveClassItemViewType {
        // Registration is found from the response's registered list before isRegistered is copied
        // onto the row near the end.
        entity?.also {
            it.isRegistered = isEntityRegistered(entity, courseDemoResponse)
        }
        val liveClass = UnpurchasedLiveClassItemViewType()

        liveClass.title = getModuleName(m, entity)
        liveClass.moduleTitle = getModuleName(m, entity)

        liveClass.type = "video_class"

        // Only when startTime exists are the date and its visibility set.
        m.startTime?.let { startTime ->
            liveClass.isDateVisible = ProgressTags.isDateVisible(startTime)

            liveClass.date = ProgressTags.formatClassDate(startTime)

        }


        // A missing duration counts as 0, both for the CTA and tag and for the duration text.
        val duration = entity?.duration ?: 0L

        m.let { module ->
            if(listOf(m.curTime, module.availableFrom, module.startTime).all{it != null}){
                // As in the doubt class builder, startTime here holds availableFrom and endTime
                // holds module.startTime.
                val (curTime, startTime, endTime) = arrayOf(module.curTime, module.availableFrom, module.startTime).filterNotNull()
                val status = ProgressTags.liveClassCta(module.isDemoClass, resources, progressModule, curTime, startTime, endTime, duration, false, false)

                liveClass.cta = status

                // A null tag from ProgressTags is stored as the text "null" because of the
                // template.
                val tag = ProgressTags.liveClassTag(resources, progressModule, curTime, startTime, endTime, duration, entity?.isLiveCurrently, entity?.isBrokenCurrently)

                liveClass.tag = "$tag"

                liveClass.isActive = ProgressTags.isLiveClassActive(curTime, startTime)
            }

        }


        // liveClassDuration formats the duration text shown as metaData.
        val duration_str = ProgressTags.liveClassDuration(resources, duration)
        liveClass.metaData = "$duration_str"

        liveClass.isSeen = ProgressTags.isSeen(progressModule)


        liveClass.startTime = m.startTime
        liveClass.curTime = m.curTime
        // Live classes also carry endTime, which the doubt class row does not set.
        liveClass.endTime = m.endTime

        sectionModule?.cardBGImage?.let {
            liveClass.bgImage = it
        } ?: run {
            liveClass.bgImage = "https://cdn.example/promotions/img4.png_temporary_1623064039.png"
        }

        // The first instructor's image must be non-null when the list is non-empty, or the !!
        // throws.
        sectionModule?.instructorDetails?.let { list ->
            if(list.size > 0) {
                val image = list[0].image
                liveClass.instructorImage = image!!
            }
        }


        val bundle = UnpurchasedCourseModuleListBundle()
        bundle.clickTag = ProgressTags.liveClassClickTag(m.isDemoClass?.not())
        bundle.moduleId = entity?._id
        bundle.moduleName = entity?.name
        bundle.moduleType = "Live Class"
        bundle.courseId = courseId
        m.isDemoClass?.let { bundle.isDemo = it }
        liveClass.selvoLiaModuleBundle = bundle
        liveClass.attachmentToShow = ProgressTags.attachmentToShow(m.resourceUrls)
        liveClass.allAttachments = ProgressTags.allAttachments(m.resourceUrls)
        liveClass.isForNextActivity = notLastCTA

        if (!TextUtils.isEmpty(m.id) && m.id != null) {
            liveClass.id = m.id!!
        } else if (!TextUtils.isEmpty(entity!!._id)) {
            liveClass.id = entity._id!!
        }

        applySubject(liveClass, entity)

        applyInstructor(liveClass, entity)

        liveClass.isRegistered = entity?.isRegistered ?: false

        liveClass.thumbnail = entity?.thumbnail ?: ""
        val thumbnail = entity?.thumbnail
        // Gives "" when either the entity or its thumbnail is null, the same result as the line
        // above for thumbnail.
        liveClass.moduleThumbnail = if(entity == null || thumbnail == null) "" else thumbnail

        // A class moved by more than 15 minutes shows both the old and the new start time.
        var rescheduledTime = m.oldStartTime
        // Same rule as for doubt classes: a valid oldStartTime plus a gap of more than 15 minutes
        // between startTime and curTime.
        if(rescheduledTime != null){
            val minutes = AppUtils.minutesBetween(AppUtils.parseServerTime(m.startTime), AppUtils.parseServerTime(liveClass.curTime))
            var isValidDate = AppUtils.isValidDate(rescheduledTime)
            if(isValidDate && minutes>15) {
                liveClass.isClassRescheduled = true
                val newTime = liveClass.startTime
                var newTimeString = newTime?.let { ProgressTags.formatClassDate(it) }
                liveClass.newStartTime = "$newTimeString"
                liveClass.date = ProgressTags.formatClassDate(rescheduledTime)
            }
        }

        return liveClass
    }

    /**
     * Copies only the first instructor's name. A null entity, a null list or an empty list leaves
     * the field unchanged.
     */
    private fun applyInstructor(type: UnpurchasedModuleItemViewType, entity: com.dornerio.tbapp.models.selvoLia.Entity?) {
        entity?.let { _entity ->
            if (_entity.instructors != null && _entity.instructors!!.size > 0) {
                type.instructoName = _entity.instructors!![0].name
            }


        }
    }

    /**
     * Copies the first subject's id and title, with "" for either if null. Nothing changes when
     * there are no subjects.
     */
    private fun applySubject(type: UnpurchasedModuleItemViewType, entity: com.dornerio.tbapp.models.selvoLia.Entity?) {
        entity?.let { _entity ->
            if (_entity.subjects != null && _entity.subjects!!.size > 0) {
                type.subjectId = _entity.subjects!![0].id ?: ""
                type.subjectName = _entity.subjects!![0].title ?: ""

            }
        }
    }

    /**
     * Returns the module name if it is non-empty, else the entity name if non-null (even if
     * empty), else "".
     */
    private fun getModuleName(m: DashboardBlockModule, entity : com.dornerio.tbapp.models.selvoLia.Entity?): String {
        if (!m.name.isNullOrEmpty()) {
            return m.name!!
        } else if(entity?.name != null) {
            return entity.name!!
        }
        return ""
    }

    /**
     * Suspends until the lazily created goal page repository returns the goal, passing null as its
     * second argument.
     */
    suspend fun fetchGoal(goalId: String): GoalResponse {
        return api.getGoalPage(goalId, null)
    }

    /**
     * Emits a single ModuleListViewType once both responses have succeeded. An error from either
     * source is passed on instead.
     */
    fun getModuleList(
        courseId: String,
        courseDemoResponse: io.reactivex.Single<CourseDemoResponse>,
        classProgress: io.reactivex.Single<ClassProgress>,
        notLastCTA: Boolean
    ): io.reactivex.Observable<ModuleListViewType>{
        // Both sources subscribe on the io scheduler, so the two requests run at the same time.
        // buildModuleList then runs on the io thread that delivers the later of the two results.
        return io.reactivex.Single.zip(
            courseDemoResponse.subscribeOn(Schedulers.io()),
            classProgress.subscribeOn(Schedulers.io()),
            BiFunction<CourseDemoResponse, ClassProgress, ModuleListViewType> { t1, t2 ->
                buildModuleList(courseId, t1, t2, notLastCTA)
            }
        ).toObservable()
    }
}
