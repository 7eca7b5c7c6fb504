/*
 * Provides helpers for grading multi-answer questions. getStringArray turns comma-separated text
 * into arrays. getMultiCorrectState compares the correct and selected arrays through isSubset and
 * returns one of the state constants. getTotlaPartialMarksEarned awards marks only when that state
 * is partial, and rounds the result to two decimals. The companion constants name the four states
 * and the two partial-marks types.
 */
package com.dornerio.tbapp.models.misc

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TestQuizPracticeUtils() {
    companion object {
        val MAMCQ_STATE_SKIPPED = 0
        val MAMCQ_STATE_INCORRECT = -1
        val MAMCQ_STATE_PARTIALCORRECT = 1
        val MAMCQ_STATE_ALLCORRECT = 2
        val PARTIAL_MARKS_TYPE_PERCO = "perCO"
        val PARTIAL_MARKS_TYPE_PERCENTCO = "percentCO"

        /**
         * Sorts response.multiMarkedOptions in place and returns a new list in that sorted order.
         * Null or empty input returns null rather than an empty list.
         */
        fun getMultiMarkedOptions(response: TestResponse): List<String>? {
            val questionMultiCorrectResponseList: MutableList<String> = ArrayList()
            val multiMarkedOptions = response.multiMarkedOptions
            if (multiMarkedOptions != null && multiMarkedOptions.isNotEmpty()) {
                multiMarkedOptions.sort()
                for (option in multiMarkedOptions) {
                    questionMultiCorrectResponseList.add(option)
                }
                return questionMultiCorrectResponseList
            }
            return null
        }

        /**
         * Tests membership of a single element: returns true when any entry equals elt. A null or
         * empty set returns false.
         */
        fun isSubset(elt: String, set: Array<String>?): Boolean {
            if (set != null && set.isNotEmpty()) {
                for (value in set) {
                    if (value == elt) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * A response counts as answered when either option field is non-null, even if the list is
         * empty.
         */
        fun isAnswered(response: TestResponse): Boolean {
            return response.markedOption != null || response.multiMarkedOptions != null
        }

        /**
         * Only mamcq questions are judged by mmo, and every other type by mo. Either value must be
         * non-null and non-empty.
         */
        fun isAnswered(question: Questions.Question): Boolean {
            if (question.type == "mamcq") {
                return question.response?.mmo != null && question.response?.mmo!!.isNotEmpty()
            } else
                return question.response?.mo != null && question.response?.mo!!.isNotEmpty()
        }

        /**
         * Works like the TestResponse overload but reads userMultiMarkedOption, which it also
         * sorts in place.
         */
        fun getMultiMarkedOptions(question: Questions.Question): List<String>? {
            val questionMultiCorrectResponseList: MutableList<String> = ArrayList()
            val userMultiMarkedOption = question.userMultiMarkedOption
            if (userMultiMarkedOption != null && userMultiMarkedOption.isNotEmpty()) {
                userMultiMarkedOption.sort()
                for (option in userMultiMarkedOption) {
                    questionMultiCorrectResponseList.add(option)
                }
                return questionMultiCorrectResponseList
            }
            return null
        }

        /**
         * Splits on bare commas without trimming, so "1, 2" yields "1" and " 2". Null input gives
         * null.
         */
        fun getStringArray(commaSeparated: String?): Array<String>? {
            return commaSeparated?.split(",")?.toTypedArray()
        }

        /*
     * function to return state of multicorrect question
     * state 0 -> not answered
     * state 1 -> partial answered
     * state 2 -> correctly answered
     * state -1 -> incorrect answer
     * */
        fun getMultiCorrectState(
            correct_options: Array<String>?,
            selected_options: Array<String>?
        ): Int {
            // Both arrays must be non-null and non-empty, otherwise the question counts as skipped
            // (0).
            if (correct_options != null && selected_options != null && correct_options.isNotEmpty() && selected_options.isNotEmpty()) {

                //checking if answered incorrectly
                var incorrect = false
                // A correct option missing from the selection makes the answer incorrect: correct
                // [A,B] with selected [A] returns -1.
                for (selected_option in correct_options) {
                    if (!isSubset(selected_option, selected_options)) {
                        incorrect = true
                    }
                }
                if (incorrect) {
                    return MAMCQ_STATE_INCORRECT
                }

                //else checking for all correct or partial
                var correct = true
                // Once every correct option is selected, any extra selection clears this flag.
                // Correct [A,B] with selected [A,B,C] gives 1, while selected [A,B] gives 2.
                for (correct_option in selected_options) {
                    if (!isSubset(correct_option, correct_options)) {
                        correct = false
                    }
                }
                // The size check means duplicates prevent all-correct: selected [A,B,B] against
                // [A,B] gives 1.
                if (correct && correct_options.size == selected_options.size)
                    return MAMCQ_STATE_ALLCORRECT
                else
                    return MAMCQ_STATE_PARTIALCORRECT
            }
            return MAMCQ_STATE_SKIPPED
        }

        /**
         * This functon returns formatted string of correct answers separated by a ,
         * ex 1, 2, 3, 4
         */
        fun getMultiCorrectAnswersCommaSeparated(correct_options: Array<String>?): String? {
            // Sorts the caller's array in place using string order, so "10" sorts before "2". It
            // then joins the entries with ", ", with no separator after the last one. Null or
            // empty input gives null.
            if (correct_options != null && correct_options.isNotEmpty()) {
                var correctString: String? = ""
                val threshold = correct_options.size
                var iter = 0
                correct_options.sort()
                for (correct_option in correct_options) {
                    iter++
                    correctString += correct_option
                    if (iter < threshold) correctString += ", "
                }
                return correctString
            }
            return null
        }

        /**
         * Marks are awarded only in the partial state (1). Incorrect, skipped and all-correct
         * answers all return 0.
         */
        fun getTotlaPartialMarksEarned(
            partialMarks: PartialMarks,
            correctOptions: Array<String>?,
            selectedOptions: Array<String>?,
            eachCorrectAnswerMarks: Double
        ): Double {
            var totalMarksEarned = 0.toDouble()
            if (correctOptions != null && selectedOptions != null && getMultiCorrectState(
                    correctOptions,
                    selectedOptions
                ) == MAMCQ_STATE_PARTIALCORRECT
            ) {
                var partialCorrectCount = 0
                for (elem in correctOptions) {
                    if (isSubset(elem, selectedOptions)) partialCorrectCount++
                }
                // perCO pays partialMarks.marks for each matched correct option. percentCO pays
                // matched over selected count times eachCorrectAnswerMarks: correct [A,B],
                // selected [A,B,C] and 3 marks give 2*3/3 = 2.0. Any other type gives 0.
                totalMarksEarned = if (partialMarks.type == PARTIAL_MARKS_TYPE_PERCO)
                    partialCorrectCount * partialMarks.marks
                else if (partialMarks.type == PARTIAL_MARKS_TYPE_PERCENTCO)
                    partialCorrectCount * eachCorrectAnswerMarks / selectedOptions.size
                else 0.toDouble()
            }
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            return df.format(totalMarksEarned).toDouble()
        }
    }
}
