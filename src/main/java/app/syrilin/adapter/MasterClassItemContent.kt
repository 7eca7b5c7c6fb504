/*
 * Draws one master-class card inside a ConstraintLayout: a 40dp icon loaded asynchronously, a
 * single-line heading, a subheading and a "View All" action. Each child is tied to a ref from one
 * createRefs call, and the heading, subheading and action constraint objects are remembered
 * against the refs they depend on. Because invoke takes a ConstraintLayoutScope, it has to be
 * called from inside a ConstraintLayout content lambda, as MasterClassListContent does.
 */
package app.syrilin.adapter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import app.paging.ImageLoader
import app.syrilin.SyriLinSharedViewModel
import app.ui.theme.actionTextStyle
import app.ui.theme.sectionHeadingTextStyle
import app.ui.typography.resolveSecondaryTextColor
import app.ui.theme.TypographySubtitle

internal class MasterClassItemContent(
    private val item: SyriLinMasterClassItem,
    private val viewModel: SyriLinSharedViewModel,
    private val holder: SyriLinMasterClassViewHolder
) {

    @Composable
    operator fun invoke(constraints: ConstraintLayoutScope) {
        // createRefs and constrainAs exist only on ConstraintLayoutScope, which is why the body
        // runs with it as receiver.
        with(constraints) {
            // The order of the destructured names fixes which ref plays which role, so reordering
            // them swaps the layout positions.
            val (icon, title, subtitle, explore) = createRefs()
            // Coil loads the image from the resolved URL asynchronously, and the image has no
            // content description.
            val logoPainter = rememberAsyncImagePainter(ImageLoader.resolveUrl(item.icon))
            Image(
                logoPainter,
                null,
                Modifier.size(40.dp).constrainAs(icon, IconConstraints)
            )

            val heading = item.heading
            val headingStyle = sectionHeadingTextStyle
            val headingColor = MaterialTheme.colors.onSurface
            // The heading is placed relative to both the icon and explore refs, and the constraint
            // object is rebuilt only when either of them changes.
            val headingConstraints = remember(icon, explore) { RowConstraints(icon, explore) }
            // One line with ellipsis keeps a long heading from growing into the action text.
            Text(
                heading,
                Modifier.constrainAs(title, headingConstraints),
                headingColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = headingStyle
            )

            val subHeading = item.subHeading
            val subHeadingStyle = TypographySubtitle
            val subHeadingColor = MaterialTheme.colors.resolveSecondaryTextColor()
            // The subheading has no line limit, so it can wrap onto several lines under the title.
            val subtitleConstraints = remember(title) { TitleConstraints(title) }
            Text(
                subHeading,
                Modifier.constrainAs(subtitle, subtitleConstraints),
                subHeadingColor,
                style = subHeadingStyle
            )

            // The action text is anchored to the title ref, not the subtitle ref.
            val exploreConstraints = remember(title) { SubtitleConstraints(title) }
            val exploreModifier = Modifier
                .constrainAs(explore, exploreConstraints)
                .clickable(onClick = ExploreClickAction(viewModel, holder))
            val exploreStyle = actionTextStyle()
            Text(
                "View All",
                exploreModifier,
                MaterialTheme.colors.secondaryVariant,
                style = exploreStyle
            )
        }
    }
}
