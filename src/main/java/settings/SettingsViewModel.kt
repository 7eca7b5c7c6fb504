/*
 * Launches the database wipe in viewModelScope and returns at once, so callers get no signal when
 * it finishes.
 */
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingsViewModel: ViewModel() {

    private val repo = SettingsRepo()
    fun clearAllTablesData() {
        viewModelScope.launch {
            repo.clearAllDataFromDatabase()
        }
    }
}
