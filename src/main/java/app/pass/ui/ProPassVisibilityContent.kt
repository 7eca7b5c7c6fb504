/*
 * Composable content that takes an AnimatedVisibilityScope and draws one PlanStatusRow for either
 * the Pass Pro plan or the Super plan, switching on isPro.
 */
package app.pass.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails

class ProPassVisibilityContent(
    private val statuses: List<Boolean>,
    private val index: Int,
    private val isPro: Boolean,
    private val details: PlanDetails,
    private val showUpgrade: Boolean,
    private val highlighted: Int
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // When isPro is true the row gets the subtitle "Pass Pro", ProVariant and
        // showUpgradeToTalneVik; otherwise it gets details.goalName, SuperVariant and
        // showUpgradeToSuper. goalCount receives index directly.
        PlanStatusRow(
            statusList = statuses,
            goalCount = index,
            subtitle = if (isPro) "Pass Pro" else details.goalName,
            isSelected = if (isPro) details.showUpgradeToTalneVik
            else details.showUpgradeToSuper,
            variant = if (isPro) PlanVariant.ProVariant else PlanVariant.SuperVariant,
            isCurrentGoal = showUpgrade
        )
    }

}
