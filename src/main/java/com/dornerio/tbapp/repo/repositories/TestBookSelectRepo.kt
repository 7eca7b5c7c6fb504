package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.CourseService
import app.api.GoalApi
import app.api.StudentApi2
import app.api.StudentMiscApi
import app.core.AppContextHolder
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.calveDex.SkillFreeCoursesWithHeading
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
}
