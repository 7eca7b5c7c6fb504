/*
 * Coroutine task that stores the given Student object through AppPrefs.saveStudent when it is
 * invoked inside a coroutine.
 */
package app.dashboard

import com.dornerio.tbapp.models.misc.Student
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class StudentDataSaver(private val student: Student) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppPrefs.saveStudent(student)
}
