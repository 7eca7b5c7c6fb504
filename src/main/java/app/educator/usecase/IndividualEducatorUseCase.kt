/*
 * Loads an educator page's parts one after another inside a cold flow, so nothing runs until the
 * flow is collected. The profile gates the rest. Courses, lessons and purchase state each fall
 * back to null when their call throws, which leaves that section empty while the page still loads.
 * Failures of the goal info and similar-educator calls are not caught and reach the collector.
 */
package app.educator.usecase

import app.faculty.pitch.EducatorCourses
import app.ui.educator.IndividualEducatorPageUiState
import com.dornerio.tbapp.network.RequestResult
import goalinfo.GetGoalInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds the whole individual-educator page: the profile (with review), the first page of the
 * educator's courses, the promotional lessons, the similar educators, the goal and whether the
 * user has bought it. Emits one Success with the page state, or an Error when no profile loads.
 */
class IndividualEducatorUseCase(
    private val facultyProfileUseCase: FacultyProfileUseCase,
    private val educatorCoursesUseCase: EducatorCoursesUseCase,
    private val coachingChipsUseCase: CoachingChipsUseCase,
    private val ratingRequestCallbackUseCase: RatingRequestCallbackUseCase,
    private val purchaseStateUseCase: PurchaseStateUseCase,
    private val getGoalInfoUseCase: GetGoalInfoUseCase
) {

    fun getIndividualEducator(educatorId: String, goalId: String): Flow<RequestResult<out Any>> = flow {
        val profile = facultyProfileUseCase.getFacultyProfile(educatorId, goalId)
        if (profile == null) {
            emit(RequestResult.Error<Any>(IllegalStateException("Educator $educatorId not found")))
            return@flow
        }
        // Asks for the first page, at offset "0", of COURSES_PAGE_SIZE courses, with
        // COURSES_PROJECTION naming the fields to return.
        val courses = try {
            educatorCoursesUseCase.getEducatorCourses(educatorId, goalId, "0", COURSES_PAGE_SIZE, COURSES_PROJECTION)
        } catch (e: Exception) {
            null
        }
        // Lessons are requested only when the profile lists promotional lesson ids; a null or
        // empty list leaves lessons null.
        val lessons = profile.promotionalLessonIds?.takeIf { it.isNotEmpty() }?.let {
            try {
                coachingChipsUseCase.getLessons(it)
            } catch (e: Exception) {
                null
            }
        }
        val purchaseState = try {
            purchaseStateUseCase(goalId)
        } catch (e: Exception) {
            null
        }
        // The second EducatorCourses argument is true when a full page came back: 4 courses give
        // true and 3 give false. goalSubscription is null when the purchase state failed.
        emit(
            RequestResult.Success(
                IndividualEducatorPageUiState(
                    facultyBio = profile,
                    reviews = profile.review,
                    educatorCourses = courses?.let { EducatorCourses(it, it.size >= COURSES_PAGE_SIZE.toInt()) },
                    showLoading = false,
                    lessons = lessons,
                    goalSubscription = purchaseState?.purchaseInfo?.cheapestSubscriptionOfGoal,
                    goalMeta = getGoalInfoUseCase.getGoalInfo(goalId, null),
                    similarEducator = ratingRequestCallbackUseCase.getSimilarEducators(profile.similarEducators),
                    purchaseState = purchaseState
                )
            )
        )
    }

    private companion object {
        /**
         * The page size is a string because the courses call takes it as one; the toInt above
         * compares it with the list size.
         */
        const val COURSES_PAGE_SIZE = "4"
        const val COURSES_PROJECTION =
            "{\"classes\":{\"coachingName\":1,\"_id\":1,\"titles\":1,\"courseLogo\":1,\"classInfo\":{\"classFeature\":{\"features\":{\"type\":1,\"count\":1}}},\"classProperties\":{\"courseBadge\":1,\"courseCardBadgeDetails\":1,\"languagesTags\":{\"title\":1}}}}"
    }
}
