/*
 * Fetches the ongoing series for a goal and tag and maps each one to a GoalCaltaZaUiModel. It
 * returns an empty list when there is no data or no series list.
 */
package app.caltaza

import app.caltaza.repo.GoalCaltaZaListRepoImpl
import app.goal.live.GoalCaltaZaUiModel

class GetGoalCaltaZaByTagUseCase(
    private val goalCaltaZaListRepoImpl: GoalCaltaZaListRepoImpl
) {

    suspend operator fun invoke(goalId: String?, tagId: String?): List<GoalCaltaZaUiModel> {
        // Null ids are sent as empty strings.
        val data = goalCaltaZaListRepoImpl.getGoalCaltaZaListByTags(goalId.orEmpty(), tagId.orEmpty())
        return data?.ongoingSeries?.map { series ->
            val instructor = series.properties.instructors?.getOrNull(0)
            // Only the first instructor is used, and a name like "A|B" becomes "A". Schedule start
            // and end times take priority over the series' own startTime and endTime.
            GoalCaltaZaUiModel(
                series._id,
                series.properties.title,
                series.properties.features,
                series.marketingDetails.seriesImage,
                instructor?.name?.substringBefore('|'),
                // an empty image falls back to the instructor's photo
                instructor?.image?.takeIf { it.isNotEmpty() } ?: instructor?.photo,
                series.properties.schedule?.days,
                series.properties.schedule?.startsAt ?: series.properties.startTime,
                series.properties.schedule?.endsAt ?: series.properties.endTime
            )
        } ?: emptyList()
    }
}
