/*
 * Renders a rounded, bordered card with a question's earlier-exam details and passes its two
 * optional actions elsewhere. The download button hands the PDF link to DownloadUtil. The attempt
 * button calls startPypTest, which only posts an event on QnaEventBus and does not open a screen
 * itself. Each button appears only when its own field is non-null and non-empty, so the card shows
 * zero, one or two buttons.
 */
package app.qna.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.ui.BadgedIconButton
import app.auth.ui.isDarkSurface
import app.ui.typography.Lime600
import app.ui.typography.bodySmall
import app.ui.typography.buttonAccent
import app.ui.typography.caption
import app.ui.typography.cardBorder
import app.ui.typography.darkHighlight
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.models.questionAnswersPage.QuestionSpecificDetails
import com.dornerio.tbapp.resource_module.R
import events.QnaEventBus

@Composable
fun showPypDetails(
    uiModel: QuestionSpecificDetails
) {
    // The context is read here, during composition, because the onClick lambdas run outside
    // composition and cannot read LocalContext.current. Both the download and the test start need
    // it.
    val context = LocalContext.current
    // clip comes before border and background so the fill is cut to the same 8dp rounded shape.
    // Padding comes last so it insets the content rather than the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, cardBorder, RoundedCornerShape(8.dp))
            .background(
                color = if (isDarkSurface()) {
                    // On dark surfaces the highlight is drawn at 24% alpha, so the card is tinted
                    // rather than solid.
                    darkHighlight.copy(alpha = (0.24f))
                } else {
                    Lime600
                }
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.previously_asked_in),
            modifier = Modifier.padding(bottom = 4.dp),
            color = MaterialTheme.colors.onSurface,
            style = caption
        )

        // A null pypQuestion shows as an empty Text, which still keeps its 8dp bottom padding.
        Text(
            text = uiModel.pypQuestion ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colors.onSurface,
            style = bodySmall
        )

        // Both buttons use weight(1f). When both show they split the row equally, less the 8dp
        // spacer. When only one shows it fills the row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The !! inside onClick relies on this check having passed for the same uiModel.
            if (!uiModel.pypPdfDownload.isNullOrEmpty()) {
                BadgedIconButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.download_title),
                    icon = R.drawable.ic_pdf_download,
                    contentPadding = PaddingValues(start = 26.dp, top = 12.dp, end = 26.dp, bottom = 12.dp),
                    onClick = {
                        DownloadUtil.downloadFile(
                            uiModel.pypPdfDownload!!,
                            uiModel.pypExamName + " Questions",
                            context,
                            DownloadUtil.getDefaultDownloadType()
                        )
                    }
                )
                // The spacer sits inside the guard, so no gap appears before a lone attempt
                // button.
                Spacer(modifier = Modifier.width(8.dp))
            }

            if (!uiModel.pypTestId.isNullOrEmpty()) {
                // Secondary-coloured text on buttonAccent sets this button apart from the download
                // button above.
                BadgedIconButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.attempt_exam),
                    contentPadding = PaddingValues(start = 26.dp, top = 12.dp, end = 26.dp, bottom = 12.dp),
                    textColor = MaterialTheme.colors.secondary,
                    backgroundColor = buttonAccent,
                    onClick = {
                        startPypTest(context = context, testId = uiModel.pypTestId!!)
                    }
                )
            }
        }
    }
}

/**
 * Packs the context, test id and event type into a Triple in that order, so any QnaEventBus
 * subscriber must read this order. Any caller with a Context can use it, not only the composable.
 */
fun startPypTest(context: Context, testId: String) {
    QnaEventBus.post(
        Triple(
            context,
            testId,
            QnaEventBus.EventType.START_PYP_TEST_WITH_TEST_ID
        )
    )
}
