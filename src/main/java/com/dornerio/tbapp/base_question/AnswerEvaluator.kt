/*
 * Grades quiz and test answers and shows short messages to the user, all through stateless
 * companion functions. getQuestionState sorts an answer into UNSEEN, SKIPPED, CORRECT, WRONG or
 * PARTIAL: numerical answers are checked against bounds, multi-option answers go through
 * getMcqState, and single options are compared as strings. calculatePartialMarks reuses
 * getMcqState to score partly correct multi-option answers. showMessage picks a snackbar for an
 * Activity, a toast for other contexts, and shows nothing for a Service.
 */
package com.dornerio.tbapp.base_question

import android.app.Activity
import android.app.Service
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.misc.TestQuizPracticeUtils
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.PartialMarks
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Suppress("TooManyFunctions")
class AnswerEvaluator {
    companion object {
        /**
         * True when the text is non-empty or the list has at least one entry; a null list counts
         * as empty.
         */
        private fun hasAnswer(answerText: String?, options: ArrayList<String>?) = !TextUtils.isEmpty(answerText) || (options != null && options.size > 0)
        /**
         * The elvis is applied before the comparison, so a null list gives 0 > 0, which is false.
         */
        private fun hasMultiCorrect(answer: Answer) = answer.multiCorrectOptions?.size ?: 0 > 0

        private fun showSnackbar(activity: Activity, message: String) {
            val snackbar =
                Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            snackbar.setAction(com.dornerio.tbapp.resource_module.R.string.dismiss_snackbar) { view: View? ->
                dismissSnackbar(
                    snackbar,
                    view
                )
            }
            snackbar.setActionTextColor(Color.WHITE)
            val snackbarView = snackbar.view
            // Only the exact transaction_successfull string gets the green background; every other
            // message, error or not, is shown on coral red.
            if (!TextUtils.isEmpty(message) && message == activity.getString(com.dornerio.tbapp.resource_module.R.string.transaction_successfull)) {
                snackbarView.setBackgroundColor(activity.resources.getColor(com.dornerio.tbapp.libs.R.color.green))
            } else {
                snackbarView.setBackgroundColor(activity.resources.getColor(com.dornerio.tbapp.libs.R.color.coral_red))
            }

            val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            // Allows long messages to wrap to five lines instead of being cut to the default
            // length.
            textView.maxLines = 5
            snackbar.show()
        }

        private fun dismissSnackbar(snackbar: Snackbar, view: View?) {
            snackbar.dismiss()
        }

        fun getAnswerText(answer: Answer, question: Question): String? {
            // For numerical questions the range start and end are joined with "~!!~";
            // isWithinNumericalRange passes this text to Questions.getNumericalBounds.
            return if (question.isNum) {
                question.ques.range.start + "~!!~" + question.ques.range.end
            } else if (hasMultiCorrect(answer)) {
                formatMultiCorrectAnswers(answer)
            } else {
                answer.correctOption
            }
        }

        /**
         * Lists multiCorrectOptions in reverse order without changing the stored list; the list
         * must be non-null.
         */
        fun formatMultiCorrectAnswers(answer: Answer): String {
            val s = StringBuilder()
            // Example: stored options [A, B, C] give "C, B, A"; an empty list gives an empty
            // string.
            val options = answer.multiCorrectOptions!!.reversed()
            var i = 0
            for (option in options) {
                s.append(option)
                // The pre-increment counts the option just added, so no separator follows the last
                // one.
                if (++i < options.size) s.append(", ")
            }
            return s.toString()
        }

        fun getMcqState(
            markedOptions: ArrayList<String>?,
            correctOptionList: ArrayList<String>?
        ): Int {
            // A null or empty list on either side gives SKIPPED before any comparison is made.
            if (markedOptions != null && correctOptionList != null && markedOptions.size > 0 && correctOptionList.size > 0) {
                var allGood = true
                var allOK = true
                for (opt in markedOptions) {
                    // First pass: any marked option that is not a correct option makes the answer
                    // INCORRECT, whatever else was marked.
                    if (!containsOption(opt, correctOptionList)) allGood = false
                }
                if (allGood) {
                    // Second pass: only reached when every marked option is correct, so any
                    // correct option that was not marked means PARTIALCORRECT.
                    for (opt in correctOptionList) {
                        if (!containsOption(opt, markedOptions)) allOK = false
                    }
                    // The size check matters for duplicates: marked [A, A] against correct [A]
                    // passes both passes but is still PARTIALCORRECT. Marked [A] against correct
                    // [A, B] is also PARTIALCORRECT.
                    if (allOK && markedOptions.size == correctOptionList.size) return TestQuizPracticeUtils.MAMCQ_STATE_ALLCORRECT else return TestQuizPracticeUtils.MAMCQ_STATE_PARTIALCORRECT
                } else {
                    return TestQuizPracticeUtils.MAMCQ_STATE_INCORRECT
                }
            } else {
                return TestQuizPracticeUtils.MAMCQ_STATE_SKIPPED
            }
        }

        fun getTimeState(expectedtime: Double, time: Double): Questions.TimeState? {
            // An expected time of zero gives null instead of a state.
            if (expectedtime != 0.0) {
                val diff = expectedtime * 10 / 100 //10% of expected time
                // Example: expected 60 gives a margin of 6, so under 54 is SUPERFAST, 54 to 66
                // inclusive is ONTIME, and above 66 is SLOW.
                return if (time < expectedtime - diff) Questions.TimeState.SUPERFAST else if (time <= expectedtime + diff) Questions.TimeState.ONTIME else Questions.TimeState.SLOW
            }
            return null
        }

        fun getQuestionState(
            ans: String,
            isNum: Boolean,
            markedOptions: ArrayList<String>?,
            markedOption: String?,
            attempts: Int,
            multiCorrectAnswer: ArrayList<String>?,
            partialAllowed: Boolean
        ): Questions.QuestionState {
            var state: Questions.QuestionState
            // A question counts as attempted if it has attempts or any marked answer; without
            // either it is UNSEEN.
            val isAttempted: Boolean = isAttempted(attempts, markedOption, markedOptions)
            if (isAttempted) {
                val hasAns: Boolean = hasAnswer(markedOption, markedOptions)
                if (hasAns) {
                    if (isNum) {
                        // Only the first two bounds are used, as an inclusive low and high; fewer
                        // than two bounds makes the answer WRONG.
                        val arr = Questions.getNumericalBounds(ans)
                        // A "nan" entry in any letter case returns WRONG at once.
                        if (markedOption != null && markedOption.lowercase(Locale.getDefault()) == "nan") return Questions.QuestionState.WRONG
                        val ansFlt: Double
                        try {
                            ansFlt =
                                if (markedOption != null && markedOption.length != 0) markedOption.toDouble() else 0.0
                            state = if (arr.size > 1 && arr[0].toDouble() <= ansFlt && ansFlt <= arr[1].toDouble()) {
                                Questions.QuestionState.CORRECT
                            } else {
                                Questions.QuestionState.WRONG
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            state = Questions.QuestionState.WRONG
                        }
                    } else {
                        if (markedOptions != null && !markedOptions.isEmpty()) {
                            // multiCorrectAnswer is the key here, not ans. If it is null or empty,
                            // getMcqState returns SKIPPED and the question becomes SKIPPED even
                            // though options were marked.
                            val mcqState = getMcqState(markedOptions, multiCorrectAnswer)
                            if (mcqState == TestQuizPracticeUtils.MAMCQ_STATE_ALLCORRECT) {
                                state = Questions.QuestionState.CORRECT
                            } else if (mcqState == TestQuizPracticeUtils.MAMCQ_STATE_PARTIALCORRECT && !partialAllowed) {
                                state = Questions.QuestionState.WRONG
                            } else if (mcqState == TestQuizPracticeUtils.MAMCQ_STATE_PARTIALCORRECT && partialAllowed) {
                                // Partly correct answers are PARTIAL only when partialAllowed is
                                // true; otherwise they are WRONG.
                                state = Questions.QuestionState.PARTIAL
                            } else if (mcqState == TestQuizPracticeUtils.MAMCQ_STATE_INCORRECT) {
                                state = Questions.QuestionState.WRONG
                            } else {
                                state = Questions.QuestionState.SKIPPED
                            }
                        } else {
                            // Single-option answers need an exact, case-sensitive match with a
                            // non-empty ans.
                            state = if (TextUtils.isEmpty(ans) || ans != markedOption) {
                                Questions.QuestionState.WRONG
                            } else {
                                Questions.QuestionState.CORRECT
                            }
                        }
                    }
                } else {
                    state = Questions.QuestionState.SKIPPED
                }
            } else {
                state = Questions.QuestionState.UNSEEN
            }
            return state
        }

        fun calculatePartialMarks(
            partialMarks: PartialMarks,
            markedOptions: ArrayList<String>?,
            multiCorrectAnswer: ArrayList<String>?,
            markedScore: Double
        ): Double {
            var partialMarksObtained = 0
            if (markedOptions != null && multiCorrectAnswer != null) {
                val mcqState = getMcqState(markedOptions, multiCorrectAnswer)
                // Only PARTIALCORRECT earns marks. All-correct, incorrect and skipped answers
                // return 0.0 here, so full marks must be scored elsewhere.
                if (mcqState == TestQuizPracticeUtils.MAMCQ_STATE_PARTIALCORRECT) {
                    for (opt in markedOptions) {
                        // Each marked option found in the key adds one. Since this branch is only
                        // reached when every marked option is correct, the count equals the number
                        // of marked entries.
                        if (containsOption(opt, multiCorrectAnswer)) partialMarksObtained++
                    }
                } else {
                    return 0.0
                }
            } else {
                return 0.0
            }
            var score = 0.0
            // PERCO pays a fixed amount per correct option. Example: marks 1.5 with 2 matches
            // gives 3.0.
            if (partialMarks.type == TestQuizPracticeUtils.PARTIAL_MARKS_TYPE_PERCO) {
                score = partialMarks.marks * partialMarksObtained
            } else if (partialMarks.type == TestQuizPracticeUtils.PARTIAL_MARKS_TYPE_PERCENTCO) {
                // PERCENTCO pays a share of markedScore. Example: markedScore 4, 2 of 3 correct
                // gives 2.666…, which is formatted to "2.67" and returned as 2.67. Any other type
                // yields 0.0.
                score = markedScore * partialMarksObtained / multiCorrectAnswer.size
            }
            // Fixed symbols so the formatted value can always be parsed back
            val formattedDecimal = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(score)
            return formattedDecimal.toDouble()
        }

        @Suppress("SwallowedException")
        fun isWithinNumericalRange(markedOption: String, answer: Answer, question: Question): Boolean {
            // Uses the same "start~!!~end" text that getAnswerText builds for numerical questions.
            val arr = Questions.getNumericalBounds(getAnswerText(answer, question))
            try {
                val ans = markedOption.toFloat()
                // Compares as Float, while getQuestionState compares as Double, so values very
                // close to a bound can be judged differently by the two. Parse failures and
                // missing bounds both end in false.
                return arr[0].toFloat() <= ans && ans <= arr[1].toFloat()
            } catch (err: Exception) {
                return false
            }
        }

        fun isAttempted(attempts: Int, markedOption: String?, markedOptions: ArrayList<String>?): Boolean {
            return (attempts > 0 || hasAnswer(markedOption, markedOptions))
        }

        fun containsOption(elt: String, options: ArrayList<String>?): Boolean {
            if (options != null && options.size > 0) {
                for (s in options) {
                    // Exact, case-sensitive string equality; a null or empty list always gives
                    // false.
                    if (s == elt) return true
                }
            }
            return false
        }

        fun showMessage(context: Context, text: String) {
            var message = text
            // Nothing is shown from a Service, not even a toast.
            if (context !is Service) {
                // An empty text is replaced with the generic server error string before display.
                if (TextUtils.isEmpty(message)) message =
                    context.getString(com.dornerio.tbapp.resource_module.R.string.server_error_occurred)
                if (context is Activity) {
                    showSnackbar(context, message)
                } else {
                    showToast(context, message)
                }
            }
        }

        fun showToast(context: Context?, message: String?) {
            if (context != null && !TextUtils.isEmpty(message)) {
                // The application context is used for the toast; a null context or an empty
                // message shows nothing.
                Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
