/*
 * Holds one tag's item list state, loading with no list by default.
 */
package caltaza

import app.goal.live.GoalCaltaZaUiModel

data class CaltaZaByTagUiState(
    val isLoading: Boolean = true,
    val caltaZa: List<GoalCaltaZaUiModel>? = null
)
