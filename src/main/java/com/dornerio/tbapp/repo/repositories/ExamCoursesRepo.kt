/*
 * Loads the data for an exam's courses screen by running four service requests in parallel on the
 * I/O dispatcher. Their results are merged into one ExamCoursesResponse, whose items list is then
 * filled as a flat sequence of section titles and course rows. Each private add helper mutates
 * that shared list, so their call order in combineResponses sets the section order. A section with
 * no courses gets neither a title nor rows.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.course.enroll.EnrolledCourseData
import com.dornerio.tbapp.models.exam.ExamCoursesResponse
import com.dornerio.tbapp.models.exam.enrolled.ExamEnrolledCoursesResponse
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse.ExamUnAttemptedCourseResponse
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.api.ExamService

class ExamCoursesRepo : BaseRepository() {

    /**
     * Built once per repository from the retrofit client that BaseRepository supplies, and every
     * fetch below goes through it.
     */
    private val service: ExamService = retrofit.create(ExamService::class.java)

    /**
     * Adds the enrolled section, first stamping each enrolled course with its progress as a whole
     * percentage.
     */
    private fun addEnrolledCourses(examResponse: ExamCoursesResponse) {
        val courses = examResponse.items
        val enrolledCourses: ArrayList<EnrolledClassData>? =
            examResponse.examEnrolledCoursesResponse.data.enrolledCourses
        val titleItem = TitleItem()
        if (!enrolledCourses.isNullOrEmpty()) {
            titleItem.title = "Enrolled Courses"
            courses.add(titleItem)
            enrolledCourses.forEach {
                // Rounds count over total as a percentage, e.g. 3 of 8 gives 37.5, which rounds to
                // 38; a count of 0 over a total of 0 gives NaN, which Math.round turns into 0.
                it.progressPercentage = Math.round(it.progress.count.toFloat() / it.progress.totalCount.toFloat() * 100f)
                // Each enrolled row carries the current time from the exam details alongside its
                // course.
                val curTime = examResponse.examDetailsResponse.curTime
                courses.add(EnrolledCourseData(curTime, it))
            }
        }
    }

    private fun addSubjectMasteryCourses(examResponse: ExamCoursesResponse) {
        val response = examResponse.examSubjectMasteryCourseResponse
        val courses = examResponse.items
        val unAttemptedCourses = response.data.courses
        val titleItem = TitleItem()
        if (!unAttemptedCourses.isNullOrEmpty()) {
            titleItem.title = "Subject Mastery Courses"
            courses.add(titleItem)
            courses.addAll(unAttemptedCourses)
        }
    }

    private fun addFullLengthCourses(examResponse: ExamCoursesResponse) {
        val response = examResponse.examUnAttemptedCourseResponse
        val courses = examResponse.items
        val unAttemptedCourses = response.data.courses
        val titleItem = TitleItem()
        if (!unAttemptedCourses.isNullOrEmpty()) {
            titleItem.title = "Full Length Courses"
            courses.add(titleItem)
            courses.addAll(unAttemptedCourses)
        }
    }

    private suspend fun fetchExamDetails(examId: String): ExamDetailsResponse =
        service.getExamDetails(examId)


    /**
     * The defaults ask for courses that are not full-length, with an empty subject-mastery filter;
     * the service takes the tag before the filter, the reverse of this parameter list.
     */
    suspend fun fetchUnAttemptedCourses(
        examId: String, topic: String, isSubjectMastery: String? = "", isFullLengthTag: Boolean = false
    ): ExamUnAttemptedCourseResponse =
        service.getUnattemptedCourses(examId, topic, isFullLengthTag, isSubjectMastery)


    suspend fun fetchEnrolledCourses(
        examId: String, status: String? = "", isSubjectMastery: String? = "", isFullLengthTag: Boolean = false
    ): ExamEnrolledCoursesResponse =
        service.getEnrolledCourses(
            examId,
            status,
            isFullLengthTag,
            isSubjectMastery
        )

    private suspend fun fetchUnAttemptedByTopic(
        examId: String, topic: String
    ): ExamUnAttemptedCourseResponse =
        service.getUnattemptedCourses(examId, topic)


    private fun combineResponses(
        enrolled: ExamEnrolledCoursesResponse,
        nonCurated: ExamUnAttemptedCourseResponse,
        curated: ExamUnAttemptedCourseResponse,
        details: ExamDetailsResponse
    ): ExamCoursesResponse {
        // The four responses are passed by position, so their order must match the
        // ExamCoursesResponse constructor.
        val combined = ExamCoursesResponse(enrolled, nonCurated, curated, details)
        // The call order fixes the section order: enrolled, then Full Length, then Subject
        // Mastery.
        addEnrolledCourses(combined)
        addFullLengthCourses(combined)
        addSubjectMasteryCourses(combined)
        return combined
    }

    suspend fun getExamCoursesResponse(examId: String): ExamCoursesResponse =
        withContext(ioDispatcher) {
            // All four requests start at once as children of withContext; if any one fails, the
            // others are cancelled and the exception is rethrown from here.
            val enrolledCoursesDeferred =
                async { fetchEnrolledCourses(examId) }  // Parallel API call
            val nonCuratedCoursesDeferred =
                async { fetchUnAttemptedCourses(examId, "NonCuratedTopic") }  // Parallel API call
            val curatedCoursesDeferred =
                async { fetchUnAttemptedByTopic(examId, "CuratedTopic") }  // Parallel API call
            val examDetailsDeferred =
                async { fetchExamDetails(examId) }  // Parallel API call

            // Awaiting in sequence costs nothing extra because the requests already run
            // concurrently, and merging starts only after every response has arrived.
            combineResponses(
                enrolledCoursesDeferred.await(),
                nonCuratedCoursesDeferred.await(),
                curatedCoursesDeferred.await(),
                examDetailsDeferred.await()
            )
        }

}
