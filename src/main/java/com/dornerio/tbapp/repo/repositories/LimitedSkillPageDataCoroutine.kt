package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.SkillDashboardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the skill dashboard data, requesting only the sections listed in [sections]
 * (all of them when [sections] is null).
 */
internal class LimitedSkillPageDataCoroutine(
    val sections: List<String>?,
    val repo: TestBookSelectRepo,
    private val includeFreePlans: Boolean,
    private val skillId: String,
    private val skillName: String
) : suspend (CoroutineScope) -> SkillDashboardData {
    /**
     * The target super group id fetch runs first and is awaited here, before any request starts,
     * because the free custom groups request needs savedCourseName; every later request is started
     * without waiting on another.
     */
    override suspend fun invoke(scope: CoroutineScope): SkillDashboardData {

        /**
         * Fetching the target super group id used to get the custom groups
         */
        val savedCourseName = withContext(Dispatchers.Default, TargetSuperGroupIdFetch())

        /** Calls with no dependency with other call, so all are async **/
        val allReturnsAsync = when {
            // Skipped only when sections are given and don't contain 'enrolledCourses'
            sections == null || ("enrolledCourses" in sections) -> repo.safeAsync(FetchMyClasses(repo)) // my classes
            else -> null
        }

        // A null sections list means every section is wanted, so each request below starts when
        // sections is null; an empty list matches nothing and starts none of them.
        val bannerApiReturnAsync = when {
            // Skipped only when sections are given and don't contain 'banners'
            sections == null || ("banners" in sections) -> repo.safeAsync {
                FetchSuperGroupBanners(repo)()
            } // SuperGroupBanners API
            else -> null
        }

        val freeCustomGroupsDeferred = when {
            // Skipped only when sections are given and don't contain 'freeCourses'
            sections == null || ("freeCourses" in sections) -> repo.safeAsync(
                CustomGroupsFetch(
                    repo,
                    savedCourseName
                )
            ) // custom groups for free
            else -> null
        }

        val masterClassDeferred = when {
            // Skipped only when sections are given and don't contain 'liveCourses'
            sections == null || ("liveCourses" in sections) -> repo.safeAsync {
                MasterclassLessonsFetch(repo)()
            } // masterclasses
            else -> null
        }

        /** Skipped only when sections are given and contain none of the three sections
         * named 'topRecruiter' `studentReviews` and 'faqs'.
         **/
        val commonDataDeferred = when {
            // One common data request serves three sections, so it is made once if any of
            // topRecruiter, faqs or studentReviews is asked for, never once per section.
            sections == null || ("topRecruiter" in sections || "faqs" in sections || "studentReviews" in sections) -> repo.safeAsync {
                CommonDataResponseFetch(repo)()
            } // common data API
            else -> null
        }

        val internshipCategoryDeferred = when {
            // Skipped only when sections are given and don't contain 'internshipCourses'
            sections == null || ("internshipCourses" in sections) -> repo.safeAsync {
                CourseCategoryFetch(repo)()
            } // Internship category ID Call
            else -> null
        }

        // The all programs response is needed by both internshipCourses and newAllPrograms, so
        // either section alone starts this request.
        val programAllCardsDeferred = when {
            // Skipped only when sections are given and contain neither 'internshipCourses' nor 'newAllPrograms'
            sections == null || ("internshipCourses" in sections || "newAllPrograms" in sections) -> repo.safeAsync {
                AllProgramsFetch(repo)()
            } // all programs
            else -> null
        }

        /**
         * This call returns details to be shown in Refer & earn section in the skill dashboard
         */
        val referrerAndEarnDeferred = when {
            // Skipped only when sections are given and don't contain 'referAndEarn'
            sections == null || ("referAndEarn" in sections) -> repo.safeAsync {
                ReferralCardFetch(repo)()
            } // ref card call
            else -> null
        }

        // Skipped only when sections are given and don't contain 'scholarshipTests'.
        val scholarshipTestDeferred = when {
            sections == null || ("scholarshipTests" in sections) -> repo.safeAsync {
                ScholarshipTestFetch(
                    repo
                )()
            }
            else -> null
        }

        // Skipped only when sections are given and don't contain 'nps'.
        val npsFormDeferred = when {
            sections == null || "nps" in sections -> repo.safeAsync { NpsFeedbackFormFetch(repo)() } // nps form call
            else -> null
        }

        /** ****************** ALL ASYNC CALLS ARE ABOVE THIS LINE ***********************/
        /* Declaring the variables for response here and assigning the value after awaiting for the responses */

        val banners = bannerApiReturnAsync?.await()
        // Awaiting in a fixed order does not serialise the requests, since all of them were
        // started above; this only sets the order results are collected, and the total wait is
        // bounded by the slowest request.
        val freeCustomGroups = freeCustomGroupsDeferred?.await()
        val liveCourses = masterClassDeferred?.await()
        val internshipCategoriesList = internshipCategoryDeferred?.await()
        val referAndEarnCard = referrerAndEarnDeferred?.await()
        val classes = allReturnsAsync?.await()
        val allProgramCards = programAllCardsDeferred?.await()
        val sctResponse = scholarshipTestDeferred?.await()
        val commonResponseData = commonDataDeferred?.await()
        val npsFeedbackForm = npsFormDeferred?.await()

        // Each result is null when its section was not requested, and builders receiving it must
        // accept null; sections is passed on so the builder can tell a skipped section from one
        // that came back empty.
        return repo.buildSkillDashboardData(
            banners = banners,
            freeCustomGroups = freeCustomGroups,
            liveCourses = liveCourses,
            internshipCategoriesList = internshipCategoriesList,
            referAndEarnCard = referAndEarnCard,
            classes = classes,
            sections = sections,
            allProgramCards = allProgramCards,
            sctResponse = sctResponse,
            commonDataResponse = commonResponseData,
            includeFreePlans = includeFreePlans,
            npsFeedbackForm = npsFeedbackForm,
            skillId = skillId,
            skillName = skillName
        )
    }
}
