/*
 * Draws a masterclass lesson card in Jetpack Compose, with a thumbnail badge, stream status,
 * optional tag label, series and instructor names, schedule text and an action row, all placed in
 * one ConstraintLayout. LiveLessonCard creates every constraint reference before any child is
 * placed, so a child can anchor to a sibling emitted later, such as the thumbnail anchoring to the
 * action row. GradientBadge draws the thumbnail and its optional overlay button and receives its
 * painter and click handler from LiveLessonCard. The action row chooses a button from
 * LessonActionType and the callbacks it has. When a callback is missing, the row puts in a 28dp
 * spacer so the card height does not change. Most constraint blocks are remembered, keyed on the
 * refs and paddings they use, so they are rebuilt only when those inputs change.
 */
package app.schedule2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.resource_module.R
import common.AnimatedText as GradientTextLabel
import app.ui.theme.isDarkTheme as isDarkThemeEnabled
import app.paging.buildImageUrl as formatImageUrl
import theme.buttonOverlayColor
import theme.darkLabelBackground
import theme.darkSurfaceColor
import theme.labelTextColor
import theme.lightSurfaceColor
import theme.liveGradientEnd
import theme.liveGradientStart
import theme.scheduleTextColor
import theme.seriesNameTextStyle
import app.ui.typography.smallTextStyle
import theme.subtleTextColor
import app.masterclass.schedule.MasterclassScheduleHelper
import java.util.Locale

/**
 * Draws a thumbnail, 70dp wide, on a diagonal grey gradient, with a dark fade near its bottom and
 * a translucent overlay button. The caller's modifier comes first, so the caller's constraints and
 * height come before the fixed width. The button is added only when visible is true and onClick is
 * non-null. Note that the fade height comes from the cornerRadius parameter, 48dp by default.
 */
@Composable
fun GradientBadge(
    imagePainter: Painter,
    modifier: Modifier,
    contentDescription: String? = null,
    badgeCount: Int? = null,
    visible: Boolean = true,
    width: Dp = 15.dp,
    height: Dp = 24.dp,
    cornerRadius: Dp = 48.dp,
    alignment: Alignment = Alignment.Center,
    onClick: (() -> Unit)?
) {
    // The gradient offsets are in pixels, not dp. They run from (200, 60) to (-50, 300), so the
    // gradient goes from upper right to lower left. The first colour stop lies at -0.48, which is
    // before the start point.
    ConstraintLayout(
        modifier = modifier
            .wrapContentWidth()
            .width(70.dp)
            .background(
                brush = Brush.linearGradient(
                    -0.48f to Color(0xFF9299A4),
                    0.7f to Color(0xFF24272C),
                    start = Offset(200f, 60f),
                    end = Offset(-50f, 300f)
                ),
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        // playButtonRef is attached only when the overlay button is composed.
        val (thumbnailRef, playButtonRef, overlayRef) = createRefs()

        // The image itself has no content description; the caller's description is passed to the
        // button content instead. Crop fills the constrained bounds and the 8dp clip rounds the
        // corners.
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(thumbnailRef, remember(width, height) { MarginConstraints(width, height) })
                .wrapContentWidth()
                .clip(RoundedCornerShape(8.dp)),
            alignment = alignment,
            contentScale = ContentScale.Crop
        )

        // Dark fade over the lower part of the thumbnail
        Spacer(
            modifier = Modifier
                .constrainAs(overlayRef, TopStartConstraints)
                .height(cornerRadius)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 1f))
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
        )

        // defaultMinSize(1.dp, 1.dp) replaces Material's minimum button size, so the button
        // shrinks to its content. Its background uses the overlay colour at 30% alpha, over the
        // thumbnail.
        if (visible && onClick != null) {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .constrainAs(playButtonRef, CenterConstraints)
                    .defaultMinSize(1.dp, 1.dp),
                elevation = null,
                shape = RoundedCornerShape(6.dp),
                border = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = buttonOverlayColor.copy(alpha = 0.3f),
                    contentColor = buttonOverlayColor
                ),
                contentPadding = PaddingValues(end = 6.dp),
                content = { ButtonWithLabel(contentDescription, badgeCount)(this) }
            )
        }
    }
}

/**
 * Lays out one lesson card from liveClassData. Which action button appears depends on buttonType
 * together with whichever of onClick, onOptIn and getActionListener are non-null. The default
 * trialText is read from resources during composition.
 */
@Composable
fun LiveLessonCard(
    liveClassData: MasterclassUILessonItem,
    paddingStart: Dp = 4.dp,
    paddingEnd: Dp = 4.dp,
    paddingTop: Dp = 4.dp,
    showEarlyDefaultBadge: Boolean = false,
    optedIn: Boolean = true,
    showDefaultBadge: Boolean = false,
    dismissable: Boolean? = null,
    onClick: (() -> Unit)?,
    onOptIn: (() -> Unit)?,
    getActionListener: ((Boolean) -> Unit)?,
    buttonType: LessonActionType,
    shape: Shape = RoundedCornerShape(4.dp),
    trialText: String = stringResource(R.string.join_now)
) {
    // If either the lesson id or the instructor image is missing, the card emits nothing at all,
    // not even an empty layout.
    if (liveClassData.lessonId == null || liveClassData.instructorImage == null) return

    // The whole card is clickable only when onClick is given; otherwise clicks pass through.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
    ) {
        // All seven refs exist before any child is constrained. Forward anchors such as
        // thumbnail-to-actionRow therefore resolve even though the row is emitted last.
        val (thumbnailRef, statusRef, labelRef, seriesNameRef, instructorNameRef, actionRowRef, scheduleRef) =
            createRefs()
        // The vertical guideline sits at 28% of the card width from the end edge, clear of the action button.
        val guideline = createGuidelineFromEnd(0.28f)
        // Coil loads the instructor image asynchronously from the URL that formatImageUrl builds.
        // The painter is remembered across recompositions.
        val imagePainter = rememberAsyncImagePainter(formatImageUrl(liveClassData.instructorImage))

        // For a YouTube lesson, the badge gets the YouTube drawable id and no description.
        // Otherwise it gets the play triangle and the "watch" string. Example: optedIn true,
        // showEarlyDefaultBadge true and not YouTube gives visible false, so no overlay button is
        // drawn. zIndex 100 draws the badge above its siblings.
        GradientBadge(
            imagePainter = imagePainter,
            modifier = Modifier
                .constrainAs(
                    thumbnailRef,
                    remember(paddingStart, paddingTop, actionRowRef, paddingEnd) {
                        // actionRowRef is one of the remember keys because the block anchors to
                        // it.
                        AnchoredConstraints(paddingStart, paddingTop, actionRowRef, paddingEnd)
                    }
                )
                .height(128.dp)
                .zIndex(100f),
            contentDescription = if (liveClassData.isYoutubeVideo) null else stringResource(R.string.watch),
            badgeCount = if (liveClassData.isYoutubeVideo) R.drawable.ic_youtube else R.drawable.ic_play_triangle,
            visible = optedIn && (!showEarlyDefaultBadge || liveClassData.isYoutubeVideo),
            onClick = onClick
        )

        // With status NA, no status element is composed, so statusRef stays unattached.
        if (liveClassData.streamStatus != MasterclassUILessonItem.MasterclassUILessonStreamStatus.NA) {
            // Uppercasing with Locale.ROOT keeps the result independent of the device language,
            // for example the Turkish dotted i.
            if (liveClassData.streamStatus == MasterclassUILessonItem.MasterclassUILessonStreamStatus.STREAMING) {
                GradientTextLabel(
                    Modifier.constrainAs(statusRef, remember(thumbnailRef) { LeadingAnchorConstraints(thumbnailRef) }),
                    stringResource(R.string.live_now).uppercase(Locale.ROOT),
                    Color.White,
                    smallTextStyle,
                    listOf(liveGradientStart, liveGradientEnd),
                    2.dp,
                    2.dp,
                    4.dp
                )
            } else {
                // Any status other than NA, STREAMING or NOT_YET_STARTED shows the "live ended"
                // text.
                val statusText = if (liveClassData.streamStatus == MasterclassUILessonItem.MasterclassUILessonStreamStatus.NOT_YET_STARTED) {
                    stringResource(R.string.starting_soon_title).uppercase(Locale.ROOT)
                } else {
                    stringResource(R.string.live_ended).uppercase(Locale.ROOT)
                }
                // Non-live statuses use a plain outlined chip. Its border and text share
                // subtleTextColor, and it sits on the theme surface colour.
                Text(
                    text = statusText,
                    modifier = Modifier
                        .constrainAs(statusRef, remember(thumbnailRef) { LeadingAnchorCopyConstraints(thumbnailRef) })
                        .border(1.dp, MaterialTheme.colors.subtleTextColor, RoundedCornerShape(2.dp))
                        .background(MaterialTheme.colors.surface, RoundedCornerShape(2.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = MaterialTheme.colors.subtleTextColor,
                    style = smallTextStyle
                )
            }
        }

        // The tag is shown only when it exists and its title is non-empty. An empty title falls
        // through to the spacer branch.
        if (liveClassData.labelTag != null && !liveClassData.labelTag.title.isNullOrEmpty()) {
            // Text and background colours are chosen per theme from the tag's light or dark
            // values. MasterclassScheduleHelper may return null, and the fallbacks below then apply.
            val textColorValue = MasterclassScheduleHelper.parseColorOrNull(
                if (MaterialTheme.colors.isLight) liveClassData.labelTag.lightTextColor
                else liveClassData.labelTag.darkTextColor
            )
            // The background choice follows the same light/dark rule as the text colour.
            val backgroundColorValue = MasterclassScheduleHelper.parseColorOrNull(
                if (MaterialTheme.colors.isLight) liveClassData.labelTag.lightBgColor
                else liveClassData.labelTag.darkBgColor
            )
            // A colour that fails to parse stays null here, and labelTextColor is used instead.
            val textColor = textColorValue?.let { Color(it) }
            // In dark theme the tag background is toned down
            val backgroundColor = backgroundColorValue?.let {
                if (MaterialTheme.colors.isLight) Color(it) else Color(it).copy(alpha = 0.24f)
            }
            // The fallback background is chosen by isDarkThemeEnabled(), while the tag colours
            // above are chosen by MaterialTheme.colors.isLight. The two are separate theme checks.
            Text(
                text = liveClassData.labelTag.title,
                modifier = Modifier
                    .constrainAs(labelRef, LessonItemConstraints(liveClassData, statusRef, thumbnailRef))
                    .background(
                        backgroundColor ?: if (isDarkThemeEnabled()) darkLabelBackground else lightSurfaceColor,
                        RoundedCornerShape(2.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.5.dp),
                color = textColor ?: MaterialTheme.colors.labelTextColor,
                style = smallTextStyle
            )
        } else {
            // A 16dp spacer holds labelRef in place when there is no tag. The series name, which
            // anchors to labelRef, then keeps a target and a steady vertical offset.
            Spacer(
                modifier = Modifier
                    .constrainAs(labelRef, LessonItemFallbackConstraints(liveClassData, statusRef, thumbnailRef))
                    .height(16.dp)
                    .padding()
            )
        }

        // The series name has a fixed height of 40dp and at most two lines, ellipsized. Cards
        // therefore line up whether the name is short or long.
        if (liveClassData.mcSeriesName != null) {
            Text(
                text = liveClassData.mcSeriesName,
                modifier = Modifier
                    .constrainAs(
                        seriesNameRef,
                        remember(thumbnailRef, labelRef) { RowConstraintBlock(thumbnailRef, labelRef) }
                    )
                    .height(40.dp),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = seriesNameTextStyle
            )
        }

        // The instructor name is anchored under seriesNameRef and is shown only when it is
        // non-empty.
        if (!liveClassData.instructorName.isNullOrEmpty()) {
            Text(
                text = liveClassData.instructorName,
                modifier = Modifier.constrainAs(
                    instructorNameRef,
                    remember(seriesNameRef) { SingleConstraintBlock(seriesNameRef) }
                ),
                color = MaterialTheme.colors.subtleTextColor,
                style = smallTextStyle
            )
        }

        // The schedule text is always composed. It is limited to one ellipsized line and
        // constrained between the instructor name, the action row and the end guideline. zIndex
        // 100 keeps it above overlapping siblings.
        Text(
            text = liveClassData.scheduleString,
            modifier = Modifier
                .constrainAs(
                    scheduleRef,
                    remember(instructorNameRef, actionRowRef, guideline) {
                        PairedAnchorConstraints(instructorNameRef, actionRowRef, guideline)
                    }
                )
                .zIndex(100f),
            color = MaterialTheme.colors.scheduleTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = smallTextStyle
        )

        // The corner radii depend on the badge mode. With showEarlyDefaultBadge false, the corners
        // are topEnd 0, bottomEnd 12 and bottomStart 12. With it true, optedIn true and onClick
        // given, they are 4, 4 and 8. With it true otherwise, all three are 8. topStart is never
        // set, so it keeps the constructor default. The end padding drops to 0 only when
        // showEarlyDefaultBadge and optedIn are both true.
        Row(
            modifier = Modifier
                .constrainAs(actionRowRef, remember(instructorNameRef) { EndAnchorConstraints(instructorNameRef) })
                .background(
                    if (MaterialTheme.colors.isLight) lightSurfaceColor else darkSurfaceColor,
                    RoundedCornerShape(
                        topEnd = if (!showEarlyDefaultBadge) 0.dp else if (optedIn && onClick != null) 4.dp else 8.dp,
                        bottomEnd = if (!showEarlyDefaultBadge) 12.dp else if (optedIn && onClick != null) 4.dp else 8.dp,
                        bottomStart = if (!showEarlyDefaultBadge) 12.dp else 8.dp
                    )
                )
                .padding(
                    start = 12.dp,
                    top = 0.dp,
                    end = if (showEarlyDefaultBadge && optedIn) 0.dp else 12.dp,
                    bottom = 0.dp
                )
                .wrapContentHeight()
                // The row stays in the layout but is invisible when there is no action to offer
                .alpha(if (getActionListener == null && onClick == null && onOptIn == null) 0f else 1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each handled action type needs its own callback. Without that callback the branch
            // puts in a spacer; any other type leaves the row empty.
            when (buttonType) {
                LessonActionType.OPEN_LESSON_OR_VIDEO -> {
                    if (onClick != null) {
                        // The open button uses the secondary theme colours and the caller's shape.
                        // It is 28dp tall, and its Material minimum size is overridden so it stays
                        // compact.
                        Button(
                            onClick = onClick,
                            modifier = Modifier
                                .padding(0.dp)
                                .defaultMinSize(1.dp, 1.dp)
                                .height(28.dp),
                            elevation = null,
                            shape = shape,
                            border = null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = MaterialTheme.colors.secondary,
                                contentColor = MaterialTheme.colors.onSecondary
                            ),
                            contentPadding = PaddingValues(4.dp, 4.dp),
                            content = { PlayButtonContent(trialText)(this) }
                        )
                    } else {
                        // The spacer keeps the row at the same 28dp height as the button would
                        // have.
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                }
                LessonActionType.JOIN_SERIES -> {
                    if (getActionListener != null) {
                        TextButton(
                            onClick = remember(getActionListener, showDefaultBadge) {
                                // The click handler object is rebuilt only when the listener or
                                // showDefaultBadge changes. The same showDefaultBadge value also
                                // drives the button content.
                                BooleanCallbackAction(getActionListener, showDefaultBadge)
                            },
                            modifier = Modifier.height(28.dp),
                            enabled = true,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent,
                                disabledBackgroundColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp, 6.dp),
                            content = { JoinToggleButton(showDefaultBadge)(this) }
                        )
                    } else {
                        // This spacer keeps the row at the 28dp button height.
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                }
                LessonActionType.REMIND -> {
                    if (onOptIn != null) {
                        // The reminder button passes onOptIn straight through. Its content depends
                        // on dismissable, which may be null.
                        TextButton(
                            onClick = onOptIn,
                            modifier = Modifier.height(28.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Transparent,
                                disabledBackgroundColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp, 6.dp),
                            content = { ReminderToggleButton(dismissable)(this) }
                        )
                    } else {
                        // This spacer keeps the row at the 28dp button height.
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                }
                else -> {}
            }
        }
    }
}
