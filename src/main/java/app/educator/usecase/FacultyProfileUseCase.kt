/*
 * Assembles a FacultyProfile for an educator within a goal from two repository calls: educator
 * details and follow status. The base profile comes from the educator's properties. Marketing data
 * is then merged in through copy. A final copy adds the review and the joined promotional lesson
 * ids. Missing properties, or any exception, give null.
 */
package app.educator.usecase

import app.faculty.pitch.FacultyProfile
import app.faculty.pitch.FacultyReview
import app.paging.LessonIdsJoiner
import app.repo.educator.EducatorRepository
import tracker.ExamTracker
import com.dornerio.tbapp.models.tb_super.faculty.Links

class FacultyProfileUseCase(private val educatorRepository: EducatorRepository) {

    suspend fun getFacultyProfile(facultyId: String, goalId: String): FacultyProfile? {
        return try {
            // This projection limits the details call to properties, marketing properties and
            // promotional lesson ids.
            val extraFilter = "{ \"faculty\": { \"properties\": 1, \"marketingProperties\": 1, \"promotionalLessonIds\": 1 } }"

            val educatorDetails = educatorRepository.getIndividualEducator(facultyId, goalId, extraFilter)
            val educatorProfile = educatorRepository.getFollowStatus(facultyId)
            // isFollowing becomes true whenever getFollowStatus returns any non-null object,
            // whatever that object holds.
            var doesFaculytyExist = educatorProfile != null
            var facultyProfile: FacultyProfile? = educatorDetails?.properties?.let { props ->
                FacultyProfile(
                    name = props.name ?: "",
                    shortBio = props.shortBio ?: "",
                    image = props.photo ?: "",
                    isSuperEducator = props.isSuperEducator ?: false,
                    fullBio = props.fullBio ?: "",
                    languages = props.lang ?: listOf(""),
                    qualification = props.qualification ?: "",
                    designation = props.designation ?: "",
                    examsCleared = props.examsCleared ?: "",
                    achievement = props.achievement ?: "",
                    subjects = props.subjects?.mapNotNull { it.title },
                    moreSubjectsCount = 0.let {
                        // Counts subjects after the first: 3 subjects give 2, and a null list
                        // gives -1.
                        val count = props.subjects?.size ?: 0
                        count - 1
                    },
                    introVideoUrl = props.introVideo?.let {
                        ExamTracker().getYoutubeUrl(it)
                    },
                    isFollowing = doesFaculytyExist,
                    coaching = props.coaching
                )

            }


            // The copy replaces similarEducators and keeps at most the first three pitch entries.
            educatorDetails?.marketingProperties?.also { marketing ->
                facultyProfile = facultyProfile?.copy(
                    similarEducators = marketing.similarEducator,
                    pitch = marketing.pitch?.take(3)
                )
                // Set after the copy so it lands on the new instance, falling back to an empty
                // Links when absent.
                facultyProfile?.socialMediaLinks = marketing.links ?: Links()
            }


            val review = educatorDetails?.marketingProperties?.review?.let {
                FacultyReview(it)
            }

            val promotionalLessonIds = educatorDetails?.promotionalLessonIds?.let { list ->
                LessonIdsJoiner.joinLessonIds(list)
            }

            // This copy is the return value, so it is null when properties were missing, even if a
            // review or lesson ids exist.
            facultyProfile?.copy(
                review = review,
                promotionalLessonIds = promotionalLessonIds
            )

        } catch (e: Exception) {
            null
        }
    }
}
