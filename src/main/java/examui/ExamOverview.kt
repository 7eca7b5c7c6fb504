package examui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.exam_pages.components.ExamOverVIewItemView
import com.dornerio.tbapp.models.ralneRa.info.Target
import com.dornerio.tbapp.models.ralneRa.info.TargetInfo

/** What the exam overview card shows: the target's info and the target itself (its child page mapping). */
data class ExamOverviewItemData(
    val targetInfo: TargetInfo,
    val targetProperty: Target
)

/** A full-width divider line, the page's placeholder while it loads or after an error. */
@Composable
fun DividerRow() {
    Divider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp)
}

/**
 * Heading of the exam overview card: "<title> Overview", with the organisation of the overview
 * the card shows once its data is set. imageUrl names the exam page the card belongs to.
 */
@Composable
fun ExamOverviewSection(overViewItemView: ExamOverVIewItemView, imageUrl: String, title: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)) {
        Text(text = "$title Overview", style = MaterialTheme.typography.h6)
        overViewItemView.data.value?.targetInfo?.organisation?.let {
            Text(text = it, style = MaterialTheme.typography.caption)
        }
    }
}
