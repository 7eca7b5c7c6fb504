/*
 * Callbacks a word lookup view raises so its host can act on the shown word, close or dismiss the
 * view, handle errors and retry.
 */
package app.news.data

interface WordLookupCallbacks {
    fun onClose()
    fun onDismiss()
    fun onSpeakWord(text: String, position: Int)
    fun onShareWord(shareText: String)
    fun onReportWord(word: String, languageCode: String)
    fun onToggleFavorite(word: String, isFavorite: Boolean)
    fun onOpenMeaning(text: String)
    fun onSaveWord(original: String, translatedText: String)
    fun onError(error: String)
    fun retry()
    fun onItemSelected(position: Int, s: String)
}
