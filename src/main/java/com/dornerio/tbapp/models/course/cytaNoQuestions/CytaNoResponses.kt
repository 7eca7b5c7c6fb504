/*
 * Mutable holder that gathers several course responses and state derived from them into one
 * object. The lateinit fields have no value until assigned, and reading one earlier throws
 * UninitializedPropertyAccessException, while the nullable fields start as null. The
 * showLanguageIcon getter computes its answer from langQuestionCountHashMap each time it is read.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import com.dornerio.tbapp.models.course.cytaNoInfo.CytaNoInfoResponse
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsResponses
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats
import com.dornerio.tbapp.models.course.cytaNoSummary.CytaNoSummaryData
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.selvoLia.ProgressModule

/*
Wrapped Responses of Practice Course.
 */
class CytaNoResponses {
    var english : Boolean = true
    /**
     * Every lateinit property here must be set before its first read; in this class only
     * langQuestionCountHashMap is checked with isInitialized.
     */
    lateinit var practiceInfoResponse : CytaNoInfoResponse
    lateinit var cytaNoBundle: CytaNoBundle
    lateinit var questionsResponse : CytaNoQuestionsResponse
    lateinit var questionsResponses: CytaNoQuestionsResponses
    lateinit var questionsStats: CytaNoQuestionsStats
    var classProgress: SelvoLiaScheduleProgressResponse? = null
    var module: ProgressModule? = null
    var continueQuestion: CytaNoQuestion? = null
    var startingQuestion: CytaNoQuestion? = null
    var isPracticeAttemptedInLesson: Boolean = false
    var filteredQuestionsResponse: ArrayList<CytaNoQuestion> = arrayListOf()
    var cytaNoSummaryData: CytaNoSummaryData? = null
    var filterCount: Int = 0
    var practiceAttempted: Boolean = false
    lateinit var langQuestionCountHashMap: HashMap<String, Int> //    Number of questions available per language code
    var cytaNoAnalysis: CytaNoAnalysis? = null
    var questionsHashMap: HashMap<String, CytaNoQuestion> =
        HashMap<String, CytaNoQuestion>()

    // True when questions are available in more than one language
    var showLanguageIcon: Boolean = false
        get() {
            // Only these codes are counted, so keys in langQuestionCountHashMap outside this list
            // never affect the result; the list is rebuilt on every read.
            val languages = listOf(
                "en",
                "hn",
                "te",
                "mr",
                "bn",
                "as",
                "gu",
                "kn",
                "ks",
                "kok",
                "ml",
                "mni",
                "ne",
                "or",
                "pa",
                "sa",
                "sd",
                "ta",
                "ur",
                "sat",
                "mai",
                "brx",
                "doi",
                "grt",
                "lus",
                "bo",
                "trp",
                "kha"
            )
            // This guard makes an unassigned map give false instead of throwing.
            if (::langQuestionCountHashMap.isInitialized) {
                // Counts listed codes whose count is present and at least 1; for example,
                // {"en":5,"hn":0,"te":2} counts en and te, giving 2.
                val languageExistCount = languages.count { key ->
                    langQuestionCountHashMap[key] != null && langQuestionCountHashMap[key]!! >= 1
                }
                // Two or more languages are needed, so a map with one language, such as {"en":5},
                // returns false.
                if (languageExistCount > 1) {
                    return true
                }
            }
            return false
        }
}
