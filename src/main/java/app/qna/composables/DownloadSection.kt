/*
 * Renders a full-width download banner for a question set, with a text prompt on the left and a
 * button on the right. Tapping the button passes the PDF URL, a title built from downloadName and
 * the shared download config to DownloadUtil.downloadFile. Nothing is downloaded during
 * composition; only the click starts it.
 */
package app.qna.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.resource_module.R

import components.Button

import theme.body2
import theme.qna_text_colorObj

@Composable
fun DownloadContent(
    pdfDownload : String,
    downloadName:String
){
    // Read here in composable scope because composition locals can't be read inside the onClick
    // lambda, so the click uses this captured context.
    val context = LocalContext.current
    // Modifier order matters: the first padding sits outside the gradient as an 8dp vertical gap,
    // while the second padding spaces the content inside the gradient.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp
            )
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFFCAE2FF) ,
                        Color(0xFFCFF6FF)
                    )
                )
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Get all questions in PDF",
            style = body2,
            color = qna_text_colorObj
        )
        // The download title has " Solutions" appended, so a downloadName of "Algebra" gives
        // "Algebra Solutions".
        Button(
            text = stringResource(R.string.download_title),
            containerColor = Color.Transparent,
            padding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
            onClick = {
                DownloadUtil
                    .downloadFile(
                        url = pdfDownload,
                        title = downloadName + " Solutions",
                        context = context,
                        config = DownloadUtil.downloadConfig
                    )

            }
        )
    }
}
