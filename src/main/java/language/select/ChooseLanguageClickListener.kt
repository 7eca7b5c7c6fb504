/*
 * Called by LanguageViewHolder with the tapped language, after the event bus post.
 */
package language.select

interface ChooseLanguageClickListener {
    fun onLanguageSelected(language: String)
}
