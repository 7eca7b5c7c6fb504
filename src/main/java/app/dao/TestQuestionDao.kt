/*
 * Room storage for test question responses: each response is inserted once, later marked synced
 * per test and question, and read by test, by section or in full.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dornerio.tbapp.models.tests.syncResponse.TestQuestionResponse

@Dao
interface TestQuestionDao {

    /**
     * Uses the default ABORT strategy, so inserting a row whose key already exists throws instead
     * of replacing it.
     */
    @Insert
    suspend fun insertQuestion(question: TestQuestionResponse)

    @Query("SELECT * FROM test_questions WHERE testId = :testId")
    suspend fun getQuestionsByTest(testId: String): List<TestQuestionResponse>?

    @Query("UPDATE test_questions SET isSync = 1 WHERE testId = :testId and questionId = :questionId")
    suspend fun updateQuestionStatus(testId: String, questionId: String)

    /**
     * Unlike the suspending reads here, this query is not suspend and blocks the calling thread.
     */
    @Query("SELECT * FROM test_questions")
    fun getAllQuestions(): List<TestQuestionResponse>?

    @Query("SELECT DISTINCT testId FROM test_questions")
    fun getTestIds(): MutableList<String?>?

    @Query("SELECT * FROM test_questions WHERE testId = :testId and sectionId = :sectionId")
    suspend fun getQuestionsBySection(testId: String, sectionId: String): MutableList<TestQuestionResponse?>?
}
