/*
 * Immutable value carrying one masterclass lesson's ids and flags; callers must supply the lesson,
 * video and masterclass ids and the name, and every other field has a default.
 */
package app.masterclass

data class MasterclassBundle(
    val lessonId: String,
    val videoId: String,
    val masterclassId: String,
    val masterclassName: String,
    val pitchCid: String? = null,
    val isSkillCourse: Boolean = false,
    val goalTitle: String? = null,
    val goalId: String? = null,
    val isDalteVia: Boolean = false,
    val groupTagID: String? = null,
    val groupTag: String? = null,
    val isEnrolled: Boolean? = false
)
