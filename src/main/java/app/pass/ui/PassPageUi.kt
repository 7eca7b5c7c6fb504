/*
 * Builds the Jetpack Compose pieces of a pass page header: a row of avatars with a student count,
 * stat cards or dotted count labels, a logo with a bold-styled tagline, and an optional dashed
 * divider. The light or dark logo, gradients and divider color are picked by asking
 * isDarkSurface() during composition. passHeader decides between the card layout (statItem) and
 * the compact layout (countWithLabel) from its isPlus flag. The two plain setter functions at the
 * end bind content to an existing ComposeView inside AppTheme, so these composables can be used
 * from view-based screens.
 */
package app.pass.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.auth.ui.AvatarStack
import app.auth.ui.GradientText
import app.auth.ui.isDarkSurface
import app.ui.typography.AppTheme
import app.ui.typography.Black
import app.ui.typography.Grey200
import app.ui.typography.HeadingTextStyle
import app.ui.typography.Lime500
import app.ui.typography.SubtitleTextStyle
import app.ui.typography.TitleTextStyle
import com.dornerio.tbapp.models.pageScreen.ActiveGlobalPasses
import com.dornerio.tbapp.models.student.getRandom3Image
import com.dornerio.tbapp.models.viewType.PassPageTitle
import com.dornerio.tbapp.resource_module.R
import components.AppText
import app.forms.DottedLine as DashedShape

/**
 * Shows up to three avatar images next to "Trusted by N Students". The count is a preformatted
 * string and is inserted as given, so "12k" gives "Trusted by 12k Students".
 */
@Composable
fun trustedByStudents(
    activeUserCount: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember with no keys keeps the first image list for as long as this call stays in the
        // composition, so recomposition does not pick a new random set. A null result from
        // getRandom3Image becomes an empty list, and any null entries are dropped.
        AvatarStack(
            size = 24,
            random3Image = remember { getRandom3Image()?.filterNotNull().orEmpty() }
        )
        AppText(
            text = "Trusted by $activeUserCount Students",
            modifier = Modifier
                .padding(start = 10.dp),
            style = TextStyle(
                color = MaterialTheme.colors.onSurface,
            ),
        )
    }
}

/**
 * Draws one bordered, gradient-filled stat card with a title above a subtitle, plus an optional
 * "NEW" badge. The caller's modifier goes on the inner bordered box, not on the outer container.
 */
@Composable
fun statItem(
    modifier: Modifier = Modifier,
    title: String, subTitle: String,
    isNew: Boolean = false
) {
    // Each background list ends at alpha 0, so the vertical gradient fades from a faint lime at
    // the top to fully transparent at the bottom; the dark variant starts fainter (0.1 instead of
    // 0.3).
    val lightBackGroundColor =
        listOf(
            Lime500.copy(alpha = 0.3f),
            Lime500.copy(alpha = 0f),
        )

    val darkBackGroundColor =
        listOf(
            Lime500.copy(alpha = 0.1f),
            Lime500.copy(alpha = 0f),
        )

    val lightLineColor =
        listOf(
            Lime500,
            Lime500.copy(alpha = 0.3f),
            Lime500.copy(alpha = 0.1f),
        )

    // In dark mode the border gradient is bright only in the middle stop and uses the same
    // translucent dark color at both ends, while the light border fades from solid lime down to
    // 0.1 alpha.
    val darkLineColor =
        listOf(
            Color(0x661E2022),
            Lime500.copy(alpha = 0.1f),
            Color(0x661E2022)
        )

    // Read once and used for both the border and the background, so the two always follow the same
    // theme branch.
    val isDarkSurface = isDarkSurface()

    // The outer Box exists so the badge can be stacked over the card and aligned to its top center
    // without affecting the card's own layout.
    Box {
        Box(
            modifier = modifier
                .wrapContentHeight()
                .border(
                    1.dp,
                    Brush.linearGradient(if (isDarkSurface) darkLineColor else lightLineColor),
                    RoundedCornerShape(8.dp)
                )
                .background(
                    Brush.verticalGradient(
                        if (isDarkSurface) darkBackGroundColor else lightBackGroundColor
                    ),
                    RoundedCornerShape(8.dp)
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = TitleTextStyle
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = subTitle,
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = SubtitleTextStyle
                )
            }
        }

        // The -14dp vertical offset moves the badge up so it sits across the card's top border
        // instead of inside the card.
        if (isNew) {
            GradientText(
                text = "NEW",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = -(14.dp)),
                brush = Brush.linearGradient(listOf(Color(0xFFFC762D), Color(0xFFFFA270)))
            )
        }
    }
}

/**
 * Compact inline stat: a 6dp dot, 8dp gap, bold-styled count, 4dp gap, then the label, all
 * vertically centered in one row.
 */
@Composable
fun countWithLabel(
    modifier: Modifier = Modifier,
    count: String, title: String
) {
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Small round dot in front of the count
        Spacer(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.secondaryVariant, CircleShape)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = count, color = MaterialTheme.colors.onSurface, style = TitleTextStyle)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = title, color = MaterialTheme.colors.onSurface, style = SubtitleTextStyle)
    }
}

/**
 * Builds the header column. isPlus true shows two stat cards, false shows two dot-prefixed count
 * labels; both show the same exam and mock test values.
 */
@Composable
fun passHeader(
    heading: PassPageTitle,
    isPlus: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The logo variant is chosen per surface so it stays readable: the white asset on dark
        // surfaces, the dark asset otherwise.
        val logo =
            if (isDarkSurface()) R.drawable.ic_testbook_pass_white
            else R.drawable.ic_testbook_pass_dark

        Image(
            painter = painterResource(logo),
            contentDescription = "testbook logo",
        )

        // Produces "One Pass to ace All Exams" with "One Pass " and "All Exams" in bold and "to
        // ace " in the regular weight of HeadingTextStyle.
        val annotatedString = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("One Pass ")
            }
            append("to ace ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("All Exams")
            }
        }

        Text(
            text = annotatedString,
            modifier = Modifier
                .padding(top = 4.dp),
            color = MaterialTheme.colors.onSurface,
            style = HeadingTextStyle
        )

        if (isPlus) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Counts are shown with a trailing plus; an examCount of 50 is rendered as "50+".
                statItem(
                    modifier = Modifier.weight(1f).padding(4.dp),
                    title = "${heading.examCount}+",
                    subTitle = "Exams",
                )

                // If the mock test title is null the subtitle falls back to "Mock Tests"; the
                // count always comes from countInt.
                statItem(
                    modifier = Modifier.weight(1f).padding(4.dp),
                    title = "${heading.mockTests.countInt}+",
                    subTitle = heading.mockTests.title ?: "Mock Tests"
                )

            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                countWithLabel(
                    count = "${heading.examCount}+",
                    title = "Exams"
                )

                countWithLabel(
                    count = "${heading.mockTests.countInt}+",
                    title = heading.mockTests.title ?: "Mock Tests"
                )
            }
        }


        // The divider and its spacing appear only when the heading asks for it: 20dp above, a 1dp
        // dashed line, then 10dp below.
        if (heading.showDashedDivider) {
            Spacer(modifier = Modifier.height(20.dp))

            // Dashed divider drawn as a background with a dashed shape
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(
                        if (isDarkSurface()) Black else Grey200,
                        DashedShape(step = 10.dp)
                    )
            )

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Puts active pass content into a view-hierarchy ComposeView. The value returned by
 * PassCountContent is invoked as a composable inside AppTheme, and calling this again replaces the
 * view's earlier content.
 */
fun setActivePassesContent(composeView: ComposeView, activeGlobalPasses: ActiveGlobalPasses) {
    composeView.setContent {
        AppTheme {
            PassCountContent(activeGlobalPasses)()
        }
    }

}

/**
 * Same binding pattern for the header. isPlus defaults to false, which selects the compact
 * count-label layout unless the caller asks for the cards.
 */
fun setPassHeaderContent(
    passComposeView: ComposeView,
    heading: PassPageTitle,
    isPlus: Boolean = false,
) {
    passComposeView.setContent {
        AppTheme {
            PassPageTitleContent(heading, isPlus)()
        }
    }
}
