/*
 * Loads either a course's details or a goal's subscription data from the network and flattens the
 * result into an ordered list of mixed section objects for a list screen. It also builds a
 * separate list of suggested upcoming courses. getSelectVideoResponse stores the series and goal
 * flags, fetches on the IO dispatcher, then hands the results to buildResponse. buildResponse
 * reads goalMode and the stored courseType to pick which add helpers run. The helpers append to
 * one shared MutableList, so their call order is the on-screen order, while getSuggestedCourses
 * goes through buildSuggestedList and addSuggestedCourses, which also rewrite each course's label
 * and feature counts in place.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CoursesService
import app.api.ProductService
import app.evmevio.PreSyriLinRepo
import json.GsonHolder.JsonHelperInstance
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.ClassType
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.calveDex.CalveDexDetailPointerData
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.testbookSelect.TBSelectUniqueFeaturesModel
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesData
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesResponse
import com.dornerio.tbapp.models.video.VideoSelectResponse
import com.dornerio.tbapp.models.viewType.InteractiveRenleRel
import com.dornerio.tbapp.models.viewType.StartLearningTitleView
import com.dornerio.tbapp.models.viewType.TbSelectUniqueFeatureHeading
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class VideoSelectRepo : BaseRepository() {
    internal val videoService =
        getRetrofit().create(ProductService::class.java)

    private val coursesService: CoursesService = getRetrofit().create(CoursesService::class.java)

    /**
     * Set by buildResponse from the product's first servesFrom entry, or to "goalSubs" in goal
     * mode. It persists across calls, so a product whose first entry is neither select nor skill
     * keeps the value left by the previous buildResponse.
     */
    private var courseType: String = "select"
    /**
     * Supplies the goals request that getSelectVideoResponse always issues.
     */
    internal val courseApi=PreSyriLinRepo()


    var seriesMode: Boolean = false
        private set

    /**
     * Both flags are written only by getSelectVideoResponse; buildResponse reads goalMode, so it
     * must run after that call has set the flag.
     */
    var goalMode: Boolean = false
        private set

    /**
     * Appends one VelviRaInfo summary built from the product, with empty strings in the slots this
     * repo fills with no data. The !! on isSkillCourse throws if the field is missing, and
     * formatClassDuration throws if either class date fails to parse.
     */
    private fun addVelviRaInfo(dataList: MutableList<Any>, data: CourseResponse) {
        data.data.product.apply {
            val productId = data.data.product.id
            val title = data.data.product.titles
            val classLength =
                formatClassDuration(data.data.product.classProperties.classType)
            val startsFrom = data.data.product.classProperties.classType.classFrom
            val languages = data.data.product.classProperties.languageInfo
            val totalCost = data.data.product.summary
            val curriculum = data.data.product.classProperties.curriculum
            val moduleProof = data.data.product.classProperties.selectionProof
            val courseLogo = data.data.product.courseLogo
            val isEnrollable =
                isEnrollable(data)
            val lastEnrollmentDate =
                data.data.product.classProperties.classType.lastEnrollmentDate
            val isSkillCourse = data.data.product.isSkillCourse!!

            dataList.add(
                VelviRaInfo(
                    productId,
                    title,
                    classLength,
                    startsFrom,
                    languages,
                    "",
                    "",
                    totalCost,
                    curriculum,
                    moduleProof,
                    courseLogo,
                    data.curTime,
                    "",
                    isEnrollable,
                    lastEnrollmentDate,
                    "",
                    "",
                    isSkillCourse
                )
            )
        }
    }

    private fun addCurriculum(dataList: MutableList<Any>, data: CourseResponse) {
        data.data.product?.apply {
            // A null or empty curriculum URL means there is nothing to download, so no curriculum
            // section is added.
            if (this.classProperties.curriculum.url == null || this.classProperties.curriculum.url == "") {
                return
            }

            // The download name is written onto the response's own curriculum object, so the
            // CurriculumAndSelection added below carries it; for example, name "Syllabus" and
            // titles "Maths" give "Syllabus Maths".
            if (this.classProperties.curriculum.name.isNullOrEmpty()) {
                this.classProperties.curriculum.downloadFileName =
                    "Course Curriclum $titles"
            } else {
                this.classProperties.curriculum.downloadFileName =
                    this.classProperties.curriculum.name + " " + titles
            }
            val curriculumAndSelectionData =
                CurriculumAndSelection(
                    this.classProperties.curriculum,
                    null
                )
            dataList.add(curriculumAndSelectionData)
        }
    }

    /**
     * Adds nothing when goalData is null, which leaves the goal-mode list empty.
     */
    private fun addGoalData(goalData: GoalWithSubData?, list: MutableList<Any>) =
        goalData?.let { list.add(it) }

    private fun addSkillHighlights(dataList: MutableList<Any>, response: CourseResponse) {
        addKeyHighlights(response, dataList)
    }

    /**
     * Collapses all key highlight details into a single CalveDexDetailPointerData, each item
     * taking the detail's app banner image and name; a null or empty details list adds no section.
     */
    private fun addKeyHighlights(response: CourseResponse, dataList: MutableList<Any>) {
        response.data.product.classInfo.keyHighlights?.details?.let {
            if (it.isNotEmpty()) {
                val courseList = mutableListOf<CourseDetailPointerItem>()
                for (i in it.indices) {
                    courseList.add(
                        CourseDetailPointerItem(
                            it[i].image.bannerApp,
                            it[i].name
                        )
                    )
                }
                dataList.add(CalveDexDetailPointerData(courseList))
            }
        }
    }

    private fun addClassFeature(dataList: MutableList<Any>, response: CourseResponse) {
        response.data.product.classInfo.classFeature?.let {
            dataList.add(it)
        }
    }

    // True when the course is sold out or the current time is past the availability or last enrollment date.
    private fun isEnrollable(response: CourseResponse): Boolean {
        // Each date check below is skipped when its parse returns null.
        val availTill = parseDate(response.data.product.availTill)
        val curTime = parseDate(response.curTime)
        val lastEnrollmentDate =
            parseDate(response.data.product.classProperties.classType.lastEnrollmentDate)

        val numPurchased = response.data.product.numPurchased.toInt()
        val quantity = response.data.product.quantity.toInt()

        // && binds tighter than ||, so this is three alternatives. A quantity of -1 turns off the
        // stock check: with numPurchased 120 and quantity -1 the first clause is false even though
        // 120 >= -1, while numPurchased 50 and quantity 50 make it true.
        return numPurchased >= quantity &&
                response.data.product.quantity?.toInt() != -1 ||
                availTill != null && curTime != null && curTime > availTill ||
                lastEnrollmentDate != null && curTime != null && curTime > lastEnrollmentDate
    }

    suspend fun getSelectVideoResponse(
        productId: String,
        isSeriesMode: Boolean,
        isGoalMode: Boolean,
        goalId: String,
        udx: String
    ): VideoSelectResponse? {
        seriesMode = isSeriesMode
        goalMode = isGoalMode

        return withContext(getIoDispatcher()) {
            // The course request is awaited at once, so it finishes before the goals request below
            // starts; in goal mode it is skipped and buildResponse gets a null course.
            val courseResponseAs = if (goalMode) null else async(block = VideoSelectResponseCoroutine(this@VideoSelectRepo, productId)).await()
            // Goals are requested in every mode, but buildResponse only uses them in goal mode.
            val courseResponseAsGoals =
                courseApi.getGoalsCardWithSubDataAsync(udx, "", false, 3, 0, goalId, true, "masterClassSeries", null)

            // No rank and batch data is fetched here, so that argument is always null on this
            // path.
            val response = buildResponse(
                courseResponseAs,
                courseResponseAsGoals.await()?.data,
                null
            )
            response
        }
    }

    /**
     * Returns an empty list when data is null or has no suggested courses.
     */
    internal fun buildSuggestedList(
        data: UpcomingClassesData?
    ): List<Any> {
        val list = mutableListOf<Any>()
        addSuggestedCourses(data, list)
        return list
    }

    /**
     * Gives the day count between classFrom and classTill as text via DateUtils2, or an empty
     * string when classType is null.
     */
    private fun formatClassDuration(classType: ClassType?): String {
        val duration = if (classType != null) {
            val startDate = AppUtils.parseServerTime(classType.classFrom)
            val endDate = AppUtils.parseServerTime(classType.classTill)
            DateUtils2.daysBetween(startDate!!, endDate!!).toString()
        } else ""

        return duration
    }

    private fun parseDate(input: String) = AppUtils.parseServerTime(input)

    fun addSuggestedCourses(data: UpcomingClassesData?, list: MutableList<Any>): MutableList<Any> {
        // The headers and the unique features block are added only when at least one suggested
        // course exists; otherwise the list comes back unchanged.
        if (!data?.suggestedCourse.isNullOrEmpty()) {
            list.add(StartLearningTitleView(R.string.start_learning_with_tb_select))
            list.add(InteractiveRenleRel(R.string.intractive_live_classes))
            // labels arrives as a JSON string and is parsed into a map keyed by course _id.
            val labelMap = data?.labels?.let {
                val type = LabelDataMapTypeToken().type
                JsonHelperInstance.get().fromJson<Map<String, LabelData?>>(it, type)
            }
            data?.suggestedCourse?.let {
                for (course in it) {
                    // Null entries are skipped. A course whose label condition is not recognised
                    // ends up with labelData set to null.
                    course?.apply {
                        this.labelData = applyLabelStyle(labelMap?.get(_id))

                        applyFeatureCounts(this)

                        list.add(this)
                    }
                }
            }
            list.add(TbSelectUniqueFeatureHeading())
            list.addAll(TBSelectUniqueFeaturesModel.getUniqueFeaturesSectionInSingleObject())
        }
        // The list passed in is the one returned, so callers may use either.
        return list
    }

    fun applyFeatureCounts(course: Course) {
        val fromDate = AppUtils.parseServerTime(course.classProperties.classType.classFrom)
        val startsAt = DateUtils2.now()
        // startsInDays is set only for classes that start in the future; for classes already
        // started it keeps whatever value it had.
        if (fromDate > startsAt) {
            course.classProperties.classType.startsInDays = daysBetween(startsAt, fromDate).toString()
        }

        // Feature types map onto count fields by exact match, and unknown or null types are
        // ignored. Both "Questions" and "Practice Module" write questionsCount, so whichever comes
        // later in features wins.
        course.classInfo.classFeature?.let {
            it.features?.let {
                for (feature in it) {
                    when {
                        feature?.type.equals("Live Class") -> course.liveClassCount =
                            feature?.count
                        feature?.type.equals("Notes") -> course.notesCount =
                            feature?.count
                        feature?.type.equals("Questions") -> course.questionsCount =
                            feature?.count
                        feature?.type.equals("Practice Module") -> course.questionsCount =
                            feature?.count
                        feature?.type.equals("Video") -> course.videosCount =
                            feature?.count
                        feature?.type.equals("Test") -> course.testCount =
                            feature?.count
                    }
                }
            }
        }
    }

    /**
     * Picks a gradient background by condition and writes it onto the passed object, returning
     * that same object; an unknown condition returns null, so the caller stores no label.
     */
    fun applyLabelStyle(data: LabelData?): LabelData? {
        if (data == null) return null
        val condition = data.condition
        return if (condition.equals("starts-in") || condition.equals("starting-soon") ||
            condition.equals("class-started")
        ) {
            data.background = R.drawable.bg_gradient_indigo_blue
            data
        } else if (condition.equals("enrollment-ends-in")) {
            data.background = R.drawable.bg_gradient_green
            data
        } else if (condition.equals("seats-left")) {
            data.background = R.drawable.bg_gradient_pink
            data
        } else {
            null
        }
    }

    suspend fun getSuggestedCourses(): List<Any> {
        return withContext(getIoDispatcher()) {
            // A null response or missing data yields an empty list through buildSuggestedList.
            val response =
                async(block = SuggestedCoursesCoroutine(this@VideoSelectRepo))
            val list = buildSuggestedList(
                response.await()?.data
            )
            list
        }
    }

    // Field projection for the suggested classes request.
    internal fun classFieldsQuery(): String =
        "{\"classes\":{\"_id\":1,\"titles\":1,\"releaseDate\":1,\"availTill\":1,\"offerStart\":1,\"offerEnd\":1,\"courseLogo\":1,\"classProperties\":{\"classType\":{\"type\":1,\"classFrom\":1,\"classTill\":1,\"lastEnrollmentDate\":1},\"showIxbeVexTag\":1,\"color\":1},\"classInfo\":{\"introVideoUrl\":1,\"velviRaImage\":1,\"classFeature\":{\"text\":1,\"features\":{\"name\":1,\"type\":1,\"description\":1,\"showInSummary\":1,\"count\":1,\"title\":1}}},\"summary\":{\"module\":{\"count\":{\"Doubt Class\":1,\"Live Class\":1,\"Notes\":1,\"Practice\":1,\"Quiz\":1,\"Test\":1}}}},\"labels\":1}"

    // Field projection for the course details request.
    internal fun courseFieldsQuery(): String =
        "{\"hasPurchased\":1,\"hasUnEnrolled\":1,\"product\":{\"_id\":1,\"title\":1,\"titles\":1,\"type\":1,\"isClassCombo\":1,\"isJuspayTrans\":1,\"oldCost\":1,\"numPurchased\":1,\"minCost\":1,\"quantity\":1,\"cost\":1,\"costUpfront\":1,\"releaseDate\":1,\"availTill\":1,\"offerStart\":1,\"offerEnd\":1,\"createdby\":1,\"createdOn\":1,\"category\":1,\"isRecommended\":1,\"servesFrom\":1,\"purchaseInfo\":1,\"showSyllabus\":1,\"courseLogo\":1,\"classProperties\":{\"classType\":1,\"languageInfo\":1,\"languagesInfo\":1,\"showLiveCourseTag\":1,\"color\":1,\"curriculum\":1,\"slug\":1,\"selectionProof\":1,\"isCoachNotAvailable\":1},\"classInfo\":{\"introVideoUrl\":1,\"courseSellingImage\":1,\"facultiesImage\":1,\"classFeature\":{\"text\":1,\"features\":{\"name\":1,\"type\":1,\"count\":1,\"title\":1}},\"keyHighlights\":1},\"isDemoModuleAvail\":1,\"summary\":{\"module\":1},\"isPremium\":1,\"emis\":1,\"isSkillCourse\":1,\"isEmiAvailable\":1,\"isCareerProgram\":1}}"

    fun buildResponse(
        data: CourseResponse?,
        goalData: GoalWithSubData?,
        rankAndBatchResponse: GoalResponse?
    ): VideoSelectResponse? {
        val list = mutableListOf<Any>()


        // Goal mode builds a list holding at most the goal data, with no course response attached.
        if (goalMode) {
            courseType = "goalSubs"
            addGoalData(goalData,list)
            return VideoSelectResponse(null, list, rankAndBatchResponse)

        } else {
            val product = data?.data?.product


            // Only the first servesFrom entry decides the layout; if product or servesFrom is
            // null, courseType is left as it was.
            when (product?.servesFrom?.firstOrNull()) {
                "select" -> courseType = "select"
                "skill" -> {
                    courseType = "skill"
                }
            }

            data?.let {
                // Both layouts start with the summary and end with the curriculum; select puts the
                // class feature block in between, skill puts key highlights there.
                if (courseType == "select") {
                    addVelviRaInfo(list, data)
                    addClassFeature(list, data)
                    addCurriculum(list, data)
                }
                if (courseType == "skill") {
                    addVelviRaInfo(list, data)
                    addSkillHighlights(list, data)
                    addCurriculum(list, data)
                }
                // isCarrer comes from the product's isMivoRa flag, and each flag falls back to
                // false when missing.
                val isPurchased = data?.data?.isPurchased ?: false
                val isCarrer = product?.isMivoRa ?: false
                val isSkill = product?.isSkillCourse ?: false
                return VideoSelectResponse(
                    data, list, rankAndBatchResponse,
                    isPurchased, isCarrer, isSkill
                )
            }
        }
        // Reached only outside goal mode when the course response is null.
        return null
    }

    suspend fun fetchUpcomingClasses(
        userId: String, udx: String, courseId: String
    ): UpcomingClassesResponse {
        // toLong and toInt throw NumberFormatException on non-numeric ids before any request is
        // made.
        return coursesService.getUpcomingClasses(
            userId.toLong(),
            udx.toInt(),
            courseId
        )
    }

    /**
     * applyFeatureCounts passes the current time first, so the result there counts the days until
     * the class starts.
     */
    fun daysBetween(currentDate: Date, startFromDate: Date): Int {
        return DateUtils2.daysBetween(currentDate, startFromDate)
    }
}
