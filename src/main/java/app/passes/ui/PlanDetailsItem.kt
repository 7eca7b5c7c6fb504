/*
 * Shows the plan card as a lazy list item and links its plan choice to the view model's product
 * type, reporting each choice through onComparisonClick.
 */
package app.passes.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.superAndTbPassPitch.PlanDetails
import app.pass.ui.PlanCard

/**
 * Renders the plan details card with product type switcher
 */
internal class PlanDetailsItem(
    private val planDetails: Any,
    private val viewModel: CombinedPassViewModel,
    private val onComparisonClick: (String, String) -> Unit
) {
    /**
     * planDetails must be a PlanDetails, or the cast below throws.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The product type is set before the event is reported; "talneVik" reports
        // "TalneVikSelected", any other type "PassSelected".
        PlanCard(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            planDetails = planDetails as PlanDetails,
            isTalneVik = true,
            showPlans = true,
            isSelected = viewModel.productType.value == "talneVik",
            onPlanSelect = { productType: String ->
                viewModel.setProductType(productType)
                onComparisonClick(
                    if (productType == "talneVik") "TalneVikSelected" else "PassSelected",
                    "comparisonClicked"
                )
            }
        )
    }
}
