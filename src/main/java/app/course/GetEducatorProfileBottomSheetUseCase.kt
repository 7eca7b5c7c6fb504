package app.course

import app.educator.usecase.FacultyProfileUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.prefs.AppPrefs
import app.ui.educator.EducatorProfileUiState
import com.dornerio.tbapp.network.RequestResult
import goalinfo.GetGoalInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds the educator profile sheet's state for the goal the user has selected: the educator's
 * profile, the goal's details and whether the goal is bought. profileType names the kind of
 * profile the sheet shows and is kept in nothing here. Any failure is emitted as an Error.
 */
class GetEducatorProfileBottomSheetUseCase(
    private val facultyProfileUseCase: FacultyProfileUseCase,
    private val purchaseStateUseCase: PurchaseStateUseCase,
    private val goalInfoUseCase: GetGoalInfoUseCase
) {

    fun fetchProfileFlow(educatorId: String, profileType: String): Flow<RequestResult<Any>> = flow {
        try {
            val goalId = AppPrefs.selectedGoalId
            val profile = facultyProfileUseCase.getFacultyProfile(educatorId, goalId)
                ?: throw IllegalStateException("No profile for educator $educatorId")
            val goalMeta = goalInfoUseCase.getGoalInfo(goalId, null)
            val purchaseState = purchaseStateUseCase(goalId)
            emit(
                RequestResult.Success<Any>(
                    EducatorProfileUiState(
                        facultyBio = profile,
                        showLoading = false,
                        goalMeta = goalMeta,
                        purchaseState = purchaseState
                    )
                )
            )
        } catch (e: Exception) {
            emit(RequestResult.Error<Any>(e))
        }
    }
}
