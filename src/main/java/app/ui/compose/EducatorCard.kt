/*
 * Draws a tappable educator card in Compose. EducatorContent fills in omitted arguments from its
 * defaults bitmask and builds a rounded, shadowed surface whose click reports the educator id and
 * tag. It passes the card body to a constraint layout that EducatorDetails fills: a photo placed
 * by CenterConstraints, then a column beside it placed by AvatarConstraints. The column holds the
 * name, an optional designation line and at most two stat rows. EducatorDetails reads the scope's
 * k() value before emitting and again after, and calls onHelpersChanged only when the two differ.
 */
package app.ui.compose

import a0.i1_2
import a0.j3_2
import a0.p2_2
import android.content.Context
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.w0_2
import app.educator.model.SubjectWiseEducatorModel
import app.ui.modifiers.coloredShadow
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import i0.i_2
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import androidx.compose.runtime.MutableState
import i0.x1_2
import l2.h_2
import androidx.compose.ui.unit.LayoutDirection
import n1.x_2
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import n2.k
import n2.m_2
import p.a0_2
import s.b1_2
import s.l0_2
import s.o_2
import s.u0_2
import s.x0_2
import s.y0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape

@Suppress("UNCHECKED_CAST")
fun EducatorContent(
    educator: SubjectWiseEducatorModel,
    subject: String?,
    modifier: Modifier?,
    backgroundColor: Long,
    tag: String?,
    onClick: (String?, String?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // The restart group opened here is closed by endRestartGroup below, and everything between the
    // two calls re-runs as one unit.
    val restartComposer = composer.startRestartGroup(421507691)
    // Each bit of defaults marks one omitted parameter, counted from zero: 4 is modifier, 8 is
    // backgroundColor and 0x10 is tag. For example, defaults = 0x1C gives Modifier, blue500 and an
    // empty tag.
    val resolvedModifier = if ((defaults and 4) != 0) Modifier else modifier
    val resolvedColor = if ((defaults and 8) != 0) ThemeColors.blue500.value.toLong() else backgroundColor
    // An omitted tag becomes an empty string, so onClick receives "" rather than null in that
    // case; an explicit null tag still passes through as null.
    val resolvedTag = if ((defaults and 0x10) != 0) "" else tag
    val context: Context = restartComposer.consume(g0_2.g())
    // The same value 14 feeds both the card shape and shadowRadius, so the outline and the shadow
    // share one corner figure.
    val cornerRadius = 14f
    val shape: RoundedCornerShape = x.g_2.c(h_2.m(cornerRadius))
    // cardModifier, and the shadow built on it, start from the caller's modifier, so caller
    // modifiers apply to the whole card surface.
    val cardModifier = y0_2.D(y0_2.n(resolvedModifier!!, 0.0f, 1, null), null, false, 3, null)
    val theme = i1_2.a
    val bg = ThemeColors.resolveContentColor(theme.a(restartComposer, 8).colors, restartComposer, 0)
    val shadowRadius = h_2.m(cornerRadius)
    val shadowBlur = h_2.m(3f)
    val shadowOffsetX = h_2.m(0f)
    // The shadow colour comes from the theme through resolveContentColor and is drawn at 0.2
    // alpha.
    val shadowModifier = cardModifier.coloredShadow(
        bg, 0.2f, androidx.compose.ui.unit.Dp(shadowRadius), androidx.compose.ui.unit.Dp(shadowBlur),
        androidx.compose.ui.unit.Dp(h_2.m(1f)), androidx.compose.ui.unit.Dp(shadowOffsetX)
    )
    val surfaceColor = theme.a(restartComposer, 8).n()
    val content = p0.c_2.b(restartComposer, -922012668, true, { innerComposer: Composer, flags: Int ->
        if ((flags and 0xb) == 2 && innerComposer.skipping) {
            innerComposer.skipToGroupEnd()
        } else {
            val contentModifier = l0_2.i(
                p.g_2.d(Modifier, i1_2.a.a(innerComposer, 8).n(), null, 2, null),
                h_2.m(10f)
            )
            // A ConstraintLayout whose content is the educator's details, laid out in the layout's own scope
            k.a(contentModifier, 257, { layoutScope, onHelpersChanged ->
                EducatorDetails(layoutScope, 0, onHelpersChanged, educator, resolvedColor)
            }, innerComposer, 0)
        }
    }) as (Composer, Int) -> Unit
    // The click lambda captures educator and resolvedTag, so every tap reports educatorId together
    // with the resolved tag.
    p2_2.b(
        { onClick(educator.educatorId, resolvedTag) },
        shadowModifier, false, shape, surfaceColor, 0L, null, 0.0f, null, content, restartComposer,
        805306368, 484
    )
    // A null scope means no restart lambda is stored. Otherwise the lambda calls EducatorContent
    // again with the resolved values and the same defaults mask, so any defaulted value is
    // resolved again on each recomposition. changed or 1 sets the low bit of changed.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        val recomposeModifier = resolvedModifier
        restartScope.updateScope { recomposer: Composer, _: Int ->
            EducatorContent(
                educator, subject, recomposeModifier, resolvedColor, resolvedTag, onClick, recomposer,
                changed or 1, defaults
            )
        }
    }
}

/**
 * Ties the reference's top and bottom to the avatar's, its start to the avatar's end with a
 * spacing of 16, and its end to the parent's end. With both dimensions set to fillToConstraints,
 * the column takes the avatar's height and the width left to its right.
 */
internal class AvatarConstraints(private val avatar: androidx.constraintlayout.compose.ConstrainedLayoutReference) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {

    override fun invoke(ref: androidx.constraintlayout.compose.ConstrainScope) {
        n2.z_2.a_2.a(ref.top, avatar.top, 0.0f, 0.0f, 6, null)
        n2.z_2.a_2.a(ref.bottom, avatar.bottom, 0.0f, 0.0f, 6, null)
        n2.l0_2.a_2.a(ref.start, avatar.end, h_2.m(16f), 0.0f, 4, null)
        n2.l0_2.a_2.a(ref.end, ref.parent.end, 0.0f, 0.0f, 6, null)
        val dimension = androidx.constraintlayout.compose.Dimension.Companion
        ref.width = dimension.fillToConstraints
        ref.height = dimension.fillToConstraints
    }
}

/**
 * Only top and start are tied to the parent, so the element's size comes from its own modifier.
 */
internal object CenterConstraints : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {

    override fun invoke(ref: androidx.constraintlayout.compose.ConstrainScope) {
        n2.z_2.a_2.a(ref.top, ref.parent.top, 0.0f, 0.0f, 6, null)
        n2.l0_2.a_2.a(ref.start, ref.parent.start, 0.0f, 0.0f, 6, null)
    }
}

/**
 * On each invocation it hands the semantics receiver and the stored DesignInfoProvider to j0_2.a.
 */
class SemanticsApplier(private val measurer: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        j0_2.a(semantics, measurer)
    }
}

/**
 * dotColor paints each stat bullet, and onHelpersChanged runs after emission when the scope's k()
 * value has changed.
 */
class EducatorDetails(
    private val scope: m_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val educator: SubjectWiseEducatorModel,
    private val dotColor: Long,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This value is taken before any content is emitted and compared with a fresh k() at
            // the end of the method.
            val helpersHashCode = scope.k()
            scope.m()
            val layoutScope = scope
            // With changed = 0, dirty is 8 and scopeFlags stays 8. Masked with 0x5b this gives 8,
            // not 18, so the content below is emitted.
            val dirty = ((changed shr 3) and 0x70) or 8
            val scopeFlags = if ((dirty and 0xe) == 0) dirty or (if (composer.changed(layoutScope)) 4 else 2) else dirty
            if ((scopeFlags and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The references are read in order: the first is the avatar and the second is the
                // column.
                val refs = layoutScope.q()
                val avatar = refs.a()
                val centerColumn = refs.b()
                refs.c()
                // A null photo gives the image loader null instead of a resolved URL, and
                // resolveUrl runs only for a non-null photo.
                val photo = educator.photo
                val photoPainter = u4.j.a(
                    if (photo != null) app.paging.ImageLoader.resolveUrl(photo) else null, null, null, null, 0, composer, 0, 30
                )
                val contentScale = n1.f_2.a.a()
                val companion = Modifier
                // The photo has an empty content description, a clip with 10 as its rounded-corner
                // value, and CenterConstraints applied against the avatar reference.
                a0_2.a(
                    photoPainter,
                    "",
                    layoutScope.o(
                        y0_2.w(companion, h_2.m(104f)).clip(x.g_2.c(h_2.m(10f))),
                        avatar,
                        CenterConstraints
                    ),
                    null,
                    contentScale,
                    0.0f,
                    null,
                    composer,
                    24624,
                    104
                )
                val fillWidth = y0_2.D(y0_2.n(companion, 0.0f, 1, null), null, false, 3, null)
                // AvatarConstraints is rebuilt only when the avatar reference changes or nothing
                // is stored yet. Otherwise the remembered instance is reused, so the column
                // modifier receives the same object across recompositions.
                composer.startReplaceableGroup(1157296644)
                val avatarChanged = composer.changed(avatar)
                var constraints = composer.rememberedValue()
                if (avatarChanged || constraints == Composer.Empty) {
                    constraints = AvatarConstraints(avatar)
                    composer.updateRememberedValue(constraints)
                }
                composer.endReplaceableGroup()
                // rememberedValue returns an untyped value, so the cast restores the constraint
                // lambda type.
                val columnModifier = layoutScope.o(fillWidth, centerColumn, constraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit)
                val verticalArrangement = s.c_2.a.a()
                // Column layout node
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = o_2.a(verticalArrangement, u0.a_2.a.k(), composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val density: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                val layoutDirection: LayoutDirection = composer.consume(w0_2.k())
                val viewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
                val nodeCompanion = p1.a_2.S
                val nodeFactory = nodeCompanion.a()
                val columnContent = x_2.b(columnModifier)
                if (composer.applier !is androidx.compose.runtime.Applier) {
                    i_2.c()
                }
                // On first composition (inserting) a new node is created from the factory; on
                // later passes the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Between disableReusing and enableReusing, the updater writes the measure policy,
                // density, layout direction and view configuration onto the node.
                val updater = k2_2.a(composer)
                k2_2.c(updater, columnPolicy, nodeCompanion.d())
                k2_2.c(updater, density, nodeCompanion.b())
                k2_2.c(updater, layoutDirection, nodeCompanion.c())
                k2_2.c(updater, viewConfiguration, nodeCompanion.f())
                composer.enableReusing()
                columnContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                // Groups opened here and above are closed in reverse order at the end of the
                // column. The start and end calls must stay paired, or the slot table misaligns.
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                val columnScope = s.r_2.a
                val name = educator.name
                val theme = i1_2.a
                val nameColor = theme.a(composer, 8).i()
                val textAlign = g2.g_2.b
                val nameAlign = textAlign.f()
                val nameStyle = TypographyKt.titleTextStyle()
                j3_2.c(
                    name, y0_2.n(companion, 0.0f, 1, null), nameColor, 0L, null, null, null, 0L, null,
                    g2.g_2.g(nameAlign), 0L, 0, false, 0, null, nameStyle, composer, 48, 0, 32248
                )
                b1_2.a(y0_2.o(companion, h_2.m(4f)), composer, 6)
                val designation = educator.designation
                // Wrapping the conditional in its own group keeps later slots in place whether or
                // not the designation line is emitted.
                composer.startReplaceableGroup(-1073277777)
                if (designation != null) {
                    // The string concatenation never yields null, so the elvis fallback never
                    // applies. Details are shown only when designation is non-null and are
                    // limited to one line with overflow handling.
                    val details = designation + ", " + educator.coaching
                    val detailsText = details ?: ""
                    val detailsColor = ThemeColors.secondaryTextColor(theme.a(composer, 8).colors, composer, 0)
                    val detailsStyle = TypographyKt.captionTextStyle()
                    val detailsAlign = textAlign.f()
                    val overflow = g2.q.a.b()
                    j3_2.c(
                        detailsText, y0_2.n(companion, 0.0f, 1, null), detailsColor, 0L, null, null, null, 0L,
                        null, g2.g_2.g(detailsAlign), 0L, overflow, false, 1, null, detailsStyle, composer, 48,
                        3120, 22008
                    )
                }
                composer.endReplaceableGroup()
                b1_2.a(y0_2.o(companion, h_2.m(12f)), composer, 6)
                val stats = educator.pitchPoints
                // Only the first two stats are shown: five entries give two rows, one gives one
                // row, and a null or empty list gives none.
                val shownStats = stats?.take(2)
                shownStats?.forEachIndexed { index, stat ->
                    val verticalAlignment = u0.a_2.a.i()
                    // Row layout node for one stat
                    composer.startReplaceableGroup(693286680)
                    val rowCompanion = Modifier
                    val rowPolicy = u0_2.a(s.c_2.a.g(), verticalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val rowDensity: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                    val rowLayoutDirection: LayoutDirection = composer.consume(w0_2.k())
                    val rowViewConfiguration: ViewConfiguration = composer.consume(w0_2.o())
                    val rowNodeCompanion = p1.a_2.S
                    val rowNodeFactory = rowNodeCompanion.a()
                    val rowContent = x_2.b(rowCompanion)
                    if (composer.applier !is androidx.compose.runtime.Applier) {
                        i_2.c()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val rowUpdater = k2_2.a(composer)
                    k2_2.c(rowUpdater, rowPolicy, rowNodeCompanion.d())
                    k2_2.c(rowUpdater, rowDensity, rowNodeCompanion.b())
                    k2_2.c(rowUpdater, rowLayoutDirection, rowNodeCompanion.c())
                    k2_2.c(rowUpdater, rowViewConfiguration, rowNodeCompanion.f())
                    composer.enableReusing()
                    rowContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    val rowScope = x0_2.a
                    // The bullet is drawn in dotColor and clipped, with 5 as its size value.
                    s.i_2.a(
                        p.g_2.d(y0_2.w(rowCompanion.clip(x.g_2.f()), h_2.m(5f)), dotColor, null, 2, null),
                        composer,
                        0
                    )
                    b1_2.a(y0_2.A(rowCompanion, h_2.m(6f)), composer, 6)
                    composer.startReplaceableGroup(-741862526)
                    // The count and a trailing space sit in a span coloured with the theme's name
                    // colour, and the type follows unstyled. For example, count "12" and type
                    // "Lectures" give a coloured "12 " followed by "Lectures".
                    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                    val statTheme = i1_2.a
                    val styleIndex = builder.pushStyle(androidx.compose.ui.text.SpanStyle(color = androidx.compose.ui.graphics.Color(statTheme.a(composer, 8).i().toULong())))
                    try {
                        builder.append(stat.count + " ")
                    } finally {
                        // Popping in finally keeps the style stack balanced even if append throws.
                        builder.pop(styleIndex)
                    }
                    builder.append(stat.type.toString())
                    val statText = builder.toAnnotatedString()
                    composer.endReplaceableGroup()
                    // The secondary text colour covers the whole string, and the span overrides it
                    // for the count.
                    j3_2.b(
                        statText, null, ThemeColors.secondaryTextColor(statTheme.a(composer, 8).colors, composer, 0), 0L,
                        null, null, null, 0L, null, g2.g_2.g(g2.g_2.b.f()), 0L, 0, false, 0, null, null,
                        TypographyKt.bodyTextStyle(), composer, 0, 0, 65018
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The gap goes only between rows: with two stats it follows index 0 only.
                    if (index != shownStats.lastIndex) {
                        b1_2.a(y0_2.o(rowCompanion, h_2.m(5.5f)), composer, 6)
                    }
                }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // A changed k() value after emission is reported through onHelpersChanged.
            if (scope.k() != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
