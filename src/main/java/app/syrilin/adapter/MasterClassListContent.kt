/*
 * Lays out the master-class section on a vertical surface gradient: either a compact header or the
 * full MasterClassItemContent card, then a dotted divider and a horizontal row of tags. The tag
 * list comes from viewModel.tagStatsOut as Compose state, so each emission recomposes the row. A
 * LaunchedEffect runs TagSelectedContinuation once when the section enters composition. The view
 * model and holder are passed down to the click actions and the row builder.
 */
package app.syrilin.adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import app.ui.components.SectionHeader
import app.forms.DottedLine
import app.syrilin.SyriLinSharedViewModel

internal class MasterClassListContent(
    private val viewModel: SyriLinSharedViewModel,
    private val item: SyriLinMasterClassItem,
    private val holder: SyriLinMasterClassViewHolder
) {

    @Composable
    operator fun invoke() {
        // collectAsState without an initial value is available only on StateFlow, so the first
        // frame already has a list.
        val list = viewModel.tagStatsOut.collectAsState().value
        // With Unit as the key, the effect is not restarted on recomposition and is cancelled when
        // the section leaves composition.
        LaunchedEffect(Unit, TagSelectedContinuation(viewModel, item))
        val fillParent = Modifier.fillMaxWidth()
        // Fades the base color out towards full transparency
        val gradient = Brush.verticalGradient(
            listOf(
                MaterialTheme.colors.surface,
                MaterialTheme.colors.surface.copy(alpha = 0.8f),
                MaterialTheme.colors.surface.copy(alpha = 0.6f),
                MaterialTheme.colors.surface.copy(alpha = 0.4f),
                MaterialTheme.colors.surface.copy(alpha = 0f)
            )
        )
        // The five stops are spaced evenly, so the alpha is 1 at the top, 0.8 at a quarter, 0.6 at
        // half, 0.4 at three quarters and 0 at the bottom.
        val background = fillParent.background(gradient)
        Column(modifier = background) {
            // Either only the section heading, or the full card with image and texts
            if (viewModel.showHeadingOnly()) {
                val heading = item.heading
                SectionHeader(
                    heading,
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                    onViewAllClick = ViewAllClickAction(viewModel, holder)
                )
            } else {
                val contentModifier = Modifier.fillMaxWidth().wrapContentHeight()
                ConstraintLayout(
                    modifier = contentModifier,
                    content = { MasterClassItemContent(item, viewModel, holder)(this) }
                )
            }

            // DottedLine is passed as the shape argument of background, so the 1dp-tall strip is
            // painted in that shape with onSurface at 20% alpha.
            val dividerLine = DottedLine(10.dp)
            Box(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.2f), dividerLine)
            )
            Spacer(Modifier.height(16.dp))
            val tagPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp)
            // The padding leaves no space at the bottom, and the items come from TagRowBuilder,
            // which receives the collected list.
            LazyRow(
                contentPadding = tagPadding,
                content = TagRowBuilder(list, viewModel, holder)
            )
        }
    }
}
