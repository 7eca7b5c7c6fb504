/*
 * Renders a padded column with two parts: a header row with the exam count and a close icon, then
 * a lazy list with one row per covered exam. The only state is the list passed in. Closing is left
 * to the caller through onClose, and each logo is loaded asynchronously through Coil's image
 * painter.
 */
package exams.covered

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TargetCovered

/**
 * The exams a goal covers, as shown in the landing page's bottom sheet: a header with a close
 * button, then one row per exam with its logo (when it has one) and title.
 */
@Composable
fun ExamsCoveredScreen(examsCovered: List<TargetCovered>, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count comes from the whole list, so an empty list shows "(0)" and no rows below.
            Text(text = "Exams Covered (${examsCovered.size})", style = MaterialTheme.typography.h6)
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
            }
        }
        LazyColumn {
            // LazyColumn composes only the rows that are on screen. Without a key, rows are
            // tracked by position rather than by exam.
            items(examsCovered) { exam ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or empty logo skips both the image and its spacer, so the title
                    // starts at the row's left edge instead of after a 32dp image and a 12dp gap.
                    if (!exam.logo.isNullOrEmpty()) {
                        // The exam title doubles as the image's description for screen readers.
                        Image(
                            painter = rememberAsyncImagePainter(exam.logo),
                            contentDescription = exam.title,
                            modifier = Modifier.size(32.dp)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    Text(text = exam.title, style = MaterialTheme.typography.body1)
                }
            }
        }
    }
}
