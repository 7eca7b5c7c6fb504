/*
 * Checks how CompleteTestQuestion scores one response against an answer key. Questions and keys
 * are parsed from JSON with Gson, and responses are built through TestResponse's constructor. The
 * tests cover marks for right, wrong and skipped answers, partialMarksEarned for multi-correct
 * picks, and timeState against the stats averages.
 */
package com.dornerio.tbapp.models.misc

import com.dornerio.tbapp.models.misc.Questions.TimeState
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Test analysis: marks per question, partial marks for multi-correct answers, and speed against the average. */
class CompleteTestQuestionScoringTest {
    private val gson = Gson()

    /**
     * The default "null" is spliced into the JSON as a literal, so the parsed question has no
     * partialMarks.
     */
    private fun question(partialMarks: String = "null") =
        gson.fromJson("""{"partialMarks":$partialMarks}""", TestQuestion::class.java)

    private fun answer(json: String) = gson.fromJson(json, TestAnswer::class.java)

    /**
     * Time defaults to 30, which keeps it away from every speed boundary tested below.
     */
    private fun scored(q: TestQuestion, key: TestAnswer, marked: String?, multi: Array<String>? = null, time: Int = 30) =
        CompleteTestQuestion(q, TestResponse(false, marked, time, null, multi), key, null)

    @Test
    fun correctEarnsPositiveWrongEarnsNegativeAndSkippedNothing() {
        val key = answer("""{"correctOption":"1","posMarks":2.0,"negMarks":-0.5}""")
        // A correct pick earns posMarks, and a wrong one takes negMarks exactly as stored, already
        // negative in the key.
        assertEquals(2.0, scored(question(), key, "1").marks, 0.0)
        assertEquals(-0.5, scored(question(), key, "4").marks, 0.0)
        assertEquals(0.0, scored(question(), key, null).marks, 0.0)
        // With no response at all, the score is zero, the same as a response with no option.
        assertEquals(0.0, CompleteTestQuestion(question(), null, key, null).marks, 0.0)
    }

    @Test
    fun partialMarksPerCorrectOptionOrAsShareOfFullMarks() {
        val key = answer("""{"multiCorrectOptions":["A","B","C"],"posMarks":4.0}""")
        val perOption = question("""{"marks":1.5,"type":"perCO"}""")
        // Per correct option: 2 correct picks times 1.5 gives 3.0, regardless of the key's
        // posMarks of 4.
        assertEquals(3.0, scored(perOption, key, null, arrayOf("A", "B")).partialMarksEarned, 0.0)
        val share = question("""{"marks":0,"type":"percentCO"}""")
        // 2 of the 3 correct options, of 4 marks: 8/3 shown to two decimals
        assertEquals(2.67, scored(share, key, null, arrayOf("A", "B")).partialMarksEarned, 0.0)
        // Picking all three correct options earns no partial marks, since the answer is then fully
        // correct.
        assertEquals(0.0, scored(share, key, null, arrayOf("A", "B", "C")).partialMarksEarned, 0.0)
    }

    @Test
    fun speedIsOnTimeWithinTenPercentOfTheCorrectAnswersAverage() {
        // The on-time band is 10% either side of correctAnsAvgTime 60, so 54 to 66 inclusive; 53
        // is superfast and 67 is slow.
        val key = answer("""{"correctOption":"1","stats":{"averageTime":100,"correctAnsAvgTime":60}}""")
        assertEquals(TimeState.SUPERFAST, scored(question(), key, "1", time = 53).timeState)
        assertEquals(TimeState.ONTIME, scored(question(), key, "1", time = 54).timeState)
        assertEquals(TimeState.ONTIME, scored(question(), key, "1", time = 66).timeState)
        assertEquals(TimeState.SLOW, scored(question(), key, "1", time = 67).timeState)
    }

    @Test
    fun speedFallsBackToTheOverallAverageWhenNoCorrectAnswerAverage() {
        val key = answer("""{"correctOption":"1","stats":{"averageTime":100,"correctAnsAvgTime":0}}""")
        // With correctAnsAvgTime 0 the band comes from averageTime 100, 90 to 110, so 89 is
        // superfast and 95 on time.
        assertEquals(TimeState.SUPERFAST, scored(question(), key, "1", time = 89).timeState)
        assertEquals(TimeState.ONTIME, scored(question(), key, "1", time = 95).timeState)
    }
}
