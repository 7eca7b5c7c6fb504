package app.emi2

import com.dornerio.tbapp.models.course.CourseResponse

internal class StudentCourseCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String
) : suspend () -> CourseResponse {
    override suspend fun invoke(): CourseResponse {
        // Uses the same course-details call as CourseDataCoroutine.
        return repository.secondaryRepository.getCourseDetails(courseId)
    }
}
