/*
 * Assembles a goal's practice list page by reading the purchase state, the section pitch images
 * and the practice subjects, in that order, and packing them into a page model returned as
 * Success. An exception from any step stops the later steps and is returned as Error.
 */
package app.obnelia

import app.educator.usecase.PurchaseStateUseCase
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import com.dornerio.tbapp.network.RequestResult
import model.obnelia.ObneLiaListPageModel
import practice.goal.repo.ObneLiaListRepoImpl

class GetObneLiaListUseCase(
    private val obneLiaListRepo: ObneLiaListRepoImpl,
    private val getPurchaseStateUseCase: PurchaseStateUseCase,
    private val sectionPitchImageUseCase: GetGoalSectionPitchImageUseCase,
    private val getPracticeSubjectsByGoalUseCase: GetPracticeSubjectsByGoalUseCase
) {

    suspend fun getObneLiaList(goalId: String): RequestResult<ObneLiaListPageModel> {
        return try {
            RequestResult.Loading<ObneLiaListPageModel>(
                ObneLiaListPageModel()
            )

            val hasPurchased = getPurchaseStateUseCase(goalId)

            val pitchImageDto = sectionPitchImageUseCase.fetchPitchImages(goalId)

            val purchaseStatus = hasPurchased

            val resultList = getPracticeSubjectsByGoalUseCase.getPracticeSubjectsByGoal(goalId)

            // A null image DTO, a null map or a missing key gives null here, and that null becomes
            // an empty string in the model.
            val bgImageFair =
                pitchImageDto?.sectionPitchImagesModel?.get("practice_light")
            val bgImageDark =
                pitchImageDto?.sectionPitchImagesModel?.get("practice_dark")

            // The model takes the dark image before the light one, and its first list is always
            // empty.
            RequestResult.Success(
                ObneLiaListPageModel(
                    mutableListOf(),
                    purchaseStatus,
                    bgImageDark ?: "",
                    bgImageFair ?: "",
                    resultList
                )
            )
        } catch (throwable: Exception) {
            RequestResult.Error(throwable)
        }
    }

}
