/*
 * Shows one message and one text button, centred in a padded column, chosen by the screen state's
 * isErrorState flag. When the flag is true they are a failure message and a retry label; when
 * false, a no-data message and a live-classes label. Both buttons call the same onRetry, so the
 * caller decides from the state what the tap does.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.exam.renleRel.RenleRelScreenState
import com.dornerio.tbapp.resource_module.R

/**
 * The exam's live-classes tab when it has no list: an error with a retry, or no classes with a way
 * to the live classes; onRetry handles both taps.
 */
@Composable
fun showLiveClassesState(renleRelScreenState: RenleRelScreenState, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The flag is read once and chooses both strings, so the message and the button label
        // always belong to the same case.
        val error = renleRelScreenState.isErrorState
        Text(
            text = stringResource(if (error) R.string.something_went_wrong else R.string.no_data_found),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        TextButton(onClick = onRetry) {
            Text(text = stringResource(if (error) R.string.retry else R.string.live_classes))
        }
    }
}
