package app.ui.dalteVia

/**
 * Subclasses are singleton objects, so states carry no payload and compare by identity in
 * exhaustive when expressions.
 */
sealed class DalteViaState {
    object Idle : DalteViaState()
    object Loading : DalteViaState()
    object Loaded : DalteViaState()
    object Failed : DalteViaState()

    /** Course access outcomes (GetCourseAccessInfoUseCase): no access, enrolled with access, access without enrolment. */
    object ShowSubscription : DalteViaState()
    object GoToDashboard : DalteViaState()
    object EnrollNow : DalteViaState()
}
