package app.ui.payinemi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.payInEMI.PayInEMIComponentDetails
import com.dornerio.tbapp.resource_module.R
import app.auth.ui.ButtonComposables
import app.auth.ui.GradientsKt
import images.ImageUrls
import kotlin.jvm.internal.Lambda
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt

/**
 * Composable body for the pay-in-EMI card, invoked with the current Composer and the caller's
 * change bitmask. Renders a top row with the pricing text and a "view plans" button, then a second
 * row of highlights only for the edge_to_edge variant. The extra field is never read here.
 */
internal class PayInEmiContent(
    private val borderWidth: Dp,
    private val shape: Shape,
    private val variant: String,
    private val onPlanClick: (String) -> Unit,
    private val extra: Int,
    private val details: PayInEMIComponentDetails?,
    private val onForwardClick: (() -> Unit)?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val bgColors: List<Color>
        val borderColors: List<Color>
        // Skip recomposition only when the relevant change bits say nothing changed and the
        // composer allows skipping; otherwise every node below must be re-emitted in the same
        // order.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Dark surfaces get a two-stop border gradient; light surfaces fade the border out to
        // transparent on the right.
        if (GradientsKt.isDarkSurface(composer, 0)) {
            borderColors = listOf(Color(3255138374L), Color(4282466625L))
        } else {
            borderColors = listOf(Color(4289918927L), Color.Transparent)
        }
        // Background gradient follows the same dark/light check, so both gradients always switch
        // together.
        if (GradientsKt.isDarkSurface(composer, 0)) {
            bgColors = listOf(Color(1023768646), Color(4282466625L))
        } else {
            bgColors = listOf(Color(4293656061L), Color.Transparent)
        }
        val borderShadeColors = Brush.horizontalGradient(borderColors)
        val brush2 = Brush.horizontalGradient(bgColors)
        // Border is drawn before background and clip, all with the same shape, so the outline and
        // fill share one outline path.
        val modifier2 = Modifier.wrapContentHeight().fillMaxWidth()
            .border(this.borderWidth, borderShadeColors, this.shape)
            .background(brush2, this.shape)
            .clip(this.shape)
        // root padding = 16dp
        val rootModifier = modifier2.padding(16.dp)
        val rootArrangement = Arrangement.spacedBy(16.dp, Alignment.Top) // vertical spacing between the column's children
        // Every start group and startReusableNode opened from here must be closed by a matching
        // end call in reverse order at the bottom; an unbalanced pair corrupts the slot table on
        // recomposition.
        composer.startReplaceableGroup(-483455358)
        val verticalArrangement = columnMeasurePolicy(rootArrangement, Alignment.CenterHorizontally, composer, 54) // outer Column policy
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val nodeFactory = ComposeUiNode.Companion
        val updateNode = nodeFactory.Constructor
        val outerMeasureModifier = materializerOf(rootModifier)
        // Emitting a layout node requires a UI applier; any other applier fails immediately
        // instead of building a broken tree.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is created; on recomposition the existing node at this
        // slot is reused.
        if (composer.inserting) {
            composer.createNode(updateNode)
        } else {
            composer.useNode()
        }
        // Reusing is disabled while measure policy and locals are written, then re-enabled, so
        // these setters always apply to the node.
        composer.disableReusing()
        val composerUpdater = Updater<ComposeUiNode>(composer)
        composerUpdater.set(verticalArrangement, nodeFactory.SetMeasurePolicy)
        composerUpdater.set(density, nodeFactory.SetDensity)
        composerUpdater.set(layoutDirection, nodeFactory.SetLayoutDirection)
        composerUpdater.set(viewConfiguration, nodeFactory.SetViewConfiguration)
        composer.enableReusing()
        outerMeasureModifier.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val mainBoxModifier = Modifier.wrapContentHeight().fillMaxWidth()
        val topArrangement = Arrangement.SpaceBetween
        val topAlignment = Alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        // Top row spreads its children to both ends and centres them vertically.
        val mainRowMeasurePolicy = rowMeasurePolicy(topArrangement, topAlignment, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        val rowDensity = composer.consume(LocalDensity)
        val rowLayoutDirection = composer.consume(LocalLayoutDirection)
        val rowViewConfiguration = composer.consume(LocalViewConfiguration)
        val rowUpdateNode = nodeFactory.Constructor
        val rowMeasureModifier = materializerOf(mainBoxModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowUpdateNode)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val rowUpdater = Updater<ComposeUiNode>(composer)
        rowUpdater.set(mainRowMeasurePolicy, nodeFactory.SetMeasurePolicy)
        rowUpdater.set(rowDensity, nodeFactory.SetDensity)
        rowUpdater.set(rowLayoutDirection, nodeFactory.SetLayoutDirection)
        rowUpdater.set(rowViewConfiguration, nodeFactory.SetViewConfiguration)
        composer.enableReusing()
        rowMeasureModifier.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-678309503)
        val rowScope = RowScopeInstance
        // Only the exact string edge_to_edge selects this layout; any other value, including
        // empty, takes the annotated-text branch.
        if (this.variant == "edge_to_edge") {
            // When variant == edge_to_edge
            composer.startReplaceableGroup(702876599)

            // The left column takes weight 0.65 and the view plans button below takes 0.35, so
            // together they split the row roughly 65/35 of the width left after the 10dp start
            // padding.
            val leftPartModifier = with(rowScope) { Modifier.weight(0.65f) }.wrapContentHeight().fillMaxWidth() // 65% of the row width

            val verticalSpacedArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
            val horizontalAlignment = Alignment.Start
            composer.startReplaceableGroup(-483455358)
            val columnPolicyForRow = columnMeasurePolicy(verticalSpacedArrangement, horizontalAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val rowColDensity = composer.consume(LocalDensity)
            val rowColLayoutDirection = composer.consume(LocalLayoutDirection)
            val rowColViewConfiguration = composer.consume(LocalViewConfiguration)
            val rowColUpdateNode = nodeFactory.Constructor
            val rowColMeasureModifier = materializerOf(leftPartModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowColUpdateNode)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val rowColUpdater = Updater<ComposeUiNode>(composer)
            rowColUpdater.set(columnPolicyForRow, nodeFactory.SetMeasurePolicy)
            rowColUpdater.set(rowColDensity, nodeFactory.SetDensity)
            rowColUpdater.set(rowColLayoutDirection, nodeFactory.SetLayoutDirection)
            rowColUpdater.set(rowColViewConfiguration, nodeFactory.SetViewConfiguration)
            composer.enableReusing()
            rowColMeasureModifier.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val totalText = stringResource(R.string.pay_total_amount_in, composer, 0)
            Text(
                text = totalText,
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                onTextLayout = null,
                style = TypographyKt.getBodySmall(),
                composer,
                0,
                0,
                32766
            )
            // Inner row holds the EMI count text, the optional partner logo and the optional info
            // icon in one line.
            val emiPlanRowWidthModifier = Modifier.wrapContentSize(Alignment.CenterStart)
            val emiRowArrangement = Arrangement.Start
            composer.startReplaceableGroup(693286680)
            val emiRowMeasurePolicy = rowMeasurePolicy(emiRowArrangement, Alignment.CenterVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val emiDensity = composer.consume(LocalDensity)
            val emiLayoutDirection = composer.consume(LocalLayoutDirection)
            val emiViewConfiguration = composer.consume(LocalViewConfiguration)
            val emiUpdateNode = nodeFactory.Constructor
            val emiMeasureModifier = materializerOf(emiPlanRowWidthModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(emiUpdateNode)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val emiUpdater = Updater<ComposeUiNode>(composer)
            emiUpdater.set(emiRowMeasurePolicy, nodeFactory.SetMeasurePolicy)
            emiUpdater.set(emiDensity, nodeFactory.SetDensity)
            emiUpdater.set(emiLayoutDirection, nodeFactory.SetLayoutDirection)
            emiUpdater.set(emiViewConfiguration, nodeFactory.SetViewConfiguration)
            composer.enableReusing()
            emiMeasureModifier.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            Text(
                text = stringResource(R.string.three_emis, composer, 0),
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                onTextLayout = null,
                style = TypographyKt.getBodySmall(),
                composer,
                0,
                0,
                32766
            )
            // Despite its name this is true when the partner image is null or empty; the via text,
            // logo and info icon are shown only when it is false.
            val partnerImageNonNullOrEmpty = (details?.viaPartnerImage ?: "").isEmpty()
            if (!partnerImageNonNullOrEmpty) {
                Text(
                    text = " via  ",
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    onTextLayout = null,
                    style = TypographyKt.getBodySmall(),
                    composer,
                    6,
                    0,
                    32766
                )
                val viaPartnerImage = details?.viaPartnerImage
                // The raw partner image value is turned into a URL before loading; null stays
                // null.
                val partnerImageUrl = if (viaPartnerImage != null) ImageUrls.toImageUrl(viaPartnerImage) else null
                // The image painter is remembered by the composer, so the load is tied to this
                // call site across recompositions.
                val partnerPainter = rememberAsyncImagePainter(partnerImageUrl, null, null, null, 0, composer, 0, 30)
                Image(
                    painter = partnerPainter,
                    contentDescription = null,
                    modifier = Modifier.height(16.dp).wrapContentWidth(),
                    alignment = null,
                    contentScale = null,
                    alpha = 0.0f,
                    colorFilter = null,
                    composer,
                    432,
                    120
                )
                Spacer(Modifier.width(4.dp), composer, 6)
                // The info icon appears only when a forward callback is supplied; without it
                // nothing after the 4dp spacer is drawn.
                if (onForwardClick != null) {
                    val infoPainterResource = painterResource(R.drawable.ic_info_gray, composer, 0)
                    val fixedSizeBorderShaped = Modifier.width(16.dp).clip(CircleShape)
                    // Click wrapper is cached in the composer and rebuilt only when onForwardClick
                    // changes, so recomposition with the same callback keeps the same lambda
                    // instance.
                    composer.startReplaceableGroup(1157296644)
                    val onForwardChanged = composer.changed(onForwardClick as Any?)
                    var cachedClickHandler = composer.rememberedValue()
                    if (onForwardChanged || cachedClickHandler == Composer.Empty) {
                        val clickAction = ForwardClickAction(onForwardClick)
                        composer.updateRememberedValue(clickAction)
                        cachedClickHandler = clickAction
                    }
                    composer.endReplaceableGroup()
                    Icon(
                        painter = infoPainterResource,
                        contentDescription = null,
                        modifier = fixedSizeBorderShaped.clickable(enabled = true, onClick = cachedClickHandler as () -> Unit),
                        tint = 0L,
                        composer,
                        56,
                        8
                    )
                }
            }
            // Closes the inner EMI row node and its groups, then the left column node, then the
            // edge_to_edge group, in that order.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            // When variant != edge_to_edge
            composer.startReplaceableGroup(702879475)

            val textPartModifier = with(rowScope) { Modifier.weight(0.65f) } // weight 0.65f of the row

            // Builds one text with two highlighted spans, for example "<now pay total in> <three
            // emis> at <zero percent interest>" with the EMI count and the interest text styled in
            // green.
            composer.startReplaceableGroup(702879655)
            val annotatedBuilder = AnnotatedString.Builder()
            val styledText = stringResource(R.string.now_pay_total_in, composer, 0)
            annotatedBuilder.append(styledText)

            val spanStyle1 = TypographyKt.getTitleSmall().toSpanStyle().copy(color = ThemeColors.getGreen500())
            composer.startReplaceableGroup(702879793)
            val style1Start = annotatedBuilder.pushStyle(spanStyle1)
            // The pop in finally keeps the style stack balanced even if resolving the string
            // throws, so later appends are never left inside the green span.
            try {
                val threeEmisText = stringResource(R.string.three_emis, composer, 0)
                annotatedBuilder.append(threeEmisText)
            } finally {
                annotatedBuilder.pop(style1Start)
            }
            composer.endReplaceableGroup()
            annotatedBuilder.append(" at ")

            val spanStyle2 = TypographyKt.getTitleSmall().toSpanStyle().copy(color = ThemeColors.getGreen500())
            val style2Start = annotatedBuilder.pushStyle(spanStyle2)
            try {
                val zeroPercentText = stringResource(R.string.zero_percent_interest, composer, 0)
                annotatedBuilder.append(zeroPercentText)
            } finally {
                annotatedBuilder.pop(style2Start)
            }
            val finalAnnotated = annotatedBuilder.toAnnotatedString()

            composer.endReplaceableGroup()

            Text(
                text = finalAnnotated,
                modifier = textPartModifier,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                inlineContent = null,
                onTextLayout = null,
                style = TypographyKt.getTitleSmall(),
                composer,
                0,
                0,
                65532
            )
            composer.endReplaceableGroup()
        }

        // right part weight = 0.35
        val rightPartModifier = with(rowScope) { Modifier.weight(0.35f) }
        val rightPartWithMargin = rightPartModifier.padding(start = 10.dp)
        val viewPlansStr = stringResource(R.string.view_plans, composer, 0)

        // Same caching as the info icon: the wrapper around onPlanClick is rebuilt only when the
        // callback changes.
        composer.startReplaceableGroup(1157296644)
        val onPlanChanged = composer.changed(onPlanClick as Any?)
        var cachedPlanHandler = composer.rememberedValue()
        if (onPlanChanged || cachedPlanHandler == Composer.Empty) {
            val planClickAction = ViewPlansClick(onPlanClick)
            composer.updateRememberedValue(planClickAction)
            cachedPlanHandler = planClickAction
        }
        composer.endReplaceableGroup()

        ButtonComposables.ShapedIconButton(
            rightPartWithMargin,
            null,
            viewPlansStr,
            null,
            0L,
            null,
            0L,
            null,
            0.0f,
            0L,
            cachedPlanHandler as () -> Unit,
            composer,
            0,
            0,
            1018
        )
        // Closes the top row node before the optional second row is emitted into the outer column.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Second row exists only for edge_to_edge; the other variant ends the card after the top
        // row.
        if (this.variant == "edge_to_edge") {
            val secondRowModifier = Modifier.wrapContentHeight().fillMaxWidth()
            val secondRowArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
            composer.startReplaceableGroup(693286680)
            val secondRowMeasurePolicy = rowMeasurePolicy(secondRowArrangement, Alignment.Top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val secondRowDensity = composer.consume(LocalDensity)
            val secondRowLayoutDirection = composer.consume(LocalLayoutDirection)
            val secondRowViewConfiguration = composer.consume(LocalViewConfiguration)
            val secondRowUpdateNode = nodeFactory.Constructor
            val secondRowMeasureModifier = materializerOf(secondRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(secondRowUpdateNode)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val secondRowUpdater = Updater<ComposeUiNode>(composer)
            secondRowUpdater.set(secondRowMeasurePolicy, nodeFactory.SetMeasurePolicy)
            secondRowUpdater.set(secondRowDensity, nodeFactory.SetDensity)
            secondRowUpdater.set(secondRowLayoutDirection, nodeFactory.SetLayoutDirection)
            secondRowUpdater.set(secondRowViewConfiguration, nodeFactory.SetViewConfiguration)
            composer.enableReusing()
            secondRowMeasureModifier.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)

            // A null details object, null highlights or an empty list all fall through to the two
            // fixed bullet lines.
            val highlightsNullOrEmpty = details?.highlights.isNullOrEmpty()
            if (!highlightsNullOrEmpty) {
                composer.startReplaceableGroup(702881103)
                // at most three highlights are shown
                val highlightsList = details?.highlights?.take(3)
                // Each highlight is its own small row of a green bullet and the text, spaced 4dp
                // apart, with rows 12dp apart.
                highlightsList?.forEach { txt ->
                    // Row for one highlight
                    val highlightMod = Modifier.wrapContentSize()
                    val spacedHorizArr = Arrangement.spacedBy(4.dp, Alignment.Start)
                    composer.startReplaceableGroup(693286680)
                    val highlightRowPolicy = rowMeasurePolicy(spacedHorizArr, Alignment.Top, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val highlightDensity = composer.consume(LocalDensity)
                    val highlightLayoutDirection = composer.consume(LocalLayoutDirection)
                    val highlightViewConfiguration = composer.consume(LocalViewConfiguration)
                    val highlightUpdateNode = nodeFactory.Constructor
                    val highlightMeasureModifier = materializerOf(highlightMod)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(highlightUpdateNode)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val highlightUpdater = Updater<ComposeUiNode>(composer)
                    highlightUpdater.set(highlightRowPolicy, nodeFactory.SetMeasurePolicy)
                    highlightUpdater.set(highlightDensity, nodeFactory.SetDensity)
                    highlightUpdater.set(highlightLayoutDirection, nodeFactory.SetLayoutDirection)
                    highlightUpdater.set(highlightViewConfiguration, nodeFactory.SetViewConfiguration)
                    composer.enableReusing()
                    highlightMeasureModifier.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    // Text "•"
                    Text(
                        text = "•",
                        modifier = null,
                        color = ThemeColors.getGreen900(),
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        onTextLayout = null,
                        style = TypographyKt.getHeadlineSmall(),
                        composer,
                        0,
                        0,
                        32762
                    )
                    Text(
                        text = txt,
                        modifier = null,
                        color = 0L,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        onTextLayout = null,
                        style = TypographyKt.getHeadlineSmall(),
                        composer,
                        0,
                        0,
                        32766
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            } else {
                // Fallback draws two bullet lines, zero percent interest and no hidden charges,
                // each with a green bullet and a plain-styled label.
                composer.startReplaceableGroup(702881891)
                composer.startReplaceableGroup(702881966)
                // Fallback annotated builder
                val fallbackAnnotatedBuilder = AnnotatedString.Builder()
                val extraSpanStyle = TypographyKt.getHeadlineSmall().toSpanStyle().copy(color = ThemeColors.getGreen900())
                val extraStart = fallbackAnnotatedBuilder.pushStyle(extraSpanStyle)
                try {
                    fallbackAnnotatedBuilder.append('•')
                } finally {
                    fallbackAnnotatedBuilder.pop(extraStart)
                }
                val extraStart2 = fallbackAnnotatedBuilder.pushStyle(TypographyKt.getHeadlineSmall().toSpanStyle())
                try {
                    val zeroPer = stringResource(R.string.zero_percent_interest, composer, 0)
                    fallbackAnnotatedBuilder.append(" ${zeroPer}")
                } finally {
                    fallbackAnnotatedBuilder.pop(extraStart2)
                }
                val built = fallbackAnnotatedBuilder.toAnnotatedString()
                // Closes the inner group before Text, leaving the outer fallback group open until
                // both texts are emitted.
                composer.endReplaceableGroup()
                Text(
                    text = built,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    inlineContent = null,
                    onTextLayout = null,
                    style = TypographyKt.getHeadlineSmall(),
                    composer,
                    0,
                    0,
                    65534
                )
                // second text
                val secondAnnotated = AnnotatedString.Builder()
                val secStart = secondAnnotated.pushStyle(
                    TypographyKt.getHeadlineSmall().toSpanStyle().copy(color = ThemeColors.getGreen900())
                )
                try {
                    secondAnnotated.append('•')
                } finally {
                    secondAnnotated.pop(secStart)
                }
                val secStart2 = secondAnnotated.pushStyle(TypographyKt.getHeadlineSmall().toSpanStyle())
                try {
                    val nhcStr = stringResource(R.string.no_hidden_charges, composer, 0)
                    secondAnnotated.append(" ${nhcStr}")
                } finally {
                    secondAnnotated.pop(secStart2)
                }
                val secBuilt = secondAnnotated.toAnnotatedString()
                Text(
                    text = secBuilt,
                    modifier = null,
                    color = 0L,
                    fontSize = 0L,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    inlineContent = null,
                    onTextLayout = null,
                    style = TypographyKt.getHeadlineSmall(),
                    composer,
                    0,
                    0,
                    65534
                )
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // Final ends close the outer column node and its groups opened at the top of this
        // function.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
