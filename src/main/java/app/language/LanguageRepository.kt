package app.language

import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.ui.activities.selectLanguage.models.LanguageResponse
import kotlinx.coroutines.withContext

/** Fetches the app's language list for the language screen. */
class LanguageRepository : BaseRepository() {

    private val languageApi = retrofit.create(LanguageApi::class.java)

    suspend fun getLanguages(): LanguageResponse = withContext(ioDispatcher) {
        languageApi.getLanguages()
    }
}
