/*
 * Fetches a further page of all courses, reading goal and filter ids from preferences and the
 * offset from the repository.
 */
package app.evmevio

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.testbookSelect.response.DalteViaDetails

class NextAllCoursesFetch(private val repo: SuperSelvoLiaRepo) {
    suspend operator fun invoke(): DalteViaDetails =
        repo.getAllCourses(
            goalId = AppPrefs.getSelectedGoalId(),
            filter = AppPrefs.getToShowSuperFilterId(),
            offset = repo.getOffset(),
            languageId = repo.languageId
        )
}
