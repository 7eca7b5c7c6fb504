/*
 * Builds a goal's page model from three lookups: purchase state, subject tag stats and section
 * pitch images. It wraps them in RequestResult.Success. The lookups run one after another, each
 * awaited before the next starts.
 */
package app.drariro.usecases

import app.educator.usecase.PurchaseStateUseCase
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.drariro.models.GoalZennoLioModel
import app.drariro.repo.GoalZennoLioRepoImpl
import com.dornerio.tbapp.network.RequestResult
import kotlin.coroutines.cancellation.CancellationException

class GetGoalZennoLioUseCase(
    private val goalZennoLioRepoImpl: GoalZennoLioRepoImpl,
    private val purchaseStateUseCase: PurchaseStateUseCase,
    private val getGoalSectionPitchImageUseCase: GetGoalSectionPitchImageUseCase,
    private val getDrariRoSubjectsByGoalUseCase: GetDrariRoSubjectsByGoalUseCase,
) {
    /**
     * Any exception other than cancellation from the three lookups is turned into RequestResult.Error instead of
     * propagating; the Loading value built first is never returned.
     */
    suspend operator fun invoke(goalId: String): RequestResult<GoalZennoLioModel> {
        return try {
            val loadingRequest: RequestResult<GoalZennoLioModel> =
                RequestResult.Loading(GoalZennoLioModel())

            // If this lookup throws, the subject and image lookups never run and the catch below
            // returns the error.
            val purchaseState = purchaseStateUseCase(goalId)
            val tagStatsList = getDrariRoSubjectsByGoalUseCase.invoke(goalId)
            val pitchModel = getGoalSectionPitchImageUseCase.fetchPitchImages(goalId)

            // A null pitch model, null image map or absent key gives an empty string via orEmpty,
            // so a missing image does not fail the result.
            val lightImg = pitchModel?.sectionPitchImagesModel?.get("study_notes_light").orEmpty()
            val darkImg = pitchModel?.sectionPitchImagesModel?.get("study_notes_dark").orEmpty()


            val successRequest: RequestResult<GoalZennoLioModel> =
                RequestResult.Success(
                    GoalZennoLioModel(
                        purchaseState = purchaseState,
                        backgroundDrariRoImageDark = darkImg,
                        backgroundDrariRoImageLight = lightImg,
                        tagStats = tagStatsList
                    )
                )
            successRequest
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            RequestResult.Error(exception)
        }
    }
}
