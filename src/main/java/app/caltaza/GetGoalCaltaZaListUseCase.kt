/*
 * Builds the page model for a goal's classes by fetching tags, purchase state and pitch images one
 * after another, then wraps them in a Success result. Any exception from these steps is returned
 * as RequestResult.Error instead of being thrown.
 */
package app.caltaza

import app.goal.usecases.GetGoalSectionPitchImageUseCase
import goal.sectionpitch.models.TagStatsModel
import app.caltaza.repo.GoalCaltaZaListRepoImpl
import app.goal.live.GoalAllCaltaZaPageModel
import app.educator.usecase.PurchaseStateUseCase
import com.dornerio.tbapp.network.RequestResult

class GetGoalCaltaZaListUseCase(
    private val goalCaltaZaListRepoImpl: GoalCaltaZaListRepoImpl,
    private val purchaseStateUseCase: PurchaseStateUseCase,
    private val getGoalSectionPitchImageUseCase: GetGoalSectionPitchImageUseCase
) {
    private var selectedIndex = -1

    suspend operator fun invoke(goalId: String?): RequestResult<GoalAllCaltaZaPageModel> {
        return try {
            RequestResult.Loading<GoalAllCaltaZaPageModel>(GoalAllCaltaZaPageModel())
            val data = goalCaltaZaListRepoImpl.getAllTagsForClasses(goalId.orEmpty())
            val purchaseState = purchaseStateUseCase(goalId.orEmpty())
            val pitchImages = getGoalSectionPitchImageUseCase.fetchPitchImages(goalId.orEmpty())
            // A missing image map or a missing key gives an empty string for either pitch image.
            val lightImage = pitchImages?.sectionPitchImagesModel?.get("live_series_light") ?: ""
            val darkImage = pitchImages?.sectionPitchImagesModel?.get("live_series_dark") ?: ""
            // tags is null when data or its masterClassSeries is null. A series with a null id or
            // null titles throws on !!, and the catch turns that into Error.
            val tags = data?.masterClassSeries?.map { stats ->
                val id = stats.id!!
                TagStatsModel(stats.titles!!, id)
            }
            RequestResult.Success(
                GoalAllCaltaZaPageModel(
                    pitchImageDark = darkImage,
                    pitchImageLight = lightImage,
                    tagList = tags,
                    purchaseState = purchaseState
                )
            )
        } catch (e: Exception) {
            RequestResult.Error(e)
        }
    }
}
