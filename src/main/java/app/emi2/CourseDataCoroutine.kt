package app.emi2

import com.dornerio.tbapp.models.course.CourseResponse

internal class CourseDataCoroutine(
    private val repository: EmiRepositoryImpl,
    private val courseId: String
) : suspend () -> CourseResponse {
    override suspend fun invoke(): CourseResponse {
        // Fetches course details through the secondary repository for this id.
        return repository.secondaryRepository.getCourseDetails(courseId)
    }
}
