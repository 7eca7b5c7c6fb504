package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.lead.SkillLeadBundle
import android.content.res.Resources
import app.api.CourseService
import app.api.GoalApi
import app.api.StudentApi2
import app.api.StudentMiscApi
import app.core.AppContextHolder
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.calveDex.SkillFreeCoursesWithHeading
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.viewType.SkillBookNow
import com.dornerio.tbapp.models.calveDex.CalveDexTopRecruitersInfo
import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.nps.NPSFeedbackForm
import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.testbookSelect.SkillDashboardData
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.viewType.CalveDexHeading
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.models.calveDex.SkillLandingScreenTitle
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.customGroups.ClassesList
import com.dornerio.tbapp.models.customGroups.CustomGroupsResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import com.dornerio.tbapp.models.tb_super.analytics.api.WeeklyLeaderboardData
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoaching
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.RequestACallWithCourseId
import com.dornerio.tbapp.models.testbookSelect.reqCall.req.RequestACallBody
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import com.dornerio.tbapp.models.testbookSelect.response.EmptyResponse
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.testbookSelect.response.SkillLandingPageOrderData
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesData
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.PostCourseEnrollmentRequestBody
import goals.api.GoalStatsApi
import kotlinx.coroutines.withContext
import json.GsonHolder.JsonHelperInstance
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import java.util.Date

/**
 * Data of the select and skill program screens: the student's classes as live coaching cards, the
 * free custom groups of a super group, call-back requests, enrolment, and the program-order
 * status. [isSkillCourse] picks the skill flavour of the requests that have one.
 */
open class TestBookSelectRepo(
    val resources: Resources = AppContextHolder.application.resources,
    val isSkillCourse: Boolean = false
) : BaseRepository() {

    val studentApi: StudentApi2 by lazy { retrofit.create(StudentApi2::class.java) }

    private val studentMiscApi: StudentMiscApi by lazy { retrofit.create(StudentMiscApi::class.java) }

    private val courseService: CourseService by lazy { retrofit.create(CourseService::class.java) }

    val superCommonService: GoalApi by lazy { retrofit.create(GoalApi::class.java) }

    val superPostPurchaseService: GoalStatsApi by lazy { retrofit.create(GoalStatsApi::class.java) }

    /** Empty projections ask for every field. */
    val goalProjection = ""

    val statsProjection = ""

    /** The suggested (upcoming) classes' projection (FetchSuggestedCourses); empty asks for every field. */
    val upcomingFilter = ""

    /** The course lists of the select pages: the suggested (upcoming) classes. */
    val coursesRepository: CoursesRepository by lazy { CoursesRepository() }

    fun getCoursesRepo(): CoursesRepository = coursesRepository

    /** The category filter the popular-courses request sends (TestBookSelectCoroutine): the course-category projection. */
    fun getCategoryFilter(): String = getCourseCategoryFilter()

    /** The referral card of the select / skill-course pages (FetchReferralCard, ReferralCardFetch). */
    internal val referralsRepo = ReferralsRepo()

    /**
     * Whether this repo serves the skill (super-group) pages: the lambdas that ask it pick the same
     * skill/select variants that their twins pick by isSkillCourse.
     */
    fun isSuperGroupUser(): Boolean = isSkillCourse

    fun getNpsRepo(): NPSRepo = NPSRepo()

    private val courseRepo: CourseRepo by lazy { CourseRepo(resources) }

    /** The course requests of the select pages: class access, previous batches' results. */
    fun getSelectService(): CourseRepo = courseRepo

    /** The course categories (CourseRepo.getCourseCategory, as the mini-courses tab reads them). */
    fun courseCategoryRepo(): CourseRepo = courseRepo

    /** The category fields the skill pages read (the tabs' super-group projection). */
    fun getCourseCategoryFilter(): String = "{\"count\":1,\"tsgId\":1,\"tsgTitle\":1,\"order\":1}"

    fun isLoggedIn(): Boolean = AppPrefs.isLoggedIn()

    fun getStudentsRepo(): StudentsRepo = StudentsRepo()

    /** Schedule bounds go to the server as RFC 3339 strings. */
    fun formatDate(date: Date): String = DateUtils2.toRfc3339(date)

    fun getUserId(): String = AppPrefs.getUserId()

    fun isSkillMode(): Boolean = isSkillCourse

    fun getMasterclassRepo(): AllMasterclassSeriesRepo = AllMasterclassSeriesRepo(isSkillCourse)

    fun getSavedMobileNumber(): String = AppPrefs.getMobile()

    /** Asks for a call back about one course; [source] goes with it as the request's action. */
    suspend fun postCallRequest(mobile: String, courseId: String, source: String): CommonResponseWithMessageOnly =
        studentMiscApi.requestCallbackWithCourse(RequestACallWithCourseId(mobile, courseId), source)

    /** Posts the skill-course lead (the student's mobile number) from the lead form. */
    suspend fun postSkillLead(data: SkillLeadBundle): Enroll = studentApi.postSkillLead(data)

    /** Asks for a call back with no course attached. */
    suspend fun requestCallBackOnly(mobile: String): CommonResponseWithMessageOnly =
        studentMiscApi.requestCallback(RequestACallBody(mobile))

    suspend fun fetchMivoRaStatus(): BaseResponse<SkillLandingPageOrderData> = studentApi.getCalveDexConfiguration()

    fun updateEnrollment(isEnrolled: Boolean) = AppPrefs.setMivoRaEnrolled(isEnrolled)

    suspend fun getCustomGroups(targetSuperGroupId: String): CustomGroupsResponse =
        studentApi.getCustomGroups(targetSuperGroupId, "")

    /** One headed list per visible group that has classes, in the response's order. */
    fun getSkillFreeCoursesWithHeading(response: CustomGroupsResponse): List<SkillFreeCoursesWithHeading> =
        response.customGroupsData.groups
            .filter { !it.isHidden && it.classes.isNotEmpty() }
            .map { group ->
                group.classes.forEach { it.groupTitle = group.title }
                SkillFreeCoursesWithHeading(
                    SkillLandingScreenTitle(titleText = group.title),
                    ClassesList(group.title, group.classes)
                )
            }

    /** The super-group banners stored under one common-data key (as MiniCoursesTabRepo asks for them). */
    suspend fun getSuperGroupBanners(tag: String): SuperGroupBannerResponse? = studentApi.getCommonData(tag)

    /** The student's classes of the bundle's goal, sorted as the bundle asks. */
    suspend fun getMyClasses(bundle: SuperRequestBundle): MyClassesResponse =
        studentApi.getToastCourses(
            "", "", isSkillCourse, bundle.goalId, bundle.toastSortBy, bundle.includeSkillCourse
        )

    /** The student's classes of one course type (the mini-courses and skill tabs), of every goal. */
    suspend fun getMyClasses(courseEntityType: String): MyClassesResponse =
        studentApi.getToastCourses(courseEntityType, "", isSkillCourse, "", "", isSkillCourse)

    suspend fun getEnrolledClasses(bundle: SuperRequestBundle): MyClassesResponse = getMyClasses(bundle)

    /** The weekly leaderboard is always read from its first page. */
    fun getLeaderboardOffset(): Int = 0

    suspend fun fetchLeaderboardPage(bundle: SuperRequestBundle, offset: Int): BaseResponse<WeeklyLeaderboardData> =
        superPostPurchaseService.getLeaderboardData(bundle.goalId, offset)

    /** One card per class the student has, in the response's order. */
    fun fetchLiveCoachingCard(myClassesResponse: MyClassesResponse?, source: String = ""): LiveCoachingCardData {
        val cards = ArrayList<LiveCoaching>()
        myClassesResponse?.data?.classes?.forEach { item ->
            cards.add(LiveCoaching().apply {
                id = item.id ?: ""
                titles = item.titles ?: ""
                courseLogo = item.courseLogo ?: ""
                startDate = item.addedOn
                expiresOn = item.availTill
                isSkillCourse = item.isSkillCourse ?: false
                isFree = item.isFree
            })
        }
        return LiveCoachingCardData(cards)
    }

    /**
     * The live coaching card again, after the student's classes changed (RefreshCoursesCoroutine:
     * [courseId] is the course the screen refreshes for; a blank one is never refreshed). The
     * classes are read afresh, so the new course shows among them.
     */
    suspend fun getLiveCoachingCardData(courseId: String): LiveCoachingCardData =
        fetchLiveCoachingCard(getMyClasses(SuperRequestBundle()))

    /** Adds the suggested courses of [data] to [list] and returns it. */
    fun buildUpcomingItems(data: UpcomingClassesData?, list: ArrayList<Any>): List<Any> {
        data?.suggestedCourse?.forEach { course -> if (course != null) list.add(course) }
        return list
    }

    /** Gives a course card its module rows: the course's items, when it has none yet. */
    fun bindCourse(course: Course) {
        if (course.moduleList.isEmpty()) course.items?.filterNotNull()?.let { course.moduleList.addAll(it) }
    }

    suspend fun enroll(courseId: String): Enroll = withContext(ioDispatcher) {
        val request = PostCourseEnrollmentRequestBody()
        request.isEnrollRequest = true
        courseService.enrollCourse(courseId, request).blockingGet()
    }

    suspend fun unenroll(courseId: String): BaseResponse<EmptyResponse> = studentApi.unenrollClass(courseId)

    /**
     * The skill landing page: its sections in the order the program-order status gives (every
     * section when that status can't be read), loaded by LimitedSkillPageDataCoroutine. [goalId] is
     * the skill super group (the remote-config one when null); [stateId] names it.
     */
    suspend fun getSkillDashboardData(goalId: String?, stateId: String?): SkillDashboardData = withContext(ioDispatcher) {
        val sections = try {
            fetchMivoRaStatus().data?.order
        } catch (e: Exception) {
            null
        }
        LimitedSkillPageDataCoroutine(
            sections,
            this@TestBookSelectRepo,
            true,
            goalId ?: AppRemoteConfig.getInstance().getSkillSuperGroupId(),
            stateId.orEmpty()
        ).invoke(this)
    }

    /** The select landing page: the student's classes as the live coaching card, then the course categories. */
    suspend fun getSelectLandingItems(): List<Any> = withContext(ioDispatcher) {
        val classes = safeAsync(FetchMyClasses(this@TestBookSelectRepo))
        val categories = safeAsync { CourseCategoryFetch(this@TestBookSelectRepo)() }
        val list = ArrayList<Any>()
        val card = fetchLiveCoachingCard(classes.await(), "SelectLanding")
        if (card.liveCoaching.isNotEmpty()) list.add(card)
        addCategoryItems(categories.await(), list)
        return@withContext list
    }

    private fun addCategoryItems(courseCategory: CourseCategory?, list: MutableList<Any>) {
        courseCategory?.data?.sortedBy { it.order ?: Int.MAX_VALUE }?.forEach {
            it.isSkillCourse = isSkillCourse
            list.add(it)
        }
    }

    /**
     * Lays out the skill landing page: one block per section name of [sections] (all, in the default
     * order, when null); a section whose response is missing or empty adds nothing.
     */
    fun buildSkillDashboardData(
        banners: SuperGroupBannerResponse?,
        freeCustomGroups: CustomGroupsResponse?,
        liveCourses: LessonsModel?,
        internshipCategoriesList: CourseCategory?,
        referAndEarnCard: ReferralCardResponse?,
        classes: MyClassesResponse?,
        sections: List<String>?,
        allProgramCards: CourseCategoriesContent?,
        sctResponse: ScholarshipTest?,
        commonDataResponse: SuperGroupBannerResponse?,
        includeFreePlans: Boolean,
        npsFeedbackForm: NPSFeedbackForm?,
        skillId: String,
        skillName: String
    ): SkillDashboardData {
        val list = ArrayList<Any>()
        var npsStartParams: NPSStartParams? = null
        for (section in sections ?: SKILL_SECTIONS) {
            when (section) {
                "banners" -> banners?.targetSuperGroupData?.targetSuperGroup?.forEach {
                    if (it.id == skillId && it.banners.isNotEmpty()) {
                        it.currentTime = banners.curTime
                        list.add(it)
                    }
                }
                "enrolledCourses" -> {
                    val card = fetchLiveCoachingCard(classes, "SkillDashboard")
                    if (card.liveCoaching.isNotEmpty()) {
                        list.add(CalveDexHeading())
                        list.add(SkillLandingScreenTitle(R.string.your_skill_courses))
                        list.add(card)
                    }
                }
                "freeCourses" -> if (includeFreePlans && freeCustomGroups != null) {
                    getSkillFreeCoursesWithHeading(freeCustomGroups).forEach {
                        list.add(it.title)
                        list.add(it.classesList)
                    }
                }
                "liveCourses" -> liveCourses?.details?.let {
                    if (it.lessons.isNotEmpty()) {
                        it.bindCurTimeInEachLesson(liveCourses.curTime)
                        it.bindSkillCourseFlagInEachLesson(true)
                        list.add(it)
                    }
                }
                "internshipCourses" -> addCategoryItems(internshipCategoriesList, list)
                "newAllPrograms" -> {
                    val cards = NewProgramCardList(arrayListOf(), false)
                    allProgramCards?.data?.products?.forEach {
                        cards.list.add(
                            NewProgramCardDataModel(
                                it?.classProperties?.titleAlias,
                                it?.classInfo?.expectedSalary,
                                it?._id,
                                it?.colorCode, it?.titles
                            )
                        )
                        cards.changeBackgroundColor = true
                    }
                    if (cards.list.isNotEmpty()) list.add(cards)
                }
                "scholarshipTests" -> if (!sctResponse?.data?.tests.isNullOrEmpty()) {
                    list.add(TbSelectScholarshipTestHeading())
                    list.add(sctResponse!!)
                }
                "topRecruiter" -> commonDataResponse?.targetSuperGroupData?.image?.let {
                    list.add(CalveDexTopRecruitersInfo(bannerApp = it))
                }
                "studentReviews" -> commonDataResponse?.targetSuperGroupData?.testimonials?.let {
                    if (it.isNotEmpty()) list.add(CourseStudentReviews(it.toMutableList()))
                }
                "faqs" -> commonDataResponse?.targetSuperGroupData?.faq?.forEach { group ->
                    list.add(CourseFaqItem().apply {
                        faqs = group
                        screen = CourseFaqItem.SCREEN_SKILL_ACADEMY_GLOBAL
                        courseId = skillId
                        skillCourse = true
                    })
                }
                "referAndEarn" -> referAndEarnCard?.let { list.add(it) }
                "nps" -> npsStartParams = getNpsRepo().buildStartParams(list, npsFeedbackForm)
            }
        }
        return SkillDashboardData(list, npsStartParams)
    }

    /**
     * A course category's page ([tsgId]: its target super group): its courses (as programs when
     * [showPrograms]) from [skip], then its previous batches.
     */
    suspend fun getCourseCategoriesContent(tsgId: String, skip: Long, showPrograms: Boolean): MutableList<Any> {
        val list = getAllCourses(tsgId, skip, 20, showPrograms)
        list.addAll(getAllPreviousBatches(tsgId, 0, 30))
        return list
    }

    /**
     * Styles the course labels and counts the course features on the category's and the suggested
     * courses' cards, as the select page's and the custom groups' lists do.
     */
    protected val courseStyler by lazy { VideoSelectRepo() }

    /** One page of the category's courses, with their feature counts, as programs when [showPrograms]. */
    suspend fun getAllCourses(tsgId: String, skip: Long, limit: Int, showPrograms: Boolean): MutableList<Any> {
        val content = courseService.getCategoryClasses(tsgId, "", skip, limit, false, false, "", isSkillCourse, false)
        // the response's labels, keyed by course id, styled as the suggested courses' are
        val labels = content.data?.labels?.let {
            JsonHelperInstance.get().fromJson<Map<String, LabelData>>(it, LabelDataMapTypeToken().type)
        }
        return content.data?.products.orEmpty().filterNotNull()
            .onEach { it.labelData = courseStyler.applyLabelStyle(labels?.get(it._id)) }
            .onEach { courseStyler.applyFeatureCounts(it) }
            .map { if (showPrograms) it.toProgram() else it }
            .toMutableList()
    }

    /** One page of the category's expired (previous) batches. */
    suspend fun getAllPreviousBatches(tsgId: String, skip: Long, limit: Int): MutableList<Any> =
        listOfNotNull<Any>(courseService.getExpiredClasses(tsgId, "", skip.toInt(), limit).data).toMutableList()

    /** The categories the program card shows, kept to mark the picked one when it is reloaded. */
    private var programCategories: List<CategoryItem> = emptyList()

    /** The programs of the shown category not yet on the card; loadMorePrograms hands them out a page at a time. */
    private val remainingPrograms = ArrayList<Any>()

    /** The suggested upcoming classes, one card each. */
    fun addUpcomingClasses(data: UpcomingClassesData?, list: MutableList<Any>, screen: String, packageName: String) {
        data?.suggestedCourse?.forEach { list.add(it) }
    }

    /**
     * The program card: the course categories as its tabs and the first page of [allPrograms] (a
     * "view more" row when there are more). Nothing is added when both are empty.
     */
    fun addCourseCategories(
        courseCategory: CourseCategory?,
        allPrograms: CourseCategoriesContent?,
        list: MutableList<Any>,
        screen: String,
        packageName: String
    ) {
        programCategories = courseCategory?.data.orEmpty()
            .sortedBy { it.order ?: Int.MAX_VALUE }
            .map { CategoryItem(it.tsgId.orEmpty(), it.tsgTitle.orEmpty(), it.order ?: 0, it.count ?: 0) }
        val products = allPrograms?.data?.products.orEmpty()
        if (programCategories.isEmpty() && products.isEmpty()) return
        list.add(ProgramCardContainer(programCategories, null, firstProgramPage(products)))
    }

    /** The program card of the MivoRa tab; it offers booking when the student has no live coaching yet. */
    fun addCourseCategorySections(
        category: CourseCategory?,
        content: CourseCategoriesContent?,
        list: MutableList<Any>,
        isLiveCoachingPresent: Boolean
    ) {
        addCourseCategories(category, content, list, "MivoRa", "")
        if (!isLiveCoachingPresent) (list.lastOrNull() as? ProgramCardContainer)?.bookNow = SkillBookNow()
    }

    /** The skill super groups of the banner response that have banners, stamped with its server time. */
    fun addSuperGroupBanners(response: SuperGroupBannerResponse?, list: MutableList<Any>) {
        response?.targetSuperGroupData?.targetSuperGroup?.forEach {
            if (it.banners.isNotEmpty()) {
                it.currentTime = response.curTime
                list.add(it)
            }
        }
    }

    /** The widgets of the banner response: student reviews, then one row per FAQ group. */
    fun addSuperGroupWidgets(response: SuperGroupBannerResponse?, list: MutableList<Any>, screen: String) {
        val data = response?.targetSuperGroupData ?: return
        data.testimonials?.let { if (it.isNotEmpty()) list.add(CourseStudentReviews(it.toMutableList())) }
        data.faq.forEach { group ->
            list.add(CourseFaqItem().apply {
                faqs = group
                this.screen = CourseFaqItem.SCREEN_SKILL_MINI_COURSES
                courseId = data.id
                skillCourse = true
            })
        }
    }

    /** The program card again for the picked category [categoryId]: its programs from [skip], at most [limit]. */
    suspend fun getProgramContainer(
        categoryId: String,
        skip: Long,
        limit: Int,
        isSkillCourse: Boolean,
        screen: String,
        packageName: String
    ): ProgramCardContainer {
        val content = courseService.getCategoryClasses(
            categoryId, "", skip, limit, false, false, "", isSkillCourse, false
        )
        programCategories.forEach { it.isSelected = it.id == categoryId }
        return ProgramCardContainer(programCategories, null, firstProgramPage(content.data?.products.orEmpty()))
    }

    /** Moves the next page of the shown category's programs into [list], with a "view more" row while more are left. */
    fun loadMorePrograms(list: MutableList<Any>) {
        val page = remainingPrograms.take(PROGRAM_PAGE)
        list.addAll(page)
        remainingPrograms.subList(0, page.size).clear()
        if (remainingPrograms.isNotEmpty()) list.add(ViewMoreModel(R.string.view_more))
    }

    private fun firstProgramPage(products: List<Any?>): MutableList<Any> {
        remainingPrograms.clear()
        remainingPrograms.addAll(products.filterNotNull())
        val page = ArrayList<Any>()
        loadMorePrograms(page)
        return page
    }

    companion object {
        /** Programs shown on the card at a time. */
        const val PROGRAM_PAGE = 6

        /** The skill landing sections, in the order shown when the server gives none. */
        val SKILL_SECTIONS = listOf(
            "banners", "enrolledCourses", "nps", "freeCourses", "liveCourses", "newAllPrograms",
            "internshipCourses", "scholarshipTests", "topRecruiter", "studentReviews", "faqs", "referAndEarn"
        )
    }
}
