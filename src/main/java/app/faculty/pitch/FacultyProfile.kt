/*
 * Holds one educator's profile as an immutable value, except the reassignable socialMediaLinks
 * field. It reuses the shared faculty link and marketing pitch types and nests an optional review.
 */
package app.faculty.pitch

import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyMarketingPitch
import com.dornerio.tbapp.models.tb_super.faculty.Links

/**
 * Stat texts such as experience, selections and achievement default to empty strings, while
 * optional lists, ids and flags default to null, so readers must handle both.
 */
data class FacultyProfile(
    val name: String,
    val shortBio: String,
    val image: String,
    val isSuperEducator: Boolean,
    val experience: String = "",
    val selections: String = "",
    val studentTaught: String = "",
    val fullBio: String,
    val languages: List<String>,
    val qualification: String,
    val designation: String,
    val examsCleared: String,
    val review: FacultyReview? = null,
    val promotionalLessonIds: String? = null,
    val achievement: String = "",
    val similarEducators: List<String>? = null,
    val showPurchaseState: Boolean? = null,
    var socialMediaLinks: Links = Links(),
    val subjects: List<String>? = null,
    val moreSubjectsCount: Int = 0,
    val promoEntityLessonId: String? = null,
    val isFollowing: Boolean = false,
    val coaching: String? = null,
    val pitch: List<GoalFacultyMarketingPitch>? = null,
    val introVideoUrl: String? = null
)
