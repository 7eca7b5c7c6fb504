/*
 * Renders a study-planner card with three parts: a gradient banner holding the plan's title,
 * description and an illustration, then a dotted divider, then a button to download the plan as a
 * PDF. The button hands the plan's PDF item to the caller's onClick and then records an analytics
 * event through logPdfDownloaded, tagged with the goal and the screen name passed in. The banner
 * gradient and the divider colour both switch on isDarkTheme(), which is read during composition.
 */
package app.giftbox

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.events.StudyPlannerPdfDownloadedEvent
import components.IconTextButton
import app.ui.theme.isDarkTheme
import app.forms.DottedLine
import app.ui.typography.TextStyles
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.StudyPlannerPdfDownloadedEventAttributes
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.goalpage.StudyPlannerComponentData
import com.dornerio.tbapp.ui.R
import androidx.compose.material.Text

@Composable
fun StudyPlannerContent(
    data: StudyPlannerComponentData,
    screen: String,
    onClick: (SuperCurriculumItem) -> Unit
) {
    // The context is read here, during composition, because the click lambda below runs outside
    // composition, where LocalContext cannot be read. The captured context is what
    // logPdfDownloaded receives.
    val context = LocalContext.current
    // Light-theme banner gradient. Brush.horizontalGradient spreads these colours from the start
    // edge to the end edge of the banner.
    val studyPlanBannerGradientList = listOf(
        Color(0xFFFFE2E5),
        Color.Green
    )
    // Dark-theme banner gradient, starting from cyan300 at 12% opacity, chosen below when
    // isDarkTheme() is true.
    val studyPlanPdfButtonList = listOf(
        ThemeColors.cyan300.copy(alpha = .12f),
        Color.Green
    )

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Modifier order matters here. The outer 4dp padding insets the banner from the card
            // edges on three sides, and clip then rounds the gradient to 8dp corners. The padding
            // after background insets the content while the gradient still fills the inset area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        brush = Brush.horizontalGradient(
                            if (isDarkTheme()) {
                                studyPlanPdfButtonList
                            } else {
                                studyPlanBannerGradientList
                            }
                        )
                    )
                    .padding(start = 16.dp, top = 16.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column whatever width the 104dp image leaves, so long
                // titles and descriptions wrap instead of pushing the image out of the row.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    Text(
                        text = data.uiData.title,
                        modifier = Modifier.wrapContentWidth(),
                        style = TextStyles.titleTextStyle.copy(
                            color = MaterialTheme.colors.primaryVariant,
                            textAlign = TextAlign.Start
                        )
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The text colour is derived from the active MaterialTheme colour set through
                    // ThemeColors.resolveTextColor.
                    Text(
                        text = data.uiData.description,
                        modifier = Modifier.wrapContentWidth(),
                        style = TextStyles.descriptionTextStyle.copy(
                            color = ThemeColors.resolveTextColor(MaterialTheme.colors),
                            textAlign = TextAlign.Start
                        )
                    )
                }

                // The illustration is a bundled drawable and does not come from data, so every
                // planner card shows the same picture.
                Image(
                    painter = painterResource(R.drawable.study_planner_png_asset),
                    contentDescription = "study planner svg",
                    modifier = Modifier.width(104.dp)
                )
            }

            // Dashed divider between the banner and the download button
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(1.5.dp)
                    .fillMaxWidth()
                    .background(
                        color = if (isDarkTheme()) Color(0xFF3B3D40) else ThemeColors.dividerColor,
                        shape = DottedLine(10.dp)
                    )
            )

            // A tap first passes data.pdfDownloadData to the caller and then logs the analytics
            // event. If onClick throws, the event is not logged.
            IconTextButton(
                text = stringResource(id = R.string.download_study_plan),
                icon = R.drawable.ic_pdf_download,
                iconColor = MaterialTheme.colors.onSurface,
                padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                onClick = {
                    onClick.invoke(data.pdfDownloadData)
                    logPdfDownloaded(
                        data.goalId,
                        data.goalTitle,
                        screen,
                        context
                    )
                }
            )
        }
    }
}

/**
 * Sends one StudyPlannerPdfDownloadedEvent through AnalyticsRouter, passing the given context
 * along. It is a plain function, so it can be called from outside composition.
 */
fun logPdfDownloaded(goalId: String, goalTitle: String, screen: String, context: Context) {
    // The attributes constructor takes screen first, then goalId and goalTitle. This differs from
    // the order of this function's parameters, so the arguments must stay in the positions
    // written.
    AnalyticsRouter.logEvent(
        StudyPlannerPdfDownloadedEvent(StudyPlannerPdfDownloadedEventAttributes(screen, goalId, goalTitle)),
        context
    )
}
