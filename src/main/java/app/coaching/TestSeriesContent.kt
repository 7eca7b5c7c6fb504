package app.coaching

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import images.ImageUrls
import kotlin.jvm.internal.Lambda
import testseries.TestSeriesCard
import app.forms.DottedLine
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import theme.AppTypography
import app.ui.typography.ThemeColors

/**
 * Content block of a ConstraintLayout card for a test series: a tinted header band, a round
 * avatar, then a column with the title, test count, a two-per-row subject list, an "Included in"
 * line and a join button. It is run as a two-argument composable lambda taking a Composer and a
 * changed mask.
 */
class TestSeriesContent(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onHelpersHashCodeChanged: () -> Unit,
    private val card: TestSeriesCard,
    private val uiModel: TestSeriesLockedDialogFragmentUIModel,
    private val onJoin: () -> Unit,
    private val joinParam: String,
    private val context: Context
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Every startReplaceableGroup, startReusableNode and startReplaceableGroup pair below must be
     * closed in exactly reverse order. Adding or removing one call without its matching end
     * corrupts the composer's slot table.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bits 0, 1 and 3 of the changed mask must equal 2, meaning no parameter change is
        // reported. If the composer is also skipping, the whole body is reused.
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This hash is captured before reset so the end of the body can tell whether the
            // constraint helpers changed during this pass.
            val lastHelpersHashCode = scope.helpersHashCode
            // Clears the refs and constraints made on the previous pass, so createRefs below hands
            // out the same slots again instead of growing the set.
            scope.reset()
            val layoutScope = scope
            // The scope's own stability bits come from parentChanged shifted right by 3, masked to
            // 0x70, with bit 3 always set. For example, parentChanged 0 gives a dirty value of 8.
            var dirty = parentChanged shr 3 and 0x70 or 8
            // If the low three bits say nothing about layoutScope, this asks the composer
            // directly. It records 4 if layoutScope changed and 2 if not.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or (if (composer.changed(layoutScope)) 4 else 2)
            }
            // With the 0x5b mask, 18 means nothing relevant changed, so the inner content can be
            // skipped as well.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The refs are positional. The first is the avatar, the second the header band and
                // the third the text column, so swapping component calls re-targets the
                // constraints.
                val refs = layoutScope.createRefs()
                val imageRef = refs.component1()
                val backgroundRef = refs.component2()
                val contentRef = refs.component3()
                // Dark themes get a deeper shadow, 6.dp, than light themes, which get 2.dp.
                val elevation = if (MaterialTheme.getColors(composer, 8).isLight) 2.dp else 6.dp
                val columnAlignment = Alignment.CenterHorizontally
                val modifier = with(layoutScope) {
                    // The outer column carries the band ref and is pinned to the parent's start.
                    Modifier.fillMaxWidth().shadow(elevation).constrainAs(backgroundRef, ConstrainToParentStart)
                }
                // Column layout: this group key and the measure policy key the slot so the column
                // node is reused across recompositions.
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, columnAlignment, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val localDensity = composer.consume(LocalDensity)
                val localLayoutDirection = composer.consume(LocalLayoutDirection)
                val localViewConfiguration = composer.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materializerOf = materializerOf(modifier)
                // Layout nodes can only be emitted under a node applier. Any other applier fails
                // here before a node is created.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // On first composition a new layout node is created. On later passes the existing
                // node at this position is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Reuse is paused while the measure policy, density, layout direction and view
                // configuration are pushed into the node. The updater only writes values that
                // differ from the stored ones.
                composer.disableReusing()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localDensity, ComposeUiNode.SetDensity)
                updater.set(localLayoutDirection, ComposeUiNode.SetLayoutDirection)
                updater.set(localViewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                // Applies the modifier chain to the node after its core properties are set.
                materializerOf.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                // The header band is drawn differently per theme. Light themes use a gradient
                // border and a gradient fill, while dark themes use a flat secondary-colour fill.
                // Each branch has its own group key, 576536678 or 576537662, so switching theme
                // replaces the band instead of patching it.
                if (MaterialTheme.getColors(composer, 8).isLight) {
                    composer.startReplaceableGroup(576536678)
                    val fillMaxWidth = Modifier.height(60.dp).fillMaxWidth()
                    val width = 1.5.dp
                    val boxModifier = fillMaxWidth
                        .border(
                            width,
                            Brush.verticalGradient(
                                0.0f to Color(4294967295L),
                                1.0f to Color(4291615743L)
                            ),
                            RectangleShape
                        )
                        .background(
                            Brush.verticalGradient(
                                0.0f to Color(4294967295L),
                                1.0f to Color(4293981439L)
                            )
                        )
                    // The Box has no children. It only paints the 60.dp band through its modifier.
                    composer.startReplaceableGroup(733328855)
                    val rememberBoxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val localDensity2 = composer.consume(LocalDensity)
                    val localLayoutDirection2 = composer.consume(LocalLayoutDirection)
                    val localViewConfiguration2 = composer.consume(LocalViewConfiguration)
                    val constructor2 = ComposeUiNode.Constructor
                    val materializerOf2 = materializerOf(boxModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val updater2 = Updater<ComposeUiNode>(composer)
                    updater2.set(rememberBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater2.set(localDensity2, ComposeUiNode.SetDensity)
                    updater2.set(localLayoutDirection2, ComposeUiNode.SetLayoutDirection)
                    updater2.set(localViewConfiguration2, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    materializerOf2.invoke(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-2137368960)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    // The dark-theme band is the same 60.dp empty Box, filled with the secondary
                    // colour.
                    composer.startReplaceableGroup(576537662)
                    val boxModifier2 = Modifier.height(60.dp).fillMaxWidth()
                        .background(MaterialTheme.getColors(composer, 8).secondary)
                    composer.startReplaceableGroup(733328855)
                    val rememberBoxMeasurePolicy2 = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val localDensity3 = composer.consume(LocalDensity)
                    val localLayoutDirection3 = composer.consume(LocalLayoutDirection)
                    val localViewConfiguration3 = composer.consume(LocalViewConfiguration)
                    val constructor3 = ComposeUiNode.Constructor
                    val materializerOf3 = materializerOf(boxModifier2)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val updater3 = Updater<ComposeUiNode>(composer)
                    updater3.set(rememberBoxMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
                    updater3.set(localDensity3, ComposeUiNode.SetDensity)
                    updater3.set(localLayoutDirection3, ComposeUiNode.SetLayoutDirection)
                    updater3.set(localViewConfiguration3, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    materializerOf3.invoke(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-2137368960)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                // Closes the outer column node opened for the header band.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val grey50 = ThemeColors.getGrey50()
                // The avatar ring uses a fixed colour in dark themes and grey50 in light themes.
                val borderColor = if (!MaterialTheme.getColors(composer, 8).isLight) {
                    Color(4282072384L)
                } else {
                    grey50
                }
                val imageUrl = card.image
                // A null image leaves the painter without a model. A non-null one is first mapped
                // through ImageUrls.resolve.
                val imagePainter = rememberAsyncImagePainter(
                    imageUrl?.let { ImageUrls.resolve(it) },
                    null,
                    null,
                    null,
                    0,
                    composer,
                    0,
                    30
                )
                val scaleCrop = ContentScale.Crop
                // The 68.dp avatar is clipped to a circle and given a shadow and a 3.dp ring. Crop
                // scaling fills the circle whatever the source aspect ratio is.
                Image(
                    imagePainter,
                    "",
                    with(layoutScope) {
                        Modifier.height(68.dp).width(68.dp)
                            .clip(CircleShape)
                            .shadow(2.dp, CircleShape)
                            .border(3.dp, borderColor, CircleShape)
                            .constrainAs(imageRef, ConstrainAvatar)
                    },
                    null,
                    scaleCrop,
                    0.0f,
                    null,
                    composer,
                    24624,
                    104
                )
                val contentAlignment = Alignment.CenterHorizontally
                // The title constraint block depends on imageRef, so it is rebuilt only when that
                // ref changes or nothing has been remembered yet. Otherwise the same
                // ConstrainTitle instance is reused across recompositions.
                composer.startReplaceableGroup(1157296644)
                val changedRef = composer.changed(imageRef)
                var rememberedValue: Any? = composer.rememberedValue()
                if (changedRef || rememberedValue == Composer.Empty) {
                    rememberedValue = ConstrainTitle(imageRef)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val modifier3 = with(layoutScope) {
                    // The remembered value is known to be the ConstrainTitle block stored just
                    // above, so the cast holds.
                    Modifier.constrainAs(contentRef, rememberedValue as ConstrainScope.() -> Unit)
                }
                composer.startReplaceableGroup(-483455358)
                val rememberColumnMeasurePolicy =
                    columnMeasurePolicy(Arrangement.Top, contentAlignment, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val localDensity4 = composer.consume(LocalDensity)
                val localLayoutDirection4 = composer.consume(LocalLayoutDirection)
                val localViewConfiguration4 = composer.consume(LocalViewConfiguration)
                val constructor4 = ComposeUiNode.Constructor
                val materializerOf4 = materializerOf(modifier3)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor4)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater4 = Updater<ComposeUiNode>(composer)
                updater4.set(rememberColumnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater4.set(localDensity4, ComposeUiNode.SetDensity)
                updater4.set(localLayoutDirection4, ComposeUiNode.SetLayoutDirection)
                updater4.set(localViewConfiguration4, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializerOf4.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                // toString turns a null title into the text "null" rather than failing.
                val title = card.title.toString()
                val titleColor = MaterialTheme.getColors(composer, 8).onSurface
                val titleStyle = AppTypography.getTitleSmall()
                Text(
                    title,
                    Modifier.padding(start = 16.dp, end = 16.dp),
                    titleColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    titleStyle,
                    composer,
                    48,
                    0,
                    32248
                )
                // A null testCount likewise shows as "null Tests".
                val countText = "${card.testCount} Tests"
                val countColor = ThemeColors.getAmber400b()
                val countStyle = AppTypography.getHeadlineSmall()
                Text(
                    countText,
                    Modifier.padding(top = 4.dp),
                    countColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Start,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    countStyle,
                    composer,
                    48,
                    0,
                    32248
                )
                // This gap separates the count from the dotted divider.
                Spacer(Modifier.height(22.dp), composer, 6)
                Divider(
                    Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp).clip(DottedLine(10.dp)),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14
                )
                // Subjects are laid out two per row.
                val subjects = card.subjects
                // Rows hold two subjects each. For example, 5 subjects give 5/2+1 = 3, and a null
                // list gives 1/2+1 = 1.
                val rows = (subjects?.size ?: 1) / 2 + 1
                composer.startReplaceableGroup(576540538)
                var index = 0
                // The range 0..rows is inclusive, so rows+1 Row nodes are emitted. A row whose
                // indices fall past the list end emits an empty Row that still takes its 12.dp top
                // padding.
                for (row in 0..rows) {
                    val modifier5 = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    composer.startReplaceableGroup(693286680)
                    val rowHorizontalArrangement = Arrangement.Start
                    val rememberRowMeasurePolicy =
                        rowMeasurePolicy(rowHorizontalArrangement, Alignment.Top, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val localDensity5 = composer.consume(LocalDensity)
                    val localLayoutDirection5 = composer.consume(LocalLayoutDirection)
                    val localViewConfiguration5 = composer.consume(LocalViewConfiguration)
                    val constructor5 = ComposeUiNode.Constructor
                    val materializerOf5 = materializerOf(modifier5)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val updater5 = Updater<ComposeUiNode>(composer)
                    updater5.set(rememberRowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater5.set(localDensity5, ComposeUiNode.SetDensity)
                    updater5.set(localLayoutDirection5, ComposeUiNode.SetLayoutDirection)
                    updater5.set(localViewConfiguration5, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    materializerOf5.invoke(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    composer.startReplaceableGroup(1364656690)
                    // The left cell appears only while index is inside the list. A null list
                    // counts as size 0, so no cell is emitted.
                    if (index < (card.subjects?.size ?: 0)) {
                        // Both cells take weight 1, so a full row splits its width evenly between
                        // them.
                        val modifier6 = with(RowScopeInstance) { Modifier.weight(1.0f) }
                        val verticalAlignment2 = Alignment.CenterVertically
                        composer.startReplaceableGroup(693286680)
                        val rememberRowMeasurePolicy2 =
                            rowMeasurePolicy(Arrangement.Start, verticalAlignment2, composer, 48)
                        composer.startReplaceableGroup(-1323940314)
                        val localDensity6 = composer.consume(LocalDensity)
                        val localLayoutDirection6 = composer.consume(LocalLayoutDirection)
                        val localViewConfiguration6 = composer.consume(LocalViewConfiguration)
                        val constructor6 = ComposeUiNode.Constructor
                        val materializerOf6 = materializerOf(modifier6)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor6)
                        } else {
                            composer.useNode()
                        }
                        composer.disableReusing()
                        val updater6 = Updater<ComposeUiNode>(composer)
                        updater6.set(rememberRowMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
                        updater6.set(localDensity6, ComposeUiNode.SetDensity)
                        updater6.set(localLayoutDirection6, ComposeUiNode.SetLayoutDirection)
                        updater6.set(localViewConfiguration6, ComposeUiNode.SetViewConfiguration)
                        composer.enableReusing()
                        materializerOf6.invoke(SkippableUpdater(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        composer.startReplaceableGroup(-678309503)
                        val dotColor = ThemeColors.getPink100()
                        val dotStyle = AppTypography.getHeadlineSmall()
                        val dotModifier = Modifier
                            .background(MaterialTheme.getColors(composer, 8).secondary, CircleShape)
                            .height(5.dp)
                            .width(5.dp)
                        // The single space in this Text gives the dot a text line height, while
                        // the 5.dp size and the circular background draw the actual bullet.
                        Text(
                            " ",
                            dotModifier,
                            dotColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.Start,
                            0L,
                            0,
                            false,
                            0,
                            null,
                            dotStyle,
                            composer,
                            6,
                            0,
                            32248
                        )
                        Spacer(Modifier.width(10.dp), composer, 6)
                        // When the list is non-null, get(index) is within bounds because of the
                        // size check above.
                        Text(
                            card.subjects?.get(index).toString(),
                            null,
                            MaterialTheme.getColors(composer, 8).onSurface,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.Start,
                            0L,
                            0,
                            false,
                            0,
                            null,
                            AppTypography.getHeadlineSmall(),
                            composer,
                            0,
                            0,
                            32250
                        )
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                    // This is the right-hand subject of the same row.
                    val next = index + 1
                    if (next < (card.subjects?.size ?: 0)) {
                        val modifier7 = with(RowScopeInstance) { Modifier.weight(1.0f) }
                        val verticalAlignment3 = Alignment.CenterVertically
                        composer.startReplaceableGroup(693286680)
                        val rememberRowMeasurePolicy3 =
                            rowMeasurePolicy(Arrangement.Start, verticalAlignment3, composer, 48)
                        composer.startReplaceableGroup(-1323940314)
                        val localDensity7 = composer.consume(LocalDensity)
                        val localLayoutDirection7 = composer.consume(LocalLayoutDirection)
                        val localViewConfiguration7 = composer.consume(LocalViewConfiguration)
                        val constructor7 = ComposeUiNode.Constructor
                        val materializerOf7 = materializerOf(modifier7)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor7)
                        } else {
                            composer.useNode()
                        }
                        composer.disableReusing()
                        val updater7 = Updater<ComposeUiNode>(composer)
                        updater7.set(rememberRowMeasurePolicy3, ComposeUiNode.SetMeasurePolicy)
                        updater7.set(localDensity7, ComposeUiNode.SetDensity)
                        updater7.set(localLayoutDirection7, ComposeUiNode.SetLayoutDirection)
                        updater7.set(localViewConfiguration7, ComposeUiNode.SetViewConfiguration)
                        composer.enableReusing()
                        materializerOf7.invoke(SkippableUpdater(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        composer.startReplaceableGroup(-678309503)
                        val dotColor2 = ThemeColors.getPink100()
                        val dotStyle2 = AppTypography.getHeadlineSmall()
                        val dotModifier2 = Modifier
                            .background(MaterialTheme.getColors(composer, 8).secondary, CircleShape)
                            .height(5.dp)
                            .width(5.dp)
                        Text(
                            " ",
                            dotModifier2,
                            dotColor2,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.Start,
                            0L,
                            0,
                            false,
                            0,
                            null,
                            dotStyle2,
                            composer,
                            6,
                            0,
                            32248
                        )
                        Spacer(Modifier.width(10.dp), composer, 6)
                        val item2 = card.subjects
                        // The right cell's label gets a leading space that the left cell's label
                        // does not have.
                        val str = " " + item2?.get(next)
                        Text(
                            str,
                            null,
                            MaterialTheme.getColors(composer, 8).onSurface,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.Start,
                            0L,
                            0,
                            false,
                            0,
                            null,
                            AppTypography.getHeadlineSmall(),
                            composer,
                            0,
                            0,
                            32250
                        )
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                    // The index advances by two per row, so row k shows subjects 2k and 2k+1. For
                    // example, row 1 shows indices 2 and 3.
                    index = next + 1
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                Divider(
                    Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp).clip(DottedLine(10.dp)),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14
                )
                // The goal title is taken from uiModel as is, so a null title renders as "null".
                val includedText = "Included in " + uiModel.goalTitle + " ZalteTia"
                // The text colour is resolved from the current Material colours, so it follows the
                // active theme.
                val includedColor = ThemeColors.resolveTextColor(MaterialTheme.getColors(composer, 8), composer, 0)
                val includedStyle = AppTypography.getOverline()
                Text(
                    includedText,
                    Modifier.padding(top = 16.dp),
                    includedColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Start,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    includedStyle,
                    composer,
                    48,
                    0,
                    32248
                )
                // The join button spans the full width with 16.dp padding on all sides.
                val modifier2 = Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight()
                val defaultButtonColors = ButtonDefaults.buttonColors(
                    MaterialTheme.getColors(composer, 8).secondary,
                    0L,
                    0L,
                    0L,
                    composer,
                    32768,
                    14
                )
                val roundedCornerShape = RoundedCornerShape(8.dp)
                val defaultButtonElevation =
                    ButtonDefaults.elevation(0.dp, 0.0f, 0.0f, 0.0f, 0.0f, composer, 262150, 30)
                val contentPadding = PaddingValues(10.dp, 10.dp, 10.dp, 10.dp)
                // The click handler receives onJoin, uiModel, joinParam and context. The label is
                // keyed lambda -1950210121, built from uiModel. The composable lambda is cast to
                // the Button content's RowScope signature.
                @Suppress("UNCHECKED_CAST")
                Button(
                    JoinClickAction(onJoin, uiModel, joinParam, context),
                    modifier2,
                    false,
                    null,
                    defaultButtonElevation,
                    roundedCornerShape,
                    null,
                    defaultButtonColors,
                    contentPadding,
                    composableLambda(
                        composer, -1950210121, true, JoinButtonLabel(uiModel)
                    ) as Function3<RowScope, Composer, Int, Unit>,
                    composer,
                    905969712,
                    76
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Constraint helpers changed while composing: let the layout re-measure.
            if (scope.helpersHashCode != lastHelpersHashCode) {
                // Signals the owning ConstraintLayout only when the helper hash changed during
                // this pass, so unchanged passes don't force a new measure.
                onHelpersHashCodeChanged()
            }
        }
    }
}
