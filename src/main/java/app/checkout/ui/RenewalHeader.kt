/*
 * A Compose column reads two fields of the header model: the goal name goes straight into a title
 * text, and isExpired picks which of two string resources fills the line below; both use the
 * theme's onSurface color.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.bodyMedium
import app.ui.typography.titleMedium
import com.dornerio.tbapp.models.tb_super.goalpage.GoalRenewalHeader
import com.dornerio.tbapp.resource_module.R

/** The renewal page's header: the goal's name, then "Subscription expired" once it has expired, else "Renew subscription". */
@Composable
fun RenewalHeader(header: GoalRenewalHeader) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = header.goalName, style = titleMedium, color = MaterialTheme.colors.onSurface)
        // isExpired true shows subscription_expired and false shows renew_subscription, each
        // resolved from resources at composition.
        Text(
            text = stringResource(if (header.isExpired) R.string.subscription_expired else R.string.renew_subscription),
            style = bodyMedium,
            color = MaterialTheme.colors.onSurface,
        )
    }
}
