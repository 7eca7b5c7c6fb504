package app.masterclass.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dornerio.tbapp.resource_module.R

/** The footer under a series' last scheduled lesson: more lessons are still to come. */
@Composable
fun StayTunedMessage(modifier: Modifier) {
    Text(
        text = stringResource(R.string.new_content_will_be_added_soon),
        modifier = modifier.fillMaxWidth(),
        style = MaterialTheme.typography.body2,
        textAlign = TextAlign.Center
    )
}
