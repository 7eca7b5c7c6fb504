/*
 * Shows a chosen date in a read-only outlined field and lets the user change it through the
 * platform date dialog. The field never edits its own text. A transparent box laid over it takes
 * the tap, clears focus, opens the dialog and reports the picked day through onDateSelected. The
 * field shows the new date only once the caller stores that value and passes it back as millis.
 */
package components

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A read-only field showing the date of [millis] (dd/MM/yyyy, empty for null); a tap clears the
 * focus and opens the system date picker, whose choice is handed to [onDateSelected] as the
 * midnight of that day in the device zone.
 */
@Composable
fun DatePickerField(
    millis: Long?,
    onDateSelected: (Long?) -> Unit,
    label: String,
    focusManager: FocusManager
) {
    val context = LocalContext.current
    // The date is formatted in the device zone with a fixed US locale. For example, the fifth day
    // of the third month shows as 05/03 followed by the four-digit year.
    val text = millis?.let { SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date(it)) } ?: ""
    Box {
        OutlinedTextField(
            value = text,
            onValueChange = {},
            modifier = Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
            readOnly = true,
            label = { Text(label) }
        )
        // matchParentSize makes the invisible box cover the text field exactly, so taps land on it
        // rather than on the field. Alpha 0 keeps it from drawing anything.
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(0f)
                .clickable {
                    focusManager.clearFocus()
                    // The dialog opens on the shown date when there is one, otherwise on the
                    // current day.
                    val calendar = Calendar.getInstance()
                    if (millis != null) calendar.timeInMillis = millis
                    val dialog = DatePickerDialog(
                        context,
                        { _, year, month, day ->
                            val picked = Calendar.getInstance()
                            // clear() resets every calendar field, time included, before the
                            // picked year, month and day are set, so the result is the start of
                            // that day in the device zone. The month stays zero-based, as the
                            // dialog passes it.
                            picked.clear()
                            picked.set(year, month, day)
                            onDateSelected(picked.timeInMillis)
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                    // Days after the current moment cannot be picked.
                    dialog.datePicker.maxDate = System.currentTimeMillis()
                    dialog.show()
                }
        )
    }
}
