/*
 * Builds the data for a course or masterclass video screen. getEntityDetails and
 * getEntityDetailsForMC start the module, promotion, watch-progress, pass, feedback and related
 * fetches as coroutines on ioDispatcher, then pass the results to extractModuleDetails. That
 * method runs buildModuleResponse, which changes the module response in place. It sets course,
 * next-activity and promotion fields, sets timing and release flags through applyModuleTiming and
 * applyLiveStatus, then fills feedbacksItems with UI items in a fixed order and copies that list
 * onto the entity. The remaining methods pass calls through to AppPrefs, Retrofit APIs and other
 * repositories, or poll for a live stream URL.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CourseService
import app.api.LessonApi
import app.api.MasterclassLandingApi
import app.api.MasterclassLiveApi
import app.course.progress.ProgressTags
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules.OnGetNextModuleDetails
import com.dornerio.tbapp.models.courseVideo.AddDescriptionItem
import com.dornerio.tbapp.models.courseVideo.PdfNotesViewType
import com.dornerio.tbapp.models.courseVideo.rating.AddRatingItem
import com.dornerio.tbapp.models.courseVideo.rating.DownloadNotesItem
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate.ModuleUpdate
import com.dornerio.tbapp.models.liveVideoStreamPolling.LiveStreamPollingResponseData
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledReqModel
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotionDetails
import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonListData
import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassJoinSeriesReqModel
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassSeriesJoinResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail.MasterclassSeriesResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoActionsModel
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTitleHolderModel
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTopBarItem
import com.dornerio.tbapp.models.stateHandling.course.response.BasicClassInfo
import com.dornerio.tbapp.models.stateHandling.course.response.ClassType
import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.network.BaseRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import io.reactivex.Single

/**
 * Repository that builds the video/module screen model; feedbacksItems is shared mutable state, so
 * builds on one instance run one at a time.
 */
class CourseVideoRepo : BaseRepository() {

    /**
     * The internal fields are visible across the module. The fetch blocks created in the
     * getEntityDetails methods are each given this repository.
     */
    internal val studentDataRepo = StudentDataRepository()
    private val libsModuleRepo = IxbeVexModulesRepository()
    private val productsRepo = ProductsRepo()
    internal val commonFeedbackRepo = CommonFeedbackRepository()
    internal val classProgressRepo = ClassProgressRepo()
    private val courseService: CourseService = retrofit.create(CourseService::class.java)
    private val userRepo = UserRepo()
    private val liveVideoRepo = LiveVideoRepo()
    internal val lessonsApi = retrofit.create(LessonApi::class.java)
    /**
     * The type is nullable even though retrofit.create supplies it, so the enroll call in
     * getEntityDetailsForMC reaches it through a safe call.
     */
    internal val masterclassRepository: MasterclassLiveApi? = retrofit.create(MasterclassLiveApi::class.java)
    internal val velviRaRepo = VelviRaRepo()
    internal val masterclassVideoRepository = MasterclassLandingApi::class.java.let { retrofit.create(it) }
    /**
     * Reused across builds: buildModuleResponse clears it and then hands a copy of it to the
     * entity, so a later build leaves the list an earlier response holds untouched.
     */
    private val feedbacksItems = ArrayList<Any>()

    fun getCourseService(): CourseService {
        return courseService
    }

    // Course projection asked for with a course response (enrollment flags and the product's basics)
    internal val enrollQuery: String get() = getCourseProjection()

    fun getVideoRepo(): ProductsRepo {
        return productsRepo
    }

    /**
     * The page size is not stored here. It reads and writes the screenshot-tooltip count in
     * AppPrefs, as does setPageSize.
     */
    fun getPageSize(): Int {
        return AppPrefs.getScreenshotTooltipCount()
    }

    fun setPageSize(pageSize: Int) {
        AppPrefs.setScreenshotTooltipCount(pageSize)
    }

    /**
     * Returns whatever AppPrefs reports, which may be null, so callers must handle three states.
     */
    fun getFlagStatus(): Boolean? {
        return AppPrefs.isScreenshotTooltipShown()
    }

    fun setFlagStatus(status: Boolean) {
        AppPrefs.setScreenshotTooltip(status)
    }

    // Field projection requested for the course product details
    fun getCourseProjection(): String {
        // Each key set to 1 names a field to include. The product fields are nested under
        // "product", and the three enrollment flags sit at the top level.
        return "{\"hasEnrolled\":1,\"hasPurchased\":1,\"hasUnEnrolled\":1,\"product\":{\"_id\":1,\"title\":1,\"titles\":1,\"goalId\":1,\"servesFrom\":1,\"purchaseInfo\":1,\"isSkillCourse\":1,\"isFree\":1,\"cost\":1}}"
    }

    /**
     * Only the first instructor is considered. It is added only when its name, shortBio and
     * companyLogo are all non-empty, so an instructor missing a logo adds no item.
     */
    private fun addInstructorItem(list: List<Instructor>) {
        if (!list.isNullOrEmpty()
            && !list[0].name.isNullOrEmpty()
            && !list[0].shortBio.isNullOrEmpty()
            && !list[0].companyLogo.isNullOrEmpty()
        ) {
            feedbacksItems.add(list[0])
        }
    }

    /**
     * The description is appended before the instructor, which fixes their order in the UI list.
     * The returned list is the shared list itself, not a copy.
     */
    private fun addInstructorsAndDescription(list: List<Instructor>, description: String?): List<Any> {
        addDescriptionItem(description)
        addInstructorItem(list)
        return feedbacksItems
    }

    private fun addDescriptionItem(description: String?) {
        if (!description.isNullOrEmpty()) {
            feedbacksItems.add(AddDescriptionItem(description))
        }
    }

    /**
     * Reads only the first inner list. For [[a, b], [c]] it returns two items, built from a and b.
     * Null name, url or language fields become empty strings. It builds a fresh list and leaves
     * feedbacksItems alone.
     */
    fun buildPdfNotesItems(resourceUrls: List<List<ResourceUrl>>?): ArrayList<Any> {
        val items = ArrayList<Any>()
        if (!resourceUrls.isNullOrEmpty()) {
            for (urlData in resourceUrls[0]) {
                val notesItem = PdfNotesViewType()
                notesItem.title = urlData.name ?: ""
                notesItem.url = urlData.url ?: ""
                notesItem.language = urlData.language ?: ""
                items.add(notesItem)
            }
        }
        return items
    }

    /**
     * Wraps the whole nested list, every inner list included, in one item. An empty list still
     * adds an item; only null adds nothing.
     */
    private fun addDownloadNotesItem(resourceUrls: List<List<ResourceUrl>>?) {
        if (resourceUrls != null) {
            feedbacksItems.add(DownloadNotesItem(resourceUrls))
        }
    }

    /**
     * Adds a fixed "Previous Lessons" header followed by the lesson data, so the two always appear
     * together and in that order.
     */
    private fun addPreviousLessons(previousLessons: MasterclassSeriesLessonListData) {
        if (!previousLessons.lessons.isNullOrEmpty()) {
            feedbacksItems.add(MasterclassVideoTitleHolderModel("Previous Lessons"))
            feedbacksItems.add(previousLessons)
        }
    }

    /**
     * Returns true whenever the response succeeded with non-null data, even if masterclassSeries
     * is null and nothing was added. Callers treat true as "a series exists".
     */
    private fun addMasterclassSeries(masterclassSeriesResponse: MasterclassSeriesResponse): Boolean {
        if (masterclassSeriesResponse.success == true && masterclassSeriesResponse.data != null) {
            masterclassSeriesResponse.data?.masterclassSeries?.let { seriesItem ->
                feedbacksItems.add(seriesItem)
            }
            return true
        }
        return false
    }

    @Synchronized
    private fun buildModuleResponse(
        moduleResponse: CourseModuleResponse,
        promotionDetails: MasterclassPromotionDetails?,
        feedbacks: Feedbacks,
        courseId: String?,
        chatId: String?,
        userPassDetails: UserPassDetailsData,
        watchProgress: Long,
        isMasterclass: Boolean,
        nextModuleDetails: OnGetNextModuleDetails?,
        courseResponse: CourseResponse?,
        masterclassSeriesResponse: MasterclassSeriesResponse?,
        previousLessons: MasterclassSeriesLessonResponse?
    ): CourseModuleResponse {
        // This is set only inside the masterclass branch below, so every non-masterclass build
        // sees false.
        var hasMasterclassSeries = false

        courseResponse?.let {
            moduleResponse.data?.courseResponse = it
        }

        if (nextModuleDetails != null && isMasterclass) {
            moduleResponse.data?.nextActivity = nextModuleDetails.data.activity.nextActivity
            // Marked as the same lesson only when the next-module payload has a nextActivity.
            moduleResponse.data?.nextActivity?.isSameLesson = true
        }

        // Masterclass entities are always given access. A missing basicClassInfo is replaced with
        // a placeholder before applyModuleTiming runs, so that method's isEnrollmentOver write has
        // a target.
        if (isMasterclass) {
            moduleResponse.data?.entity?.hasAccess = true
            if (moduleResponse.data?.basicClassInfo == null) {
                moduleResponse.data?.basicClassInfo = BasicClassInfo(
                    0, false, "", "", "", "",
                    "", null, true, ClassType("", "", "", ""), null
                )
            }
        }

        // Example: in a non-masterclass build of a paid product, the promo course id is courseId.
        // In a masterclass build, or when the product is free or missing, it is the id of the
        // first promoted product, or null if there are none.
        if (promotionDetails != null) {
            val promotionProduct = courseResponse?.data?.product
            moduleResponse.data?.masterclassPromoCourseId =
                if (!isMasterclass && promotionProduct != null && !promotionProduct.isFree)
                    courseId
                else
                    promotionDetails.data?.products?.getOrNull(0)?.id

            moduleResponse.data?.masterclassPromoCourseName = promotionDetails.data?.products?.getOrNull(0)?.title
            moduleResponse.data?.masterclassPromoCourseType = promotionDetails.data?.type
        }

        // Timing runs before the list is cleared, so the flags it sets (isReleased, hoursLeft and
        // the rest) are already on the entity when the items below are chosen.
        applyModuleTiming(moduleResponse, userPassDetails, watchProgress, isMasterclass)

        // The clear must come before any add, or items from the previous build would carry over
        // into this one.
        feedbacksItems.clear()

        // Masterclass item order is top bar, then video actions (only when a playable source
        // exists), then the series item.
        if (isMasterclass) {
            // The !! calls here throw if data is null, so masterclass builds require a module
            // response with data and an entity.
            addTopBarItem(moduleResponse.data!!.entity)

            val isPlayableStream = hasPlayableSource(moduleResponse.data!!.entity)

            if (isPlayableStream) {
                // The series name is passed as an empty string, so the rating item inside the
                // actions model always has an empty entityName.
                addVideoActions(
                    moduleResponse.data!!.entity.resourceUrls,
                    feedbacks, courseId,
                    moduleResponse.data!!.entity.id, "",
                    isMasterclass
                )
            }
            if (masterclassSeriesResponse != null) {
                hasMasterclassSeries = addMasterclassSeries(masterclassSeriesResponse)
            }
        }

        if (!isMasterclass) {
            val instructors = moduleResponse.data?.entity?.instructors
            val description = moduleResponse.data?.entity?.description
            if (instructors != null && description != null && !isMasterclass) {
                addInstructorsAndDescription(instructors, description)
            }
        }

        // Non-masterclass builds add the description and instructor items, then any rating item.
        if (hasMasterclassSeries && !isMasterclass) {
            addDownloadNotesItem(moduleResponse.data!!.entity.resourceUrls)
        }

        // Prefers entity.name and falls back to entity.entityName. If both are empty it stays "".
        var entityName: String? = ""
        if (!moduleResponse.data?.entity?.name.isNullOrEmpty()) {
            entityName = moduleResponse.data!!.entity.name
        } else if (!moduleResponse.data?.entity?.entityName.isNullOrEmpty()) {
            entityName = moduleResponse.data!!.entity.entityName
        }

        val type = moduleResponse.data?.entity?.type
        val availableFrom = moduleResponse.data?.entity?.availableFrom
        val startTime = moduleResponse.data?.entity?.startTime

        // Because && binds tighter than ||, this reads as: a Video whose availableFrom compares as
        // 1 against now, or a Live or Doubt Class whose startTime does. Masterclass builds are
        // then excluded.
        if (((type == "Video"
                && AppUtils.compareDates(Date(), AppUtils.parseServerTime(availableFrom)) == 1) ||
            (type == "Live Class" || type == "Doubt Class")
            && AppUtils.compareDates(Date(), AppUtils.parseServerTime(startTime)) == 1
        ) && !isMasterclass) {
            // hasMasterclassSeries is passed as the rating item's isMasterclass flag. On this path
            // it is false, so the item is added only when feedbacks has no data, and its report
            // option is off.
            addRatingItem(feedbacks, courseId, moduleResponse.data?.entity?.id ?: "", entityName, hasMasterclassSeries)
        }

        // Previous lessons are appended last in either kind of build, but only for a successful
        // response with data.
        if (previousLessons != null) {
            if (previousLessons.success == true) {
                if (previousLessons.data != null) {
                    addPreviousLessons(previousLessons.data!!)
                }
            }
        }

        // The entity takes a copy of the shared list, not the list itself.
        moduleResponse.data?.entity?.entityUIComponentList = ArrayList(feedbacksItems)

        return moduleResponse
    }

    /**
     * Adds the item only when there is no feedback data, unless isMasterclass is true; in that
     * case it is always added with the report option on. hasFeedback records whether feedback
     * existed.
     */
    private fun addRatingItem(
        feedbacks: Feedbacks,
        courseId: String?,
        trackId: String,
        seriesName: String?,
        isMasterclass: Boolean
    ) {
        val isFeedbackAvailable = !feedbacks.data.isNullOrEmpty()

        if (!isFeedbackAvailable || isMasterclass) {
            feedbacksItems.add(
                AddRatingItem(
                    trackId, courseId.orEmpty(), 0,
                    entityName = seriesName.orEmpty(), showReportOption = isMasterclass, hasFeedback = isFeedbackAvailable
                )
            )
        }
    }

    /**
     * Always appends exactly one actions model. Each of its parts may be null: the download part
     * when urls is null, and the rating part when feedback exists and isMasterclass is false.
     */
    private fun addVideoActions(
        urls: List<List<ResourceUrl>>?,
        feedbacks: Feedbacks,
        courseId: String?,
        trackId: String?,
        seriesName: String?,
        isMasterclass: Boolean
    ) {
        var addDownloadNotesItem: DownloadNotesItem? = null

        if (urls != null) {
            addDownloadNotesItem = DownloadNotesItem(urls)
        }

        val isFeedbackAvailable = !feedbacks.data.isNullOrEmpty()
        var addRatingItem: AddRatingItem? = null

        if (!isFeedbackAvailable || isMasterclass) {
            addRatingItem = AddRatingItem(
                trackId.orEmpty(), courseId.orEmpty(), 0,
                entityName = seriesName.orEmpty(), showReportOption = isMasterclass, hasFeedback = isFeedbackAvailable
            )
        }

        feedbacksItems.add(
            MasterclassVideoActionsModel(
                addDownloadNotesItem,
                addRatingItem,
                isSaved = false,
                showReportOption = isMasterclass
            )
        )
    }

    /**
     * The subtitle is the first instructor's name, or null when there are no instructors.
     */
    private fun addTopBarItem(entity: Entity) {
        feedbacksItems.add(
            MasterclassVideoTopBarItem(
                entity.name,
                entity.instructors?.getOrNull(0)?.name
            )
        )
    }

    /**
     * Requires a non-null data and entity: the hoursLeft!! and data!! reads below throw otherwise.
     */
    private fun applyModuleTiming(
        moduleResponse: CourseModuleResponse,
        userPassDetails: UserPassDetailsData,
        watchProgress: Long,
        isMasterclass: Boolean
    ) {
        moduleResponse.data?.curTime = moduleResponse.curTime
        moduleResponse.data?.entity?.curTime = moduleResponse.curTime

        // The result is treated as milliseconds. toHours truncates toward zero, so 59 minutes
        // gives 0 and minus 2.5 hours gives -2.
        val timeDiff = AppUtils.parseServerTimeAdjusted(moduleResponse.data?.entity?.startTime)
        moduleResponse.data?.entity?.hoursLeft = TimeUnit.MILLISECONDS.toHours(timeDiff)
        moduleResponse.data?.entity?.timeDiff = timeDiff
        moduleResponse.data?.entity?.watchProgress = watchProgress

        // Live flags are set before the release check. hasPlayableSource reads only the stream
        // fields, not these flags.
        applyLiveStatus(moduleResponse)

        val lastEnrollmentDate = moduleResponse.data?.basicClassInfo?.classType?.lastEnrollmentDate
        val parsedLastEnrollment = if (lastEnrollmentDate != null) {
            AppUtils.parseServerTime(lastEnrollmentDate)
        } else {
            null
        }
        // When no last-enrollment date is present or it fails to parse, the comparison is made
        // against a fresh Date.
        val enrollmentCompare = AppUtils.compareDates(
            DateUtils2.now(),
            parsedLastEnrollment ?: Date()
        )

        val isInsideWindow = ProgressTags.isWindowOpen(
            moduleResponse.curTime,
            moduleResponse.data?.entity?.availableFrom.orEmpty()
        )

        // The first two tests leave only hoursLeft <= 0. Example: timeDiff of 30 minutes gives
        // hoursLeft 0; with no playable source the third test fails and isReleased becomes false.
        // Timing values based on availableFrom replace the startTime ones only in the branch
        // below.
        if (moduleResponse.data?.entity?.hoursLeft!! <= 24
            && !(moduleResponse.data?.entity?.hoursLeft!! >= 1
                    && moduleResponse.data?.entity?.hoursLeft!! < 25)
            && !(timeDiff > 0 && !hasPlayableSource(moduleResponse.data!!.entity))
        ) {
            // A start time already passed, with an m3u8 or DRM manifest present, marks the entity
            // released.
            if (timeDiff < 0 && hasPlayableSource(moduleResponse.data!!.entity)) {
                moduleResponse.data?.entity?.isReleased = true
            } else if (!isInsideWindow) {
                moduleResponse.data?.entity?.isReleased = false
                val availableFrom = AppUtils.parseServerTimeAdjusted(moduleResponse.data?.entity?.availableFrom)
                moduleResponse.data?.entity?.hoursLeft = TimeUnit.MILLISECONDS.toHours(availableFrom)
                moduleResponse.data?.entity?.timeDiff = availableFrom
            } else if (isInsideWindow
                && moduleResponse.data?.entity?.hostingMedium != null
                && moduleResponse.data?.entity?.hostingMedium!!.contains("Youtube")
            ) {
                moduleResponse.data?.entity?.isReleased = true
            }
        } else {
            moduleResponse.data?.entity?.isReleased = false
        }

        // Masterclass builds never mark enrollment as over. Other builds do when compareDates
        // returns 1.
        if (!isMasterclass) {
            moduleResponse.data?.basicClassInfo?.isEnrollmentOver = enrollmentCompare == 1
        } else {
            moduleResponse.data?.basicClassInfo?.isEnrollmentOver = false
        }

        // hasGlobalPass is overwritten only when the pass details carry a non-null flag.
        userPassDetails.data.hasActiveGlobalPass?.let {
            moduleResponse.data?.hasGlobalPass = it
        }
    }

    /**
     * Parameters are renamed on the way in: moduleName fills buildModuleResponse's chatId slot and
     * fireLiveClassLogic becomes its isMasterclass. The returned data!! throws if the build left
     * data null.
     */
    internal fun extractModuleDetails(
        courseModuleResponse: CourseModuleResponse,
        promotionDetailObj: MasterclassPromotionDetails?,
        feedbackObj: Feedbacks,
        courseEntityID: String?,
        moduleName: String?,
        userPassDetailsObj: UserPassDetailsData,
        entityProgressObj: Long,
        fireLiveClassLogic: Boolean,
        nextModuleObj: OnGetNextModuleDetails?,
        courseResponseObj: CourseResponse?,
        masterclassSeriesObj: MasterclassSeriesResponse?,
        previousLessonsObj: MasterclassSeriesLessonResponse?,
    ): CourseModuleDetailsData {
        var builtResponse = courseModuleResponse

        builtResponse = buildModuleResponse(
            builtResponse,
            promotionDetailObj,
            feedbackObj,
            courseEntityID,
            moduleName,
            userPassDetailsObj,
            entityProgressObj,
            fireLiveClassLogic,
            nextModuleObj,
            courseResponseObj,
            masterclassSeriesObj,
            previousLessonsObj
        )
        return builtResponse.data!!
    }

    suspend fun getEntityDetails(
        chatRoomID: String,
        courseEntityID: String,
        moduleEntityID: String,
        moduleName: String
    ): CourseModuleDetailsData {

        // The module job starts first. The promotion fetch is awaited at once, so the progress,
        // pass and feedback jobs start only after it returns.
        return withContext(ioDispatcher) {
            val courseModuleResponseJob = async(
                block = EntityDetailsModuleFetch(this@CourseVideoRepo, chatRoomID, courseEntityID, moduleEntityID, moduleName)
            )

            val promotionDetails = safeAsync(
                EntityDetailsPromotionFetch(this@CourseVideoRepo, courseEntityID)
            ).await()

            val entityProgressJob = async(
                block = EntityDetailsWatchProgressFetch(this@CourseVideoRepo, chatRoomID, courseEntityID)
            )

            val userPassDetailsJob = async(
                block = EntityDetailsStudentPassFetch(this@CourseVideoRepo)
            )

            val feedbackResponseJob = async(
                block = EntityDetailsFeedbackFetch(this@CourseVideoRepo, courseEntityID)
            )

            // The course response is also awaited before the earlier jobs are collected. The build
            // is a non-masterclass one, with no next module, series or previous lessons.
            val courseResponse = safeAsync(
                EntityDetailsCourseResponseFetch(this@CourseVideoRepo, chatRoomID)
            ).await()

            val courseModuleRes = courseModuleResponseJob.await()

            val feedbackRes = feedbackResponseJob.await()
            val userPassDetails = userPassDetailsJob.await()
            val entityProgress = entityProgressJob.await()

            extractModuleDetails(
                courseModuleRes,
                promotionDetails,
                feedbackRes,
                chatRoomID,
                courseEntityID,
                userPassDetails,
                entityProgress,
                false,
                null,
                courseResponse,
                null,
                null
            )
        }
    }

    /**
     * Example: a first product of type "goalSubs" returns true, and getEntityDetailsForMC then
     * skips the course response fetch.
     */
    fun isGoalSubscription(promotionDetails: MasterclassPromotionDetails?): Boolean {
        // An empty products list gives a null type; type.equals copes with a null type and
        // returns false.
        val type = promotionDetails?.data?.products?.getOrNull(0)?.type
        return type.equals("goalSubs")
    }

    suspend fun getEntityDetailsForMC(
        courseEntityID: String,
        moduleName: String,
        seriesId: String,
        lessonId: String,
        masterclassEntityId: String,
        fireLiveClassLogic: Boolean,
        getPromotion: Boolean,
        cmsEntity: Boolean
    ): CourseModuleDetailsData {

        return withContext(ioDispatcher) {

            // Enroll (allowed to fail).
            try {
                masterclassRepository?.enrollMasterclass(
                    moduleName,
                    EnrolledReqModel(enroll = true, unroll = false, isAutoEnroll = true)
                )
            } catch (e: Exception) {

            }

            // The series fetch is started before the module fetch and is awaited only just before
            // the build.
            val seriesResponseJob = safeAsync(
                MasterclassSeriesFetch(this@CourseVideoRepo, moduleName)
            )

            val courseModuleResponseJob = async(
                block = MasterclassModuleFetch(this@CourseVideoRepo, courseEntityID, masterclassEntityId, moduleName, seriesId)
            )

            // ✅ get the module response first (we need entity.id)
            val courseModuleRes = courseModuleResponseJob.await()

            // The promotion request needs this id, so it waits for the module response, and the
            // progress, pass, feedback and next-module jobs start only after the promotion
            // arrives.
            val liveEntityId = courseModuleRes.data.entity.id

            // ✅ do this AFTER await, but as a separate job (NOT inside another job)
            val promotionDetailsJob = async(
                block = PromotionDetailsFetch(this@CourseVideoRepo, liveEntityId, getPromotion)
            )

            val promotionDetails = promotionDetailsJob.await()

            val entityProgressJob = async(
                block = WatchProgressFetch(this@CourseVideoRepo, moduleName, courseEntityID, masterclassEntityId)
            )

            val userPassDetailsJob = async(
                block = StudentPassFetch(this@CourseVideoRepo)
            )

            val feedbackResponseJob = async(
                block = MasterclassFeedbackFetch(this@CourseVideoRepo, courseEntityID)
            )

            val nextModuleResponseJob = async(
                block = MasterclassNextModuleFetch(this@CourseVideoRepo, masterclassEntityId, seriesId, courseEntityID, moduleName)
            )

            // For a goal subscription the course response is null, so buildModuleResponse falls
            // back to the first promoted product's id for the promo course.
            val courseResponse = if (isGoalSubscription(promotionDetails)) {
                null
            } else {
                async(block = MasterclassCourseResponseFetch(promotionDetails, this@CourseVideoRepo)).await()
            }

            val previousLessonsJob = async(
                block = PreviousLessonsFetch(this@CourseVideoRepo, moduleName)
            )

            // ✅ await only the jobs you need for build
            val feedbackRes = feedbackResponseJob.await()
            // Awaiting the jobs in this order only affects when each result is read. All of them
            // must finish before the build starts.
            val userPassDetails = userPassDetailsJob.await()
            val entityProgress = entityProgressJob.await()
            val nextModuleRes = nextModuleResponseJob.await()
            val seriesResponse = seriesResponseJob.await()
            val previousLessons = previousLessonsJob.await()

            extractModuleDetails(
                courseModuleResponse = courseModuleRes,
                promotionDetailObj = promotionDetails,
                feedbackObj = feedbackRes,
                courseEntityID = courseEntityID,
                moduleName = moduleName,
                userPassDetailsObj = userPassDetails,
                entityProgressObj = entityProgress,
                fireLiveClassLogic = true,
                nextModuleObj = nextModuleRes,
                courseResponseObj = courseResponse,
                masterclassSeriesObj = seriesResponse,
                previousLessonsObj = previousLessons
            )
        }
    }

    suspend fun getCurrentTime(chatRoomId: String): String? {
        return liveVideoRepo.getLiveVideoCurrentTime(chatRoomId)
    }

    /**
     * The arguments are reordered for the products repo call: entityId and entityName come before
     * courseId and entityType. Only the entity of the response is returned.
     */
    suspend fun getOnlyM3u8FromNonClassEntityAPI(
        type: String,
        courseId: String,
        entityType: String,
        entityId: String,
        entityName: String
    ): Entity {
        return withContext(ioDispatcher) {
            getVideoRepo().getCourseEntitySpecificResponseForNonCourse(
                type,
                entityId,
                entityName,
                courseId,
                entityType
            )
        }.data.entity
    }

    suspend fun joinUnjoinMasterclassSeries(
        seriesId: String,
        hasJoined: Boolean,
        onBoardingStatus: Boolean
    ): MasterclassSeriesJoinResponse {
        // The request carries hasJoined and its negation, so joining and leaving are always sent
        // as opposite flags.
        val request = MasterclassJoinSeriesReqModel(
            hasJoined,
            !hasJoined,
            onBoardingStatus
        )

        return safeAsync {
            masterclassVideoRepository.joinSeries(
                seriesId,
                request
            )
        }.await()
    }

    suspend fun notifyLessonCompletion(
        seriesId: String,
        lessonId: String,
        moduleName: String,
        status: String,
        courseId: String
    ): ModuleUpdate =
        libsModuleRepo.notifyLessonEntityCompletion(seriesId, lessonId, moduleName, status, courseId)

    fun observeModuleUpdate(
        productId: String,
        studentId: String,
        status: String,
        moduleId: String
    ): Single<ModuleUpdate> =
        libsModuleRepo.notifyModuleCompletionRx(productId, studentId, status, moduleId)

    /**
     * Runs the DrmProvisionCheck block on ioDispatcher and returns whatever that block returns.
     */
    suspend fun checkDrmProvision(drmVodObject: DrmVodObject?): Boolean =
        withContext(ioDispatcher, DrmProvisionCheck(drmVodObject))

    suspend fun pollForLiveStreamUrl(
        courseId: String,
        lessonId: String,
        chatId: String,
        seriesId: String,
        containerId: String,
        version: String
    ): LiveStreamPollingResponseData? {
        // Null when the response has no data. In that case it is returned unchanged and no second
        // poll runs.
        val livePollingResponseData: LiveStreamPollingResponseData? =
            withContext(ioDispatcher) { getCourseService().getLiveStreamUrl(lessonId).data }

        livePollingResponseData?.let {
            // Only a stream reported as currently live triggers the second fetch. Its m3u8 and
            // chatRoomId are copied into the response, and both become empty strings if that fetch
            // yields null.
            if (it.isLiveCurrently == true) {
                val entity = withContext(
                    ioDispatcher,
                    LiveStreamPoll(this@CourseVideoRepo, lessonId, containerId, version, chatId, seriesId)
                )
                livePollingResponseData.m3u8 = entity?.m3u8 ?: ""
                livePollingResponseData.isLiveCurrently = true
                livePollingResponseData.chatRoomId = entity?.chatRoomId ?: ""
            }
        }

        return livePollingResponseData
    }

    /**
     * Example: an empty m3u8 with isDRMVod true and a manifestUrl set still counts as playable.
     * isDRMVod null or false needs a non-empty m3u8.
     */
    fun hasPlayableSource(entity: Entity): Boolean {
        val hasM3u8 = !entity.m3u8.isNullOrEmpty()
        val hasDrmHls = entity.isDRMVod == true &&
                !entity.drmVodObject?.manifestUrl.isNullOrEmpty()
        return hasM3u8 || hasDrmHls
    }

    /**
     * isLiveCurrently is treated as three states. Null goes to the else branch. The
     * liveStreamingVideo and recordedVideo flags are only ever set to true here, never cleared.
     */
    fun applyLiveStatus(courseModuleResponse: CourseModuleResponse) {
        courseModuleResponse.data?.entity?.let { entity ->
            when {
                entity.isLiveCurrently == true -> {
                    entity.isLiveNow = true
                    entity.liveStreamingVideo = true
                }

                entity.isLiveCurrently == false -> {
                    entity.isLiveNow = false
                    // A recording is flagged only when isBrokenCurrently is explicitly false, not
                    // null.
                    if (entity.isBrokenCurrently == false && entity.streamStatus == "recording") {
                        entity.recordedVideo = true
                    }
                    // A broken stream that is not live is still reported as live now.
                    if (entity.isBrokenCurrently == true) {
                        entity.isLiveNow = true
                    }
                }

                else -> {
                    entity.isLiveNow = false
                }
            }
        }
    }
}
