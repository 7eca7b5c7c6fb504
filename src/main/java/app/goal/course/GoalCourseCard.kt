/*
 * Renders a clickable course card inside a ConstraintLayout, optionally topped by a ribbon badge
 * that overlaps the card's top-left corner. A click first runs the caller's onClick and then
 * reports a page-view analytics event built from the course name and the source string. Card
 * elevation is 6.dp in dark theme and 2.dp otherwise.
 */
@file:JvmName("GoalCourseCard")

package app.goal.course

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.ui.theme.isDarkTheme
import app.forms.LiveRibbon
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseCardBadgeDetails
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel

/**
 * The thumbnail size defaults to 160 by 90 dp and is passed through to the card body; badgeDetails
 * defaults to null, which leaves out the ribbon.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun render(
    course: GoalCourseModel,
    modifier: Modifier = Modifier,
    source: String = "",
    thumbnailModifier: Modifier = Modifier.size(160.dp, 90.dp),
    badgeDetails: GoalCourseCardBadgeDetails? = null,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    ConstraintLayout {
        val (ribbon, card) = createRefs()

        // Badge positioned at top-left corner, overlapping card
        if (!badgeDetails?.ribbonText.isNullOrEmpty()) {
            // Reached only when badgeDetails is non-null with non-empty ribbon text, so the
            // fallbacks cover only the colour and live flag. The zIndex of 100 keeps the ribbon
            // drawn above the card, which is declared after it.
            LiveRibbon(
                Modifier
                    .constrainAs(ribbon) {
                        top.linkTo(parent.top)
                        start.linkTo(card.start, 10.dp)
                    }
                    .wrapContentSize()
                    .zIndex(100f),
                badgeDetails?.ribbonText ?: "",
                badgeDetails?.bgColor ?: "",
                isLiveBatch = badgeDetails?.isLiveBatch ?: false
            )
        }

        // Card with rounded corners and elevation
        Card(
            onClick = {
                onClick()
                sendCourseEvent(context, course.courseName, source)
            },
            modifier = modifier
                .constrainAs(card) {
                    // The 10.dp top margin leaves the space that the ribbon, linked to parent.top,
                    // draws over.
                    top.linkTo(parent.top, 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(10.dp),
            elevation = (if (isDarkTheme()) 6 else 2).dp,
            content = { GoalCourseContent(course, thumbnailModifier)() }
        )
    }
}

/**
 * The region has the form "ZalteTiaCourse~name~source". With an empty source it ends in a
 * trailing "~", for example "ZalteTiaCourse~Maths~".
 */
internal fun sendCourseEvent(context: Context, courseName: String, source: String) {
    // The attributes are filled in inside apply before being wrapped in the event, so both fields
    // are set when the router receives it.
    val eventAttr =
        QuadEventAttributes().apply {
            plan = "ZalteTiaCourse"
            region = "ZalteTiaCourse~$courseName~$source"
        }
    AnalyticsRouter.trackEvent(CustomPageViewEvent(eventAttr), context)
}
