/*
 * Shows a question's solution in an embedded WebView inside a rounded, padded column, with an
 * optional full-width button below it that downloads the solution PDF. The WebView is built and
 * filled once through loadSolution. When the button is shown, it passes pdfUrl and a title made
 * from downloadName to DownloadUtil.downloadFile.
 */
package app.qna.composables

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import app.webview.loadSolution

import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.qna_module.R

import components.IconTextButton
import app.ui.theme.isDarkTheme

import theme.qna_text_black
import theme.qna_text_white
import theme.solutionButtonBackground

@Composable
fun SolutionContent(
    question:String?,
    pdfUrl : String? ,
    downloadName : String,
    detailedSolution : String,
    questionId : String,
    hideDownload : Boolean
){
    // Captured in composition because the button's onClick lambda runs outside composable scope.
    val context = LocalContext.current
    // Padding comes before clip, so the 8dp rounded corners apply to the area inside the 16dp
    // padding, and both the WebView and the button are clipped to that area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .clip(
                RoundedCornerShape(8.dp)
            )
    ) {
        // The factory runs only when the view is first created and no update block is given, so
        // later changes to detailedSolution or questionId don't reload the page.
        AndroidView(
            factory = { context: Context ->
                WebView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    webViewClient = WebViewClient()
                    // Settings are applied before loadSolution so they are already in effect when
                    // content is loaded into this WebView.
                    settings.javaScriptEnabled = true
                    loadSolution(
                        correctOption = question,
                        detailedSolution = detailedSolution,
                        webView = this,
                        questionId = questionId
                    )
                }
            },
            modifier = Modifier
                .fillMaxSize()
        )

        // The button appears only when pdfUrl is neither null nor empty and hideDownload is false;
        // for example, a pdfUrl of "" or a hideDownload of true shows only the WebView.
        if (pdfUrl.isNullOrEmpty()||hideDownload){

        }else{
            IconTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.solutionButtonBackground)
                    .align(alignment = Alignment.CenterHorizontally),
                onClick = {
                    DownloadUtil
                        .downloadFile(
                            url = pdfUrl,
                            title = downloadName + " Solutions",
                            context = context,
                            config = DownloadUtil.downloadConfig
                        )

                },
                icon = R.drawable.ic_pdf_download,
                iconColor = if (isDarkTheme()) qna_text_white else qna_text_black,
                padding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                text = "Download Solution"
            )
        }

    }
}
