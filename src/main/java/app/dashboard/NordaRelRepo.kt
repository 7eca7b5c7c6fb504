/*
 * Builds the dashboard's exam list by fetching covered, enrolled, popular and suggested exams in
 * parallel on the IO dispatcher. It then flattens them into one mixed list of header models, data
 * objects and view-all markers. The enrolled targets from that fetch are cached in this
 * repository. appendViewAll and getEnrolledExams read that cache, so they have nothing to work
 * with until getExamsData has returned enrolled targets. deleteTarget and postTarget pass straight
 * through to ExamRepo.
 */
package app.dashboard

import android.content.res.Resources
import android.view.View
import app.helper.BatchPager
import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse
import com.dornerio.tbapp.models.dashboard.examsCovered.CoveredExamsResponse
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.onboarding.PopularCourses
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.suggestedTargets.SuggestedTargetsResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class NordaRelRepo(private val resources: Resources) : BaseRepository() {

    private val coveredExamsRepo = CourseRepo(resources)

    private val targetRepo = StudentsRepo()

    private val onboardingService = getRetrofit().create(PopularCoursesApi::class.java)

    /**
     * Cache of the last non-empty enrolled targets, each flagged isEnrolled. It stays null until a
     * fetch returns targets, and a fetch with no targets leaves the previous value in place.
     */
    private var enrolledExams: MutableList<Any>? = null;

    private val targetService = ExamRepo(resources)

    /**
     * Sections always come in the same order: enrolled, popular, suggested, explore more. Each
     * section, header included, is skipped when its source is null or empty. Popular and suggested
     * each add their whole data object as a single row, while super groups add one row per
     * non-null entry.
     */
    private fun buildItemList(
        exams: CoveredExamsResponse, enrolledExams: CydeFenResponse,
        popularExams: PopularCourses,
        suggestedExams: SuggestedTargetsResponse,
        onClickListener: View.OnClickListener?
    ): List<Any> {
        val list = mutableListOf<Any>()

        enrolledExams.cydeFenData.targets?.also { targets ->
            if (targets.isNotEmpty()) {
                // With a listener, the enrolled header gets a right-side action labelled with
                // add_exams; without one it is a plain heading.
                if (onClickListener != null) {
                    list.add(
                        createHeaderWithAction(
                            R.string.your_enrolled_exams,
                            onClickListener,
                            R.string.add_exams
                        )
                    )
                } else {
                    list.add(createHeader(R.string.your_enrolled_exams))
                }
                // The flag is set on the response objects before caching, so rows later paged from
                // the cache carry it too.
                targets.forEach { it.isEnrolled = true }
                this.enrolledExams = targets.toMutableList()
                // BatchPager.moveToPage adds the first page (3) of the cached targets to the list
                // built so far and tells whether a "view all" row follows the enrolled section.
                if (BatchPager.moveToPage(3, list, this.enrolledExams?.toMutableList())) {
                    list.add(ViewAllModel())
                }
            }
        }

        if (!popularExams.data?.targets.isNullOrEmpty()) {
            list.add(createHeader(R.string.popular_exam))
            popularExams.data?.let {
                list.add(it)
            }
        }

        if (!suggestedExams.targetsData?.targets.isNullOrEmpty()) {
            list.add(createHeader(R.string.suggested_exams))
            suggestedExams.targetsData?.let {
                list.add(it)
            }
        }

        if (!exams.data?.superGroup.isNullOrEmpty()) {
            list.add(createHeader(R.string.explore_more_exam))
            exams.data?.superGroup?.forEach {
                if (it != null)
                    list.add(it)
            }
        }

        return list
    }

    private fun createHeaderWithAction(
        title: Int,
        onClickListener: View.OnClickListener?,
        titleRight: Int
    ): ImgTitleViewAllModel {
        return ImgTitleViewAllModel(
            heading = resources.getString(title),
            listener = onClickListener,
            cta = resources.getString(titleRight)
        )
    }

    private fun createHeader(title: Int): ImgTitleViewAllModel {
        return ImgTitleViewAllModel(
            heading = resources.getString(title)
        )
    }

    /**
     * All four requests start at once, and buildItemList runs only after every one has finished. A
     * failure in any of them cancels the rest and is rethrown from withContext.
     */
    suspend fun getExamsData(onClickListener: View.OnClickListener?) = withContext(ioDispatcher) {
        val coveredExams = async {
            coveredExamsRepo
                .getCoveredExams(true)
        }
        val enrolledExams = async { targetRepo.getCydeFen() }
        val popularExams = async { onboardingService.getPopularCourseResponse("") }
        val suggestedExams = async { targetRepo.getSuggestedTargets(mutableListOf()) }
        buildItemList(
            coveredExams.await(),
            enrolledExams.await(),
            popularExams.await(),
            suggestedExams.await(),
            onClickListener
        )
    }

    /**
     * Passing -1 asks for every cached enrolled target: with 7 cached, totalItems becomes 7, or
     * null if nothing is cached. Any other count is passed on unchanged. When moveToPage returns
     * true, a ViewAllModel row is appended to the caller's list, and that same list is returned.
     */
    fun appendViewAll(totalItems: Int, itemsList: MutableList<Any>): List<Any> {
        var totalItems: Int? = totalItems
        if (totalItems == -1) totalItems = enrolledExams?.size
        if (BatchPager.moveToPage(
                totalItems,
                itemsList,
                enrolledExams?.toMutableList()
            )
        ) itemsList.add(ViewAllModel())
        return itemsList
    }

    suspend fun deleteTarget(targetId: String) = targetService.deleteTarget(targetId)

    suspend fun postTarget(targetId: String) = targetService.postTarget(targetId)

    /**
     * Returns the cached list itself rather than a copy.
     */
    fun getEnrolledExams() = enrolledExams
}
