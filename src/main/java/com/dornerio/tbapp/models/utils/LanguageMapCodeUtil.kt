/*
 * Turns language display names into short codes and builds a code-keyed map of question content
 * for one question. Both sides share the same 28 codes, so a code returned by
 * getLangCodeFromLanguage can be used directly as a key into the map from getMapForLangCode.
 * English is always present under defaultlanguage and serves as the entry every map has; the other
 * languages appear only when the question supplies them.
 */
package com.dornerio.tbapp.models.utils

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionContent

import java.util.HashMap

object LanguageMapCodeUtil {
    /**
     * Looks up an exact, case-sensitive display name, so "Tamil" gives "ta" while "tamil" or any
     * unlisted name gives null.
     */
    fun getLangCodeFromLanguage(lang: String) : String? {
        // The table is rebuilt on every call and nothing is cached between calls.
        val map: HashMap<String, String> = HashMap()
        map["English"] = "en"
        map["Hindi"] = "hn"
        map["Bengali"] = "bn"
        map["Marathi"] = "mr"
        map["Telugu"] = "te"
        map["Assamese"] = "as"
        map["Gujarati"] = "gu"
        map["Kannada"] = "kn"
        map["Kashmiri"] = "ks"
        map["Konkani"] = "kok"
        map["Malayalam"] = "ml"
        map["Manipuri"] = "mni"
        map["Nepali"] = "ne"
        map["Oria"] = "or"
        map["Punjabi"] = "pa"
        map["Sindhi"] = "sd"
        map["Tamil"] = "ta"
        map["Urdu"] = "ur"
        map["Santhali"] = "sat"
        map["Maithili"] = "mai"
        map["Bodo"] = "brx"
        map["Dogri"] = "doi"
        map["Sanskrit"] = "sa"
        map["Garo"] = "grt"
        map["Khasi"] = "kha"
        map["Mizo"] = "lus"
        map["Tibetan"] = "bo"
        map["Kokborak"] = "trp"
        return map[lang]
    }


    /**
     * Copies each language's content from the question into a map keyed by code. For example, a
     * question with only en and ta set yields a map with two keys, "en" and "ta".
     */
    fun getMapForLangCode(langCode: CytaNoQuestion): HashMap<String, CytaNoQuestionContent> {
        val map: HashMap<String, CytaNoQuestionContent> = HashMap()
        // English is stored without a null check, so every returned map has an "en" entry.
        map[defaultlanguage] = langCode.en
        // Each other language is added only when present, so callers must expect a missing key and
        // fall back to the default entry.
        if (langCode.hn != null)
            map["hn"] = langCode.hn!!
        if (langCode.bn != null)
            map["bn"] = langCode.bn!!
        if (langCode.mr != null)
            map["mr"] = langCode.mr!!
        if (langCode.te != null)
            map["te"] = langCode.te!!
        // The field asa is stored under the key "as", the same code getLangCodeFromLanguage
        // returns for Assamese.
        if (langCode.asa != null)
            map["as"] = langCode.asa!!
        if (langCode.gu != null)
            map["gu"] = langCode.gu!!
        if (langCode.kn != null)
            map["kn"] = langCode.kn!!
        if (langCode.ks != null)
            map["ks"] = langCode.ks!!
        if (langCode.kok != null)
            map["kok"] = langCode.kok!!
        if (langCode.ml != null)
            map["ml"] = langCode.ml!!
        if (langCode.mni != null)
            map["mni"] = langCode.mni!!
        if (langCode.ne != null)
            map["ne"] = langCode.ne!!
        if (langCode.or != null)
            map["or"] = langCode.or!!
        if (langCode.pa != null)
            map["pa"] = langCode.pa!!
        if (langCode.sd != null)
            map["sd"] = langCode.sd!!
        if (langCode.ta != null)
            map["ta"] = langCode.ta!!
        if (langCode.ur != null)
            map["ur"] = langCode.ur!!
        if (langCode.sat != null)
            map["sat"] = langCode.sat!!
        if (langCode.mai != null)
            map["mai"] = langCode.mai!!
        if (langCode.brx != null)
            map["brx"] = langCode.brx!!
        if (langCode.doi != null)
            map["doi"] = langCode.doi!!
        if (langCode.sa != null)
            map["sa"] = langCode.sa!!
        if (langCode.grt != null)
            map["grt"] = langCode.grt!!
        if (langCode.lus != null)
            map["lus"] = langCode.lus!!
        if (langCode.bo != null)
            map["bo"] = langCode.bo!!
        if (langCode.trp != null)
            map["trp"] = langCode.trp!!
        if (langCode.kha != null)
            map["kha"] = langCode.kha!!
        return map
    }

    /**
     * Computed on each read and always "en"; it is the key under which English content is stored.
     */
    val defaultlanguage : String
        get() = "en"
}
