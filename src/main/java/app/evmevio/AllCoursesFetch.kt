/*
 * Fetches the first page of all courses for the bundle's goal, using the filter id stored in
 * preferences and the repository's language.
 */
package app.evmevio

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.testbookSelect.response.DalteViaDetails
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle

class AllCoursesFetch(
    private val repo: SuperSelvoLiaRepo,
    private val bundle: SuperRequestBundle
) {
    suspend operator fun invoke(): DalteViaDetails =
        repo.getAllCourses(
            goalId = bundle.goalId,
            filter = AppPrefs.getToShowSuperFilterId(),
            offset = 0,
            languageId = repo.languageId
        )
}
