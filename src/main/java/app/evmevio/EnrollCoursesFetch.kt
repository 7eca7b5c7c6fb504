/*
 * Fetches the enrolled courses for the bundle's goal, filtered by the stored filter id and the
 * repository's language.
 */
package app.evmevio

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.testbookSelect.response.EnrollCourseDetails
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle

class EnrollCoursesFetch(
    private val repo: SuperSelvoLiaRepo,
    private val bundle: SuperRequestBundle
) {
    /**
     * Unlike the all-courses fetch, this call takes no offset.
     */
    suspend operator fun invoke(): EnrollCourseDetails =
        repo.getEnrollCourses(
            goalId = bundle.goalId,
            filter = AppPrefs.getToShowSuperFilterId(),
            languageId = repo.languageId
        )
}
