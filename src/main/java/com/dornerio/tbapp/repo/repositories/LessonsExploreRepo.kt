/*
 * Turns server lesson data into the list items and flags a lesson screen shows. It handles two
 * kinds of lesson: course lessons and lessons that belong to no course. getLessonDetails and
 * getLessonDetailsForNonCourseEntities fetch the module list, progress, feedback and pass details,
 * often in parallel on ioDispatcher. buildLessonResponse or buildNonCourseLessonResponse then
 * record the module ids and progress and choose the module to auto-start. They also dispatch each
 * module through createItemForEntity to a type-specific builder and pack the result into a
 * LessonResponse. The class keeps mutable state between calls, such as currentEntity,
 * liveStartTime, the module-id lists, remainingModules and the shared items list, so
 * getLiveStatus, isAllModulesCompleted, getItems and buildItems only give meaningful results after
 * a build call has run.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import android.print.PrintAttributes
import android.view.Gravity
import app.api.LessonApi
import app.api.MasterclassLandingApi
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartData
import com.dornerio.tbapp.models.course.lesson.LessonCoursePurchasedData
import com.dornerio.tbapp.models.course.lesson.LessonLiveStatus
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.course.lesson.LessonUiComponents
import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.Data
import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.Lesson
import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.OnGetLessonDetailsForNonCourseEntities
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate.ModuleUpdate
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel
import com.dornerio.tbapp.models.masterclassmodule.UiType
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledReqModel
import com.dornerio.tbapp.models.masterclassmodule.lessonPromotion.ProductResponseModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonCompleted
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassJoinSeriesReqModel
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassSeriesJoinResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail.MasterclassSeriesResponse
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.stateHandling.course.response.AspectRatio
import com.dornerio.tbapp.models.stateHandling.course.response.DrmInfo
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.LearningType
import com.dornerio.tbapp.models.stateHandling.course.response.DraroTo
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import helper.LessonStyleValues
import app.helper.LiveLessonUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs
import app.course.progress.ProgressTags
import retrofit2.Response
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import com.dornerio.tbapp.models.selvoLia.Entity as PurchasedEntity

/**
 * Repository that holds per-lesson build state in fields, so one instance describes the most
 * recently built lesson; the item builders both fill the list they return and append unattempted
 * entries to the shared items field.
 */
class LessonsExploreRepo(private val resources: Resources) : BaseRepository() {

    internal val courseModuleApi: ProductsRepo = ProductsRepo()
    private val optionalSectionRepo: IxbeVexModulesRepository =
        IxbeVexModulesRepository()

    internal val classProgressRepo: ClassProgressRepo = ClassProgressRepo()
    internal val commonFeedbackRepo: CommonFeedbackRepository =
        CommonFeedbackRepository()
    internal val studentsRepo: StudentsRepo = StudentsRepo()
    internal var masterclassRepo: MasterclassRepository = MasterclassRepository()
    /**
     * Retrofit service created from the retrofit instance inherited from BaseRepository; used
     * directly for the non-course lesson check and the masterclass activity post.
     */
    internal val lessonsService: LessonApi = retrofit.create(LessonApi::class.java)
    private val downloadManager: VideoDownloadRepo = VideoDownloadRepo()
    internal val masterclassService: MasterclassLandingApi =
        retrofit.create(MasterclassLandingApi::class.java)
    /**
     * Created on first access through getMasterclassSeriesService, so the popup repository is only
     * built when a goalSubs or skill promotion actually needs it.
     */
    private val lazyMasterclassService = lazy { LessonsMasterclassPopUpRepo() }

    /**
     * Set to true by buildVideoItem when a module's stream status text is "Live Now"; nothing in
     * this class sets it back to false.
     */
    private var liveNow: Boolean = false
    private var isDemoClass: Boolean = false
    /**
     * Overwritten by the practice, quiz and test builders for each attempted module when z is
     * non-null, so the value left after a build comes from the last such module in list order.
     */
    private var premium: Boolean = false
    /**
     * Running order number given to each unattempted module's bundle; it is never reset here, so
     * numbering continues across builds on the same instance.
     */
    private var itemOrder: Int = 0
    private var hasCompletedModule: Boolean = false

    private var licenseExpired: Boolean = false
    /**
     * Starts at the module count for each build and is decremented once per attempted module by
     * the builders; zero means every module was attempted (see isAllModulesCompleted).
     */
    private var remainingModules: Int = 0
    private var totalModules: Int = 0
    /**
     * Receives every unattempted module item from the builders and, later, the header, completion
     * and promotion entries from buildItems; it is only appended to, so entries from earlier
     * builds stay in it.
     */
    private var items: MutableList<Any> = ArrayList()
    /**
     * The lesson entity most recently built; course lessons take it from the server response,
     * non-course lessons from buildEntityFromLesson. isLessonOver, getLiveStatus and
     * hasCompletedModule read from it.
     */
    private var currentEntity: Entity? = null

    /**
     * Ids of Practice, Quiz and Test modules, used by getAutoStartData to tell whether a viewed
     * module has an analysis to wait for.
     */
    private val practiceIds: MutableList<String> = ArrayList()
    /**
     * Every module id seen in a build; getLessonProgressLists ignores progress entries whose id is
     * not in here, so collectModuleIds has to run before it.
     */
    private val allModuleIds: MutableList<String> = ArrayList()
    /**
     * Rebuilt from the progress summary on each call to getLessonProgressLists; both lists drive
     * the lock flags and the auto-start choice.
     */
    private val completedModuleIds: MutableList<String> = ArrayList()
    private val incompleteModuleIds: MutableList<String> = ArrayList()

    private var courseModuleDetails: CourseModuleDetailsData? = null
    /**
     * Starts null because currentEntity is still null when fields initialize; only
     * buildUiComponents assigns it, with the start time or, for a lesson that was live, the end
     * time.
     */
    private var liveStartTime: String? = currentEntity?.startTime
    private var countdownFormat: String = ""
    /**
     * Reset to false at the start of each buildUiComponents call and copied into every item and
     * live-status object, so items built before that call carry the previous lesson's value.
     */
    private var nonLiveLesson: Boolean = false
    /**
     * Only replaced when the non-course lesson carries a reminder flag, so a lesson without one
     * reports the value left by the previous build.
     */
    private var reminderFlag: Boolean = false

    /**
     * Appends without clearing, so ids from earlier builds remain and a repeated id is stored
     * again; contains checks are unaffected by duplicates.
     */
    private fun collectPracticeIds(list: ArrayList<Entity>) {
        list.forEach { module ->
            if (module.type == "Practice" || module.type == "Quiz" || module.type == "Test") {
                practiceIds.add(module.id)
            }
        }
    }

    /**
     * Returns true when there is no current entity or when liveStartTime has not been set by
     * buildUiComponents.
     */
    internal fun isLessonOver(): Boolean {
        // With an entity and a start time, the result comes from
        // ProgressTags.isWindowOpenForReading; in that case entity.curTime must be non-null or the
        // !! throws.
        val entity = currentEntity ?: return true
        return liveStartTime?.let {
            ProgressTags.isWindowOpenForReading(
                entity.curTime!!,
                it,
                currentEntity?.isPrelaunch ?: false
            )
        } ?: true
    }

    /**
     * Scans every section for the module whose id equals courseUId, ignoring case, with status
     * "complete". The result is kept in the hasCompletedModule field, which is reset at the start
     * of each call.
     */
    internal fun isModuleCompleted(
        moduleList: SelvoLiaScheduleProgressResponse,
        moduleId: String?,
        courseUId: String?
    ): Boolean {
        hasCompletedModule = false
        val classes = moduleList.data.classes
        if (classes.sections != null) {
            for (section in classes.sections!!) {
                if (section.modules != null) {
                    for (module in section.modules!!) {
                        if (module.id.equals(courseUId, ignoreCase = true) && module.status != null) {
                            if (module.status!!.equals("complete", ignoreCase = true)) {
                                hasCompletedModule = true
                                // The break only leaves the inner module loop; later sections are
                                // still scanned, but nothing in the loop sets the flag back to
                                // false.
                                break
                            }
                        }
                    }
                }
            }
        }
        return hasCompletedModule
    }

    /**
     * Builds the screen data for a course lesson. The steps run in a fixed order: module ids are
     * recorded, the UI components set liveStartTime, the lesson-over check reads it, progress
     * lists are computed, and only then are items built. Callers pass c as the chat id, which is
     * checked against saved lessons for the completion CTA, and z as the module the user last
     * viewed, which steers auto-start.
     */
    internal fun buildLessonResponse(
        c: String?,
        courseModuleResponse: CourseModuleResponse?,
        lessonProgress: GetLessonProgress,
        z: String?,
        feedbacks: Feedbacks?,
        userPassDetails: UserPassDetailsData,
        isPremium: Boolean,
        premiumFromTarget: Boolean,
        fromStudy: Boolean
    ): LessonResponse {
        // The pass response's active-global-pass flag overrides the course data's hasGlobalPass
        // before the details are stored, so getCoursePurchasedData sees the pass state.
        userPassDetails.data.hasActiveGlobalPass?.let {
            courseModuleResponse?.data?.hasGlobalPass = it
        }
        this.courseModuleDetails = courseModuleResponse?.data
        val middleResponse =
            courseModuleResponse?.data?.entity
        // The server time sits on the outer response; copying it onto the entity lets
        // buildUiComponents and isLessonOver compare times without the response.
        middleResponse?.curTime = courseModuleResponse?.curTime
        if (middleResponse?.modules != null) {
            // A demo class counts as accessible even without hasAccess; the value gates auto-start
            // and is the first field of the response.
            val hasAccess =
                courseModuleResponse!!.data!!.entity!!.hasAccess ||
                        courseModuleResponse.data!!.entity!!.isDemoClass
            // Must precede getLessonProgressLists, which drops progress ids not found in
            // allModuleIds.
            collectModuleIds(middleResponse.modules!!)
            val name =
                if (!middleResponse.name.isNullOrEmpty()) {
                    middleResponse.name
                } else if (!middleResponse.entityName.isNullOrEmpty()) {
                    middleResponse.entityName
                } else {
                    ""
                }
            currentEntity = middleResponse
            isDemoClass = middleResponse.isDemoClass
            // buildUiComponents assigns liveStartTime and nonLiveLesson, which isLessonOver on the
            // next line and every item builder read, so this call must come first.
            val uiComp = buildUiComponents(currentEntity)
            val isLessonFinished = isLessonOver()
            val lessonEntities = middleResponse.modules!!
            // Both counters start at the module count; each builder then decrements
            // remainingModules for an attempted module, so after the loop it holds the number
            // still to do.
            remainingModules = lessonEntities.size
            totalModules = lessonEntities.size
            val list: MutableList<Any> = ArrayList()
            val feedBackId =
                courseModuleResponse.data!!.basicClassInfo?.id
            val titles =
                courseModuleResponse.data!!.basicClassInfo?.titles
            collectPracticeIds(middleResponse.modules!!)
            getLessonProgressLists(lessonProgress)
            var onlyLast = false
            var isLocked = false
            // Example: with 5 modules, 2 completed and 1 started, isLocked becomes true; with 5
            // modules and no progress at all, onlyLast becomes true; with 2 completed and none
            // started, both stay false. When every module is completed, neither flag is set.
            if ((completedModuleIds.size != middleResponse.modules!!.size)) {
                if (incompleteModuleIds.size > 0) {
                    isLocked = true
                } else if (completedModuleIds.size == 0 && incompleteModuleIds.size == 0) {
                    onlyLast = true
                }
            }
            // Auto-start is only worked out for a lesson whose reading window is open, that is
            // premium, that the user can access, and that was not opened from the study flow.
            val autoStartData =
                if (isLessonFinished && isPremium && hasAccess && !fromStudy) {
                    getAutoStartData(
                        courseModuleResponse.data!!.entity!!,
                        lessonProgress,
                        z
                    )
                } else {
                    null
                }
            val id = autoStartData?.pos
            // shouldWaitForAnalysisCompletion is only passed on as the resume flag when
            // premiumFromTarget is set; otherwise it is false, and null when there is no
            // auto-start data.
            val isResume = if (premiumFromTarget) autoStartData?.shouldWaitForAnalysisCompletion else false
            val coursePremium = courseModuleResponse.data!!.basicClassInfo?.isPremium ?: false
            val lastModule = autoStartData?.isLast
            var moduleItemCount = false
            // moduleItemCount is true only for the final index, so a 3-module lesson marks only
            // index 2 as last. Each module receives the response's server time before its builder
            // runs, because the builders pick branches based on curTime being present.
            for ((i1, module) in lessonEntities.withIndex()) {
                moduleItemCount = lessonEntities.size - 1 == i1
                module.curTime = courseModuleResponse.curTime
                createItemForEntity(
                    module,
                    feedBackId, titles, i1, moduleItemCount,
                    findProgressModule(lessonProgress, module.id),
                    isLessonFinished, z, middleResponse.id,
                    autoStartData, premiumFromTarget, hasAccess, false, "", "", false, coursePremium
                )?.let { list.add(it) }
            }

            var showCompleteCta = false
            // The completion CTA appears when every module was attempted and the chat id is not
            // among the lessons LiveLessonUtil reports as saved; a null id is checked as an empty
            // string.
            if (isAllModulesCompleted() && !LiveLessonUtil.isLessonSaved(c.orEmpty())) {
                showCompleteCta = true
            }
            hasCompletedModule(lessonProgress)
            val isClassPremium = courseModuleResponse.data!!.basicClassInfo?.isPremium ?: false
            return LessonResponse(
                hasAccess,
                list,
                uiComp,
                courseModuleResponse.data!!.nextActivity,
                courseModuleResponse.data!!.sectionInfo,
                titles,
                id,
                isResume,
                lastModule,
                showCompleteCta,
                isClassPremium,
                isLocked,
                onlyLast,
                isAllModulesCompleted(),
                middleResponse.target,
                premium,
                currentEntity?.isDemoClass,
                startTime = currentEntity?.startTime,
                endTime = currentEntity?.endTime
            )
        } else {
            // With no modules, the response carries no access and nulls elsewhere, and no shared
            // state is touched.
            return LessonResponse(
                false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, false, null
            )
        }
    }

    /**
     * Builds the screen data for a lesson outside a course. It mirrors buildLessonResponse but
     * builds currentEntity itself from the lesson details. It can also put a masterclass series
     * entry first and reports the first instructor. The course-premium flag comes from whatever
     * courseModuleDetails a previous course build left, and is false if there was none.
     */
    internal fun buildNonCourseLessonResponse(
        c: String?,
        lessonDetailsForNonCourse: OnGetLessonDetailsForNonCourseEntities?,
        lessonProgress: GetLessonProgress,
        z: String?,
        feedbacks: Feedbacks?,
        premiumFromTarget: Boolean,
        fromStudy: Boolean,
        parentId: String?,
        parentType: String?,
        isFromLessonActivity: Boolean,
        res: MasterclassSeriesResponse?
    ): LessonResponse {
        // Returns early when there is no response or the lesson has no modules, carrying over the
        // current reminderFlag.
        if (lessonDetailsForNonCourse == null || lessonDetailsForNonCourse.data?.lesson?.modules.isNullOrEmpty()) {
            return LessonResponse(
                false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, false, null, reminderFlag = reminderFlag
            )
        }
        collectModuleIds(lessonDetailsForNonCourse.data?.lesson?.modules!!)
        if (!lessonDetailsForNonCourse.data?.lesson?.properties?.name.isNullOrEmpty()) {
            lessonDetailsForNonCourse.data?.lesson?.properties?.name!!
        }

        // Only overwrites the field when the server supplies a flag.
        lessonDetailsForNonCourse.data?.lesson?.reminderFlag?.let {
            reminderFlag = it
        }
        // The entity's modules come straight from the lesson data, so later curTime and stage
        // changes by the builders also change the lesson's module objects.
        currentEntity =
            buildEntityFromLesson(lessonDetailsForNonCourse.data, lessonDetailsForNonCourse.curTime)
        isDemoClass = currentEntity?.isDemoClass ?: false
        val uiComp = buildUiComponents(
            currentEntity,
            lessonDetailsForNonCourse.data?.lesson,
            lessonDetailsForNonCourse.data?.isSaved
        )
        val isLessonFinished = isLessonOver()
        val lessonEntities = currentEntity?.modules!!
        remainingModules = lessonEntities.size
        totalModules = lessonEntities.size
        val list: MutableList<Any> = ArrayList()
        collectPracticeIds(currentEntity?.modules!!)

        val coursePremium = courseModuleDetails?.basicClassInfo?.isPremium ?: false
        getLessonProgressLists(lessonProgress)
        var onlyLast = false
        var isLocked = false
        if ((completedModuleIds.size != currentEntity?.modules!!.size)) {
            if (incompleteModuleIds.size > 0) {
                isLocked = true
            } else if (completedModuleIds.size == 0 && incompleteModuleIds.size == 0) {
                onlyLast = true
            }
        }

        // Unlike the course path, auto-start here depends only on the reading window and
        // premiumFromTarget; access and premium status are not checked.
        val autoStartData =
            if (isLessonFinished && premiumFromTarget) {
                getAutoStartData(currentEntity!!, lessonProgress, z)
            } else {
                null
            }
        val id = autoStartData?.pos
        val isResume = if (fromStudy) autoStartData?.shouldWaitForAnalysisCompletion else false
        val lastModule = autoStartData?.isLast

        // The series object is inserted at index 0, ahead of every module item, so module items
        // start at list index 1 when a series is present.
        res?.data?.masterclassSeries?.let {
            list.add(0, it)
        }

        var moduleItemCount = false
        // Non-course modules are built with c as their lesson id and with both the galve-van and
        // non-course flags set to true; fromStudy is passed as the builders' from-lesson-activity
        // flag.
        lessonEntities.forEachIndexed { i, module ->
            moduleItemCount = lessonEntities.size - 1 == i
            module.curTime = lessonDetailsForNonCourse.curTime
            createItemForEntity(
                module,
                null, null, i, moduleItemCount,
                findProgressModule(lessonProgress, module.id),
                isLessonFinished, z, c, autoStartData, fromStudy, true,
                true, parentId, parentType, isFromLessonActivity, coursePremium
            )?.let { list.add(it) }
        }

        var showCompleteCta = false
        if (isAllModulesCompleted() && !LiveLessonUtil.isLessonSaved(c.orEmpty())) {
            showCompleteCta = true
        }
        hasCompletedModule(lessonProgress)

        // Only the first instructor is used; a missing image becomes an empty string and a missing
        // name becomes empty through orEmpty.
        val instructors =
            !lessonDetailsForNonCourse.data?.lesson?.instructors.isNullOrEmpty()

        var instructorName: String? = ""
        var instructorImage = ""
        if (instructors) {
            instructorName = lessonDetailsForNonCourse.data!!.lesson!!.instructors!![0].name
            instructorImage = lessonDetailsForNonCourse.data!!.lesson!!.instructors!![0].image ?: ""
        }

        return LessonResponse(
            true,
            list,
            uiComp,
            null,
            null,
            null,
            id,
            isResume,
            lastModule,
            showCompleteCta,
            false,
            isLocked,
            onlyLast,
            isAllModulesCompleted(),
            null,
            premium,
            currentEntity?.isDemoClass,
            instructorName.orEmpty(),
            instructorImage,
            reminderFlag,
            currentEntity?.startTime,
            currentEntity?.endTime
        )
    }

    /**
     * Adds screen chrome to the shared items list: either a completion card at the end, or a
     * header model at the front whose lessonCount is items.size at that moment. Skill and goalSubs
     * promotions then append the target data; any other servesFrom value adds the promotion target
     * text and banner. It returns the same shared list it modified.
     */
    internal fun buildItems(
        showMarkAsComplete: Boolean,
        servesFrom: String,
        product: Product?,
        tData: List<Any>,
    ): List<Any> {
        // A local alias of the field, not a copy; every add below changes the list later returned
        // by getItems.
        val items = this.items
        if (showMarkAsComplete) {
            items.add(
                LessonCompleted(
                    R.drawable.ic_masterclass_lesson_completed,
                    resources.getString(R.string.keep_up_the_good_work),
                    resources.getString(R.string.you_have_completed_all_the_module)
                )
            )
        } else {
            // Item type 0 is the header text model; it goes to index 0 so it sits above the module
            // entries the builders added.
            buildStyleableModel(0, showMarkAsComplete = showMarkAsComplete)?.let {
                items.add(0, it)
            }
        }

        // Exact, case-sensitive matches; an empty or unexpected servesFrom falls to the promotion
        // branch.
        if (servesFrom == "skill" || servesFrom == "goalSubs") {
            items.addAll(tData)
        } else {
            addPromotionItems(product, items)
        }
        return this.items
    }

    /**
     * Returns the safeAsync result, which callers await to get the product promotion for the given
     * module id, using the fixed product query as the request body.
     */
    internal suspend fun promotionDataApi(moduleId: String) =
        safeAsync {
            fetchProductResponse(moduleId, getProductQuery())
        }

    /**
     * Picks the module the screen should open automatically and returns null when none should be
     * opened. The constructor arguments are the module id, the resume flag, the position, the
     * wait-for-analysis flag and whether it is the last module. With no viewed module, the first
     * started module resumes, or else the module after the last finished one starts. With a viewed
     * module, the next unfinished module after it starts.
     */
    private fun getAutoStartData(
        entity: Entity,
        progress: GetLessonProgress,
        viewedStartedModule: String?
    ): LessonAutoStartData? {
        val lessonSummary = progress.data.lessonSummary
        // No progress at all starts the first module without resume; entity.modules must hold at
        // least one module here.
        if (lessonSummary.isNullOrEmpty()) {
            return LessonAutoStartData(entity.modules!![0].id, false, 0, false, false)
        }
        if (viewedStartedModule == null) {
            getLessonProgressLists(progress)

            // When every module is completed the if is skipped and the method returns null at the
            // end.
            if (completedModuleIds.size != entity.modules!!.size) {
                entity.modules!!.forEach {
                    if (!incompleteModuleIds.isNullOrEmpty()) {
                        if (incompleteModuleIds.contains(it.id)) {
                            val pos = indexOfModule(it.id, entity)
                            return LessonAutoStartData(
                                it.id,
                                true,
                                pos,
                                false,
                                pos == entity.modules!!.size - 1
                            )
                        }
                    }
                }

                // Walks backwards from the last module to index 1, looking for the first
                // unfinished module right after a finished one. Example: modules A, B, C, D with A
                // and B completed and nothing started. At i=3, D follows the unfinished C and is
                // skipped. At i=2, C follows the finished B, so C starts at position 2 and is not
                // last.
                for (i in entity.modules!!.lastIndex downTo 1) {
                    val currentModule = entity.modules!![i]
                    val prevModule = entity.modules!![i - 1]
                    // If the last module is already completed the scan stops at once with null,
                    // even if earlier modules are unfinished.
                    if (i == entity.modules!!.size - 1 && completedModuleIds.contains(currentModule.id)) {
                        return null
                    }
                    if (!completedModuleIds.contains(currentModule.id) &&
                        completedModuleIds.contains(prevModule.id) &&
                        !incompleteModuleIds.contains(currentModule.id) &&
                        !incompleteModuleIds.contains(prevModule.id) &&
                        currentModule.stage != ProgressTags.getDraftStatus()
                    ) {
                        val pos = indexOfModule(currentModule.id, entity)
                        return LessonAutoStartData(
                            currentModule.id,
                            false,
                            pos,
                            false,
                            i == entity.modules!!.size - 1
                        )
                    } else {
                        continue
                    }
                }
                return null
            }
        } else {
            getLessonProgressLists(progress)
            // True when the viewed module is a practice, quiz or test and is completed; it is
            // reported as the wait-for-analysis flag, so the screen can wait on that module's
            // results.
            val isAnalysisCompleted =
                practiceIds.contains(viewedStartedModule) && completedModuleIds.contains(
                    viewedStartedModule
                )

            if (completedModuleIds.size != entity.modules!!.size && !incompleteModuleIds.contains(
                    viewedStartedModule
                )
            ) {

                // Viewing the final module leaves nothing after it to start.
                if (viewedStartedModule == entity.modules!![entity.modules!!.lastIndex].id) {
                    return null
                }

                // Finds the viewed module, then takes the first later module that is neither
                // completed nor in draft. Example: modules A, B, C, viewed A, completed {A}, so B
                // starts at position 1 with isLast false. If every later module is completed or
                // draft, the method returns null.
                for (i in 0..(entity.modules!!.size - 1)) {
                    val module = entity.modules!![i]
                    if (module.id == viewedStartedModule) {
                        for (j in (i + 1)..(entity.modules!!.size - 1)) {
                            val innerModule = entity.modules!![j]
                            // The draft check here is on the candidate's stage.
                            if (
                                !completedModuleIds.contains(innerModule.id) &&
                                innerModule.stage != ProgressTags.getDraftStatus()
                            ) {
                                val pos = indexOfModule(innerModule.id, entity)

                                return LessonAutoStartData(
                                    innerModule.id, false, pos, isAnalysisCompleted,
                                    pos == entity.modules!!.size - 1
                                )
                            }
                        }
                    }
                }
                return null
            }
        }
        return null
    }

    /**
     * Formats the minutes-within-the-hour and seconds-within-the-minute as two-digit fields and
     * puts them in place of {time} in the localized string. Example: 125000 ms gives 2 minutes and
     * 125 - 120 = 5 seconds, so "02 : 05". Whole hours are dropped from the output.
     */
    private fun formatCountdown(millis: Long): String {
        countdownFormat = "%02d : %02d"
        val countdown_format =
            resources.getString(R.string.lesson_will_be_live)
        val countdownTime = String.format(
            countdownFormat, TimeUnit.MILLISECONDS.toMinutes(millis) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millis)
                    ), TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    )
        )
        return countdown_format.replace("{time}", countdownTime)
    }

    /**
     * Loads the schedule progress on ioDispatcher and scans it for a completed module whose id
     * matches courseId, ignoring case.
     */
    suspend fun getClassProgress(
        userId: String,
        chatId: String,
        courseId: String
    ): Boolean = withContext(ioDispatcher) {
        val moduleList = async(block = ClassProgressData2(this@LessonsExploreRepo, userId, chatId))
        isModuleCompleted(moduleList.await(), userId, courseId)
    }

    /**
     * Both entries are optional: the target text model needs a non-blank title on the product's
     * first target, and the banner needs a non-blank image, which comes paired with the product
     * id.
     */
    private fun addPromotionItems(
        product: Product?,
        items: MutableList<Any>,
    ) {
        val classImage = product?.classInfo?.velviRaImage ?: ""
        val targetText = product?.targets?.getOrNull(0)?.title ?: ""
        if (targetText.isNotEmpty() && !targetText.isBlank()) {
            buildStyleableModel(3, targetText)?.let {
                items.add(it)
            }
        }
        if (!classImage.isBlank()) {
            buildStyleableModel(
                4, tBanner = classImage,
                productId = product?.id
            )?.let {
                items.add(it)
            }
        }
    }

    /**
     * Builds an Entity of type "Lesson" from a non-course lesson. Name, times, availability
     * window, duration, stage and the live flag come from the lesson properties. A missing stage
     * becomes "draft", and the lesson's modules fill both module slots. Fields a lesson does not
     * carry get blank strings, zeros, false, null or the default* placeholder objects.
     */
    private fun buildEntityFromLesson(
        data: Data?,
        curTime: String?
    ): Entity {
        val draroTo = defaultDraroTo()
        val learningType = defaultLearningType()
        val aspectRatio = defaultAspectRatio()

        return Entity(
            false,
            true,
            "",
            draroTo,
            null,
            learningType,
            aspectRatio,
            "Lesson",
            "",
            data?.lesson?.properties?.availFrom ?: "",
            "",
            null,
            data?.lesson?.properties?.duration ?: 0L,
            0,
            data?.lesson?.properties?.name ?: "",
            data?.lesson?.properties?.name ?: "",
            false,
            data?.lesson?.properties?.startTime ?: "",
            0,
            data?.lesson?.id ?: "",
            0,
            null,
            null,
            null,
            false,
            false,
            0,
            0,
            false,
            "",
            "",
            data?.lesson?.stage ?: "draft",
            defaultDrmInfo(),
            data?.lesson?.properties?.availTill ?: "",
            false,
            data?.lesson?.properties?.endTime ?: "",
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            false,
            null,
            data?.lesson?.modules,
            data?.lesson?.modules,
            null,
            curTime,
            isLive = data?.lesson?.properties?.isLive ?: false
        )
    }

    /**
     * Counts entries in the first progress summary whose status is "complete" or "completed", as a
     * percentage of the entity's module count, and reports whether it exceeds 65. Example: 3 of 4
     * gives 75, so true; 2 of 3 gives 66.7, so true; 2 of 4 gives 50, so false.
     */
    private fun hasCompletedModule(
        lessonProgress: GetLessonProgress,
    ): Boolean {
        val entity = currentEntity
        if (entity != null) {
            val totalCount = entity.modules!!.size.toFloat()
            if (!lessonProgress.data.lessonSummary.isNullOrEmpty()) {
                val summaryModules = lessonProgress.data.lessonSummary!![0].modules
                if (summaryModules != null) {
                    var completedCount = 0
                    for (i in summaryModules) {
                        if (i.status == "complete" || i.status == "completed") {
                            completedCount += 1
                        }
                    }
                    val per = (completedCount / totalCount) * 100
                    if (per > 65) return true
                }
            }
        }
        return false
    }

    /**
     * Appends without clearing, so allModuleIds keeps growing across builds on the same instance.
     */
    private fun collectModuleIds(modules: ArrayList<Entity>) {
        for (module in modules) allModuleIds.add(module.id)
    }

    private fun defaultAspectRatio(): AspectRatio = AspectRatio(
        0,
        0
    )

    /**
     * Builds a coding-problem item. The lesson-activity flag arrives as fromStudy and controls
     * only the wait animation. Unattempted problems get the next order number and join the shared
     * items list. Attempted ones decrement remainingModules instead. In both cases the bundle is
     * attached to the item.
     */
    private fun buildCodingItem(
        entity: Entity,
        moduleLastVisited: String?,
        courseName: String?,
        index: Int,
        isLast: Boolean,
        module: ProgressModule?,
        isLessonFinished: Boolean,
        z: String?,
        lessonId: String?,
        autoStartData: LessonAutoStartData?,
        fromStudy: Boolean
    ): CodingDataItemViewType {

        val title =
            if (!entity.name.isNullOrEmpty()) entity.name
            else if (!entity.entityName.isNullOrEmpty()) entity.entityName
            else ""

        val codingItemViewType = CodingDataItemViewType().also {
            if (autoStartData != null) {
                if (entity.id == autoStartData.id) it.shouldStart = true
                if (autoStartData.isResume) {
                    it.shouldShowResumeText = true
                }
                if (autoStartData.shouldWaitForAnalysisCompletion && fromStudy) {
                    it.shouldWaitInAnimation = true
                }
            }

            it.title = title
            it.id = entity.id
            it.entityPos = index

            it.lessonId = lessonId ?: ""
            it.isNonLiveLesson = nonLiveLesson
            it.type = "CodingProblem"
        }

        val isAttempted =
            ProgressTags.isModuleAttempted(module)

        val bundle = SelvoLiaModuleBundle().also {
            it.courseId = moduleLastVisited
            it.moduleId = entity.id

            // A missing stage is written back to the entity as "freeze" before the CTA label is
            // computed from it.
            if (entity.stage.isNullOrEmpty()) {
                entity.stage = "freeze"
            }

            // A module is active only when its coding window is open and the lesson window is
            // open. Without a server time, the lesson window alone decides.
            if (entity.curTime != null) {
                if (!ProgressTags.isWindowOpenForCoding(
                        entity.curTime!!, entity.availableFrom, entity.isPrelaunch ?: false
                    )
                ) {
                    it.isActive = false
                } else {
                    it.isActive = isLessonFinished
                }
            } else {
                it.isActive = isLessonFinished
            }

            it.moduleName = title
            it.courseName = courseName
            it.clickTag = ProgressTags.getCodingTag()
            it.isLastEntity = isLast
            it.isDemo = isDemoClass
            codingItemViewType.isSeen = isAttempted
            // Attempted modules leave remainingModules one lower and are kept out of the shared
            // items list; only unattempted ones get an order number.
            if (!isAttempted) {
                it.order = itemOrder
                itemOrder++

                it.isEntityAttempted = false
                codingItemViewType.selvoLiaModuleBundle = (
                    it
                )
                items.add(codingItemViewType)
            } else {
                remainingModules--
                it.isEntityAttempted = true
                codingItemViewType.selvoLiaModuleBundle = (
                    it
                )
            }

        }

        // The CTA label needs the server time; without curTime it stays null.
        codingItemViewType.cta = (
            if (entity.curTime != null) {
                ProgressTags.readingActionLabelForEntity(
                    true,
                    resources,
                    module,
                    entity.curTime!!,
                    entity.availableFrom,
                    entity,
                    entity.stage
                )
            } else null
        )

        return codingItemViewType
    }

    /**
     * Example: with 4 modules and 1 remaining, the text is "3/4" followed by the localized
     * "modules completed" string; with 0 remaining, the lesson-completed string is used instead.
     */
    private fun getModulesCompletedText(): String {
        return if (remainingModules == 0) {
            resources.getString(R.string.lesson_completed)
        } else {
            val moduleCompleted = "${totalModules - remainingModules}/$totalModules"
            moduleCompleted + " " + resources.getString(R.string.modules_completed)
        }
    }

    private fun defaultDrmInfo(): DrmInfo =
        DrmInfo(
            "",
            ""
        )

    /**
     * Converts a course entity to the other Entity type so ProgressTags.formatQuestionCount can
     * read it. The title falls back from name to entityName to empty, maxM becomes a Long, and a
     * null chat room id becomes empty.
     */
    private fun Entity.toPurchasedEntity(): PurchasedEntity {

        val title =
            if (!this.name.isNullOrEmpty()) this.name
            else if (!this.entityName.isNullOrEmpty()) this.entityName
            else ""

        return PurchasedEntity(
            this.id,
            this.stage,
            this.qCount,
            this.qsAdded,
            this.duration,
            this.maxM.toLong(),
            null,
            title,
            this.hostingMedium,
            this.downloadUrl,
            this.m3u8,
            false,
            false,
            this.chatRoomId ?: "",
            null,
            null
        )
    }

    private fun defaultLearningType(): LearningType =
        LearningType(
            "",
            ""
        )

    /**
     * Requires liveStartTime and currentEntity.curTime to be set; the !! operators throw
     * otherwise. Only the countdown branch passes true as the third status argument. The two
     * longer-wait branches put the formatted unlock date into the localized template's {date}
     * slot.
     */
    private fun buildLiveStatus(): LessonLiveStatus {
        val difference = liveStartTime?.let {
            DateUtils2.getTimeDifference(it, currentEntity!!.curTime!!)
        }!!
        // Differences up to one hour, that is at most 3600000 ms, show a minute-and-second
        // countdown. Example: 125000 ms shows the lesson-will-be-live text with "02 : 05".
        if (difference < 3600001L) {
            val formattedTime = formatCountdown(difference)
            return LessonLiveStatus(
                formattedTime,
                difference,
                true,
                "",
                false,
                nonLiveLesson,
                liveStartTime.toString()
            )
        } else if (nonLiveLesson) {
            val availableOn =
                resources.getString(R.string.lesson_will_be_avaialble_on)
            val formatteAvailableOn =
                availableOn.replace("{date}", ProgressTags.formatUnlockDate(liveStartTime!!))
            return LessonLiveStatus(
                formatteAvailableOn,
                difference,
                false,
                "",
                false,
                nonLiveLesson,
                liveStartTime.toString()
            )
        } else {
            val liveOn =
                resources.getString(R.string.lesson_will_be_live_on)
            val formattedLiveOn =
                liveOn.replace("{date}", ProgressTags.formatUnlockDate(liveStartTime!!))
            return LessonLiveStatus(
                formattedLiveOn,
                difference,
                false,
                "",
                false,
                nonLiveLesson,
                liveStartTime.toString()
            )
        }
    }

    /**
     * Works out the header state for the lesson from LiveLessonUtil's status, and as a side effect
     * sets liveStartTime and nonLiveLesson for later calls. Without a server time or modules it
     * returns empty text and flags, and leaves liveStartTime as it was.
     */
    private fun buildUiComponents(
        moduleDetails: Entity?,
        lesson: Lesson? = null,
        isModuleSaved: Boolean? = false
    ): LessonUiComponents {
        var endTime = ""
        var liveText: String? = ""
        var isLive = false
        var isWasLive = false
        nonLiveLesson = false
        val imageUrl = if (lesson != null) lesson.properties?.iconUrl ?: "" else ""
        // The entity's saved flag wins; the passed-in value only applies when the entity has none.
        val moduleSaved = moduleDetails?.isSaved ?: isModuleSaved

        if (moduleDetails?.curTime != null && moduleDetails.modules != null) {
            val liveStatus = LiveLessonUtil.getLiveStatus(
                moduleDetails.isLive,
                moduleDetails.startTime,
                moduleDetails.availableFrom,
                moduleDetails.endTime,
                moduleDetails.curTime
            )
            val title =
                if (!moduleDetails.name.isNullOrEmpty()) moduleDetails.name
                else if (!moduleDetails.entityName.isNullOrEmpty()) moduleDetails.entityName
                else ""

            // Sets liveStartTime according to the status. For a lesson that was live, it holds the
            // end time, not the start time. Only the NON_LIVE_NOT_AVAILABLE_LESSON status turns
            // nonLiveLesson on; every call starts with it reset to false.
            when {
                liveStatus.status == "IS_LIVE" -> {
                    isLive = true
                    liveStartTime = liveStatus.startTime
                }
                liveStatus.status == "WAS_LIVE" -> {
                    // The end time is shown as a day-month-year date, or as the localized "today"
                    // string when it falls on the current date.
                    val endedFormat = AppUtils.parseServerTime(liveStatus.endTime)
                    endTime = AppUtils.formatDayMonthYear(endedFormat)

                    // The substrings expect endTime to start with a four-digit year, two-digit
                    // month and two-digit day, each separated by one character; a shorter string
                    // throws.
                    val day = liveStatus.endTime.substring(8, 10)
                    val month = liveStatus.endTime.substring(5, 7)
                    val year = liveStatus.endTime.substring(0, 4)
                    if (DateUtils2.isCurrentDate(day, month, year)) {
                        endTime = resources.getString(R.string.today)
                    }
                    isWasLive = true
                    liveStartTime = liveStatus.endTime
                }
                liveStatus.status == "WILL_BE_LIVE" -> {
                    isLive = true
                    liveStartTime = liveStatus.startTime
                }
                liveStatus.status == "NON_LIVE_LESSON" -> {
                    liveStartTime = moduleDetails.startTime
                }
                liveStatus.status == "NON_LIVE_NOT_AVAILABLE_LESSON" -> {
                    nonLiveLesson = true
                    liveStartTime = liveStatus.startTime
                }
            }
            liveText = title
        }

        return LessonUiComponents(
            liveText,
            null,
            isLive,
            isWasLive,
            endTime,
            null,
            imageUrl,
            null,
            moduleSaved
        )
    }

    private fun defaultDraroTo(): DraroTo =
        DraroTo(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

    /**
     * Chooses the item builder by module type. "Multilang Video", "Video", "Doubt Class" and "Live
     * Class" all go to buildVideoItem. Unknown types return null, and callers drop them through
     * ?.let. The arguments are passed on by position, so isFromLessonActivity becomes the
     * builders' fromStudy, fromGalveVan becomes the video builder's premium-from-target flag, and
     * isCoursePremium becomes the quiz's premium flag.
     */
    internal fun createItemForEntity(
        moduleItem: Entity,
        moduleLastVisited: String?,
        courseName: String?,
        index: Int,
        isLast: Boolean,
        module: ProgressModule?,
        isLessonFinished: Boolean,
        z: String?,
        lessonId: String?,
        autoStartData: LessonAutoStartData?,
        isFromLessonActivity: Boolean,
        fromGalveVan: Boolean,
        isFromNonCourseLesson: Boolean,
        parentId: String?,
        parentType: String?,
        isFromStudySection: Boolean,
        isCoursePremium: Boolean,
    ): Any? {
        return when (moduleItem.type) {
            "Practice" -> buildPracticeItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity
            )
            "Assignment" -> Unit
            "Multilang Video" -> buildVideoItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity,
                fromGalveVan,
                isFromNonCourseLesson,
                parentId,
                parentType,
                isFromStudySection
            )
            "CodingProblem" -> buildCodingItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity
            )
            "Quiz" -> buildQuizItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity,
                isCoursePremium
            )
            "Test" -> buildTestItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity
            )
            "Notes" -> buildNotesItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity
            )
            "Video" -> buildVideoItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity,
                fromGalveVan,
                isFromNonCourseLesson,
                parentId,
                parentType,
                isFromStudySection
            )
            "Doubt Class" -> buildVideoItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity,
                fromGalveVan,
                isFromNonCourseLesson,
                parentId,
                parentType,
                isFromStudySection
            )
            "Live Class" -> buildVideoItem(
                moduleItem,
                moduleLastVisited,
                courseName,
                index,
                isLast,
                module,
                isLessonFinished,
                z,
                lessonId,
                autoStartData,
                isFromLessonActivity,
                fromGalveVan,
                isFromNonCourseLesson,
                parentId,
                parentType,
                isFromStudySection
            )
            else -> null
        }
    }

    /**
     * Builds a notes item the same way as the coding item. The active check uses the quiz window
     * and a missing stage defaults to "freeze". Seen notes decrement remainingModules; unseen ones
     * get an order number and join the shared items list.
     */
    private fun buildNotesItem(
        moduleItem: Entity,
        moduleLastVisited: String?,
        courseName: String?,
        index: Int,
        isLast: Boolean,
        module: ProgressModule?,
        isLessonFinished: Boolean,
        z: String?,
        lessonId: String?,
        autoStartData: LessonAutoStartData?,
        isFromLessonActivity: Boolean
    ): NotesItemViewType {
        val title =
            if (!moduleItem.name.isNullOrEmpty()) moduleItem.name
            else if (!moduleItem.entityName.isNullOrEmpty()) moduleItem.entityName
            else ""

        val notesItemViewType = NotesItemViewType().also {
            if (autoStartData != null) {
                if (moduleItem.id == autoStartData.id) it.shouldStart = true
                if (autoStartData.isResume)
                    it.shouldShowResumeText = true
                if (autoStartData.shouldWaitForAnalysisCompletion && isFromLessonActivity) {
                    it.shouldWaitInAnimation = true
                }
            }
            it.title = title
            it.id = moduleItem.id
            it.entityPos = index
            it.lessonId = lessonId ?: ""
            it.isNonLiveLesson = nonLiveLesson
            it.type = "Notes"

        }

        val isWasPractice =
            ProgressTags.isModuleAttempted(module)

        val bundle = SelvoLiaModuleBundle().also {
            it.courseId = moduleLastVisited
            it.moduleId = moduleItem.id
            if (moduleItem.stage.isNullOrEmpty()) {
                moduleItem.stage = "freeze"
            }
            // The notes window is checked with ProgressTags.isWindowOpenForQuiz; a closed window
            // disables the bundle whatever the lesson state is.
            if (moduleItem.curTime != null) {
                if (!ProgressTags.isWindowOpenForQuiz(
                        moduleItem.curTime!!,
                        moduleItem.availableFrom,
                        moduleItem.isPrelaunch ?: false
                    )
                ) {
                    it.isActive = false
                } else {
                    it.isActive = isLessonFinished
                }
            } else {
                it.isActive = isLessonFinished
            }

            it.moduleName = title
            it.courseName = courseName
            it.clickTag = ProgressTags.getNotesTag()
            it.isLastEntity = isLast
            it.isDemo = isDemoClass
            notesItemViewType.isSeen = isWasPractice
            if (!isWasPractice) {
                it.order = itemOrder
                itemOrder++
                it.isEntityAttempted = false
                notesItemViewType.selvoLiaModuleBundle = (
                    it
                )
                items.add(notesItemViewType)
            } else {
                remainingModules--
                it.isEntityAttempted = true
                notesItemViewType.selvoLiaModuleBundle = (
                    it
                )
            }

        }

        notesItemViewType.cta = (
            if (moduleItem.curTime != null) {
                ProgressTags.readingActionLabelForEntity(
                    true,
                    resources,
                    module,
                    moduleItem.curTime!!,
                    moduleItem.availableFrom,
                    moduleItem,
                    moduleItem.stage
                )
            } else null
        )

        return notesItemViewType
    }

    /**
     * Linear search for moduleId's position in entity.modules; every caller here passes an id
     * taken from that same list.
     */
    private fun indexOfModule(
        moduleId: String?,
        entity: Entity
    ): Int {
        val size = entity.modules!!.size
        for (i in 0..size) {
            if (entity.modules!![i].id == moduleId) return i
        }
        return -1
    }

    /**
     * Builds a practice item. Whether the practice counts as attempted comes from the click tag
     * ProgressTags picks from progress, not from isModuleAttempted. Attempted practices keep their
     * draroTo and decrement remainingModules. The rest get an order number and join the shared
     * items list.
     */
    private fun buildPracticeItem(
        entity: Entity,
        moduleLastVisited: String?,
        courseName: String?,
        index: Int,
        isLast: Boolean,
        module: ProgressModule?,
        isLessonFinished: Boolean,
        z: String?,
        lessonId: String?,
        autoStartData: LessonAutoStartData?,
        fromStudy: Boolean
    ): PracticeModuleItemViewType {
        val title =
            if (!entity.name.isNullOrEmpty()) entity.name
            else if (!entity.entityName.isNullOrEmpty()) entity.entityName
            else ""

        val practiceModuleItemViewType = PracticeModuleItemViewType().also {
            if (autoStartData != null) {
                if (entity.id == autoStartData.id) it.shouldStart = true
                if (autoStartData.isResume)
                    it.shouldShowResumeText = true
                if (autoStartData.shouldWaitForAnalysisCompletion && fromStudy) {
                    it.shouldWaitInAnimation = true
                }
            }
            it.lessonId = lessonId ?: ""
            it.title = title
            it.id = entity.id
            it.entityPos = index
            it.qCount = entity.qCount
            it.type = "Practice"
            it.metaData = (
                ProgressTags.formatQuestionCount(
                    resources,
                    entity.toPurchasedEntity(),
                    entity.qsAdded ?: 0
                )
            )

            if (entity.stage.isNullOrEmpty()) {
                entity.stage = "freeze"
            }

        }

        val textStyleVal: String? = if (entity.curTime != null) {
            ProgressTags.practiceLabelByCount(
                true, resources, module, entity.curTime!!, entity.availableFrom,
                entity.stage, entity.qCount, entity.isPrelaunch ?: false
            )

        } else null
        practiceModuleItemViewType.cta = textStyleVal

        // The tag must be non-null, because the bundle's click tag takes it with !! below.
        val tagVal: String? =
            ProgressTags.pickPracticeTagForModule(false, module)

        practiceModuleItemViewType.isNonLiveLesson = nonLiveLesson
        val bundle = SelvoLiaModuleBundle().also {
            it.courseId = moduleLastVisited
            it.moduleId = entity.id
            if (entity.curTime != null) {
                if (!ProgressTags.isWindowOpenForTest(
                        entity.curTime!!, entity.availableFrom, entity.isPrelaunch ?: false
                    )
                ) {
                    it.isActive = false
                } else {
                    it.isActive = isLessonFinished
                }
            } else {
                it.isActive = isLessonFinished
            }
            it.moduleName = title
            it.courseName = courseName
            it.clickTag = tagVal!!
            it.isLastEntity = isLast

            // A case-insensitive match with the practice module tag is what marks the practice as
            // attempted.
            if (tagVal.equals(
                    ProgressTags.getPracticeModuleTag(),
                    ignoreCase = true
                )
            ) {
                remainingModules--
                practiceModuleItemViewType.isAttempted = true
                practiceModuleItemViewType.isSeen = true
                practiceModuleItemViewType.draroTo = entity.draroTo
                it.isEntityAttempted = true
                // When a viewed-module id is given, the bundle is marked premium only for the
                // module whose id matches it, ignoring case, in the study flow; the shared premium
                // field is set either way.
                if (z != null) {
                    if (entity.id.equals(z, ignoreCase = true) && fromStudy) {
                        it.isPremium = true
                        premium = true
                    } else {
                        premium = false
                    }
                }
                practiceModuleItemViewType.selvoLiaModuleBundle = (
                    it
                )
            } else {
                practiceModuleItemViewType.isAttempted = false
                practiceModuleItemViewType.isSeen = false
                it.order = itemOrder
                itemOrder++
                it.isEntityAttempted = false
                practiceModuleItemViewType.selvoLiaModuleBundle = (
                    it
                )
                items.add(practiceModuleItemViewType)
            }

            // A practice that already has questions added skips the coming-soon check; otherwise
            // an open window marks it as coming soon.
            if (entity.qsAdded != null && entity.qsAdded != 0) return@also
            if (ProgressTags.isWindowOpen(
                    entity.curTime ?: "", entity.availableFrom
                )
            ) {
                it.isComingSoon = true
            }
        }

        return practiceModuleItemViewType
    }

    /**
     * Sticky: once any video reports download state 5 during the instance's life, licenseExpired
     * stays true.
     */
    private fun setIsLicenseExpired(state: Int) {
        licenseExpired = licenseExpired || state == 5
    }

    /**
     * Looks only at the first lesson summary and matches ids ignoring case; no summaries, no
     * modules or no match give null.
     */
    internal fun findProgressModule(
        progress: GetLessonProgress,
        moduleId: String?
    ): ProgressModule? {
        val summary = progress.data.lessonSummary
        if (summary.isNullOrEmpty()) return null

        val summaryModules =
            progress.data.lessonSummary!![0].modules
        if (summaryModules.isNullOrEmpty()) return null

        val modules =
            progress.data.lessonSummary!![0].modules
        if (modules.isNullOrEmpty()) return null

        for (module in
        progress.data.lessonSummary!![0].modules!!) {
            if (module.id.equals(moduleId, ignoreCase = true)) return module
        }
        return null
    }

    /**
     * Builds a quiz item. The analysis tag from ProgressTags.quizActionTag decides whether the
     * quiz counts as attempted. Attempted quizzes get the analysis click tag and decrement
     * remainingModules. Others get the attempt tag, an order number and a place in the shared
     * items list. isCurrentPremiumFromTarget is the course-premium flag passed through
     * createItemForEntity.
     */
    private fun buildQuizItem(
        entity: Entity,
        moduleLastVisited: String?,
        courseName: String?,
        index: Int,
        isLast: Boolean,
        module: ProgressModule?,
        isLessonFinished: Boolean,
        z: String?,
        lessonId: String?,
        autoStartData: LessonAutoStartData?,
        fromStudy: Boolean,
        isCurrentPremiumFromTarget: Boolean
    ): QuizItemViewType {
        val title =
            if (!entity.name.isNullOrEmpty()) entity.name
            else if (!entity.entityName.isNullOrEmpty()) entity.entityName
            else ""

        val quizItemViewType = QuizItemViewType().also {
            it.type = "Quiz"
            if (autoStartData != null) {
                if (entity.id == autoStartData.id) it.shouldStart = true
                if (autoStartData.isResume)
                    it.shouldShowResumeText = true
                if (autoStartData.shouldWaitForAnalysisCompletion && fromStudy) {
                    it.shouldWaitInAnimation = true
                }
            }
            it.lessonId = lessonId ?: ""
            it.isPremium = isCurrentPremiumFromTarget
            it.title = title
            it.id = entity.id
            it.entityPos = index
        }

        // The metadata summarises question count, duration and questions added, and is shared
        // between the item and its bundle.
        val metaData = ProgressTags.formatScoreSummary(
            resources,
            entity.qCount.toString(), entity.duration, null, entity.qsAdded ?: 0
        )
        quizItemViewType.isNonLiveLesson = nonLiveLesson
        quizItemViewType.metaData = metaData
        quizItemViewType.type = "Quiz"

        val cta: String? = if (entity.curTime != null) {
            ProgressTags.quizActionLabelForStage(
                true, resources,
                module, entity.curTime!!, entity.availableFrom,
                entity.stage, entity.isPrelaunch ?: false
            )
        } else {
            null
        }

        quizItemViewType.cta = cta

        // Without a server time the tag stays null, which never equals the analysis tag, so the
        // quiz is treated as unattempted.
        val liveClassTag: String? = if (entity.curTime != null) {
            ProgressTags.quizActionTag(
                false, module, entity.curTime!!,
                entity.availableFrom, entity.isPrelaunch ?: false
            )
        } else {
            null
        }

        val bundle = SelvoLiaModuleBundle().also {
            it.metaData = metaData
            it.courseId = moduleLastVisited
            it.moduleId = entity.id
            // Quizzes default a missing stage to "draft", unlike the "freeze" default used for
            // coding, notes and practice.
            if (entity.stage.isNullOrEmpty()) {
                entity.stage = "draft"
            }
            if (entity.curTime != null) {
                if (ProgressTags.isComingSoonStage(
                        entity.stage,
                        entity.availableFrom,
                        entity.curTime!!,
                        entity.isPrelaunch ?: false
                    )
                ) {
                    it.isActive = false
                } else {
                    it.isActive = isLessonFinished
                }
            } else {
                it.isActive = isLessonFinished
            }

            it.moduleName = title
            it.courseName = courseName
            it.isLastEntity = isLast
            // Matching the localized resume label marks the quiz as paused. A null CTA never
            // matches.
            if (quizItemViewType.cta == resources.getString(R.string.resume_quiz)) {
                it.wasPaused = true
            }
            // The first linked course's id is used when there is one; with no courses, or an empty
            // list, a fixed id is used instead.
            if (entity.courses != null) {
                if (entity.courses!!.size > 0) {
                    it.secondCourseId = entity.courses?.get(0)?.id!!
                } else {
                    it.secondCourseId = "557569e82a39650f6f395648"
                }
            } else {
                it.secondCourseId = "557569e82a39650f6f395648"
            }

            if (liveClassTag.equals(
                    ProgressTags.getQuizAnalysisTag(),
                    ignoreCase = true
                )
            ) {
                it.clickTag = ProgressTags.getQuizAnalysisTag()
                remainingModules--
                quizItemViewType.isAttempted = true
                quizItemViewType.isSeen = true
                quizItemViewType.draroTo = entity.draroTo
                quizItemViewType.qCount = entity.qCount
                if (z != null) {
                    if (entity.id.equals(z, ignoreCase = true) && fromStudy) {
                        it.isPremium = true
                        premium = true
                    } else {
                        premium = false
                    }
                }
                quizItemViewType.selvoLiaModuleBundle = (
                    it
                )
                it.isEntityAttempted = true
            } else {
                quizItemViewType.isAttempted = false
                quizItemViewType.isSeen = false
                it.clickTag = ProgressTags.getQuizAttemptTag()
                it.order = itemOrder
                itemOrder++
                quizItemViewType.selvoLiaModuleBundle = (
                    it
                )
                it.isEntityAttempted = false
                items.add(quizItemViewType)
            }

            // Within an open window, a quiz is marked coming soon unless it has questions added
            // and is out of draft.
            if (ProgressTags.isWindowOpen(
                    entity.curTime ?: "",
                    entity.availableFrom
                )
            ) {
                if (!(entity.qsAdded != null &&
                            entity.qsAdded != 0 && entity.stage != ProgressTags.getDraftStatus())
                ) {
                    it.isComingSoon = true
                }
            }

        }

        return quizItemViewType
    }

    /**
     * Builds a test item with the same attempted and unattempted split as the quiz, keyed on the
     * test analysis tag. In addition, a test whose stage is still coming soon has its CTA replaced
     * by the localized coming-soon text.
     */
    private fun buildTestItem(
        entity: Entity,
        moduleLastVisited: String?,
        courseName: String?,
        index: Int,
        isLast: Boolean,
        module: ProgressModule?,
        isLessonFinished: Boolean,
        z: String?,
        lessonId: String?,
        autoStartData: LessonAutoStartData?,
        fromStudy: Boolean
    ): TestItemViewType {

        val title =
            if (!entity.name.isNullOrEmpty()) entity.name
            else if (!entity.entityName.isNullOrEmpty()) entity.entityName
            else ""

        val testItemViewType = TestItemViewType().also {
            if (autoStartData != null) {
                if (entity.id == autoStartData.id) it.shouldStart = true
                if (autoStartData.isResume)
                    it.shouldShowResumeText = true
                if (autoStartData.shouldWaitForAnalysisCompletion && fromStudy) {
                    it.shouldWaitInAnimation = true
                }
            }
            it.lessonId = lessonId ?: ""
            it.title = title
            it.id = entity.id
            it.entityPos = index

            it.isNonLiveLesson = nonLiveLesson
            it.type = "Test"
            it.metaData = (
                ProgressTags.formatMarksSummary(
                    resources,
                    null,
                    " ",
                    entity.maxM.toString(),
                    entity.duration,
                    entity.qCount.toString(), entity.qsAdded ?: 0
                )
            )

            if (entity.stage.isNullOrEmpty()) {
                entity.stage = "draft"
            }

        }

        val ctaText: String? = if (entity.curTime != null) {
            ProgressTags.testActionLabelForStage(
                true, resources,
                module, entity.curTime!!, entity.availableFrom,
                entity.stage, entity.isPrelaunch ?: false
            )
        } else {
            null
        }

        testItemViewType.cta = ctaText

        val tagVal: String? =
            if (entity.curTime != null) {
                ProgressTags.testActionTag(
                    false, module, entity.curTime!!, entity.availableFrom,
                    entity.isPrelaunch ?: false
                )
            } else {
                null
            }

        val bundle = SelvoLiaModuleBundle().also {
            it.courseId = moduleLastVisited
            it.moduleId = entity.id
            // This coming-soon check runs after the CTA was first set, so its replacement text
            // wins over the label from testActionLabelForStage.
            if (entity.curTime != null) {
                if (ProgressTags.isComingSoonStage(
                        entity.stage,
                        entity.availableFrom,
                        entity.curTime!!, entity.isPrelaunch ?: false
                    )
                ) {
                    it.isActive = false
                    testItemViewType.cta = resources.getString(R.string.coming_soon)
                } else {
                    it.isActive = isLessonFinished
                }
            } else {
                it.isActive = isLessonFinished
            }
            it.moduleName = title
            it.courseName = courseName
            it.isLastEntity = isLast

            if (tagVal.equals(
                    ProgressTags.getTestAnalysisTag(),
                    ignoreCase = true
                )
            ) {
                it.clickTag = ProgressTags.getTestAnalysisTag()
                remainingModules--
                testItemViewType.isAttempted = true
                testItemViewType.draroTo = entity.draroTo
                testItemViewType.isSeen = true
                testItemViewType.qCount = entity.qCount
                it.isEntityAttempted = true
                if (z != null) {
                    if (entity.id.equals(z, ignoreCase = true) && fromStudy) {
                        it.isPremium = true
                        premium = true
                    } else {
                        premium = false
                    }
                }
                testItemViewType.selvoLiaModuleBundle = (
                    it
                )
            } else {
                testItemViewType.isAttempted = false
                it.clickTag = ProgressTags.getTestAttemptTag()
                it.order = itemOrder
                testItemViewType.isSeen = false
                itemOrder++
                it.isEntityAttempted = false
                testItemViewType.selvoLiaModuleBundle = (
                    it
                )
                items.add(testItemViewType)
            }

            // Same rule as the quiz: an open window marks the test as coming soon unless it has
            // questions added and is out of draft.
            if (ProgressTags.isWindowOpen(
                    entity.curTime ?: "",
                    entity.availableFrom
                ) &&
                !(entity.qsAdded != null &&
                        entity.qsAdded != 0 && entity.stage != ProgressTags.getDraftStatus())
            ) {
                it.isComingSoon = true
            }

        }

        return testItemViewType
    }

    /**
     * Builds a video item for all four video-like module types. It fills in thumbnail, duration,
     * download state and actions, a live-stream tag and the watch percentage. Non-course lessons
     * get fixed course ids and names in their bundle. Seen videos decrement remainingModules;
     * unseen ones get an order number and join the shared items list.
     */
    private fun buildVideoItem(
        entity: Entity,
        moduleLastVisited: String?,
        couserName: String?,
        index: Int,
        isLast: Boolean,
        module: ProgressModule?,
        isLessonFinished: Boolean,
        z: String?,
        lessonId: String?,
        autoStartData: LessonAutoStartData?,
        fromStudy: Boolean,
        isCurrentPremiumFromTarget: Boolean,
        isFromLesson: Boolean,
        parentId: String?,
        parentType: String?,
        isFromStudySection: Boolean,
    ): VideoLessonItemViewType {

        val title =
            if (!entity.name.isNullOrEmpty()) entity.name
            else if (!entity.entityName.isNullOrEmpty()) entity.entityName
            else ""

        val videoLessonItemViewType = VideoLessonItemViewType().also {
            if (autoStartData != null) {
                if (entity.id == autoStartData.id) it.shouldStart = true
                if (autoStartData.isResume)
                    it.shouldShowResumeText = true
                if (autoStartData.shouldWaitForAnalysisCompletion && fromStudy) {
                    it.shouldWaitInAnimation = true
                }
            }
            it.lessonId = lessonId ?: ""
            it.title = title
            it.id = entity.id
            it.entityPos = index

            it.type = "Video"
            if (!entity.thumbnail.isNullOrEmpty()) {
                it.thumbnail = (
                    entity.thumbnail
                )
            }

            it.duration = (
                ProgressTags.formatDuration(
                    resources,
                    entity.duration
                )
            )
            it.endTime = entity.endTime
            it.isNonLiveLesson = nonLiveLesson
            // Download availability comes from ProgressTags.canJoinPremiumLive with the
            // premium-from-target flag, which createItemForEntity fills from fromGalveVan.
            it.availableForDownload = (
                ProgressTags.canJoinPremiumLive(
                    isCurrentPremiumFromTarget,
                    entity.availableForDownload
                )
            )
            // The item type is "Video" for every module type except "Doubt Class", which keeps its
            // own type.
            if (entity.type == "Doubt Class") it.type = "Doubt Class"
            it.isFromNonCourse = isFromLesson
            it.parentId = parentId ?: ""
            it.parentType = parentType ?: ""

            // Download state and progress are read from the download repository by module id; the
            // state also feeds the sticky license-expired flag before the download actions are
            // built from it.
            val moduleId = entity.id
            if (moduleId != null) {
                it.downloadState = (
                    ProgressTags.computeDownloadStatus(
                        downloadManager,
                        moduleId
                    )
                )

                setIsLicenseExpired(
                    it.downloadState
                )
                it.downloadProgress = (
                    ProgressTags.getDownloadedCount(
                        downloadManager,
                        moduleId
                    )
                )
            }

            val downloadStatus = it.downloadState

            val downloadActionData = ProgressTags.buildDownloadActions(
                entity.id,
                downloadStatus
            )
            it.downloadActions = downloadActionData
        }

        val ctaString: String? =
            if (entity.curTime != null) {
                ProgressTags.videoActionLabel(
                    true, resources,
                    module, entity.curTime!!, entity.availableFrom, entity, isCurrentPremiumFromTarget
                )
            } else {
                null
            }
        videoLessonItemViewType.cta = ctaString
        val isSeen = ProgressTags.isModuleAttempted(module)

        val bundle = SelvoLiaModuleBundle().also {
            // Non-course videos use fixed masterclass course ids and names; the study-section flag
            // then replaces them with the study-section values. Course videos use the passed
            // course id and name.
            if (isFromLesson) {
                it.courseId = "dummy_course_id_for_masterclass"
                it.courseName = "MasterClass Series"
                videoLessonItemViewType.courseName = "MasterClass Series"

                if (isFromStudySection) {
                    it.courseId = "dummy_course_id_for_galvevan"
                    it.courseName = "Study Section Videos"
                    videoLessonItemViewType.courseName = "Study Section Videos"
                }
            } else {
                it.courseId = moduleLastVisited
                it.courseName = couserName
                videoLessonItemViewType.courseName = couserName ?: ""
            }

            it.moduleId = entity.id
            if (entity.stage.isNullOrEmpty()) {
                entity.stage = "draft"
            }
            // A closed module window disables the bundle; otherwise it follows the lesson window.
            if (entity.curTime != null) {
                if (!ProgressTags.isWindowOpenForModule(
                        entity.curTime!!,
                        entity.availableFrom,
                        entity.isPrelaunch ?: false
                    )
                ) {
                    it.isActive = false
                } else {
                    it.isActive = isLessonFinished
                }
            } else {
                it.isActive = isLessonFinished
            }
            it.moduleName = title

            it.lessonId = lessonId
            it.isFromLessons = true
            it.isFromNonCourse = isFromLesson
            it.parentId = parentId ?: ""
            it.parentType = parentType ?: ""
            it.clickTag = ProgressTags.getLiveClassTag()
            it.isLastEntity = isLast
            videoLessonItemViewType.isSeen = isSeen

            if (!entity.description.isNullOrEmpty()) {
                videoLessonItemViewType.description = (
                    entity.description
                )
            }

            // The stream status text needs a non-empty server time; a "Live Now" result, compared
            // ignoring case, also sets the class-wide liveNow flag.
            if (!entity.curTime.isNullOrEmpty()) {

                val moduleStatus = LiveLessonUtil.getStreamStatusText(
                    entity,
                    entity.startTime, entity.endTime, entity.curTime!!, entity.type,
                    entity.isLiveCurrently
                )

                videoLessonItemViewType.tag = moduleStatus

                if (moduleStatus.equals("Live Now", true))
                    liveNow = true
            }

            // The watch percentage is only set for unfinished modules with a video event and
            // positive progress. Example: watchProgress 30 of maxProgress 120 gives 0.25, which is
            // stored as 25.
            if ((module != null) && (module.status != "complete") && module.videoEvent != null) {
                val watchProgress = module.videoEvent!!.watchProgress
                val maxProgress = module.videoEvent!!.maxProgress
                if (watchProgress != null && maxProgress != null && watchProgress > 0) {
                    val durationRatio: Double = watchProgress.toDouble() / maxProgress
                    if (durationRatio > 0) {
                        val progress = (durationRatio * 100).toInt()
                        videoLessonItemViewType.watchProgress = (
                            progress
                        )
                    }
                }
            }

            // The seen state comes from ProgressTags.isModuleAttempted on the progress entry;
            // without a progress entry the video counts as unseen.
            if (!isSeen) {
                it.order = itemOrder
                itemOrder++
                it.isEntityAttempted = false
                videoLessonItemViewType.selvoLiaModuleBundle = (
                    it
                )
                items.add(videoLessonItemViewType)
            } else {
                remainingModules--
                it.isEntityAttempted = true
                videoLessonItemViewType.selvoLiaModuleBundle = (
                    it
                )
            }

        }

        return videoLessonItemViewType
    }

    /**
     * Rebuilds the completed and incomplete id lists from every lesson summary, keeping only ids
     * present in allModuleIds. Each summary must have modules and each module a status, or the !!
     * operators throw. A completed id skips the incomplete check through continue, and an id
     * already marked completed is not added as incomplete.
     */
    private fun getLessonProgressLists(lesson: GetLessonProgress) {
        completedModuleIds.clear()
        incompleteModuleIds.clear()

        if (lesson.data.lessonSummary != null && lesson.data.lessonSummary!!.size > 0) {
            for (summary in lesson.data.lessonSummary!!) {
                for (module in summary.modules!!) {
                    // Both "complete" and "completed" count, compared case-sensitively.
                    if (module.status!! == "complete" || module.status!! == "completed") {
                        if (!completedModuleIds.contains(module.id) &&
                            allModuleIds.contains(module.id)
                        ) {
                            completedModuleIds.add(module.id!!)
                            continue
                        }
                    }
                    // "incomplete" and "started" both count as in progress; any other status is
                    // left out of both lists.
                    if (module.status!! == "incomplete" || module.status!! == "started") {
                        if (!completedModuleIds.contains(module.id) &&
                            !incompleteModuleIds.contains(module.id) &&
                            allModuleIds.contains(module.id)
                        ) {
                            incompleteModuleIds.add(module.id!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only meaningful after a build call: remainingModules starts at the module count and the
     * builders decrement it for each attempted module.
     */
    fun isAllModulesCompleted(): Boolean = remainingModules == 0

    /**
     * The request carries join and its negation along with the notify flag; the response is
     * awaited before returning.
     */
    suspend fun joinUnjoinMasterclassSeries(
        seriesId: String,
        join: Boolean,
        notify: Boolean
    ): MasterclassSeriesJoinResponse {
        val reqModel = MasterclassJoinSeriesReqModel(join, !join, notify)
        val res = safeAsync { masterclassService.joinSeries(seriesId, reqModel) }
        return res.await()
    }

    /**
     * Passes straight through to the optional-section repository and returns its Rx Single, so the
     * caller must subscribe for the update to be sent.
     */
    fun updateModule(
        productId: String,
        studentId: String,
        status: String,
        moduleId: String
    ): Single<ModuleUpdate> =
        optionalSectionRepo.notifyModuleCompletionRx(productId, studentId, status, moduleId)

    /**
     * True only when course details are loaded and isPremium is explicitly false; a missing flag
     * or no details give false.
     */
    fun isNotPremium(): Boolean {
        if (courseModuleDetails != null &&
            courseModuleDetails!!.basicClassInfo?.isPremium == false
        ) return true

        return false
    }

    /**
     * Returns three flags chosen from the stored course details. A premium course gives (true,
     * false, false) once enrollment is over and (false, false, true) before that. A non-premium
     * course that can be enrolled in gives (false, true, false) with a global pass and (false,
     * false, true) without one. Any other course gives (true, false, false), and no details give
     * all false.
     */
    fun getCoursePurchasedData(): LessonCoursePurchasedData {

        if (courseModuleDetails != null) {
            if (courseModuleDetails!!.basicClassInfo?.isPremium == true) {
                return if (courseModuleDetails!!.basicClassInfo?.isEnrollmentOver == true)
                    LessonCoursePurchasedData(true, false, false)
                else
                    LessonCoursePurchasedData(false, false, true)
            } else if (courseModuleDetails!!.basicClassInfo?.canEnroll == true) {
                return if (courseModuleDetails!!.hasGlobalPass)
                    LessonCoursePurchasedData(false, true, false)
                else
                    LessonCoursePurchasedData(false, false, true)
            } else {
                return LessonCoursePurchasedData(true, false, false)
            }
        }
        return LessonCoursePurchasedData(false, false, false)
    }

    /**
     * Returns the live shared list itself, so later builds keep changing what the caller holds.
     */
    fun getItems(): List<Any> = items

    fun getItemCount(): Int {
        return items.size
    }

    /**
     * Loads the masterclass series for classId, then chooses the promotion content by the series'
     * first servesFrom value before calling buildItems. userId is not passed on to any request.
     */
    suspend fun getIncompletedEntitiesWithPromotion(
        showMarkAsComplete: Boolean,
        classId: String,
        userId: String
    ): List<Any> {
        return withContext(ioDispatcher) {
            val seriesDetails =
                safeAsync(IncompleteMasterclassDetail(this@LessonsExploreRepo, classId)).await()

            val masterclassSeries = seriesDetails?.details?.masterclassSeries
            val initialPriceId = masterclassSeries?.marketingDetails?.pitchCids?.getOrNull(0)
            var servesFrom =
                masterclassSeries?.properties?.servesFrom?.getOrNull(0)?.toString() ?: ""

            val userTargets = ArrayList<Any>()
            val targetData: List<Any>
            var promotionData: ProductResponseModel? = null
            // goalSubs yields no targets once the goal for the first pitch id is purchased,
            // otherwise the popup repository's goal response; skill always asks for the skill
            // response; any other value fetches the product promotion and leaves the target list
            // empty.
            if (servesFrom == "goalSubs") {
                targetData = if (AppPrefs.isGoalPurchased(initialPriceId)) {
                    ArrayList()
                } else {
                    getMasterclassSeriesService().getObreDexResponse(initialPriceId ?: "")
                }
            } else if (servesFrom == "skill") {
                targetData = getMasterclassSeriesService().getSkillResponse(initialPriceId ?: "")
            } else {
                promotionData = promotionDataApi(initialPriceId ?: "").await()
                targetData = userTargets
            }

            // When the series gives no servesFrom, the promotion product's first entry is used; if
            // that is missing too, toString on null yields the text "null", which sends buildItems
            // down the promotion branch.
            if (servesFrom.isNullOrEmpty()) {
                servesFrom = promotionData?.data?.product?.servesFrom?.getOrNull(0).toString()
            }

            buildItems(
                showMarkAsComplete,
                servesFrom,
                promotionData?.data?.product,
                targetData
            )
        }
    }

    /**
     * Starts the module, progress, feedback and pass requests in parallel on ioDispatcher and
     * awaits them in that order. They are then passed positionally to buildLessonResponse, so
     * isFromLesson, isFromCourse and premiumFromTarget arrive there as isPremium,
     * premiumFromTarget and fromStudy.
     */
    suspend fun getLessonDetails(
        userId: String,
        chatId: String,
        courseId: String,
        viewedStartedModule: String?,
        isFromLesson: Boolean,
        isFromCourse: Boolean,
        premiumFromTarget: Boolean,
    ): LessonResponse {

        return withContext(ioDispatcher) {
            val deferred01 =
                async(block = LessonModuleData(this@LessonsExploreRepo, userId, chatId, courseId))
            val deferred02 =
                async(block = LessonProgressData(this@LessonsExploreRepo, chatId))
            val deferred03 = async(block = LessonFeedbackData(this@LessonsExploreRepo, chatId))
            val deferred04 = async(block = LessonStudentPass(this@LessonsExploreRepo))

            // Awaiting in sequence does not serialize the requests, since all four were started
            // above; a failure in any one surfaces when it is awaited.
            val lessonResponse = deferred01.await()

            val lessonProgress = deferred02.await()

            val feedbacks = deferred03.await()

            val userPassDetails = deferred04.await()
            buildLessonResponse(
                chatId,
                lessonResponse,
                lessonProgress,
                viewedStartedModule,
                feedbacks,
                userPassDetails,
                isFromLesson,
                isFromCourse,
                premiumFromTarget,
            )
        }
    }

    /**
     * Checks the non-course lesson first on the caller's context, then does the rest of the
     * loading in LessonDetailsNonCourseLambda on ioDispatcher. The two AtomicReferences hand the
     * first response and the saved state to that lambda.
     */
    suspend fun getLessonDetailsForNonCourseEntities(
        userId: String,
        classId: String,
        isFromNonCourse: Boolean,
        isFromGalveVan: Boolean,
        parentType: String,
        parentId: String,
        isFromLessonActivity: Boolean
    ): LessonResponse {

        val isSaved = AtomicReference<Boolean?>(false)
        val lessonResponse =
            AtomicReference<Response<OnGetLessonDetailsForNonCourseEntities>?>()

        // The user id fills both of the first two request arguments, and the parent type and id go
        // in as the entity parameters.
        lessonResponse.set(lessonsService.getCheckForNonCourseEntities(userId, userId, parentType = parentType, entityId = parentId))

        val enrolledReqModel = EnrolledReqModel(true, false, true)
        // An HTTP 400 from the check triggers a masterclass activity post, and the lesson is then
        // treated as saved; the response must be non-null or !! throws.
        if (lessonResponse.get()!!.code() == 400) {
            lessonsService.postMasterclassActivity(parentType, enrolledReqModel)
            isSaved.set(true)
        }

        return withContext(
            ioDispatcher,
            LessonDetailsNonCourseLambda(
                isSaved,
                lessonResponse,
                this,
                userId,
                parentId,
                parentType,
                classId,
                isFromNonCourse,
                isFromGalveVan,
                isFromLessonActivity
            )
        )
    }

    /**
     * Fetches the lesson's modules and progress in parallel and builds items directly, without the
     * auto-start, lock or UI work of the other build paths. The builders still change
     * remainingModules, itemOrder and the shared items list.
     */
    suspend fun getLessonModulesList(
        subjectId: String,
        parentId: String,
        parentType: String
    ): LessonResponse = withContext(ioDispatcher) {
        val deferred1 = async(
            block = FetchLessonDetailsLambda(this@LessonsExploreRepo, subjectId, parentType, parentId)
        )
        val deferred2 = async(block = FetchLessonProgressLambda(this@LessonsExploreRepo, subjectId))

        val response = deferred1.await().body()
        val lesson = response?.data?.lesson
        val lessonResponse = deferred2.await()
        val items: MutableList<Any> = ArrayList()
        var isLast = false

        // isLast only turns true at the final index. Each module gets the response's server time
        // before its builder runs, since the builders branch on curTime.
        lesson?.modules?.forEachIndexed { index, entity ->

            if (index == lesson.modules!!.size - 1) {
                isLast = true
            }
            val progressModule = findProgressModule(lessonResponse, entity.id)
            entity.curTime = response?.curTime

            // isLessonOver is evaluated for each module against whatever currentEntity and
            // liveStartTime a previous build left; subjectId serves as both the viewed-module id
            // and the lesson id.
            createItemForEntity(
                entity,
                null,
                null,
                index,
                isLast,
                progressModule,
                isLessonOver(),
                subjectId,
                subjectId,
                null,
                false,
                true,
                true,
                parentId,
                parentType,
                false,
                false
            )?.let { item ->
                items.add(item)
            }
        }

        // Only the item list and reminder flag are filled; a missing lesson gives an empty list
        // and false.
        LessonResponse(
            true, items, null, null, null, null, null, null, null, null,
            targets = null,
            reminderFlag = lesson?.reminderFlag ?: false
        )
    }

    /**
     * When there is no entity or start time, or the reading window is already open, this reports
     * module progress instead of a countdown.
     */
    fun getLiveStatus(): LessonLiveStatus {
        // The entity's curTime must be non-null when a start time is set, or the !! throws.
        val e = currentEntity
        val isWindowOpen = if (e != null) {
            liveStartTime?.let {
                ProgressTags.isWindowOpenForReading(
                    e.curTime!!,
                    it,
                    currentEntity?.isPrelaunch ?: false
                )
            } ?: true
        } else {
            true
        }
        // An open window reports module progress, with the fifth flag true; a closed one goes to
        // buildLiveStatus for the countdown or unlock date.
        return if (isWindowOpen) {
            LessonLiveStatus(
                null,
                null,
                false,
                getModulesCompletedText(),
                true,
                nonLiveLesson,
                liveStartTime.toString()
            )
        } else buildLiveStatus()
    }

    /**
     * The first call constructs the popup repository; later calls return the same instance.
     */
    fun getMasterclassSeriesService(): LessonsMasterclassPopUpRepo = lazyMasterclassService.value

    /**
     * body defaults to empty; promotionDataApi passes getProductQuery instead.
     */
    suspend fun fetchProductResponse(classId: String, body: String = ""): ProductResponseModel =
        courseModuleApi.getProductPromotion(classId, body)

    /**
     * Maps an item type number to a styled view model, and returns null for unknown numbers. 0 is
     * the header, 1 a centered button, 2 a centered section text, 3 the target text, 4 the banner
     * card and 5 the footer text. Only the parameters a type uses are read.
     */
    fun buildStyleableModel(
        itemType: Int,
        appendString: String = "",
        showMarkAsComplete: Boolean = false,
        tBanner: String? = null,
        productId: String? = null,
    ): StyleableViewModel? {
        return when (itemType) {
            // lessonCount is read from the shared items list when the model is built, so it counts
            // whatever was in the list at that moment.
            0 -> {
                StyleableViewModel(
                    UiType.TEXT_VIEW,
                    LessonStyleValues.headerText(),
                    LessonStyleValues.headerTextStyle(),
                    lessonCount = items.size
                )
            }
            // The button style depends on showMarkAsComplete: the completed style when true, the
            // pending style otherwise.
            1 -> {
                val ctaText = if (showMarkAsComplete) {
                    LessonStyleValues.completedButtonStyle()
                } else {
                    LessonStyleValues.pendingButtonStyle()
                }

                StyleableViewModel(
                    UiType.MATERIAL_BUTTON,
                    styleId = ctaText,
                    gravity = Gravity.CENTER
                )
            }
            2 -> {
                StyleableViewModel(
                    UiType.TEXT_VIEW,
                    LessonStyleValues.sectionText(),
                    LessonStyleValues.sectionTextStyle(),
                    Gravity.CENTER
                )
            }
            // The passed target title is appended to the base text, with a 30-unit top margin and
            // the vertical highlighter on.
            3 -> {
                StyleableViewModel(
                    UiType.TEXT_VIEW,
                    LessonStyleValues.targetText(),
                    LessonStyleValues.targetTextStyle(),
                    appendString = appendString,
                    margins = PrintAttributes.Margins(0, 30, 0, 0),
                    showVerticalHighlighter = true
                )
            }
            // The banner image URL goes in the model's imageUrl.
            4 -> {
                StyleableViewModel(
                    UiType.CARD_VIEW,
                    styleId = LessonStyleValues.bannerStyle(),
                    gravity = Gravity.CENTER,
                    imageUrl = tBanner,
                    productId = productId,
                )
            }
            5 -> {
                StyleableViewModel(
                    UiType.TEXT_VIEW,
                    LessonStyleValues.sectionText(),
                    LessonStyleValues.footerTextStyle(),
                    margins = PrintAttributes.Margins(0, 30, 0, 0)
                )
            }
            else -> null
        }
    }

    /**
     * Returns a fixed JSON body naming the product fields to fetch; promotionDataApi sends it with
     * each product promotion request.
     */
    internal fun getProductQuery(): String {
        val filter = "{\"product\":{\"_id\":1,\"courses\":1,\"classInfo\":{\"courseSellingImage\":1,\"facultiesImage\":1,\"googleAdsImage\":1,\"testimonials\":1},\"target\":1,\"targetGroup\":1,\"servesFrom\":1}}"
        return filter
    }
}
