/*
 * Screen state that holds the fetched card list, a background flag and a loading flag.
 */
package app.calvedex

import com.dornerio.tbapp.models.calveDex.NewProgramCardList

data class SelectSkillProgramUiState (
    var list: NewProgramCardList? = null,
    var changeBackgroundColor: Boolean = false,
    var loading: Boolean = false
)
