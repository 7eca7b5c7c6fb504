/*
 * Models the screen's three states: loading, a loaded page model, or a failure carrying its
 * throwable.
 */
package app.educators.allEducators

import app.educator.model.AllEducatorsPageModel

sealed class AllEducatorsUiState {
    object Loading : AllEducatorsUiState()
    data class Data(val allEducatorsPageModel: AllEducatorsPageModel) : AllEducatorsUiState()
    data class Error(val error: Throwable) : AllEducatorsUiState()
}
