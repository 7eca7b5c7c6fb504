/*
 * Loading states for goal selection: Success carries the model, and Error carries the throwable.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

sealed class GoalSelectionUIState {
    data class Success(val uiModel: GoalSelectionUIModel) : GoalSelectionUIState()
    object Loading : GoalSelectionUIState()
    data class Error(val error: Throwable) : GoalSelectionUIState()
}
