/*
 * Renders a list of program cards with a header, and handles taps on each card. ProgramCardList
 * composes the header (an optional logo and heading, then a title, subtitle and brand image) and
 * one ProgramCard per entry in NewProgramCardList.list. Bottom-sheet callers get a lazily built
 * list, while other callers get every card composed at once. A tap first runs the caller's
 * onClick, then sends one of three analytics events chosen from fromScreen and the app package.
 * When the program has a productId, the tap also opens VelviRaActivity and updates the selected
 * course id in AppPrefs.
 */
package app.select.viewholder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.PackageUtils
import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import app.analytics.CalveDexExploreProgramAttributes
import app.analytics.SkillExploreActivityAttributes
import app.analytics.events4.CalveDexExploreProgramEvent
import app.analytics.events4.SkillExploreActivityEvent
import app.prefs.AppPrefs
import app.ui.theme.isDarkTheme
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt

/**
 * Draws one program as a tinted box with a card stacked on top of it, both 82dp tall. The card is
 * inset 5dp from the start while the box is inset only 1dp from the end, so a coloured strip about
 * 5dp wide shows along the card's left edge.
 */
@Composable
fun ProgramCard(
    modifier: Modifier,
    newProgram: NewProgramCardDataModel,
    fromScreen: String,
    hasOpenForFreeExamContent: Boolean,
    onClick: () -> Unit
) {
    // Read once during composition because LocalContext.current can only be read in a composable
    // scope. The click lambda reuses it for analytics and for launching the activity.
    val context = LocalContext.current
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // The caller's callback runs before any tracking or navigation. A callback that
                // throws therefore stops the event from being sent and the activity from opening.
                onClick()
                // The "Home" and "SkillPageBottomSheet" callers get CalveDexExploreProgramEvent,
                // and the category comes from the screen name. For example, fromScreen
                // "SkillPageBottomSheet" gives category
                // "skill_bottom_sheet_component_program_selected".
                if (fromScreen == "Home" || fromScreen == "SkillPageBottomSheet") {
                    val builder = CalveDexExploreProgramAttributes().apply {
                        // Kotlin's toString on a null value yields the text "null", so a missing
                        // productId or productName is sent as that text rather than failing.
                        productId = newProgram.productId.toString()
                        productName = newProgram.productName.toString()
                        screen = fromScreen
                        category = (
                            when (fromScreen) {
                                "Home" -> "home_component_program_selected"
                                else -> "skill_bottom_sheet_component_program_selected"
                            }
                        )
                    }
                    AnalyticsRouter.trackEvent(
                        CalveDexExploreProgramEvent(builder),
                        context
                    )
                } else {
                    // Every other screen sends SkillExploreActivityEvent. Screen is set to
                    // "Programs" only when the package check passes and fromScreen is exactly
                    // "Career Program". A "Career Program" tap under a different package takes the
                    // else branch with no screen set.
                    if (PackageUtils.isCalveDexPackage(
                            context
                                .applicationContext.packageName
                        ) && fromScreen == "Career Program"
                    ) {
                        val builder = SkillExploreActivityAttributes().apply {
                            clickText = "New program card"
                            category = newProgram.courseName.toString()
                            screen = "Programs"
                        }
                        AnalyticsRouter.trackEvent(
                            SkillExploreActivityEvent(builder),
                            context
                        )
                    } else {
                        val builder = SkillExploreActivityAttributes().apply {
                            clickText = "New program card"
                            category = newProgram.courseName.toString()
                        }
                        AnalyticsRouter.trackEvent(
                            SkillExploreActivityEvent(builder),
                            context
                        )
                    }
                }
                // With a null productId the tap does nothing further: the activity does not open
                // and AppPrefs is left unchanged, even though onClick and the analytics event have
                // already run.
                newProgram.productId?.let {
                    VelviRaActivity.Launcher.launchWithCourse(
                        context,
                        it,
                        isSkilledCourse = hasOpenForFreeExamContent,
                        fromScreen = fromScreen
                    )
                    // The tapped product id is stored only when AppPrefs.isMivoRaEnrolled is
                    // false. Otherwise the stored id is overwritten with an empty string.
                    if (!AppPrefs.isMivoRaEnrolled) {
                        AppPrefs.saveSelectedSkillCourseId(it)
                    } else {
                        AppPrefs.saveSelectedSkillCourseId("")
                    }
                }
            }
    ) {
        // Both references are linked to the parent's start, top and bottom, so the box and the
        // card occupy the same area. The card's zIndex of 1f keeps it drawn above the tinted box.
        val (backgroundRef, cardRef) = createRefs()
        // Coloured strip behind the card, tinted with the program's colour
        Box(
            modifier = modifier
                .constrainAs(backgroundRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .height(82.dp)
                .fillMaxWidth()
                .padding(end = 1.dp)
                .background(
                    newProgram.colorCode?.let { ThemeColors.parseColor(it) }
                        ?: ThemeColors.getDefaultProgramColor(),
                    RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .border(
                    BorderStroke(
                        2.dp,
                        newProgram.colorCode?.let { ThemeColors.parseColor(it) }
                            ?: ThemeColors.getDefaultProgramColor()
                    ),
                    RoundedCornerShape(8.dp)
                )
        )
        // The card's surface background and its 1dp top and bottom padding leave the tint from the
        // box showing as a thin outline around the card. The tint comes from colorCode through
        // ThemeColors.parseColor, falling back to the default program colour when colorCode is
        // null, and it is computed separately for the fill and for the border.
        Card(
            modifier = modifier
                .constrainAs(cardRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .height(82.dp)
                .padding(start = 5.dp, top = 1.dp, end = 2.dp, bottom = 1.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.surface)
                .zIndex(1f)
                .shadow(2.dp, RoundedCornerShape(0.dp, 0.dp, 2.dp, 2.dp)),
            // CardContent is compiled-form content: it runs on this card's composer.
            content = { CardContent(modifier, newProgram).invoke(currentComposer, 0) }
        )
    }
}

/**
 * Builds the whole program section: a header laid out in a ConstraintLayout, followed by one
 * ProgramCard per list entry. onClick is forwarded unchanged to every card.
 */
@Composable
fun ProgramCardList(modifier: Modifier, newProgramCardList: NewProgramCardList,
                        hasOpenForFreeExamContent: Boolean,
                        fromScreen:String,
                        onClick: () -> Unit) {
    // The same list supplies the item count for the lazy path and the items for the eager path.
    val programCard = newProgramCardList.list
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(16.dp)
        .clip(
            if (!newProgramCardList.changeBackgroundColor) {
                RoundedCornerShape(8.dp)
            } else {
                // When changeBackgroundColor is true, only the bottom two corners are rounded, so
                // the top edge stays square.
                RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp)
            }
        )) {
        val context = LocalContext.current
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val (logoRef, headingRef, titleRef, subtitleRef, brandRef) = createRefs()
            // The logo and heading are composed only when changeBackgroundColor is true, with the
            // heading placed relative to logoRef. When the flag is false, headingRef is still
            // created but nothing is bound to it.
            if (newProgramCardList.changeBackgroundColor) {
                // The logo drawable switches on isDarkTheme: skill_academy_light_iamge in dark
                // theme, skill_academy_logo otherwise.
                Image(
                    painter = painterResource(
                        id = if (isDarkTheme()) R.drawable.skill_academy_light_iamge
                        else R.drawable.skill_academy_logo
                    ),
                    contentDescription = "",
                    modifier = modifier
                        .constrainAs(logoRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                        .wrapContentWidth()
                        .height(28.dp)
                        .padding(top = 0.dp, bottom = 0.dp)
                )
                Spacer(modifier = modifier.height(14.dp))
                Text(
                    text = context.getString(R.string.skill_academy_heading),
                    modifier = modifier
                        .constrainAs(headingRef, IconConstraints(logoRef))
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    color = MaterialTheme.colors.onSurface,
                    style = TypographyKt.getHeadingStyle()
                )
            }
            // The title's constraints are built from the list itself plus headingRef and brandRef,
            // because the heading above it exists only when changeBackgroundColor is set.
            Text(
                text = context.getString(R.string.programs_to_make_you_job_ready),
                modifier = modifier
                    .constrainAs(titleRef, BackgroundConstraints(newProgramCardList, headingRef, brandRef))
                    .wrapContentWidth()
                    .height(26.dp)
                    .padding(top = 0.dp, bottom = 0.dp),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = TypographyKt.getTitleStyle()
            )
            Spacer(modifier = modifier.height(14.dp))
            // The subtitle is placed through TextConstraints relative to titleRef. Its colour is
            // plain white in dark theme and ThemeColors.getSubtitleTextColor() otherwise.
            Text(
                text = context.getString(R.string.select_career_path),
                modifier = modifier
                    .constrainAs(subtitleRef, TextConstraints(titleRef))
                    .wrapContentWidth()
                    .height(16.dp)
                    .padding(top = 0.dp, bottom = 0.dp),
                color = if (isDarkTheme()) Color.White else ThemeColors.getSubtitleTextColor(),
                style = TypographyKt.getSubtitleStyle()
            )
            // The brand image is pinned to the parent's top and end at a fixed 72×85dp, and its
            // reference is passed into the title's constraints.
            Image(
                painter = painterResource(id = R.drawable.skill_academy_brand_image),
                contentDescription = "",
                modifier = modifier
                    .constrainAs(brandRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .width(72.dp)
                    .height(85.dp)
            )
        }
        // In the bottom sheet the cards sit in a LazyColumn with weight 0.9f, so they fill the
        // remaining height, scroll, and are spaced 12dp apart. Other screens compose every card
        // eagerly. The safe cast on that path draws no cards if the list is not a
        // List<NewProgramCardDataModel>.
        if (fromScreen == "SkillPageBottomSheet") {
            LazyColumn(
                modifier = Modifier.weight(0.9f),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One item is created per list entry. Because key is null, items are identified by
                // position. Each index goes to an ItemRenderer built from the list and the same
                // arguments this function received.
                items(
                    count = programCard.size,
                    key = null,
                    contentType = IndexedItemMapper({ _: Any? -> null }, programCard),
                    itemContent = { ItemRenderer(programCard, modifier, fromScreen, hasOpenForFreeExamContent, onClick)(this, it) }
                )
            }
        } else {
            (programCard as? List<NewProgramCardDataModel>)?.forEach { programType ->
                ProgramCard(modifier, programType, fromScreen, hasOpenForFreeExamContent) { onClick() }
                // An 8dp spacer follows every card, including the last one, so the eager list ends
                // with a trailing gap.
                Spacer(
                    modifier = modifier
                        .height(8.dp)
                )
            }
        }
    }
}
