/*
 * Translates between language display names and short language codes in both directions, using two
 * matching tables of fourteen pairs each.
 */
package app.helper

object LanguageNames {
    /**
     * Matching is exact and case-sensitive; any name not in the table falls back to "en".
     */
    fun toLanguageCode(language: String) : String {
        return when(language){
            "English" -> "en"
            "Hindi" -> "hn"
            "Tamil" -> "ta"
            "Gujarati" -> "gu"
            "Telugu" -> "te"
            "Kannada" -> "kn"
            "Marathi" -> "mr"
            "Punjabi" -> "pa"
            "Urdu" -> "ur"
            "Bengali" -> "bn"
            "Malayalam" -> "ml"
            "Assamese" -> "as"
            "Oria" -> "or"
            "Sanskrit" -> "sa"
            else -> "en"
        }
    }
    /**
     * Reverses toLanguageCode over the same pairs, so a listed name survives a round trip; any
     * unknown code yields "English".
     */
    fun toDisplayName(language: String) : String{
        return when(language){
            "en" -> "English"
            "hn" -> "Hindi"
            "ta" -> "Tamil"
            "gu" -> "Gujarati"
            "te" -> "Telugu"
            "kn" -> "Kannada"
            "mr" -> "Marathi"
            "pa" -> "Punjabi"
            "ur" -> "Urdu"
            "bn" -> "Bengali"
            "ml" -> "Malayalam"
            "as" -> "Assamese"
            "or" -> "Oria"
            "sa" -> "Sanskrit"
            else -> "English"
        }
    }
}
