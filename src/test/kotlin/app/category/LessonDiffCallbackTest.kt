package app.category

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A category's lesson rows: a lesson is known by its id, and a change of its reminder redraws its row. */
class LessonDiffCallbackTest {
    private fun lesson(id: String, reminder: Boolean) =
        Lesson(id, Lesson.Properties("", "", "", "", "", null), reminder, null, "", "", modules = null)

    @Test
    fun aLessonIsKnownByItsIdAndItsReminderChangesItsRow() {
        val callback = LessonDiffCallback()
        assertFalse(callback.areItemsTheSame(lesson("a", false), lesson("b", false)))
        assertTrue(callback.areItemsTheSame(lesson("a", false), lesson("a", true)))
        assertFalse(callback.areContentsTheSame(lesson("a", false), lesson("a", true)))
        // a program's lessons
        assertFalse(ProgramLessonDiffCallback().areItemsTheSame(lesson("a", false), lesson("b", false)))
        assertTrue(ProgramLessonDiffCallback().areItemsTheSame(lesson("a", false), lesson("a", true)))
    }
}
