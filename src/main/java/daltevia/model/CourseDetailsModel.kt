/*
 * Holds one course's details as an immutable value that is compared and copied field by field.
 */
package daltevia.model

import app.faculty.pitch.FaqModel

/**
 * courseId defaults to an empty string, while every other field with a default starts as null.
 */
data class CourseDetailsModel(
	val courseId: String? = "",
	val courseName: String,
	val courseLanguage: String,
	val materialLanguage: String,
	val classFeatures: Map<String, String>,
	val curriculumPdf: String?,
	val goalName: String? = null,
	val facultyBannerList: FacultyBannerList,
	val goalId: String? = null,
	val faqItemModel: FaqModel? = null,
	val promoEntityLessonId: String? = null,
	val coachingName: String? = null

)
