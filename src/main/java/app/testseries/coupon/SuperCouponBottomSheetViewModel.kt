/*
 * Drives the coupon bottom sheet: loads the goal title into goalTitle and the curtain data into
 * uiState, reports the popup as seen, and marks it shown. Work runs in viewModelScope, and a
 * failed curtain load becomes an error-only state.
 */
package app.testseries.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.componentviewed.ComponentViewedRepo
import app.evmevio.SuperCommonRepo
import kotlinx.coroutines.launch
import usecase.event.PostComponentViewedUseCase

class SuperCouponBottomSheetViewModel(
    val getTestSeriesBottomCurtainUseCase: GetTestSeriesBottomCurtainUseCase
) : ViewModel() {

    val curtainPrefs: app.obredex.ui.FeatureToggle? =
        app.obredex.ui.BaseObreDexModule.application as? app.obredex.ui.FeatureToggle

    val commonRepo: SuperCommonRepo = SuperCommonRepo()
    val goalTitle = MutableLiveData<String>()
    private val analyticsHelper = PostComponentViewedUseCase(ComponentViewedRepo())

    fun getGoalTitle(goalId: String) {
        viewModelScope.launch {
            try {
                val response = commonRepo.getGoalTitle(goalId, getGoalPayload())
                // A missing goalProperties or title posts an empty string.
                goalTitle.value = response.data.goal.goalProperties?.title ?: ""
            } catch (e: Exception) {
                // The title stays unchanged on failure.
            }
        }
    }

    fun getTestSeriesBottomCurtainData(goalId: String) {
        viewModelScope.launch {
            try {
                // A null result is posted as well, meaning nothing to show.
                uiState.value = getTestSeriesBottomCurtainUseCase.execute(goalId)
            } catch (e: Exception) {
                uiState.value = TestSeriesBottomCurtainUiState(error = e)
            }
        }
    }

    fun postPopupSeenApiCall(screen: String, popupType: String, goalId: String) {
        viewModelScope.launch {
            analyticsHelper.invoke(screen, goalId, popupType)
        }
    }

    val uiState = app.paging.SingleLiveEvent<TestSeriesBottomCurtainUiState?>()

    fun setTestSeriesBottomCurtainPopupShown() {
        viewModelScope.launch {
            // The toggle is set only when the application implements FeatureToggle.
            curtainPrefs?.let { it.isEnabled = true }
            commonRepo.saveTestSeriesPopupShown()
        }
    }

    /**
     * JSON projection requesting only the goal's title property.
     */
    private fun getGoalPayload() = "{\"goal\":{\"properties\":{\"title\":1}}}"
}
