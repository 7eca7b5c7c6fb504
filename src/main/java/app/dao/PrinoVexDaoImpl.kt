/*
 * Keeps live-class poll questions and the student's answers in two tables, and each method runs on
 * Dispatchers.IO. pollRow writes a poll, with its questionList as JSON from a GsonConverter, and
 * getPoll reads it back. Answers are flattened from SubmittedPrinoVexQuestions into columns, with
 * multiMarkedOptions as a JSON string list, and answerFromRow rebuilds them. Both inserts use
 * IGNORE, so updatePoll is how a stored poll changes. clearPolls empties only the questions table
 * and leaves submitted answers in place.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import app.converters.GsonConverter
import app.converters.StringListConverter
import app.dao.DaoSupport.intOrNull
import app.dao.DaoSupport.string
import com.dornerio.tbapp.models.liveClassPolling.db.PrinoVexQuestion
import com.dornerio.tbapp.models.liveClassPolling.db.SubmittedPrinoVexQuestions
import com.dornerio.tbapp.models.liveClassPolling.request.SubmittedAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PrinoVexDao on two tables of AppDatabase: prinoVexQuestion holds the live poll questions of a
 * module (keyed by moduleId, questions as JSON), prinoVexSubmittedAnswers the student's answers,
 * one row per question (quid) with the live class id (class_id).
 */
class PrinoVexDaoImpl(private val db: RoomDatabase) : PrinoVexDao {

    private val converter = GsonConverter()
    private val stringListConverter = StringListConverter()

    override suspend fun insertPoll(poll: PrinoVexQuestion) = withContext(Dispatchers.IO) {
        // IGNORE: when a poll with the same moduleId is already stored, the old row stays and the
        // new one is dropped.
        DaoSupport.insert(db, POLLS, DaoSupport.IGNORE, listOf(pollRow(poll)))
        Unit
    }

    override suspend fun insertSubmission(submission: SubmittedPrinoVexQuestions) = withContext(Dispatchers.IO) {
        val row = ContentValues().apply {
            put("moduleId", submission.moduleId)
            put("class_id", submission.classId)
            put("quid", submission.quid)
            put("markedOption", submission.submittedAnswer.markedOption)
            put("time", submission.submittedAnswer.time)
            put("multiMarkedOptions", stringListConverter.toJson(submission.submittedAnswer.multiMarkedOptions))
        }
        // Also IGNORE, so a row that clashes with a stored key is dropped and the first stored
        // answer stays.
        DaoSupport.insert(db, ANSWERS, DaoSupport.IGNORE, listOf(row))
        Unit
    }

    override suspend fun updatePoll(poll: PrinoVexQuestion) = withContext(Dispatchers.IO) {
        db.runInTransaction {
            // Runs the update on the writable database inside a transaction, and the ABORT
            // conflict algorithm rolls this update back on a clash. Every pollRow column of the
            // row with the same moduleId is rewritten, and the updated-row count becomes the
            // method's result.
            db.openHelper.writableDatabase.update(POLLS, DaoSupport.ABORT, pollRow(poll), "moduleId = ?", arrayOf(poll.moduleId))
        }
    }

    override suspend fun getPoll(pollId: String): PrinoVexQuestion? = withContext(Dispatchers.IO) {
        // Questions are parsed only when the column is non-null. A missing poll gives null through
        // firstOrNull.
        DaoSupport.query(db, "SELECT * FROM `prinoVexQuestion` WHERE `moduleId` = ?", arrayOf(pollId)) { c ->
            PrinoVexQuestion(
                c.string("moduleId") ?: "",
                c.string("questionList")?.let { converter.fromJsonLiveQuestions(it) },
                c.string("classId"),
                c.string("parentType"),
                c.string("lessonId")
            )
        }.firstOrNull()
    }

    override suspend fun getSubmittedPolls(liveClassId: String): List<SubmittedPrinoVexQuestions> = withContext(Dispatchers.IO) {
        DaoSupport.query(db, "SELECT * FROM `prinoVexSubmittedAnswers` WHERE `class_id` = ?", arrayOf(liveClassId), ::answerFromRow)
    }

    override suspend fun clearPolls() = withContext(Dispatchers.IO) {
        // Deletes every poll row; prinoVexSubmittedAnswers is left untouched.
        DaoSupport.update(db, "DELETE FROM `prinoVexQuestion`", emptyArray())
        Unit
    }

    private fun pollRow(poll: PrinoVexQuestion) = ContentValues().apply {
        put("moduleId", poll.moduleId)
        // A null question list is stored as SQL NULL, and getPoll reads it back as null.
        put("questionList", poll.questionList?.let { converter.toJsonLiveQuestions(it) })
        put("classId", poll.classId)
        put("parentType", poll.parentTyp)
        put("lessonId", poll.lessonId)
    }

    /**
     * time may come back null through intOrNull, while the three id columns fall back to empty
     * strings.
     */
    private fun answerFromRow(c: Cursor) = SubmittedPrinoVexQuestions(
        c.string("moduleId") ?: "",
        c.string("class_id") ?: "",
        c.string("quid") ?: "",
        SubmittedAnswer(c.string("markedOption"), c.intOrNull("time"), stringListConverter.fromJson(c.string("multiMarkedOptions")))
    )

    companion object {
        private const val POLLS = "prinoVexQuestion"
        private const val ANSWERS = "prinoVexSubmittedAnswers"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
