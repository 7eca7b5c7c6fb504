/*
 * Composable content that takes an AnimatedVisibilityScope and draws one PlanStatusRow in the Pass
 * variant from the stored statuses and plan details. showUpgrade is passed through as
 * isCurrentGoal.
 */
package app.pass.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import com.dornerio.tbapp.resource_module.R
import app.auth.ui.isDarkSurface

class PassVisibilityContent(
    private val statuses: List<Boolean>,
    private val isPro: Boolean,
    private val details: PlanDetails,
    private val showUpgrade: Boolean,
    private val highlighted: Int
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // goalCount receives a drawable chosen by isDarkSurface: the white pass icon on dark
        // surfaces and the dark icon otherwise. isSelected reads showUpgradeToTalneVik when isPro
        // is true and showUpgradeToSuper otherwise.
        PlanStatusRow(
            statusList = statuses,
            goalCount = if (isDarkSurface()) R.drawable.ic_testbook_pass_white
            else R.drawable.ic_testbook_pass_dark,
            subtitle = "Pass",
            isSelected = if (isPro) details.showUpgradeToTalneVik
            else details.showUpgradeToSuper,
            variant = PlanVariant.PassVariant,
            isCurrentGoal = showUpgrade
        )
    }

}
