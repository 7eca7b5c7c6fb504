/*
 * Empties every table of the app database on ioDispatcher from BaseRepository, because Room does
 * not allow clearAllTables on the main thread.
 */
package settings

import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class SettingsRepo: BaseRepository() {

    suspend fun clearAllDataFromDatabase() {
        withContext(ioDispatcher) {
            AppDatabase.getInstance().clearAllTables()
        }
    }
}
