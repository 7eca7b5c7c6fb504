/*
 * Room access to stored exam questions, with batch REPLACE inserts, an answer update for one
 * question of one exam, and a LiveData list per exam.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.database.QuestionData

@Dao
interface QuestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuestions(questions: List<QuestionData>)

    /**
     * Both questionId and examId must match, so the same question id in another exam is left
     * unchanged.
     */
    @Query("UPDATE Questions SET correctAnswer = :correctAnswer , selectedAnswer = :selectedAnswer , answerKey = :answerKey WHERE questionId = :questionId AND examId = :examId ")
    fun updateQuestion(correctAnswer: String?, selectedAnswer: String?, answerKey: String?, questionId: String?, examId: String?)

    fun updateEnQuestion(_id: String?, correct: String?, value: String?, options: String?, solution: String?)

    /**
     * The testId argument is compared with examId, and the LiveData re-queries whenever Questions
     * changes.
     */
    @Query("SELECT * FROM Questions WHERE examId = :testId")
    fun getQuestions(testId: String?): LiveData<List<QuestionData>>
}
