package examcomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage as UpdatePage
import com.dornerio.tbapp.models.ralneRa.info.ChildPage

/** Pieces of the exam "Updates & Info" page. */

/** One important link of the exam: its name, the whole row taps through to the page. */
@Composable
fun ChildPageTitleRow(page: ChildPage, onClick: (ChildPage) -> Unit) {
    Text(
        text = page.name,
        style = MaterialTheme.typography.body1,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(page) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    )
}

/** The exam's official notification: the message and a download button that opens the PDF link. */
@Composable
fun PdfDownloadCard(message: String, title: String, link: String, onDownloadClick: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), elevation = 2.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = message, style = MaterialTheme.typography.subtitle1)
            Text(text = title, style = MaterialTheme.typography.caption)
            TextButton(onClick = {
                onDownloadClick()
                uriHandler.openUri(link)
            }) {
                Text(text = "Download Notification")
            }
        }
    }
}

/** One latest update of the exam in the horizontal row: its heading and when it was updated. */
@Composable
fun ChildPageCard(page: UpdatePage, onClick: () -> Unit) {
    Card(
        modifier = Modifier.width(220.dp).padding(4.dp).clickable(onClick = onClick),
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = page.heading, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.subtitle2)
            Text(text = page.updatedOn, style = MaterialTheme.typography.caption)
        }
    }
}
