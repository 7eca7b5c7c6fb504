/*
 * A Compose sheet that hosts a platform CalendarView through AndroidView, with a cancel button
 * placed above it at the end edge.
 */
package calendar

import android.widget.CalendarView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.dornerio.tbapp.resource_module.R
import java.util.Calendar
import java.util.Date

/** The landing's date picker sheet: a month calendar on [date]; a picked day is reported, cancel dismisses. */
@Composable
fun MasterclassLandingScreenCalendar(
    date: Date,
    modifier: Modifier = Modifier,
    representedDateChanged: (Date) -> Unit,
    onDismiss: () -> Unit,
) {
    Surface(modifier = modifier.fillMaxWidth(), color = MaterialTheme.colors.surface) {
        Column(horizontalAlignment = Alignment.End) {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    CalendarView(context).apply {
                        // This is set only once, inside the factory: with no update block, a later
                        // change to date does not move a calendar that already exists.
                        this.date = date.time
                        setOnDateChangeListener { _, year, month, dayOfMonth ->
                            val picked = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                            representedDateChanged(picked.time)
                        }
                    }
                },
            )
        }
    }
}
