/*
 * Fetches recommendations for an id and turns them into a flat list for display, where each group
 * is a title header followed by its items. fetchRecommendations runs the single API call on the IO
 * dispatcher and hands the response to collectSections, which chooses the groups from the type
 * string. Each add method appends to the same shared list, so the order of the calls sets the
 * order on screen. Items are changed in place before they are added: flags, the current time and
 * bindings are set on the response objects themselves.
 */
package app.dashboard

import android.content.res.Resources
import android.text.TextUtils

import app.api.TestApi
import app.helper.TestSeriesCtaHelper

import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class RecommendationRepo(private val resources: Resources) : BaseRepository() {
    /**
     * The API interface is built from the retrofit instance inherited from BaseRepository.
     */
    private val recommendApi: TestApi = retrofit.create(TestApi::class.java)

    /**
     * JSON projection sent with the request, where a value of 1 asks for a field; it names fields
     * for testSeries, quizzes, premiumClasses and entities, and has no entry for the classes list
     * used by addCourses.
     */
    private fun fieldSelection() = "{\"items\":{\"testSeries\":{\"details\":{\"id\":1,\"hasSkippableSections\":1," +
        "\"name\":1,\"description\":1,\"languages\":1,\"features\":{\"title\":1,\"subtitle\":1,\"iconUrl\":1}," +
        "\"exam\":{\"id\":1},\"course\":{\"id\":1},\"icon\":1,\"showSyllabus\":1,\"sections\":{\"id\":1,\"name\":1," +
        "\"shortName\":1,\"subsections\":{\"id\":1,\"name\":1,\"paidTestCount\":1,\"freeTestCount\":1,\"tests\":1}}," +
        "\"paidTestCount\":1,\"freeTestCount\":1,\"canPurchaseThrough\":1,\"slug\":1,\"isFree\":1,\"target\":" +
        "{\"_id\":1,\"title\":1},\"targetGroup\":{\"_id\":1,\"title\":1},\"targetSuperGroup\":" +
        "{\"_id\":1,\"title\":1},\"faqDetails\":1},\"studentStats\":1},\"quizzes\":{\"purchaseInfo\":1," +
        "\"hasAccess\":1,\"labelTags\":1,\"id\":1,\"onClickPopup\":1,\"onClickPopupForReattempt\":1,\"title\":1," +
        "\"course\":{\"id\":1},\"isFree\":1,\"questionCount\":1,\"duration\":1,\"availTill\":1,\"availFrom\":1," +
        "\"totalMark\":1,\"isLive\":1,\"isQuiz\":1,\"status\":1,\"startTime\":1,\"endTime\":1,\"description\":1," +
        "\"servesOn\":1,\"languages\":1,\"isAnalysisGenerated\":1,\"registeredCount\":1,\"scholarshipId\":1," +
        "\"image\":1},\"premiumClasses\":{\"_id\":1,\"description\":1,\"oldCost\":1,\"cost\":1,\"availTill\":1," +
        "\"quantity\":1,\"numPurchased\":1,\"courseLogo\":1,\"titles\":1,\"classProperties\":1," +
        "\"classInfo\":{\"courseSellingImage\":1,\"facultiesImage\":1,\"subjectWiseSyllabus\":1,\"classFeature\":1," +
        "\"whyTakeThisCourse\":1,\"preRequisites\":1,\"faqs\":1},\"isDemoModuleAvail\":1,\"isPremium\":1}," +
        "\"entities\":{\"_id\":1,\"name\":1,\"courses\":1,\"type\":1,\"hostingMedium\":1,\"embedChat\":1," +
        "\"url\":1,\"m3u8\":1,\"createdOn\":1,\"updatedOn\":1,\"duration\":1,\"instructors\":1,\"learningType\":1," +
        "\"languages\":1,\"availableFrom\":1,\"startTime\":1,\"tags\":1,\"resourceUrls\":1,\"aspectRatio\":1,\"target\":1}}}"

    /**
     * The async block is awaited at once, so the request finishes before any section is built, and
     * the whole call runs on ioDispatcher.
     */
    suspend fun fetchRecommendations(id: String, type: String): MutableList<Any> = withContext(ioDispatcher) {
        val recommendedResponse = async { recommendApi.getTestRecommendation(id, fieldSelection()) }
        val response = recommendedResponse.await()
        return@withContext collectSections(response, type)
    }

    /**
     * Returns a new list on each call, so results from separate fetches never mix.
     */
    private fun collectSections(response: RecommendResponse, type: String): MutableList<Any> {
        val sections = mutableListOf<Any>()

        when(type) {
            "liveCoaching" -> {
                addLiveCoaching(response, sections)
            }
            "courses" -> {
                addCourses(response, sections)
            }
            "testSeries" -> {
                addTestSeries(response, sections)
            }
            "video" -> {
                addVideos(response, sections)
            }
            "quizzes" -> {
                addQuizzes(response.data.items.quizzes, sections, response.curTime)
            }
            else -> {
                addTestSeries(response, sections)
                addLiveCoaching(response, sections)
                addCourses(response, sections)
                addQuizzes(response.data.items.quizzes, sections, response.curTime)
                addVideos(response, sections)
            }
        }

        return sections
    }

    private fun addLiveCoaching(response: RecommendResponse, sections: MutableList<Any>) {
        // Show only if available
        if (response.data.items.premiumClasses != null) {
            val headerLiveCoaching = SectionTitleViewType2(
                null,
                com.dornerio.tbapp.resource_module.R.string.live_coaching_cap,
                com.dornerio.tbapp.repo.R.style.Body2DarkLeft,
                "source_app_strings",
                null,
                null
            )
            // The header is built as soon as the list is non-null, but it is added only when there
            // is at least one item, so an empty list adds nothing.
            if (response.data.items.premiumClasses.isNotEmpty()) {
                sections.add(headerLiveCoaching)

                // A single binder is created per call and reused for every course in this group.
                val testBookSelectRepo = TestBookSelectRepo(resources)
                for (i in response.data.items.premiumClasses.indices) {
                    // Only indices 0 to 19 are taken; for 25 premium classes the list gains the
                    // header plus 20 courses, 21 entries.
                    if (i >= 20) break
                    // Each item is cast to Course and marked premium before binding, so the binder
                    // sees the flag already set.
                    val course = response.data.items.premiumClasses[i] as Course
                    course.isPremium = true
                    testBookSelectRepo.bindCourse(course)
                    sections.add(course)
                }
            }
        }
    }

    private fun addCourses(response: RecommendResponse, sections: MutableList<Any>) {
        if (response.data.items.classes != null) {
            val headerCourses = SectionTitleViewType2(
                null,
                com.dornerio.tbapp.resource_module.R.string.courses_cap,
                com.dornerio.tbapp.repo.R.style.Body2DarkLeft,
                "source_app_strings",
                null,
                null
            )
            if (response.data.items.classes.isNotEmpty()) {
                sections.add(headerCourses)

                for (i in response.data.items.classes.indices) {
                    // Same cap of 20 as the other groups; these items are added as they come, with
                    // no cast or change.
                    if (i >= 20) break
                    val course = response.data.items.classes[i]
                    sections.add(course)
                }
            }
        }
    }

    private fun addTestSeries(response: RecommendResponse, sections: MutableList<Any>) {
        // Show only if available
        if (response.data.items.testSeriesList != null) {
            val headerTestSeries = SectionTitleViewType2(
                null,
                com.dornerio.tbapp.resource_module.R.string.test_series_cap,
                com.dornerio.tbapp.repo.R.style.Body2DarkLeft,
                "source_app_strings",
                null,
                null
            )
            if (response.data.items.testSeriesList.isNotEmpty()) {
                sections.add(headerTestSeries)

                for (i in response.data.items.testSeriesList.indices) {
                    if (i >= 20) break
                    val test = response.data.items.testSeriesList[i] as TestSeries
                    // setCustomProperties runs on each series' details before it is added, so the
                    // list only holds series that have had it applied.
                    test.details.setCustomProperties()
                    sections.add(test)
                }
            }
        }
    }

    private fun addVideos(response: RecommendResponse, sections: MutableList<Any>) {
        if (response.data.items.entities != null) {
            val headerVideos = SectionTitleViewType2(
                null,
                com.dornerio.tbapp.resource_module.R.string.videos_cap,
                com.dornerio.tbapp.repo.R.style.Body2DarkLeft,
                "source_app_strings",
                null,
                null
            )
            if (response.data.items.entities.isNotEmpty()) {
                sections.add(headerVideos)

                for (i in response.data.items.entities.indices) {
                    if (i >= 20) break
                    val entity = response.data.items.entities[i] as Entity
                    // Each video is stamped with the server time from the response, so later
                    // checks can compare it against this entity's own times.
                    entity.curTime = response.curTime
                    sections.add(entity)
                }
            }
        }
    }

    /**
     * The server time is passed in separately because this method takes only the quiz list, not
     * the whole response.
     */
    private fun addQuizzes(quizzes: ArrayList<TestSeriesSectionTest>?, sections: MutableList<Any>, curTime: String) {
        // Show only if available
        if (quizzes != null) {
            val headerQuizzes = SectionTitleViewType2(
                null,
                com.dornerio.tbapp.resource_module.R.string.quizzes_cap,
                com.dornerio.tbapp.repo.R.style.Body2DarkLeft,
                "source_app_strings",
                null,
                null
            )
            // The header gets the type "quizzes", which the other headers do not set.
            headerQuizzes.type = "quizzes"
            // Unlike the other groups, this header is added whenever the list is non-null, even if
            // it has no quizzes, and the quizzes below have no 20-item cap.
            sections.add(headerQuizzes)

            for (test in quizzes) {
                test.screen = "QUIZ"
                test.type = "QUIZ"
                test.isFree = true
                test.showTags = true
                // isResumable is set to true only when status is exactly "resumable"; for any
                // other status it keeps whatever value it already had.
                if (!TextUtils.isEmpty(test.status) && test.status == "resumable")
                    test.isResumable = true

                // initTest runs after the flags above are set and is given the server time, so it
                // sees the quiz as a free QUIZ.
                TestSeriesCtaHelper.helper.initTest(test, curTime)
                sections.add(test)
            }
        }
    }
}
