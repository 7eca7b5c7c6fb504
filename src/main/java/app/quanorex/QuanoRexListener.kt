/*
 * Declares a callback that receives a language code along with a show flag.
 */
package app.quanorex

interface QuanoRexListener {
    fun onLanguageChanged(languageCode: String, show: Boolean)
}
