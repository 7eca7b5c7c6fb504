/*
 * Value carrying a live masterclass class's ids and flags; beyond MasterclassBundle's fields it
 * adds isNotEnrolled, isSuper and openedFrom, and it has no isDalteVia or isEnrolled.
 */
package app.masterclass

data class MasterclassBundleLiveClass(
    val lessonId: String,
    val masterclassId: String,
    val masterclassName: String,
    val pitchCid: String? = null,
    val videoId: String,
    val isNotEnrolled: Boolean = false,
    val isSkillCourse: Boolean = false,
    val isSuper: Boolean = false,
    val goalTitle: String? = null,
    val goalId: String? = null,
    val groupTagID: String? = null,
    val groupTag: String? = null,
    val openedFrom: String = "",
)
