/*
 * Builds ModuleListViewType screen models for a course's module list by joining three responses:
 * course access, the module or section list, and class progress. Each public entry point fetches
 * these together, with Rx Single.zip or with coroutines on the IO dispatcher, and passes them to a
 * private builder. Each builder converts the API entities into view entities and
 * DashboardBlockModule rows, finds each row's progress, and asks getModule or the unpurchased
 * mapper for one list item per entity. It then fills section metadata such as name, progress
 * percentage and availability. The same repo also gathers due instalments, loads tab order and
 * posts a curriculum-click lead, and it keeps the last progress data in classProgressData.
 */
package com.dornerio.tbapp.android.modulelist

import android.content.res.Resources
import app.api.CourseService
import app.api.StudentApi2
import com.dornerio.tbapp.android.courseResource.data.CResourceTabResponse
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.ixbeVex.modulesList.ResourceObjects
import com.dornerio.tbapp.models.ixbeVex.modulesList.Sections
import com.dornerio.tbapp.models.misc.ClassProgressData
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentUtils
import com.dornerio.tbapp.models.selvoLia.Courses
import com.dornerio.tbapp.models.selvoLia.DashboardBlockModule
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSchedulePostNoteItem
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedCourseSchedulePostNoteItem
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.LessonsExploreRepo as LessonRepository
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.mapper.UnpurchasedModuleItemMapper
import com.dornerio.tbapp.libs.DateUtils2
import io.reactivex.Single
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

open class ModuleListRepo(
    private val resources: Resources
) : SelvoLiaDashboardRepo(resources) {

    /**
     * The three Retrofit services are created once, when the repo is constructed, and are shared
     * by every fetch in this class.
     */
    internal val moduleListService: ModuleListService = retrofit.create(ModuleListService::class.java)
    internal val courseService: CourseService = retrofit.create(CourseService::class.java)
    internal val studentService: StudentApi2 = retrofit.create(StudentApi2::class.java)
    /**
     * Maps one dashboard row plus its progress and entity into a view item for courses the user
     * has not purchased; getUnpurchasedModuleList is the only path that uses it.
     */
    private val unpurchasedModuleRepo = UnpurchasedModuleItemMapper(resources)

    internal fun getModules(courseId: String, moduleId: String): Single<ModuleListResponse> =
            moduleListService.getModuleList(courseId, moduleId)

    /**
     * Converts each API entity into the selvoLia Entity model, keeping the input order so that
     * positions match moduleEntities. Callers rely on this when they index entityList with the
     * position found by id. The display name is taken from name, then from entityName, then falls
     * back to an empty string; for example, name = "" and entityName = "Algebra" gives "Algebra".
     * Nullable flags such as isLive and isPrelaunch default to false. A null hasChatReplay throws
     * a NullPointerException, which aborts the whole conversion.
     */
    private fun changeEntityModel(entityList: List<Entity>): List<com.dornerio.tbapp.models.selvoLia.Entity?> {
        val entityRv: MutableList<com.dornerio.tbapp.models.selvoLia.Entity?> = ArrayList()
        for (e in entityList) {
            val name: String = when {
                !e.name.isNullOrEmpty() -> {
                    e.name
                }
                !e.entityName.isNullOrEmpty() -> {
                    e.entityName
                }
                else -> {
                    ""
                }
            }
            val rv = com.dornerio.tbapp.models.selvoLia.Entity(
                    e.id,
                    e.stage,
                    e.qCount,
                    e.qsAdded,
                    e.duration,
                    e.maxM.toLong(),
                    changeCourseModel(e),
                    name,
                    e.hostingMedium,
                    e.downloadUrl,
                    e.m3u8,
                    e.hasChatReplay!!,
                    e.liveStreamingVideo,
                    e.chatRoomId,
                    e.modulesList,
                    isLive = e.isLive ?: false,
                    isLiveCurrently = e.isLiveCurrently ?: false,
                    endTime = e.endTime,
                    chatRoomId = e.chatRoomId,
                    isPrelaunch = e.isPrelaunch ?: false,
                    rscInfo = e.rscInfo,
                    isExternal = e.isExternal,
                    external = e.external,
                    isBrokenCurrently = e.isStreamBroken ?: false,
                    isMajor = e.isMajor,
                    totalMarks = e.totalMarks,
                    extraDays = e.extraDays,
                    deadline = e.deadline
            )
            entityRv.add(rv)
        }
        return entityRv
    }

    /**
     * Returns null when resourceUrls is null or empty, or as soon as any group is null; in that
     * last case groups already built are discarded. A resource is kept only if its language, url
     * and name are all non-null. For example, groups [[a, b without url], [c]] become [[a], [c]].
     */
    private fun changeResourceUrlModel(e: Entity): ArrayList<ArrayList<ResourceObjects>>? {
        // Each group gets its own downloadRv, so each entry of resourceUrlRv holds only the
        // resources of its own group.
        val resourceUrlRv: ArrayList<ArrayList<ResourceObjects>> = arrayListOf()
        if (!e.resourceUrls.isNullOrEmpty()) {
            for (resourceList in e.resourceUrls!!) {
                if (resourceList != null) {
                    val downloadRv: ArrayList<ResourceObjects> = arrayListOf()
                    for (r in resourceList) {
                        r.language?.let {
                            r.url?.let { it2 ->
                                r.name?.let { it3 ->
                                    ResourceObjects(it, it3, it2)
                                }
                            }
                        }?.let {
                            downloadRv.add(it)
                        }
                    }
                    resourceUrlRv.add(downloadRv)
                } else {
                    return null
                }
            }
            return resourceUrlRv
        }
        return null
    }

    /**
     * A null course list yields null rather than an empty list, so callers can tell "no courses
     * field" apart from "zero courses"; an empty list yields an empty ArrayList.
     */
    private fun changeCourseModel(e: Entity): ArrayList<Courses>? {
        val courseRv: ArrayList<Courses> = arrayListOf()
        if (e.courses != null) {
            for (c in e.courses!!) {
                val rv = Courses(
                        c.id,
                        c.name
                )
                courseRv.add(rv)
            }
            return courseRv
        }
        return null
    }

    /**
     * Builds the list for an unpurchased course: one view item per entity of the chosen section,
     * then a post-note item added last. Section availability is copied from the course access
     * response.
     */
    private fun onUnpurchasedModuleListResponse(
        courseAccessResponse: CourseAccessResponse,
        moduleId: String,
        moduleListResponse: ModuleListResponse,
        progressModuleResponse: SelvoLiaScheduleProgressResponse,
        courseId: String
    ): ModuleListViewType {
        val moduleItems = arrayListOf<Any>()
        // Picks the last section whose id equals moduleId, ignoring case. If nothing matches,
        // index stays 0, so the first section is shown. An empty section list makes the lookup
        // below throw IndexOutOfBoundsException.
        var index = 0
        for (sectionIndex in moduleListResponse.data.data.indices) {
            if (moduleListResponse.data.data[sectionIndex].id.equals(moduleId, ignoreCase = true))
                index = sectionIndex
        }

        val sectionName: String = moduleListResponse.data.data[index]?.name ?: ""
        val moduleType = ModuleListViewType()
        val metadata: ModuleListViewType.MetaData = ModuleListViewType.MetaData()
        val moduleList: ArrayList<DashboardBlockModule> = arrayListOf()
        val moduleEntities = moduleListResponse.data.data[index].moduleEntities
        for (e in moduleEntities) {
            val name: String = when {
                !e.name.isNullOrEmpty() -> {
                    e.name
                }
                !e.entityName.isNullOrEmpty() -> {
                    e.entityName
                }
                else -> {
                    ""
                }
            }
            val downloadRv = changeResourceUrlModel(e)
            moduleList.add(DashboardBlockModule(
                            moduleListResponse.curTime,
                            e.id,
                            e.availableFrom,
                            name,
                            e.startTime,
                            e.type,
                            e.isDemoClass,
                            downloadRv,
                            e.availableForDownload,
                            e.oldStartTime,
                            e.endTime
                    ))
        }

        // entityList has the same order and length as moduleEntities, so entityList[idx] is the
        // converted twin of the matching row.
        val entityList = changeEntityModel(moduleEntities)
        for (i in moduleList) {
            i.curTime = moduleListResponse.curTime
            val myProgressModule: ProgressModule?
            myProgressModule = if (i.id != null) {
                // A row without an id gets no progress lookup and is passed on with null progress.
                getProgressModule(i.id!!, progressModuleResponse.data.classes)
            } else {
                null
            }
            val canPurchaseThrough = progressModuleResponse.data.canPurchaseThrough
            // last entity whose id matches this module, or the first one
            var idx = 0
            // For entity ids [a, b, a] and a row id of a, the loop ends with idx = 2. entityList
            // cannot be empty here, because each row came from one of its entities.
            for (j in entityList.indices) {
                if (entityList[j]?._id == i.id) {
                    idx = j
                }
            }
            val moduleItem: Any? = unpurchasedModuleRepo.createViewType(
                    courseAccessResponse,
                    courseId,
                    i,
                    myProgressModule,
                    entityList[idx],
                    canPurchaseThrough
            )
            // When the mapper returns null for an entity, that row is left out of the list, while
            // the other rows keep their order.
            if (moduleItem != null) moduleItems.add(moduleItem)
        }

        metadata.name = sectionName
        moduleType.metaData = metadata
        val p = UnpurchasedCourseSchedulePostNoteItem()
        // A null or empty post note becomes "", so the post-note item is always appended, even
        // when the text is empty.
        p.postNote = if (!moduleListResponse.data.data[index]?.postNote.isNullOrEmpty()) {
            moduleListResponse.data.data[index]?.postNote ?: ""
        } else {
            ""
        }
        moduleItems.add(p)
        moduleType.moduleList = moduleItems
        moduleType.metaData.isSectionAvailable = courseAccessResponse.data.access

        return moduleType
    }

    /**
     * Holds the progress data from the most recent onModuleListResourceResponse call that got past
     * the success check; it stays null until then and is replaced on each such call.
     */
    var classProgressData: ClassProgressData? = null

    /**
     * Builds a list that groups every module of a resource section. For each module it adds a
     * title item followed by that module's entity items, and all modules share one moduleItems
     * list.
     */
    private fun onModuleListResourceResponse(
        courseAccessResponse: CourseAccessResponse,
        myModules: Sections?,
        progressModuleResponse: SelvoLiaScheduleProgressResponse,
        resourceSectionTitle: String,
        today: Boolean
    ): ModuleListViewType {
        val moduleItems = arrayListOf<Any>()

        // A response flagged unsuccessful yields an empty view type. A null response skips this
        // check and also returns a bare ModuleListViewType further down.
        if (myModules != null && !myModules.success) {
            return ModuleListViewType()
        }
        classProgressData = progressModuleResponse.data

        var availFrom = ""

        val moduleType = ModuleListViewType()
        if (myModules?.data != null && myModules.data.modules != null) {
            // Each pass replaces moduleType.metaData, so after the loop the metadata (name,
            // progress, availableFrom) describes only the last module, while the items of all
            // modules stay in moduleList.
            for ((_, module) in myModules.data.modules) {
                val name = module.name
                availFrom = module.metadata.availableFrom
                val metadata: ModuleListViewType.MetaData = ModuleListViewType.MetaData()
                val moduleEntities = module.moduleEntities.toList()
                if (myModules.data.modules.size > 0) {
                    moduleItems.add(LandingScreenTitle(name))
                }
                val entityList = changeEntityModel(moduleEntities)
                var moduleItem: Any?
                for (e in moduleEntities) {
                    val moduleName: String = when {
                        !e.name.isNullOrEmpty() -> {
                            e.name
                        }
                        !e.entityName.isNullOrEmpty() -> {
                            e.entityName
                        }
                        else -> {
                            ""
                        }
                    }
                    val downloadRv = changeResourceUrlModel(e)
                    val dashboardModuleList = DashboardBlockModule(
                        myModules.curTime,
                        e.id,
                        e.availableFrom,
                        moduleName,
                        e.startTime,
                        e.type,
                        e.isDemoClass,
                        downloadRv,
                        e.availableForDownload,
                        e.oldStartTime,
                        e.endTime
                    )
                    dashboardModuleList.curTime = myModules.curTime

                    val myProgressModule: ProgressModule?
                    myProgressModule = if (dashboardModuleList.id != null) {
                        getProgressModule(dashboardModuleList.id!!, progressModuleResponse.data.classes)
                    } else {
                        null
                    }
                    // last entity whose id matches this module, or the first one
                    var idx = 0
                    for (j in entityList.indices) {
                        if (entityList[j]?._id == dashboardModuleList.id) {
                            idx = j
                        }
                    }
                    // When the progress response has no classId, no item is built for any entity
                    // of this module, and only the module's title remains in the list.
                    val classId = progressModuleResponse.data.classes.classId
                    if (classId != null) {
                        moduleItem = getModule(
                            courseAccessResponse,
                            classId,
                            dashboardModuleList,
                            myProgressModule,
                            entityList[idx],
                            module.id,
                            resourceSectionTitle,
                            name,
                            today,
                            false,
                            DailyScheduleDate(
                                Date(),
                                false
                            ),
                            e.lessonResponse,
                            false
                        )
                        if (moduleItem != null) {
                            moduleItems.add(moduleItem)
                        }
                    }
                }

                // Progress is the share of completed entries out of the module's entity count,
                // truncated toward zero. For example, 3 complete of 8 gives 3.0 / 8.0 * 100 =
                // 37.5, shown as 37. With zero entities, 0 / 0 is NaN, which toInt turns into 0.
                val moduleProgress =
                    (getAttemptedModules(module.id, progressModuleResponse) * 1.0 / (moduleEntities.size * 1.0) * 100).toInt()
                metadata.progressPercentage = moduleProgress
                metadata.name = name
                // availFrom ends as the availableFrom of the last module looped over. A null
                // result from formatDayDateTime becomes an empty string.
                metadata.availableFrom = DateUtils2.formatDayDateTime(availFrom) ?: ""
                moduleType.metaData = metadata
                moduleType.moduleList = moduleItems
                moduleType.metaData.isSectionAvailable = courseAccessResponse.data.access

            }
            return moduleType
        }

        return moduleType
    }

    /**
     * Builds the list for one purchased module. Section name, available-from date and post note
     * come from instance state read through this, not from the response. Items are built the same
     * way as in the resource path, then a post-note item is appended.
     */
    private fun onModuleListResponse(
        courseAccessResponse: CourseAccessResponse,
        moduleId: String,
        myModules: ModuleListResponse,
        progressModuleResponse: SelvoLiaScheduleProgressResponse,
        courseId: String,
        today: Boolean
    ): ModuleListViewType {
        val moduleItems = arrayListOf<Any>()

        // A null sectionName or availFrom in that state falls back to an empty string.
        val sectionName = this.sectionName ?: ""
        val availFrom = this.availFrom ?: ""

        val moduleType = ModuleListViewType()
        val metadata: ModuleListViewType.MetaData = ModuleListViewType.MetaData()
        val moduleList: ArrayList<DashboardBlockModule?> = arrayListOf()
        // Converted entities share the order of myModules.moduleEntities, which the idx search
        // below depends on.
        val entityList = changeEntityModel(myModules.moduleEntities)
        val tempModuleName: String = ""
        for (e in myModules.moduleEntities) {
            val name: String = when {
                !e.name.isNullOrEmpty() -> {
                    e.name
                }
                !e.entityName.isNullOrEmpty() -> {
                    e.entityName
                }
                else -> {
                    ""
                }
            }
            val downloadRv = changeResourceUrlModel(e)
            val i = DashboardBlockModule(
                            myModules.curTime,
                            e.id,
                            e.availableFrom,
                            name,
                            e.startTime,
                            e.type,
                            e.isDemoClass,
                            downloadRv,
                            e.availableForDownload,
                            e.oldStartTime,
                            e.endTime)
            i.curTime = myModules.curTime
            val myProgressModule: ProgressModule?
            myProgressModule = if (i.id != null) {
                getProgressModule(i.id!!, progressModuleResponse.data.classes)
            } else {
                null
            }
            // last entity whose id matches this module, or the first one
            var idx = 0
            for (j in entityList.indices) {
                if (entityList[j]?._id == i.id) {
                    idx = j
                }
            }
            // As in the resource path, a missing classId means no item is produced for this
            // entity.
            val classId = progressModuleResponse.data.classes.classId
            if (classId != null) {
                val moduleItem: Any? = getModule(
                        courseAccessResponse,
                        classId,
                        i,
                        myProgressModule,
                        entityList[idx],
                        moduleId,
                        courseId,
                        sectionName,
                        today,
                        false,
                        DailyScheduleDate(
                                Date(),
                                false,
                                true
                        ),
                        e.lessonResponse,
                        false
                )
                if (moduleItem != null) moduleItems.add(moduleItem)
            }
        }

        // Uses the same percentage rule as the resource path, here counting completions in the
        // section whose id equals moduleId; 5 complete of 10 entities gives 50.
        val moduleProgress = (getAttemptedModules(moduleId, progressModuleResponse) * 1.0 / (myModules.moduleEntities.size * 1.0) * 100).toInt()
        metadata.progressPercentage = moduleProgress

        metadata.name = sectionName
        // tempModuleName is an empty string, so a date that cannot be formatted shows as blank.
        metadata.availableFrom = DateUtils2.formatDayDateTime(availFrom) ?: tempModuleName
        moduleType.metaData = metadata
        val p = SelvoLiaSchedulePostNoteItem()
        // The post-note item is always appended last, using an empty string when postNote is null.
        p.postNote = postNote ?: ""
        moduleItems.add(p)
        moduleType.moduleList = moduleItems
        moduleType.metaData.isSectionAvailable = courseAccessResponse.data.access

        return moduleType
    }

    /**
     * Counts the entries marked "complete" in every section whose id exactly equals moduleId, so
     * the match is case-sensitive. If two sections share that id, both are counted. Null sections
     * or null module lists count as zero.
     */
    private fun getAttemptedModules(moduleId: String, response: SelvoLiaScheduleProgressResponse): Int {
        var attemptedModules = 0

        if (response.data.classes.sections == null)
            return attemptedModules


        for (item in response.data.classes.sections!!) {
            if (item.id == moduleId) {
                item.modules?.forEach {
                    if (!it.status.isNullOrEmpty() && it.status == "complete") {
                        ++attemptedModules
                    }
                }
            }
        }

        return attemptedModules
    }

    internal val courseRepo = CourseRepo(resources)
    internal val lessonsRepo = LessonRepository(resources)

    /**
     * Single.zip subscribes to all three sources and runs the mapper once every source has
     * emitted. An error from any source fails the whole Single, so no partial list is built.
     */
    fun getUnpurchasedModuleList(courseId: String, sectionId: String): Single<ModuleListViewType> {
        return Single.zip(courseRepo.getCourseAccess(courseId), getModules(courseId, sectionId), classProgressRepo.fetchScheduleResponseSingle(courseId), { courseAccessResponse: CourseAccessResponse, selvoLiaScheduleResponse: ModuleListResponse, selvoLiaScheduleProgressResponse: SelvoLiaScheduleProgressResponse ->
            onUnpurchasedModuleListResponse(
                    courseAccessResponse,
                    sectionId,
                    selvoLiaScheduleResponse,
                    selvoLiaScheduleProgressResponse,
                    courseId)
        })
    }

    /**
     * Course access runs in the background while the module list is fetched inline. The progress
     * fetch starts only after the module list has arrived. Both deferred results are then awaited
     * before the list is built on the IO dispatcher.
     */
    suspend fun getModuleList(
        courseId: String,
        moduleId: String,
        sectionName: String,
        isCurrent: Boolean
    ): ModuleListViewType = withContext(getIoDispatcher()) {
        val courseAccessDeferred =
            async(block = CourseAccessFetch(this@ModuleListRepo, courseId))
        // This withContext suspends until the module list returns, which delays the launch of the
        // progress fetch below.
        val moduleListResponse =
            withContext(getIoDispatcher(), ModuleListFetch(this@ModuleListRepo, courseId, moduleId))
        val progressModuleDeferred =
            async(block = PurchasedProgressFetch(this@ModuleListRepo, courseId))
        val courseAccessResponse = courseAccessDeferred.await()
        val progressModuleResponse = progressModuleDeferred.await()

        onModuleListResponse(
            courseAccessResponse,
            moduleId,
            moduleListResponse,
            progressModuleResponse,
            sectionName,
            isCurrent
        )
    }

    /**
     * All three fetches start together as async children of this scope. A failure in any of them
     * cancels the others and is thrown from the matching await.
     */
    suspend fun getModuleListForCourseResource(
        courseId: String,
        classId: String,
        subjectKey: String,
        moduleId: String,
        resourceTitle: String,
        isCurrent: Boolean
    ): ModuleListViewType = withContext(getIoDispatcher()) {
        val courseAccessDeferred =
            async(block = CourseAccessForResourceFetch(this@ModuleListRepo, courseId))

        val moduleListResponse =
            async(block = SectionsFetch(this@ModuleListRepo, courseId, classId, subjectKey, moduleId))

        val progressModuleDeferred =
            async(block = ProgressForResourceFetch(this@ModuleListRepo, courseId))

        val courseAccessResponse = courseAccessDeferred.await()
        val moduleResponse = moduleListResponse.await()
        val progressModuleResponse = progressModuleDeferred.await()

        onModuleListResourceResponse(
            courseAccessResponse,
            moduleResponse,
            progressModuleResponse,
            resourceTitle,
            isCurrent
        )
    }

    /**
     * Loads instalments and course access together and returns their combination: the due
     * instalments first, then the access data.
     */
    suspend fun getPendingEmi(courseId: String): List<Any> = withContext(getIoDispatcher()) {
        val emiPendingDeferred =
            async(block = EmiPendingFetch(this@ModuleListRepo, courseId))

        val accessDeferred =
            async(block = ClassAccessFetch(this@ModuleListRepo, courseId))

        val emiPending = emiPendingDeferred.await()
        val access = accessDeferred.await()

        organizeEmiData(emiPending, access)
    }

    /**
     * The result always ends with access.data, so a null emiData or empty details still gives a
     * one-element list.
     */
    private fun organizeEmiData(emiData: InstalmentResponse?, access: CourseAccessResponse): List<Any> {
        val emiList = ArrayList<Any>()
        // keep only instalments due within the next 120 hours
        emiData?.details?.forEach {
            // Only instalments fewer than 120 hours away are kept, using a strict comparison: 119
            // hours is included and 120 is dropped.
            if (InstalmentUtils.findNumberOfHoursDue(it) < 120) {
                emiList.add(it)
            }
        }
        emiList.add(access.data)
        return emiList
    }

    /**
     * Runs the service call on the IO dispatcher and returns its BaseResponse unchanged.
     */
    suspend fun getTabOrder(productId: String, moduleType: String): BaseResponse<CResourceTabResponse> =
        withContext(getIoDispatcher()) { moduleListService.getTabOrder(productId, moduleType) }

    suspend fun postGoalCurriculumClickedLead(goalId: String) {
        // The lead is tied to the goal through parentId and type "goal", with blank product id and
        // product type.
        val body = PostLeadBody()
        body.action = "join_now_curriculum_entity_clicked"
        body.parentId = goalId
        body.type = "goal"
        body.prodId = ""
        body.prodType = ""
        // The body is handed to EnrollPostFetch wrapped in an AtomicReference.
        val leadBody = AtomicReference<PostLeadBody?>(body)

        // withContext returns only after the launched child completes, so this function suspends
        // until the lead post is done. A failure in the child propagates to the caller.
        withContext(getIoDispatcher()) {
            launch { EnrollPostFetch(this@ModuleListRepo, leadBody)(this) }
        }
    }

    /**
     * Returns a fixed JSON projection that sets entity, basicClassInfo, nextActivity and
     * sectionInfo to 1.
     */
    internal fun getEntityDetailsProjection(): String = "{\"entity\":1,\"basicClassInfo\":1,\"nextActivity\":1,\"sectionInfo\":1}"
}
