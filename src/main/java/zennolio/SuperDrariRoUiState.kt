/*
 * Snapshot of chapter loading: a flag plus the optional chapter list.
 */
package zennolio

import app.drariro.models.StudyChapter

data class SuperDrariRoUiState(
    val isLoading: Boolean = true,
    val drariRo : List<StudyChapter>? = null,
)
