/*
 * Fetches all faculties of a goal filtered by subject and maps each one into a
 * SubjectWiseEducatorModel with its profile fields and pitch points. There is no error handling,
 * so repository exceptions reach the caller.
 */
package privitia

import app.educator.model.EducatorPitchPoint
import app.educator.model.SubjectWiseEducatorModel
import educators.repository.AllEducatorRepositoryImpl

class GetEducatorsBySubjectsUseCase(private val allEducatorRepositoryImpl: AllEducatorRepositoryImpl) {
    suspend operator fun invoke(subjectId: String, goalId: String):List<SubjectWiseEducatorModel>? {
        val dataModel = allEducatorRepositoryImpl.getAllGoalFaculties(goalId,subjectId)

        // A null response or a null faculty list returns null rather than an empty list.
        return dataModel?.faculties?.map {
            // Only the count and type of each pitch are kept, and a null pitch list gives null
            // pitchPoints.
            val pitches = it.marketingProperties.pitch?.map { point ->
                EducatorPitchPoint(
                    count = point.count,
                    type = point.type,
                )
            }
            SubjectWiseEducatorModel(
                educatorId = it.facultyId,
                name = it.properties.name,
                photo = it.properties.photo,
                shortBio = it.properties.shortBio,
                pitchPoints = pitches,
                subjects = it.properties.subjects,
                designation = it.properties.designation ?: "",
                coaching = it.properties.coaching ?: ""

            )
        }
    }
}
