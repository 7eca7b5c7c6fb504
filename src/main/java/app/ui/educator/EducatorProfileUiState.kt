/*
 * Immutable snapshot of an educator profile screen holding bio, goal metadata, untyped UI
 * components, purchase state, error text and a loading flag.
 */
package app.ui.educator

import app.faculty.pitch.FacultyProfile
import app.faculty.pitch.PurchaseState
import goal.GoalMeta

data class EducatorProfileUiState(
    val facultyBio: FacultyProfile? = null,
    val error: String? = null,
    val showLoading: Boolean? = false,
    val goalMeta: GoalMeta? = null,
    val uiComponents: List<Any>? = null,
    val purchaseState: PurchaseState? = null
)
