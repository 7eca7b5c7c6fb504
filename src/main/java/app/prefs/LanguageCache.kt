/*
 * Maps goal IDs to a language choice in memory. The map is created on the first put and dropped by
 * clear.
 */
package app.prefs

import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage

object LanguageCache {
    private var languageMap: HashMap<String, DalteViaLanguage>? = null

    fun clear() {
        languageMap = null
    }

    fun putLanguage(goalId: String, dalteViaLanguage: DalteViaLanguage) {
        if (languageMap == null)
            languageMap = hashMapOf()
        languageMap?.put(goalId, dalteViaLanguage)
    }

    /**
     * Returns null before any put, after clear, or for a null goalId.
     */
    fun getLanguage(goalId: String?) = languageMap?.get(goalId)
}
