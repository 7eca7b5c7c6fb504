/*
 * Wraps one question, its answer and a map of saved content keyed by language code, and derives
 * display strings from them. Comprehension, HTML body, options table and solution are read from
 * question.ques or answer and passed through AppUtils.stripTrailingBreaks. In the shown code, both
 * values of isSolutions read the same fields and differ only in their null and empty checks. The
 * answer getters choose between the correct option and range text for numerical questions. Only
 * allImageSources reads contentHashMap, joining each listed language's text and extracting the img
 * src values from it.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved

import android.text.TextUtils
import androidx.annotation.Keep
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.QuestionLangContent
import java.util.regex.Pattern

@Keep
data class SavedQuestionAllLangContent(

    var contentHashMap: HashMap<String, SavedQuestionContent>,

    var question: Question,

    var answer: Answer
) {

    /**
     * Always "en", whatever keys contentHashMap holds.
     */
    val preferredLanguage: String
        get(){
            return "en"
        }

    /**
     * Comprehension text of the question, stripped for display.
     */
    fun getComprehension(isSolutions: Boolean): String? {
        // Stays empty when ques or its comp is null or empty, so the empty string is what gets
        // stripped and returned.
        var comprehension = ""

        if (isSolutions && question.ques != null && question.ques.comp != null && question.ques.comp != "") {
            comprehension = question.ques.comp!!
        } else if (!isSolutions && question.ques != null && question.ques.comp != null && question.ques.comp != "") {
            comprehension = question.ques.comp!!
        }
        return AppUtils.stripTrailingBreaks(comprehension)
    }


    fun getHTMLValue(isSolutions: Boolean): String {
        var htmlValue: String? = ""

        if (isSolutions && question.ques.value != "") {
            htmlValue = question.ques.value
        }
        else if (!isSolutions && question.ques.value != "" && !TextUtils.isEmpty(question.ques.value)) {
            htmlValue = question.ques.value
        }

        // If the branch above left htmlValue null or empty, the raw question.ques.value is
        // stripped and returned instead, even if it is empty itself.
        return when {
            !htmlValue.isNullOrEmpty() -> AppUtils.stripTrailingBreaks(htmlValue)
            else -> AppUtils.stripTrailingBreaks(question.ques.value)
        }
    }

    /**
     * Get value for options (prompt | value) for display in HTML.
     */
    fun getOptionsColumn(isSolutions: Boolean): String? {
        // Every path below either assigns this or returns before it is read.
        lateinit var prefQuesLangContent: QuestionLangContent

        if (isSolutions && question.ques.options != null) {
            prefQuesLangContent = question.ques
        } else if (!isSolutions && question.ques != null && question.ques.options != null) {
            // Outside solutions mode an empty options list returns null here; in solutions mode an
            // empty list gets through but still yields null at the type check.
            if (question.ques.options!!.size <= 0) {
                return null
            }
            prefQuesLangContent = question.ques
        } else {
            return null
        }

        val options: String?
        if ((this.question.type == "mcq" || this.question.type == "mamcq") && prefQuesLangContent.options != null && prefQuesLangContent.options.size > 0) {
            // One row per option, with the stripped prompt in column 0 and the stripped value in
            // column 1. For example, 4 options give a 4x2 table, which Questions.ArrayToString
            // turns into one string.
            val optionTable = Array(prefQuesLangContent.options.size) { arrayOfNulls<String>(2) }
            for (optionNum in prefQuesLangContent.options.indices) {
                optionTable[optionNum][0] = AppUtils.stripTrailingBreaks(prefQuesLangContent.options[optionNum].prompt)
                optionTable[optionNum][1] = AppUtils.stripTrailingBreaks(prefQuesLangContent.options[optionNum].value)
            }

            options = Questions.ArrayToString(optionTable)
        } else {
            options = null
        }
        return options
    }


    val correctAnswer: String
        get() = answer.correctOption

    /**
     * Get the answer with range details.
     */
    val answerWithRange: String?
        get() {
            // The question's range wins when both its start and end are non-empty; otherwise the
            // answer's range is used. Non-numerical questions get correctOption in either branch.
            // For example, a numerical question with start "2" and end "5" gives "2", then
            // OPTIONS_SEPARATOR, then "5".
            return if (question.ques.range.start != "" && question.ques.range.end != "") {
                if (!isNumerical) {
                    answer.correctOption
                } else {
                    // Show the range for a Numerical
                    question.ques.range.start + Questions.OPTIONS_SEPARATOR + question.ques.range.end
                }
            } else {
                if (!isNumerical) {
                    answer.correctOption
                } else {
                    // Show the range for a Numerical
                    answer.range.start + Questions.OPTIONS_SEPARATOR + answer.range.end
                }
            }
        }

    val isMamcq: Boolean
        get() {
            return question.type == "mamcq"
        }

    val isNumerical: Boolean
        get() {
            return question.type == "numerical"
        }


    fun getSolution(isSolutions: Boolean): String? {
        var solution: String? = ""
        // Returns the stripped empty string when solutions is null or its value is null or empty;
        // both flags read the same answer.solutions.value.
        if (isSolutions && answer.solutions != null && answer.solutions.value != null && answer.solutions.value != "") {
            solution = answer.solutions.value
        } else if (!isSolutions && answer.solutions != null && answer.solutions.value != null && answer.solutions.value != "") {
            solution = if (answer.solutions. value != null && answer.solutions. value != "") answer.solutions. value else ""
        }
        return AppUtils.stripTrailingBreaks(solution)
    }

    /**
     * Sorts the list in place and joins its items with ", ".
     *
     * @return null when the list is null or empty
     */
    fun getMultiCorrectAnswersCommaSeparated(answerlist: ArrayList<String>?): String? {
        if (answerlist != null && answerlist.size > 0) {
            val sb = StringBuilder()

            answerlist.sort()

            // Counter counts items already appended, so ", " goes only between items. Strings sort
            // lexicographically, so ["10", "2", "1"] becomes "1, 10, 2".
            var counter = 0
            for (item in answerlist) {
                counter++

                sb.append(item)

                if (counter < answerlist.size) {
                    sb.append(", ")
                }
            }

            return sb.toString()
        }
        return null
    }

    /**
     * MAMCQ contains multiple correct options.
     */
    val multiCorrectOptionsCommaSeparated: String?
        get() {
            // Starts as "", so a null or empty multiCorrectOptions yields "" rather than null.
            // Otherwise the answer's own list is sorted in place by the helper.
            var answerCommaSeparated: String? = ""
            if (answer.multiCorrectOptions != null && answer.multiCorrectOptions!!.isNotEmpty()) {
                answerCommaSeparated =
                    getMultiCorrectAnswersCommaSeparated(answer.multiCorrectOptions!!)
            }
            return answerCommaSeparated
        }

    val allImageSources: ArrayList<String>
        get() {
            // Group 1 captures the src value between single or double quotes, so a captured value
            // can contain neither quote character.
            val pattern =
                Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>") // To find all <img src="" .../>
            val set = contentHashMap.keys
            var currentLanguage = ""
            // Languages are appended in this fixed order. Keys in contentHashMap that are not
            // listed here are skipped, so their images are not collected.
            if (set.contains("en"))
                currentLanguage += getAllText("en")
            if (set.contains("hn"))
                currentLanguage += getAllText("hn")
            if (set.contains("te"))
                currentLanguage += getAllText("te")
            if (set.contains("mr"))
                currentLanguage += getAllText("mr")
            if (set.contains("bn"))
                currentLanguage += getAllText("bn")
            if (set.contains("as"))
                currentLanguage += getAllText("as")
            if (set.contains("gu"))
                currentLanguage += getAllText("gu")
            if (set.contains("kn"))
                currentLanguage += getAllText("kn")
            if (set.contains("ks"))
                currentLanguage += getAllText("ks")
            if (set.contains("kok"))
                currentLanguage += getAllText("kok")
            if (set.contains("ml"))
                currentLanguage += getAllText("ml")
            if (set.contains("mni"))
                currentLanguage += getAllText("mni")
            if (set.contains("ne"))
                currentLanguage += getAllText("ne")
            if (set.contains("or"))
                currentLanguage += getAllText("or")
            if (set.contains("pa"))
                currentLanguage += getAllText("pa")
            if (set.contains("sa"))
                currentLanguage += getAllText("sa")
            if (set.contains("sd"))
                currentLanguage += getAllText("sd")
            if (set.contains("ta"))
                currentLanguage += getAllText("ta")
            if (set.contains("ur"))
                currentLanguage += getAllText("ur")
            if (set.contains("sat"))
                currentLanguage += getAllText("sat")
            if (set.contains("mai"))
                currentLanguage += getAllText("mai")
            if (set.contains("brx"))
                currentLanguage += getAllText("brx")
            if (set.contains("doi"))
                currentLanguage += getAllText("doi")


            val html: String = currentLanguage
            val matcher = pattern.matcher(html)
            val allSrcStrings: ArrayList<String> = ArrayList<String>()
            // Every match is added, duplicates included, ordered by language first and then by
            // position in the text.
            while (matcher.find()) {
                allSrcStrings.add(matcher.group(1));
            }
            return allSrcStrings
        }

    /**
     * Joins value, comp, the solution's value and each option's value for one language. A key that
     * is missing or empty gives "". A null comp or option value is appended by StringBuilder as
     * the text "null".
     */
    private fun getAllText(key: String): String {
         val sbAppend = StringBuilder()
        if (key != "") {
            val quesLangContent: SavedQuestionContent? = contentHashMap[key]

            if (quesLangContent != null) {
                sbAppend.append(quesLangContent.value)
                sbAppend.append(quesLangContent.comp)
                if (quesLangContent.sol != null) {
                    quesLangContent.sol?.let {
                        sbAppend.append(it.value)
                    }
                }
                if (quesLangContent.options != null) {
                    quesLangContent.options?.forEach {
                        sbAppend.append(it.value)
                    }
                }
            }
        }
        return sbAppend.toString()
    }
}
