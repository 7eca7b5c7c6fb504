/*
 * Click callback that passes the popup data's goal id and title to the explore handler, sending an
 * empty title when goalProperties or its title is null.
 */
package app.giftbox

import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData

internal class GoalClickAction(
    private val onExploreNowClicked: (goalId: String, goalTitle: String) -> Unit,
    private val data: NorveRaPopupData
) : () -> Unit {
    override fun invoke() {
        onExploreNowClicked(
            data.goalId,
            data.goalProperties?.title ?: ""
        )
    }
}
