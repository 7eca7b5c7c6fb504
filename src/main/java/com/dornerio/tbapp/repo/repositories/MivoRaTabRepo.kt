/*
 * Builds the skill dashboard list for the MivoRa tab. getMivoRaTabData starts three requests in
 * parallel on the IO dispatcher (enrolled classes, course categories and the program catalogue),
 * then hands their results to prepareMivoRaData. That method appends sections in a fixed order:
 * live coaching, course categories, then the why-section and feature items. The
 * isLiveCoachingPresent flag is shared state that is written while the live coaching section is
 * added and read when the category sections are added, so that order must be kept.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.repo.repositories.CourseRepo
import android.content.res.Resources
import app.api.StudentApi2
import com.dornerio.tbapp.models.calveDex.SkillLandingScreenTitle
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.SkillDashboardData
import com.dornerio.tbapp.models.testbookSelect.TBSelectUniqueFeaturesModel
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.viewType.CalveDexHeading
import com.dornerio.tbapp.models.viewType.WhyCalveDexTitle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MivoRaTabRepo(val resources: Resources) : BaseRepository() {

    private var isLiveCoachingPresent = false
    /**
     * Both helper repos are created only on first use and are then reused for the life of this
     * repo.
     */
    private val myClassesRepoLazy = lazy { TestBookSelectRepo(resources, true) }
    private val myClassesRepo: TestBookSelectRepo get() = myClassesRepoLazy.value
    private val courseCategoryRepoLazy = lazy { CourseRepo(resources) }
    private val courseCategoryRepo: CourseRepo get() = courseCategoryRepoLazy.value
    /**
     * Nullable, so the programs request may yield null and prepareMivoRaData must accept a
     * null content.
     */
    private val courseApi: StudentApi2? = retrofit.create(StudentApi2::class.java)

    // Field projections sent along with the requests
    private fun getTsgQueryJson() = "{\"count\":1,\"tsgId\":1,\"tsgTitle\":1,\"order\":1}"

    private fun getProductsQueryJson() =
        "{\"labels\":1,\"products\":{\"_id\":1,\"titles\":1,\"servesFrom\":1,\"type\":1,\"isFree\":1,\"releaseDate\":1,\"isSkillCourse\":1,\"courseLogo\":1,\"classProperties\":{\"classType\":1,\"titleAlias\":1},\"classInfo\":{\"courseSellingImage\":1,\"programFeatures\":1,\"skillInfo\":1,\"expectedSalary\":1},\"availTill\":1,\"hasAccess\":1,\"purchaseInfo\":1,\"colorCode\":1}}"

    private suspend fun prepareMivoRaData(
        response: MyClassesResponse,
        category: CourseCategory,
        content: CourseCategoriesContent?,
    ): SkillDashboardData {
        val dataList = mutableListOf<Any>()
        val liveCoachingData = myClassesRepo.fetchLiveCoachingCard(response)
        addLiveCoachingSection(dataList, liveCoachingData)
        // Receives the flag as set just above, so moving this call ahead of addLiveCoachingSection
        // would pass a stale value.
        myClassesRepo.addCourseCategorySections(category, content, dataList, isLiveCoachingPresent)
        addWhyCalveDexSection(dataList)

        return SkillDashboardData(dataList)
    }

    fun addLiveCoachingSection(dataList: MutableList<Any>, liveCoachingData: LiveCoachingCardData?) {
        // A null card adds nothing and leaves the flag as it was, which is false unless an earlier
        // call on this instance changed it.
        if (liveCoachingData != null) {
            // With coaching entries, a heading, a title and the card itself are appended in that
            // order.
            if (!liveCoachingData.liveCoaching.isNullOrEmpty()) {
                dataList.add(CalveDexHeading())
                isLiveCoachingPresent = false
                dataList.add(SkillLandingScreenTitle(R.string.your_skill_courses))
                dataList.add(liveCoachingData)
            } else {
                isLiveCoachingPresent = true
            }
        }
    }

    fun addWhyCalveDexSection(dataList: MutableList<Any>) {
        dataList.add(
            WhyCalveDexTitle(
                R.string.why_skill_academy,
                R.string.why_skill_academy_description,
            )
        )
        // The title item goes first so the feature items from the shared model follow it in the
        // list.
        dataList.addAll(TBSelectUniqueFeaturesModel.getUniqueFeaturesSectionInSingleObject(true))
    }

    suspend fun getMivoRaTabData(): SkillDashboardData =
        withContext(ioDispatcher) {
            // The three requests start before any is awaited, so they run concurrently and the
            // total time is roughly that of the slowest one.
            val myClassesDeferred =
                async { myClassesRepo.getMyClasses(courseEntityType = "skillMivoRaCourse") }
            val categoriesDeferred =
                safeAsync { courseCategoryRepo.getCourseCategory(true, getTsgQueryJson()) }
            val programsDeferred = safeAsync {
                courseApi?.getAllPrograms(
                    courseType = "skillMivoRaCourse",
                    isTsgRequired = true,
                    skip = 0L,
                    isSkillCourse = true,
                    isMivoRa = true,
                    projection = getProductsQueryJson(),
                    isTestDashboard = true
                )
            }

            // Results are awaited here, so the list is built only after all three requests finish.
            prepareMivoRaData(
                myClassesDeferred.await(),
                categoriesDeferred.await(),
                programsDeferred.await()
            )
        }
}
