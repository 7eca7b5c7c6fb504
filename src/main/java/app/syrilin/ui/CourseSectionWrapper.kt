/*
 * Renders one course section from a single courses item: a top-to-bottom fading surface
 * background, a header row, a thin divider with the selected-language chip centred on it, then the
 * item's tags. The header is either the shared section header or a custom layout of icon, heading,
 * subheading and a "View All" link, picked by a flag on the shared view model. Clicks and the
 * one-time tag effect are handled by action objects built from the view model and, where needed,
 * the view holder.
 */
package app.syrilin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses.SyriLinCoursesItem
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.components.SectionHeader
import app.ui.typography.AppTheme
import app.ui.theme.actionTextStyle
import app.ui.theme.sectionHeadingTextStyle
import app.ui.typography.subHeadingTextColor
import app.ui.theme.TypographySubtitle
import app.paging.ImageLoader
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.adapter.IconConstraints

/**
 * Holds the view model, the courses item to draw, the view holder passed to click actions and the
 * showDivider flag forwarded to tag selection; the UI is produced by calling the instance as a
 * composable.
 */
class CourseSectionWrapper(
    private val viewModel: SyriLinSharedViewModel,
    private val item: SyriLinCoursesItem,
    private val holder: SyriLinCoursesViewHolder,
    private val showDivider: Boolean
) {

    @Composable
    operator fun invoke() {
        AppTheme {
            viewModel.getCoursesState().collectAsState()
            // Keyed on Unit, so the tag-submitting block starts once when the section enters
            // composition, is not restarted by recompositions, and is cancelled when the section
            // leaves.
            LaunchedEffect(Unit, SubmitTagsContinuation(viewModel, item))
            // The gradient runs from opaque surface colour at the top to fully transparent at the
            // bottom, in steps of 0.8, 0.6 and 0.4 alpha.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.colors.surface,
                                MaterialTheme.colors.surface.copy(alpha = 0.8f),
                                MaterialTheme.colors.surface.copy(alpha = 0.6f),
                                MaterialTheme.colors.surface.copy(alpha = 0.4f),
                                MaterialTheme.colors.surface.copy(alpha = 0.0f)
                            )
                        )
                    )
            ) {
                // When enabled, the shared header is used and its view-all click goes to
                // ViewAllClickAction; otherwise the custom layout below is built, whose link uses
                // ExploreClickAction instead.
                if (viewModel.isSectionHeaderEnabled()) {
                    SectionHeader(
                        item.heading,
                        item.showViewAll,
                        Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                        onViewAllClick = ViewAllClickAction(viewModel, holder)
                    )
                } else {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // Four references are created so the icon, heading, subheading and link
                        // can be positioned relative to one another.
                        val (imageRef, headingRef, subHeadingRef, viewAllRef) = createRefs()
                        // The icon is fixed at 40dp and loaded asynchronously from the resolved
                        // icon URL; with a null content description, accessibility services treat
                        // it as decorative.
                        Image(
                            painter = rememberAsyncImagePainter(ImageLoader.resolveUrl(item.icon)),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .constrainAs(imageRef, IconConstraints)
                        )
                        // The heading is laid out between the icon and the link, limited to one
                        // line and cut with an ellipsis; remembering the constraint object keyed
                        // on both references reuses it across recompositions.
                        Text(
                            text = item.heading,
                            modifier = Modifier.constrainAs(
                                headingRef,
                                remember(imageRef, viewAllRef) { CoursesConstraints(imageRef, viewAllRef) }
                            ),
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = sectionHeadingTextStyle
                        )
                        // The subheading is placed relative to the heading, so its position
                        // follows the heading's constraints.
                        Text(
                            text = item.subHeading,
                            modifier = Modifier.constrainAs(
                                subHeadingRef,
                                remember(headingRef) { FooterConstraints(headingRef) }
                            ),
                            color = MaterialTheme.colors.subHeadingTextColor,
                            style = TypographySubtitle
                        )
                        // The link is positioned from the heading's reference.
                        Text(
                            text = "View All",
                            modifier = Modifier
                                .constrainAs(viewAllRef, remember(headingRef) { ArrowConstraints(headingRef) })
                                .clickable(onClick = ExploreClickAction(viewModel, holder)),
                            color = MaterialTheme.colors.secondaryVariant,
                            style = actionTextStyle()
                        )
                    }
                }
                // Both children are centred in the same Box, so the 1dp line at 20% alpha runs
                // behind the chip.
                Box(modifier = Modifier.wrapContentHeight()) {
                    // Thin line behind the language chip
                    Box(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .background(
                                MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
                                RoundedCornerShape(10.dp)
                            )
                    )
                    // The chip shows the item's selected language, and tapping it runs
                    // GoalClickAction with the view model.
                    ChipSize(
                        Modifier.align(Alignment.Center),
                        item.selectedLanguage,
                        GoalClickAction(viewModel)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Copied to a local so the null check below smart-casts it to a non-null list.
                val tagsList = item.tagsList
                if (tagsList != null) {
                    // Four or more tags use the filter list; one to three, or an empty list, use a
                    // padded horizontal row; a null list shows no tags at all.
                    if (tagsList.size > 3) {
                        TagFilterList(
                            tagsList,
                            TagSelectAction(viewModel, holder, showDivider)
                        )
                    } else {
                        LazyRow(
                            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp),
                            content = TagLazyRowContent(tagsList, viewModel, holder, showDivider)
                        )
                    }
                }
            }
        }
    }
}
