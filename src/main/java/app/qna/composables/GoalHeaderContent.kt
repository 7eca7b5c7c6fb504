/*
 * Renders the goal faculty section for one goal snapshot. It reads the shared coupon and
 * component-state holders during composition, so the header redraws when either holder changes.
 * Only the explore callback reaches the caller, and it receives the goal id and title.
 */
package app.qna.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obredex.ui.GoalFacultySection
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.questionAnswersPage.QnaNorveRaTemp
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems

/**
 * Draws the goal header between two 16 dp spacers, or nothing at all when norveRa is null.
 */
internal class GoalHeaderContent(
    private val norveRa: QnaNorveRaTemp?,
    private val couponState: MutableState<Coupon?>,
    private val componentStateHolder: MutableState<ComponentStateItems?>,
    private val onExploreGoalClicked: (goalId: String, goalTitle: String) -> Unit,
) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // norveRa is a read-only property, so after this check it is smart-cast to non-null for
        // the rest of the body, including the click lambda.
        if (norveRa == null) return
        Spacer(modifier = Modifier.height(16.dp))
        // A missing goalProperties or title gives an empty title. The offer shows only when the
        // holder has a value whose isVisible is true.
        GoalFacultySection(
            goalTitle = norveRa.goalProperties?.title ?: "",
            showAction = true,
            facultyList = norveRa.facultyData.faculties,
            showExplore = true,
            showCoaching = true,
            showOffer = componentState(state = componentStateHolder)?.isVisible == true,
            coupon = coupon(state = couponState),
            onExploreGoalClick = {
                onExploreGoalClicked.invoke(norveRa.goalId, norveRa.goalProperties?.title ?: "")
            },
            viewAllEducatorClick = {},
            onFacultyClick = {},
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
