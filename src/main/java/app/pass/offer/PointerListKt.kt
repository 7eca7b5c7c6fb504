/*
 * Draws a padded column with a title, then one row per string in pointers showing a small green
 * tick beside the text, and ends with a thin full-width divider whose colour follows the theme; it
 * is a single stateless composable that reads only its two arguments and the theme.
 */
package app.pass.offer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.typography.bodyMedium
import app.ui.typography.dividerColor
import app.ui.typography.fontFamily
import com.dornerio.tbapp.base_pass.R
import components.AppText
import shape.DividerShape
import app.ui.theme.isDarkTheme

@Composable
fun renderPointers(pointers: List<String>, title :String){
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(text = title, color = MaterialTheme.colors.onSurface, style = fontFamily)
        Spacer(modifier = Modifier.height(12.dp))
        // Each string becomes its own row in list order; an empty list still draws the title, both
        // spacers and the divider.
        pointers.forEach {

            Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.green_tick), contentDescription = "green tick",
                    modifier = Modifier.size(11.dp))
                Spacer(modifier = Modifier.width(6.dp))
                // maxLines = 2 caps each pointer at two lines, and the Row centres the 11dp tick
                // vertically against them.
                AppText(text = it, style = bodyMedium.copy(color = MaterialTheme.colors.onSurface), maxLines = 2)
            }
        }
        // Gap between the last row's 8dp bottom padding and the divider.
        Spacer(modifier = Modifier.height(16.dp))
        // Divider line, darker grey in dark theme
        Spacer(modifier = Modifier.fillMaxWidth().height(1.dp)
            .background(if (isDarkTheme()) Color(0xFF51555C) else dividerColor, DividerShape(10.dp)))

    }
}
