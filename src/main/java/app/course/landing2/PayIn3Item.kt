/*
 * Shows the pay-in-instalments banner as a lazy-list entry. On click it hands the goal and its
 * payment partners to the caller, then logs a view-EMI-plans event. Goal data comes from the UI
 * model, while the banner content comes from details.
 */
package app.course.landing2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel
import com.dornerio.tbapp.models.tb_super.payInEMI.PayInEMIComponentDetails
import app.analytics.ViewPlansClickedAttributes
import app.analytics.events.ViewEmiPlansClickedEvent
import app.ui.payinemi.PayInEmiBanner

class PayIn3Item(
    private val details: PayInEMIComponentDetails,
    private val onPayClick: (String, String, String) -> Unit,
    private val model: PayIn3ComponentUIModel,
    private val context: Context
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        PayInEmiBanner.render(
            Modifier.fillMaxWidth(),
            "small",
            {
                // Partner ids are joined with commas and no spaces, so partners "p1" and "p2"
                // arrive as "p1,p2".
                onPayClick(
                    model.goalId,
                    model.goalTitle,
                    model.paymentPartners.joinToString(",") { paymentPartner -> paymentPartner.paymentPartnerId }
                )
                // The event is logged only after the caller's handler returns, and it carries a
                // fixed screen label.
                AnalyticsRouter.trackEvent(
                    ViewEmiPlansClickedEvent(
                        attributes = ViewPlansClickedAttributes(
                            screen = "ZalteTia Course",
                            goalID = model.goalId,
                            goalName = model.goalTitle
                        )
                    ), context
                )
            },
            details,
            null
        )
    }
}
