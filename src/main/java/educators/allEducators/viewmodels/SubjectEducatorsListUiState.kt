/*
 * Holds the subject educators list state, and its defaults mean loading with no list.
 */
package educators.allEducators.viewmodels

import app.educator.model.SubjectWiseEducatorModel

data class SubjectEducatorsListUiState(
    val isLoading: Boolean = true,
    val educators: List<SubjectWiseEducatorModel>? = null
)
