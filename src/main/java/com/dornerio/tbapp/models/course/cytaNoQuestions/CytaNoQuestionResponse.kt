/*
 * Records a learner's answer to one question and grades it. answer gets the expected answer from
 * co, or from range for numerical questions. isAnswerCorrect checks mo against it, either by
 * string equality or by parsing mo as a number and testing it against the bounds. getQuestionState
 * turns this into a CytaNoQuestionState and hands questions of type MAMCQ to CytaNoQuestionUtil.
 * questionResponseModel copies the fields into a QuestionResponse, and addTime adds to the time
 * field.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.models.misc.ModelConstants
import com.dornerio.tbapp.models.misc.QuestionResponse
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil

class CytaNoQuestionResponse {
    var sid: String? = null
    internal var client: String? = "android"
    internal var lang: String? = "en"
    var qid: String? = null
    var mo: String? = null
    var co: String? = null
    var range: Range? = null
    var time: Long = 0
    var recOn: String? = null
    var updatedOn: String? = null
    var type: String? = null
    var chapterId: String? = null
    var multiCorrectOption: List<String>? = null
    var multiMarkedOption: List<String>? = null

    var exam: String? = null
    var testId: String? = null

    var prevState: String? = null
    var prevTime: Long = 0

    // A numerical question has no correct option; its range, as "start~!!~end", is the answer.
    val answer: String?
        get() = if (TextUtils.isEmpty(co) && range != null) range!!.start + Questions.OPTIONS_SEPARATOR + range!!.end else co

    val isAnswerCorrect: Boolean
        get() {
            // Reads the answer getter once into a local, so the checks below all see the same
            // string.
            val answer = answer
            // An empty expected answer is reported to Crashlytics as a non-fatal exception and
            // counts as wrong.
            if (TextUtils.isEmpty(answer)) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Question Response: $answer for question $qid"))
                return false
            } else {
                // When co is present, the question is graded only by exact string equality between
                // mo and the answer.
                if (!TextUtils.isEmpty(co)) {
                    if (mo != null && mo == answer) {
                        return true
                    }

                } else {
                    // numerical answer: the marked value must lie within the bounds
                    val bounds = Questions.getNumericalBounds(answer)
                    // mo must be non-null and parse as a double at this point; getQuestionState
                    // rules out null and empty mo before it reaches isAnswerCorrect.
                    val mCom = java.lang.Double.parseDouble(mo!!)
                    // With no bounds, the case is logged and the method falls through to return
                    // false.
                    if (bounds.size == 0) {
                        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Question Response $answer for question $qid"))
                    } else if (java.lang.Double.parseDouble(bounds[0]) <= mCom && java.lang.Double.parseDouble(bounds[1]) >= mCom) {
                        // Both limits are inclusive, with bounds[0] used as the lower limit and
                        // bounds[1] as the upper. For example, bounds "2.5" and "3.5" with mo "3"
                        // give 2.5 <= 3 <= 3.5, so the answer is correct.
                        return true
                    }
                }
                return false
            }
        }

    /**
     * Builds a new QuestionResponse on each read. The client is set through setClient() instead of
     * being copied from this object's client field.
     */
    val questionResponseModel: QuestionResponse get() {
        val resModel = QuestionResponse()
        resModel.qid = qid
        resModel.mo = mo
        resModel.mmo = multiMarkedOption?.toTypedArray()
        resModel.co = co
        resModel.mco = multiCorrectOption?.toTypedArray()
        resModel.range = range?.numericalRangeModel ?: null
        resModel.time = time
        resModel.recOn = recOn
        resModel.updatedOn = updatedOn
        resModel.setClient()
        resModel.lang = lang
        resModel.sid = sid
        resModel.chapterId = chapterId
        resModel.testId = testId
        resModel.exam = exam
        resModel.prevState = prevState
        resModel.prevTime = prevTime
        return resModel
    }

    /**
     * Multi-answer questions are graded only from the marked and correct lists. For the rest, the
     * order of the checks matters: "" means SKIPPED and null means UNSEEN, and both are caught
     * before isAnswerCorrect, which calls mo!!.
     */
    fun getQuestionState(): CytaNoQuestionState {
        if (type == ModelConstants.questionTypeMAMCQ) {
            return CytaNoQuestionUtil().getMultiCorrectState(multiMarkedOption, multiCorrectOption)
        }
        return when {
            mo=="" -> CytaNoQuestionState.SKIPPED
            mo==null -> CytaNoQuestionState.UNSEEN
            isAnswerCorrect -> CytaNoQuestionState.CORRECT
            else -> CytaNoQuestionState.WRONG
        }
    }

    /**
     * Adds the Int to the running Long total instead of replacing it.
     */
    fun addTime(time: Int) {
        this.time += time
    }

    companion object {
        val SKIPPED = "skipped"
    }
}
