@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package educator.ui

import a0.i1_2
import a0.j3_2
import android.content.Context
import androidx.compose.ui.platform.t2_2
import androidx.compose.ui.platform.w0_2
import app.faculty.pitch.FacultyProfile
import app.faculty.pitch.PurchaseState
import app.forms.DottedLine
import app.ui.typography.ThemeColors
import app.ui.typography.getOverline
import com.dornerio.tbapp.models.tb_super.faculty.Links
import goal.GoalMeta
import i0.k2_2
import i0.p1_2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.LayoutDirection as r_2
import n1.f0_2
import n1.x_2
import n2.m_2
import s.b1_2
import s.l0_2
import s.o_2
import s.y0_2
import v1.e0_2
import z0.i0_2

/**
 * Composable body for a faculty course-access section, invoked by the composer with a composer and
 * a changed mask.
 */
class CourseAccessContent(
    private val viewModel: m_2,
    private val parentChanged: Int,
    private val onRefresh: () -> Unit,
    private val faculty: FacultyProfile,
    private val goal: GoalMeta?,
    private val index: Int,
    private val style: SectionStyle,
    private val onSocialClick: Function1<Any?, Unit>,
    private val context: Context,
    private val onVideoClick: Function1<Any?, Unit>,
    private val parentChanged1: Int,
    private val purchaseState: PurchaseState,
    private val onJoinCoaching: Function2<Any?, Any?, Unit>
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // A value of 2 in a scope's low bits marks the scope parameter as known unchanged rather
        // than changed (4).
        val unchangedFlag = 2
        // Skip when nothing changed and the composer allows skipping
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is sampled before composing so a change made during composition can be
            // detected at the end.
            val helpersHashCode = viewModel.k()
            viewModel.m()
            val scope = viewModel
            // Bits 3 to 6 of the parent mask are shifted down to describe the scope; the 8 marks
            // it as stable.
            val scopeFlags = ((parentChanged shr 3) and 0x70) or 8
            // When the parent gave no information about the scope, the composer is asked whether
            // the scope object itself changed.
            val scopeDirty = if ((scopeFlags and 0xe) == 0) {
                scopeFlags or (if (composer.changed(scope)) 4 else unchangedFlag)
            } else {
                scopeFlags
            }
            // 0x5b masks the change bits of the tracked parameters; 18 means every one is
            // unchanged, so the body can be skipped.
            if ((scopeDirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val refs = scope.q()
                val nameRef = refs.a()
                val contentRef = refs.b()
                val name: String = faculty.name
                val headline: String = faculty.headline
                val imageUrl: String = faculty.imageUrl
                val bio: String = faculty.bio
                val isVerified: Boolean = faculty.isVerified
                val links: Links = faculty.links
                val subjects: List<String> = faculty.subjects
                val studentCount: Int = faculty.studentCount
                val language: String = faculty.language
                val modifierCompanion = androidx.compose.ui.Modifier
                val nameModifier: androidx.compose.ui.Modifier = scope.o(modifierCompanion, nameRef, ConstrainCenterBlock)
                val isFollowing: Boolean = faculty.isFollowing
                // A missing goal yields an empty title rather than null for the card.
                val goalTitle: String = goal?.goalTitle ?: ""
                val facultyId: String = faculty.facultyId
                EducatorCard(
                    name,
                    imageUrl,
                    headline,
                    bio,
                    isVerified,
                    links,
                    subjects,
                    studentCount,
                    language,
                    isFollowing,
                    index,
                    nameModifier,
                    style,
                    onSocialClick,
                    goalTitle,
                    facultyId,
                    context,
                    onVideoClick,
                    composer,
                    2359296,
                    ((parentChanged1 shr 12) and 0xe) or 0x200000 or ((parentChanged1 shr 12) and 0x380) or
                        ((parentChanged1 shr 6) and 0x1c00) or (0x1c00000 and parentChanged1),
                    0
                )
                val expanded = SectionStyle.ExpandedStyle
                // Only the expanded style gets rounded top corners
                val topEndRadius: Float = l2.h_2.m(if (style == expanded) 26f else 0f)
                val clipModifier: androidx.compose.ui.Modifier = w0.d_2.a(
                    modifierCompanion,
                    x.g_2.e(l2.h_2.m(if (style == expanded) 26f else 0f), topEndRadius, 0.0f, 0.0f, 12, null)
                )
                val materialTheme = i1_2.a
                val backgroundColor: Long = materialTheme.a(composer, 8).n()
                val backgroundTopEndRadius: Float = l2.h_2.m(if (style == expanded) 26f else 0f)
                // Background uses the same shape as the clip so the colour fills exactly the
                // rounded outline.
                val cardModifier: androidx.compose.ui.Modifier = p.g_2.c(
                    clipModifier,
                    backgroundColor,
                    x.g_2.e(l2.h_2.m(if (style == expanded) 26f else 0f), backgroundTopEndRadius, 0.0f, 0.0f, 12, null)
                )
                // Remembered group: the offset block is rebuilt only when the style or the name
                // reference changes.
                composer.startReplaceableGroup(511388516)
                val invalid: Boolean = composer.changed(style) or composer.changed(nameRef)
                var offsetBlock: Any? = composer.rememberedValue()
                // An empty slot on first composition also forces creation of the block.
                if (invalid || offsetBlock === androidx.compose.runtime.Composer.Empty) {
                    offsetBlock = ConstrainOffsetBlock(style, nameRef)
                    composer.updateRememberedValue(offsetBlock)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val contentModifier: androidx.compose.ui.Modifier = scope.o(cardModifier, contentRef, offsetBlock as Function1<Any?, Unit>)
                composer.startReplaceableGroup(733328855)
                val alignment = u0.a_2.a
                val boxPolicy: f0_2 = s.i_2.h(alignment.o(), false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val density: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                val layoutDirection: r_2 = composer.consume(w0_2.k())
                val viewConfiguration: t2_2 = composer.consume(w0_2.o())
                val nodeCompanion = p1.a_2.S
                val boxFactory = nodeCompanion.a()
                val boxContent = x_2.b(contentModifier)
                // Layout nodes may only be emitted into a compatible applier; otherwise
                // composition fails here.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    i0.i_2.c()
                }
                composer.startReusableNode()
                // While inserting, a new node is created from the factory; otherwise the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val boxUpdater: androidx.compose.runtime.Composer = k2_2.a(composer)
                // Policy, density, layout direction and view configuration are pushed onto the
                // node after it exists.
                k2_2.c(boxUpdater, boxPolicy, nodeCompanion.d())
                k2_2.c(boxUpdater, density, nodeCompanion.b())
                k2_2.c(boxUpdater, layoutDirection, nodeCompanion.c())
                k2_2.c(boxUpdater, viewConfiguration, nodeCompanion.f())
                composer.enableReusing()
                // Children are composed after the node's properties are set.
                boxContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                val boxScope = s.k.a
                // Dark mode is inferred from the theme's light flag being false.
                val isDark: Boolean = !materialTheme.a(composer, 8).o()
                val spacing = 16f
                // Only bottom padding of 16 is applied; the mask 7 leaves start, top and end at
                // default.
                val columnModifier: androidx.compose.ui.Modifier = l0_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, l2.h_2.m(spacing), 7, null)
                composer.startReplaceableGroup(-483455358)
                val arrangement = s.c_2.a
                val columnPolicy: f0_2 = o_2.a(arrangement.h(), alignment.k(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val density2: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                val layoutDirection2: r_2 = composer.consume(w0_2.k())
                val viewConfiguration2: t2_2 = composer.consume(w0_2.o())
                val columnFactory = nodeCompanion.a()
                val columnContent = x_2.b(columnModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    i0.i_2.c()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val columnUpdater: androidx.compose.runtime.Composer = k2_2.a(composer)
                k2_2.c(columnUpdater, columnPolicy, nodeCompanion.d())
                k2_2.c(columnUpdater, density2, nodeCompanion.b())
                k2_2.c(columnUpdater, layoutDirection2, nodeCompanion.c())
                k2_2.c(columnUpdater, viewConfiguration2, nodeCompanion.f())
                composer.enableReusing()
                columnContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                val columnScope = s.r_2.a
                // Padding of 16 on every side for the inner column.
                val innerColumnModifier: androidx.compose.ui.Modifier = l0_2.i(modifierCompanion, l2.h_2.m(spacing))
                composer.startReplaceableGroup(-483455358)
                val innerColumnPolicy: f0_2 = o_2.a(arrangement.h(), alignment.k(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val density3: androidx.compose.ui.unit.Density = composer.consume(w0_2.e())
                val layoutDirection3: r_2 = composer.consume(w0_2.k())
                val viewConfiguration3: t2_2 = composer.consume(w0_2.o())
                val innerColumnFactory = nodeCompanion.a()
                val innerColumnContent = x_2.b(innerColumnModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    i0.i_2.c()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(innerColumnFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val innerColumnUpdater: androidx.compose.runtime.Composer = k2_2.a(composer)
                k2_2.c(innerColumnUpdater, innerColumnPolicy, nodeCompanion.d())
                k2_2.c(innerColumnUpdater, density3, nodeCompanion.b())
                k2_2.c(innerColumnUpdater, layoutDirection3, nodeCompanion.c())
                k2_2.c(innerColumnUpdater, viewConfiguration3, nodeCompanion.f())
                composer.enableReusing()
                innerColumnContent.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-1163856341)
                GoalMarketingPitches(faculty.marketingPitches, composer, 8)
                // A 25-unit vertical spacer separates the pitches from the stats.
                b1_2.a(y0_2.o(modifierCompanion, l2.h_2.m(25f)), composer, 6)
                FacultyStats(faculty.stats, composer, 0)
                // Each end call here closes a group opened above, in reverse order; changing the
                // count unbalances the composer.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The join section is shown only while the course is not purchased
                if (purchaseState is PurchaseState.NotPurchased) {
                    composer.startReplaceableGroup(-1408748935)
                    // The dotted divider and access headline appear only in the expanded style;
                    // compact shows just the button.
                    if (style == expanded) {
                        s.i_2.a(
                            p.g_2.c(
                                y0_2.n(y0_2.o(modifierCompanion, l2.h_2.m(1f)), 0.0f, 1, null),
                                i0_2.n(materialTheme.a(composer, 8).i(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null),
                                DottedLine(androidx.compose.ui.unit.Dp(l2.h_2.m(10f)))
                            ),
                            composer,
                            0
                        )
                        b1_2.a(y0_2.o(modifierCompanion, l2.h_2.m(spacing)), composer, 6)
                        val accessText = "Access " + faculty.name + "'s Courses with ZalteTia"
                        val fullWidthModifier: androidx.compose.ui.Modifier = y0_2.n(modifierCompanion, 0.0f, 1, null)
                        val textAlign: Int = g2.g_2.b.a()
                        val textColor: Long = if (isDark) ThemeColors.titleColorDark() else ThemeColors.titleColorLight()
                        val textStyle: e0_2 = getOverline()
                        j3_2.c(
                            accessText, fullWidthModifier, textColor, 0L, null, null, null, 0L, null,
                            g2.g_2.g(textAlign), 0L, 0, false, 0, null, textStyle,
                            composer, 48, 0, 32248
                        )
                    }
                    composer.endReplaceableGroup()
                    b1_2.a(y0_2.o(modifierCompanion, l2.h_2.m(12f)), composer, 6)
                    // Horizontal padding of 16 on both sides; mask 10 leaves top and bottom at
                    // default.
                    val buttonModifier: androidx.compose.ui.Modifier = l0_2.m(
                        y0_2.n(modifierCompanion, 0.0f, 1, null),
                        l2.h_2.m(spacing),
                        0.0f,
                        l2.h_2.m(spacing),
                        0.0f,
                        10,
                        null
                    )
                    val buttonColors: a0.j = a0.k.a.a(materialTheme.a(composer, 8).l(), 0L, 0L, 0L, composer, 32768, 14)
                    val buttonShape = x.g_2.c(l2.h_2.m(8f))
                    @Suppress("UNCHECKED_CAST")
                    a0.m_2.a(
                        JoinCoachingAction(faculty, goal, context, onJoinCoaching),
                        buttonModifier,
                        false,
                        null,
                        null,
                        buttonShape,
                        null,
                        buttonColors,
                        null,
                        p0.c_2.b(composer, -65011256, true, JoinButtonContent(purchaseState, goal))
                            as Function3<Any?, Any?, Any?, Unit>,
                        composer,
                        805306416,
                        348
                    )
                }
                // These closes must mirror every group opened for the box and the two columns.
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
            }
            // Helpers changed while composing: ask for another measure pass
            if (viewModel.k() != helpersHashCode) {
                onRefresh()
            }
        }
    }
}
