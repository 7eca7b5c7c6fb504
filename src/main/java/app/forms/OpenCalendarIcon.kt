/*
 * Holds a reusable composable lambda that draws the default date-range icon, labelled for
 * accessibility as opening a calendar.
 */
package app.forms

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable

object OpenCalendarIcon {
    val calendarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.DateRange,
            contentDescription = "Open Calendar"
        )
    }
}
