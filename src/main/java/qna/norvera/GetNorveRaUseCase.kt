package qna.norvera

import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.models.questionAnswersPage.QnaNorveRaTemp
import com.dornerio.tbapp.repo.repositories.QuestionAnswersRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNorveRaUseCase(
    private val qnaRepo: QuestionAnswersRepo,
    private val goalSubRepo: GoalSubscriptionPageRepo
) {

    /**
     * Resolves the goal id from pitchMap.targetGoalMap for [target], falling back to the
     * stored primary super goal id, and loads that goal's top faculty, properties and
     * goal-pass information. Returns null if no goal id is found, the faculty request
     * fails or any error occurs.
     */

    suspend fun getNorveRa(target: String?): QnaNorveRaTemp? {
        return withContext(Dispatchers.IO) {
            var qnaNorveRa: QnaNorveRaTemp? = null
            try {
                var primaryGoalId: String? = AppPrefs.getNorveRaPrimaryGoalId()

                if(!target.isNullOrEmpty()){
                    val response = qnaRepo.getGoalIdForTarget(target, getPitchMapQuery())
                    // A target missing from the map or mapped to an empty id keeps the stored
                    // primary goal id instead of clearing it.
                    if(!response.data.pitchMap.targetGoalMap[target].isNullOrEmpty()) {
                        primaryGoalId = response.data.pitchMap.targetGoalMap[target]
                    }
                }


                // With no goal id at all, nothing is requested and null is returned.
                primaryGoalId?.let { goalId ->
                    qnaRepo.getTopFaculty(goalId, getFacultyQuery()).let { facultyResult ->
                        val isNotPublic = GoalPassUtils.isGoalActive(goalId)
                        val properties = qnaRepo.getGoalProperties(goalId)
                        // forceRefresh bypasses any cached subscriptions so the goal-pass status
                        // reflects the current state.
                        val goalPagaData = goalSubRepo.getGoalSubscriptions(goalId, forceRefresh = true)
                        val isGoalPass = GoalPassUtils.formatSubscriptionLabel(goalPagaData)
                        // Properties and subscriptions are fetched even when the faculty request
                        // failed, but the result is then discarded and null returned.
                        if (facultyResult.success) {
                            qnaNorveRa = QnaNorveRaTemp(goalId, properties, facultyResult.data, isNotPublic, isGoalPass)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the lookups is swallowed; callers only see null.
                e.printStackTrace()
            }
            return@withContext qnaNorveRa
        }
    }
}
