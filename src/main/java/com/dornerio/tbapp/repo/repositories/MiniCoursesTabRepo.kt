/*
 * Builds the data for a mini-courses tab as one ordered, mixed-type list wrapped in
 * SkillDashboardData. getMiniCoursesTabData starts six requests concurrently on the IO dispatcher
 * and waits for all of them. It then hands the results to prepareMiniCoursesData, which appends
 * sections in a fixed order. Some sections are built here from super group banner responses and
 * the live coaching card. The rest are delegated to a TestBookSelectRepo instance that appends to
 * the same list.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.course.CourseCertificate
import com.dornerio.tbapp.models.calveDex.CalveDexCourseCertificateData
import com.dornerio.tbapp.models.calveDex.SkillLandingScreenTitle
import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.SkillDashboardData
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesData
import com.dornerio.tbapp.models.viewType.CalveDexHeading
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import app.api.CourseApi2
import app.api.ProductService
import app.api.StudentApi2
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Passes its resources on to the TestBookSelectRepo and CourseRepo it creates, and hands itself to
 * the fetch blocks in getMiniCoursesTabData as their constructor argument.
 */
class MiniCoursesTabRepo(val resources: Resources) : BaseRepository() {

    /**
     * Set by addLiveCoachingSection. It becomes true when a live coaching card arrives with no
     * entries and false when the card has some. It starts false, and a null card leaves it
     * unchanged.
     */
    private var isLiveCoachingEmpty = false
    private val apiService by lazy { retrofit.create(ProductService::class.java) }
    /**
     * Builds the upcoming classes, course categories, super group banner and widget sections, and
     * turns my-classes into the live coaching card; its add calls receive the list being built.
     */
    var repo: TestBookSelectRepo = TestBookSelectRepo(resources, true)
    internal val localDataSource by lazy { CourseRepo(resources) }
    val skillRepo: CoursesRepository by lazy { CoursesRepository() }
    /** The upcoming-classes endpoint the suggested classes come from. */
    internal val upcomingClassesApi: CourseApi2 by lazy { retrofit.create(CourseApi2::class.java) }
    /**
     * Created eagerly, unlike the lazy services. It is typed nullable, so each call through it
     * uses ?. and yields null when it is null.
     */
    internal val api: StudentApi2? = retrofit.create(StudentApi2::class.java)

    /**
     * Adds each target super group whose id equals the skill super group id from remote config and
     * whose banner list is non-empty. It first copies the response's curTime onto that group. A
     * null response or group list adds nothing, and if several groups share the id, each one is
     * added.
     */
    private fun addSuperGroupCourses(list: MutableList<Any>, superGroupBanner: SuperGroupBannerResponse?) {
        val skillsuperGroupId = AppRemoteConfig.getInstance().getSkillSuperGroupId()
        val superGroupDetails = superGroupBanner?.targetSuperGroupData?.targetSuperGroup
        superGroupDetails?.forEachIndexed { _, targetSuperGroup ->
            if (targetSuperGroup.id == skillsuperGroupId && targetSuperGroup.banners.isNotEmpty()) {
                targetSuperGroup.currentTime = superGroupBanner.curTime
                list.add(targetSuperGroup)
            }
        }
    }

    /**
     * Wraps every certificate whose banner has a non-null app into a single
     * CalveDexCourseCertificateData item. For example, three certificates with one null app give
     * one item holding two. A null or empty list, or one where none qualify, adds nothing.
     */
    private fun addCertificateData(skillSuperGroupBanner: SuperGroupBannerResponse?, list: MutableList<Any>) {
        val courseCertificatesList = skillSuperGroupBanner?.targetSuperGroupData?.courseCertificateList
        if (courseCertificatesList != null && courseCertificatesList.size > 0) {
            val finalCertificateList = mutableListOf<CourseCertificate>()
            courseCertificatesList.forEach {
                if (it.certificateBanner.app != null) {
                    finalCertificateList.add(CourseCertificate(it.certificateBanner, it.details))
                }
            }
            if (finalCertificateList.isNotEmpty()) {
                list.add(CalveDexCourseCertificateData(finalCertificateList))
            }
        }
    }

    /**
     * Returns null without a request when api is null.
     */
    internal suspend fun requestSuperGroupBanner(tag: String): SuperGroupBannerResponse? {
        return api?.getCommonData(tag)
    }

    internal suspend fun prepareMiniCoursesData(
        skillsuperGroupBanner: SuperGroupBannerResponse?,
        upcomingCourses: UpcomingClassesData?,
        calveDexBanner: SuperGroupBannerResponse?,
        courseCategory: CourseCategory?,
        allProgramsCategories: CourseCategoriesContent?,
        myClasses: MyClassesResponse?
    ): SkillDashboardData {

        // The order of the calls below is the order of sections in the result: super groups, live
        // coaching, upcoming classes, categories, banners, certificates, widgets. calveDexBanner
        // feeds three of these sections.
        val list = mutableListOf<Any>()
        addSuperGroupCourses(list, skillsuperGroupBanner)
        // The card may be null, which addLiveCoachingSection handles by adding nothing.
        val myClassList = repo.fetchLiveCoachingCard(
            myClasses,
            source = "MiniCourses"
        )
        addLiveCoachingSection(list, myClassList)
        repo.addUpcomingClasses(upcomingCourses, list, "MiniCourses", "org.calvedex.app")
        repo.addCourseCategories(courseCategory, allProgramsCategories, list, "MiniCourses", "org.calvedex.app")
        repo.addSuperGroupBanners(calveDexBanner, list)
        addCertificateData(calveDexBanner, list)
        repo.addSuperGroupWidgets(calveDexBanner, list, "MiniCourses")
        return SkillDashboardData(list)
    }

    /**
     * Adds a heading, a title and the card, in that order, only when the card has at least one
     * live coaching entry. A null or empty card adds nothing to the list.
     */
    fun addLiveCoachingSection(list: MutableList<Any>, myClassList: LiveCoachingCardData?) {
        if (myClassList != null) {
            if (myClassList.liveCoaching.isNotEmpty()) {
                list.add(CalveDexHeading())
                isLiveCoachingEmpty = false
                list.add(SkillLandingScreenTitle(R.string.your_skill_courses))
                list.add(myClassList)
            } else {
                isLiveCoachingEmpty = true
            }
        }
    }

    /**
     * All six requests start before the first await, so they run concurrently and the wait is set
     * by the slowest. Four use plain async, so an exception in one of them cancels the withContext
     * scope and is rethrown to the caller.
     */
    suspend fun getMiniCoursesTabData(): SkillDashboardData = withContext(ioDispatcher) {
        val superGroupDef = async(block = SuperGroupBannersFetch(this@MiniCoursesTabRepo))
        val upcomingCoursesDef = async(block = SuggestedCoursesFetch(this@MiniCoursesTabRepo))
        val skillBannerDef = async(block = CalveDexBannerFetch(this@MiniCoursesTabRepo))
        val curatedCoursesDef = safeAsync(CourseCategoriesFetch(this@MiniCoursesTabRepo))
        // Asks for all programs with the projection from getAllProgramsQuery. The result is null
        // when api is null.
        val allProgramsDef = safeAsync {
            api?.getAllPrograms(
                "skillMiniCourse",
                true,
                0,
                0,
                true,
                false,
                getAllProgramsQuery(),
                false
            )?.let {
                it
            } ?: null
        }
        val myClassesDef = async(block = MyClassesFetch(this@MiniCoursesTabRepo))

        val skillsuperGroupBanner = superGroupDef.await()?.let {
            it
        } ?: null
        val UpcomingCoursesResponse = upcomingCoursesDef.await()?.let {
            it
        } ?: null
        val calveDexBanner =
            skillBannerDef.await()?.let {
                it
            } ?: null
        val courseCategory = curatedCoursesDef.await()
        val allProgramsCategories = allProgramsDef.await()
        val myClasses = myClassesDef.await()?.let {
            it
        } ?: null
        // Only the data part of the upcoming classes response is passed on, and a null response
        // gives null data.
        return@withContext prepareMiniCoursesData(
            skillsuperGroupBanner,
            UpcomingCoursesResponse?.data,
            calveDexBanner,
            courseCategory,
            allProgramsCategories,
            myClasses,
        )
    }

    // Field projection for super group requests
    internal fun getSuperGroupQuery(): String {
        // Each key set to 1 selects that field in the response.
        return "{\"count\":1,\"tsgId\":1,\"tsgTitle\":1,\"order\":1}"
    }

    // Field projection for the course categories (all programs) request
    internal fun getAllProgramsQuery(): String {
        // Nested objects such as products, classProperties and classInfo select only their listed
        // subfields.
        return "{\"labels\":1,\"products\":{\"_id\":1,\"titles\":1,\"servesFrom\":1,\"type\":1,\"isFree\":1,\"releaseDate\":1,\"isSkillCourse\":1,\"courseLogo\":1,\"notesCount\":1,\"questionsCount\":1,\"liveClassCount\":1,\"videosCount\":1,\"classProperties\":{\"classType\":1,\"titleAlias\":1},\"classInfo\":{\"courseSellingImage\":1,\"programFeatures\":1,\"skillInfo\":1,\"expectedSalary\":1},\"availTill\":1,\"purchaseInfo\":1,\"colorCode\":1}}"
    }

    // Field projection for the suggested classes request
    internal fun getSuggestedCoursesQuery(): String {
        // Selects listed fields of each class plus labels at the top level; the summary block asks
        // only for the named module counts.
        return "{\"classes\":{\"_id\":1,\"titles\":1,\"releaseDate\":1,\"availTill\":1,\"offerStart\":1,\"offerEnd\":1,\"courseLogo\":1,\"classProperties\":{\"classType\":{\"type\":1,\"classFrom\":1,\"classTill\":1,\"lastEnrollmentDate\":1},\"showIxbeVexTag\":1,\"color\":1},\"classInfo\":{\"skillInfo\":1,\"expectedSalary\":1,\"programFeatures\":1,\"introVideoUrl\":1,\"velviRaImage\":1,\"classFeature\":{\"text\":1,\"features\":{\"name\":1,\"type\":1,\"description\":1,\"showInSummary\":1,\"count\":1,\"title\":1}}},\"summary\":{\"module\":{\"count\":{\"Doubt Class\":1,\"Live Class\":1,\"Notes\":1,\"Practice\":1,\"Quiz\":1,\"Test\":1}}},\"isSkillCourse\":1,\"features\":1},\"labels\":1}"
    }
}
