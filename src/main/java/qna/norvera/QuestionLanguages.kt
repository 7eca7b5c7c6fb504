/*
 * Maps language codes to a page's per-language question data and exposes the default language
 * code, taken from QuestionQuery, for picking one entry.
 */
package qna.norvera

import com.dornerio.tbapp.models.questionAnswersPage.LanguageSpecificQuestionsData
import com.dornerio.tbapp.models.questionAnswersPage.QuestionAnswersPageData
import query.QuestionQuery

fun getLanguageMap(data: QuestionAnswersPageData): Map<String, LanguageSpecificQuestionsData?> {
    return buildLanguageMap(data)
}

fun getLanguageCode(): String = defaultLanguageCode()

/**
 * Always has the same fourteen keys, with Hindi under hn. A value may be null, so get() returning
 * null can mean either an unknown code or an absent language.
 */
private fun buildLanguageMap(data: QuestionAnswersPageData): Map<String, LanguageSpecificQuestionsData?> {
    return mapOf(
        "en" to data.questionInEnglish,
        "hn" to data.questionInHindi,
        "as" to data.questionInAssamese,
        "bn" to data.questionInBangla,
        "gu" to data.questionInGujarati,
        "kn" to data.questionInKannada,
        "ml" to data.questionInMalayalam,
        "mr" to data.questionInMarathi,
        "or" to data.questionInOriya,
        "pa" to data.questionInPunjabi,
        "ta" to data.questionInTamil,
        "te" to data.questionInTelugu,
        "ur" to data.questionInUrdu,
        "sa" to data.questionInSanskrit,
    )
}

private fun defaultLanguageCode(): String = QuestionQuery.getLanguageCode()
