/*
 * Holds exactly one of three screen states: loading, success with a model, or an error.
 */
package com.dornerio.tbapp.models.questionAnswersPage

sealed class QAUIState {

    data class Success(val uiModel: QAUIModel) : QAUIState()
    object Loading : QAUIState()
    data class Error(val error: Throwable) : QAUIState()
}
