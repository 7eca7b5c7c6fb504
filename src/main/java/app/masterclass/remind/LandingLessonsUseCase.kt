/*
 * Fetches lessons and recommended grouping tags for the landing screen, filtered by group tag and
 * goal over a date range, and maps them into a landing UI state inside a cold flow. Each
 * collection runs one request and emits either one Success or, if the request or the mapping
 * throws, one Error. Each recommended tag becomes an unselected MasterclassGroupingTag whose
 * primary goal is chosen by MasterclassScheduleHelper.
 */
package app.masterclass.remind

import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonsResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingTagLabel
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import masterclass.landing.MasterclassLandingUiState

class LandingLessonsUseCase(
    private val getMasterclassLessonsUseCase: GetMasterclassLessonsUseCase
) {

    suspend fun getLandingLessonsByGroupTagId(
        groupTagId : String?,
        goalId: String?,
        start: String,
        end: String
    ): Flow<RequestResult<MasterclassLandingUiState>> {
        return flow {
            val response: MasterclassUILessonsResponse? = getMasterclassLessonsUseCase(
                groupTagId = groupTagId,
                goalID = goalId,
                startDate = start,
                endDate = end
            )
            // A null response, or null recommendedGroupingTags, leaves that field null rather than
            // empty. A missing title or id becomes an empty string, and missing goals become an
            // empty list passed to pickPrimaryGoal. A label object is always built, so a tag
            // without a label gets one whose colours and title are all null.
            val result = RequestResult.Success(MasterclassLandingUiState(
                lessons = response?.lessons,
                recommendedGroupingTags = response?.recommendedGroupingTags?.map { recommendedGroupTag ->
                    MasterclassGroupingTag(
                        title = recommendedGroupTag.title ?: "",
                        id = recommendedGroupTag._id ?: "",
                        logo = recommendedGroupTag.logo,
                        isSelected = false,
                        primaryGoal = MasterclassScheduleHelper.pickPrimaryGoal(recommendedGroupTag.goals ?: listOf()),
                        label = MasterclassGroupingTagLabel(
                            title = recommendedGroupTag.label?.title,
                            bgColor = recommendedGroupTag.label?.bgColor,
                            textColor = recommendedGroupTag.label?.textColor,
                            darkBgColor = recommendedGroupTag.label?.darkBgColor,
                            darkTextColor = recommendedGroupTag.label?.darkTextColor
                        )
                    )
                }
            ))
            emit(result as RequestResult<MasterclassLandingUiState>)
        }.catch {
            // A throw during the tag mapping also ends up here, so a single bad tag turns the
            // whole result into an Error.
            emit(RequestResult.Error(it))
        }
    }

}
