/*
 * Describes one promoted media entry. facultyId and type must always be passed, but either may be
 * null.
 */
package daltevia.model

data class FacultyPromotedMedia(

		val facultyId: String?,
		val image: String? = null,
		val type: String?,
		val action: String? = null,
		val courseId: String? = null,
		val videoId: String? = null,
		val promoEntityLessonId: String? = null

)
