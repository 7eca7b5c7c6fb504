/*
 * Records, grades and formats answers for numerical, single-choice (mcq) and multi-answer (mamcq)
 * questions. A question carries two separate response objects. `response` (Response) is written by
 * setQuestionResponse, setQuestionSkipped and setQuestionSeen and is read by getQuestionState and
 * isAnswered. `cytaNoQuestionResponse` is created lazily by createResponse through getResponse,
 * addTime and setRecOn, and is the source for time and server payloads. Per-language content comes
 * from LanguageMapCodeUtil.getMapForLangCode, falling back to `en`. Option lists travel as one
 * string joined by OPTIONS_SEPARATOR, and validateAndStripAll trims content and returns a numeric
 * validation code.
 */
package com.dornerio.tbapp.models.utils

import android.net.Uri
import android.text.TextUtils

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionContent
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.cytaNoQuestions.ServerQuestionResponse
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.Response
import com.dornerio.tbapp.models.misc.Questions

import java.io.File
import java.util.regex.Pattern

@Suppress("NAME_SHADOWING", "unused")
class CytaNoQuestionUtil {
    /**
     * Joins prompt/value pairs and numerical range ends. stringToArray splits on it as a regex,
     * and this value has no regex metacharacters, so it matches literally; a separator containing
     * them would split differently.
     */
    var OPTIONS_SEPARATOR = "~!!~"

    /**
     * These strings are compared with question.type. Any type other than mcq or mamcq is graded as
     * numerical in getQuestionState.
     */
    val QuestionTypeNumerical = "numerical"
    val QuestionTypeMCQ = "mcq"
    val QuestionTypeMAMCQ = "mamcq"

    /////////////////////////////////////////////////////////
    //  RESPONSE HANDLING
    /////////////////////////////////////////////////////////

    private fun createResponse(question: CytaNoQuestion) {
        // Replaces any existing practice response. Each branch sets qid and type, and only mamcq
        // also copies the English mco list into multiCorrectOption.
        if (isNumerical(question)) {
            val response = CytaNoQuestionResponse()
            response.qid = question.id
            response.type = question.type
            question.cytaNoQuestionResponse = response
        } else if (isMamcq(question)) {
            val response = CytaNoQuestionResponse()
            response.qid = question.id
            response.type = question.type
            response.multiCorrectOption = question.en.mco
            question.cytaNoQuestionResponse = response
        } else {
            val response = CytaNoQuestionResponse()
            response.qid = question.id
            response.type = question.type
            question.cytaNoQuestionResponse = response
        }
    }

    /**
     * Splits on "," without trimming. "A, C" gives "A" and " C", and "" gives a one-element list
     * holding "", which later counts as a marked option.
     */
    private fun getMmo(answer: String?): List<String>? {
        return answer?.split(",")
    }

    /**
     * Keeps the previously recorded time, or 0 for a new Response, and overwrites qid, mo and mmo.
     * Passing an empty mmo string gives [""], which getMultiCorrectState grades WRONG because ""
     * is not a correct option.
     */
    fun setQuestionResponse(question: CytaNoQuestion, ans: String?, mmo: String?) {
        var response = question.response
        val qid = question.id
        val time = response?.time ?: 0L
        val mmo = getMmo(mmo)
        if (response == null) {
            response = Response(ans, qid, time, mmo)
        } else {
            response.qid = question.id
            response.mo = ans
            response.time = time
            response.mmo = mmo
        }
        question.response = response
    }

    /**
     * Grades `response`. Null means UNSEEN. mamcq compares mmo with the language's mco list. For
     * other types, mo null means SEEN, "" means SKIPPED, and otherwise the answer is CORRECT or
     * WRONG. The mcq branch compares mo with the language's co; the last branch uses the English
     * numeric range.
     */
    fun getQuestionState(question: CytaNoQuestion, lang: String): CytaNoQuestionState {

        val response = question.response
        var state = CytaNoQuestionState.UNSEEN
        if (response == null) {
            state = CytaNoQuestionState.UNSEEN
        } else {
            if (question.type == CytaNoQuestionUtil().QuestionTypeMAMCQ) {
                val qMap = LanguageMapCodeUtil.getMapForLangCode(question)
                val options = response.mmo
                // A language missing from the map gives a null answer list, which
                // getMultiCorrectState turns into SKIPPED.
                val rightAns = qMap[lang]?.mco
                return getMultiCorrectState(options, rightAns)
            } else if (question.type == CytaNoQuestionUtil().QuestionTypeMCQ) {
                if (response.mo == null) {
                    response.time
                }
                if (response.mo == null) {
                    response.time
                    state = CytaNoQuestionState.SEEN
                } else if (response.mo == "") {
                    state = CytaNoQuestionState.SKIPPED
                } else if ((getCorrectAnswer(question, lang)) == response.mo) {
                    state = CytaNoQuestionState.CORRECT
                } else {
                    state = CytaNoQuestionState.WRONG
                }
            } else {
                if (response.mo == null) {
                    response.time
                }
                if (response.mo == null) {
                    response.time
                    state = CytaNoQuestionState.SEEN
                } else if (response.mo == "") {
                    state = CytaNoQuestionState.SKIPPED
                } else if (isNumericalResponseCorrect(question, lang) == true) {
                    state = CytaNoQuestionState.CORRECT
                } else {
                    state = CytaNoQuestionState.WRONG
                }
            }
        }
        return state
    }

    /**
     * Returns null when the language has no content entry.
     */
    fun getCorrectAnswer(question: CytaNoQuestion, lang: String): String? {
        val qMap = LanguageMapCodeUtil.getMapForLangCode(question)
        return qMap[lang]?.co
    }

    fun isMamcq(question: CytaNoQuestion): Boolean {
        return question.type == QuestionTypeMAMCQ
    }

    fun isNumerical(question: CytaNoQuestion): Boolean {
        return question.type == QuestionTypeNumerical
    }

    fun isSkipped(question: CytaNoQuestion): Boolean {
        // The state is always evaluated against English content. SKIPPED depends only on mo being
        // "" (or, for mamcq, on empty marks), so the language does not matter here.
        val state = getQuestionState(question, "en")
        return state == CytaNoQuestionState.SKIPPED
    }

    fun isSeen(question: CytaNoQuestion): Boolean {
        val state = getQuestionState(question, "en")
        return state == CytaNoQuestionState.SEEN
    }

    /**
     * Reads `response`, not the practice response. A mark list of [""] still counts as answered
     * because it is non-empty.
     */
    fun isAnswered(question: CytaNoQuestion): Boolean {
        val userAnswer = getUserAnswer(question)
        val multiMarkedOptions = getMultiMarkedOptions(question)
        return (!TextUtils.isEmpty(userAnswer) ||
            (multiMarkedOptions != null && !(multiMarkedOptions.isEmpty())))
    }

    /**
     * The lang argument is not read, and the range always comes from question.en. Both bounds are
     * inclusive: with start "2.5" and end "3", the answer "3" is correct. Any unparsable answer or
     * bound throws NumberFormatException, which is caught and yields false.
     */
    fun isNumericalResponseCorrect(question: CytaNoQuestion, lang: String): Boolean {
        if (question.response != null) {
            val range = question.en.range
            val givenAns = question.response!!.mo
            if (givenAns != null) {
                try {
                    val ans = givenAns.toFloat()
                    if (ans >= range.start.toFloat() && ans <= range.end.toFloat()) {
                        return true
                    }
                } catch (e: Exception) {
                }
            }
        }
        return false
    }

    /**
     * An mo of "" makes mcq and numerical questions SKIPPED. Clearing mmo makes mamcq questions
     * SKIPPED through the empty-list check.
     */
    fun setQuestionSkipped(question: CytaNoQuestion) {
        val response = question.response
        val qid = question.id
        val time = response?.time ?: 0L
        if (response == null) {
            question.response = Response("", qid, time, null)
        } else {
            question.response?.qid = question.id
            question.response?.mo = ""
            question.response?.time = time
            question.response?.mmo = null
        }
    }

    /**
     * An mo of null gives SEEN for mcq and numerical questions. For mamcq the null mmo is graded
     * SKIPPED, not SEEN.
     */
    fun setQuestionSeen(question: CytaNoQuestion) {
        val response = question.response
        val qid = question.id
        val time = response?.time ?: 0L
        if (response == null) {
            question.response = Response(null, qid, time, null)
        } else {
            question.response?.qid = qid
            question.response?.mo = null
            question.response?.time = time
            question.response?.mmo = null
        }
    }

    /**
     * Always replaces `response` with a seen-style response, carrying over only the time.
     */
    fun createResponse1(question: CytaNoQuestion) {
        val qid = question.id
        val time = question.response?.time ?: 0L
        question.response = Response(null, qid, time, null)
    }

    /**
     * When a response exists, its own time is written back, leaving it unchanged. When none
     * exists, a seen-style response with time 0 is created; null questions are ignored.
     */
    fun setCurrentTime(question: CytaNoQuestion?) {
        val time = question?.response?.time ?: 0L
        if (question != null) {
            val response = question.response
            if (response == null) {
                createResponse1(question)
            } else {
                response.time = time
            }
        }
    }

    /**
     * Despite its name, this tests whether elt is a member of arr; a null or empty list gives
     * false.
     */
    fun isSubset(elt: String, arr: List<String>?): Boolean {
        if (arr == null || arr.isEmpty()) {
            return false
        }
        for (i in arr) {
            if (i == elt) {
                return true
            }
        }
        return false
    }

    /**
     * Grades marked options against the correct list. Examples with correct [A, C]: marked [A, B]
     * is WRONG, marked [A] is PARTIAL, and marked [A, C] is CORRECT. A duplicate such as [A, C, C]
     * passes both loops but fails the size check, giving PARTIAL.
     */
    fun getMultiCorrectState(
        marked: List<String>?,
        actualAnswer: List<String>?
    ): CytaNoQuestionState {
        // Null or empty marks or answers count as SKIPPED, including a language with no answer
        // list.
        if (marked == null || actualAnswer == null || marked.isEmpty() || actualAnswer.isEmpty()) {
            return CytaNoQuestionState.SKIPPED
        }

        var isSubset = true
        for (option in marked) {
            if (!isSubset(option, actualAnswer)) {
                isSubset = false
                break
            }
        }

        if (!isSubset) {
            return CytaNoQuestionState.WRONG
        }

        // Checks whether every correct option was marked. The size comparison below then rejects
        // duplicate marks.
        var Partial = true
        for (i in actualAnswer) {
            if (!isSubset(i, marked)) {
                Partial = false
                break
            }
        }

        return if (Partial && marked.size == actualAnswer.size)
            CytaNoQuestionState.CORRECT
        else
            CytaNoQuestionState.PARTIAL
    }

    fun getMultiMarkedOptions(question: CytaNoQuestion): List<String>? {
        return question.response?.mmo
    }

    /**
     * Sorts a copy lexicographically and puts ", " between items but not after the last, so ["C",
     * "A"] gives "A, C". Null or empty input gives null.
     */
    fun getMultiCorrectAnswersCommaSeparated(answers: List<String>?): String? {
        if (answers == null || answers.isEmpty()) {
            return null
        }
        val result = StringBuilder()
        var count = 0
        answers.toTypedArray().sortedArray().toList().forEach {
            count++
            result.append(it)
            if (answers.size > count) {
                result.append(", ")
            }
        }

        return result.toString()
    }

    /**
     * Creates the practice response if it is missing, then converts its Long time to Int.
     */
    fun getTimeSpent(question: CytaNoQuestion): Int {
        return getResponse(question).time.toInt()
    }

    fun getComprehension(question: CytaNoQuestion, language: String): String {
        val qMap = LanguageMapCodeUtil.getMapForLangCode(question)
        // Returns "" when the language or its comp is missing; there is no English fallback.
        return if (qMap[language] != null && qMap[language]?.comp != null) qMap[language]?.comp.orEmpty() else ""
    }

    fun getSkippedQuestionResponse(question: CytaNoQuestion): CytaNoQuestionResponse {
        // The time already spent is kept, or 0 when there is no practice response yet.
        val response = question.cytaNoQuestionResponse ?: CytaNoQuestionResponse()
        // The response is built on the existing practice object when there is one, so that object
        // is modified in place. A fresh object is returned without being attached to the question.
        response.qid = question.id
        response.mo = ""
        response.time = question.cytaNoQuestionResponse?.time ?: 0L
        return response
    }

    /**
     * Returns null when qid or mo is null, so seen-only responses produce no payload while skipped
     * ones ("") do.
     */
    fun getServerQuestionResponse(question: CytaNoQuestionResponse): ServerQuestionResponse? {
        val qid = question.qid
        val ans = question.mo
        val time = question.time
        if (qid == null || ans == null) {
            return null
        }
        return ServerQuestionResponse(qid, ans, time)
    }

    fun getQuestionTitle(question: CytaNoQuestion): String {
        return if (TextUtils.isEmpty(question.questionTitle)) "" else question.questionTitle
    }

    /**
     * English, or any language whose options are missing or empty, uses question.en. Numerical
     * questions, or content without options, give null.
     */
    fun getOptionsColumn(question: CytaNoQuestion, language: String): String? {
        val qMap = LanguageMapCodeUtil.getMapForLangCode(question)
        val en: CytaNoQuestionContent
        if (language == "en" && question.en != null) {
            en = question.en
        } else if (language != "en" && qMap[language] != null && qMap[language]?.options != null && qMap[language]?.options!!.size > 0) {
            en = qMap[language]!!
        } else {
            en = question.en
        }
        if (question.type == QuestionTypeMCQ || question.type == QuestionTypeMAMCQ) {
            if (en.options != null && en.options!!.size > 0) {
                // Each row is [prompt, value]. Options (A, x) and (B, y) serialize to A, sep, x,
                // sep, B, sep, y, where sep is OPTIONS_SEPARATOR.
                var options = Array(en.options!!.size) { Array<String?>(2) { null } }
                for (i in en.options!!.indices) {
                    options[i][0] = en.options!![i].prompt
                    options[i][1] = en.options!![i].value
                }
                return ArrayToString(options)
            }
        }
        return null
    }

    /**
     * An empty array gives null. A null prompt or value is concatenated as the text "null".
     */
    fun ArrayToString(mOptions: Array<Array<String?>>): String? {
        var string: String? = null
        for (i in mOptions.indices) {
            if (string == null) {
                string =
                    mOptions[i][0] + OPTIONS_SEPARATOR + mOptions[i][1]
            } else {
                string += OPTIONS_SEPARATOR +
                    mOptions[i][0] + OPTIONS_SEPARATOR + mOptions[i][1]
            }
        }
        return string
    }

    /**
     * The inverse of ArrayToString. Trailing empty pieces are removed, and with an odd piece count
     * the last piece is ignored, because size is data.size / 2.
     */
    fun stringToArray(s: String?): Array<Array<String?>>? {
        if (TextUtils.isEmpty(s)) return null

        val data = s!!.split(OPTIONS_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val size = data.size / 2

        val arr = Array(size) { Array<String?>(2) { null } }

        var j = 0
        for (i in arr.indices) {
            arr[i][0] = data[j++]
            arr[i][1] = data[j++]
        }

        return arr
    }

    /**
     * Creates the practice response first if needed, so recOn is never written to a missing
     * object.
     */
    fun setRecOn(question: CytaNoQuestion, recOn: String) {
        if (question.cytaNoQuestionResponse == null) {
            createResponse(question)
        }

        val response = question.cytaNoQuestionResponse
        response?.recOn = recOn
    }

    fun isPracticeAttempted(responses: CytaNoResponses?, stats: CytaNoQuestionsStats?): Boolean {
        return allQuestionsAreAttempted(responses, stats)
    }

    /**
     * True only when the question count equals correct + wrong + skipped + seen. For example, 10
     * questions with counts 6, 2, 1 and 1 give true. Partial-correct counts are not included, and
     * a null argument gives false.
     */
    fun allQuestionsAreAttempted(
        responses: CytaNoResponses?,
        stats: CytaNoQuestionsStats?
    ): Boolean {
        var isPracticeAttempted = false
        if (responses != null) {
            val questionsCount = responses.questionsResponse.cytaNoQuestions.size
            isPracticeAttempted = stats != null && questionsCount ==
                    (
                        stats.correctQuestionCount +
                            stats.wrongQuestionCount + stats.skippedQuestionCount +
                            stats.seenQuestionCount
                        )
        }
        return isPracticeAttempted
    }

    fun isPracticeAttemptedWithoutSkipped(
        responses: CytaNoResponses?,
        stats: CytaNoQuestionsStats?
    ): Boolean {
        return areAllQuestionsAttemptedNotSkipped(responses, stats)
    }

    /**
     * Counts correct, wrong and partial-correct, and leaves out skipped and seen. Ten questions
     * with 7 correct, 2 wrong and 1 partial give true.
     */
    fun areAllQuestionsAttemptedNotSkipped(
        responses: CytaNoResponses?,
        stats: CytaNoQuestionsStats?
    ): Boolean {
        var isPracticeAttemptedWithoutSkipped = false
        if (responses != null) {
            val questionsCount = responses.questionsResponse.cytaNoQuestions.size
            isPracticeAttemptedWithoutSkipped = stats != null && questionsCount ==
                (
                    stats.correctQuestionCount + stats.wrongQuestionCount +
                        stats.partialCorrectQuestionCount
                    )
        }
        return isPracticeAttemptedWithoutSkipped
    }

    fun allQuestionsAreSeen(
        responses: CytaNoResponses?,
        stats: CytaNoQuestionsStats?
    ): Boolean {
        var allQuestionsAreSeen = false
        if (responses != null) {
            val questionsCount = responses.questionsResponse.cytaNoQuestions.size
            // True only when every question is in the seen count.
            allQuestionsAreSeen = stats != null && questionsCount ==
                    stats.seenQuestionCount
        }
        return allQuestionsAreSeen
    }

    fun addStateToQuestion(
        responses: CytaNoResponses?,
        cytaNoQuestion: CytaNoQuestion,
        state: CytaNoQuestionState
    ) {
        // The question must be in the list: indexOf matches by equals, and -1 for an absent
        // question makes the indexed assignment throw. The state is set on the list's element,
        // which may be an equal but distinct object.
        val cytaNoQuestions = responses?.questionsResponse?.cytaNoQuestions
        if (cytaNoQuestions != null) {
            cytaNoQuestions[cytaNoQuestions.indexOf(cytaNoQuestion)].cytaNoQuestionState = state
        }
    }

    fun addTime(question: CytaNoQuestion, time: Int) {
        // addTime is called on the practice response, which is created first when it is missing.
        if (question.cytaNoQuestionResponse == null) {
            createResponse(question)
        }

        question.cytaNoQuestionResponse!!.addTime(time)
    }

    /**
     * Lazily creates the practice response, so callers always get a non-null object.
     */
    fun getResponse(question: CytaNoQuestion): CytaNoQuestionResponse {
        if (question.cytaNoQuestionResponse == null) {
            createResponse(question)
        }
        return question.cytaNoQuestionResponse!!
    }

    /**
     * Numerical answers are returned as start, OPTIONS_SEPARATOR, end; mcq and mamcq return co.
     * When en is null, the practice response must already hold range or co, or the !! operators
     * throw.
     */
    fun getAnswer(question: CytaNoQuestion): String? {
        val cytaNoQuestionContent = question.en
        var answer: String? = null
        if (cytaNoQuestionContent == null) {
            if (isNumerical(question)) {
                val range = question.cytaNoQuestionResponse!!.range!!
                answer =
                    range.start + OPTIONS_SEPARATOR + range.end
            } else {
                // MCQ || MAMCQ
                answer = question.cytaNoQuestionResponse!!.co!!
            }
        } else {
            if (isNumerical(question)) {
                val range = question.en.range
                answer =
                    range.start + OPTIONS_SEPARATOR + range.end
            } else {
                // MCQ || MAMCQ
                answer = question.en.co
            }
        }
        return answer
    }

    fun correctImagesSrc(input: String): String {
        if (TextUtils.isEmpty(input)) return input

        val imagePattern = "<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>"
        val pattern = Pattern.compile(imagePattern)
        val matcher = pattern.matcher(input)

        // Records each src as it is handled, so repeated images are looked up and rewritten only
        // once.
        val linkMap = HashMap<String, Int>()

        var textBuilder = input
        // The matcher scans the unmodified input, so earlier replacements in textBuilder cannot
        // shift or hide later matches.
        while (matcher.find()) {
            val allmatches = matcher.group(1)
            if (!linkMap.containsKey(allmatches)) {
                linkMap[allmatches] = 1
                val fileName = allmatches.hashCode().toString()
                val file = File(Questions.getImgDir(), fileName)
                if (file.exists()) {
                    // Every quoted occurrence of exactly this src text in the input is rewritten.
                    textBuilder = textBuilder.replace(Regex("(?<=['\"])" + Regex.escape(allmatches) + "(?=['\"])"), Regex.escapeReplacement(Uri.fromFile(file).toString()))
                } else if (allmatches.startsWith("//")) {
                    // The lookarounds limit replacement to quoted occurrences of the exact src.
                    // escapeReplacement stops "$" or "\" in the new text being read as group
                    // references.
                    textBuilder = textBuilder.replace(Regex("(?<=['\"])" + Regex.escape(allmatches) + "(?=['\"])"), Regex.escapeReplacement("https:$allmatches"))
                }
            }
        }
        return textBuilder
    }

    /**
     * Reads the practice response, not `response`, and returns "" rather than null when there is
     * no answer.
     */
    fun getUserAnswer1(question: CytaNoQuestion): String? {
        if (question.cytaNoQuestionResponse != null) {
            if (question.cytaNoQuestionResponse!!.mo != null) {
                return question.cytaNoQuestionResponse!!.mo!!
            }
        }
        return ""
    }

    /**
     * Null when nothing has been recorded in `response`.
     */
    fun getUserAnswer(question: CytaNoQuestion): String? {
        return question.response?.mo
    }

    /**
     * Uses only the first solution entry. An English request reads question.en directly. Other
     * languages fall back to English when their solution list is missing or empty, and a single
     * space is returned when English has none either.
     */
    fun getSolution(question: CytaNoQuestion, language: String): String {
        val map = LanguageMapCodeUtil.getMapForLangCode(question)

        if (language == "en" && question.en.sol != null && question.en.sol!!.isNotEmpty()) {
            return question.en.sol!![0].value
        } else if (language != "en" && map[language] != null && map[language]?.sol != null && map[language]?.sol?.isNotEmpty() == true) {
            return map[language]?.sol!![0].value
        } else {
            return if (question.en.sol != null && question.en.sol!!.isNotEmpty()) question.en.sol!![0].value else " "
        }
    }

    fun getHTMLValue(data: CytaNoQuestion, language: String): String? {
        val map = LanguageMapCodeUtil.getMapForLangCode(data)
        // A non-English request falls back to English text when its value is missing or empty.
        return if (language == "en" && data.en != null) {
            data.en.value
        } else if (language != "en" && map[language] != null && map[language]?.value != null && !TextUtils.isEmpty(map[language]?.value)) {
            map[language]?.value.orEmpty()
        } else {
            data.en.value
        }
    }

    fun getHintValue(data: CytaNoQuestion, language: String): String {
        val map = LanguageMapCodeUtil.getMapForLangCode(data)
        // An English request uses the English hint with no fallback. Other languages fall back to
        // English when their hint value is missing or empty, and a null hint value becomes "".
        return if (language == "en") {
            data.en.hint.value ?: ""
        } else if (language != "en" && map[language] != null && map[language]?.hint != null && map[language]?.hint?.value != null && !TextUtils.isEmpty(map[language]?.hint?.value)) {
            map[language]?.hint?.value ?: ""
        } else {
            data.en.hint.value ?: ""
        }
    }

    /**
     * Return codes are 1 when English content is missing and 2 when options or co are missing.
     * Code 3 means an option has an empty prompt or value, 4 means co matches no prompt, and 5
     * means a numerical range has an empty bound. 0 means every language passed.
     */
    fun validateAndStripAll(question: CytaNoQuestion): Int {
        if (question.en == null) return 1

        val data = arrayOf(
            question.en, question.hn, question.bn, question.mr, question.te, question.asa,
            question.gu, question.kn, question.ks, question.kok, question.ml, question.mni, question.ne, question.or,
            question.pa, question.sd, question.ta, question.ur, question.sat, question.mai, question.brx,
            question.doi, question.sa, question.grt, question.lus, question.bo, question.trp, question.kha
        )

        // Languages are checked in the order listed and stop at the first failure, so earlier
        // languages may already have been stripped. Entries with a null value are skipped
        // entirely.
        for (qcpc in data) {
            if (qcpc != null && qcpc.value != null) {
                // Strip the question text
                qcpc.value = AppUtils.stripTrailingBreaks(qcpc.value)
                if (qcpc.sol != null && qcpc.sol!!.size > 0 && !TextUtils.isEmpty(qcpc.sol!![0].value)) {
                    // Strip the solution text
                    qcpc.sol!![0].value = AppUtils.stripTrailingBreaks(qcpc.sol!![0].value)
                }

                if (!TextUtils.isEmpty(qcpc.comp)) {
                    qcpc.comp = qcpc.comp
                }

                // MCQ and MAMCQ specific data validation check
                if (!isNumerical(question)) {

                    if (!qcpc.options.isNullOrEmpty()) {
                        for (option in qcpc.options!!) {
                            if (!option.value.isNullOrEmpty()) {
                                option.value = option.value
                            }
                        }
                    }
                    // checking if co (correct option) is present in options array or not.
                    if (qcpc.options == null || qcpc.options!!.size == 0 || qcpc.co == null) {
                        return 2
                    } else {
                        // co is matched against option prompts, not values. Option values are
                        // stripped as the loop goes, so a later code-3 return leaves earlier
                        // options already modified.
                        var correctCheck = false
                        for (option in qcpc.options!!) {
                            if (TextUtils.isEmpty(option.prompt) || TextUtils.isEmpty(option.value)) {
                                return 3
                            } else {
                                // Strip the option text
                                option.value = AppUtils.stripTrailingBreaks(option.value)
                                if (!correctCheck) {
                                    correctCheck = (qcpc.co == option.prompt)
                                }
                            }
                        }
                        if (!correctCheck) {
                            return 4
                        }
                    }
                } else {
                    // Numerical questions specific data validation check
                    if (isNumerical(question) && (qcpc.range == null || TextUtils.isEmpty(qcpc.range.start) || TextUtils.isEmpty(qcpc.range.end))) {
                        return 5
                    }
                }
            }
        }
        return 0
    }
}
