/*
 * Builds CytaNoQuestion objects from JSON with Gson and checks the state
 * CytaNoQuestionUtil.getQuestionState gives them for a language code. It also checks how
 * setQuestionResponse fills a multi-correct question's response before grading. The helper puts
 * the content under en, an optional second key under hn, and an optional response object. A
 * response with only a time reads as seen, and an empty mo reads as skipped.
 */
package com.dornerio.tbapp.models.utils

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Practice: how a practice question's response is graded against the key in the student's language. */
class CytaNoQuestionUtilTest {
    private val util = CytaNoQuestionUtil()

    /**
     * The hn and response parts are added with a leading comma only when given, so the JSON stays
     * valid when either is null.
     */
    private fun question(type: String, content: String, response: String? = null, hindi: String? = null): CytaNoQuestion =
        Gson().fromJson(
            """{"_id":"q1","type":"$type","en":$content${hindi?.let { ",\"hn\":$it" } ?: ""}
               ${response?.let { ",\"response\":$it" } ?: ""}}""",
            CytaNoQuestion::class.java
        )

    private fun mcq(response: String?) = question("mcq", """{"co":"2"}""", response)

    @Test
    fun mcqIsUnseenThenSeenThenSkippedOrGraded() {
        assertEquals(CytaNoQuestionState.UNSEEN, util.getQuestionState(mcq(null), "en"))
        assertEquals(CytaNoQuestionState.SEEN, util.getQuestionState(mcq("""{"qid":"q1","time":4}"""), "en"))
        assertEquals(CytaNoQuestionState.SKIPPED, util.getQuestionState(mcq("""{"qid":"q1","mo":""}"""), "en"))
        assertEquals(CytaNoQuestionState.CORRECT, util.getQuestionState(mcq("""{"qid":"q1","mo":"2"}"""), "en"))
        assertEquals(CytaNoQuestionState.WRONG, util.getQuestionState(mcq("""{"qid":"q1","mo":"3"}"""), "en"))
    }

    @Test
    fun mcqIsGradedAgainstTheKeyOfTheChosenLanguage() {
        val q = question("mcq", """{"co":"2"}""", """{"qid":"q1","mo":"4"}""", hindi = """{"co":"4"}""")
        assertEquals(CytaNoQuestionState.CORRECT, util.getQuestionState(q, "hn"))
        assertEquals(CytaNoQuestionState.WRONG, util.getQuestionState(q, "en"))
    }

    @Test
    fun numericalAnswerIsCorrectWithinTheRangeEndsIncluded() {
        fun answered(mo: String) = question("numerical", """{"range":{"start":"2.5","end":"3.5"}}""", """{"qid":"q1","mo":"$mo"}""")
        assertEquals(CytaNoQuestionState.CORRECT, util.getQuestionState(answered("3.5"), "en"))
        assertEquals(CytaNoQuestionState.WRONG, util.getQuestionState(answered("3.6"), "en"))
        // A non-numeric answer grades as wrong; it does not make the call fail.
        assertEquals(CytaNoQuestionState.WRONG, util.getQuestionState(answered("abc"), "en"))
    }

    @Test
    fun multiCorrectMarksSetFromACommaListArePartialForASubset() {
        val q = question("mamcq", """{"mco":["A","B"]}""")
        // The comma list is matched in any order, so B,A against the key A,B is correct.
        util.setQuestionResponse(q, null, "B,A")
        assertEquals(CytaNoQuestionState.CORRECT, util.getQuestionState(q, "en"))
        util.setQuestionResponse(q, null, "A")
        assertEquals(CytaNoQuestionState.PARTIAL, util.getQuestionState(q, "en"))
        util.setQuestionResponse(q, null, "A,C")
        assertEquals(CytaNoQuestionState.WRONG, util.getQuestionState(q, "en"))
    }
}
