/*
 * Immutable pitch screen state: optional UI model, error text, loading flag.
 */
package app.course.state

import app.gallavex.ZalteTiaUiModel

data class ZalteTiaCoursePitchScreenUiState(
    val uiModel: ZalteTiaUiModel? = null,
    val error: String? = null,
    val showLoading: Boolean = false,
)
