/*
 * Lays out a pay-in-EMI banner inside a ConstraintLayout, with a "new" ribbon tag placed relative
 * to it. The broadcastType string selects one of two looks. "small" gives side padding, a 1dp
 * border width and 8dp rounded corners. Any other value, including the default "edge_to_edge",
 * gives full-width rectangular styling with bottom padding. The banner body is drawn by
 * PayInEmiContent, which receives the shape, the border width and both click callbacks, and the
 * tag's placement comes from PayInEmiConstraints keyed on the banner's reference.
 */
package app.ui.payinemi

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.tb_super.payInEMI.PayInEMIComponentDetails
import com.dornerio.tbapp.resource_module.R
import androidx.compose.runtime.currentComposer
import app.forms.ribbon
import z0.i0_2
import z0.x_2
import theme.gradientEndColor
import theme.gradientStartColor
import theme.tagTextColor

object PayInEmiBanner {

    @JvmStatic
    @Composable
    fun render(
        modifier: Modifier,
        broadcastType: String = "edge_to_edge",
        onButtonClick: (String) -> Unit,
        payInEMIComponentDetails: PayInEMIComponentDetails,
        onForwardClick: (() -> Unit)? = null
    ) {
        // For example, "small" yields 16dp start and end padding, 24dp top and 0dp bottom, while
        // any other value yields 0dp on the sides and 24dp top and bottom.
        ConstraintLayout(
            modifier = modifier.padding(
                start = if (broadcastType == "small") 16.dp else 0.dp,
                top = 24.dp,
                end = if (broadcastType == "small") 16.dp else 0.dp,
                bottom = if (broadcastType == "small") 0.dp else 24.dp
            )
        ) {
            // bannerRef anchors the Surface and tagRef the ribbon, so the tag's constraints can
            // refer to the banner.
            val (tagRef, bannerRef) = createRefs()
            val borderWidth = if (broadcastType == "small") 1.dp else 0.dp
            // The same shape both clips the Surface and is passed to the content, so both receive
            // one outline.
            val shape: Shape =
                if (broadcastType == "small") RoundedCornerShape(8.dp) else RectangleShape
            Surface(
                modifier = Modifier
                    .constrainAs(bannerRef) {}
                    .wrapContentHeight()
                    .clip(shape),
                content = {
                    PayInEmiContent(
                        borderWidth,
                        shape,
                        broadcastType,
                        onButtonClick,
                        payInEMIComponentDetails,
                        onForwardClick
                    )
                }
            )
            // The "new" tag is positioned relative to the banner
            val tagConstraints = remember(bannerRef) { PayInEmiConstraints(bannerRef) }
            // The 5dp end padding keeps the ribbon off the banner's edge.
            // The ribbon is called in its compiled form: text style and text colour left to it
            // (defaults bits 16 and 32).
            ribbon(
                Modifier
                    .constrainAs(tagRef, tagConstraints)
                    .padding(end = 5.dp),
                stringResource(R.string.new_tag),
                x_2.a_2.c(x_2.b, listOf(i0_2.j(gradientStartColor), i0_2.j(gradientEndColor)), 0f, 0f, 0, 14, null),
                i0_2.j(tagTextColor),
                null,
                0L,
                "right",
                currentComposer,
                0,
                48
            )
        }
    }
}
