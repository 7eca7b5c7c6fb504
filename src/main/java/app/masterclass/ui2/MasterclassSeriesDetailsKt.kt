/*
 * Renders a masterclass series details screen: a header bar with back and share actions, then a
 * card whose layout morphs between two arrangements. SeriesDetailsScreen stacks the header above
 * SeriesDetailsContent. The isJoined flag drives a group of 250 ms animations. The animated alpha
 * value also serves as the MotionLayout progress: 0 shows the layout from getExpandedConstraints
 * and 1 shows the layout from getCollapsedConstraints. Both constraint builders find children only
 * by the string layout ids set in SeriesDetailsContent, so the ids in these three functions must
 * stay matched.
 */
package app.masterclass.ui2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.DebugFlags
import app.masterclass.schedule.MasterclassScheduleHelper
import app.schedule2.GradientBadge
import app.schedule2.WeekScheduleRow
import app.ui.typography.TextStyles
import app.ui.typography.ThemeColors
import app.ui.theme.isDarkTheme
import app.auth.ui.withHttpScheme
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel
import com.dornerio.tbapp.resource_module.R

/**
 * The header is always drawn, and every callback is passed straight through to the child that uses
 * it.
 */
@Composable
internal fun SeriesDetailsScreen(
    seriesDetailData: MasterclassUISeriesDetailsModel?,
    isJoined: Boolean,
    instructorName: String,
    instructorImage: String,
    onBackButtonClick: () -> Unit,
    onShareClick: () -> Unit,
    onJoinClicked: (Boolean) -> Unit,
    onRemindMeClicked: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        SeriesDetailsHeader(onBackButtonClick, onShareClick)
        // The content card is skipped while the model is null, which leaves only the header bar on
        // screen.
        if (seriesDetailData != null)
            SeriesDetailsContent(
                Modifier,
                seriesDetailData,
                isJoined,
                instructorName,
                instructorImage,
                onJoinClicked,
                onRemindMeClicked
            )
    }
}

@Composable
fun SeriesDetailsHeader(
    onBackButtonClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // The base chain paints Grey50 across the full bar and then insets everything after it by 4dp.
    var modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(ThemeColors.Grey50)
        .padding(4.dp)
    // Because these modifiers come after the padding, in light theme Grey100 and the clipped 2dp
    // shadow cover only the inner area. Grey50 stays visible as a 4dp outer band.
    if (MaterialTheme.colors.isLight) {
        modifier = modifier.background(ThemeColors.Grey100)
        modifier = modifier.shadow(2.dp, clip = true)
    }
    ConstraintLayout(modifier) {
        val (backIv, titleTv, shareIv) = createRefs()

        IconButton(
            onBackButtonClick,
            Modifier
                .constrainAs(backIv) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .padding(4.dp)
        ) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }

        // The title's constraints are built from both button references. remember keys them on
        // those references, so the same constraint object is reused across recompositions.
        Text(
            text = stringResource(id = R.string.series_all_classes),
            modifier = Modifier
                .constrainAs(titleTv, remember(backIv, shareIv) { ReferenceEdgesConstraints(backIv, shareIv) }),
            color = ThemeColors.HeaderTitle,
            style = TextStyles.headline
        )

        IconButton(
            onShareClick,
            Modifier
                .constrainAs(shareIv) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
                .padding(4.dp)
        ) {
            Icon(Icons.Default.Share, contentDescription = null)
        }
    }
}

@OptIn(ExperimentalMotionApi::class)
@Composable
fun SeriesDetailsContent(
    modifier: Modifier,
    seriesDetailData: MasterclassUISeriesDetailsModel,
    isJoined: Boolean,
    instructorName: String,
    instructorImage: String,
    onJoinClicked: (joinFlag: Boolean) -> Unit,
    onRemindMeClicked: (remindMe: Boolean) -> Unit
) {
    // All five animations share this duration and a zero delay, so height, fade and gradient
    // insets move together.
    val animationDuration = 250

    // On joining, the card height shrinks from 208dp to 126dp. On leaving, it grows back.
    val cardHeight by animateDpAsState(
        targetValue = (if (isJoined) 126.dp else 208.dp),
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = 0
        )
    )
    // The State object is kept as alphaState because the join button content receives the State
    // itself. alpha below is the delegated read of the same value.
    val alphaState = animateFloatAsState(
        targetValue = if (isJoined) 1f else 0f,
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = 0
        )
    )
    val alpha by alphaState
    // The gradient insets shrink when joined: start goes from 15dp to 4dp, top from 24dp to 4dp,
    // and end from 48dp to 16dp.
    val startPadding by animateDpAsState(
        if (isJoined) 4.dp else 15.dp,
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = 0
        )
    )
    val topPadding by animateDpAsState(
        if (isJoined) 4.dp else 24.dp,
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = 0
        )
    )
    val endPadding by animateDpAsState(
        targetValue = if (isJoined) 16.dp else 48.dp,
        animationSpec = tween(durationMillis = animationDuration, delayMillis = 0)
    )
    // The enrollment flag on the model chooses which variant of each constraint set is built, and
    // a null flag counts as not enrolled. isJoined only animates between the two sets that were
    // chosen.
    val constraintSetExpanded = if (seriesDetailData.isSeriesEnrolledByUser == true) {
        getExpandedConstraints(true)
    } else {
        getExpandedConstraints(false)
    }
    val constraintSetCollapsed = if (seriesDetailData.isSeriesEnrolledByUser == true) {
        getCollapsedConstraints(true)
    } else {
        getCollapsedConstraints(false)
    }
    // Progress follows the alpha animation. At 0 the expanded set applies and at 1 the collapsed
    // set applies; values in between interpolate every constrained child.
    MotionLayout(
        start = constraintSetExpanded,
        end = constraintSetCollapsed,
        progress = alpha,
        debugFlags = DebugFlags.None,
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight)
    ) {

        // The surface-coloured spacer is constrained against the divider in both sets and forms
        // the card's background.
        Spacer(
            modifier = Modifier
                .layoutId("backgroundSpacer")
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
        )

        // The series' own instructor image takes priority over the parameter, with the HTTP scheme
        // applied. A failed load shows ic_image_break. The gradient alignment is BottomStart only
        // while alpha is exactly 0, so the first animation frame toward joined switches it to
        // TopStart. It switches back only once the reverse animation has fully finished.
        GradientBadge(
            image = rememberAsyncImagePainter(
                model = (seriesDetailData.instructorImage ?: instructorImage).withHttpScheme(),
                error = painterResource(id = R.drawable.ic_image_break)
            ),
            modifier = Modifier
                .layoutId("insImageView")
                .height(136.dp)
                .zIndex(100f),
            showBorder = false,
            gradientStartDp = startPadding.value,
            gradientTopDp = topPadding.value,
            gradientEndDp = endPadding.value,
            gradientTopAlignment = if (alpha == 0f) {
                Alignment.BottomStart
            } else {
                Alignment.TopStart
            },
            contentDescription = null
        )

        // The tag is drawn only when labelTag exists and its title is non-empty.
        if (seriesDetailData.labelTag != null && (seriesDetailData.labelTag.title
                ?.isNotEmpty() == true)
        ) {
            // Colour strings come from the light or dark palette depending on the theme. A value
            // that parseColorOrNull cannot read comes back null and falls through to the theme
            // defaults below.
            val textColor =
                MasterclassScheduleHelper.parseColorOrNull(
                    if (MaterialTheme.colors.isLight) seriesDetailData.labelTag
                        .lightTextColor else seriesDetailData.labelTag.darkTextColor
                )
            val bgColor =
                MasterclassScheduleHelper.parseColorOrNull(
                    if (MaterialTheme.colors.isLight) seriesDetailData.labelTag
                        .lightBgColor else seriesDetailData.labelTag.darkBgColor
                )
            val tagTitle = seriesDetailData.labelTag.title
            val tagColor = textColor?.let(::Color)
            Text(
                text = tagTitle.orEmpty(),
                color = tagColor ?: ThemeColors.resolveInactiveTint(MaterialTheme.colors),
                modifier = Modifier
                    .layoutId("tagTv")
                    .background(
                        color = bgColor?.let(::Color)?.let {
                            // In dark theme, a parsed background is drawn at 0.24 alpha. When no
                            // colour was parsed, the fallback is chosen by isDarkTheme() rather
                            // than by MaterialTheme.colors.isLight.
                            if (MaterialTheme.colors.isLight) it else it.copy(alpha = 0.24f)
                        }
                            ?: if (isDarkTheme()) ThemeColors.TagBgDark else ThemeColors.SurfaceBlue,
                        shape = RoundedCornerShape(2.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.5.dp)
                    .zIndex(100f),
                style = TextStyles.caption
            )
        } else {
            // The placeholder keeps a child with id "tagTv" in the layout, because the title's
            // constraints in both sets reference that id.
            Spacer(
                Modifier
                    .layoutId("tagTv")
                    .height(1.dp)
                    .zIndex(100f)
            )
        }

        // The fixed 40dp height with two lines and ellipsis keeps long series names from pushing
        // the rows below out of place.
        Text(
            text = seriesDetailData.seriesName ?: "",
            color = MaterialTheme.colors.onSurface,
            style = TextStyles.titleMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .layoutId("titleTv")
                .height(40.dp)
                .zIndex(100f)
        )

        // The instructor name fades as progress rises. For example, at alpha 0.25 its opacity is 1
        // - 0.25 = 0.75, and at full join it is invisible.
        Text(
            text = seriesDetailData.instructorName ?: instructorName,
            modifier = Modifier
                .layoutId("insNameTv")
                .zIndex(100f)
                .alpha(1 - alpha),
            color = ThemeColors.secondaryText(MaterialTheme.colors),
            style = TextStyles.caption
        )

        // The invoker is remembered with onJoinClicked as its key, so it is rebuilt only when that
        // callback changes. Clipping before clickable confines the ripple to the 4dp rounded
        // shape.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .layoutId("joinedBtnTv")
                .padding(0.dp)
                .height(32.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(
                    onClick = remember(onJoinClicked) { OnTrueInvoker(onJoinClicked) }
                )
                .padding(PaddingValues(horizontal = 2.dp, vertical = 6.dp))
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_tick_rounded_green),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.surface),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    if (MaterialTheme.colors.isLight) ThemeColors.Green900 else ThemeColors.Grey700
                )
            )
            // The label uses series_joined_text only when alpha is exactly 0, and joined_text at
            // any other progress.
            Text(
                text = stringResource(
                    id = if (alpha == 0f) R.string.series_joined_text else R.string.joined_text
                ),
                color = if (MaterialTheme.colors.isLight) ThemeColors.Green900 else ThemeColors.Grey700,
                style = TextStyles.labelMedium,
                textAlign = TextAlign.Center
            )
        }

        // elevation = null removes the button shadow. The click invoker is remembered on
        // onJoinClicked, in the same way as the joined row.
        Button(
            onClick = remember(onJoinClicked) { OnFalseInvoker(onJoinClicked) },
            modifier = Modifier
                .layoutId("joinBtn")
                .padding(0.dp)
                .height(32.dp)
                .zIndex(100f),
            elevation = null,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.secondary,
                contentColor = MaterialTheme.colors.onSecondary
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
            content = { JoinSeriesButtonContent(alphaState).invoke(this, androidx.compose.runtime.currentComposer, 0) }
        )

        // The unbounded ripple radius of 16dp is half the 32dp box, so the ripple matches the
        // circular clip. Role.Button marks the box for accessibility.
        Box(
            modifier = Modifier
                .layoutId("remindIconIv")
                .size(32.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = 16.dp
                    ),
                    enabled = true,
                    role = Role.Button,
                    onClick = ReminderFlagInvoker(onRemindMeClicked, seriesDetailData)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon and its tint both follow reminderFlag. The ticked bell is Grey700 in dark
            // theme and Green900 otherwise, while the plain bell uses secondaryVariant.
            Icon(
                painter = painterResource(
                    id = if (seriesDetailData.reminderFlag) R.drawable.ic_bell_tick_notification_without_bg else R.drawable.ic_bell_notification_24dp
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (seriesDetailData.reminderFlag) {
                    if (isDarkTheme()) ThemeColors.Grey700 else ThemeColors.Green900
                } else {
                    MaterialTheme.colors.secondaryVariant
                }
            )
        }

        // The divider is positioned from the image in both sets, and the schedule row and bottom
        // spacer are positioned from the divider.
        Divider(
            modifier = Modifier
                .layoutId("scheduleDivider")
                .zIndex(100f),
            color = if (isDarkTheme()) ThemeColors.BorderGrey else ThemeColors.BorderLight,
            thickness = 1.dp
        )

        // The schedule row is composed only when both startTime and endTime are non-empty.
        // Otherwise no child carries the "scheduleView" id.
        if (!seriesDetailData.startTime.isNullOrEmpty() && !seriesDetailData.endTime.isNullOrEmpty()) {
            WeekScheduleRow(
                modifier = Modifier
                    .layoutId("scheduleView")
                    .zIndex(100f),
                days = seriesDetailData.scheduleDays,
                startDate = seriesDetailData.startTime,
                endDate = seriesDetailData.endTime
            )
        }
        // The transparent 20dp spacer is anchored to the divider and adds room at the bottom of
        // the card.
        Spacer(
            modifier = Modifier
                .layoutId("bottomEmptySpacer")
                .height(20.dp)
                .background(Color.Transparent)
        )
    }
}

/**
 * Builds the progress-0 layout. The joined flag reaches only the join button and joined-row
 * constraints. No width or height is given for the image here, unlike the collapsed set's 104dp
 * square.
 */
fun getExpandedConstraints(joined: Boolean): ConstraintSet {
    return ConstraintSet {
        val backgroundSpacer = createRefFor("backgroundSpacer")
        val gradientImageView = createRefFor("insImageView")
        val tagTv = createRefFor("tagTv")
        val titleTv = createRefFor("titleTv")
        val nameTv = createRefFor("insNameTv")
        val joinBtnView = createRefFor("joinBtn")
        val joinedBtnTitleTv = createRefFor("joinedBtnTv")
        createEndBarrier(
            joinBtnView,
            joinedBtnTitleTv,
        )
        val remindIconIv = createRefFor("remindIconIv")
        val scheduleDivider = createRefFor("scheduleDivider")
        val scheduleView = createRefFor("scheduleView")
        val bottomEmptySpacer = createRefFor("bottomEmptySpacer")

        // Each helper receives the references it is built against. Here the background depends on
        // the divider, and the image is pinned to the top-start corner.
        constrain(backgroundSpacer, HeaderCenteredConstraints(scheduleDivider))

        constrain(gradientImageView) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

        // References chain down the card: tag from image, title from image and tag, name from
        // image and title.
        constrain(tagTv, HeaderIconConstraints(gradientImageView))

        constrain(titleTv, LessonRowConstraints(gradientImageView, tagTv))

        constrain(nameTv, LessonRowSpacingConstraints(gradientImageView, titleTv))

        // The join button and the joined row get the same references plus the joined flag, so
        // enrollment decides how the two share their slot beside the reminder icon.
        constrain(joinBtnView, LessonCardEndConstraints(gradientImageView, nameTv, remindIconIv, joined))

        constrain(joinedBtnTitleTv, LessonCardStartConstraints(gradientImageView, nameTv, remindIconIv, joined))

        // In this set, the reminder icon is placed only relative to the instructor name.
        constrain(remindIconIv, ButtonRowConstraints(nameTv))

        constrain(scheduleDivider, ErrorTextConstraints(gradientImageView))

        // The schedule row and the bottom spacer both hang off the divider.
        constrain(scheduleView, HeaderTitleConstraints(scheduleDivider))

        constrain(bottomEmptySpacer, HeaderSubtitleConstraints(scheduleDivider))

    }
}

/**
 * Builds the progress-1 layout, which uses the same layout ids as the expanded set.
 */
fun getCollapsedConstraints(joined: Boolean): ConstraintSet {
    return ConstraintSet {
        val backgroundSpacer = createRefFor("backgroundSpacer")
        val gradientImageView = createRefFor("insImageView")
        val tagTv = createRefFor("tagTv")
        val titleTv = createRefFor("titleTv")
        val nameTv = createRefFor("insNameTv")
        val joinBtnView = createRefFor("joinBtn")
        val joinedBtnTitleTv = createRefFor("joinedBtnTv")
        // The start barrier over the join button and the joined row bounds the title in the
        // collapsed layout.
        val constraintChain = createStartBarrier(
            joinBtnView,
            joinedBtnTitleTv,
        )
        val remindIconIv = createRefFor("remindIconIv")
        val scheduleDivider = createRefFor("scheduleDivider")
        val scheduleView = createRefFor("scheduleView")
        val bottomEmptySpacer = createRefFor("bottomEmptySpacer")

        // The background spacer uses a different helper here than in the expanded set, but it is
        // still built against the divider.
        constrain(backgroundSpacer, CenteredRowConstraints(scheduleDivider))

        // When collapsed, the image shrinks to a fixed 104dp square at the start edge, the tag and
        // title beside it.
        constrain(gradientImageView) {
            top.linkTo(parent.top)
            width = Dimension.value(104.dp)
            height = Dimension.value(104.dp)
            start.linkTo(parent.start)
        }

        // The title is built from the image, the tag and the start barrier, so it stays clear of
        // whichever join control is showing.
        constrain(tagTv, IconConstraints(gradientImageView))

        constrain(titleTv, DividerConstraints(gradientImageView, tagTv, constraintChain))

        // The instructor name is only pinned to the corner here, since alpha(1 - 1) makes it
        // invisible at this end of the transition.
        constrain(nameTv) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

        // When collapsed, both join controls are placed only from the reminder icon, together with
        // the joined flag.
        constrain(joinBtnView, HiddenStateConstraints(remindIconIv, joined))

        constrain(joinedBtnTitleTv, VisibleStateConstraints(remindIconIv, joined))

        // The reminder icon moves to the top-end corner of the card.
        constrain(remindIconIv) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }

        // As in the expanded set, the divider comes from the image and the schedule row and spacer
        // come from the divider.
        constrain(scheduleDivider, TrailingConstraints(gradientImageView))

        constrain(scheduleView, TitleStartConstraints(scheduleDivider))

        constrain(bottomEmptySpacer, SubtitleConstraints(scheduleDivider))

    }
}
