/*
 * Converts a display language name into a short code string through one lookup held in the
 * companion object, so callers use it without creating a LanguageCodes instance.
 */
package com.dornerio.tbapp.base

class LanguageCodes {


    /**
     * Maps a language name to its language code; unknown or null names fall back to English.
     */
    companion object LanguageCodeLookup {

        fun toLanguageCode(languageName: String?): String {
            // Matching is exact and case-sensitive on the whole string, so "english" or " English"
            // reach the else branch and give "en", the same as null.
            return when (languageName) {
                "English" -> "en"
                "Hindi" -> "hn"
                "Bengali" -> "bn"
                "Gujarati" -> "gu"
                "Punjabi" -> "pa"
                "Bodo" -> "brx"
                "Konkani" -> "kok"
                "Maithili" -> "mai"
                "Sanskrit" -> "sa"
                "Santhali" -> "sat"
                "Kashmiri" -> "ks"
                "Dogri" -> "doi"
                "Manipuri" -> "mni"
                "Nepali" -> "ne"
                "Assamese" -> "as"
                "Oria" -> "or"
                "Marathi" -> "mr"
                "Tamil" -> "ta"
                "Kannada" -> "kn"
                "Urdu" -> "ur"
                "Telugu" -> "te"
                "Malayalam" -> "ml"
                "Sindhi" -> "sd"
                else -> "en"
            }
        }


    }
}
