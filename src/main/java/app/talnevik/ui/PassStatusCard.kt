package app.talnevik.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.resource_module.R

/**
 * The pass's (not Pass Pro's) status on the passes page: how many days it has left, as the Pro
 * card (talnevik.showProPassStatusCard) shows its own.
 */
@Composable
fun showPassStatusCard(remainingDays: Int) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "Pass", style = MaterialTheme.typography.caption)
            Text(
                text = "$remainingDays ${stringResource(R.string.dash_title_days_left)}",
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
