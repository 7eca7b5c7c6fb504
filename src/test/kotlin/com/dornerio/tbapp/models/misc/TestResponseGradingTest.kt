/*
 * Checks TestResponse.getState against Gson-parsed keys: a numeric range, multi-correct options, a
 * single option, and the two unanswered states, which depend on time.
 */
package com.dornerio.tbapp.models.misc

import com.dornerio.tbapp.models.misc.Questions.QuestionState
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Test attempt and analysis: how one response is graded against the answer key the server sends. */
class TestResponseGradingTest {
    private fun answer(json: String) = Gson().fromJson(json, TestAnswer::class.java)

    private fun marked(option: String?, time: Int = 30, multi: Array<String>? = null) =
        TestResponse(false, option, time, null, multi)

    @Test
    fun numericalAnswerIsCorrectWithinTheRangeEndsIncluded() {
        val key = answer("""{"range":{"start":"5","end":"10"}}""")
        // Both ends of the range count as correct; 10.5 lies outside it and "NaN" is graded wrong.
        assertEquals(QuestionState.CORRECT, marked("10").getState(key))
        assertEquals(QuestionState.CORRECT, marked("5").getState(key))
        assertEquals(QuestionState.WRONG, marked("10.5").getState(key))
        assertEquals(QuestionState.WRONG, marked("NaN").getState(key))
    }

    @Test
    fun multiCorrectAnswerIsPartialForASubsetAndWrongForAnyWrongPick() {
        val key = answer("""{"multiCorrectOptions":["A","B","C"]}""")
        // Order does not matter: the same three options in another order are correct.
        assertEquals(QuestionState.CORRECT, marked(null, multi = arrayOf("C", "A", "B")).getState(key))
        assertEquals(QuestionState.PARTIAL, marked(null, multi = arrayOf("A", "C")).getState(key))
        // One pick outside the key makes the whole answer wrong, even alongside a correct pick.
        assertEquals(QuestionState.WRONG, marked(null, multi = arrayOf("A", "D")).getState(key))
    }

    @Test
    fun singleOptionMustMatchTheKeyExactly() {
        val key = answer("""{"correctOption":"2"}""")
        assertEquals(QuestionState.CORRECT, marked("2").getState(key))
        assertEquals(QuestionState.WRONG, marked("3").getState(key))
    }

    @Test
    fun questionNeverOpenedIsUnseenAndOpenedButUnansweredIsSkipped() {
        val key = answer("""{"correctOption":"2"}""")
        // With no option, the time spent decides the state: 0 means never opened, and any other
        // time, here 12, means skipped.
        assertEquals(QuestionState.UNSEEN, marked(null, time = 0).getState(key))
        assertEquals(QuestionState.SKIPPED, marked(null, time = 12).getState(key))
    }
}
