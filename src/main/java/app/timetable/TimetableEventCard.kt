/*
 * The composable draws the card straight from the TimetableEvent's fields. The text colour applies
 * to every line and the background colour fills the rounded card. Start and end times are
 * formatted with a 12-hour pattern in the device's default locale. The card keeps no state; a tap
 * only calls the onAction lambda.
 */
package app.timetable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerio.tbapp.models.selvoLia.TimetableEvent
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One timetable event as a card in the event's own colours (the ARGB ints the week view uses):
 * the module type, the subject and class names, and the time span; a tap calls onAction.
 */
@Composable
fun TimetableEventCard(modifier: Modifier, event: TimetableEvent, onAction: () -> Unit) {
    // The colour fields are ARGB ints, passed straight to Color with no alpha or theme adjustment.
    val textColor = Color(event.textColor)
    // "hh:mm a" gives a 12-hour clock with an AM/PM marker: 14:05 shows as 02:05 PM. A new
    // formatter is created on every recomposition.
    val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
    // Modifier order matters here. The first padding leaves a 16dp margin outside the card, and
    // clip limits the background and the tap ripple to the rounded shape. The last padding insets
    // the text 16dp inside the card.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(event.backgroundColor))
            .clickable { onAction() }
            .padding(16.dp)
    ) {
        Text(text = event.type, color = textColor, fontSize = 12.sp)
        Text(text = event.subjectName, color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        // When className is empty the module name is shown instead.
        Text(text = event.className.ifEmpty { event.moduleName }, color = textColor, fontSize = 14.sp)
        Text(
            text = "${format.format(event.startFrom.time)} - ${format.format(event.endTime.time)}",
            color = textColor,
            fontSize = 12.sp
        )
    }
}
