/*
 * Immutable snapshot of a DalteVia page model, error text and loading flag.
 */
package app.ui.dalteVia

import daltevia.model.DalteViaPageUiModel

data class DalteViaUiState(
    val dalteViaPageUiModel: DalteViaPageUiModel? = null,
    val error: String? = null,
    val showLoading: Boolean? = false
)
