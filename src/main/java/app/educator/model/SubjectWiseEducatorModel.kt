/*
 * Holds one educator in a subject listing. The id, name and pitchPoints must always be passed, and
 * pitchPoints may be null. Designation and coaching default to empty strings.
 */
package app.educator.model

import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultySubjects

data class SubjectWiseEducatorModel(
    val educatorId: String,
    val name: String,
    val photo: String? = null,
    val shortBio: String? = null,
    val pitchPoints: List<EducatorPitchPoint>?,
    val isPopular: Boolean? = null,
    val subjects: List<GoalFacultySubjects>? = null,
    val designation: String = "",
    val coaching: String = ""
)
